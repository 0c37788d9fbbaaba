/*
 * Collects photos of a military ID cover and up to three inner pages, uploads each through
 * OssUploadPhone, and submits the returned strings with a chosen type for review. Tapping a slot
 * sets content to its index and opens the picker. The picker result is uploaded with a handler
 * from slotHandler, whose messages reach mHandler, which stores the returned string in cover or
 * page1 to page3 and shows it. applyJunType fetches the type list and makes its first entry the
 * default JunType, and an EventBus event can replace it. junAuth sends the stored strings, and on
 * success moves on to SoldierInReviewActivity and closes this screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusSoldierTypeEntity;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.login.ApplyJunTypeBean;
import com.renrovo.hjsh.android.model.config.UrlConfig;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.jun.JunAuthRequest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.SoldierTypeAdapter;
import com.renrovo.hjsh.android.ui.dialog.ProgressDialog;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.OssUploadPhone;
import com.renrovo.hjsh.android.ui.util.ShowPhoneDialog;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.RoundImageView;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SoldierUploadPhotoidActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Four photo slots: iv_content_1 shows the cover, and iv_content_2 to iv_content_4 show pages
     * one to three.
     */
    private RoundImageView iv_content_1;

    private RoundImageView iv_content_2;

    private RoundImageView iv_content_3;

    private RoundImageView iv_content_4;

    /**
     * Delete buttons exist only for the three page slots and are shown once that page has
     * uploaded; the cover has none and can only be replaced.
     */
    private ImageView iv_delete_1;

    private ImageView iv_delete_2;

    private ImageView iv_delete_3;

    /**
     * Slot the next picker result belongs to: 0 is the cover, 1 to 3 are the pages. It is set by
     * the slot click before the picker opens, and slotHandler swaps it briefly while an upload's
     * message is handled.
     */
    private int content = 0;

    private TextView ll_submit;

    /**
     * Strings returned by successful uploads. Each stays null until its slot uploads, and a page's
     * delete button sets it back to an empty string.
     */
    private String cover;

    private String page1;

    private String page2;

    private String page3;

    /**
     * Type sent with the submission. It is null until applyJunType returns a non-empty list or an
     * EvenBusSoldierTypeEntity event arrives, and whichever of the two comes later wins.
     */
    private String JunType;

    private TextView tv_soldier_type, tv_user_name;

    private LRecyclerView mRecyclerView = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    private SoldierTypeAdapter orderAdapter;
    /**
     * Built lazily from dialogBuilder on the first progress message and reused by later uploads.
     */
    private ProgressDialog progressDialog;
    private ProgressDialog.Builder dialogBuilder;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // An upload may still report after the screen is closed; a closed screen has no window
            // for the dialog or the images, so its messages are dropped.
            if (isFinishing())
                return;
            // Message codes from an upload: 1 is success with the image string in obj, 2 is
            // failure, and 3 is progress with the percentage in obj.
            switch (msg.what) {
                case 1://图片上传成功
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    // content picks the slot, so the same success message fills either the cover
                    // or a page; the cover branch shows no delete button.
                    if (content == 0) {
                        cover = msg.obj.toString();
                        GlideUtils.showImage(SoldierUploadPhotoidActivity.this, msg.obj.toString(), R.mipmap.icon_default_avatar, iv_content_1);
                    } else if (content == 1) {
                        page1 = msg.obj.toString();
                        iv_delete_1.setVisibility(View.VISIBLE);
                        GlideUtils.showImage(SoldierUploadPhotoidActivity.this, msg.obj.toString(), R.mipmap.icon_default_avatar, iv_content_2);
                    } else if (content == 2) {
                        page2 = msg.obj.toString();
                        iv_delete_2.setVisibility(View.VISIBLE);
                        GlideUtils.showImage(SoldierUploadPhotoidActivity.this, msg.obj.toString(), R.mipmap.icon_default_avatar, iv_content_3);
                    } else if (content == 3) {
                        page3 = msg.obj.toString();
                        iv_delete_3.setVisibility(View.VISIBLE);
                        GlideUtils.showImage(SoldierUploadPhotoidActivity.this, msg.obj.toString(), R.mipmap.icon_default_avatar, iv_content_4);
                    }
                    break;
                case 2://失败
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    ToastUtil.toast(mContext, "上传失败");
                    break;
                case 3://上传进度
                    // Relies on dialogBuilder having been set by intiProgressDialog during init.
                    if (progressDialog == null)
                        progressDialog = dialogBuilder.build();
                    // show runs on every progress message, so a dialog dismissed by an earlier
                    // success or failure reappears for the next upload.
                    progressDialog.show();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.getScheduleTV().setText("已上传" + (msg.obj.toString()) + "%");
                    }
                    break;
            }
        }
    };

    protected OnResultCallbackListener<LocalMedia> onResultCallbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // Only the first picked item is uploaded, using its compressed path; a null or empty
            // result uploads nothing.
            if (result != null && !result.isEmpty()) {
                String filePath = result.get(0).getCompressPath();
                Log.e("CompressPath", filePath);
                // slotHandler(content) fixes the slot at this moment, so the finished upload lands
                // in the slot it was picked for even if the user taps another slot meanwhile.
                OssUploadPhone.OSSstsTokenBean(thisActivity(), filePath, slotHandler(content), UrlConfig.IDCard);
            }
        }

        @Override
        public void onCancel() {
        }
    };

    // Hands an upload's messages to mHandler with content set to the page the upload began for.
    private Handler slotHandler(final int slot) {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Example: page two is picked (content 2) and is still uploading when the user
                // taps the cover (content 0). When page two's success arrives, content becomes 2,
                // mHandler stores page2 and fills iv_content_3, and then content returns to 0, so
                // the cover's picker result still uploads as the cover.
                int picking = content;
                content = slot;
                mHandler.handleMessage(msg);
                content = picking;
            }
        };
    }

    @Override
    protected void init() {
        initTitle();
        intiProgressDialog();
        // Matched by the unregister in onDestroy; onEventMainThread updates JunType while the
        // screen is registered.
        EventBus.getDefault().register(this);
        mRecyclerView = findViewById(R.id.lr_juntype);
        orderAdapter = new SoldierTypeAdapter(mContext);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(orderAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_zero)
                .setColorResource(R.color.color_f3f3f3)
                .build();
        mRecyclerView.addItemDecoration(divider);
        // Types are laid out in two columns, and load-more is off because applyJunType fetches the
        // list only once.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(false);

        tv_user_name = findViewById(R.id.tv_user_name);
        ll_submit = findViewById(R.id.ll_submit);
        iv_content_1 = findViewById(R.id.iv_content_1);
        // Each slot starts with the add-photo image as its background.
        iv_content_1.setBackgroundResource(R.mipmap.icon_add_phone_so_1);
        iv_content_2 = findViewById(R.id.iv_content_2);
        iv_content_2.setBackgroundResource(R.mipmap.icon_add_phone_so_1);
        iv_content_3 = findViewById(R.id.iv_content_3);
        iv_content_3.setBackgroundResource(R.mipmap.icon_add_phone_so_1);
        iv_content_4 = findViewById(R.id.iv_content_4);
        iv_delete_1 = findViewById(R.id.iv_delete_1);
        iv_delete_2 = findViewById(R.id.iv_delete_2);
        iv_delete_3 = findViewById(R.id.iv_delete_3);
        iv_content_4.setBackgroundResource(R.mipmap.icon_add_phone_so_1);

        // Warning about submitting genuine documents, shown every time the screen opens, just
        // before the type list is requested.
        DialogUtil.showOneButtonDialog(mContext, "提示", "请上传真实的优待证或退役军人证件照片，如上传虚假照片，将涉嫌伪造国家证件，我们依法保留法律追诉的权利。", "我知道了", (dialog, which) -> {
            dialog.dismiss();
        });
        applyJunType();
    }

    @Override
    protected void setListener() {
        ll_submit.setOnClickListener(this);
        iv_content_1.setOnClickListener(this);
        iv_content_2.setOnClickListener(this);
        iv_content_3.setOnClickListener(this);
        iv_content_4.setOnClickListener(this);
        iv_delete_1.setOnClickListener(this);
        iv_delete_2.setOnClickListener(this);
        iv_delete_3.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_soldier_upload_phontoid;
    }

    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        RelativeLayout bar_rl_right = (RelativeLayout) findViewById(R.id.bar_rl_right);
        bar_rl_right.setVisibility(View.VISIBLE);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("上传证件照片")
                .setLeftImage(R.mipmap.icon_left_close)
                .setRightText("跳过")
                .setRightTextColor(UIUtils.getColor(R.color.color_ff17bd9c))
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Skip leaves without submitting and opens MainActivity with the argument
                        // "2"; this screen is not finished here.
                        ActivityJumpUtils.jumpToMainActivity(SoldierUploadPhotoidActivity.this.mContext, MainActivity.class, null, "2");
                    }
                }).build();

        // A jumpId of "1" hides the skip action; the same extra later picks the flag passed to
        // SoldierInReviewActivity.
        if (getIntent().getStringExtra("jumpId").equals("1")) {
            bar_rl_right.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_submit:
                // Submission needs at least one inner page, judged by StringUtils.isNull. The
                // cover is not checked and is sent as it stands.
                if (!StringUtils.isNull(page1) || !StringUtils.isNull(page2) || !StringUtils.isNull(page3)) {
                    junAuth();
                } else {
                    ToastUtil.toast(mContext, "请上传证件内页照片用于军人身份审核");
                }
                break;

            case R.id.iv_content_2://一页
                content = 1;
                // The content index must be set before the picker opens, because the upload takes
                // its page from it when the picker returns.
                ShowPhoneDialog.selectImageShowDialog(thisActivity(), 2, onResultCallbackListener);
                break;
            case R.id.iv_content_3://二页
                content = 2;
                ShowPhoneDialog.selectImageShowDialog(thisActivity(), 2, onResultCallbackListener);
                break;
            case R.id.iv_content_4://三页
                content = 3;
                ShowPhoneDialog.selectImageShowDialog(thisActivity(), 2, onResultCallbackListener);
                break;
            case R.id.iv_content_1://主页
                content = 0;
                ShowPhoneDialog.selectImageShowDialog(thisActivity(), 2, onResultCallbackListener);
                break;
            case R.id.iv_delete_1:
                // Clearing a page resets its string, reloads its slot with the add-photo resource
                // as the placeholder, and hides its delete button.
                page1 = "";
                GlideUtils.showImage(this, "", R.mipmap.icon_add_phone_so_1, iv_content_2);
                iv_delete_1.setVisibility(View.GONE);
                break;
            case R.id.iv_delete_2:
                page2 = "";
                GlideUtils.showImage(this, "", R.mipmap.icon_add_phone_so_1, iv_content_3);
                iv_delete_2.setVisibility(View.GONE);
                break;
            case R.id.iv_delete_3:
                page3 = "";
                iv_delete_3.setVisibility(View.GONE);
                GlideUtils.showImage(this, "", R.mipmap.icon_add_phone_so_1, iv_content_4);
                break;
        }

    }

    /**
     * Sends all four strings and JunType as they stand, with null for any slot that was never
     * uploaded. LoadDialogUtils.initDialog opens the loading dialog, and onAfter closes it on both
     * outcomes.
     */
    public void junAuth() {
        JunAuthRequest junAuthRequest = new JunAuthRequest();
        junAuthRequest.setPage1(page1);
        junAuthRequest.setPage2(page2);
        junAuthRequest.setPage3(page3);
        junAuthRequest.setCover(cover);
        junAuthRequest.setJunType(JunType);
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(JunAPi.class).junAuth(RequestJsonBody.getInstance().getRequest(junAuthRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String msgCode, String msg) {
                // On failure the screen stays open with the stored photos, so the user can submit
                // again.
                LoadDialogUtils.onAfter();
                ToastUtil.toast(SoldierUploadPhotoidActivity.this.mContext, msg);
                XLog.d("NetWork", "版本号：" + msg);
                return super.onFailure(msgCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // UserIdentityActivity is closed first. SoldierInReviewActivity then opens with
                // "1" when jumpId is "1" and with "0" otherwise, and this screen finishes.
                ActivityManager.getInstance().finishActivity(UserIdentityActivity.class);
                if (getIntent().getStringExtra("jumpId").equals("1")) {
                    ActivityJumpUtils.jumpToActivity(mContext, SoldierInReviewActivity.class, "1");
                } else {
                    ActivityJumpUtils.jumpToActivity(mContext, SoldierInReviewActivity.class, "0");
                }
                SoldierUploadPhotoidActivity.this.finish();
            }
        });
    }


    /**
     * Requests the selectable types once, from init, and hands the whole list to
     * SoldierTypeAdapter.
     */
    public void applyJunType() {
        Http.post(Http.createService(JunAPi.class).applyJunType(), new DefaultResponseObserver<BaseResponse<List<ApplyJunTypeBean>>>() {
            @Override
            public String onFailure(String msgCode, String msg) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(SoldierUploadPhotoidActivity.this.mContext, msg);
                XLog.d("NetWork", "版本号：" + msg);
                return super.onFailure(msgCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<ApplyJunTypeBean>> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // The first type becomes the default, so a submission carries a type even if none
                // is ever chosen; an empty list leaves JunType as it was.
                if (response.getData().size() > 0) {
                    JunType = response.getData().get(0).getJunType();
                }
                orderAdapter.addAll(response.getData());

            }
        });
    }


    /**
     * Only configures the builder, as a 120 by 120 dp dialog with its own layout and style; the
     * dialog itself is created on the first progress message.
     */
    private void intiProgressDialog() {
        dialogBuilder = new ProgressDialog.Builder(this);
        dialogBuilder.view(R.layout.loading_image_layout);
        dialogBuilder.style(R.style.custom_progress_dialog);
        dialogBuilder.widthdp(120);
        dialogBuilder.heightdp(120);
        dialogBuilder.cancelTouchout(false);
    }

    /**
     * MobclickAgent reports this screen's pause and resume to Umeng analytics, so the two calls
     * are kept paired.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. The latest event overwrites the default from applyJunType, but
     * an event that arrives before that response is overwritten by it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusSoldierTypeEntity order) {
        JunType = order.getType();
    }


}

/*
 * Collects a user's name, 18-character ID number and photos of both sides of an ID card, then
 * submits them for real-name verification. Each photo is chosen in the image picker and uploaded
 * by OssUploadPhone. Progress, failure and the final URL come back as messages to mHandler, always
 * through a slotHandler wrapper that pins source to the photo the upload was started for. The
 * stored URLs idCardPositiveUrl and idCardBackUrl are the state shared between the upload path and
 * the save button. The save button checks every field in turn and only then calls
 * idCardCertification, which posts the request and, on success, closes this screen and
 * CertificationActivity.
 */
package com.renrovo.hjsh.android.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.config.UrlConfig;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.my.IdCardRequest;
import com.renrovo.hjsh.android.ui.dialog.ProgressDialog;
import com.renrovo.hjsh.android.ui.util.OssUploadPhone;
import com.renrovo.hjsh.android.ui.util.ShowPhoneDialog;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecialCrowdCertificationActivity extends BaseActivity {
    private ImageView iv_card_num, iv_card_back;
    private EditText ed_cards, ed_name;
    private RelativeLayout rl_save;
    /**
     * Which photo an upload result belongs to: 0 before any photo is tapped, 1 for the front, 2
     * for the back. The tap handlers set it, and slotHandler overrides it while one message is
     * handled.
     */
    private int source = 0;
    /**
     * Remote URL of the uploaded front photo. It stays null until an upload for slot 1 finishes,
     * and the save button refuses to submit while it is null.
     */
    private String idCardPositiveUrl;
    private String idCardBackUrl;
    /**
     * Configured once in intiProgressDialog. The dialog itself is only built from it when the
     * first progress message arrives.
     */
    ProgressDialog.Builder dialogBuilder;
    private ProgressDialog progressDialog;
    /**
     * Returns true when at least one activity on the device resolves the intent, queried with no
     * extra flags, so a caller can check before starting it.
     */
    public static boolean isValidIntent(Context context, Intent intent) {
        PackageManager manager = context.getPackageManager();
        List activities = manager.queryIntentActivities(intent, 0);
        if (activities.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_s_certification;
    }

    @Override
    protected void init() {
        initTitle();
        // Runs before any click listener exists, so dialogBuilder is ready before an upload can
        // post a progress message that needs it.
        intiProgressDialog();
        ed_cards = findViewById(R.id.ed_id_card);
        ed_name = findViewById(R.id.ed_user_name);
        iv_card_num = findViewById(R.id.iv_card_num);
        iv_card_num.setBackgroundResource(R.mipmap.icon_s_card_num_bg);
        iv_card_back = findViewById(R.id.iv_card_back);
        rl_save = findViewById(R.id.rl_save);
        iv_card_back.setBackgroundResource(R.mipmap.icon_s_card_back_bg);
    }

    // 1: upload finished (obj = image url), 2: upload failed, 3: upload progress (obj = percent)
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // An upload may still report after the screen is closed; a closed screen has no window
            // for the dialog or the images, so its messages are dropped.
            if (isFinishing())
                return;
            switch (msg.what) {
                case 1:
                    progressDialog.dismiss();
                    // The slot is chosen by source; slotHandler sets it to the photo the upload
                    // began for.
                    if (source == 1) {
                        idCardPositiveUrl = msg.obj.toString();
                        GlideUtils.showImage(SpecialCrowdCertificationActivity.this, msg.obj.toString(), R.mipmap.icon_default_avatar, iv_card_num);
                    } else if (source == 2) {
                        idCardBackUrl = msg.obj.toString();
                        GlideUtils.showImage(SpecialCrowdCertificationActivity.this, msg.obj.toString(), R.mipmap.icon_default_avatar, iv_card_back);
                    }
                    break;
                case 2:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    ToastUtil.toast(mContext,"上传失败");
                    break;
                case 3:
                    // The progress dialog is created lazily on the first progress report and
                    // reused after that. Each later report calls show again and rewrites the
                    // percentage text.
                    if (progressDialog == null) {
                        progressDialog = dialogBuilder.build();
                    }
                    progressDialog.show();
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.getScheduleTV().setText("已上传" + msg.obj.toString() + "%");
                    break;
            }
        }

    };

    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("实名认证")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    protected void setListener() {
        rl_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order and stop at the first failure, so only one toast
                // appears per tap. The name and ID number are trimmed each time before they are
                // checked.
                if (TextUtils.isEmpty(ed_name.getText().toString().trim())) {
                    ToastUtil.toast(mContext,"请输入姓名");
                } else if (ed_name.getText().toString().trim().length()<2){
                    ToastUtil.toast(mContext,"请输入正确姓名");
                } else if (TextUtils.isEmpty(ed_cards.getText().toString().trim())) {
                    ToastUtil.toast(mContext,"请输入身份证号");
                } else if (ed_cards.getText().toString().trim().length() != 18) {
                    ToastUtil.toast(mContext,"请输入正确的18位身份证号");
                } else if (StringUtils.isNull(idCardPositiveUrl)) {
                    ToastUtil.toast(mContext,"请上传身份证正面");
                } else if (StringUtils.isNull(idCardBackUrl)) {
                    ToastUtil.toast(mContext,"请上传身份证反面");
                } else if (ClickUtils.isFastClick()){
                    idCardCertification();
                }
            }
        });
        iv_card_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the picker opens to mark which photo is being picked.
                source = 1;
                ShowPhoneDialog.selectImageShowDialog(SpecialCrowdCertificationActivity.this, 2, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if(result != null && !result.isEmpty()) {
                            // Only the first picked item is used, and it is uploaded from its
                            // compressed file path.
                            String imgUrl = result.get(0).getCompressPath();
                            if (source != 0) {
                                // slotHandler(1) fixes this upload to the front slot, whatever
                                // source holds when the upload reports back.
                                OssUploadPhone.OSSstsTokenBean(thisActivity(), imgUrl, slotHandler(1), UrlConfig.IDCard);
                            } else if (source == 0) {
                                OssUploadPhone.OSSstsTokenBean(thisActivity(), imgUrl, slotHandler(1), UrlConfig.IDCard);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });

        iv_card_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the front photo, but the resulting URL is routed to the back
                // slot.
                source = 2;
                ShowPhoneDialog.selectImageShowDialog(SpecialCrowdCertificationActivity.this, 2, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if(result != null && !result.isEmpty()) {
                            String imgUrl = result.get(0).getCompressPath();
                            if (source != 0) {
                                OssUploadPhone.OSSstsTokenBean(thisActivity(), imgUrl, slotHandler(2), UrlConfig.IDCard);
                            } else if (source == 0) {
                                OssUploadPhone.OSSstsTokenBean(thisActivity(), imgUrl, slotHandler(2), UrlConfig.IDCard);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
    }


    /**
     * The request carries the trimmed name and ID number plus both uploaded URLs. The save button
     * only reaches this method after all four values have passed its checks.
     */
    public void idCardCertification() {
        IdCardRequest request = new IdCardRequest();
        request.setIdCard(ed_cards.getText().toString().trim());
        request.setName(ed_name.getText().toString().trim());
        request.setFrontImg(idCardPositiveUrl);
        request.setBackImg(idCardBackUrl);

        // A loading dialog is shown for the duration of the request. The failure callback closes
        // it, and so does a success response with code "0".
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class)
                        .specialCertification(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public String onFailure(String code, String msg) {
                        LoadDialogUtils.onAfter();
                        return super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> response) {
                        super.onSuccess(response);
                        // Only the response code "0" counts as verified. Any other code just shows
                        // the server's message and keeps the screen open for another attempt.
                        if (response.getCode().equals("0")) {
                            LoadDialogUtils.onAfter();
                            // CertificationActivity.activity is a static reference to the screen
                            // that led here. It is finished too, so the user does not go back to
                            // it after verifying.
                            if (CertificationActivity.activity != null) {
                                CertificationActivity.activity.finish();
                            }
                            ToastUtil.toast(SpecialCrowdCertificationActivity.this, response.getMessage());
                            finish();
                        } else {
                            ToastUtil.toast(SpecialCrowdCertificationActivity.this, response.getMessage());
                        }
                    }
                });
    }

    /**
     * Wraps mHandler so that each message from one upload is handled as if source were slot.
     * Example: the front upload starts with slot 1, then the user taps the back photo, so source
     * becomes 2. When the front upload finishes, source is set to 1, the URL lands in
     * idCardPositiveUrl, and source goes back to 2.
     */
    private Handler slotHandler(final int slot) {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int picking = source;
                source = slot;
                // Calls mHandler's logic directly in this call rather than posting to it. This
                // means the temporary value of source covers exactly this one message.
                mHandler.handleMessage(msg);
                // Restoring the value keeps source pointing at the photo the user is currently
                // picking, so a later tap-driven upload is not misrouted.
                source = picking;
            }
        };
    }

    private void intiProgressDialog(){
        dialogBuilder = new ProgressDialog.Builder(this);
        dialogBuilder.view(R.layout.loading_image_layout);
        dialogBuilder.style(R.style.custom_progress_dialog);
        dialogBuilder.widthdp(120);
        dialogBuilder.heightdp(120);
        // The dialog cannot be dismissed by touching outside it, so it stays up until a finish or
        // failure message dismisses it.
        dialogBuilder.cancelTouchout(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause of this screen to Umeng analytics. It pairs with the onResume call, so
        // the time spent on this screen can be measured.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}

/*
 * A form for entering job offer details: a company name plus one proof image that is uploaded
 * before submit. On open, selectVisitReward fetches the earlier application status and adapts the
 * view. Status "2" shows the remark as a hint. Status "1" hides the upload area and shows the
 * success panel with the remark. Status "0" sets isSh, which blocks submit. A picked image's
 * compressed path goes to OssUploadPhone, which reports back through mHandler, and message 1
 * stores the uploaded URL in submitFileUrl. Submit needs the name, that URL and isSh false, then
 * posts applyReward with type "1" and finishes when it succeeds.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.job;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.servicetent.SelectVisitRewardBean;
import com.renrovo.hjsh.android.model.config.UrlConfig;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.servicescentent.ApplyRewardRequest;
import com.renrovo.hjsh.android.ui.dialog.ProgressDialog;
import com.renrovo.hjsh.android.ui.util.OssUploadPhone;
import com.renrovo.hjsh.android.ui.util.ShowPhoneDialog;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.android.widget.RoundImageView;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

public class AddofferPageActivity extends BaseActivity {
    @BindView(R.id.ed_job_nade)
    EditText edJobNade;
    @BindView(R.id.iv_content_1)
    RoundImageView ivContent1;
    @BindView(R.id.ll_add)
    RelativeLayout llAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_cg)
    TextView tv_cg;
    @BindView(R.id.ll_succes)
    LinearLayout ll_succes;
    //上传图片
    private String submitFileUrl;
    /**
     * Configured once in intiProgressDialog; the dialog itself is built from it only when the
     * first progress message arrives.
     */
    private ProgressDialog.Builder dialogBuilder;
    /**
     * Stays null until the first progress message (what 3); afterwards the same instance is shown
     * again and dismissed on success or failure.
     */
    private ProgressDialog progressDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.a_3_add_offer_page;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this,"填写录用信息页");
        ButterKnife.bind(this);
        // The builder must exist before any upload can report progress, because case 3 builds the
        // dialog from it.
        intiProgressDialog();
        // The status query runs every time the screen is set up, and its reply changes the visible
        // panels and the isSh flag.
        selectVisitReward();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setListener() {

    }


    @OnClick({R.id.ll_add,R.id.ll_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                ShowPhoneDialog.selectImageShowDialog(this, 2, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        // Only the first picked item is uploaded; a null or empty list does
                        // nothing, so submitFileUrl keeps any earlier value.
                        if (list != null && !list.isEmpty()) {
                            String url = list.get(0).getCompressPath();
                            // The result does not come back here; it arrives later as a message on
                            // mHandler.
                            OssUploadPhone.OSSstsTokenBean(thisActivity(),url,mHandler, UrlConfig.Job);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.ll_submit:
                // The order of the checks decides the single toast shown: first the company name,
                // then the uploaded proof, then the isSh block.
                if (StringUtils.isNull(edJobNade.getText().toString())) {
                    ToastUtils.showToast(mContext,"请输入填写录用公司名称");
                }else if (StringUtils.isNull(submitFileUrl)){
                    ToastUtils.showToast(mContext,"请上传录用证明");
                }else if (isSh){
                    ToastUtils.showToast(mContext,"不可重复提交");
                }else {
                    applyReward();
                }
                break;
        }
    }


    public void applyReward() {
        LoadDialogUtils.initDialog(this);
        ApplyRewardRequest applyRewardRequest = new ApplyRewardRequest();
        applyRewardRequest.setRewardContent(edJobNade.getText().toString().trim());
        // The reward type is fixed at "1" for this screen, while the content is the trimmed
        // company name.
        applyRewardRequest.setRewardType("1");
        // This is the URL stored by handler message 1, not the local file path.
        applyRewardRequest.setSubmitFileUrl(submitFileUrl);
        Http.post(Http.createService(HomeAPi.class)
                        .applyReward(RequestJsonBody.getInstance().getRequest(applyRewardRequest)),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public String onFailure(String errorCode, String msg) {
                        LoadDialogUtils.onAfter();
                        return super.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        ToastUtils.showToast(mContext, "成功");
                        // The screen closes only on success; on failure the dialog closes and the
                        // typed name and uploaded image stay in place.
                        finish();
                    }
                });
    }
    /**
     * Set only when the status query returns "0"; while it is true, submit shows the repeat
     * submission toast and sends nothing.
     */
    private boolean isSh=false;
    public void selectVisitReward() {
        LoadDialogUtils.initDialog(this);
        // An empty request is posted; the server replies with the status and remark this screen
        // shows.
        ApplyRewardRequest applyRewardRequest = new ApplyRewardRequest();
        Http.post(Http.createService(HomeAPi.class)
                        .selectVisitReward(RequestJsonBody.getInstance().getRequest(applyRewardRequest)),
                new DefaultResponseObserver<BaseResponse<SelectVisitRewardBean>>() {
                    @Override
                    public String onFailure(String errorCode, String msg) {
                        LoadDialogUtils.onAfter();
                        return super.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SelectVisitRewardBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // A status other than "0", "1" or "2" leaves the layout unchanged and isSh
                        // false. For example, with status "1" the add area is hidden and the
                        // success panel shows the remark.
                        if (response.getData().getStatus().equals("2")){
                            tv_hint.setVisibility(View.VISIBLE);
                            tv_hint.setText(response.getData().getRemark());
                        }else if (response.getData().getStatus().equals("1")){
                            llAdd.setVisibility(View.GONE);
                            ll_succes.setVisibility(View.VISIBLE);
                            tv_cg.setText(response.getData().getRemark());
                        }else if (response.getData().getStatus().equals("0")){
                            isSh=true;
                        }
                    }
                });
    }
    /**
     * Created during activity construction on the main thread, so the messages are handled on that
     * thread and can touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // An upload may still report after the screen is closed; a closed screen has no window
            // for the dialog or the images, so its messages are dropped.
            if (isFinishing())
                return;
            switch (msg.what) {
                // msg.obj holds the uploaded image's URL; a later upload overwrites the earlier
                // one, and the "+" hint is hidden once an image is shown.
                case 1:
                    //图片上传回调
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    submitFileUrl=msg.obj.toString();
                    tvAdd.setVisibility(View.GONE);
                    GlideUtils.showImage(mContext,submitFileUrl,ivContent1);
                    break;
                // A failed upload leaves submitFileUrl as it was, so an earlier successful image
                // still counts for submit.
                case 2:
                    //图片上传失败
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    ToastUtil.toast(mContext, "上传失败");

                    break;
                // msg.obj is the percent done, for example 40 becomes "已上传40%"; show runs on every
                // progress message, so the dialog reappears if it was closed.
                case 3:
                    if (progressDialog == null) {
                        progressDialog = dialogBuilder.build();
                    }
                    progressDialog.show();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.getScheduleTV().setText("已上传" + msg.obj.toString() + "%");
                    }
                    break;
            }
        }
    };
    /**
     * Sets a 120×120 dp loading layout that a touch outside cannot cancel; building is left to the
     * first progress message.
     */
    private void intiProgressDialog() {
        dialogBuilder = new ProgressDialog.Builder(this);
        dialogBuilder.view(R.layout.loading_image_layout);
        dialogBuilder.style(R.style.custom_progress_dialog);
        dialogBuilder.widthdp(120);
        dialogBuilder.heightdp(120);
        dialogBuilder.cancelTouchout(false);
    }
}

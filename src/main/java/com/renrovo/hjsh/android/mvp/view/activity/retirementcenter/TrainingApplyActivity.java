/*
 * Shows the details of one skill-training course passed in the "data" intent extra, fetches the
 * user's profile, and signs the user up after a confirmation dialog. init fills the course labels
 * from the extra and starts the profile request. That request's result is kept in infoBean and
 * also shown as phone, city and district. Submitting needs infoBean: if the profile has not
 * arrived yet, confirming re-requests it instead of submitting. A successful sign-up closes
 * SkilltraingPageActivity, SkillTrainingActivity and this screen and opens the registration record
 * list.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.servicetent.loadSkillTrainDetailBean;
import com.renrovo.hjsh.android.model.bean.servicetent.loadUserInfoBean;
import com.renrovo.hjsh.android.model.request.BaseRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.servicescentent.SignUpSkillTrainRequest;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class TrainingApplyActivity extends BaseActivity {
    /**
     * Static, so it is visible across instances; onDestroy clears it only when it belongs to the
     * instance being destroyed.
     */
    public static RelativeLayout rl_title_bar;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_name_major)
    TextView tvNameMajor;
    @BindView(R.id.tv_training_classification)
    TextView tvTrainingClassification;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_job_tel)
    TextView tvJobTel;
    @BindView(R.id.tv_bm_time)
    TextView tvBmTime;
    @BindView(R.id.tv_training_institution)
    TextView tvTrainingInstitution;
    @BindView(R.id.tv_release_date)
    TextView tvReleaseDate;
    @BindView(R.id.tv_training_duration)
    TextView tvTrainingDuration;
    @BindView(R.id.tv_payment_methods)
    TextView tvPaymentMethods;
    @BindView(R.id.tv_tuition)
    TextView tvTuition;
    @BindView(R.id.tv_workplace)
    TextView tv_workplace;
    /**
     * Course passed in by the caller; when the extra is missing it stays null and none of the
     * course labels are filled.
     */
    loadSkillTrainDetailBean bean;
    /**
     * Profile from authInfo; null until that request succeeds, which signUpSkillTrain checks
     * before building a request.
     */
    loadUserInfoBean infoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_regist_record_details;
    }

    @Override
    protected void init() {
        // Must run before the labels below are set, since they use the bound views.
        ButterKnife.bind(this);
        initTitle();
        bean = (loadSkillTrainDetailBean) getIntent().getSerializableExtra("data");
        if (bean != null) {
            // The location line is hidden when empty, while the other labels keep their prefix
            // with no value.
            if (!StringUtils.isNull(bean.getTrainLocation())) {
                tv_workplace.setText("培训地点：" + bean.getTrainLocation());
            } else {
                tv_workplace.setVisibility(View.GONE);
            }
            if (StringUtils.isNull(bean.getCourseName())) {
                tvNameMajor.setText("培训名称：");
            } else {
                tvNameMajor.setText("培训名称：" + bean.getCourseName());
            }
            if (StringUtils.isNull(bean.getTrainOrgName())) {
                tvTrainingInstitution.setText("培训机构：");
            } else {
                tvTrainingInstitution.setText("培训机构：" + bean.getTrainOrgName());
            }
            if (StringUtils.isNull(bean.getTrainType())) {
                tvTrainingClassification.setText("培训分类：");
            } else {
                tvTrainingClassification.setText("培训分类：" + bean.getTrainType());
            }
            if (StringUtils.isNull(bean.getCreateTime())) {
                tvReleaseDate.setText("发布日期：");
            } else {
                tvReleaseDate.setText("发布日期：" + bean.getCreateTime());
            }
            if (StringUtils.isNull(bean.getPayType())) {
                tvPaymentMethods.setText("付费类型：");
            } else {
                tvPaymentMethods.setText("付费类型：" + bean.getPayType());
            }
            // Tuition is appended as returned, with no empty check.
            tvTuition.setText("培训费用：" + bean.getTuition());
        }
        authInfo();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Comparing the context keeps a newer instance's title bar from being cleared when an
        // older instance is destroyed later.
        if (rl_title_bar != null && rl_title_bar.getContext() == this) {
            rl_title_bar = null;
        }
    }

    public void initTitle() {
        rl_title_bar = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(rl_title_bar)
                .setTitleText("我要报名")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();
    }

    public void authInfo() {
        LoadDialogUtils.initDialog(this);
        BaseRequest request = new BaseRequest();
        Http.post(Http.createService(JunAPi.class).loadUserInfo(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<loadUserInfoBean>>() {

            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, message);
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<loadUserInfoBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                infoBean = response.getData();
                // The shown phone uses getUserTelEnCode, while signUpSkillTrain sends getUserTel.
                tvTel.setText("报名者电话：" + response.getData().getUserTelEnCode());
                // The name line is hidden whatever the profile holds.
                tvName.setVisibility(View.GONE);
                // City and district are shown or hidden together, decided only by whether the city
                // name is present.
                if (!StringUtils.isNull(response.getData().getUserCityName2())) {
                    tvCity.setText("所在市：" + response.getData().getUserCityName2());
                    tvArea.setText("所在区：" + response.getData().getUserCityName3());
                } else {
                    tvCity.setVisibility(View.GONE);
                    tvArea.setVisibility(View.GONE);
                }
            }
        });
    }

    public void signUpSkillTrain() {
        // Without a profile the tap only restarts authInfo; the user has to confirm again once it
        // arrives.
        if (infoBean == null) {
            authInfo();
            return;
        }
        SignUpSkillTrainRequest signUpSkillTrainRequest = new SignUpSkillTrainRequest();
        // The three city codes come from the profile, while the course name, number and contact
        // phone come from the course extra.
        signUpSkillTrainRequest.setCityCode1(infoBean.getUserCityCode1());
        signUpSkillTrainRequest.setCityCode2(infoBean.getUserCityCode2());
        signUpSkillTrainRequest.setCityCode3(infoBean.getUserCityCode3());
        signUpSkillTrainRequest.setCourseName(bean.getCourseName());
        signUpSkillTrainRequest.setCourseNumber(bean.getCourseNumber());
        signUpSkillTrainRequest.setSignUpUserTel(infoBean.getUserTel());
        signUpSkillTrainRequest.setSignUpLinkTel(bean.getLinkTel());
        // The name is left unset when the profile has none.
        if (!StringUtils.isNull(infoBean.getUserName())) {
            signUpSkillTrainRequest.setSignUpUserName(infoBean.getUserName());
        }
        // Converted to text for the request.
        signUpSkillTrainRequest.setCreateSource(bean.getCreateSource() + "");
        // The loading dialog shown here is dismissed by onAfter in both callbacks.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(JunAPi.class).signUpSkillTrain(RequestJsonBody.getInstance().getRequest(signUpSkillTrainRequest)), new DefaultResponseObserver<BaseResponse<String>>() {

            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                ToastUtils.showToast(mContext, "提交成功");
                // Closes SkilltraingPageActivity and SkillTrainingActivity, then opens the
                // registration record list and finishes this screen, so none of the sign-up
                // screens stays behind it.
                ActivityManager.getInstance().finishActivity(SkilltraingPageActivity.class);
                ActivityManager.getInstance().finishActivity(SkillTrainingActivity.class);
                ActivityJumpUtils.jumpToActivity(mContext, RegistrationRecordActivity.class);
                finish();
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // The sign-up is sent only from the confirm button; cancel just dismisses the dialog.
        DialogUtil.showTwoButtonDialog(mContext, "提示", "报名提交后不可撤销，如因特殊原因撤销，请与培训机构联系。是否提交？", "取消", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                signUpSkillTrain();
            }
        });

    }
}

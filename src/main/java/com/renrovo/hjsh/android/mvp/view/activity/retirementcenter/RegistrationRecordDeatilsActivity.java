/*
 * Shows one skill-training sign-up as a read-only page, filled from two independent requests that
 * init starts back to back. helpList loads the course and sign-up details for the id in the
 * "jumpId" intent extra. authInfo loads the current user's phone and city. Each request opens the
 * loading dialog and closes it in both its success and failure callbacks. The two can finish in
 * either order because they write to separate views. Optional fields that come back empty are
 * hidden rather than shown with a bare label, and the submit area is hidden up front, so the
 * screen offers no sign-up action.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.servicetent.loadSkillTrainDetailBean;
import com.renrovo.hjsh.android.model.bean.servicetent.loadUserInfoBean;
import com.renrovo.hjsh.android.model.request.BaseRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.servicescentent.loadSkillTrainDetailRequest;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class RegistrationRecordDeatilsActivity extends BaseActivity {


    /**
     * Static reference to this screen's title bar. onDestroy nulls it only while it still points
     * at this activity's view.
     */
    public static RelativeLayout rl_title_bar;

    /**
     * The submit bar from the layout. init hides it so this screen stays read-only.
     */
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    /**
     * The panel holding the detail fields. init makes it visible.
     */
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_name_major)
    TextView tvNameMajor;
    @BindView(R.id.tv_training_institution)
    TextView tvTrainingInstitution;
    @BindView(R.id.tv_workplace)
    TextView tv_workplace;
    @BindView(R.id.tv_training_classification)
    TextView tvTrainingClassification;
    @BindView(R.id.tv_training_duration)
    TextView tvTrainingDuration;
    @BindView(R.id.tv_release_date)
    TextView tvReleaseDate;
    @BindView(R.id.tv_tuition)
    TextView tvTuition;
    @BindView(R.id.tv_payment_methods)
    TextView tvPaymentMethods;
    /**
     * Course number line. It is shown only when the server sends a number.
     */
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Sign-up time line. It is hidden when the time is missing.
     */
    @BindView(R.id.tv_bm_time)
    TextView tvBmTime;
    /**
     * Shows the raw status text from the server. Its colour depends on an exact text match in
     * helpList.
     */
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_job_tel)
    TextView tvJobTel;
    /**
     * authInfo always hides this, so no name line appears on this screen.
     */
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected void init() {

        ButterKnife.bind(this);
        // Both visibilities are fixed before the requests start, so the layout state does not
        // depend on which response arrives first.
        llSuccess.setVisibility(View.VISIBLE);
        rl_submit.setVisibility(View.GONE);
        initTitle();
        helpList();
        authInfo();

    }


    public void initTitle() {
        rl_title_bar = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(rl_title_bar).setTitleText("报名记录")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();

                    }
                }).build();
    }

    public void helpList() {
        loadSkillTrainDetailRequest request = new loadSkillTrainDetailRequest();
        // getStringExtra returns null when the extra is missing, and in that case the request goes
        // out with a null id.
        request.setId(getIntent().getStringExtra("jumpId"));
        LoadDialogUtils.initDialog(RegistrationRecordDeatilsActivity.this);
        Http.post(Http.createService(JunAPi.class)
                .loadSkillTrainSignUpDetail(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<loadSkillTrainDetailBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<loadSkillTrainDetailBean> detailsRobBeanBaseResponse) {
                        super.onSuccess(detailsRobBeanBaseResponse);
                        LoadDialogUtils.onAfter();
                        // Course name, release date and payment type are set unconditionally. Each
                        // field guarded by an isNull check below is hidden when its value is
                        // missing and labelled otherwise.
                        tvNameMajor.setText("培训名称："+detailsRobBeanBaseResponse.getData().getCourseName());
                        if (!StringUtils.isNull(detailsRobBeanBaseResponse.getData().getTrainOrgName())){
                            tvTrainingInstitution.setText("培训机构："+detailsRobBeanBaseResponse.getData().getTrainOrgName());
                        }else {
                            tvTrainingInstitution.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isNull(detailsRobBeanBaseResponse.getData().getTrainLocation())){
                            tv_workplace.setText("培训地点："+detailsRobBeanBaseResponse.getData().getTrainLocation());
                        }else {
                            tv_workplace.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isNull(detailsRobBeanBaseResponse.getData().getTrainType())){
                            tvTrainingClassification.setText("培训分类："+detailsRobBeanBaseResponse.getData().getTrainType());
                        }else {
                            tvTrainingClassification.setVisibility(View.GONE);
                        }

                        tvReleaseDate.setText("发布日期："+detailsRobBeanBaseResponse.getData().getCreateTime());
                        if (!StringUtils.isNull(detailsRobBeanBaseResponse.getData().getTuition())){
                            tvTuition.setText("培训费用："+detailsRobBeanBaseResponse.getData().getTuition());
                        }else {
                            tvTuition.setVisibility(View.GONE);
                        }
                        tvPaymentMethods.setText("付费类型："+detailsRobBeanBaseResponse.getData().getPayType());
                        if (!StringUtils.isNull( detailsRobBeanBaseResponse.getData().getCourseNumber())){
                            // Unlike the fields above, which only ever go from visible to gone,
                            // these two also set VISIBLE explicitly when a value is present.
                            tvId.setVisibility(View.VISIBLE);
                            tvId.setText("编号: " + detailsRobBeanBaseResponse.getData().getCourseNumber());
                        }else {
                            tvId.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isNull( detailsRobBeanBaseResponse.getData().getSignUpTime())){
                            tvBmTime.setVisibility(View.VISIBLE);
                            tvBmTime.setText("报名时间: " + detailsRobBeanBaseResponse.getData().getSignUpTime());
                        }else {
                            tvBmTime.setVisibility(View.GONE);
                        }
                        tv_status.setText(detailsRobBeanBaseResponse.getData().getSignUpStatus());
                        // Comparing with the literal first means a null status falls through to
                        // the second colour instead of throwing. Any status other than exactly
                        // 报名成功 gets that second colour.
                        if ("报名成功".equals(detailsRobBeanBaseResponse.getData().getSignUpStatus())) {
                            tv_status.setTextColor(UIUtils.getColor(R.color.color_ff3ca674));
                        } else {
                            tv_status.setTextColor(UIUtils.getColor(R.color.color_ffff7c27));
                        }

                        // The contact phone line is hidden when no number is returned. Otherwise
                        // it is shown with its label.
                        if (StringUtils.isNull(detailsRobBeanBaseResponse.getData().getSignUpLinkTel())){
                            tvJobTel.setVisibility(View.GONE);
                        }else {
                            tvJobTel.setText( "报名联系电话：" +detailsRobBeanBaseResponse.getData().getSignUpLinkTel());
                        }


                    }

                    @Override
                    public String onFailure(String errorCode, String msg) {
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, msg);
                        return super.onFailure(errorCode, msg);
                    }
                });


    }

    public void authInfo() {
        LoadDialogUtils.initDialog(RegistrationRecordDeatilsActivity.this);
        // Sent with no fields set, so this screen passes no user id of its own.
        BaseRequest request = new BaseRequest();
        Http.post(Http.createService(JunAPi.class)
                .loadUserInfo(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<loadUserInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<loadUserInfoBean> userInfoBeanBaseResponse) {
                super.onSuccess(userInfoBeanBaseResponse);
                LoadDialogUtils.onAfter();
                // The phone value from getUserTelEnCode is shown exactly as returned, with only
                // the label in front.
                tvTel.setText("报名者电话："+userInfoBeanBaseResponse.getData().getUserTelEnCode());
                tvName.setVisibility(View.GONE);
                // City and district are shown or hidden together, keyed only on the city name.
                // When the city is present, the district line is shown even if its own value is
                // empty.
                if (!StringUtils.isNull(userInfoBeanBaseResponse.getData().getUserCityName2())) {
                    tvCity.setText("所在市："+userInfoBeanBaseResponse.getData().getUserCityName2());
                    tvArea.setText("所在区："+(userInfoBeanBaseResponse.getData().getUserCityName3()));
                } else {
                    tvArea.setVisibility(View.GONE);
                    tvCity.setVisibility(View.GONE);
                }


            }

            @Override
            public String onFailure(String errorCode, String msg) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, msg);
                // Logs the failure message under the NetWork tag as well as showing the toast.
                XLog.d("NetWork", "版本号：" + msg);
                return super.onFailure(errorCode, msg);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only drop the shared reference if it still points at this screen's title bar.
        if (rl_title_bar == findViewById(R.id.rl_title_bar)) {
            rl_title_bar = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_regist_record_details;
    }

    @Override
    protected void setListener() {

    }
}

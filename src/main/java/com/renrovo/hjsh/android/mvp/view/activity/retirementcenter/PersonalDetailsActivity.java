/*
 * Profile screen that re-fetches the user's auth info each time it resumes and fills the name,
 * phone, real name, identity number, identity type and region fields. After each load it toggles
 * between two views. rl_bg shows the service-centre department when the user has a non-empty one;
 * tv_open_fwzx is the entry used otherwise. Both tv_bg and tv_open_fwzx open WorkerLoginActivity,
 * so the screen updates when the user comes back from it.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.AuthInfoBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class PersonalDetailsActivity extends BaseMvpActivity {


    /**
     * These fields stay null until ButterKnife.bind(this) runs in init(); authInfo() writes to
     * them, so binding must come first.
     */
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_identity_num)
    TextView tvIdentityNum;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.tv_bg)
    TextView tv_bg;
    @BindView(R.id.tv_fwzx_name)
    TextView tv_fwzx_name;
    @BindView(R.id.tv_open_fwzx)
    TextView tv_open_fwzx;
    @Override

    protected int getLayoutId() {
        return R.layout.a_3_personal_details;
    }

    /**
     * Left empty: loading feedback for this screen comes from LoadDialogUtils in authInfo(), not
     * from the MVP callbacks.
     */
    @Override

    public void showLoading() {

    }

    @Override

    public void hideLoading() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    protected void init() {

        ButterKnife.bind(this);
        TitleUtils.initTitle(PersonalDetailsActivity.this,"我的资料");


    }




    /**
     * The view argument is not checked; a tap on either view opens the same worker sign-up screen.
     */
    @OnClick({R.id.tv_bg, R.id.tv_open_fwzx})
    public void onViewClicked(View view) {
        //跳到成为工人入驻页面
        ActivityJumpUtils.jumpToActivity(mContext, WorkerLoginActivity.class);
    }

    /**
     * Reloading here rather than in init() refreshes the data every time the activity returns to
     * the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        authInfo();
    }

    public void  authInfo(){
        LoadDialogUtils.initDialog(PersonalDetailsActivity.this);

        Http.post(Http.createService(JunAPi.class).authInfo(),
                new DefaultResponseObserver<BaseResponse<AuthInfoBean>>(){

                    @Override
                    public String onFailure(String code, String msg) {
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext,msg);
                        XLog.d("NetWork","版本号："+ msg);
                        return super.onFailure(code,msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<AuthInfoBean> authInfoBeanBaseResponse) {
                        super.onSuccess(authInfoBeanBaseResponse);
                        LoadDialogUtils.onAfter();
                        // The lines below assume getData(), getUserCertification() and
                        // getServiceCenterStatus() are non-null. Only getServiceCenterWorkerInfo()
                        // is null-checked.
                        tvUserName.setText(authInfoBeanBaseResponse.getData().getNickName());
                        tvPhoneNum.setText(authInfoBeanBaseResponse.getData().getPhoneNo());
                      tvName.setText(authInfoBeanBaseResponse.getData().getUserCertification().getName());
                        tvIdentity.setText(authInfoBeanBaseResponse.getData().getServiceCenterStatus().getAuthTypeDesc());
                        tvIdentityNum.setText(authInfoBeanBaseResponse.getData().getUserCertification().getIdCard());
                        // Joins the three region parts with spaces, so "A", "B", "C" shows as "A B
                        // C". A null part is printed as the text "null" by string concatenation.
                        tvCity.setText(authInfoBeanBaseResponse.getData().getServiceCenterStatus().getProvince()+" "+authInfoBeanBaseResponse.getData().getServiceCenterStatus().getCity()+" "+authInfoBeanBaseResponse.getData().getServiceCenterStatus().getArea());
                        // Three outcomes: worker info with a department shows rl_bg and hides the
                        // open entry; worker info with an empty department does the reverse; no
                        // worker info shows the open entry.
                        if(authInfoBeanBaseResponse.getData().getServiceCenterWorkerInfo()!=null){
                            if(!StringUtils.isNull(authInfoBeanBaseResponse.getData().getServiceCenterWorkerInfo().getDepart())){
                                rl_bg.setVisibility(View.VISIBLE);
                                tv_open_fwzx.setVisibility(View.GONE);
                                tv_fwzx_name.setText(authInfoBeanBaseResponse.getData().getServiceCenterWorkerInfo().getDepart());
                            }else {
                                rl_bg.setVisibility(View.GONE);
                                tv_open_fwzx.setVisibility(View.VISIBLE);
                            }

                        }else {
                            // In this branch rl_bg's visibility is not touched, so it keeps
                            // whatever state the layout or an earlier resume left it in.
                            tv_open_fwzx.setVisibility(View.VISIBLE);
                        }

                    }

                });
    }




}

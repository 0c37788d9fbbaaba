/*
 * Shows one skill-training course and leads to its application form. init binds the views, builds
 * the title bar and calls helpList, which posts the id from the "jumpId" extra. On success it
 * keeps the returned detail in bean and fills the labels; optional rows are made visible only when
 * StringUtils.isNull rejects their value, and the organisation block depends on createSource.
 * Pressing tv_submit passes the stored bean to TrainingApplyActivity, so bean is only non-null
 * after a successful load.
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
import com.renrovo.hjsh.android.model.bean.servicetent.loadSkillTrainDetailBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.servicescentent.loadSkillTrainDetailRequest;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 技能培训详情页
 */

public class SkilltraingPageActivity extends BaseActivity {

    /**
     * Static handle on the title bar, assigned in initTitle and always cleared in onDestroy.
     */
    public static RelativeLayout rl_title_bar;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_tuition)
    TextView tvTuition;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_train_org_name)
    TextView tvTrainOrgName;
    @BindView(R.id.tv_pxjs)
    TextView tvPxjs;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_px_fl)
    TextView tv_px_fl;//培训分类
    @BindView(R.id.tv_pxjshint)
    TextView tv_pxjshint;
    /**
     * The last loaded course detail; it stays null until onSuccess runs and is what the submit
     * button forwards.
     */
    loadSkillTrainDetailBean bean;
    @Override
    protected int getLayoutId() {
        return R.layout.a_3_skill_tranining_page;
    }

    @Override
    protected void init() {
        // Binding must happen before helpList, because the success callback writes into the bound
        // views.
        ButterKnife.bind(this);
        initTitle();
        helpList();
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rl_title_bar = null;
    }
    public void helpList() {
        loadSkillTrainDetailRequest request = new loadSkillTrainDetailRequest();
        // The course id comes from the "jumpId" extra, which the list screen fills with the
        // clicked course's id.
        request.setId(getIntent().getStringExtra("jumpId"));
        LoadDialogUtils.initDialog(SkilltraingPageActivity.this);
        Http.post(Http.createService(JunAPi.class)
                        .loadSkillTrainDetail(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<loadSkillTrainDetailBean>>() {
                    @Override
                    public String onFailure(String code, String msg) {
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, msg);
                        return super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<loadSkillTrainDetailBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        bean = response.getData();
                        tvCourseName.setText(response.getData().getCourseName());
                        // Pay type is written unconditionally, unlike the rows below, which keep
                        // their layout visibility unless a value is present.
                        tvPaytype.setText("付款方式："+response.getData().getPayType());
                        //培训费用
                        if(!StringUtils.isNull(response.getData().getTuition())){
                            tvTuition.setVisibility(View.VISIBLE);
                            tvTuition.setText("培训费用："+response.getData().getTuition()+"元");
                        }
                        tvContent.setText(response.getData().getTrainContent());
                        //城市
                        if(!StringUtils.isNull(response.getData().getTrainLocation())){
                            tv_city.setVisibility(View.VISIBLE);
                            tv_city.setText("培训地点："+response.getData().getTrainLocation());
                        }
                        //时间
                        if(!StringUtils.isNull(response.getData().getCreateTime())){
                            tv_time.setVisibility(View.VISIBLE);
                            tv_time.setText("发布日期："+response.getData().getCreateTime());
                        }
                        //培训分类
                        if(!StringUtils.isNull(response.getData().getTrainType())){
                            tv_px_fl.setVisibility(View.VISIBLE);
                            tv_px_fl.setText("培训类型："+response.getData().getTrainType());
                        }
                        //判断是否展示培训机构
                        if ("1".equals(response.getData().getCreateSource())){
                            tv_pxjshint.setVisibility(View.VISIBLE);
                            tvPxjs.setText(response.getData().getTrainOrgDesc());
                            tvTrainOrgName.setText(response.getData().getTrainOrgName());
                        }else {
                            tvPxjs.setVisibility(View.GONE);

                        }

                    }
                });
    }






    /**
     * Builds the title bar; both the right and the left click listeners close this screen.
     */
    public void initTitle() {
        rl_title_bar = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(rl_title_bar)//
                .setTitleText("技能培训")//
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })//
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })//
                .build();
    }

    /**
     * Bound through the generated binding, which debounces clicks; the extra "1" travels alongside
     * the bean to the apply screen.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        ActivityJumpUtils.jumpToActivity(mContext,TrainingApplyActivity.class, bean, "1");//去报名页
    }
}

/*
 * Shows one submitted help request read-only. init binds views, builds the title bar and calls
 * helpDetail. helpDetail then requests the record for the id passed in the intent's "jumpId" extra
 * and fills the labels from the response.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.servicetent.HelpInfoBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class HelpAidDetailsActivity extends BaseActivity {
    /**
     * Static, so it is shared across instances; initTitle sets it and onDestroy clears it.
     */
    public static RelativeLayout rl_title_bar; // 标题栏
    @BindView(R.id.tv_application_num)
    TextView tvApplicationNum;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num_1)
    TextView tvNum;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @Override
    protected int getLayoutId() {
        return R.layout.a_3_help_aid_details;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        initTitle();
        helpDetail();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the static field stops referring to this screen's
        // views.
        rl_title_bar = null;
        super.onDestroy();
    }

    /**
     * 加载标题及事件
     */
    public void initTitle() {
        //实例化标题
        rl_title_bar = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(rl_title_bar)
                .setTitleText("帮扶援助")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(v -> {
                    finish();
                })
                .build();
    }

    /**
     * 帮扶详情
     */
    public void helpDetail() {
        LoadDialogUtils.initDialog(this);
        // The request id comes only from the "jumpId" string extra. If the extra is absent,
        // getStringExtra returns null, and that null is what gets passed to helpDetail.
        Http.post(Http.createService(JunAPi.class).helpDetail(getIntent().getStringExtra("jumpId")), new DefaultResponseObserver<BaseResponse<HelpInfoBean>>() {
            @Override
            public String onFailure(String code, String message) {
                // As on the form screen, both outcomes close the loading dialog. A failure leaves
                // the labels at their layout defaults and shows the server message.
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<HelpInfoBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                tvApplicationNum.setText("申请编号：" + response.getData().getApplyId());
                tvPhoneNum.setText("联系电话：" + response.getData().getPhoneNo());
                tvArea.setText("所在区：" + response.getData().getArea());
                tv_city.setText("所在市：" + response.getData().getCity());
                // createTime is a Unix time value that StringUtils.formatUnixTime turns into
                // display text.
                tvTime.setText("申请时间：" + StringUtils.formatUnixTime(response.getData().getCreateTime()));
                tv_hint.setText(response.getData().getDescMsg());
                // Unlike the form screen, this count uses the content length without trimming, so
                // stored text "hi " would show "3/500".
                tvNum.setText(response.getData().getContent().length() + "/" + 500);
                tvAccount.setText(response.getData().getContent());
            }
        });
    }
}

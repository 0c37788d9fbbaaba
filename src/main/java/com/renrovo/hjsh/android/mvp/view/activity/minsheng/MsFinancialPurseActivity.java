/*
 * Shows a wallet screen with balance, yield rate, fund name, and yesterday's and accumulated
 * earnings, loaded from WalletApi.getCurrent each time the screen resumes. Clicks on the bound
 * views go through onViewClicked, which opens detail, settings, money-in or redeem screens, or web
 * pages whose query carries the stored token, invite code and user id. The CurrentBean from the
 * last successful response whose isOpen() is true is kept in bean and decides what the auto-buy
 * button does. A static field points at the live instance from binding until it is destroyed.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.minsheng.CurrentBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 民生理财钱包
 */
public class MsFinancialPurseActivity extends BaseActivity {
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_yield_rate)
    TextView tvYieldRate;
    @BindView(R.id.tv_accumulated_income)
    TextView tvAcc;
    @BindView(R.id.tv_yesterday_total)
    TextView tvYesterdayTotal;
    @BindView(R.id.tv_yield_rate_name)
    TextView tvYieldRateName;
    @BindView(R.id.tv_yield_rate_num)
    TextView tvYieldRateNum;
    @BindView(R.id.tv_auto_buy)
    TextView tvAutoBuy;
    @BindView(R.id.tv_roll_out)
    TextView tvRollOut;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.tv_accumulative_total)
    TextView tv_accumulative_total;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.ll_details_1)
    LinearLayout ll_details_1;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    public RelativeLayout titleBarRL;
    /**
     * Set when the views are bound. It is cleared in onDestroy only while it still points at this
     * instance, so destroying an older instance does not clear a newer one.
     */
    public static MsFinancialPurseActivity activity = null;
    /**
     * Null until a response with isOpen() true arrives; while null, auto-buy clicks do nothing.
     */
    CurrentBean bean;
    @Override
    protected void init() {
        // Only binds views and publishes the instance; the data load happens in onResume.
        initTitle();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_financial_purse;
    }

    @Override
    protected void setListener() {

    }
    public void initTitle() {
        ButterKnife.bind(this);
        activity = this;
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after creation and again on every return from the screens opened here, so balances
        // are reloaded each time the screen is shown.
        currents();

    }

    /**
     * tv_set appears here but has no field; its click is still routed here by the binding class.
     */
    @OnClick({R.id.iv_back,R.id.ll_details_1, R.id.tv_account_balance, R.id.tv_yield_rate,R.id.ll_total, R.id.tv_set, R.id.tv_roll_out, R.id.tv_auto_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_details_1:
                // Opens the same web page as the yield-rate click, passing the stored token,
                // invite code and user id as query parameters.
                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/ms-fund-detail?token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) + "&userId=" + SharedPreferenceUtil.getUserID(mContext));
                break;
            case R.id.ll_total:
                ActivityJumpUtils.jumpToActivity(mContext, MsDetailActivity.class);
                break;
            case R.id.tv_account_balance:
                ActivityJumpUtils.jumpToActivity(mContext, MsAccountActivity.class);
                break;
            case R.id.tv_auto_buy:
                if (bean!=null){
                    // A sign status of 1 opens the money-in screen directly. Any other value shows
                    // a notice dialog whose first button only dismisses it, while the second
                    // dismisses it and opens the risk questionnaire page with the token and user
                    // id.
                    if (bean.getSignStatus()==1) {
                        ActivityJumpUtils.jumpToActivity(mContext, MsMoneyIntoActivity.class);
                    } else {
                        DialogUtil.showTwoButtonDialog(mContext, "客户须知",
                                "1、本问卷旨在了解您的财务状况、投资经验及风险承受能力等,借此协助您选择合适的理财产品类别,以达到您的投资目标; " +
                                        "2、您须认知、了解并同意,如您提供不准确或不完整资料,或选择不提供特定资料,则可能对您投资风险承受能力的评估及金融产品推荐带来影响,我行无任何责任; " +
                                        "3、投资需承担各类风险,可能遭受资金损失。同时,投资时还应考虑本金兑付风险、市场风险、流动性风险、汇率风险、信用风险、利率风险、赋税风险、产品复杂度风险等各类风险。",
                                "返回", "开始答题", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/ms-risk-assessment?token=" + SharedPreferenceUtil.getToken(mContext) + "&userId=" + SharedPreferenceUtil.getUserID(mContext));
                                    }
                                });
                    }
                }
                break;
            case R.id.tv_roll_out:
                // The redeem screen opens only when ClickUtils.isFastClick() returns true;
                // otherwise the click does nothing.
                if (ClickUtils.isFastClick()){

                ActivityJumpUtils.jumpToActivity(mContext, MsRedeemAcvitity.class);}
                break;
            case R.id.tv_yield_rate:
                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.app.example/ms-fund-detail?token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) + "&userId=" + SharedPreferenceUtil.getUserID(mContext));
                break;

            case R.id.tv_set:
                ActivityJumpUtils.jumpToActivity(mContext, MsSettingActivity.class);
                break;

        }


    }

    /**
     * Opens the loading dialog, then requests the current wallet data. Both callbacks close the
     * dialog.
     */
    public void currents() {
        // On failure the loading dialog is closed in onFailure. On success LoadDialogUtils.onAfter
        // is called whether or not isOpen() is true.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).getCurrent(), new DefaultResponseObserver<BaseResponse<CurrentBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<CurrentBean> response) {
                super.onSuccess(response);
                // When isOpen() is false, bean and all texts keep their previous values; on the
                // first load bean stays null.
                if (response.getData().isOpen()){
                    bean=response.getData();
                    // Yield and fund name are shown as received, while the money values get a
                    // currency or label prefix.
                    tvYieldRateNum.setText(response.getData().getYield());
                    tvYieldRateName.setText(response.getData().getFund());
                    tvYesterdayTotal.setText("昨日" + response.getData().getYesterdayEarnings());
                    tv_all_money.setText("¥" + response.getData().getBalance());
                    tv_accumulative_total.setText("¥" + response.getData().getTotalEarnings());
                }
                LoadDialogUtils.onAfter();
            }
        });

    }
}

/*
 * Shows four amounts returned by WalletApi.myAccount and opens MsCheckElectronicAccountActivity or
 * MsMoneyTransferActivity from two clickable views. Each time the screen resumes, myAccount shows
 * a loading dialog and posts the request; on success it writes the four values into the bound
 * views, and either outcome closes the dialog. Views are bound in onCreate, which runs before any
 * onResume, so the callbacks can write to them.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.minsheng.MyAccountBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class MsAccountActivity extends BaseActivity {
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_balance)
    TextView tvTotalBalance;
    @BindView(R.id.tv_prod_total_amount)
    TextView tvProdTotalAmount;
    @BindView(R.id.tv_prod_totalo_amount)
    TextView tvProdTotaloAmount;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_zhuanchu)
    TextView tvZhuanchu;

    @Override
    protected void init() {
        TitleUtils.initTitle(this,"我的账号");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_my_account;
    }

    @Override
    protected void onResume() {
        super.onResume();
        myAccount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks up required ids in the window's decor view and throws if one is
        // missing, so this call depends on the layout being attached by the time super.onCreate
        // returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_detail, R.id.tv_zhuanchu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                ActivityJumpUtils.jumpToActivity(mContext, MsCheckElectronicAccountActivity.class);
                break;
            case R.id.tv_zhuanchu:
                ActivityJumpUtils.jumpToActivity(mContext, MsMoneyTransferActivity.class);
                break;
        }
    }
    public void myAccount(){
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).myAccount(), new DefaultResponseObserver<BaseResponse<MyAccountBean>>() {
            @Override
            public String onFailure(String code, String error) {
                LoadDialogUtils.onAfter();

                XLog.d("NetWork","版本号："+error);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext,error);
                }

                return super.onFailure(code, error);
            }

            @Override
            public void onSuccess(BaseResponse<MyAccountBean> response) {
                // The default success handling runs before the dialog closes; all four views are
                // then filled from the same response data object.
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                tvProdTotalAmount.setText(response.getData().getProdTotalAmount());
                tvProdTotaloAmount.setText(response.getData().getProdTotalOtaAmount());
                tvTotalMoney.setText(response.getData().getTotalMoney());
                tvTotalBalance.setText(response.getData().getTotalBalance());
            }
        });


    }

}

/*
 * Lets the user redeem an allowance card by typing its exchange code. init sets the title and
 * attaches a new AlloanceRechargePresenter to this view, and onCreate binds edNum, tvRecharge and
 * the click handler through ButterKnife. Tapping the recharge button rejects an empty code with a
 * toast, otherwise passes the trimmed code to the presenter. The presenter answers through the
 * View callbacks: showLoading and hideLoading drive the shared loading dialog, onError closes it,
 * and chargeJintieByCard shows the returned message and closes the screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.contract.my.AlloanceRechargeContract;
import com.renrovo.hjsh.android.mvp.presenter.my.AlloanceRechargePresenter;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 津贴充值
 */
public class AlloanceRechargeActivity extends BaseMvpActivity<AlloanceRechargePresenter> implements AlloanceRechargeContract.View {
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_allownace_recharge;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "我的津贴");
        // Assigned here because onViewClicked calls mPresenter; attachView lets the presenter call
        // back into this activity.
        mPresenter = new AlloanceRechargePresenter();
        mPresenter.attachView(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void showLoading() {
        LoadDialogUtils.initDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadDialogUtils.onAfter();
    }

    @Override
    public void onError(String msg) {
        LoadDialogUtils.onAfter();
        ToastUtil.toast(mContext, msg);
    }

    @Override
    public void onError(Throwable e) {
        // Closes the dialog without a toast, unlike the message variant above.
        LoadDialogUtils.onAfter();
    }


    /**
     * 初始化ButterKnife
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // edNum and tvRecharge stay null until this bind runs.
        ButterKnife.bind(this);
    }
    /**
     * Both ids reach this method through the binding class, but only tv_recharge has a case.
     */
    @OnClick({R.id.ll_right, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                // The code is trimmed before the check and again before sending, so surrounding
                // spaces are never sent to the presenter.
                if (StringUtils.isNull(edNum.getText().toString().trim())) {
                    ToastUtil.toast(mContext, "请输入津贴卡兑换码");
                    return;
                }
                mPresenter.chargeJintieByCard(edNum.getText().toString().trim());
                break;

        }
    }

    @Override
    public void chargeJintieByCard(String msg) {
        ToastUtil.toast(mContext, msg);
        finish();
    }
}

/*
 * Shows the funds-in screen. On init it fetches the in and out account names and numbers and fills
 * four labels, then waits for a tap on tv_auto_buy. That tap checks that an amount was typed and
 * that MsPwdUtils.checkRule accepts the PassGuardEdit password, and only then does into() post the
 * transfer. Each request opens the loading dialog with LoadDialogUtils.initDialog, and both of its
 * callbacks close it with onAfter. A response code of "0" fills the labels or, for the transfer,
 * toasts and finishes the screen; any other code only toasts the server message.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cmbc.passguard.PassGuardEdit;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.minsheng.IntoMoneyBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.minsheng.IntoMoneyRequest;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 资金转入
 */

public class MsMoneyIntoActivity extends BaseActivity {
    @BindView(R.id.tv_out_account_name)
    TextView tvOutAccountName;
    @BindView(R.id.tv_in_account_name)
    TextView tvInAccountName;
    @BindView(R.id.tv_in_account_no)
    TextView tvInAccountNo;
    @BindView(R.id.tv_out_account_no)
    TextView tvOutAccountNo;
    @BindView(R.id.ed_info_money)
    EditText edInfoMoney;
    @BindView(R.id.tv_auto_buy)
    TextView tvAutoBuy;
    PassGuardEdit edPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_money_into;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "资金转入");
        edPwd = findViewById(R.id.ed_pwd);
        MsPwdUtils msPwdUtils = new MsPwdUtils();
        msPwdUtils.initPwd(this, edPwd);
        // Account details are requested only here, once per init; no other method on this screen
        // reloads them.
        account();
    }

    @Override
    protected void setListener() {

    }

    public void account() {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class)
                        .account()
                , new DefaultResponseObserver<BaseResponse<IntoMoneyBean>>() {
                    @Override
                    public String onFailure(String msgCode, String msg) {
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + msg);
                        // The failure toast appears only when ClickUtils.isFastClick() returns
                        // true, but the dialog is closed and the message logged either way.
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, msg);
                        }
                        return super.onFailure(msgCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<IntoMoneyBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // The code is compared as a string, so "0" is the only success value; if
                        // getData() is null the first setText throws into the empty catch and all
                        // four labels stay as they were.
                        if (response.getCode().equals("0")) {
                            try {
                                tvInAccountName.setText(response.getData().getInAccountName());
                                tvInAccountNo.setText(response.getData().getInAccountNo());
                                tvOutAccountName.setText(response.getData().getOutAccountName());
                                tvOutAccountNo.setText(response.getData().getOutAccountNo());
                            } catch (Exception e) {

                            }
                        } else {
                            ToastUtil.toast(MsMoneyIntoActivity.this, response.getMessage());
                        }
                    }
                });
    }

    public void into() {
        IntoMoneyRequest info = new IntoMoneyRequest();
        try {
            // The password output is trimmed and URL-encoded as UTF-8 before it goes into the JSON
            // body, so a space becomes "+" and a "+" becomes "%2B". The amount is only trimmed, so
            // " 100 " is sent as "100".
            info.setTradePwd(URLEncoder.encode(edPwd.getOutput1().trim(), "UTF-8"));
            info.setAmount(edInfoMoney.getText().toString().trim());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class)
                        .into(RequestJsonBody.getInstance().getRequest(info))
                , new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public String onFailure(String msgCode, String msg) {
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + msg);
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, msg);
                            // On a failure that is shown, the password field gets a fresh
                            // MsPwdUtils.initPwd, the same setup init() performs.
                            MsPwdUtils msPwdUtils = new MsPwdUtils();
                            msPwdUtils.initPwd(MsMoneyIntoActivity.this, edPwd);
                        }
                        return super.onFailure(msgCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // Only code "0" closes the screen; any other code leaves it open after the
                        // toast.
                        if (response.getCode().equals("0")) {
                            ToastUtil.toast(MsMoneyIntoActivity.this, response.getMessage());
                            finish();
                        } else {
                            ToastUtil.toast(MsMoneyIntoActivity.this, response.getMessage());
                        }
                    }
                });
    }


    @OnClick(R.id.tv_auto_buy)
    public void onViewClicked() {
        // An amount that is empty after trimming stops here with a toast before the password is
        // checked; no format or range check is made on the amount itself.
        if (StringUtils.isNull(edInfoMoney.getText().toString().trim())) {
            ToastUtil.toast(mContext, "请输入转入金额");
            return;
        }
        //支付密码
        MsPwdUtils msPwdUtils = new MsPwdUtils();
        // into() runs only when checkRule returns true; a false result sends nothing.
        boolean checkResult = msPwdUtils.checkRule(this, edPwd);
        if (checkResult) {
            into();
        }
    }
}

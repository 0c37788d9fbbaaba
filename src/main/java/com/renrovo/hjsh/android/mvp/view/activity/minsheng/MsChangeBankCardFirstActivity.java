/*
 * Collects a new card number, an SMS code and a trading password to change the bound card, and
 * picks one of two server flows by the zeroCard flag. onResume fetches the bound card info,
 * pre-fills and locks the name and phone fields, and stores zeroCard. With flag "0", the SMS
 * button calls zeroVerCodeGet and Next submits zeroBalance directly, finishing the screen on
 * success. Any other value, including null before the fetch returns, uses verCodeGet instead and
 * passes a ZeroBalanceRequest on to MsReplenishIdentityActivity. A public static field holds the
 * current instance while it is alive.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cmbc.passguard.PassGuardEdit;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.minsheng.BoundCardInfoBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.minsheng.ZeroBalanceRequest;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.Countdown;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MsChangeBankCardFirstActivity extends BaseActivity {


    /**
     * Set in init and cleared in onDestroy only if it still points at this instance, so a newer
     * instance registered before an older one is destroyed keeps its reference.
     */
    public static MsChangeBankCardFirstActivity activity;
    @BindView(R.id.tv_cif_name)
    EditText tvCifName;
    @BindView(R.id.tv_new_card_num)
    EditText tvNewCardNum;
    @BindView(R.id.tv_new_phone)
    EditText tvNewPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    /**
     * Not annotated for ButterKnife; init looks it up with findViewById and hands it to MsPwdUtils
     * for setup.
     */
    PassGuardEdit edPwd;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Filled by boundCardInfo's success callback; "0" selects the zeroVerCodeGet/zeroBalance path.
     */
    private String   zeroCard;

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_change_bank_first;
    }

    @Override
    protected void init() {
        activity = this;
        TitleUtils.initTitle(this, "变更绑定卡");
        edPwd = findViewById(R.id.ed_pwd);
        MsPwdUtils msPwdUtils = new MsPwdUtils();
        msPwdUtils.initPwd(this, edPwd);

    }

    @Override
    protected void onResume() {
        super.onResume();
        boundCardInfo();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance's destroy from clearing a newer instance's
        // registration.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_sms_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sms_code:
                // Sending a code needs both a connection and ClickUtils.isFastClick() to return
                // true; otherwise the tap does nothing.
                if(NetWorkUtils.isNetworkConnected() && ClickUtils.isFastClick()) {
                    // Putting the constant first means a null zeroCard does not throw and falls
                    // through to verCodeGet.
                    if("0".equals(zeroCard)){
                        zeroVerCodeGet();
                    }else {
                        verCodeGet();
                    }
                }
                break;
            case R.id.tv_next:
                // Checks run in order and only the first empty field is reported; for example,
                // with name and card filled but no phone, only "请输入手机号" is shown.
                if (StringUtils.isNull(tvCifName.getText().toString().trim())) {
                    ToastUtil.toast(mContext, "请输入姓名");
                } else if (StringUtils.isNull(tvNewCardNum.getText().toString().trim())) {
                    ToastUtil.toast(mContext, "本人二代身份证开立银行卡");
                } else if (StringUtils.isNull(tvNewPhone.getText().toString().trim())) {
                    ToastUtil.toast(mContext, "请输入手机号");
                } else if (StringUtils.isNull(edCode.getText().toString().trim())) {
                    ToastUtil.toast(mContext, "请输入验证码");
                } else if (!(edPwd.getOutput3() > 0)) {
                    ToastUtil.toast(mContext, "请输入交易密码");
                } else {

                    if (NetWorkUtils.isNetworkConnected() && ClickUtils.isFastClick()) {
                        if("0".equals(zeroCard)){
                            zeroBalance();
                        }else {
                            // Builds the same request that zeroBalance sends, but here it is not
                            // posted; it goes to MsReplenishIdentityActivity together with "1".
                            ZeroBalanceRequest zeroBalanceRequest = new ZeroBalanceRequest();
                            zeroBalanceRequest.setCardNo(tvNewCardNum.getText().toString().trim());
                            zeroBalanceRequest.setMsgCode(edCode.getText().toString().trim());
                            try {
                                // The password output is URL-encoded as UTF-8, a charset every
                                // Java platform must support, so the catch is not expected to run;
                                // if it did, tradePwd would stay unset.
                                zeroBalanceRequest.setTradePwd(URLEncoder.encode(edPwd.getOutput1().trim(), "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            ActivityJumpUtils.jumpToActivity(mContext, MsReplenishIdentityActivity.class, zeroBalanceRequest, "1");
                        }
                    }
                }

                break;

        }
    }

    /**
     * Sends the phone number from tvNewPhone (held in a local named cardNum) to NoVerCodeGet.
     * Unlike zeroVerCodeGet, it opens no loading dialog, and the 60-second countdown on tvSmsCode
     * starts only when the result is non-null.
     */
    public void verCodeGet() {
        String cardNum = tvNewPhone.getText().toString().trim();
        Http.post(Http.createService(WalletApi.class).NoVerCodeGet(cardNum), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String failCode, String errmsg) {
                LoadDialogUtils.onAfter();
                // Prepending "" makes a null errmsg show as the text "null" instead of failing in
                // toast.
                ToastUtil.toast(mContext, "" + errmsg);

                XLog.d("NetWork", "版本号：" + errmsg);
                return super.onFailure(failCode, errmsg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> result) {
                super.onSuccess(result);
                LoadDialogUtils.onAfter();
                if (result != null) {
                    //倒计时
                    Countdown.getCountdown(60, tvSmsCode);
                } else {
                    ToastUtil.toast(mContext, "获取验证码失败");
                }
            }
        });
    }
    /**
     * Same phone-number request as verCodeGet, but against zeroVerCodeGet and with a loading
     * dialog. On success it always starts the 60-second countdown and toasts the server's message.
     */
    public void zeroVerCodeGet() {
        String cardNum = tvNewPhone.getText().toString().trim();
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).zeroVerCodeGet(cardNum), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String failCode, String errmsg) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, "" + errmsg);

                XLog.d("NetWork", "版本号：" + errmsg);
                return super.onFailure(failCode, errmsg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> result) {
                super.onSuccess(result);
                LoadDialogUtils.onAfter();
                //倒计时
                Countdown.getCountdown(60, tvSmsCode);
                ToastUtil.toast(mContext, result.getMessage());

            }
        });
    }
    /**
     * Builds a ZeroBalanceRequest from the card number, SMS code and encoded password, serializes
     * it with RequestJsonBody and posts it to zeroBalance. On a non-null success it finishes this
     * screen; when the screen below is MsChangeBankCardActivity, that screen's onResume then
     * fetches the updated card.
     */
    public void zeroBalance(){
        ZeroBalanceRequest zeroBalanceRequest = new ZeroBalanceRequest();
        zeroBalanceRequest.setCardNo(tvNewCardNum.getText().toString().trim());
        zeroBalanceRequest.setMsgCode(edCode.getText().toString().trim());
        try {
            zeroBalanceRequest.setTradePwd(URLEncoder.encode(edPwd.getOutput1().trim(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Http.post(Http.createService(WalletApi.class).zeroBalance(RequestJsonBody.getInstance().getRequest(zeroBalanceRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String failCode, String errmsg) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, "" + errmsg);

                XLog.d("NetWork", "版本号：" + errmsg);
                return super.onFailure(failCode, errmsg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> info) {
                super.onSuccess(info);
                LoadDialogUtils.onAfter();
                if (info != null) {
                    finish();
                } else {
                    ToastUtil.toast(mContext, "变更失败");
                }
            }
        });
    }
    /**
     * Runs on every onResume, so returning from MsReplenishIdentityActivity resets the name, phone
     * and zeroCard from the server.
     */
    public void boundCardInfo() {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).boundCardInfo(), new DefaultResponseObserver<BaseResponse<BoundCardInfoBean>>() {
            @Override
            public String onFailure(String failCode, String errmsg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + errmsg);
                // Only when ClickUtils.isFastClick() is true does a failure show the error and run
                // a fresh MsPwdUtils initPwd on edPwd.
                if(ClickUtils.isFastClick()){
                    ToastUtil.toast(mContext, errmsg);
                    MsPwdUtils msPwdUtils = new MsPwdUtils();
                    msPwdUtils.initPwd(MsChangeBankCardFirstActivity.this , edPwd);
                }
                return super.onFailure(failCode, errmsg);
            }

            @Override
            public void onSuccess(BaseResponse<BoundCardInfoBean> result) {
                super.onSuccess(result);
                tvCifName.setText(result.getData().getCifName());
                tvNewPhone.setText(result.getData().getMobilePhone());
                zeroCard = result.getData().getZeroCard();
                // After pre-filling, the name and phone fields are disabled, so those values come
                // from the server response rather than the user.
                tvCifName.setEnabled(false);
                tvNewPhone.setEnabled(false);
                LoadDialogUtils.onAfter();
            }
        });
    }
}

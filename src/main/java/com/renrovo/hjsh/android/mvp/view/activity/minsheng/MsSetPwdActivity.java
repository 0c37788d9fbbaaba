/*
 * Takes a new trade password twice through two PassGuardEdit secure-keyboard fields and submits
 * it. init asks the server for a random value, and the success callback stores it as cipherKey and
 * configures both fields with it. Tapping next checks each field, compares the two encrypted
 * inputs and, if they match, sends both encrypted outputs URL-encoded in a SetTradePwdRequest. A
 * successful submit opens MsVerifyPhoneNumberActivity. While cipherKey is empty, the next button
 * does nothing but request the random value again.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cmbc.passguard.PassGuardEdit;

import com.cfca.mobile.sipcryptor.CodeException;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.minsheng.GenerateRandBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.minsheng.BankCardInfoRequest;
import com.renrovo.hjsh.android.model.request.minsheng.SetTradePwdRequest;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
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
 * 设置密码
 */

public class MsSetPwdActivity extends BaseActivity {
    /**
     * Both fields are found by id in init, not through ButterKnife; editTextPassword is the view
     * with id ed_confirm_pwd.
     */
    PassGuardEdit ed_set_new_pwd;
    PassGuardEdit editTextPassword;
    /**
     * Empty until a random-value response succeeds; onViewClicked takes the empty string to mean
     * the fields are not configured yet.
     */
    String cipherKey = "";
    String publicKey_text = "30818702818100B9800F6965ECCDD3621E2DF1974FEDF8B8BFCD5ECF58155DCB279CAA8F8838480B6DFC973752CC678C2A291A799927C08CCD7CB31218DB8B3A5A675C4E83B997F7D0479C3692DD53D52B52C61ECEE4708B1C0F2199001DD298A52BBF5750EDED9F03CA05B19E295D84CFB1798E084458E972A506F6629C4B22509713B9C72F5F020103";
    String signature_text = "D244E8214F4EF70CEB26DBD3AE387B5F6EFCBC3396007476E44A0B3A26705B1285A7716A4C05205E3CD0D3B992B3528026E7DEE7FC1850D2957311A00937248EF48EBA9E42896A3A1ED47BC1901F4F8917D2023C28F888C442EFCE242FB0936B0549B3FC83F2A381FADCC430C8AEE7E50F70A0580B745DBBB75FA099C301B02D";
    /**
     * Passed to setPublicKey together with signature in setConf, and only when it is non-empty.
     */
    String publicKey = "308187028181009BF03D2FC10218A09FED2D4CFB5121E840DAF4CC0F75B06D5944C45AA0A90DBBBEE5392415F0C2BD4492C7DEF7F23ABDD31777495CF585B97D0904B355041EE440E72A4927EB71711E699635908F3A76C5456C64E0D24B1AF3E0E7311E12C880EB6EA42E2A5A2AE77A2581EBD7C3618B44E97DF9EB555EE3098AD2EC5A889001020103";
    String signature = "94BBFE900BD1E081C28C5A315C66B661B191570AB985EB9B0280DE0C490756AF242769EB671287B429E5C397FEC0DA2A8ED1287B3DA84BF8548EE15365AAD671CBC5CD148433CAC55CDBB4E7A285C43DC926197BA0E7EEBA18482E5F283337D0F080BBF43B583D00219F2450862517548BF7033927961FDD4ABB2A3C6DA39061";
    boolean useDigitKeyBoard = true;
    /**
     * Holds the most recent instance. It is set in init and cleared in onDestroy.
     */
    public static MsSetPwdActivity activity;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_set_pwd;
    }

    @Override
    protected void init() {
        activity = this;
        ButterKnife.bind(this);
        TitleUtils.initTitle(this, "设置密码");

        // The only place setConf runs on the two fields is the success callback of this request.
        GenerateRandBean();
        editTextPassword = (PassGuardEdit) findViewById(R.id.ed_confirm_pwd);
        hideKeyBoard(editTextPassword);
        ed_set_new_pwd = (PassGuardEdit) findViewById(R.id.ed_set_new_pwd);
        hideKeyBoard(ed_set_new_pwd);
        // Both keyboards are stopped first, and the confirm field's keyboard is started only if
        // neither field reports a keyboard already showing.
        if (editTextPassword != null && editTextPassword.isKeyBoardShowing()) {
            // 键盘已显示，不再弹出
        } else if (ed_set_new_pwd != null && ed_set_new_pwd.isKeyBoardShowing()) {
            // 键盘已显示，不再弹出
        } else {
            // If starting the keyboard fails, the exception is only printed and init carries on.
            try {
                editTextPassword.StartPassGuardKeyBoard();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears any typed input and reconfigures the field with the current cipherKey. Because of the
     * maximum length of 6 and the match pattern [0-9]{6,20}, the only input that meets both is
     * exactly six digits: 123456 fits, 12345 does not. A new random value therefore wipes both
     * fields.
     */
    private void setConf(PassGuardEdit editTextPassword) {

        editTextPassword.clear();
        editTextPassword.setWatchOutside(true);
        editTextPassword.setShowPassword(true);
        editTextPassword.setSymbolKeyboardDisplay(false);
        editTextPassword.setEncrypt(true);
        editTextPassword.setButtonPress(true);
        editTextPassword.setMaxLength(6);
        editTextPassword.setInputRegex("[0-9]");
        editTextPassword.setMatchRegex("[0-9]{6,20}");
        editTextPassword.useNumberPad(true);
        editTextPassword.setCipherKey(cipherKey);

        if (publicKey != null && !"".equals(publicKey)) {
            editTextPassword.setPublicKey(0, publicKey, signature);
        }
        // 初始化弹出密码键盘
        editTextPassword.initPassGuardKeyBoard();
        editTextPassword.setFocusable(true);
    }

    /**
     * On the first rule that fails, the field is cleared, a long toast explains why, and false is
     * returned. A getOutput3 value of zero or less is treated as empty input.
     */
    private boolean checkRule(PassGuardEdit passGuardEdit) {
        if (passGuardEdit.getOutput3() <= 0) {
            passGuardEdit.clear();
            Toast.makeText(this, "密码不允许为空", Toast.LENGTH_LONG).show();
            return false;
        }
        if (!passGuardEdit.checkMatch()) {
            passGuardEdit.clear();
            Toast.makeText(this, "密码支持6-20位的数字加英文字母，大小写敏感", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * Called from init, from onViewClicked while cipherKey is empty, and after a failed submit. A
     * response whose code is not "0" leaves cipherKey as it was and shows the server's message.
     */
    public void GenerateRandBean() {
        BankCardInfoRequest bankCardInfoRequest = new BankCardInfoRequest();
        Http.post(Http.createService(WalletApi.class).generateRand(), new DefaultResponseObserver<BaseResponse<GenerateRandBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                //隐藏加载框
                XLog.d("NetWork", "版本号：" + message);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<GenerateRandBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                //隐藏加载框
                if (data.getCode().equals("0")) {
                    cipherKey = data.getData().getRandom();// 获取随机因子
                    // Both fields are reconfigured, which clears them, so the user has to type
                    // both entries again after every new random value.
                    setConf(editTextPassword);
                    setConf(ed_set_new_pwd);
                } else {
                    ToastUtil.toast(MsSetPwdActivity.this, data.getMessage());
                }

            }
        });
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onDestroy() {
        // The static reference is cleared only if it still points to this instance, so a newer
        // instance stays reachable.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }


    /**
     * Makes a tap on the given button stop that field's secure keyboard.
     */
    private void setCancelListener(Button n,
                                   final PassGuardEdit editTextPassword, LinearLayout layout) {
        n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBoard(editTextPassword);
            }
        });
    }

    public void hideKeyBoard(PassGuardEdit editTextPassword) {

        editTextPassword.StopPassGuardKeyBoard();
    }


    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Nothing is checked or sent until a cipher key has been applied to both fields.
        if ("".equals(cipherKey)) {
            GenerateRandBean();
            return;
        }
        // Because of short-circuit &&, the second field is checked only when the first passes, and
        // each failed check clears only its own field.
        if (checkRule(editTextPassword) && checkRule(ed_set_new_pwd)) {
            try {
                // If inputEqualsWith throws, no request is sent and a message is shown.
                boolean res = editTextPassword.inputEqualsWith(ed_set_new_pwd);
                // The submit is sent only when the two encrypted inputs compare equal.
                if (res) {
                    setTradePwd();
                } else {
                    ToastUtil.toast(mContext, "两次密码不一致");
                }
            } catch (CodeException e) {
                e.printStackTrace();
                ToastUtil.toast(mContext, "密码校验失败，请重新输入");
            }
        }
    }

    /**
     * 设置交易密码
     */
    public void setTradePwd() {
        SetTradePwdRequest setTradePwdRequest = new SetTradePwdRequest();
        editTextPassword.getOutput1();
        editTextPassword.getOutput2();
        editTextPassword.getOutput3();
        try {
            // The encrypted output of each field is trimmed and URL-encoded as UTF-8, and the
            // password and its confirmation go into separate request fields.
            setTradePwdRequest.setTradePwd(URLEncoder.encode(editTextPassword.getOutput1().trim(), "UTF-8"));
            setTradePwdRequest.setTradePwdConfirm(URLEncoder.encode(ed_set_new_pwd.getOutput1().trim(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).setTradePwd(RequestJsonBody.getInstance().getRequest(setTradePwdRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                //隐藏加载框
                XLog.d("NetWork", "版本号：" + message);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                    // After a failure, a new random value is requested only when the fast-click
                    // check returns true; its success resets both fields.
                    GenerateRandBean();
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                // This activity is not finished here, so it stays on the back stack below the next
                // screen.
                ActivityJumpUtils.jumpToActivity(mContext, MsVerifyPhoneNumberActivity.class);
            }
        });
    }
}

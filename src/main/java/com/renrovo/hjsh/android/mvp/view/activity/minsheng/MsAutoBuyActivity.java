/*
 * Collects a trade password for the WalletApi sign request. A random value fetched from the server
 * becomes the cipher key when the PassGuardEdit is set up for numeric entry. On click the entry is
 * validated and the URL-encoded password is posted. cipherKey is the shared state:
 * GenerateRandBean fills it and calls setConf, onViewClicked will not sign until it holds a value,
 * and a shown sign failure fetches a new one. A successful sign opens MsMoneyIntoActivity and
 * finishes this screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cmbc.passguard.PassGuardEdit;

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
 * 类名：MsAutoBuyActivity
 * 类描述：开通自动购买
 */
public class MsAutoBuyActivity extends BaseActivity {
    @BindView(R.id.tv_auto_buy)
    TextView tvAutoBuy;
    PassGuardEdit edPwd;
    /**
     * Starts empty; only a successful GenerateRandBean response replaces it, and setConf passes it
     * to the password field.
     */
    String cipherKey = "";

    String publicKey_text = "30818702818100B9800F6965ECCDD3621E2DF1974FEDF8B8BFCD5ECF58155DCB279CAA8F8838480B6DFC973752CC678C2A291A799927C08CCD7CB31218DB8B3A5A675C4E83B997F7D0479C3692DD53D52B52C61ECEE4708B1C0F2199001DD298A52BBF5750EDED9F03CA05B19E295D84CFB1798E084458E972A506F6629C4B22509713B9C72F5F020103";
    String signature_text = "D244E8214F4EF70CEB26DBD3AE387B5F6EFCBC3396007476E44A0B3A26705B1285A7716A4C05205E3CD0D3B992B3528026E7DEE7FC1850D2957311A00937248EF48EBA9E42896A3A1ED47BC1901F4F8917D2023C28F888C442EFCE242FB0936B0549B3FC83F2A381FADCC430C8AEE7E50F70A0580B745DBBB75FA099C301B02D";


    /**
     * Passed with signature to setPublicKey in setConf; the null and empty check there decides
     * whether that call is made.
     */
    String publicKey = "308187028181009BF03D2FC10218A09FED2D4CFB5121E840DAF4CC0F75B06D5944C45AA0A90DBBBEE5392415F0C2BD4492C7DEF7F23ABDD31777495CF585B97D0904B355041EE440E72A4927EB71711E699635908F3A76C5456C64E0D24B1AF3E0E7311E12C880EB6EA42E2A5A2AE77A2581EBD7C3618B44E97DF9EB555EE3098AD2EC5A889001020103";
    String signature = "94BBFE900BD1E081C28C5A315C66B661B191570AB985EB9B0280DE0C490756AF242769EB671287B429E5C397FEC0DA2A8ED1287B3DA84BF8548EE15365AAD671CBC5CD148433CAC55CDBB4E7A285C43DC926197BA0E7EEBA18482E5F283337D0F080BBF43B583D00219F2450862517548BF7033927961FDD4ABB2A3C6DA39061";

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_auto_buy;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "开通自动购买");
        edPwd = (PassGuardEdit) findViewById(R.id.ed_pwd);
        // Any open keyboard is stopped before the random value is requested; setConf reconfigures
        // the field when the response arrives.
        hideKeyBoard(edPwd);
        GenerateRandBean();
        // Returns early when the keyboard is already showing, so StartPassGuardKeyBoard is not
        // called a second time.
        if (edPwd != null && edPwd.isKeyBoardShowing()) {
            return;
        }
        try {
            // 呼起密码键盘
            edPwd.StartPassGuardKeyBoard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideKeyBoard(PassGuardEdit tvPsd) {

        tvPsd.StopPassGuardKeyBoard();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; edPwd is not among the bound fields and is looked up
        // in init instead.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_auto_buy)
    public void onViewClicked() {
        // sign() runs only once a cipher key has been applied and the entry passes both checks in checkRule.
        if ("".equals(cipherKey)) {
            GenerateRandBean();
            return;
        }
        boolean checkRule = checkRule(edPwd);
        if (checkRule) {
            sign();


        }
    }

    public void sign() {
        SetTradePwdRequest request = new SetTradePwdRequest();
        try {
            // The field's getOutput1, trimmed and URL-encoded as UTF-8, becomes tradePwd; if
            // encoding threw, the request would go out without it.
            request.setTradePwd(URLEncoder.encode(edPwd.getOutput1().trim(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).sign(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                    // When the toast is shown, a fresh random value is fetched, which also runs
                    // setConf and clears the field for a new entry.
                    GenerateRandBean();
                }

                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> result) {
                super.onSuccess(result);
                LoadDialogUtils.onAfter();
                // Success needs code "0"; any other code shows the server message and keeps this
                // screen open.
                if (result.getCode().equals("0")) {
                    ActivityJumpUtils.jumpToActivity(mContext, MsMoneyIntoActivity.class);
                    finish();

                } else {
                    ToastUtil.toast(MsAutoBuyActivity.this, result.getMessage());
                }
            }
        });
    }

    private void setConf(PassGuardEdit tvPsd) {
        // Clearing first means every reconfiguration, including the one after a failed sign,
        // discards any digits already typed.
        tvPsd.clear();
        tvPsd.setWatchOutside(true);
        tvPsd.setShowPassword(true);
        // Below, a maximum length of 6 and the 6-20 digit match rule together mean only exactly
        // six digits pass checkMatch: "123456" passes and "12345" fails.
        tvPsd.setSymbolKeyboardDisplay(false);
        // 设置为密文输入
        tvPsd.setEncrypt(true);
        // 设置按键动画
        tvPsd.setButtonPress(true);
        // 设置密码长度
        tvPsd.setMaxLength(6);
        // 设置密码输入的字符规则
        tvPsd.setInputRegex("[0-9]");
        // 设置密码的正则校验规则
        tvPsd.setMatchRegex("[0-9]{6,20}");
        //设置密码显示为数字键盘
        tvPsd.useNumberPad(true);
        // 设置CipherKey
        tvPsd.setCipherKey(cipherKey);

        //设置公钥即可开启用签名功能
        if (publicKey != null && !"".equals(publicKey)) {
            // initPassGuardKeyBoard is called after the cipher key and public key have been
            // applied.
            tvPsd.setPublicKey(0, publicKey, signature);
        }

        tvPsd.initPassGuardKeyBoard();
        tvPsd.setFocusable(true);
    }


    /**
     * @desc ：检查密码的输入规则
     */
    private boolean checkRule(PassGuardEdit pgedit) {
        // Both failures clear the field, so the whole password must be typed again; only a true
        // result lets onViewClicked call sign.
        if (pgedit.getOutput3() <= 0) {
            pgedit.clear();
            Toast.makeText(this, "密码不允许为空", Toast.LENGTH_LONG).show();
            return false;
        }

        // checkMatch tests the current entry against the 6-20 digit rule set in setConf.
        if (!pgedit.checkMatch()) {
            pgedit.clear();
            Toast.makeText(this, "密码支持6-20位的数字加英文字母，大小写敏感", Toast.LENGTH_LONG).show();
            return false;

        }

        return true;
    }

    public void GenerateRandBean() {
        BankCardInfoRequest request = new BankCardInfoRequest();

        // Called from init, from a click made before any key has arrived, and after a shown sign
        // failure; each success overwrites cipherKey and rebuilds the field.
        Http.post(Http.createService(WalletApi.class).generateRand(), new DefaultResponseObserver<BaseResponse<GenerateRandBean>>() {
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
            public void onSuccess(BaseResponse<GenerateRandBean> result) {
                super.onSuccess(result);
                LoadDialogUtils.onAfter();
                if (result.getCode().equals("0")) {
                    // The random value is stored before setConf runs, because setConf reads the
                    // cipherKey field directly.
                    cipherKey = result.getData().getRandom();
                    setConf(edPwd);
                } else {
                    ToastUtil.toast(MsAutoBuyActivity.this, result.getMessage());
                }
            }
        });
    }
}

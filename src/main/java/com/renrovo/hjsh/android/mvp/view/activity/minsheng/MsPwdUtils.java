/*
 * Prepares PassGuardEdit password fields for the password screens and checks what the user typed.
 * initPwd and initNewPwd each post a generateRand request. When the response code is "0", the
 * returned random value becomes the field's cipher key, and the journal number and random are
 * copied into the static MsChangePwdActivity.request. initConf then applies the keyboard settings.
 * checkRule does not use this network path; it only looks at a field's current content.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.app.Activity;
import android.widget.Toast;

import cn.cmbc.passguard.PassGuardEdit;

import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.minsheng.GenerateRandBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 密码修改 公用判断方法
 */
public class MsPwdUtils {

    /**
     * Activity used for toasts in the callbacks; initPwd or initNewPwd sets it, so one of them
     * must run before any response arrives.
     */
    private Activity mAcivity;
    /**
     * Holds the random value from the last successful GenerateRandBean response; it stays empty
     * until then.
     */
    String cipherKey = "";

    /**
     * Journal number that pairs with cipherKey, taken from the same response.
     */
    String oldRandNo = "";

    String publicKey_text = "30818702818100B9800F6965ECCDD3621E2DF1974FEDF8B8BFCD5ECF58155DCB279CAA8F8838480B6DFC973752CC678C2A291A799927C08CCD7CB31218DB8B3A5A675C4E83B997F7D0479C3692DD53D52B52C61ECEE4708B1C0F2199001DD298A52BBF5750EDED9F03CA05B19E295D84CFB1798E084458E972A506F6629C4B22509713B9C72F5F020103";
    String signature_text = "D244E8214F4EF70CEB26DBD3AE387B5F6EFCBC3396007476E44A0B3A26705B1285A7716A4C05205E3CD0D3B992B3528026E7DEE7FC1850D2957311A00937248EF48EBA9E42896A3A1ED47BC1901F4F8917D2023C28F888C442EFCE242FB0936B0549B3FC83F2A381FADCC430C8AEE7E50F70A0580B745DBBB75FA099C301B02D";

    /**
     * Passed together with signature to setPublicKey in initConf; that call is skipped only when
     * this string is null or empty.
     */
    String publicKey = "308187028181009BF03D2FC10218A09FED2D4CFB5121E840DAF4CC0F75B06D5944C45AA0A90DBBBEE5392415F0C2BD4492C7DEF7F23ABDD31777495CF585B97D0904B355041EE440E72A4927EB71711E699635908F3A76C5456C64E0D24B1AF3E0E7311E12C880EB6EA42E2A5A2AE77A2581EBD7C3618B44E97DF9EB555EE3098AD2EC5A889001020103";
    String signature = "94BBFE900BD1E081C28C5A315C66B661B191570AB985EB9B0280DE0C490756AF242769EB671287B429E5C397FEC0DA2A8ED1287B3DA84BF8548EE15365AAD671CBC5CD148433CAC55CDBB4E7A285C43DC926197BA0E7EEBA18482E5F283337D0F080BBF43B583D00219F2450862517548BF7033927961FDD4ABB2A3C6DA39061";

    public MsPwdUtils() {
    }

    /**
     * Configuration happens asynchronously, so the field is not ready when this method returns.
     */
    public void initPwd(Activity context, PassGuardEdit v) {
        mAcivity = context;
        GenerateRandBean(v);
    }


    private int type = 0;

    /**
     * 初始化
     */
    public void initNewPwd(Activity context, PassGuardEdit v, PassGuardEdit c) {
        mAcivity = context;
        type = 1;
        // The loading dialog is shown before the request, and both the failure and success
        // callbacks close it with onAfter.
        LoadDialogUtils.initDialog(mAcivity);
        Http.post(Http.createService(WalletApi.class).generateRand(), new DefaultResponseObserver<BaseResponse<GenerateRandBean>>() {
            @Override
            public String onFailure(String fail, String s) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + s);
                // The failure toast appears only when ClickUtils.isFastClick() returns true; the
                // log entry is written either way.
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mAcivity, s);
                }
                return super.onFailure(fail, s);
            }

            @Override
            public void onSuccess(BaseResponse<GenerateRandBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                if (data.getCode().equals("0")) {
                    // request is used here with no null check, so it must exist before this
                    // response arrives.
                    MsChangePwdActivity.request.setNewRandNo(data.getData().getRandJnlNo());
                    MsChangePwdActivity.request.setNewRandom(data.getData().getRandom());
                    // Both fields get the same random as their cipher key, which matches the
                    // single newRandom and newRandNo stored for them.
                    setChangeConf(v, data.getData().getRandom());
                    setChangeConf(c, data.getData().getRandom());
                } else {
                    ToastUtil.toast(mAcivity, data.getMessage());
                }
            }
        });
    }

    /**
     * 获取随机数
     */
    public void GenerateRandBean(PassGuardEdit ed_newpwd) {
        Http.post(Http.createService(WalletApi.class).generateRand(), new DefaultResponseObserver<BaseResponse<GenerateRandBean>>() {

            @Override
            public String onFailure(String fail, String s) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + s);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mAcivity, s);
                }
                return super.onFailure(fail, s);
            }

            @Override
            public void onSuccess(BaseResponse<GenerateRandBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();

                // Only a string code of "0" counts as success; any other code shows the server
                // message and leaves the field unconfigured.
                if (data.getCode().equals("0")) {
                    cipherKey = data.getData().getRandom();
                    oldRandNo = data.getData().getRandJnlNo();
                    // The values are copied into request only when it exists, so this path also
                    // works before MsChangePwdActivity sets request.
                    if (MsChangePwdActivity.request != null) {
                        MsChangePwdActivity.request.setOldRandom(cipherKey);
                        MsChangePwdActivity.request.setOldRandNo(oldRandNo);
                    }
                    setConf(ed_newpwd);
                } else {
                    ToastUtil.toast(mAcivity, data.getMessage());
                }
            }

        });
    }

    /**
     * 设置加密键盘的配置
     *
     * @param ed_newpwd 加密实列
     */
    private void setConf(PassGuardEdit ed_newpwd) {
        // Uses the cipherKey field, which the success callback sets just before calling this
        // method.
        ed_newpwd.setCipherKey(cipherKey);
        initConf(ed_newpwd);
    }

    /**
     * 设置加密键盘的配置
     */
    private void initConf(PassGuardEdit mEditText) {//初始化设置
        mEditText.setWatchOutside(true);
        mEditText.setShowPassword(true);
        mEditText.setSymbolKeyboardDisplay(false);
        mEditText.setEncrypt(true);
        mEditText.setButtonPress(true);//按下键盘是否有气泡效果
        // Together with the six-to-twenty-digit match pattern below, this cap means that if the
        // pattern is checked against the whole text, only exactly six digits can pass; for
        // example, 123456 passes and 12345 does not.
        mEditText.setMaxLength(6);//最大输入

        mEditText.setInputRegex("[0-9]");//限制输入  此处是限制只能输入数字
        mEditText.setMatchRegex("[0-9]{6,20}");//限制校验  正则表达式和Pattern里写法是一致的

        mEditText.useNumberPad(true);//仅使用数字键盘

        if (publicKey != null && !"".equals(publicKey)) {
            mEditText.setPublicKey(0, publicKey, signature);
        }

        // Called last, after the cipher key, limits, regexes and public key have all been set on
        // the field.
        mEditText.initPassGuardKeyBoard();

        mEditText.setFocusable(true);

    }

    /**
     * 设置加密键盘的配置
     *
     * @param ed_newpwd 加密实列
     */
    private void setChangeConf(PassGuardEdit ed_newpwd, String random) {
        // Same as setConf, but uses the given random, so the cipherKey and oldRandNo fields from
        // the old-password request are left untouched.
        ed_newpwd.setCipherKey(random);
        initConf(ed_newpwd);

    }

    public void setRequest() {
    }

    /**
     * 密码校验
     */
    public boolean checkRule(Activity mActivity, PassGuardEdit mEditText) {

        //密码为空判断
        if (mEditText.getOutput3() <= 0) {
            // A getOutput3() value of zero or less counts as no input: the field is cleared, a
            // long toast is shown and the method returns false.
            mEditText.clear();
            Toast.makeText(mActivity, "密码不允许为空", Toast.LENGTH_LONG).show();
            return false;
        }
        //密码匹配规则
        if (!mEditText.checkMatch()) {
            //擦除已输入的内容
            mEditText.clear();
            // The input has already been erased. The method returns true only when the field is
            // non-empty and checkMatch passes.
            Toast.makeText(mActivity, "密码支持6-20位的数字加英文字母，大小写敏感", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}

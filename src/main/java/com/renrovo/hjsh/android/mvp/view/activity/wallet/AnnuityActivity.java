/*
 * Shows the pension-account opening screen: the holder's name, masked ID number and phone, an
 * agreement tick box and an open-account button. init reads the "jumpId" extra to choose the
 * starting button and tick state. onResume calls AnnuityCurrent on every resume, and its response
 * fills or hides the info fields. Tapping ll_read flips isRead. The button calls accountOpen only
 * while isRead is true. A successful open shows the server message and finishes the activity.
 */
package com.renrovo.hjsh.android.mvp.view.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.wallet.AnnuityCurrentBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.CertificationActivity;
import com.renrovo.hjsh.android.mvp.view.activity.ReplaceMobileActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class AnnuityActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_jump_sm)
    TextView tvJumpSm;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_jump_phone)
    TextView tvJumpPhone;
    @BindView(R.id.tv_auto_buy)
    TextView tvAutoBuy;
    @BindView(R.id.tv_jumo_h5)
    TextView tv_jumo_h5;
    @BindView(R.id.iv_set)
    ImageView iv_set;
    @BindView(R.id.ll_read)
    LinearLayout ll_read;

    /**
     * Whether the agreement box is ticked. Each tap on ll_read flips it and swaps the tick icon to
     * match, and the open-account button sends its request only while it is true.
     */
    private boolean isRead = false;
    /**
     * Only consulted by the switch in init.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.a_annuity;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        initTitle();
        // The extra must be present, since a switch on a null String throws NullPointerException.
        // Values other than "0" and "1" match no case and leave the layout's defaults.
        type = getIntent().getStringExtra("jumpId");
        switch (type) {
            case "0":  //开通账户
                isRead = false;
                tvAutoBuy.setText("开通账户");
                iv_set.setBackgroundResource(R.mipmap.icon_3_ylj_yuan);
                break;
            case "1":  //审核并开户中
                // While an application is pending the box starts ticked and the button is
                // disabled, so a disabled view delivers no click and accountOpen cannot be reached
                // from here.
                isRead = true;
                tvAutoBuy.setText("审核并开户中");
                tvAutoBuy.setEnabled(false);
                tvAutoBuy.setBackgroundResource(R.drawable.ll_ffb9d5d0_4);
                iv_set.setBackgroundResource(R.mipmap.icon_v3_ylj_xz_yuan);
                break;
        }
    }

    public void initTitle() {
        // Stores the bar in the inherited titleBarRL field; the close icon just finishes the
        // activity.
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("养老金开户")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Queried on every resume, not only at start. Coming back from the certification or
        // phone-change screen therefore reloads the name, ID and phone.
        AnnuityCurrent();
    }

    @OnClick({R.id.tv_jump_sm, R.id.tv_jump_phone, R.id.ll_read, R.id.tv_jumo_h5, R.id.tv_auto_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jump_sm://去实名
                ActivityJumpUtils.jumpToActivity(mContext, CertificationActivity.class);
                break;
            case R.id.tv_jump_phone://去换手机号
                ActivityJumpUtils.jumpToActivity(AnnuityActivity.this, ReplaceMobileActivity.class);
                break;
            case R.id.ll_read://勾选
                if (isRead) {
                    isRead = false;
                    iv_set.setBackgroundResource(R.mipmap.icon_3_ylj_yuan);
                } else {
                    isRead = true;
                    iv_set.setBackgroundResource(R.mipmap.icon_v3_ylj_xz_yuan);
                }
                break;
            case R.id.tv_jumo_h5://查看协议
                // The agreement page opens only when ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick())
                    ActivityJumpUtils.jumpX5Webview(mContext, "https://h5.app.example/agreement-yanglao");//养老规则地址
                break;
            case R.id.tv_auto_buy://开通账户
                // Without the tick only a reminder toast appears and no request is sent.
                if (isRead) {
                    accountOpen();//开户
                } else {
                    ToastUtil.toast(mContext, "请您阅读《示例平台养老保障产品服务协议》并且同意");
                }
                break;
        }

    }

    /**
     * 养老账户信息查询
     */
    public void AnnuityCurrent() {
        // Each callback below closes this dialog with LoadDialogUtils.onAfter.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).accountCurrent(),
                new DefaultResponseObserver<BaseResponse<AnnuityCurrentBean>>() {
                    @Override
                    public String onFailure(String code, String toastMessage) {
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + toastMessage);
                        // The error toast appears only when ClickUtils.isFastClick returns true.
                        // The failure is passed on to DefaultResponseObserver either way.
                        if (ClickUtils.isFastClick())
                            ToastUtil.toast(mContext, toastMessage);
                        return super.onFailure(code, toastMessage);
                    }

                    @Override
                    public void onSuccess(BaseResponse<AnnuityCurrentBean> baseResponse) {
                        super.onSuccess(baseResponse);
                        LoadDialogUtils.onAfter();
                        // The response must carry data. For an opened account the real-name link
                        // is always hidden, and the phone and "change phone" label are written
                        // without an emptiness check.
                        if (baseResponse.getData().isOpen()) {//已开通
                            tvJumpSm.setVisibility(View.GONE);
                            tvName.setVisibility(View.VISIBLE);
                            tvName.setText(baseResponse.getData().getName());//姓名
                            // The ID must have at least 3 characters or substring throws. The
                            // first 3 and last 2 are kept: "ABCDEFGHIJKLMNOPQR" becomes
                            // "ABC**********QR" (3 + 10 stars + 2 = 15 chars).
                            if (!StringUtils.isNull(baseResponse.getData().getIdCardNo()))//身份证
                                tvIdcard.setText(baseResponse.getData().getIdCardNo().substring(0, 3) + "**********" + baseResponse.getData().getIdCardNo().substring(baseResponse.getData().getIdCardNo().length() - 2));
                            tvPhone.setText(baseResponse.getData().getPhoneNo());
                            tvJumpPhone.setText("修改手机号");
                        } else {
                            // For an unopened account each field is filled only when non-empty, so
                            // missing values keep their placeholders. The real-name link
                            // disappears only once an ID number is present, not because a name
                            // alone was returned.
                            if (!StringUtils.isNull(baseResponse.getData().getName())) {//姓名
                                tvName.setVisibility(View.VISIBLE);
                                tvName.setText(baseResponse.getData().getName());
                            }
                            if (!StringUtils.isNull(baseResponse.getData().getIdCardNo())) {
                                // Same first-3 and last-2 masking as above, with the same
                                // three-character minimum.
                                tvIdcard.setText(baseResponse.getData().getIdCardNo().substring(0, 3) + "**********" + baseResponse.getData().getIdCardNo().substring(baseResponse.getData().getIdCardNo().length() - 2));
                                tvName.setVisibility(View.VISIBLE);
                                tvJumpSm.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isNull(baseResponse.getData().getPhoneNo())) {
                                tvPhone.setText(baseResponse.getData().getPhoneNo());
                                tvJumpPhone.setText("修改手机号");
                            }
                        }
                    }
                });
    }

    /**
     * 养老账户开户
     */
    public void accountOpen() {
        // Sends no request body. On success it shows the server message and finishes the screen.
        // On failure the screen stays open, so the user can tap again.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).accountOpen(),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public String onFailure(String code, String toastMessage) {
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + toastMessage);
                        if (ClickUtils.isFastClick())
                            ToastUtil.toast(mContext, toastMessage);
                        return super.onFailure(code, toastMessage);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> baseResponse) {
                        super.onSuccess(baseResponse);
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, baseResponse.getMessage());
                        finish();
                    }
                });
    }
}

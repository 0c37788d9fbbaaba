/*
 * Runs the transfer-out-to-card screen. On init it shows the account pair as the funds-in screen
 * does. A tap on tv_auto_buy that passes MsPwdUtils.checkRule asks bankRouterQry for a route for
 * the typed amount. The route is kept in bankRout: a payPath of "1" or "2" opens a popup where the
 * user picks area, bank and branch through three picker activities, and onActivityResult writes
 * each pick back into bankRout; any other payPath goes straight to rollOut. rollOut sends the
 * amount, the URL-encoded password and the route fields, then finishes on any success response.
 * cityCode, bankCode and bankRout are shared across these steps and gate the popup's branch and
 * confirm buttons.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cmbc.passguard.PassGuardEdit;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.minsheng.AreaBeanItem;
import com.renrovo.hjsh.android.model.bean.minsheng.BankListBean;
import com.renrovo.hjsh.android.model.bean.minsheng.BankRouterQryBean;
import com.renrovo.hjsh.android.model.bean.minsheng.DeptListBean;
import com.renrovo.hjsh.android.model.bean.minsheng.IntoMoneyBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.minsheng.RollOutRequest;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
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

public class MsMoneyTransferActivity extends BaseActivity {
    @BindView(R.id.tv_out_account_name)
    TextView tvOutAccountName;
    @BindView(R.id.tv_in_account_name)
    TextView tvInAccountName;
    @BindView(R.id.tv_in_account_no)
    TextView tvInAccountNo;
    @BindView(R.id.tv_out_account_no)
    TextView tvOutAccountNo;
    @BindView(R.id.ed_out_money)
    EditText edOutMoney;
    @BindView(R.id.tv_auto_buy)
    TextView tvAutoBuy;
    /**
     * These popup views are assigned only in showBankPopWindow, and onActivityResult writes picker
     * results into them.
     */
    TextView tv_bank_area;
    TextView tv_bank_name;
    TextView tv_bank_branch;
    TextView tv_success;
    TextView tv_cancel;

    private PopupWindow mPopWindow;
    /**
     * cityCode and bankCode hold the area and bank picked in the popup and are checked before a
     * branch can be chosen or the transfer confirmed; cancel resets both to null.
     */
    String cityCode;
    String bankCode;

    PassGuardEdit edPwd;
    /**
     * Holds the route returned by bankRouterQry; the popup's picks edit it in place and rollOut
     * sends its fields.
     */
    BankRouterQryBean bankRout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_money_transfer;
    }

    @Override
    protected void init() {
        initTitle();
        edPwd = findViewById(R.id.ed_pwd);
        MsPwdUtils msPwdUtils = new MsPwdUtils();
        msPwdUtils.initPwd(this, edPwd);
        account();
    }

    @Override
    protected void setListener() {

    }

    public void initTitle() {
        // Sets the inherited titleBarRL field, which showBankPopWindow later uses both to size the
        // popup and as its anchor.
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("转出到卡")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();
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
                        // Unlike the funds-in screen, an account failure here also re-runs initPwd
                        // on the password field; the toast and the re-init happen only when
                        // ClickUtils.isFastClick() returns true.
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, msg);
                            MsPwdUtils msPwdUtils = new MsPwdUtils();
                            msPwdUtils.initPwd(MsMoneyTransferActivity.this, edPwd);
                        }
                        return super.onFailure(msgCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<IntoMoneyBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        if (response.getCode().equals("0")) {
                            try {
                                tvInAccountName.setText(response.getData().getInAccountName());
                                tvInAccountNo.setText(response.getData().getInAccountNo());
                                tvOutAccountName.setText(response.getData().getOutAccountName());
                                tvOutAccountNo.setText(response.getData().getOutAccountNo());
                            } catch (Exception e) {

                            }
                        } else {
                            ToastUtil.toast(MsMoneyTransferActivity.this, response.getMessage());
                        }
                    }
                });
    }

    public void bankRouterQry() {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class)
                        .bankRouterQry(edOutMoney.getText().toString())
                , new DefaultResponseObserver<BaseResponse<BankRouterQryBean>>() {
                    @Override
                    public String onFailure(String msgCode, String msg) {
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + msg);
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, msg);
                            MsPwdUtils msPwdUtils = new MsPwdUtils();
                            msPwdUtils.initPwd(MsMoneyTransferActivity.this, edPwd);
                        }
                        return super.onFailure(msgCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BankRouterQryBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // bankRout is assigned before the code check, so even a response with a
                        // non-"0" code replaces the previous route.
                        bankRout = response.getData();
                        if (response.getCode().equals("0")) {
                            //手动填写
                            if (response.getData().getPayPath().equals("2") || response.getData().getPayPath().equals("1")) {
                                showBankPopWindow();
                            } else {
                                //自动填写
                                rollOut(response.getData());
                            }

                        } else {
                            ToastUtil.toast(MsMoneyTransferActivity.this, response.getMessage());
                        }
                    }
                });
    }

    public void rollOut(BankRouterQryBean bean) {
        RollOutRequest info = new RollOutRequest();
        // Every route field is copied from bean, so on the popup path the request carries the
        // user's area, bank and branch picks together with the server's payPath.
        info.setAmount(edOutMoney.getText().toString());
        try {
            // Uses the same UTF-8 URL encoding of the PassGuardEdit output as the funds-in screen,
            // so a space is sent as "+".
            info.setTradePwd(URLEncoder.encode(edPwd.getOutput1().toString().trim(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        info.setBankCode(bean.getBankCode());
        info.setCityCode(bean.getCityCode());
        info.setPayeeClearBankId(bean.getPayeeClearBankId());
        info.setPayeeClearBankName(bean.getPayeeClearBankName());
        info.setProvinceCode(bean.getProvinceCode());
        info.setPayPath(bean.getPayPath());
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class)
                        .rollOut(RequestJsonBody.getInstance().getRequest(info))
                , new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public String onFailure(String msgCode, String msg) {
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + msg);
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, msg);
                            MsPwdUtils msPwdUtils = new MsPwdUtils();
                            msPwdUtils.initPwd(MsMoneyTransferActivity.this, edPwd);
                            // msgCode "-1" closes the screen, but only inside the isFastClick
                            // branch; other failure codes keep the screen open with the password
                            // field re-initialised.
                            if (msgCode.equals("-1")) {
                                finish();
                            }
                        }
                        return super.onFailure(msgCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // Success here toasts and finishes without looking at response.getCode(),
                        // unlike the funds-in screen.
                        ToastUtil.toast(MsMoneyTransferActivity.this, response.getMessage());
                        finish();

                    }
                });
    }

    @OnClick(R.id.tv_auto_buy)
    public void onViewClicked() {
        //支付密码
        MsPwdUtils msPwdUtils = new MsPwdUtils();
        // Only the password rule gates the route query; the amount is passed to bankRouterQry as
        // typed.
        boolean checkResult = msPwdUtils.checkRule(this, edPwd);
        if (checkResult) {
            bankRouterQry();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode, so a result is recognised by the code the
        // picker returns: 1001 for area, 1002 for bank, 1003 for branch. Any other code, such as
        // RESULT_CANCELED (0), changes nothing.
        switch (resultCode) {
            //地区
            case 1001:
                // Changing the area clears the stored branch id and name and the branch label, so
                // tv_success refuses to confirm until a branch is picked again for the new area.
                AreaBeanItem areaBean = (AreaBeanItem) data.getSerializableExtra("area");
                tv_bank_area.setText(areaBean.getProvinceName() + "/" + areaBean.getCityName());
                cityCode = areaBean.getCityCode();
                bankRout.setCityCode(areaBean.getCityCode());
                bankRout.setProvinceCode(areaBean.getProvinceCode());
                bankRout.setPayeeClearBankId(null);
                bankRout.setPayeeClearBankName(null);
                tv_bank_branch.setText("");
                break;
            //银行
            case 1002:
                BankListBean bankListBean = (BankListBean) data.getSerializableExtra("name");
                tv_bank_name.setText(bankListBean.getBankName());
                // A new bank also clears the branch, because the branch picker is opened with
                // bankCode and cityCode together.
                bankCode = bankListBean.getBankCode();
                bankRout.setBankCode(bankListBean.getBankCode());
                bankRout.setPayeeClearBankId(null);
                bankRout.setPayeeClearBankName(null);
                tv_bank_branch.setText("");
                break;
            //支行
            case 1003:
                DeptListBean dept = (DeptListBean) data.getSerializableExtra("branck");
                tv_bank_branch.setText(dept.getDeptName());
                // The branch's getDrecCode() becomes payeeClearBankId, the value that tv_success
                // requires before it confirms.
                bankRout.setPayeeClearBankId(dept.getDrecCode());
                bankRout.setPayeeClearBankName(dept.getDeptName());
                break;

        }
    }

    public void showBankPopWindow() {
        // The popup views are inflated anew on each call and stored in the fields, while cityCode
        // and bankCode keep any earlier picks unless cancel cleared them.
        View contentView = LayoutInflater.from(this).inflate(R.layout.a_ms_bank_pop, null);
        tv_bank_area = (TextView) contentView.findViewById(R.id.tv_bank_area);
        tv_bank_name = (TextView) contentView.findViewById(R.id.tv_bank_name);
        tv_bank_branch = (TextView) contentView.findViewById(R.id.tv_bank_branch);
        tv_success = (TextView) contentView.findViewById(R.id.tv_success);
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_info = (TextView) contentView.findViewById(R.id.tv_1);
        tv_info.setText("需要补充信息如下");
        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // From API 24 (N) onward, the height is the screen height minus the title bar's bottom
        // edge, so the popup fills the space below the bar; for example, a 1920-pixel screen with
        // the bar ending at 210 gives 1710. Older versions use MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            titleBarRL.getGlobalVisibleRect(rect);
            int h = titleBarRL.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            mPopWindow.setHeight(h);
        } else {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        tv_bank_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityJumpUtils.jumpToResultActivity(MsMoneyTransferActivity.this, MsSelectAreaActivity.class, 1001);
            }
        });
        tv_bank_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityJumpUtils.jumpToResultActivity(MsMoneyTransferActivity.this, SelectBankActivity.class, 1002);
            }
        });
        tv_bank_branch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch picker is opened with both codes and request code 1003, so the area
                // and the bank must be chosen first.
                if (StringUtils.isNull(cityCode)) {
                    ToastUtil.toast(mContext, "请选择银行所在区域");
                    return;
                }
                if (StringUtils.isNull(bankCode)) {
                    ToastUtil.toast(mContext, "请选择银行名称");
                    return;
                }
                ActivityJumpUtils.jumpToResultActivity(MsMoneyTransferActivity.this, SelectBankBranchActvity.class, bankCode, cityCode, 1003);
            }
        });
        tv_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm checks area, bank and branch in that order and toasts the first one
                // missing; only when all three are set is the popup closed and bankRout sent.
                if (StringUtils.isNull(cityCode)) {
                    ToastUtil.toast(mContext, "请选择银行所在区域");
                    return;
                }
                if (StringUtils.isNull(bankCode)) {
                    ToastUtil.toast(mContext, "请选择银行名称");
                    return;
                }
                if (StringUtils.isNull(bankRout.getPayeeClearBankId())) {
                    ToastUtil.toast(mContext, "请选择分行");
                    return;
                }

                mPopWindow.dismiss();
                rollOut(bankRout);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel discards the edited route by replacing it with an empty bean and clears
                // the picked codes.
                bankRout = new BankRouterQryBean();
                cityCode = null;
                bankCode = null;
                mPopWindow.dismiss();
            }
        });

        // A focusable popup takes touch and key input, so the back key dismisses it; it is shown
        // just below the title bar.
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(titleBarRL);
    }
}

/*
 * Runs the redeem screen for a wallet product. On start it loads the held amount and the payout
 * account. The action button checks the amount and password, then asks the server for a payout
 * route for that amount. If the route's pay path is "1" or "2", a popup asks the user to pick
 * area, bank and branch through three result activities; otherwise the redeem is sent straight
 * away. The shared bankRout object carries the route through those picks into redeem, while
 * cityCode and bankCode mirror the picks and gate the branch picker and the confirm button.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.content.Intent;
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
import com.renrovo.hjsh.android.model.bean.minsheng.RedeemInfoBean;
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

public class MsRedeemAcvitity extends BaseActivity {

    @BindView(R.id.tv_own)
    TextView tvOwn;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.tv_read_conditions)
    TextView tvReadConditions;

    TextView tv_bank_area;
    TextView tv_bank_name;
    TextView tv_bank_branch;
    TextView tv_success;
    TextView tv_cancel;
    /**
     * Set by the area picker and cleared by cancel; the branch picker and the confirm button
     * refuse to proceed while it is null.
     */
    String  cityCode;//地区code
    /**
     * Set by the bank picker and cleared by cancel; passed with cityCode to the branch picker.
     */
    String  bankCode;//银行code
    PassGuardEdit edPwd;

    /**
     * Holds the route returned by bankRouterQry, then collects the popup picks before redeem reads
     * it; cancel replaces it with an empty bean.
     */
    BankRouterQryBean bankRout;
    private PopupWindow mPopWindow; //支行选择

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_redeem;
    }

    @BindView(R.id.tv_auto_buy)
    TextView tvAutoBuy;

    @Override
    protected void init() {
        initTitle("赎回");
        // The password field is looked up by hand and prepared by MsPwdUtils before checkRule
        // reads it on submit.
        edPwd = (PassGuardEdit) findViewById(R.id.ed_pwd);
        new MsPwdUtils().initPwd(this, edPwd);

        // Fills the held amount and account rows from the server once the screen is set up.
        redeemInfo();
    }


    public void initTitle(String text) {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL).setTitleText(text).setLeftImage(R.mipmap.icon_left_close).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);   //绑定ButterKnife
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode, so each picker must return 1001, 1002 or
        // 1003 as its result code for its pick to be applied.
        switch (resultCode) {
            case 1001:
                AreaBeanItem beanItem = (AreaBeanItem) data.getSerializableExtra("area");
                tv_bank_area.setText(beanItem.getProvinceName() + "/" + beanItem.getCityName());
                cityCode = beanItem.getCityCode();
                // Area and bank picks are written both to the mirror fields and to bankRout,
                // because redeem builds its request only from bankRout.
                bankRout.setCityCode(beanItem.getCityCode());
                bankRout.setProvinceCode(beanItem.getProvinceCode());
                // A branch belongs to one area and bank, so changing the area drops any chosen
                // branch and blanks its label; the bank case below does the same.
                bankRout.setPayeeClearBankId(null);
                bankRout.setPayeeClearBankName(null);
                tv_bank_branch.setText("");
                break;
            case 1002:
                BankListBean bean = (BankListBean) data.getSerializableExtra("name");
                tv_bank_name.setText(bean.getBankName());
                bankCode = bean.getBankCode();
                bankRout.setBankCode(bean.getBankCode());
                bankRout.setPayeeClearBankId(null);
                bankRout.setPayeeClearBankName(null);
                tv_bank_branch.setText("");
                break;
            case 1003:
                DeptListBean listBean = (DeptListBean) data.getSerializableExtra("branck");
                tv_bank_branch.setText(listBean.getDeptName());
                // Only the branch pick sets the clearing bank id that the confirm button requires.
                bankRout.setPayeeClearBankId(listBean.getDrecCode());
                bankRout.setPayeeClearBankName(listBean.getDeptName());
                break;
        }
    }

    /**
     * 赎回信息
     */
    public void redeemInfo() {
        // The loading dialog opened here is closed by onAfter in both the success and failure
        // callbacks.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).redeemInfo(), new DefaultResponseObserver<BaseResponse<RedeemInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<RedeemInfoBean> result) {
                super.onSuccess(result);
                tvOwn.setText(result.getData().getProdTotalOtaAmount());
                tvBankName.setText(result.getData().getOutAccountName());
                tvBankNum.setText(result.getData().getOutAccountNo());
                LoadDialogUtils.onAfter();
            }

            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                // The error toast is shown only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(code, msg);
            }
        });
    }


    /**
     * Builds a new popup on each call and rebinds the tv_bank_* fields to its views, so
     * onActivityResult always writes into the popup shown last.
     */
    public void showBankPopWindow() {
        // 设置PopupWindow的View
        View contentView = LayoutInflater.from(this).inflate(R.layout.a_ms_bank_pop, null);
        tv_bank_area = contentView.findViewById(R.id.tv_bank_area);
        tv_bank_name = contentView.findViewById(R.id.tv_bank_name);
        tv_bank_branch = contentView.findViewById(R.id.tv_bank_branch);
        tv_success = contentView.findViewById(R.id.tv_success);
        tv_cancel = contentView.findViewById(R.id.tv_cancel);

        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        tv_bank_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.jumpToResultActivity(MsRedeemAcvitity.this, MsSelectAreaActivity.class, 1001);
            }
        });
        tv_bank_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.jumpToResultActivity(MsRedeemAcvitity.this, SelectBankActivity.class, 1002);
            }
        });
        tv_bank_branch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch list depends on both the area and the bank, so both must be chosen
                // before the branch picker opens.
                if (StringUtils.isNull(cityCode)) {
                    ToastUtil.toast(mContext, "请选择银行所在区域");
                } else if (StringUtils.isNull(bankCode)) {
                    ToastUtil.toast(mContext, "请选择银行名称");
                } else {
                    ActivityJumpUtils.jumpToResultActivity(MsRedeemAcvitity.this, SelectBankBranchActvity.class, bankCode, cityCode, 1003);
                }
            }
        });
        tv_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redeem goes ahead only when area, bank and branch id are all set; bankRout then
                // carries the route's pay path together with the picks.
                if (StringUtils.isNull(cityCode)) {
                    ToastUtil.toast(mContext, "请选择银行所在区域");
                } else if (StringUtils.isNull(bankCode)) {
                    ToastUtil.toast(mContext, "请选择银行名称");
                } else if (StringUtils.isNull(bankRout.getPayeeClearBankId())) {
                    ToastUtil.toast(mContext, "请选择分行");
                } else {
                    mPopWindow.dismiss();
                    redeem(bankRout);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel discards every pick and the queried route; a new button press runs the
                // route query again.
                bankRout = new BankRouterQryBean();
                cityCode = null;
                bankCode = null;
                mPopWindow.dismiss();
            }
        });

        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(titleBarRL);
    }

    /**
     * 赎回路由查询
     */
    public void bankRouterQry() {
        LoadDialogUtils.initDialog(this);
        // The amount is sent as typed, so the route depends on the amount entered.
        Http.post(Http.createService(WalletApi.class).bankRouterQry(edMoney.getText().toString()), new DefaultResponseObserver<BaseResponse<BankRouterQryBean>>() {
            @Override
            public void onSuccess(BaseResponse<BankRouterQryBean> result) {
                super.onSuccess(result);
                LoadDialogUtils.onAfter();
                // bankRout is replaced before the result code is checked, so a non-"0" reply also
                // overwrites it.
                bankRout = result.getData();
                if (result.getCode().equals("0")) {
                    // Pay paths "1" and "2" need the user to pick a payee bank; any other path
                    // redeems at once with the route as returned.
                    if (result.getData().getPayPath().equals("2") || result.getData().getPayPath().equals("1")) {
                        showBankPopWindow();
                    } else {
                        MsPwdUtils pwdUtils = new MsPwdUtils();
                        // The password is checked again because time may have passed since the
                        // button press.
                        if (pwdUtils.checkRule(MsRedeemAcvitity.this, edPwd)) {
                            redeem(result.getData());
                        }
                    }
                } else {
                    ToastUtil.toast(MsRedeemAcvitity.this, result.getMessage());
                }
            }

            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(code, msg);
            }
        });
    }


    /**
     * 赎回
     */
    public void redeem(BankRouterQryBean result) {
        RollOutRequest request = new RollOutRequest();
        // The amount is sent untrimmed, although onViewClicked only checks that its trimmed form
        // is not empty.
        request.setAmount(edMoney.getText().toString());
        try {
            // The password field's output is trimmed and URL-encoded as UTF-8; if encoding throws,
            // the trade password stays unset.
            request.setTradePwd(URLEncoder.encode(edPwd.getOutput1().trim(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.setBankCode(result.getBankCode());
        request.setCityCode(result.getCityCode());
        request.setPayeeClearBankId(result.getPayeeClearBankId());
        request.setPayeeClearBankName(result.getPayeeClearBankName());
        request.setProvinceCode(result.getProvinceCode());
        request.setPayPath(result.getPayPath());

        LoadDialogUtils.initDialog(this);
        // The request object is serialised to a JSON body by RequestJsonBody before posting.
        Http.post(Http.createService(WalletApi.class).redeem(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public void onSuccess(BaseResponse<NoResponsBean> result) {
                super.onSuccess(result);
                LoadDialogUtils.onAfter();
                ToastUtil.toast(MsRedeemAcvitity.this, result.getMessage());
                // A successful redeem shows the server message and closes the screen.
                MsRedeemAcvitity.this.finish();
            }

            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                // After a failure the password field is set up again, so the user has to re-enter
                // it for the next try.
                new MsPwdUtils().initPwd(MsRedeemAcvitity.this, edPwd);
                return super.onFailure(code, msg);
            }
        });

    }

    /**
     * Entry point for the whole flow; the binding class attaches it with a debouncing listener.
     */
    @OnClick(R.id.tv_auto_buy)
    public void onViewClicked() {
        // An empty or blank amount stops here, before any password check or network call.
        if (StringUtils.isNull(edMoney.getText().toString().trim())) {
            ToastUtil.toast(mContext, "请输入赎回金额");
            return;
        }
        MsPwdUtils pwdUtils = new MsPwdUtils();
        if (pwdUtils.checkRule(MsRedeemAcvitity.this, edPwd)) {
            bankRouterQry();
        }
    }
}

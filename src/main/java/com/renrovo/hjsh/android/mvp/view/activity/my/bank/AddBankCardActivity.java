/*
 * Lets the user bind one more bank card: it shows the holder's name and ID number from the
 * IdCardIsBean passed as the intent extra "data", reads a typed card number and posts it to the
 * bind endpoint. init looks up the views and fills the labels, setListener hooks the bind button
 * to a blank-input check, and bindBankCard sends the request. tv_band and ed_card_num are assigned
 * only in init, so setListener and bindBankCard rely on init having run first. On success a
 * one-button dialog closes the screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.bank;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.BindBankCardBean;
import com.renrovo.hjsh.android.model.bean.my.IdCardIsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.ValidateBankCardRequest;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class AddBankCardActivity extends BaseActivity {
    private TextView tv_band;
    private EditText ed_card_num;

    @Override
    protected int getLayoutId() {
        return R.layout.a_add_bank_card;
    }

    @Override
    protected void init() {
        initTitle();
        TextView tv_user_name = findViewById(R.id.tv_user_name);
        TextView tv_user_card_num = findViewById(R.id.tv_user_card_num);
        tv_band = findViewById(R.id.tv_band);
        ed_card_num = findViewById(R.id.ed_card_num);

        // The extra may be missing. When the bean is null, or a field is null or empty, that label
        // keeps whatever text the layout gives it.
        IdCardIsBean idCardIsBean = (IdCardIsBean) getIntent().getSerializableExtra("data");
        if (idCardIsBean != null) {
            if (!StringUtils.isNull(idCardIsBean.getName())) {
                tv_user_name.setText(idCardIsBean.getName());
            }
            if (!StringUtils.isNull(idCardIsBean.getIdCard())) {
                tv_user_card_num.setText(idCardIsBean.getIdCard());
            }
        }
    }

    @Override
    protected void setListener() {
        tv_band.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed before the check, so a number made only of spaces counts as
                // empty: the user gets a toast and no request is sent.
                if (StringUtils.isNull(ed_card_num.getText().toString().trim())) {
                    ToastUtil.toast(mContext, "请输入银行卡号");
                } else {
                    bindBankCard();
                }
            }
        });

    }

    /**
     * 绑定银行卡
     */
    public void bindBankCard() {
        LoadDialogUtils.initDialog(AddBankCardActivity.this);
        ValidateBankCardRequest cardRequest = new ValidateBankCardRequest();
        // Only surrounding whitespace is removed. No format or length check is done here, so the
        // server decides whether the number is valid.
        cardRequest.setCardNo(ed_card_num.getText().toString().trim());
        LoadDialogUtils.initDialog(AddBankCardActivity.this);
        // RequestJsonBody turns the request object into the POST body. The BindBankCardBean in the
        // success response is never read; only the fact that the call succeeded is used.
        Http.post(Http.createService(API.class).bindBankCard(RequestJsonBody.getInstance().getRequest(cardRequest)), new DefaultResponseObserver<BaseResponse<BindBankCardBean>>() {
            @Override
            public String onFailure(String code, String message) {
                // The loading dialog is dismissed before the server's message is shown. Otherwise
                // it would stay over the screen after a failure.
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, message);
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<BindBankCardBean> bindBankCardBeanBaseResponse) {
                super.onSuccess(bindBankCardBeanBaseResponse);
                LoadDialogUtils.onAfter();
                // The screen stays open until the dialog button is pressed. finish then returns to
                // the card list, whose onResume reloads the list so the new card appears.
                DialogUtil.showOneButtonDialog(mContext, "提示", "绑定银行卡成功", "返回上一页", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

            }
        });
    }

    /**
     * titleBarRL is assigned here before the builder uses it. The close icon on the left simply
     * finishes the screen without binding.
     */
    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("绑定银行卡")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume below, so Umeng analytics can track time spent on
        // this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}

/*
 * Shows the user's integral balance and lets them withdraw an entered amount to WeChat or Alipay,
 * move it into a pension account, or open detail and web pages. init binds the views, limits the
 * amount field and calls junIntegraJdetail, whose success stores detailBean and fills the balance
 * labels. The three payout buttons check the amount against detailBean's junIntegral before
 * posting anything. The WeChat button confirms in a dialog and then calls extractCashToUser with
 * an empty account. The Alipay button first collects an account and a real name through
 * dialogEdittext. A successful withdrawal refetches the balance, while a successful pension
 * transfer finishes the screen, possibly after a dialog chosen by the "jumpId" intent extra.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.wallet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.my.JunIntegralDetailBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.WithdrawRequest;
import com.renrovo.hjsh.android.mvp.view.activity.wallet.AnnuityActivity;
import com.renrovo.hjsh.android.mvp.view.activity.wallet.AnnuityDetailActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.BaixinWebViewActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.InputFilter.CashierMoneyInputFilter;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 提现 activity
 */
public class WithdrawActivity extends BaseActivity
{
    private LinearLayout ll_wx, ll_zfb, ll_z_ylj, ll_bx;
    private EditText ed_amount;
    private TextView tv_withdraw, tv_tx_all, tv_detail, tv_dhjl, tv_junIntegral, tv_willJunIntegral, tv_totalJunIntegral;
    /**
     * Latest balance data from junIntegraJdetail. It stays null until the first successful fetch,
     * and until then the fill-all, pension, WeChat and Alipay clicks do nothing. Its junIntegral
     * is a String that the payout checks parse with Double.parseDouble.
     */
    private JunIntegralDetailBean detailBean;
    private ImageView iv_adv, iv_bx;

    /**
     * Reports the pause to Umeng analytics and pairs with the MobclickAgent.onResume call in
     * onResume.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.a_withdraw;
    }

    @Override
    protected void init()
    {
        initTitle();
        ll_wx = findViewById(R.id.ll_wx);
        ll_zfb = (LinearLayout) findViewById(R.id.ll_zfb);
        ed_amount = (EditText) findViewById(R.id.tv_amount);
        tv_withdraw = (TextView) findViewById(R.id.tv_withdraw);
        ll_z_ylj = (LinearLayout) findViewById(R.id.ll_z_ylj);
        iv_bx = (ImageView) findViewById(R.id.iv_bx);
        tv_tx_all = (TextView) findViewById(R.id.tv_tx_all);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
        tv_dhjl = (TextView) findViewById(R.id.tv_dhjl);
        iv_adv = (ImageView) findViewById(R.id.iv_adv);
        tv_willJunIntegral = findViewById(R.id.tv_willJunIntegral);
        tv_junIntegral = (TextView) findViewById(R.id.tv_junIntegral);
        tv_totalJunIntegral = (TextView) findViewById(R.id.tv_totalJunIntegral);
        ll_bx = (LinearLayout) findViewById(R.id.ll_bx);

        // Filters run in array order, so CashierMoneyInputFilter sees each edit before the length
        // cap. LengthFilter(9) limits the field to nine characters, for example "123456.78".
        InputFilter[] filters = {new CashierMoneyInputFilter(this, ed_amount), new InputFilter.LengthFilter(9)};


        ed_amount.setFilters(filters);
        // Opens the shared loading dialog that the callbacks of junIntegraJdetail close with
        // LoadDialogUtils.onAfter. The fetch that follows is what fills detailBean.
        LoadDialogUtils.initDialog(this);
        junIntegraJdetail();
    }

    @Override
    protected void setListener()
    {
        // Opens the web page from getHomeUrl directly, without the network and isFastClick checks
        // that the other buttons use.
        iv_bx.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getHomeUrl();
            }
        });
        tv_tx_all.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Copies the whole current balance into the amount field so that a payout button
                // can send all of it.
                if (detailBean != null)
                    ed_amount.setText(detailBean.getJunIntegral() + "");
            }
        });
        ll_z_ylj.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Checks run in this order: network, ClickUtils.isFastClick() returning true,
                // loaded detailBean, then the amount. An empty trimmed entry, a zero value or a
                // value above the balance each show a toast instead of posting. For example, with
                // junIntegral "50", an entry of "60" is rejected because 60 > 50, while "50"
                // passes. Double.parseDouble ignores surrounding whitespace, so the untrimmed text
                // parses the same as the trimmed one.
                if (NetWorkUtils.isNetworkConnected())
                {
                    if (ClickUtils.isFastClick())
                    {
                        if (detailBean != null)
                        {
                            if (StringUtils.isNull(ed_amount.getText().toString().trim()))
                            {
                                ToastUtil.toast(WithdrawActivity.this, "请输入转养老金金额");
                            } else if (Double.parseDouble(ed_amount.getText().toString()) == 0)
                            {
                                ToastUtil.toast(WithdrawActivity.this, "转养老金金额不能为0");
                            } else if (Double.parseDouble(ed_amount.getText().toString()) > Double.parseDouble(detailBean.getJunIntegral()))
                            {
                                ToastUtil.toast(WithdrawActivity.this, "转养老金金额不能大于可提现金额");
                            } else
                            {
                                changeToPension(ed_amount.getText().toString());
                            }

                        }
                    }
                } else
                {
                    ToastUtil.toast(mContext, "请检查网络连接");
                }

            }
        });
        // Uses the same amount rules as the pension button, but checks detailBean before
        // isFastClick and asks for confirmation first. Only the "确定" button starts the withdrawal.
        ll_wx.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (NetWorkUtils.isNetworkConnected())
                {
                    if (detailBean != null)
                    {
                        if (ClickUtils.isFastClick())
                        {
                            if (StringUtils.isNull(ed_amount.getText().toString().trim()))
                            {
                                ToastUtil.toast(WithdrawActivity.this, "请输入提现金额");
                            } else if (Double.parseDouble(ed_amount.getText().toString()) == 0)
                            {
                                ToastUtil.toast(WithdrawActivity.this, "提现金额不能为0");
                            } else if (Double.parseDouble(ed_amount.getText().toString()) > Double.parseDouble(detailBean.getJunIntegral()))
                            {
                                ToastUtil.toast(WithdrawActivity.this, "提现金额不能大于可提现金额");
                            } else
                            {
                                DialogUtil.showTwoButtonDialog(WithdrawActivity.this, "提示", "将当前奖励金提现至微信红包", "取消", "确定", new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        dialog.dismiss();
                                    }
                                }, new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        dialog.dismiss();
                                        // Passing an empty account is what makes extractCashToUser
                                        // choose the "wechat" type and leave the account and name
                                        // unset.
                                        extractCashToUser("", "");

                                    }
                                });

                            }

                        }
                    }
                } else
                {
                    ToastUtil.toast(mContext, "请检查网络连接");
                }

            }
        });
        // Opens AnnuityDetailActivity with the argument "1". The exchange-record button below
        // opens the same activity and differs only by passing "3".
        tv_detail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (NetWorkUtils.isNetworkConnected())
                {
                    if (ClickUtils.isFastClick())
                    {
                        ActivityJumpUtils.jumpToActivity(mContext, AnnuityDetailActivity.class, "1");

                    }
                } else
                {
                    ToastUtil.toast(mContext, "请检查网络连接");
                }

            }
        });
        tv_dhjl.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (NetWorkUtils.isNetworkConnected())
                {
                    if (ClickUtils.isFastClick())
                    {
                        ActivityJumpUtils.jumpToActivity(mContext, AnnuityDetailActivity.class, "3");

                    }
                } else
                {
                    ToastUtil.toast(mContext, "请检查网络连接");
                }

            }
        });
        // Opens the link of the first entry in the adv list only, matching junIntegraJdetail,
        // which loads only the first entry's image. A missing bean or an empty or null list makes
        // the tap do nothing.
        iv_adv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (NetWorkUtils.isNetworkConnected())
                {
                    if (ClickUtils.isFastClick())
                    {
                        if (detailBean != null && detailBean.getAdv() != null && detailBean.getAdv().size() > 0)
                            ActivityJumpUtils.jumpShareX5Webview(mContext, detailBean.getAdv().get(0).getUrl());

                    }
                } else
                {
                    ToastUtil.toast(mContext, "请检查网络连接");
                }
            }
        });
        // Applies the same amount checks as the WeChat button. The checks run only when
        // isFastClick returns true and detailBean is loaded. A valid amount opens dialogEdittext
        // to collect the Alipay details instead of a confirmation dialog.
        ll_zfb.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (NetWorkUtils.isNetworkConnected())
                {
                    if (ClickUtils.isFastClick() && detailBean != null)
                    {
                        if (StringUtils.isNull(ed_amount.getText().toString().trim()))
                        {
                            ToastUtil.toast(WithdrawActivity.this, "请输入提现金额");
                        } else if (Double.parseDouble(ed_amount.getText().toString()) == 0)
                        {
                            ToastUtil.toast(WithdrawActivity.this, "提现金额不能为0");
                        } else if (Double.parseDouble(ed_amount.getText().toString()) > Double.parseDouble(detailBean.getJunIntegral()))
                        {
                            ToastUtil.toast(WithdrawActivity.this, "提现金额不能大于可提现金额");
                        } else
                        {
                            dialogEdittext();
                        }
                    }
                } else
                {
                    ToastUtil.toast(mContext, "请检查网络连接");
                }

            }
        });


    }

    /**
     * Builds a title-less dialog with a transparent background from dialog_edittext that asks for
     * an Alipay account and a real name. requestWindowFeature has to run before setContentView,
     * because Android rejects window features once content has been added.
     */
    public void dialogEdittext()
    {
        final Dialog loadingDialog;
        loadingDialog = new Dialog(mContext);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(loadingDialog.getLayoutInflater().inflate(R.layout.dialog_edittext, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        TextView tv_search_cancel = (TextView) loadingDialog.findViewById(R.id.tv_search_cancel);
        TextView tv_search_look = (TextView) loadingDialog.findViewById(R.id.tv_search_look);
        TextView tv_title = (TextView) loadingDialog.findViewById(R.id.tv_title);
        EditText ed_num = loadingDialog.findViewById(R.id.ed_num);
        ed_num.setHint("请输入支付宝账号");
        EditText ed_name = loadingDialog.findViewById(R.id.ed_name);

        tv_search_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                loadingDialog.dismiss();
            }
        });
        tv_search_look.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Both fields are required after trimming. The dialog is dismissed before the
                // request starts, and the untrimmed texts are passed on as typed.
                if (StringUtils.isNull(ed_num.getText().toString().trim()))
                {
                    ToastUtil.toast(mContext, "请输入支付宝账号");
                } else if (StringUtils.isNull(ed_name.getText().toString().trim()))
                {
                    ToastUtil.toast(mContext, "请输入支付宝认证的真实姓名");
                } else
                {
                    loadingDialog.dismiss();
                    extractCashToUser(ed_num.getText().toString(), ed_name.getText().toString());

                }
            }
        });

        loadingDialog.show();
    }

    /**
     * 用户提取现金至微信或支付宝
     */
    public void extractCashToUser(String payeeAccount, String realName)
    {
        // The amount is read from ed_amount when the request is built, not when it was validated,
        // so it is whatever the field holds when the user confirms the dialog.
        WithdrawRequest request = new WithdrawRequest();
        request.setAmount(ed_amount.getText().toString());
        // An empty payeeAccount selects "wechat" and sends only the amount. Any other account
        // selects "alipay" and also sends the account and the real name.
        if (StringUtils.isNull(payeeAccount))
        {
            request.setType("wechat");
        } else
        {
            request.setType("alipay");
            request.setPayeeAccount(payeeAccount);
            request.setRealName(realName);
        }

        // Opens the loading dialog again for this request. Both callbacks close it with onAfter.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).withdraw(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<String>>()
        {

            @Override
            public String onFailure(String code, String message)
            {

                // The failure message appears as a toast only when isFastClick returns true, but
                // it is always written to the "NetWork" log.
                if (ClickUtils.isFastClick())
                {

                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
                XLog.d("NetWork", "版本号：" + message);

                LoadDialogUtils.onAfter();
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<String> response)
            {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // Code "0" means success. The balance is then fetched again, so detailBean and the
                // labels show the reduced amount before the next payout is checked against it. Any
                // other code shows the server message.
                if (response.getCode().equals("0"))
                {
                    if (ClickUtils.isFastClick())
                    {
                        ToastUtil.toast(mContext, "提现成功");
                    }

                    junIntegraJdetail();
                } else
                {
                    ToastUtil.toast(mContext, response.getMessage());
                }
            }
        });
    }

    /**
     * 转养老金
     */
    public void changeToPension(String amount)
    {
        // Sends only the amount to the pension endpoint, with no type, account or name.
        WithdrawRequest request = new WithdrawRequest();
        request.setAmount(amount);

        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).changeToPension(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<String>>()
        {

            @Override
            public String onFailure(String code, String message)
            {

                if (ClickUtils.isFastClick())
                {

                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
                XLog.d("NetWork", "版本号：" + message);

                LoadDialogUtils.onAfter();
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<String> response)
            {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                if (response.getCode().equals("0"))
                {
                    // Requires the activity to have been started with a "jumpId" string extra. A
                    // value of "0" shows a prompt to open a pension account. Both of its buttons
                    // finish this screen, and "去开通" first opens AnnuityActivity with "0". Any
                    // other value finishes the screen at once.
                    if (getIntent().getStringExtra("jumpId").equals("0"))
                    {
                        DialogUtil.showTwoButtonDialog(mContext, "提示", "您尚未开通养老金账户，请尽快开通，以便将养老金缴存至养老账户进行投资理财和到期领取", "取消", "去开通", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                                finish();
                            }
                        }, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                                ActivityJumpUtils.jumpToActivity(mContext, AnnuityActivity.class, "0");
                                finish();
                            }
                        });
                    } else
                        finish();
                    // Runs after either branch, so the server message can still appear while the
                    // screen is finishing.
                    if (ClickUtils.isFastClick())
                    {
                        ToastUtil.toast(mContext, response.getMessage());
                    }
                } else
                {
                    ToastUtil.toast(mContext, response.getMessage());
                }
            }
        });
    }

    /**
     * 惠军积分详情
     */
    public void junIntegraJdetail()
    {

        // Posts without a request body and opens no loading dialog of its own. It relies on a
        // dialog already opened by init or by the caller, which onAfter closes here.
        Http.post(Http.createService(WalletApi.class).junIntegraJdetail(), new DefaultResponseObserver<BaseResponse<JunIntegralDetailBean>>()
        {

            @Override
            public String onFailure(String code, String message)
            {


                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                if (ClickUtils.isFastClick())
                {
                    ToastUtil.toast(mContext, message);
                }

                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<JunIntegralDetailBean> response)
            {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // Any exception while applying the data is dropped, for example one caused by a
                // null data or a null adv list. The labels then keep whatever was set before the
                // exception, and detailBean keeps the value assigned at its first statement.
                try
                {
                if (response.getCode().equals("0"))
                {
                    detailBean = response.getData();
                    // Fills the four labels from the new bean: the withdrawable label, the plain
                    // balance, the accumulated total and the pending amount.
                    tv_withdraw.setText("可兑现积分为 " + detailBean.getJunIntegral());
                    tv_junIntegral.setText(detailBean.getJunIntegral());
                    tv_totalJunIntegral.setText("累积到账 " + detailBean.getTotalJunIntegral());
                    tv_willJunIntegral.setText("即将到账 " + detailBean.getWillJunIntegral());
                    if (response.getData().getAdv().size() > 0)
                    {
                        GlideUtils.showImage(mContext, response.getData().getAdv().get(0).getImg(), iv_adv);
                    }

                } else
                {
                    ToastUtil.toast(mContext, response.getMessage());
                }
                } catch (Exception e)
                {
                }

            }
        });
    }
    /**
     * Posts an empty NoResponsBean to fetch a web address. On code "0", it opens
     * BaixinWebViewActivity with that address in the "url" extra. Any other code shows the server
     * message.
     */
    public void getHomeUrl()
    {
        NoResponsBean request = new NoResponsBean();
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).getHomeUrl(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<String>>()
                {

                    @Override
                    public String onFailure(String code, String message)
                    {


                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + message);
                        if (ClickUtils.isFastClick())
                        {
                            ToastUtil.toast(mContext, message);
                        }


                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response)
                    {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        if (response.getCode().equals("0"))
                        {

                            Intent intent = new Intent();
                            intent.putExtra("url", response.getData().toString());
                            intent.setClass(WithdrawActivity.this, BaixinWebViewActivity.class);
                            startActivity(intent);

                        } else
                        {
                            ToastUtil.toast(mContext, response.getMessage());
                        }

                    }
                });
    }
    public void initTitle()
    {
        // titleBarRL is inherited from BaseActivity. The title bar shows "惠军积分" and a close icon
        // that finishes this screen.
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL).setTitleText("惠军积分")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        finish();
                    }
                }).build();

    }

}

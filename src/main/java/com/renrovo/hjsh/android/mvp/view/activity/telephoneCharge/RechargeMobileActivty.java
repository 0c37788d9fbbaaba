/*
 * Lets the user top up a mobile number by picking a package from one of two grids and paying
 * through the WeChat SDK. init wires the views and starts two requests. The first loads the
 * package list, which fills both grids and, when a number was saved earlier, restores it and looks
 * up its operator. The second fetches the client IP, which every pay request then sends. Tapping a
 * tile checks the number, fills successBean and posts a pay request whose response is turned into
 * a PayReq for the WeChat app. A later RechargeMobileEvent opens the result screen with
 * successBean and closes this one; the static CommissionOrderId is shared by both pay paths and
 * invalidateOrder.
 */
package com.renrovo.hjsh.android.mvp.view.activity.telephoneCharge;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.RechargeMobileEvent;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.pay.IpBean;
import com.renrovo.hjsh.android.model.bean.pay.RechargeSuccessBean;
import com.renrovo.hjsh.android.model.bean.pay.TRechargeInfoListBean;
import com.renrovo.hjsh.android.model.bean.pay.WxPayBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.InvalidateOrderReuest;
import com.renrovo.hjsh.android.model.request.QueryOwnershipMessageRequest;
import com.renrovo.hjsh.android.model.request.pay.WeChantPayRequest;
import com.renrovo.hjsh.android.mvp.view.adapter.RechargeMobileAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.RechargeMobileSoldierAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.recycler_util.RecyclerUtil;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeMobileActivty extends BaseActivity {
    private LRecyclerView mRecyclerView;
    private LRecyclerView SRecyclerView;
    private RechargeMobileAdapter adapter;
    private RechargeMobileSoldierAdapter soldierAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LRecyclerViewAdapter SLRecyclerViewAdapter;
    private EditText ed_recharge_mobile;
    private TextView tv_operator;
    /**
     * Client IP from getIP; pay requests send whatever is stored here, which is null until that
     * request succeeds.
     */
    private String ip;
    /**
     * Rebuilt on each pay tap, and its time is set only when the pay response arrives;
     * onEventMainThread passes whatever is here to the result screen.
     */
    private RechargeSuccessBean successBean;
    /**
     * Packages of the first grid; queryOwnershipMessage reads element 0's face value from it, so
     * it stays null until the package list has loaded.
     */
    private List<TRechargeInfoListBean.PthyBean> listBeans;
    /**
     * Static, so it outlives this activity instance. It holds the order id from the last
     * successful pay response (cleared when a second-list pay request starts), and
     * invalidateOrder sends whatever value is stored here.
     */
    public static String CommissionOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.a_recharge_mobile;
    }

    IWXAPI api;

    @Override
    protected void init() {
        initTitle();
        // The WeChat API handle must be created and registered before sendReq in the pay callbacks
        // can hand a payment to the WeChat app.
        api = WXAPIFactory.createWXAPI(mContext, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Pairs with the unregister in onDestroy; without this registration onEventMainThread
        // never runs.
        EventBus.getDefault().register(this);
        ed_recharge_mobile = (EditText) findViewById(R.id.ed_recharge_mobile);
        // This and getIP run concurrently; each calls LoadDialogUtils.initDialog and then onAfter
        // in its own callbacks.
        getTRechargeInfoList();
        getIP();
        tv_operator = (TextView) findViewById(R.id.tv_operator);

        mRecyclerView = (LRecyclerView) findViewById(R.id.lrv_mobile);
        adapter = new RechargeMobileAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_5)
                .setRightPadding(R.dimen.dp_5)
                .setColorResource(R.color.white)
                .build();
        // Spacing comes from RecyclerUtil.setALLMargin, and the grid has three columns.
        mRecyclerView.addItemDecoration(RecyclerUtil.setALLMargin(this, 5, 2));
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // Both grids are filled once by addItems, so paging and pull refresh are switched off.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tap is acted on only when ClickUtils.isFastClick(2000) returns true; the
                // second grid's listener has no such check.
                if (ClickUtils.isFastClick(2000)){
                    // Only a text 11 characters long that starts with 1 passes, e.g.
                    // "12345678901"; "1234567890" (10 characters) shows the toast instead.
                    if (ed_recharge_mobile.getText().toString().startsWith("1") && ed_recharge_mobile.getText().toString().length() == 11) {
                        // position indexes the adapter's data list directly, so it follows the
                        // order in which addItems loaded the packages.
                        TRechargeInfoListBean.PthyBean bean = adapter.getDataList().get(position);
                        weChantPay(bean);
                    } else {
                        ToastUtil.toast(mContext, "请输入格式正确手机号");
                    }
                }
            }
        });

        SRecyclerView = (LRecyclerView) findViewById(R.id.lrv_solder);
        soldierAdapter = new RechargeMobileSoldierAdapter(this);
        SLRecyclerViewAdapter = new LRecyclerViewAdapter(soldierAdapter);
        SRecyclerView.setAdapter(SLRecyclerViewAdapter);

        DividerDecoration divider1 = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_5)
                .setRightPadding(R.dimen.dp_5)
                .setColorResource(R.color.white)
                .build();
        SRecyclerView.addItemDecoration(RecyclerUtil.setALLMargin(this, 5, 2));
        SRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL));
        SRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        SRecyclerView.setLoadMoreEnabled(false);
        SRecyclerView.setPullRefreshEnabled(false);
        SRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);
        SRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
        SLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The number check matches the first grid, but there is no isFastClick gate before
                // the pay request.
                if (ed_recharge_mobile.getText().toString().startsWith("1") && ed_recharge_mobile.getText().toString().length() == 11) {
                    TRechargeInfoListBean.JrhyBean bean = soldierAdapter.getDataList().get(position);
                    JRweChantPay(bean);
                } else {
                    ToastUtil.toast(mContext, "请输入格式正确手机号");
                }
            }
        });

        ed_recharge_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit that leaves exactly 11 characters, including the setText done
                // when a saved number is restored, so the lookup can run twice for the same
                // number.
                if (ed_recharge_mobile.getText().toString().length() == 11) {
                        queryOwnershipMessage();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void setListener() {

    }

    /**
     * Runs on the main thread; it opens the result screen with the current successBean, which is
     * null if no pay was started, and finishes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RechargeMobileEvent event) {
        ActivityJumpUtils.jumpToActivity(RechargeMobileActivty.this, RechargeMobileSuccessActivty.class, successBean, false);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * init title bar
     */
    public void initTitle() {
        // titleBarRL is inherited from BaseActivity.
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("手机充值")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    //获取充值信息
    public void getTRechargeInfoList() {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).getTRechargeInfoList(), new DefaultResponseObserver<BaseResponse<TRechargeInfoListBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, msg);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<TRechargeInfoListBean> data) {
                super.onSuccess(data);
                // Code "0" means success; any other code shows the server's message.
                if (data.getCode().equals("0")) {
                    LoadDialogUtils.onAfter();
                    // Kept so queryOwnershipMessage can send the first package's face value.
                    listBeans = data.getData().getPthy();
                    // A number saved by an earlier accepted pay request is restored. listBeans is
                    // set just above, so this lookup already includes the face value.
                    if (!StringUtils.isNull(SharedPreferenceUtil.getRechargeMobile(RechargeMobileActivty.this))) {
                        ed_recharge_mobile.setText(SharedPreferenceUtil.getRechargeMobile(RechargeMobileActivty.this));
                        queryOwnershipMessage();
                    }
                    // addItems fills the grids after the saved number is handled.
                    addItems(data.getData());
                } else {
                    ToastUtil.toast(mContext, data.getMessage());
                    return;
                }
            }
        });
    }

    //获取IP
    public void getIP() {
        LoadDialogUtils.initDialog(this);
        API api = Http.createService(API.class);
        Http.post(api.getIP(), new DefaultResponseObserver<BaseResponse<IpBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, msg);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<IpBean> data) {
                super.onSuccess(data);
                if (data.getCode().equals("0")) {
                    LoadDialogUtils.onAfter();
                    // Stored for the ip field of the pay requests.
                    ip = data.getData().getClientIP();
                } else {
                    ToastUtil.toast(mContext, data.getMessage());
                    return;
                }
            }
        });
    }

    //运营商
    public void queryOwnershipMessage() {
        QueryOwnershipMessageRequest request = new QueryOwnershipMessageRequest();
        // The card number is the first package's face value as text, e.g. 50 becomes "50"; if the
        // list has not loaded, it is left unset.
        if (listBeans != null && listBeans.size() > 0) {
            request.setCardnum(listBeans.get(0).getFaceValue() + "");
        }
        request.setPhoneno(ed_recharge_mobile.getText().toString().trim());
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).queryOwnershipMessage(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()){
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<String> data) {
                super.onSuccess(data);
                if (data.getCode().equals("0")) {
                    LoadDialogUtils.onAfter();
                    // The response data is the operator text shown next to the number.
                    tv_operator.setText(data.getData().toString());
                } else {
                    ToastUtil.toast(mContext, data.getMessage());
                    return;
                }
            }
        });
    }

    private void addItems(TRechargeInfoListBean data) {
        // The first grid is always filled, the second only when its list is non-empty; getJrhy()
        // must not return null here, since size() is called on it.
        adapter.addAll(data.getPthy());
        if (data.getJrhy().size() > 0) {
            soldierAdapter.addAll(data.getJrhy());
        }
        // Only mLRecyclerViewAdapter is notified here.
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    //微信支付相关的东西
    public void weChantPay(TRechargeInfoListBean.PthyBean bean) {
        // successBean is filled from the tapped package before the request so the result screen
        // can show price, face value, bonus and number; the time is added only on success.
        successBean = new RechargeSuccessBean();
        successBean.setActualPrice(bean.getActualPrice() + "");
        successBean.setFaceValue(bean.getFaceValue() + "");
        successBean.setShowBonus(bean.getShowBonus() + "");
        successBean.setPhone(ed_recharge_mobile.getText().toString().trim());
        WeChantPayRequest request = new WeChantPayRequest();
        request.setId(bean.getId());
        request.setIp(ip);
        request.setPhone(ed_recharge_mobile.getText().toString().trim());
        request.setUserId(SharedPreferenceUtil.getUserID(mContext));
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).weChantPay(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<WxPayBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()){
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<WxPayBean> data) {
                super.onSuccess(data);
                if (data.getCode().equals("0")) {
                    // The number is saved only after the server accepts the order, and
                    // getTRechargeInfoList restores it next time.
                    SharedPreferenceUtil.setRechargeMobile(RechargeMobileActivty.this, ed_recharge_mobile.getText().toString());
                    LoadDialogUtils.onAfter();
                    // Stored in the static field so invalidateOrder can act on this order.
                    CommissionOrderId = data.getData().getCommissionOrderId();

                    successBean.setTime(data.getData().getTimeStamp());
                    // Every field is copied unchanged from the server response and handed to the
                    // WeChat app by sendReq; this screen reacts only to a later
                    // RechargeMobileEvent.
                    PayReq req = new PayReq();
                    req.appId = data.getData().getAppId();//应用ID
                    req.partnerId = data.getData().getPartnerId();//商户号
                    req.prepayId = data.getData().getPrepayId();//预支付交易会话ID
                    req.packageValue = data.getData().getPackageValue();
                    req.nonceStr = data.getData().getNonceStr();
                    req.timeStamp = data.getData().getTimeStamp();
                    req.sign = data.getData().getSign();
                    api.sendReq(req);
                } else {
                    ToastUtil.toast(mContext, data.getMessage());
                    return;
                }
            }
        });
    }

    //微信支付相关的东西
    public void JRweChantPay(TRechargeInfoListBean.JrhyBean bean) {
        // Only this path resets the shared id; weChantPay overwrites it only when its own request
        // succeeds.
        CommissionOrderId = null;
        successBean = new RechargeSuccessBean();
        successBean.setActualPrice(bean.getActualPrice() + "");
        successBean.setFaceValue(bean.getFaceValue() + "");
        successBean.setShowBonus(bean.getShowBonus() + "");
        successBean.setPhone(ed_recharge_mobile.getText().toString().trim());
        WeChantPayRequest request = new WeChantPayRequest();
        request.setId(bean.getId());
        request.setIp(ip);
        request.setPhone(ed_recharge_mobile.getText().toString().trim());
        request.setUserId(SharedPreferenceUtil.getUserID(mContext));
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).weChantPay(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<WxPayBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()){
                    ToastUtil.toast(RechargeMobileActivty.this, msg);
                }

                // Exact text match against the server message. For any other failure text,
                // including a reworded one, an order stored since this request began is invalidated.
                if (!msg.equals("军人认证专属优惠，普通用户无法购买") && CommissionOrderId != null) {
                    invalidateOrder();
                }
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<WxPayBean> data) {
                super.onSuccess(data);
                if (data.getCode().equals("0")) {
                    SharedPreferenceUtil.setRechargeMobile(RechargeMobileActivty.this, ed_recharge_mobile.getText().toString());
                    LoadDialogUtils.onAfter();
                    // Same order id and PayReq handling as weChantPay.
                    CommissionOrderId = data.getData().getCommissionOrderId();
                    successBean.setTime(data.getData().getTimeStamp());
                    PayReq req = new PayReq();
                    req.appId = data.getData().getAppId();//应用ID
                    req.partnerId = data.getData().getPartnerId();//商户号
                    req.prepayId = data.getData().getPrepayId();//预支付交易会话ID
                    req.packageValue = data.getData().getPackageValue();
                    req.nonceStr = data.getData().getNonceStr();
                    req.timeStamp = data.getData().getTimeStamp();
                    req.sign = data.getData().getSign();
                    api.sendReq(req);
                } else {
                    ToastUtil.toast(mContext, data.getMessage());
                    return;
                }
            }
        });
    }

    //取消订单
    public void invalidateOrder() {
        // Sends the static CommissionOrderId with the user id and org type, then closes the screen
        // on either outcome.
        InvalidateOrderReuest request = new InvalidateOrderReuest();
        request.setCommissionOrderId(CommissionOrderId);
        request.setUserId(SharedPreferenceUtil.getUserID(this));
        request.setUserOrgType(SharedPreferenceUtil.getInvalidateOrderV1(this));
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).invalidateOrder(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()){
                    ToastUtil.toast(mContext, msg);
                }

                // The screen is finished on failure as well as on success.
                finish();
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                finish();
            }
        });
    }


    //友盟统计时长
    @Override
    protected void onPause() {
        super.onPause();
        // Each pause report pairs with the resume report below; if either is dropped, the session
        // timing goes out of balance.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}

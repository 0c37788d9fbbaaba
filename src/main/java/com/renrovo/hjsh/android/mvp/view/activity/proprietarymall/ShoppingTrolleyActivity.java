/*
 * Shows the user's self-operated shopping cart. It loads the cart from the server, renders the
 * rows through ShoppingRrolleyAdapter inside an LRecyclerView wrapper, and updates the totals,
 * bonus amount and select-all icon from each response. Row actions arrive as
 * EvenBusTrolleySkuidntity events and go to the server; getCart then reloads either the whole list
 * or a single row. Changing a row's specification runs through getGoodsSkuOptions, an options
 * popup, EvenBusSkuIdEntity events and finally update, with goodsId, selectedValues and
 * updateCartRequest carrying state between those steps. rbean keeps the latest cart response for
 * the bottom-bar buttons, and the EventBus registration made in init is released in onDestroy.
 */
package com.renrovo.hjsh.android.mvp.view.activity.proprietarymall;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusSkuIdEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusTrolleySkuidntity;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.GetUserShoppingCartDataBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.GetGoodsSkuOptionsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.goodShop.UpdateCartRequest;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.pmall.ShoppingRrolleyAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.SkuIdAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自营购物车
 */

public class ShoppingTrolleyActivity extends BaseActivity {

    LRecyclerView mRecyclerView;
    RelativeLayout iv_null_bg;
    TextView tv_conten;
    TextView tv_zj;
    TextView tv_g_zj;
    private TextView tv_go_buy_money;
    private TextView tv_all;
    private RelativeLayout rl_bottom;
    private TextView tv_selectedUserReturn;
    TextView tv_delete;
    TextView tv_yc;
    TextView tv_all_moeny;
    TextView tv_mx;
    TextView tv_yf;
    private RelativeLayout rl_pop;
    ImageView iv_gb;
    private RelativeLayout rl_next;
    private TextView tv_go_buy;
    /**
     * rrolleyAdapter owns the cart rows and mLRecyclerViewAdapter wraps it for LRecyclerView, so
     * change notifications go to the wrapper and data indexes are first converted with
     * getAdapterPosition.
     */
    ShoppingRrolleyAdapter rrolleyAdapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    private RelativeLayout rightRL;
    private TextView tv_righy;
    private RelativeLayout titleBarRL;
    /**
     * Specification popup; showSkuidPopWindow builds a new one each time it runs, replacing the
     * previous reference.
     */
    private PopupWindow mPopWindow;
    ImageView iv_goods_logo;
    TextView tv_money, tv_colour;
    /**
     * The popup's option list and its adapters are created in showSkuidPopWindow and reused by
     * getGoodsSkuOptions with biao 1, so that path expects the popup to have been built first.
     */
    LRecyclerView SkumRecyclerView;
    SkuIdAdapter newsFramentAdapter;
    LRecyclerViewAdapter SkumLRecyclerViewAdapter;
    /**
     * True when every valid item is selected, as computed in getCart; the select-all click sends 0
     * when it is true and 1 when it is false, so the control toggles.
     */
    boolean isAll = false;
    private int allSelect;
    /**
     * Latest cart response, or null until the first getCart succeeds; the checkout, invalid-item,
     * select-all and delete clicks all read it instead of the adapter.
     */
    GetUserShoppingCartDataBean rbean;
    /**
     * Specification options from the last getGoodsSkuOptions call with biao 0; showSkuidPopWindow
     * reads its option list, combination name, prices and thumbnail.
     */
    GetGoodsSkuOptionsBean bean;
    /**
     * goodsId and selectedValues are set by a type 2 event and later edited by EvenBusSkuIdEntity
     * events, so both must be set before any option change arrives.
     */
    private String goodsId;
    /**
     * Request built for the row being re-specified: the type 2 event sets itemId, option changes
     * set skuId, and update() sends it when the popup is confirmed.
     */
    UpdateCartRequest updateCartRequest;
    /**
     * Comma-separated selected option values, with one slot per option group, replaced slot by
     * slot in onEventMainThread(EvenBusSkuIdEntity).
     */
    private String selectedValues;

    @Override
    protected int getLayoutId() {
        return R.layout.a_shopping_trolley;
    }

    @Override
    protected void init() {
        // A guest is sent to the login screen, but setup still continues below. onResume loads
        // data only when a token exists, so a guest sees an empty list.
        if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
            ActivityJumpUtils.jumpToGuestLoginActivity(this, LoginActivity.class);
        }

        // Must be registered before any cart events are posted; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        initTitle();
        mRecyclerView = findViewById(R.id.lr_v);
        iv_null_bg = findViewById(R.id.rl_null);
        tv_conten = findViewById(R.id.tv_hint);
        tv_zj = findViewById(R.id.tv_zj);
        tv_g_zj = findViewById(R.id.tv_g_zj);
        tv_go_buy_money = findViewById(R.id.tv_go_buy_money);
        tv_all = findViewById(R.id.tv_all);
        rl_bottom = findViewById(R.id.rl_bottom);
        tv_selectedUserReturn = findViewById(R.id.tv_selectedUserReturn);
        tv_delete = findViewById(R.id.tv_delete);
        tv_yc = findViewById(R.id.tv_yc);
        tv_all_moeny = findViewById(R.id.tv_all_moeny);
        tv_mx = findViewById(R.id.tv_mx);
        tv_yf = findViewById(R.id.tv_yf);
        rl_pop = findViewById(R.id.rl_pop);
        iv_gb = findViewById(R.id.iv_gb);
        rl_next = findViewById(R.id.rl_next);
        tv_go_buy = findViewById(R.id.tv_go_buy);

        // The plain adapter is wrapped so LRecyclerView can add its own header and footer
        // positions; refresh and load-more are switched off because the cart is loaded in one
        // request.
        rrolleyAdapter = new ShoppingRrolleyAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(rrolleyAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(mRecyclerView, mLRecyclerViewAdapter, this);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        // Puts a 6dp gap in the fff5f5f5 colour between cart rows.
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.fff5f5f5)
                .build();

        mRecyclerView.addItemDecoration(divider);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart each time the activity comes to the foreground, for example after
        // returning from checkout. The loading dialog opened here is closed by
        // LoadDialogUtils.onAfter in getCart's callbacks.
        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
            LoadDialogUtils.initDialog(this);
            // getCart appends rows for any biao other than 3, so existing rows are cleared first;
            // without this, each resume would duplicate the list.
            if (rrolleyAdapter.getDataList().size() > 0) {
                rrolleyAdapter.clear();
            }
            getCart(0, 0);/**获取购物车信息*/

        }
    }

    /**
     * The manage state is kept only in the right-hand title text, "管理" or "完成", which the click
     * handler compares against.
     */
    public void initTitle() {
        rightRL = findViewById(R.id.bar_rl_right);
        rightRL.setVisibility(View.VISIBLE);
        tv_righy = findViewById(R.id.bar_tv_right);
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL).setTitleText("自营购物车")
                .setLeftImage(R.mipmap.icon_left_close)//左侧返回
                .setRightText("管理")//右侧文本
                .setLeftOnClickListener(new View.OnClickListener() {//左侧关闭事件
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {//右侧管理事件
                    @Override
                    public void onClick(View view) {
                        // Manage mode shows the delete and remove-invalid buttons and hides the
                        // checkout bar; tapping again restores normal mode.
                        if (tv_righy.getText().toString().equals("管理")) {
                            tv_righy.setText("完成");
                            tv_delete.setVisibility(View.VISIBLE);
                            rl_next.setVisibility(View.GONE);
                            tv_yc.setVisibility(View.VISIBLE);
                        } else {
                            tv_righy.setText("管理");
                            tv_delete.setVisibility(View.GONE);
                            rl_next.setVisibility(View.VISIBLE);
                            tv_yc.setVisibility(View.GONE);
                        }
                    }
                })
                .build();
    }


    /**
     * 获取购物车信息，biao 为 3 时只刷新 skuCount 位置的一条
     */
    public void getCart(int biao, int skuCount) {
        // Fetches the whole cart for the stored user and redraws the totals and rows. With biao 3,
        // only the row at index skuCount is replaced from the fresh list. Every other biao value
        // (0, 1 and 2 are used) appends the full list, so callers clear the adapter first.
        Http.post(Http.createService(API.class).getUserShoppingCartData(SharedPreferenceUtil.getUserID(mContext)), new DefaultResponseObserver<BaseResponse<GetUserShoppingCartDataBean>>() {

            @Override
            public String onFailure(String code, String message) {
                // A 401 response sends the user to login and closes the cart; the loading dialog
                // is closed on every failure.
                if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(ShoppingTrolleyActivity.this, LoginActivity.class);
                    finish();
                }
                LoadDialogUtils.onAfter();
                // The message is toasted only when ClickUtils.isFastClick() returns true, so some
                // failures pass with no toast.
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<GetUserShoppingCartDataBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // Saved before the views are updated so that click handlers see the same data the
                // screen shows.
                rbean = response.getData();
                // All-selected means the selected items plus the invalid ones make up the whole
                // cart. Example: count 5, invalidCount 1, selectedCount 4 gives 5 == 1 + 4, so
                // isAll becomes true and the checked icon is shown.
                if (response.getData().getCount() == response.getData().getInvalidCount() + response.getData().getSelectedCount()) {
                    isAll = true;
                    tv_all.setCompoundDrawablesWithIntrinsicBounds(null, UIUtils.getDrawable(R.mipmap.icon_car_xz), null, null);
                } else {
                    isAll = false;
                    tv_all.setCompoundDrawablesWithIntrinsicBounds(null, UIUtils.getDrawable(R.mipmap.icon_car_overl), null, null);
                }
                // An empty value shows "0" and leaves visibility as it was. A value that parses to
                // zero hides the label. Any other value is shown as "赠金 " plus the value in both
                // labels. A non-numeric string makes Double.parseDouble throw
                // NumberFormatException.
                if (StringUtils.isNull(response.getData().getSelectedUserReturn())) {
                    tv_selectedUserReturn.setText("0");

                } else if (Double.parseDouble(response.getData().getSelectedUserReturn()) == 0) {
                    tv_selectedUserReturn.setVisibility(View.GONE);
                    tv_selectedUserReturn.setText("0");
                    tv_g_zj.setText("0");
                } else {
                    tv_selectedUserReturn.setVisibility(View.VISIBLE);
                    tv_selectedUserReturn.setText("赠金 " + response.getData().getSelectedUserReturn());
                    tv_g_zj.setText("赠金 " + response.getData().getSelectedUserReturn());
                }
                // Both amount labels show "¥ 0" for an empty or zero selected amount and otherwise
                // show the server's string unchanged; tv_zj is made visible in every branch.
                if (StringUtils.isNull(response.getData().getSelectedAmount())) {
                    tv_go_buy_money.setText("¥ 0");
                    tv_all_moeny.setText("¥ 0");
                    tv_zj.setVisibility(View.VISIBLE);
                } else if (Double.parseDouble(response.getData().getSelectedAmount()) == 0) {
                    tv_go_buy_money.setVisibility(View.VISIBLE);
                    tv_go_buy_money.setText("¥ 0");
                    tv_all_moeny.setText("¥ 0");
                    tv_zj.setVisibility(View.VISIBLE);
                } else {
                    tv_zj.setVisibility(View.VISIBLE);
                    tv_go_buy_money.setVisibility(View.VISIBLE);
                    tv_go_buy_money.setText("¥ " + response.getData().getSelectedAmount());
                    tv_all_moeny.setText("¥ " + response.getData().getSelectedAmount());
                }
                // An empty list hides the recycler and shows the empty-cart view with its hint
                // text.
                if (response.getData().getList().size() > 0) {//有数据
                    mRecyclerView.setVisibility(View.VISIBLE);
                    iv_null_bg.setVisibility(View.GONE);
                    // The full-list path depends on the adapter having been cleared by the caller;
                    // otherwise the rows are added a second time.
                    if (biao != 3) {
                        rrolleyAdapter.addAll(response.getData().getList());
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        // The single-row refresh assumes the server returns rows in the same order
                        // as the adapter, so index skuCount in the new list matches the same row
                        // on screen. An index past the end of the new list throws.
                        GetUserShoppingCartDataBean.ListBean listBean = response.getData().getList().get(skuCount);

                        rrolleyAdapter.getDataList().set(skuCount, listBean);
                        // The data index is converted to the wrapper's position, and listBean is
                        // passed as the payload so that only that row is rebound.
                        mLRecyclerViewAdapter.notifyItemChanged(mLRecyclerViewAdapter.getAdapterPosition(false, skuCount), listBean);
                    }
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    iv_null_bg.setVisibility(View.VISIBLE);
                    tv_conten.setText("暂无添加的商品");
                }
            }
        });
    }

    /**
     * Sends updateCartRequest (itemId and the chosen skuId) to change the specification of a cart
     * row, and on success clears the list and reloads the full cart.
     */
    public void update() {
        Http.post(Http.createService(API.class).updateSkuInCart(RequestJsonBody.getInstance().getRequest(updateCartRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String message) {
                if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(ShoppingTrolleyActivity.this, LoginActivity.class);
                    finish();
                }
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                // The adapter is cleared and redrawn before the reload because getCart(1, 0)
                // appends the rows.
                rrolleyAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                getCart(1, 0);/**获取购物车信息*/
            }
        });
    }

    /**
     * 更新购物车内商品数量
     */
    public void updateSkuNumInCart(EvenBusTrolleySkuidntity item) {
        // Only the item id and the new quantity from the event are sent; the returned row is not
        // used, and the whole cart is reloaded instead.
        UpdateCartRequest skuidRequest = new UpdateCartRequest();
        skuidRequest.setItemId(item.getItemId());
        skuidRequest.setNum(item.getItemNum());
        Http.post(Http.createService(API.class).updateSkuNumInCart(RequestJsonBody.getInstance().getRequest(skuidRequest)), new DefaultResponseObserver<BaseResponse<GetUserShoppingCartDataBean.ListBean>>() {
            @Override
            public String onFailure(String code, String message) {
                if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(ShoppingTrolleyActivity.this, LoginActivity.class);
                    finish();
                }
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<GetUserShoppingCartDataBean.ListBean> response) {
                super.onSuccess(response);
                // The list is emptied first so that the full reload in getCart does not duplicate
                // the rows.
                rrolleyAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                getCart(1, 0);/**获取购物车信息*/
            }
        });
    }

    /**
     * 单选
     */
    public void selectOneInCart(EvenBusTrolleySkuidntity skuidntity) {
        // Sends the item id and its new selected value from the event, then refreshes only that
        // row with getCart(3, position), using the row index the event carries.
        UpdateCartRequest skuidRequest = new UpdateCartRequest();
        skuidRequest.setItemId(skuidntity.getItemId());
        skuidRequest.setSelected(skuidntity.getSelected());
        Http.post(Http.createService(API.class).selectOneInCart(RequestJsonBody.getInstance().getRequest(skuidRequest)), new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public String onFailure(String code, String message) {
                if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(ShoppingTrolleyActivity.this, LoginActivity.class);
                    finish();
                }
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                super.onSuccess(stringBaseResponse);
                // The full cart is still fetched, so the totals and the select-all state also
                // refresh, but only one row is redrawn.
                getCart(3, skuidntity.getPosition());
            }
        });
    }

    /**
     * 全选和取消
     */
    public void selectAllInCart(int all) {
        // all is 1 to select every item and 0 to clear the selection, sent as a string; on success
        // the list is cleared and reloaded in full.
        UpdateCartRequest allSelect = new UpdateCartRequest();
        allSelect.setSelected("" + all);
        Http.post(Http.createService(API.class).selectAllInCart(RequestJsonBody.getInstance().getRequest(allSelect)), new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public String onFailure(String code, String message) {
                if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(ShoppingTrolleyActivity.this, LoginActivity.class);
                    finish();
                }
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                super.onSuccess(stringBaseResponse);
                rrolleyAdapter.clear();
                getCart(1, 0);
            }
        });
    }

    /**
     * 删除购物车内的商品
     */
    public void cartDelete(String itemId) {
        // itemId may hold several ids joined by commas, as built by the delete button, the
        // invalid-item list or a single-row delete.
        UpdateCartRequest delete = new UpdateCartRequest();
        delete.setItemIds(itemId);
        Http.post(Http.createService(API.class).removeFromShoppingCart(RequestJsonBody.getInstance().getRequest(delete)), new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public String onFailure(String code, String message) {
                if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(ShoppingTrolleyActivity.this, LoginActivity.class);
                    finish();
                }
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                LoadDialogUtils.onAfter();
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                super.onSuccess(stringBaseResponse);
                rrolleyAdapter.clear();
                // biao 2 takes the same full-reload path as 0 and 1 in getCart; the adapter was
                // cleared just before.
                getCart(2, 0);
            }
        });
    }

    @Override
    protected void setListener() {
        // Listeners are attached for guests too; init already sends a guest to login.
        {
            /**弹窗关闭*/
            iv_gb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_pop.setVisibility(View.GONE);
                }
            });
            /**明细弹窗*/
            tv_mx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_pop.setVisibility(View.VISIBLE);
                }
            });
            /**去结算*/
            tv_go_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checkout opens ConfirmOrderActivity with "2" only when the last loaded cart
                    // has at least one selected item; before any load, rbean is null and the same
                    // toast is shown.
                    if (rbean != null) {
                        if (rbean.getSelectedCount() > 0) {
                            ActivityJumpUtils.jumpToActivity(mContext, ConfirmOrderActivity.class, "2");//确定订单页面
                        } else {
                            ToastUtil.toast(mContext, "请您先添加要购买的商品");
                        }
                    } else {
                        ToastUtil.toast(mContext, "请您先添加要购买的商品");
                    }
                }
            });
            /**失效商品删除*/
            tv_yc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes invalid items in a single request using the comma-joined ids the
                    // server put in the cart response; an empty id string only shows a toast.
                    if (rbean != null) {
                        if (rbean.getList().size() > 0) {
                            if (StringUtils.isNull(rbean.getInvalidItemIds())) {
                                ToastUtil.toast(mContext, "您暂无失效商品");
                            } else {
                                cartDelete(rbean.getInvalidItemIds());
                            }
                        } else {
                            ToastUtil.toast(mContext, "您的购物车暂无商品");
                        }
                    } else {
                        ToastUtil.toast(mContext, "您的购物车暂无商品");
                    }
                }
            });
            /**全选事件*/
            tv_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rbean != null) {
                        if (rbean.getList().size() > 0) {
                            // Sends the opposite of the current all-selected state, so one tap
                            // selects all and the next clears all.
                            if (isAll) {
                                selectAllInCart(0);
                            } else {
                                selectAllInCart(1);
                            }
                        } else {
                            ToastUtil.toast(mContext, "您的购物车暂无商品");
                        }
                    } else {
                        ToastUtil.toast(mContext, "您的购物车暂无商品");
                    }
                }
            });
            /**删除*/
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the selected rows of the last loaded cart, not of the adapter, after
                    // a confirmation dialog that states how many will be removed.
                    if (rbean == null || rbean.getList() == null || rbean.getList().size() <= 0) {
                        ToastUtil.toast(mContext, "您的购物车暂无商品");
                        return;
                    }
                    // Builds "id," for each selected row. Splitting drops the trailing empty piece
                    // and the join removes the last comma. Example: rows 12 and 15 selected give
                    // "12,15," then ["12","15"] then "12,15", and the dialog says 2 items.
                    String ids = "";
                    for (int i = 0; i < rbean.getList().size(); i++) {
                        if (rbean.getList().get(i).getSelected() == 1) {
                            ids += rbean.getList().get(i).getItemId() + ",";
                        }
                    }
                    String[] split = ids.split(",");
                    String itemids = TextUtils.join(",", split);
                    // With nothing selected, ids stays empty and itemids joins to an empty string.
                    if (!StringUtils.isNull(itemids)) {
                        DialogUtil.showTwoButtonDialog(mContext, "提示", "确认删除这" + split.length + "件商品", "取消", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();//取消
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();//确定
                                cartDelete(itemids);
                            }
                        });
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusTrolleySkuidntity skuidntity) {
        // Event types: 1 changes the quantity, 2 opens the specification picker, 3 and 4 both send
        // the row's new selected state, and 5 asks for confirmation before deleting one row.
        if (skuidntity.getType() == 1) {
            updateSkuNumInCart(skuidntity);
        } else if (skuidntity.getType() == 2) {
            // Type 2 runs only when ClickUtils.isFastClick() returns true. It stores the goods id,
            // the current option values and a fresh request holding the row's itemId, then loads
            // the options with biao 0 to build the popup.
            if (ClickUtils.isFastClick()) {
                selectedValues = skuidntity.getSkuid();
                goodsId = skuidntity.getId();
                updateCartRequest = new UpdateCartRequest();
                updateCartRequest.setItemId(skuidntity.getItemId() + "");
                getGoodsSkuOptions(goodsId, selectedValues, 0);
            }
        } else if (skuidntity.getType() == 3) {
            selectOneInCart(skuidntity);
        } else if (skuidntity.getType() == 4) {
            selectOneInCart(skuidntity);
        } else if (skuidntity.getType() == 5) {
            // The single-row delete sends the event's own itemIds string; the dialog text is fixed
            // at one item.
            DialogUtil.showTwoButtonDialog(mContext, "提示", "确认删除这1件商品", "取消", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();//取消
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();//确定
                    cartDelete(skuidntity.getItemIds());
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the event bus from holding the activity or delivering events to
        // it after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void showSkuidPopWindow() {
        // 设置布局文件
        View view = LayoutInflater.from(this)
                .inflate(R.layout.a_v3_select_shopping_trollery, null);
        // The popup fills the width and height and is anchored below the title bar. It needs bean
        // to be loaded first, because bean supplies the option list, name, price and image.
        mPopWindow = new PopupWindow(view);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Change animations are turned off so that the notifyItemChanged calls made on each option
        // change redraw the rows without the default crossfade.
        SkumRecyclerView = view.findViewById(R.id.lr_sdkuid);
        ((SimpleItemAnimator) SkumRecyclerView.getItemAnimator()).setChangeDuration(0);
        ((SimpleItemAnimator) SkumRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A private view pool that keeps up to 10 recycled views of view type 0 for this list.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        SkumRecyclerView.setRecycledViewPool(recycledViewPool);

        newsFramentAdapter = new SkuIdAdapter(this);
        SkumLRecyclerViewAdapter = new LRecyclerViewAdapter(newsFramentAdapter);
        SkumRecyclerView.setAdapter(SkumLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutManager(SkumRecyclerView, SkumLRecyclerViewAdapter, this);

        // If the new adapter already has rows, each is rebound with the matching entry from bean;
        // otherwise the option groups are added. Either way, row i lines up with option group i.
        if (newsFramentAdapter.getDataList().size() != 0) {
            for (int i = 0; i < newsFramentAdapter.getDataList().size(); i++) {
                SkumLRecyclerViewAdapter.notifyItemChanged(SkumLRecyclerViewAdapter.getAdapterPosition(false, i), bean.getOptions().getOptions().get(i));
            }
        } else {
            newsFramentAdapter.addAll(bean.getOptions().getOptions());
        }

        iv_goods_logo = view.findViewById(R.id.iv_goods_logo);
        tv_money = view.findViewById(R.id.tv_money);
        TextView success = view.findViewById(R.id.tv_success);
        ImageView close = view.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        tv_colour = view.findViewById(R.id.tv_colour);
        // Shows the combination currently chosen for this row, before any option is changed.
        tv_colour.setText("已选: " + bean.getCombItem().getCombName());
        // The normal price is shown when the stored InvalidateOrderV1 value is empty or "0"; any
        // other value shows the Jun price. getGoodsSkuOptions repeats the same rule after each
        // change.
        if (!StringUtils.isNull(SharedPreferenceUtil.getInvalidateOrderV1(mContext))) {
            if (SharedPreferenceUtil.getInvalidateOrderV1(mContext).equals("0")) {
                tv_money.setText("¥" + bean.getCombItem().getNormalPrice());
            } else {
                tv_money.setText("¥" + bean.getCombItem().getJunPrice());
            }
        } else {
            tv_money.setText("¥" + bean.getCombItem().getNormalPrice());
        }
        GlideUtils.showImage(mContext, bean.getCombItem().getGoodsThumbnailUrl(), iv_goods_logo);
        success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                // Confirming sends the update only when an option change has set a skuId; if
                // nothing was changed, the popup just closes.
                if (!StringUtils.isNull(updateCartRequest.getSkuId())) {
                    update();
                }
            }
        });
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(titleBarRL);
    }

    /**
     * Opens a popup from the a_3_shopping_cart layout directly below the bottom bar.
     */
    public void showMxPopWindow() {
        // 设置布局文件
        View view = LayoutInflater.from(this)
                .inflate(R.layout.a_3_shopping_cart, null);
        PopupWindow window = new PopupWindow(view);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            rl_bottom.getGlobalVisibleRect(rect);

            // On API 24 and later, the height is the screen height minus the bottom edge of the
            // bar's visible rectangle. Example: 1920 px screen and bar bottom at 1800 gives a 120
            // px popup. Earlier versions use MATCH_PARENT.
            int h = titleBarRL.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            window.setHeight(h);
        } else {
            window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        window.setFocusable(true);
        window.showAsDropDown(rl_bottom);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusSkuIdEntity skuId) {
        // Replaces one slot of the comma-separated selection with the tapped value. Example:
        // "a,b,c" with position 1 and skuId "x" becomes "a,x,c". The position must be within the
        // number of slots, and a type 2 event must already have set selectedValues.
        String[] split = selectedValues.split(",");
        split[skuId.getPosition()] = skuId.getSkuId();
        selectedValues = TextUtils.join(",", split);
        // The joined values are stored as the skuId straight away; the following options request
        // may overwrite it with the combination's real skuId.
        updateCartRequest.setSkuId(selectedValues);
        // biao 1 refreshes the open popup in place instead of building a new one.
        getGoodsSkuOptions(goodsId, selectedValues, 1);
    }

    /**
     * Loads the specification options for goodsId with the given selected values. The response is
     * used only when its code is "0". biao 0 stores it in bean and opens the popup; biao 1 updates
     * the popup that is already open.
     */
    public void getGoodsSkuOptions(String goodsId, String selectedValues, int biao) {
        Http.post(Http.createService(HomeAPi.class)
                .getGoodsSkuOptions(goodsId, selectedValues), new DefaultResponseObserver<BaseResponse<GetGoodsSkuOptionsBean>>() {

            @Override
            public String onFailure(String code, String message) {
                // Failures are logged and, when ClickUtils.isFastClick() returns true, toasted; no
                // login redirect or loading-dialog handling happens here.
                XLog.d("NetWork", "版本号：" + message);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);//显示异常
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<GetGoodsSkuOptionsBean> response) {
                super.onSuccess(response);
                if (response.getCode().equals("0")) {
                    if (biao == 1) {
                        // Each existing option row i is rebound with the new option group i as
                        // payload, which assumes the number of groups has not changed since the
                        // popup was built.
                        if (newsFramentAdapter.getDataList().size() != 0) {
                            for (int i = 0; i < newsFramentAdapter.getDataList().size(); i++) {
                                SkumLRecyclerViewAdapter.notifyItemChanged(SkumLRecyclerViewAdapter.getAdapterPosition(false, i), response.getData().getOptions().getOptions().get(i));
                            }
                        } else {
                            newsFramentAdapter.addAll(response.getData().getOptions().getOptions());
                        }
                        // When the selection matches a combination, its skuId replaces the joined
                        // values in updateCartRequest, and its name, price and thumbnail refresh
                        // the header; an empty skuId leaves the earlier value in place and only
                        // shows a toast.
                        if (response.getData().getCombItem() != null) {
                            if (StringUtils.isNull(response.getData().getCombItem().getSkuId())) {
                                ToastUtil.toast(mContext, "skuid为空");
                            } else {
                                updateCartRequest.setSkuId(response.getData().getCombItem().getSkuId());
                            }
                            tv_colour.setText("已选: " + response.getData().getCombItem().getCombName());
                            if (!StringUtils.isNull(SharedPreferenceUtil.getInvalidateOrderV1(mContext))) {
                                if (SharedPreferenceUtil.getInvalidateOrderV1(mContext).equals("0")) {
                                    tv_money.setText("¥" + response.getData().getCombItem().getNormalPrice());
                                } else {
                                    tv_money.setText("¥" + response.getData().getCombItem().getJunPrice());
                                }
                            } else {
                                tv_money.setText("¥" + response.getData().getCombItem().getNormalPrice());
                            }
                            GlideUtils.showImage(mContext, response.getData().getCombItem().getGoodsThumbnailUrl(), iv_goods_logo);
                        } else {
                            // With no matching combination, the header is cleared, but
                            // updateCartRequest keeps the joined option values as its skuId.
                            tv_colour.setText("已选: ");
                            tv_money.setText("");
                        }
                    } else {
                        // The first load for a row saves the options so showSkuidPopWindow can
                        // read them when it builds the popup.
                        bean = response.getData();
                        showSkuidPopWindow();
                    }
                }
            }
        });
    }
}

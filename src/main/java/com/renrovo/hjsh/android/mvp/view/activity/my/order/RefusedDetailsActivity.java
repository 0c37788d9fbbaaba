/*
 * Shows the cancellation log for one order in a single, non-paged list. init attaches a
 * MyOrderDetailPresenter to this view, sets up the list, reads the order id from the intent and
 * asks the presenter for the log. The result arrives in cancelOrderLog, which closes the loading
 * dialog and appends the rows. The remaining contract callbacks have empty bodies, because this
 * screen makes only the log request.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.order;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderDetailBean;
import com.renrovo.hjsh.android.model.bean.my.CancelOrderLogBean;
import com.renrovo.hjsh.android.model.bean.my.CancelOrderReasonsBean;
import com.renrovo.hjsh.android.model.request.order.OrderApplyRequest;
import com.renrovo.hjsh.android.mvp.contract.my.MyOrderDetailContract;
import com.renrovo.hjsh.android.mvp.presenter.my.MyOrderDetailPresenter;
import com.renrovo.hjsh.android.mvp.view.adapter.my.order.RefusedDetailsAdapter;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;

import java.util.List;

public class RefusedDetailsActivity extends BaseMvpActivity<MyOrderDetailPresenter> implements MyOrderDetailContract.View {
    private LRecyclerView mRecyclerView;
    private RefusedDetailsAdapter orderAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_apply_consensus_recoud;
    }
    @Override
    protected void init() {

        TitleUtils.initTitle(this, "取消原因");
        // The presenter is created and attached inside init, before the request at the end of init
        // is made.
        mPresenter = new MyOrderDetailPresenter();
        mPresenter.attachView(this);
        mRecyclerView = (LRecyclerView) findViewById(R.id.lr_recoud);
        orderAdapter = new RefusedDetailsAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(orderAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_zero)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // Load-more and pull-to-refresh are both turned off, so the single request in init is the
        // only source of rows.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setHeaderViewColor(R.color.color_FF08846B, R.color.color_FF08846B,android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.color_FF08846B, R.color.color_FF08846B,android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        OrderApplyRequest orderApplyRequest = new OrderApplyRequest();
        // The order id comes from the "jumpId" extra. If the extra is absent, getStringExtra
        // returns null, and that null is set on the request.
        String id = getIntent().getStringExtra("jumpId");
        orderApplyRequest.setCommissionOrderId(id);
        mPresenter.cancelOrderLog( orderApplyRequest );
    }
    @Override
    protected void setListener() {
    }

    @Override
    public void showLoading() {
        // The dialog opened here is closed only by the two onError callbacks and by
        // cancelOrderLog, because hideLoading does nothing.
        LoadDialogUtils.initDialog(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String e) {
        LoadDialogUtils.onAfter();
    }

    @Override
    public void onError(Throwable throwable) {
        LoadDialogUtils.onAfter();
    }

    @Override
    public void getOrderDetail(OrderDetailBean data) {

    }

    @Override
    public void cancelOrderReasons(List<CancelOrderReasonsBean> data) {

    }

    @Override
    public void cancelOrderLog(List<CancelOrderLogBean> data) {
        LoadDialogUtils.onAfter();
        // Rows are appended without clearing the adapter first, so each delivery adds to what is
        // already shown.
        orderAdapter.addAll(data);
    }

    @Override
    public void V3cancelOrderApply(String data) {

    }

    @Override
    public void confirmReceived(NoResponsBean noResponsBean) {

    }

    @Override
    public void revokeCancelOrderApply(String msg) {

    }
}

/*
 * Shows the after-sale consultation history for one application as a single list with no paging.
 * init sets up an LRecyclerView that wraps a ConsensusRecordAdapter, then calls afterSaleList.
 * afterSaleList fetches every record for the id in the "jumpId" extra and adds them to the
 * adapter. Refresh and load-more are both turned off, so the list is filled once each time the
 * screen opens.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.order;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.latest.my.order.AfterSaleConsultBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.adapter.my.order.ConsensusRecordAdapter;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

public class ConsensusRecordActivity extends BaseActivity {

    /**
     * Library list view that draws header and footer states around the wrapped adapter.
     */
    private LRecyclerView mRecyclerView;
    private ConsensusRecordAdapter orderAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_apply_consensus_recoud;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(ConsensusRecordActivity.this, "协商信息");

        mRecyclerView = (LRecyclerView) findViewById(R.id.lr_recoud);
        orderAdapter = new ConsensusRecordAdapter(mContext);
        // LRecyclerView takes its own wrapper adapter; items are still added to orderAdapter,
        // which the wrapper renders.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(orderAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_zero)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // With load-more and pull-refresh both off, afterSaleList is the only source of items.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setHeaderViewColor(R.color.color_FF08846B, R.color.color_FF08846B, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.color_FF08846B, R.color.color_FF08846B, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Called last so the adapter already exists when the response arrives.
        afterSaleList();
    }

    @Override
    protected void setListener() {

    }

    /**
     * 协商列表数据
     */
    public void afterSaleList() {
        // initDialog takes an Activity, so this relies on mContext being this activity; any other
        // context type would fail the cast.
        LoadDialogUtils.initDialog((Activity)mContext);
        // A missing "jumpId" extra passes null as the id to the endpoint.
        Http.post(Http.createService(API.class).afterSaleConsult(getIntent().getStringExtra("jumpId")), new DefaultResponseObserver<BaseResponse<List<AfterSaleConsultBean>>>() {
            @Override
            public String onFailure(String code, String msg) {
                // The loading dialog is closed on both paths, and the failure toast is shown only
                // when ClickUtils.isFastClick() returns true.
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<AfterSaleConsultBean>> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // Appends the whole returned list in one call, since there is no paging.
                orderAdapter.addAll(response.getData());
            }
        });
    }
}

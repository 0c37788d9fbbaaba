/*
 * Shows the user's after-sale and refund requests as a paged list that supports pull-to-refresh
 * and load-more. init builds the list, and its listeners and onResume both call afterSaleList.
 * afterSaleList posts page and pageSize, then either fills the adapter or shows the empty view.
 * The shared fields page and isNext carry paging state between calls: refresh and onResume reset
 * them to the first page, load-more advances page, and a failed request steps page back. Tapping a
 * row opens the detail screen for that request's apply id.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.order;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.latest.my.order.AfterSaleListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.adapter.my.order.RefundListAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 售后列表
 */

public class RefundListActivity extends BaseActivity {
    private LRecyclerView mRecyclerView;
    private RelativeLayout rl_null;

    private RefundListAdapter orderAdapter;


    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * One-based page number sent with each request; 1 means the first page, and other values mean
     * load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Copy of the server's hasNextPage flag, set only from responses that carry rows; an empty
     * first page leaves it unchanged.
     */
    private boolean isNext =true;
    @Override
    protected int getLayoutId() {
        return R.layout.a_3_refund_list;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "售后/退款");
        mRecyclerView = (LRecyclerView) findViewById(R.id.lr_refund_list);
        rl_null = (RelativeLayout) findViewById(R.id.rl_null);
        orderAdapter = new RefundListAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(orderAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_5)
                .setColorResource(R.color.color_f3f3f3)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(true);

        // Clearing the adapter before the request makes the page-1 response replace the old rows
        // instead of being appended after them.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1 ;
                orderAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                isNext =true;
                afterSaleList();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page moves forward before the check, so after page 1 a load-more requests page
                // 2. When isNext is false no request is made and the footer switches to its
                // no-more hint.
                page++;
                if (isNext){
                    afterSaleList();
                }else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.color_FF08846B, R.color.color_FF08846B,android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.color_FF08846B, R.color.color_FF08846B,android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The jump happens only when ClickUtils.isFastClick returns true, and the row's
                // apply id goes to the detail screen as the jump argument.
                AfterSaleListBean.ListBean sellerOrdersBean = orderAdapter.getDataList().get(position);
                if (ClickUtils.isFastClick()){
                    ActivityJumpUtils.jumpToActivity(mContext, RefundDeatilsctivity.class, "", sellerOrdersBean.getApplyId() );
                }

            }
        });

    }
    @Override
    protected void setListener() {

    }

    /**
     * Every resume, including the first one after init and each return from the detail screen,
     * reloads from page 1. The null check only guards the reset; the request always runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (orderAdapter != null ){
            page =1 ;
            orderAdapter.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            isNext =true;
            orderAdapter.clear();
        }
        afterSaleList();
    }

    /**
     * 售后列表
     */
    public void  afterSaleList(){

        // The loading dialog opened here is closed with onAfter in both the failure and the
        // success callback.
        LoadDialogUtils.initDialog((Activity) mContext);
        // A failure can be reported more than once, so only the first report steps back.
        final int requestedPage = page;
        Http.post(Http.createService(API.class).afterSaleList( page+"",
                pageSize+""), new DefaultResponseObserver<BaseResponse<AfterSaleListBean>>() {


            @Override
            public String onFailure(String e, String message) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                if (ClickUtils.isFastClick()){
                    ToastUtil.toast(mContext, message);
                }
                // If loading page 3 fails, page falls back to 2, so the next load-more asks for
                // page 3 again. Page 1 never drops below 1.
                if (page > 1 && page == requestedPage) {
                    page--;
                }
                // The spinner is stopped on failure as well, so the user can pull or load again.
                mRecyclerView.refreshComplete(10);
                return super.onFailure(e, message);
            }

            @Override
            public void onSuccess(BaseResponse<AfterSaleListBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                mRecyclerView.refreshComplete(10);
                // Only a first page with no rows shows the empty layout. A later page is appended
                // even when empty, and the list stays visible.
                if(page ==1){
                    if(response.getData().getList().size() ==0){
                        rl_null.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }else {
                        rl_null.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        isNext = response.getData().isHasNextPage();
                        orderAdapter.addAll(response.getData().getList());
                    }
                }else {
                    rl_null.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    isNext = response.getData().isHasNextPage();
                    orderAdapter.addAll(response.getData().getList());
                }



            }
        });

    }
}

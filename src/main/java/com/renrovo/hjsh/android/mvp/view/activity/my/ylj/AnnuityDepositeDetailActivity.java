/*
 * Lists the user's deposit records page by page, with pull-to-refresh and load-more at the bottom.
 * depositList posts the current page and page size. A good reply stores the server's total,
 * appends the items through addItems and advances mCurrentCounter. onLoadMore compares
 * mCurrentCounter with TOTAL_COUNTER to decide whether to fetch another page or show the end
 * footer. Refresh resets page, the adapter and the counter before fetching page 1, and data-change
 * notifications go to the outer wrapper adapter.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.ylj;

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
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.latest.my.DepositListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.adapter.my.DepositeDetailAdapter;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

/*交易流水*/
public class AnnuityDepositeDetailActivity extends BaseActivity {


    /**
     * page is 1-based, and pageSize is also the count passed to refreshComplete after each load.
     * TOTAL_COUNTER's starting 100 applies only until the first successful reply replaces it with
     * the server's total.
     */
    private int page = 1, pageSize = 20;
    /**
     * 总条数
     */
    private int TOTAL_COUNTER = 100;

    /**
     * 已加载的总条数
     */
    private int mCurrentCounter = 0;
    private LRecyclerView mRecyclerView;

    private DepositeDetailAdapter walletBaseAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private RelativeLayout rl_null;
    /**
     * Being static, the value read from the "jumpId" extra in init is shared by every instance and
     * stays set until the next init overwrites it.
     */
    public static String type;


    @Override
    protected int getLayoutId() {

        return R.layout.a_annuity_detail;
    }

    @Override
    protected void init() {
        type = getIntent().getStringExtra("jumpId");
        initTitle();
        mRecyclerView = (LRecyclerView) findViewById(R.id.lrv_annuity_detail);
        rl_null = (RelativeLayout) findViewById(R.id.rl_null);

        walletBaseAdapter = new DepositeDetailAdapter(mContext);
        // The wrapper adapter is what the list displays, so data-change notifications go to it, as
        // notifyDataSetChanged below does.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(walletBaseAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        final DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height_m)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置底部加载样式
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and the counter zeroed before the request, so page 1 is
                // appended to an empty adapter rather than after old rows. For example, after
                // three pages the counter drops from 60 to 0.
                page = 1;
                walletBaseAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                depositList();

            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Worked case with 20 per page and a total of 45. The first load-more fetches page
                // 2 (counter 20 to 40). The second fetches page 3 (40 to 45). The third finds 45
                // not below 45 and sets no-more.
                page++;

                // mCurrentCounter starts at 0 and grows by each page's size. Once it reaches the
                // total reported by the server, the next load-more shows the no-more footer.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    depositList();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.color_FF08846B, R.color.color_FF08846B, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.color_FF08846B, R.color.color_FF08846B, android.R.color.white);
        // The three hints are the footer's loading, end-of-list and network-error texts, in that
        // order.
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        /**
         * 第一次进入页面，加载数据
         */
        depositList();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ClickUtils.isFastClick();
            }
        });

    }

    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);

        TitleBarBuilder builder = new TitleBarBuilder(titleBarRL);
        builder.setTitleText("缴存记录").setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })


                .build();
    }


    public void depositList() {
        // A failure can be reported more than once, so only the first report steps back.
        final int requestedPage = page;
        // Both numbers are sent as strings. For example, page 2 sends "2" and "20".
        Http.post(Http.createService(WalletApi.class).depositList(page + "", pageSize + ""),
                new DefaultResponseObserver<BaseResponse<DepositListBean>>() {

                    @Override
                    public String onFailure(String code, String message) {
                        LoadDialogUtils.onAfter();
                        // Stepping back lets the next load-more request the same page again. Page
                        // 1 is never decremented, so page stays at least 1.
                        if (page > 1 && page == requestedPage) {
                            page--;
                        }
                        // Ends the header or footer spinner even on failure, so the list can be
                        // pulled or scrolled again.
                        mRecyclerView.refreshComplete(pageSize);
                        notifyDataSetChanged();
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<DepositListBean> t) {
                        super.onSuccess(t);
                        LoadDialogUtils.onAfter();

                        // Only code "0" changes the list. Any other code shows the server message
                        // and stops the spinner, leaving the items and counters unchanged.
                        if (t.getCode().equals("0")) {
                            // Re-read from every successful page, so onLoadMore compares against
                            // the latest total.
                            TOTAL_COUNTER = t.getData().getTotal();
                            // Only an empty first page shows the empty placeholder. An empty
                            // later page goes to the else branch and appends nothing.
                            if (t.getData().getList().size() == 0 && t.getData().getPageNum() == 1) {

                                rl_null.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                addItems(t.getData().getList());
                                mRecyclerView.refreshComplete(pageSize);

                            }

                        } else {
                            ToastUtil.toast(AnnuityDepositeDetailActivity.this, t.getMessage());
                            mRecyclerView.refreshComplete(pageSize);

                        }

                    }
                });
    }

    /**
     * Keeps mCurrentCounter equal to the number of items added since the last refresh. An empty
     * page adds 0.
     */
    private void addItems(List<DepositListBean.ListBean> list) {
        walletBaseAdapter.addAll(list);
        mCurrentCounter += list.size();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the analytics resume call in onResume, so the agent receives both lifecycle
        // events for this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}

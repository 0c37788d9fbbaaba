/*
 * Shows a paged list of wallet records and titles it by the "jumpId" extra. That extra also picks
 * the walletType sent with each request. getWalletList is the one loader: init calls it once,
 * pull-to-refresh calls it after resetting page and the list, and load-more calls it after
 * advancing page. Successful responses update TOTAL_COUNTER and append rows through addItems, or
 * show rl_null when the first page is empty. Failures step page back and end the loading
 * indicator.
 */
package com.renrovo.hjsh.android.mvp.view.activity.wallet;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.GetWalletListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.my.WalletBaseRequest;
import com.renrovo.hjsh.android.mvp.view.adapter.WalletBaseAdapter;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

/**
 * 养老金明细 , 养老金积分明细
 * type;1  现金
 */
public class AnnuityDetailActivity extends BaseActivity {

    /**
     * Sent as a string. Reset to 1 on refresh and incremented on every load-more attempt, even one
     * that fetches nothing. Stepped back when that request fails, so a retry asks for it again.
     */
    private int page = 1;//当前页数
    /**
     * Also passed to refreshComplete as the count of items just loaded.
     */
    private int pageSize = 20;//每页条数
    /**
     * Upper bound for load-more. It starts at 100 and the server total replaces it on every
     * successful response.
     */
    private int TOTAL_COUNTER = 100;//总条数
    /**
     * Starts at 1 and is reset to 1 on refresh, then grows by each page's row count, so it stays
     * one above the number of rows added. Example: with a total of 45, after pages 1 and 2 it is
     * 41, so page 3 is fetched. Its 5 rows bring it to 46, and the next load-more shows the
     * no-more footer.
     */
    private int mCurrentCounter = 1;//现有条数
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LRecyclerView mRecyclerView;
    private WalletBaseAdapter walletBaseAdapter;
    private RelativeLayout rl_null;//无数据提示
    /**
     * Static, so all instances share it and each init overwrites it. It must be set before
     * initTitle and getWalletList read it.
     */
    public static String type;//1=积分明细;2=养老积分明细;3=兑现记录

    @Override
    protected int getLayoutId() {
        return R.layout.a_annuity_detail;
    }

    @Override
    protected void init() {
        // Read before initTitle, which switches on it. A missing extra makes that switch throw
        // NullPointerException.
        type = getIntent().getStringExtra("jumpId");
        initTitle();

        mRecyclerView = (LRecyclerView) findViewById(R.id.lrv_annuity_detail);
        rl_null = (RelativeLayout) findViewById(R.id.rl_null);

        walletBaseAdapter = new WalletBaseAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(walletBaseAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height_m)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(true);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the page, empties the list and redraws it before requesting, so
                // the first page replaces the old rows instead of appending to them.
                page = 1;
                walletBaseAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 1;
                getWalletList();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the limit check, so it still moves on when no request
                // follows. A later refresh resets it.
                page++;
                if (mCurrentCounter < TOTAL_COUNTER) {
                    getWalletList();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        getWalletList();
    }

    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        String title="积分明细";
        // Unknown values keep the default title.
        switch (type) {
            case "1"://积分明细
                title="积分明细";
                break;
            case "2"://养老积分明细
                title="养老积分明细";
                break;
            case "3"://兑现记录
                title="兑现记录";
                break;
        }
        new TitleBarBuilder(titleBarRL)
                .setTitleText(title)
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    protected void setListener() {

    }

    /**
     * 获取对账单列表
     */
    public void getWalletList() {
        WalletBaseRequest request = new WalletBaseRequest();
        request.setPage(page + "");
        request.setPageSize(pageSize + "");
        // Unknown type values leave the wallet type unset in the request.
        switch (type) {
            case "1"://账户余额明细
                request.setWalletType("withdraw");
                break;
            case "2"://养老金明细
                request.setWalletType("pension");
                break;
            case "3"://兑现记录
                request.setWalletType("tiXian");
                break;
        }
        // Captures the page this request asked for. The failure path steps page back only if no
        // later load-more has moved it since, and never below 1. Example: page goes from 2 to 3,
        // the request fails, page returns to 2, and the next load-more asks for 3 again.
        final int reqPage = page;
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).getWalletList(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<GetWalletListBean>>() {
                    @Override
                    public String onFailure(String code, String toastMessage) {
                        LoadDialogUtils.onAfter();
                        if (page > 1 && page == reqPage) page--;
                        // Ends the header or footer loading state even though nothing was added.
                        mRecyclerView.refreshComplete(pageSize);
                        notifyDataSetChanged();
                        XLog.d("NetWork", "版本号：" + toastMessage);
                        return super.onFailure(code, toastMessage);
                    }

                    @Override
                    public void onSuccess(BaseResponse<GetWalletListBean> baseResponse) {
                        super.onSuccess(baseResponse);
                        LoadDialogUtils.onAfter();
                        // Only code "0" is treated as data; any other code just shows the server's
                        // message.
                        if (baseResponse.getCode().equals("0")) {
                            TOTAL_COUNTER = baseResponse.getData().getTotal();
                            // The empty view appears only when the server reports page 1 with no
                            // rows. An empty later page takes the else branch and adds nothing.
                            if (baseResponse.getData().getList().size() == 0 && baseResponse.getData().getPageNum() == 1) {
                                rl_null.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                addItems(baseResponse.getData().getList());//添加明细数据
                                mRecyclerView.refreshComplete(pageSize);
                            }
                        } else {
                            ToastUtil.toast(AnnuityDetailActivity.this, baseResponse.getMessage());
                        }
                    }
                });
    }

    private void addItems(List<GetWalletListBean.ListBean> mDataList) {
        walletBaseAdapter.addAll(mDataList);
        // Advances the counter that load-more compares with TOTAL_COUNTER.
        mCurrentCounter += mDataList.size();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}

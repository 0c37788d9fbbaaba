/*
 * Shows the user's consultation records as a paged list in an LRecyclerView with pull-to-refresh
 * and load-more, and opens LawReplyActivity for a tapped record. The page field drives paging: a
 * refresh resets it to 1 and clears the list, load-more increments it, and lawHelplist requests
 * that page with size 10 and appends the returned records. A failed load-more steps page back, so
 * the same page is requested again next time. The title bar view is stored in a static field that
 * onDestroy clears.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.servicetent.BizGuideListBean;
import com.renrovo.hjsh.android.model.request.BaseRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.SearchRecordAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class LawCounsultingRecordActivity extends BaseActivity {

    /**
     * Static, so it outlives this activity; onDestroy clears it only while it still refers to this
     * instance's title bar.
     */
    public static RelativeLayout rl_title_bar;
    private LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private SearchRecordAdapter adapter;
    private boolean hasNextPage = true;
    /**
     * The 1-based page number that each request is built from; the refresh, load-more and failure
     * paths are the only code that changes it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_help_aid_list;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        initTitle();

        mRecyclerView = (LRecyclerView) findViewById(R.id.lr_help_list);
        adapter = new SearchRecordAdapter(mContext);
        // The adapter is wrapped by LRecyclerViewAdapter, so data changes must be notified on the
        // wrapper, as the refresh listener does.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        //设置item分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.fff5f5f5)
                .build();

        mRecyclerView.addItemDecoration(divider);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page goes back to 1 and the old rows are cleared before the request, so the
                // reply replaces the list instead of being appended after it.
                page = 1;
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();

                lawHelplist();
            }
        });
        //加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, after pages 1 and 2 have loaded, page becomes 3 and that page is
                // requested; onSuccess then appends its rows.
                page++;
                lawHelplist();
            }
        });



        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes straight into the adapter's data list, and that record's
                // bizId is handed to LawReplyActivity.
                BizGuideListBean.ListBean itBean = adapter.getDataList().get(position);
                ActivityJumpUtils.jumpToActivity(mContext, LawReplyActivity.class, itBean.getBizId());
            }
        });

        // This first call loads page 1 when the screen opens.
        lawHelplist();
    }

    //获取咨询记录列表
    public void lawHelplist() {
        LoadDialogUtils.initDialog(this);
        BaseRequest baseRequest = new BaseRequest();

        baseRequest.setPageNo(page + "");
        // A page size of 10 matches the 10 passed to refreshComplete in both callbacks.
        baseRequest.setPageSize("10");

        // reqPage captures the page this call asked for, so the failure path can tell whether page
        // has changed since the request was sent.
        final int reqPage = page;
        Http.post(Http.createService(JunAPi.class).lawHelplist(RequestJsonBody.getInstance().getRequest(baseRequest))
                , new DefaultResponseObserver<BaseResponse<BizGuideListBean>>() {
                    @Override
                    public String onFailure(String code, String msg) {
                        LoadDialogUtils.onAfter();

                        ToastUtil.toast(mContext, msg);
                        // A failed load-more must be asked for again, so the counter steps back.
                        if (page > 1 && page == reqPage) {
                            // For example, if load-more for page 3 fails, page returns to 2 and
                            // the next load-more asks for 3 again; if a refresh has reset page to
                            // 1 in the meantime, page no longer equals reqPage and is left alone.
                            page--;
                        }
                        // refreshComplete runs on failure as well, so the list's refresh or
                        // load-more indicator stops either way.
                        mRecyclerView.refreshComplete(10);
                        return super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BizGuideListBean> response) {
                        super.onSuccess(response);
                        mRecyclerView.refreshComplete(10);
                        LoadDialogUtils.onAfter();

                        // Rows are appended, so a clean reload depends on the refresh listener
                        // having cleared the adapter first.
                        adapter.addAll(response.getData().getList());
                    }
                });
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        // This is an identity comparison: another instance may have replaced the static field, and
        // clearing it only when it holds this activity's view leaves that other instance's
        // reference in place.
        if (rl_title_bar == findViewById(R.id.rl_title_bar)) {
            rl_title_bar = null;
        }
        super.onDestroy();
    }


    // 初始化标题栏
    public void initTitle() {
        // Sets the static field; TitleBarBuilder then gives the bar its title, a close image on
        // the left and a left click handler that finishes this activity.
        rl_title_bar = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(rl_title_bar)
                .setTitleText("咨询记录")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setLeftImage(R.mipmap.icon_left_close)
                .build();
    }

}

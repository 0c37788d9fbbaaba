/*
 * Shows a paged list of consultation records fetched ten at a time from the bizGuideList endpoint.
 * init wires up the list, a pull-to-refresh that restarts at page 1 and a load-more that advances
 * the page, and both call bizGuideList, which appends each returned page to the adapter. The page
 * field is the shared cursor: it is bumped before a load-more request and stepped back if that
 * request fails. Tapping a row opens BusGuidanceReplyActivity for that record.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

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

public class SearchRecordActivity extends BaseActivity {
    private LRecyclerView mRecyclerView;
    private SearchRecordAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private boolean hasNextPage = true;
    /**
     * Static, so it is shared across instances; onDestroy clears it only when it still points at
     * this activity's own view.
     */
    public static RelativeLayout rl_title_bar;
    /**
     * Page cursor sent as pageNo; starts at 1 and is changed by refresh, load-more and the failure
     * rollback.
     */
    private int page = 1;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        initTitle();
        mRecyclerView = findViewById(R.id.lr_help_list);
        adapter = new SearchRecordAdapter(mContext);
        // Clicks are registered on this wrapper, but rows are read back from the inner adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        //添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and empties the list first, so the first page
                // replaces the old rows instead of being appended after them.
                page = 1;
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                bizGuideList();
            }
        });

        //加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The cursor moves before the request; if that request fails, onFailure steps it
                // back.
                page++;
                bizGuideList();
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the record from the inner adapter's list at the clicked position.
                BizGuideListBean.ListBean listBean = adapter.getDataList().get(position);
                String am = "";
                // Type 1 gets the entrepreneurship mentor heading; any other type, including 0,
                // gets the employment mentor heading.
                if (listBean.getType() == 1) {
                    am = "我的创业业导师回复";
                } else {
                    am = "我的就业导师回复";
                }
                // The record's guideBizId and the chosen heading are passed to the reply screen.
                ActivityJumpUtils.jumpToActivity(mContext, BusGuidanceReplyActivity.class, listBean.getGuideBizId(),am);
            }
        });
        // Initial load of page 1 when the screen opens.
        bizGuideList();
    }

    public void bizGuideList() {
        // Shows the loading dialog; both callbacks dismiss it with onAfter.
        LoadDialogUtils.initDialog(this);
        BaseRequest request = new BaseRequest();
        request.setPageNo("" + page);
        request.setPageSize("10");

        // Captures the page this request is for, so the callback can tell whether a refresh has
        // reset the cursor in the meantime.
        final int reqPage = page;
        Http.post(Http.createService(JunAPi.class).bizGuideList(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<BizGuideListBean>>() {

            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, msg);
                // A failed load-more gives back its page, so the next attempt asks for it again.
                if (page > 1 && page == reqPage) {
                    // Example: a load-more for page 3 fails while page is still 3, so page drops
                    // to 2 and the next load-more asks for 3 again; if a refresh had already set
                    // page to 1, then 1 != 3 and nothing changes.
                    page--;
                }
                // Ends the list's loading state on failure too, so pull-to-refresh and load-more
                // can fire again.
                mRecyclerView.refreshComplete(10);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<BizGuideListBean> tBaseResponse) {
                super.onSuccess(tBaseResponse);
                LoadDialogUtils.onAfter();
                mRecyclerView.refreshComplete(10);
                // Appends rather than replaces; refresh has already cleared the adapter, so page 1
                // lands in an empty list.
                adapter.addAll(tBaseResponse.getData().getList());

            }
        });
    }

    public void initTitle() {
        // Kept in the static field that onDestroy checks against this activity's own view.
        rl_title_bar = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(rl_title_bar)
                .setTitleText("咨询记录")//设置标题
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })//设置返回
                .setLeftImage(R.mipmap.icon_left_close)//设置返回图标
                .build();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_help_aid_list;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        // Only drops the title bar if it still belongs to this instance.
        if (rl_title_bar != null && rl_title_bar == findViewById(R.id.rl_title_bar)) {
            rl_title_bar = null;
        }
        super.onDestroy();
    }
}

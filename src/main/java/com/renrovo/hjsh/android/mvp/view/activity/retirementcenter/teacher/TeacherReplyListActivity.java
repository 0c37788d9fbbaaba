/*
 * Shows a paged list of items from the listByTeacher endpoint, ten per page, and opens the reply
 * screen for a tapped item. init wires up the list: pull-to-refresh resets to page 1 and clears
 * the list before fetching, and load-more moves to the next page. onResume also resets and reloads
 * from page 1. lawHelplist posts the current page number, appends the returned items on success,
 * and on failure undoes the page step that load-more made. The title bar view is held in a static
 * field that onDestroy sets back to null.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.teacher;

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
import com.renrovo.hjsh.android.model.bean.servicetent.law.listByLawyerBean;
import com.renrovo.hjsh.android.model.request.BaseRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.law.LawWaitReplyAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

//老师回复列表数据获取
public class TeacherReplyListActivity extends BaseActivity {

    /**
     * Static; cleared when the activity is destroyed.
     */
    public static RelativeLayout rl_title_bar;
    private LRecyclerView mRecyclerView;//列表
    /**
     * Holds the loaded items; the recycler view shows it through mLRecyclerViewAdapter, so clears
     * must be followed by notifyDataSetChanged on that wrapper.
     */
    private LawWaitReplyAdapter adapter;

    private boolean hasNextPage = true;
    /**
     * 1-based page sent as pageNo; it is changed before each request, not after the response.
     */
    private int page = 1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        initTitle();

        mRecyclerView = findViewById(R.id.lr_help_list);
        adapter = new LawWaitReplyAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starting again at page 1 and clearing first makes the new first page replace the
                // list, because lawHelplist only ever appends.
                page = 1;
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                lawHelplist();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; if the request fails, onFailure steps it back so
                // the same page is tried again.
                page++;
                lawHelplist();
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes the adapter's own data list.
                listByLawyerBean.ListBean listBean = adapter.getDataList().get(position);
                // Opens TeacherReplyUserActivity for this item's guideBizId; that screen loads the
                // item's messages.
                ActivityJumpUtils.jumpToActivity(mContext, TeacherReplyUserActivity.class, listBean.getGuideBizId());
            }
        });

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
        super.onDestroy();
        // Drops the static reference so the title bar view is not held after the activity is gone.
        rl_title_bar = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes back, the list is rebuilt from page 1, so changes made on the
        // reply screen show up; the clear is skipped when nothing is loaded.
        if (adapter.getDataList().size() > 0) {
            adapter.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }
        page = 1;
        lawHelplist();
    }

    public void lawHelplist() {
        LoadDialogUtils.initDialog(this);
        BaseRequest BaseRequest = new BaseRequest();
        BaseRequest.setPageNo(page + "");
        BaseRequest.setPageSize("10");
        // Captures the page this request is for. For example, load-more moves page from 2 to 3 and
        // the request fails, so page equals reqPage and drops back to 2. If a refresh has reset
        // page to 1 in the meantime, the values differ and page is left alone; page > 1 also keeps
        // it from reaching 0.
        final int reqPage = page;
        Http.post(Http.createService(JunAPi.class).listByTeacher(RequestJsonBody.getInstance().getRequest(BaseRequest)), new DefaultResponseObserver<BaseResponse<listByLawyerBean>>() {

            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, message);
                if (page > 1 && page == reqPage) {
                    page--;
                }
                // Ends the refresh or load-more indicator; 10 is the same count as the page size
                // sent.
                mRecyclerView.refreshComplete(10);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<listByLawyerBean> response) {
                super.onSuccess(response);
                mRecyclerView.refreshComplete(10);
                LoadDialogUtils.onAfter();
                // Appends, so pages pile up in order; only refresh and onResume empty the list.
                adapter.addAll(response.getData().getList());
            }
        });
    }

    public void initTitle() {
        // Kept in a static field that onDestroy clears.
        rl_title_bar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(rl_title_bar).setTitleText("创业就业") //创业就业
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setLeftImage(R.mipmap.icon_left_close)
                .build();
    }


}

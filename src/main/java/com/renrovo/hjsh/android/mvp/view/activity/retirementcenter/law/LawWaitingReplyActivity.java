/*
 * Lists the current user's legal-aid records page by page and opens the reply screen for a tapped
 * record. lawHelplist asks for the page held in the shared page counter, with a page size of 10,
 * and appends the result to the adapter. Pull-to-refresh and onResume reset the counter to 1 and
 * clear the list before loading, load-more increments it, and a failed load-more steps it back.
 * Because onResume reloads, coming back from the reply screen always shows a fresh first page.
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

public class LawWaitingReplyActivity extends BaseActivity {
    /**
     * Static, so it outlives the instance; onDestroy clears it only while it still holds this
     * activity's bar.
     */
    public static RelativeLayout rl_title_bar;
    private LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LawWaitReplyAdapter adapter;
    private boolean hasNextPage = true;
    /**
     * One-based number of the last page requested; lawHelplist reads it when building the request.
     */
    private int page=1;
    @Override
    protected int getLayoutId() {
        return R.layout.a_3_help_aid_list;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        initTitle();
        mRecyclerView = (LRecyclerView) findViewById(R.id.lr_help_list);
        adapter = new LawWaitReplyAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this).setHeight(R.dimen.dp_1).setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        /**
         * 创建vertical Layoutmanager
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page is reset and the list cleared and notified before the request, so page
                // 1 results are not appended after stale rows.
                page = 1;
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                lawHelplist();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
              // The counter moves forward before the request; the failure callback undoes this if
              // that request fails.
              page ++;
                lawHelplist();
            }
        });
        /**设置点击事件**/
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
          // position indexes the adapter's data list, and the record's bizId is passed to
          // LawReplyUserActivity as the record to open.
          listByLawyerBean.ListBean  messageBean =adapter.getDataList().get(position);
                ActivityJumpUtils.jumpToActivity(mContext, LawReplyUserActivity.class,messageBean.getBizId());
            }
        });

    }

    @Override
    protected void setListener() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        // Clears only when rows exist, so the first resume after init skips a needless notify.
        if(adapter.getDataList().size()>0){
            adapter.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }
        lawHelplist();
    }
    public void lawHelplist() {
        LoadDialogUtils.initDialog(this);
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setPageNo(page + "");
        baseRequest.setPageSize("10");
        // Captures the page this request was built for, so a late failure can tell whether page
        // still refers to it.
        final int reqPage = page;
        Http.post(Http.createService(JunAPi.class).listByLawyer(RequestJsonBody.getInstance().getRequest(baseRequest)), new DefaultResponseObserver<BaseResponse<listByLawyerBean>>() {

            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, message);
                // Rolls back a failed load-more: if page 3 was requested and failed, page goes
                // back to 2, so the next load-more asks for 3 again. If a refresh has already
                // reset page to 1, or page has moved on, the counter is left alone.
                if (page > 1 && page == reqPage) {
                    page--;
                }
                // refreshComplete(10) ends the header or footer loading state and passes the same
                // page size used in the request.
                mRecyclerView.refreshComplete(10);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<listByLawyerBean> responseBean) {
                super.onSuccess(responseBean);
                mRecyclerView.refreshComplete(10);
                LoadDialogUtils.onAfter();

                adapter.addAll(responseBean.getData().getList());

            }
        });
    }


    public void initTitle() {
        rl_title_bar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(rl_title_bar)
                .setTitleText("法律援助").setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        })
                .setLeftImage(R.mipmap.icon_left_close).build();
    }

    @Override
    protected void onDestroy() {
        // Releases only the static reference this activity set; a bar set by a newer instance is
        // kept.
        if (rl_title_bar != null && rl_title_bar.getContext() == this) {
            rl_title_bar = null;
        }
        super.onDestroy();
    }
}

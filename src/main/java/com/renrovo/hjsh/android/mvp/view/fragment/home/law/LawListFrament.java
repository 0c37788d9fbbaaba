/*
 * Shows a paged, pull-to-refresh list of law entries filtered by the type code passed in the
 * fragment arguments. init sets up the list and starts the first load. Refresh resets page to 1
 * and clears the rows; load-more moves page forward; both then call getAuthenticationCode. That
 * method posts the type, page number and page size, and appends the returned rows on success. The
 * page field is shared between these listeners and the asynchronous callbacks, which move it back
 * when a later page fails. Tapping a row opens LawReplyListActivity with that row's bizId.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home.law;

import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.servicetent.law.ListByTypeBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.centent.ListbyTypeRequest;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law.LawReplyListActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.law.LawyerAllAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 法律列表
 */
public class LawListFrament extends BaseFragment {

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LRecyclerView mRecyclerView;
    private LawyerAllAdapter newsFramentAdapter;
    private String title;
    private String code;
    /**
     * page is 1-based and is sent as a string, together with pageSize.
     */
    private int page = 1;
    private int pageSize = 20;
    private boolean isRecommend = false;
    private boolean hasNextPage = true;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_f_news_list_1;
    }

    @Override
    protected void init(View inflate) {
        // getArguments() is dereferenced, so arguments must be set before the fragment is shown. A
        // missing code and "-1" are both sent as an empty type.
        code = getArguments().getString("code");
        if (StringUtils.isNull(code))
            code = "";
        else if (code.equals("-1"))
            code = "";
        LoadDialogUtils.initDialog(getActivity());
        mRecyclerView = inflate.findViewById(R.id.lr_news);

        newsFramentAdapter = new LawyerAllAdapter(mContext);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(newsFramentAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutManager(mRecyclerView, mLRecyclerViewAdapter, getActivity());
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Rows are cleared before the request, so page 1 replaces the old list instead of
                // being appended after it.
                newsFramentAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                getAuthenticationCode();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page moves forward before the request is sent; onFailure moves it back if that
                // page fails.
                page++;
                getAuthenticationCode();
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The jump happens only when ClickUtils.isFastClick() returns true, the same gate
                // used for the failure toast.
                if (ClickUtils.isFastClick()) {
                    ListByTypeBean.ListBean listBean = newsFramentAdapter.getDataList().get(position);

                    ActivityJumpUtils.jumpToActivity(mContext, LawReplyListActivity.class, listBean.getBizId());
                }


            }


        });
        getAuthenticationCode();

    }

    @Override
    protected void setListener() {

    }

    public void getAuthenticationCode() {
        LoadDialogUtils.initDialog(getActivity());

        ListbyTypeRequest mListbyTypeRequest = new ListbyTypeRequest();
        mListbyTypeRequest.setType(code);
        mListbyTypeRequest.setPageNo(page + "");
        mListbyTypeRequest.setPageSize(pageSize + "");
        // reqPage records which page this request asked for, so the failure callback can tell
        // whether page has changed since.
        final int reqPage = page;

        Http.post(Http.createService(JunAPi.class).listByType(RequestJsonBody.getInstance().getRequest(mListbyTypeRequest)), new
                DefaultResponseObserver<BaseResponse<ListByTypeBean>>() {

                    @Override
                    public String onFailure(String code, String message) {
                        LoadDialogUtils.onAfter();
                        // A failed page is asked for again by the next load-more.
                        if (page > 1 && page == reqPage) {
                            // Example: load-more to page 3 fails while page is still 3, so page
                            // goes back to 2 and the next load-more asks for 3 again. If a refresh
                            // has reset page to 1 in the meantime, page differs from reqPage and
                            // is left alone. Page 1 never drops to 0.
                            page--;
                        }

                        XLog.d("NetWork", "版本号："+message);
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, message);
                        }
                        // Both callbacks end the list's refresh or load-more state and pair the
                        // earlier initDialog call with onAfter.
                        mRecyclerView.refreshComplete(10);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ListByTypeBean> mListbyTypeResultBeanBaseResponse) {
                        super.onSuccess(mListbyTypeResultBeanBaseResponse);
                        LoadDialogUtils.onAfter();
                        mRecyclerView.refreshComplete(10);
                        // Rows are always appended; after a refresh the adapter was already
                        // emptied, so page 1 starts the list afresh.
                        newsFramentAdapter.addAll(mListbyTypeResultBeanBaseResponse.getData().getList());

                    }
                });

    }


}

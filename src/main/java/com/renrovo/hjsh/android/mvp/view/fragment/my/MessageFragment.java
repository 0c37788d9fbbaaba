/*
 * Shows the current user's messages in a paged list with pull-to-refresh and load-more. Every
 * fetch goes through queryMessage, which sends page, pageSize and the stored user ID and appends a
 * successful page through addItems. Refresh resets page to 1, clears the adapter and resets the
 * counter before fetching. Load-more increments page first and fetches only while mCurrentCounter
 * is below TOTAL_COUNTER. A failed load-more steps page back so the next attempt asks for the same
 * page, and an empty first page swaps the list for the rl_null placeholder.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.my;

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
import com.renrovo.hjsh.android.model.bean.my.MessageBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.my.QueryMessageRequest;
import com.renrovo.hjsh.android.mvp.view.adapter.MessageAdapter;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

public class MessageFragment extends BaseFragment {
    private RelativeLayout rl_null;
    private LRecyclerView mRecyclerView = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private int page = 1;                           //第几页
    private int pageSize = 20;                      //一页多少数据
    /**
     * Fixed cap compared with mCurrentCounter on load-more; it is not updated from responses in
     * this class.
     */
    private int TOTAL_COUNTER = 100;                //总数据条数
    /**
     * Starts at 1 rather than 0 and grows by each page's item count in addItems. With pageSize 20,
     * five full pages bring it to 101, so the sixth load-more calls setNoMore instead of fetching.
     */
    private int mCurrentCounter = 1;               //当前请求回来的数据条数
    private int mPosition;                            //接受点击的position
    private MessageAdapter messageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_message_item;
    }

    @Override
    protected void init(View rootView) {
        rl_null = rootView.findViewById(R.id.rl_null);
        mRecyclerView = rootView.findViewById(R.id.rl_message);
        messageAdapter = new MessageAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(messageAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height_m)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //加载更多的进度样式
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(true);
        //下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;//下拉刷新到第一页
                // Clearing the items and resetting the counter before the fetch keeps the
                // load-more check in step with a fresh first page.
                messageAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 1;
                queryMessage();
            }
        });
        //上划加载
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
//请求下一页数据
                page++;

                if (mCurrentCounter < TOTAL_COUNTER) {
                    queryMessage();
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }

            }
        });
        //设置header刷新箭头颜色
        mRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);
//设置footer加载颜色
        mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
//设置footer加载文字提示
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Initial load runs once the refresh and load-more listeners are in place.
        queryMessage();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The result of isFastClick is discarded, so a tap on an item does nothing else
                // here.
                ClickUtils.isFastClick();
            }
        });
    }


    /**
     * @方法描述查询消息列表
     */
    public void queryMessage() {
        QueryMessageRequest queryMessageRequest=new QueryMessageRequest();

        queryMessageRequest.setPage(page+""); //当前页
        queryMessageRequest.setPageSize(pageSize+""); //条数
        queryMessageRequest.setUserId(SharedPreferenceUtil.getUserID(mContext));
        // The dialog opened here is closed by LoadDialogUtils.onAfter in both the failure and
        // success callbacks.
        LoadDialogUtils.initDialog(getActivity());
        Http.post(Http.createService(API.class).queryMessage(RequestJsonBody.getInstance().getRequest(queryMessageRequest)), new DefaultResponseObserver<BaseResponse<MessageBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();

                // refreshComplete is called on both paths so the header or footer indicator stops
                // whether or not data arrived.
                mRecyclerView.refreshComplete(pageSize);
                // Rolls back the increment made by load-more, so the next load-more asks for the
                // same page; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                notifyDataSetChanged();
                XLog.d("NetWork", "版本号：" + msg);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<MessageBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // Only code "0" updates the list; any other code toasts the server message and
                // leaves the items unchanged.
                if (response.getCode().equals("0")) {
                    // With null data nothing changes apart from refreshComplete below.
                    if (response.getData() != null) {
                        // The empty-state check uses the server's pageNum, not the local page. An
                        // empty page 3 falls to the else branch, adds nothing and leaves the
                        // counter unchanged.
                        if (response.getData().getList().size() == 0 && response.getData().getPageNum() == 1) {
                            rl_null.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            rl_null.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            addItems(response.getData().getList());
                        }
                    }
                } else {
                    ToastUtil.toast(getActivity(), response.getMessage());
                }
                mRecyclerView.refreshComplete(pageSize);
            }
        });
    }


    private void addItems(List<MessageBean.ListBean> list) {
        messageAdapter.addAll(list);
        // Counts items added since the last refresh, on top of the starting 1.
        mCurrentCounter += list.size();
        notifyDataSetChanged();
    }

    /**
     * @方法描述刷新列表数据
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
    }
}

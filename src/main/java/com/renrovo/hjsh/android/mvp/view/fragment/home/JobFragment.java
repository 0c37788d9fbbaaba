/*
 * Shows a paged list of service-center job entries plus four shortcut links that open external web
 * pages. init wires the links and the list, then makes the first request. Pull-to-refresh resets
 * paging and fetches again, and load-more moves to the next page and fetches until the item
 * counter reaches the server total. getTServiceCenter posts the request, and its observer updates
 * TOTAL_COUNTER and mCurrentCounter and appends rows. page, both counters and the adapter are
 * therefore state shared by the listeners and the response callback. Tapping a row opens its
 * detail page in a web view with the user's stored session values attached.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import com.renrovo.hjsh.android.model.bean.home.getTServiceCenterBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.ServiceCenterJobAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class JobFragment extends BaseFragment implements View.OnClickListener {
    private ServiceCenterJobAdapter serviceCenterAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LRecyclerView mRecyclerView;

    /**
     * Paging state: page is sent with each request. mCurrentCounter starts at 0 and grows by each
     * page's size, so after n items it holds n. TOTAL_COUNTER stays 100 until the first
     * response replaces it.
     */
    private int page = 1;
    /**
     * Sent with every request; it is also reported to the list when a request fails.
     */
    private int pageSize = 10;
    private int TOTAL_COUNTER = 100;
    private int mCurrentCounter = 0;
    /**
     * Each of these opens a fixed external page in a full-screen web view; see onClick.
     */
    private TextView tv_netease, tv_muke, tv_qq, tv_hujiang;

    @Override
    protected int getLayoutId() {
        return R.layout.a_job_fragment;
    }

    @Override
    protected void init(View view) {
        tv_netease = view.findViewById(R.id.tv_netease);
        tv_muke = view.findViewById(R.id.tv_muke);
        tv_qq = view.findViewById(R.id.tv_qq);
        tv_hujiang = view.findViewById(R.id.tv_hujiang);
        // Must run after the four findViewById calls above, because setListener uses those fields.
        setListener();
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.lrv_job);
        serviceCenterAdapter = new ServiceCenterJobAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(serviceCenterAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //添加分割线
        final DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height_m)
                .setColorResource(R.color.color_f3f3f3)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page and counter and clearing the rows before fetching makes the reply
                // replace the list rather than add to it.
                page = 1;
                serviceCenterAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                getTServiceCenter();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the check, so the request below asks for the next page.
                page++;
                // Marks the end once the counter reaches the total. Example: a total of 25 with
                // pages of 10 gives 10, 20, then 25, so the third page ends it.
                if (mCurrentCounter >= TOTAL_COUNTER) {
                    //the end
                    mRecyclerView.setNoMore(true);
                } else {
                    getTServiceCenter();
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
        // Footer hints for the loading, no-more-data and network-failure states.
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row opens only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    // Position indexes the adapter's data list, and the cast expects each row to
                    // be a getTServiceCenterBean.ListBean.
                    getTServiceCenterBean.ListBean bean = (getTServiceCenterBean.ListBean) serviceCenterAdapter.getDataList().get(position);
                    // The detail address carries the row id in the path, plus the stored token,
                    // invite code and user id as query parameters.
                    String url = "https://h5.app.example/recruit-info/" + bean.getId() + "?token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext)
                            + "&userId=" + SharedPreferenceUtil.getUserID(mContext);
                    ActivityJumpUtils.jumpShareServiceX5Webview(mContext, bean, url);
                }
            }
        });
        // Loads the first page; the refresh and load-more listeners handle later loads.
        getTServiceCenter();
    }

    @Override
    protected void setListener() {
        tv_netease.setOnClickListener(this);
        tv_muke.setOnClickListener(this);
        tv_qq.setOnClickListener(this);
        tv_hujiang.setOnClickListener(this);

    }


    /**
     * Posts one request for the current page and pageSize. The reply arrives in the observer
     * below, which changes the shared counters and the adapter.
     */
    public void getTServiceCenter() {
        API api = Http.createService(API.class);
        Http.post(api.getTServiceCenter("2", "", "1", page + "", pageSize + ""),
                new DefaultResponseObserver<BaseResponse<getTServiceCenterBean>>() {
                    @Override
                    public String onFailure(String code, String msg) {
                        // A 401 reply sends the user to login and closes the host activity; the
                        // getActivity() check skips this when the fragment is detached.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(code) && getActivity() != null) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        }
                        // Stops the refresh or load-more indicator even on failure, so the list
                        // does not stay in its loading state.
                        mRecyclerView.refreshComplete(pageSize);
                        // The error toast shows only when isFastClick() returns true.
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, msg);
                        }
                        return super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<getTServiceCenterBean> response) {
                        super.onSuccess(response);
                        // Every reply overwrites the default total of 100, and the counter grows
                        // by the reply's size field rather than by the list length.
                        TOTAL_COUNTER = response.getData().getTotal();
                        mCurrentCounter += response.getData().getSize();
                        // The indicator is stopped before the rows are appended. addAll adds to
                        // the existing rows, which is why refresh clears them first.
                        mRecyclerView.refreshComplete(response.getData().getSize());
                        serviceCenterAdapter.addAll(response.getData().getList());
                    }
                });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any other view id falls through with no action.
        switch (v.getId()) {
            case R.id.tv_hujiang:
                ActivityJumpUtils.jumpX5FullWebview(mContext, "http://c.duomai.com/track.php?site_id=YOUR_SITE_ID&aid=4107&euid=&t=http%3A%2F%2Fclass.hujiang.com%2F");
                break;
            case R.id.tv_muke:
                ActivityJumpUtils.jumpX5FullWebview(mContext, "https://www.imooc.com");
                break;
            case R.id.tv_netease:
                ActivityJumpUtils.jumpX5FullWebview(mContext, "https://study.163.com");
                break;
            case R.id.tv_qq:
                ActivityJumpUtils.jumpX5FullWebview(mContext, "https://ke.qq.com");
                break;
        }
    }
}

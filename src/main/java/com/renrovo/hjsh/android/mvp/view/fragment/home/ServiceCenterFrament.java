/*
 * Loads a paged list of service-center items with direct Http/API calls and no presenter. init
 * maps the tab "position" argument to a request type (3→1, 0→5, 2→6, others keep their number),
 * and flag is "1" in every case. Paging rests on page, TOTAL_COUNTER and mCurrentCounter. Refresh
 * resets page and the count, onSuccess replaces the total and adds the page's size to the count,
 * and load-more requests only while the count is below the total. Calling refresh() at the end of
 * init triggers the first load, and a tap opens a web view for the item together with the user's
 * token, invite code and user id.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.content.Intent;
import android.view.View;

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
import com.renrovo.hjsh.android.mvp.view.adapter.ServiceCenterAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 服务中心列表
 */
public class ServiceCenterFrament extends BaseFragment {
    private LRecyclerView mRecyclerView;
    private ServiceCenterAdapter serviceCenterAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private int page = 1;
    /**
     * Sent as the page-size parameter in every request.
     */
    private int pageSize = 20;
    /**
     * Tab position as text; init rewrites it into the request's type value.
     */
    private String type;
    /**
     * Total from the last successful response; the starting 100 only counts until the first
     * response replaces it.
     */
    private int TOTAL_COUNTER = 100;
    /**
     * Starts at 0 and grows by each page's size. With a total of 45 and pages of 20, 20 and 5 it
     * reads 20, 40 and 45. Load-more stops once it is at least the total.
     */
    private int mCurrentCounter = 0;
    /**
     * Both the initializer and the check in init set "1", so every request sends "1".
     */
    private String flag = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.a_sercvice_center;
    }

    @Override
    protected void init(View view) {

        // Needs an argument bundle; a missing "position" reads as 0 and ends up as type "5".
        type = getArguments().getInt("position") + "";
        if (type.equals("1")) {
            flag = "1";
        }
        // 将页签位置映射为接口的类型值
        switch (type) {
            case "3":
                type = "1";
                break;
            case "0":
                type = "5";
                break;
            case "2":
                type = "6";
                break;
        }

        mRecyclerView = view.findViewById(R.id.lr_service_center);
        serviceCenterAdapter = new ServiceCenterAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(serviceCenterAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height_m)
                .setColorResource(R.color.white)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(true);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page and the running count go back to their starts and the rows are cleared;
                // TOTAL_COUNTER keeps its old value until the reply overwrites it.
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

                page++;
                // With a total of 45, a count of 40 requests the next page and a count of 45 shows
                // the no-more footer.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    getTServiceCenter();
                } else {
                    mRecyclerView.setNoMore(true);
                }


            }
        });

        mRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        // refresh() fires the refresh listener above, which makes the first request; there is no
        // separate initial call.
        mRecyclerView.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //防止快速点击
                if (ClickUtils.isFastClick()) {
                    getTServiceCenterBean.ListBean list = serviceCenterAdapter.getDataList().get(position);
                    // The web view gets the item plus an address built from its id and the stored
                    // token, invite code and user id.
                    ActivityJumpUtils.jumpShareServiceX5Webview(mContext, list, "https://h5.app-host.example/article-info/" + list.getId() + "?token=" + SharedPreferenceUtil
                            .getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) + "&userId=" + SharedPreferenceUtil.getUserID(mContext));
                }

            }
        });


    }

    @Override
    protected void setListener() {

    }

    /**
     * Posts flag, type, a fixed "1", page and pageSize, and handles the reply in the observer
     * below.
     */
    public void getTServiceCenter() {
        Http.post(Http.createService(API.class).getTServiceCenter(flag, type, "1", page + "", pageSize + ""),
                new DefaultResponseObserver<BaseResponse<getTServiceCenterBean>>() {
                    @Override
                    public String onFailure(String code, String msg) {
                        // A 401 code opens the login screen and finishes the host activity; the
                        // getActivity() check skips this once the fragment is detached.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(code) && getActivity() != null) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        }
                        // The spinner is stopped on every failure, whatever the code.
                        mRecyclerView.refreshComplete(10);
                        // The toast shows only when ClickUtils.isFastClick() returns true.
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, msg);
                        }

                        return super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<getTServiceCenterBean> response) {
                        super.onSuccess(response);

                        // The total is replaced on each success, and the running count grows by
                        // this page's size.
                        TOTAL_COUNTER = response.getData().getTotal();
                        mCurrentCounter += response.getData().getSize();
                        // Passes the page's item count to end the spinner before the rows are
                        // appended.
                        mRecyclerView.refreshComplete(response.getData().getSize());
                        serviceCenterAdapter.addAll(response.getData().getList());

                    }
                }
        );
    }
}

/*
 * Shows one page of a service-entrance grid. init takes up to ten ServicesBean entries from the
 * list passed in the arguments, starting at the page's position times ten, and hands them to a
 * five-column grid through addItems. Clicking an entry checks the network and the login token
 * first, then records a page-view point for the entry's id. Pull-to-refresh and load-more are both
 * off, so the slice chosen in init is all the page ever shows.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.ServicesBean;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.taobao.HomeServiceEntranceAdaper;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeTypeItemFragment extends BaseFragment {
    /**
     * Full list from the arguments; only the slice copied into superBeans is displayed.
     */
    private List<ServicesBean> data;
    private List<ServicesBean> superBeans = new ArrayList<>();
    private HomeServiceEntranceAdaper homeActivityAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LRecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_home_type_item_fragment;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init(View view) {
        // Requires arguments holding a Serializable List<ServicesBean> under "data" and an int
        // under "position"; if either is missing, the code below throws.
        data = (List<ServicesBean>) getArguments().getSerializable("data");
        // each page shows at most 10 entries, starting at position * 10
        int position = getArguments().getInt("position") * 10;
        // Example: with 23 entries, position 2 gives start 20 and copies entries 20 to 22.
        // Position 3 gives 30, which exceeds 23, so nothing is copied and the grid stays empty.
        // The loop runs to the end of data but stops adding after ten entries.
        if (position <= data.size()) {
            for (int i = position; i < data.size(); i++) {
                if (superBeans.size() < 10) {
                    superBeans.add(data.get(i));
                }
            }
        }
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.lr_view);
        homeActivityAdapter = new HomeServiceEntranceAdaper(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(homeActivityAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //添加分割线
        final DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height_m)
                .setColorResource(R.color.white)
                .build();
        mRecyclerView.addItemDecoration(divider);
        // Five columns, so a full slice of ten fills two rows.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        //点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // An offline click only shows a toast, and no page-view point is recorded.
                    if (!NetWorkUtils.isNetworkConnected()) {
                        ToastUtil.toast(getActivity(), "请检查网络连接");
                        return;
                    }
                    // Without a stored token, the user is sent to login instead of the entry.
                    if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                        return;
                    }
                    // Position indexes the adapter's own list, which holds the same slice as
                    // superBeans.
                    ServicesBean bean = homeActivityAdapter.getDataList().get(position);
                    PvUtils.pagePVPoint(bean.getId() + "", "cps.app", "recommend_data_entrance_cfg");
                    StringUtils.isNull(bean.getUrl());
                } catch (Exception e) {
                }

            }
        });
        addItems(superBeans);
    }

    /**
     * Replaces the adapter contents. It clears and notifies first so old rows go away, tells the
     * list how many items this load brought, then appends the new ones.
     */
    private void addItems(List<ServicesBean> response) {
        homeActivityAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete(response.size());
        homeActivityAdapter.addAll(response);
    }
}

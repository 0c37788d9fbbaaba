/*
 * Shows one page of home-screen service entries, at most ten, in a five-column grid. The full list
 * and a page index come in the arguments, init copies out that page's slice, and a tap opens the
 * entry's URL once the user has a token.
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
import com.renrovo.hjsh.android.mvp.view.adapter.taobao.HomeServiceCententEntranceAdaper;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 首页功能入口
 */

public class HomeSerciveTypeItemFragment extends BaseFragment {

    /**
     * Holds only this page's entries, never more than ten, copied from data.
     */
    private List<ServicesBean> superBeans = new ArrayList<>();

    private LRecyclerView mRecyclerView = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private HomeServiceCententEntranceAdaper homeActivityAdapter = null;
    private List<ServicesBean> data;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_home_type_item_fragment;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init(View view) {

         // The arguments must contain a "data" list and a "position" page index, or this cast and
         // lookup fail at startup.
         data = (List<ServicesBean>) getArguments().getSerializable("data");
         // 每页最多显示10个入口
         int   position = getArguments().getInt("position")*10;
        if(position<=data.size()) {
            for (int i = position; i < data.size(); i++) {
                // The loop runs to the end of data, but the size check stops copying after ten
                // entries. For example, a start of 0 with 25 entries keeps entries 0 to 9.
                if (superBeans.size()<10) {
                    superBeans.add(data.get(i));
                }
            }
        }


        mRecyclerView =  view.findViewById(R.id.lr_view);
        {
            homeActivityAdapter = new HomeServiceCententEntranceAdaper(getActivity());
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(homeActivityAdapter);
            mRecyclerView.setAdapter(mLRecyclerViewAdapter);
            final DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                    .setHeight(R.dimen.default_divider_height_m)
                    .setColorResource(R.color.white)
                    .build();
            mRecyclerView.addItemDecoration(divider);
            //设置布局管理器
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));

            //设置加载更多样式
            mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
            //关闭加载更多和下拉刷新
            mRecyclerView.setLoadMoreEnabled(false);
            mRecyclerView.setPullRefreshEnabled(false);

            mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    try {
                        if (NetWorkUtils.isNetworkConnected()) {//判断是否网络异常
                            // Users with no stored token are sent to the guest login screen
                            // instead of the entry's URL.
                            if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                            } else {
                                ServicesBean serviceItemBean = homeActivityAdapter.getDataList().get(position);
                                    final String url = serviceItemBean.getUrl();
                                if (!StringUtils.isNull(url)) {
                                    // Entries with an empty URL do nothing when tapped. Otherwise
                                    // the URL and the entry type go to HomeActivitiesJump.JumpH5.
                                    HomeActivitiesJump.JumpH5(mContext, url, serviceItemBean.getType());
                                }
                            }
                        } else {
                            ToastUtil.toast(getActivity(), "请检查网络连接");
                        }
                    } catch (Exception e) {

                    }

                }
            });

        }
       addItems(superBeans);

    }

    //添加list
    private void addItems(List<ServicesBean> dataList) {
        // The adapter is cleared before the slice is added, so calling this again replaces the
        // entries rather than duplicating them.
        homeActivityAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        // The entry count is passed to refreshComplete before the adapter is filled.
        mRecyclerView.refreshComplete(dataList.size());
        homeActivityAdapter.addAll(dataList);
    }


}

/*
 * Shows one page of at most ten shop categories in a five-column grid and opens a category's shop
 * list on tap. The full list and a page index arrive in the fragment arguments. init slices out
 * that page into superBeans, binds it through HuiJunShopTypeListAdapter wrapped by
 * LRecyclerViewAdapter, and addItems loads it. Taps need a stored login token, otherwise the guest
 * login screen opens.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.goodshop;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.shop.MerHomeDataBean;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.GoodsShopChildActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.goodsShop.HuiJunShopTypeListAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class TypeItemmFragment extends BaseFragment {
    private HuiJunShopTypeListAdapter homeActivityAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LRecyclerView mRecyclerView;
    private List<MerHomeDataBean.TypeListBean> data;

    /**
     * The slice for this page; it never holds more than ten entries.
     */
    private List<MerHomeDataBean.TypeListBean> superBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_home_type_item_fragment;
    }

    @Override
    protected void init(View view) {
        data = (List<MerHomeDataBean.TypeListBean>) getArguments().getSerializable("data");
        int positon = getArguments().getInt("position");
        // The page index becomes the start offset: page 2 starts at item 20.
        positon = positon * 10;
        // With 25 items, page 2 copies items 20 to 24; page 3 starts at 30, fails this check and
        // stays empty. When the offset equals the size the loop below doesn't run.
        if (positon <= data.size()) {
            for (int i = positon; i < data.size(); i++) {
                // The loop scans to the end but stops adding after ten, e.g. 40 items on page 1
                // take items 10 to 19.
                if (superBeans.size() < 10) {
                    superBeans.add(data.get(i));
                }
            }
        }
        mRecyclerView = view.findViewById(R.id.lr_view);
        homeActivityAdapter = new HuiJunShopTypeListAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(homeActivityAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        //加载更多样式
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        //干掉加载更多默认第一页
        mRecyclerView.setLoadMoreEnabled(false);
        //干掉刷新，进去就加载
        mRecyclerView.setPullRefreshEnabled(false);
        //添加点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // No token means the user isn't logged in, so the tap opens login instead of the
                // category.
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {
                    // The category's name and code are taken from the inner adapter's list and
                    // passed to GoodsShopChildActivity.
                    MerHomeDataBean.TypeListBean homeActivityBean = homeActivityAdapter.getDataList().get(position);
                    ActivityJumpUtils.jumpToActivity(mContext, GoodsShopChildActivity.class, homeActivityBean.getName(), homeActivityBean.getCode());

                }


            }


        });
        addItems(superBeans);
    }

    @Override
    protected void setListener() {

    }

    private void addItems(List<MerHomeDataBean.TypeListBean> datas) {
        // Clears old items and notifies the wrapper before adding, so another call replaces the
        // page rather than appending to it.
        homeActivityAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        // Passes the page size to refreshComplete before the items themselves are added.
        mRecyclerView.refreshComplete(datas.size());
        homeActivityAdapter.addAll(datas);
    }
}

/*
 * Shows one home-page group per HomeAllServiceBean: an optional title above a nested LRecyclerView
 * of entry icons laid out in five vertical spans. Each bind builds a new HomeAllServiceItemAdaper,
 * wraps it in an LRecyclerViewAdapter, configures the nested list, attaches the click handler and
 * then loads the group's entries. A click must pass a network check and then a token check before
 * the tapped entry is read and a destination is picked from its URL.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.sy;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.sy.HomeAllServiceBean;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.sy.SyEnterpriseClassificationActivity;
import com.renrovo.hjsh.android.mvp.view.activity.sy.SyShopListActivity;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 首页分类小图标
 */
public class HomeAllSerciceAdaper extends BaseAdapter<HomeAllServiceBean> {


    public HomeAllSerciceAdaper(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, int position) {
        final HomeAllServiceBean homeAllServiceBean = mDataList.get(position);
        final TextView tv_group_name = (TextView) holder.getView(R.id.tv_group_name);
        //  判断分类标题是否为空
        if (!StringUtils.isNull(homeAllServiceBean.getGroupName())) {
            tv_group_name.setVisibility(View.VISIBLE);
            tv_group_name.setText(homeAllServiceBean.getGroupName());
        } else {
            tv_group_name.setVisibility(View.GONE);
        }

        LRecyclerView serviceGrid = (LRecyclerView) holder.getView(R.id.lr_logo);
        // A new inner adapter and wrapper are made on every bind, and setAdapter below replaces
        // whatever a recycled row held before.
        final HomeAllServiceItemAdaper homeActivityAdapter = new HomeAllServiceItemAdaper(mContext);
        //   装饰和Adapter 一样需要使用LRecyclerViewAdapter 进行包裹
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(homeActivityAdapter);
        serviceGrid.setAdapter(mLRecyclerViewAdapter);
        // The divider is built on every bind, even when the check below keeps it from being added;
        // its height and white color come from resources.
        final DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.default_divider_height_m)
                .setColorResource(R.color.white)
                .build();
        //   添加分割线 如果不判断会一直添加分割线  保证初始化只添加一次
        if (serviceGrid.getItemDecorationCount() == 0) {
            serviceGrid.addItemDecoration(divider);
        }
        // 添加瀑布流布局管理器
        serviceGrid.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        //设置加载更多的loading样式
        serviceGrid.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        //禁止加载更多和下拉刷新
        serviceGrid.setLoadMoreEnabled(false);
        serviceGrid.setPullRefreshEnabled(false);

        // The listener uses the inner adapter captured from this bind, so the position it receives
        // indexes this group's entries, not the outer rows.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Any exception in navigation is caught and logged, so a failing click does nothing else.
                try {
                    if (!NetWorkUtils.isNetworkConnected()) {
                        ToastUtil.toast(mContext, "请检查网络连接");
                    } else {
                        // Without a token the click opens guest login and the entry is never read
                        // or logged.
                        if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                            //游客登录
                            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                        } else {
                            HomeAllServiceBean.HomePageEntryListBean entry = homeActivityAdapter.getDataList().get(position);
                            // The entry id goes to PvUtils.pagePVPoint with two fixed tags on
                            // every online, logged-in click, before any navigation.
                            PvUtils.pagePVPoint(entry.getId(), "cps.app", "recommend_data_entrance_cfg");
                            // isNull is checked first, so equals runs only on a URL that passed
                            // it. A null or empty URL or the all-merchants key opens the
                            // classification screen, the subpage key opens the shop list with the
                            // entry's name and param, and any other URL goes to
                            // HomeActivitiesJump.JumpH5 with the entry's type.
                            if (StringUtils.isNull(entry.getUrl()) || entry.getUrl().equals("shuangyong_beijing_all")) {
                                //全部商家

                                ActivityJumpUtils.jumpToActivity(mContext, SyEnterpriseClassificationActivity.class);
                            } else if (entry.getUrl().equals("shuangyong_beijing_subpage")) {
                                //分类列表页面
                                ActivityJumpUtils.jumpToActivity(mContext, SyShopListActivity.class, entry.getName(), entry.getParam());
                            } else {
                                //处理其他跳转
                                HomeActivitiesJump.JumpH5(mContext, entry.getUrl(), entry.getType());
                            }
                        }
                    }

                } catch (Exception e) {
                    Log.e("HomeAllSerciceAdaper", "onItemClick failed", e);

                }
            }
        });
        // The inner list is emptied and the wrapper notified first, the new entry count is passed
        // to refreshComplete, and only then are this group's entries added.
        homeActivityAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        serviceGrid.refreshComplete(homeAllServiceBean.getHomePageEntryList().size());
        homeActivityAdapter.addAll(homeAllServiceBean.getHomePageEntryList());

    }

    @Override
    public int getLayoutId() {
        // This layout must hold tv_group_name and lr_logo, which onBindItemHolder casts to
        // TextView and LRecyclerView.
        return R.layout.a_3_home_all_service_item;
    }
}

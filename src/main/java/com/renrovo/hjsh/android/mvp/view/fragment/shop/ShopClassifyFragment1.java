/*
 * Builds a shop classify screen: a two-column list of recommended goods whose header holds an
 * entry-icon grid, two sale-module lists, a bottom entrance image, the ll_35 section and a
 * group-banner list. init creates every list and header view and wires the click handlers. It then
 * starts a background thread that asks ShopClassifyPresenter for homeData and the first
 * goodsRecommend page, and the presenter answers through the matching view callbacks. The paging
 * state in page and hasNextPage is shared by the refresh, load-more and onError paths. Every item
 * click needs a stored login token, otherwise it opens LoginActivity as a guest; some clicks also
 * check the network.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.HomeDateBean;
import com.renrovo.hjsh.android.mvp.contract.shop.ShopClassifyContract;
import com.renrovo.hjsh.android.mvp.presenter.shop.ShopClassifyPresenter;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.EntryListAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.Goods35Adapter;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.GoodsGroupBannerAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.PmallSearchAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.SaleModuleAdapter;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.renrovo.hjsh.baselibrary.base.BaseMvpFragment;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopClassifyFragment1 extends BaseMvpFragment<ShopClassifyPresenter> implements ShopClassifyContract.View{
    LRecyclerView mRecyclerViewLike;
    LRecyclerViewAdapter mLRecyclerViewLikeAdapter;
    /**
     * Set from the isHasMore flag of each goodsRecommend response, and read by load-more to decide
     * whether another page is requested.
     */
    private boolean hasNextPage = true;
    /**
     * 1-based page number sent to goodsRecommend. Refresh resets it to 1, load-more raises it and
     * onError steps it back.
     */
    private int page = 1;

    
    /**
     * Adapter for the outer recommended-goods list. The list is paged, so each response is
     * appended to it and only refresh clears it.
     */
    PmallSearchAdapter adapter;
    MZBannerView new_text_banner;
    ImageView iv_gd_1;
    LinearLayout ll_35;
    ImageView iv_35_view;
    LRecyclerView lr_entryList;
    EntryListAdapter entryListAdapter;
    LRecyclerViewAdapter lr_entryListAdapter;
    LRecyclerView lr_SaleModule1;
    LRecyclerViewAdapter lr_SaleModule1Adapter;
    SaleModuleAdapter saleModuleAdapter;
    LRecyclerView lr_SaleModule2;
    LRecyclerViewAdapter lr_SaleModule2Adapter;
    SaleModuleAdapter saleModuleAdapter2;
    LRecyclerView lr_35;
    LRecyclerViewAdapter lr_35Adapter;
    Goods35Adapter goods35Adapter;
    LRecyclerView lr_GroupBanner;
    LRecyclerViewAdapter lr_GroupBannerAdapter;
    GoodsGroupBannerAdapter goodsGroupBannerAdapter;
    /**
     * Link of the first EntranceBottomBanner item, saved by homeData and opened when iv_gd_1 is
     * clicked.
     */
    private String ScUrl;
    @Override
    protected int getLayoutId() {
        return R.layout.a_3_f_shop_classify_lr_item;
    }

    @Override
    protected void init(View view) {
        // The presenter is created and attached before any listener or request can reach
        // mPresenter.
        mPresenter = new ShopClassifyPresenter();
        mPresenter.attachView(this);
        mRecyclerViewLike = (LRecyclerView) view.findViewById(R.id.lr_like);
        adapter = new PmallSearchAdapter(mContext);
        mLRecyclerViewLikeAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerViewLike.setAdapter(mLRecyclerViewLikeAdapter);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One inflated header holds every header widget, so the header views below are looked up
        // from layout, not from the fragment root view.
        View layout = inflater.inflate(R.layout.a_3_f_shop_calssify_item_head_account, null);
        mLRecyclerViewLikeAdapter.addHeaderView(layout);
        // The outer list is a two-column grid without dividers, and the header added just above
        // sits on top of it.
        LRecyclerViewInItUtils.GridLayoutNoDividerManager(mRecyclerViewLike, mLRecyclerViewLikeAdapter, getActivity(), 2);
        mRecyclerViewLike.setFocusable(true);
        mRecyclerViewLike.setLoadMoreEnabled(true);
        mRecyclerViewLike.setPullRefreshEnabled(true);

        mRecyclerViewLike.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over at page 1. The sale-module adapters are cleared here
                // because homeData appends to them without clearing, so they would repeat on every
                // refresh. The recommend adapter is cleared for the same reason before page 1 is
                // asked for again.
                page=1;
                saleModuleAdapter.clear();
                saleModuleAdapter2.clear();
                if(adapter!=null){
                    adapter.clear();
                }
                mPresenter.homeData();
                mPresenter.goodsRecommend(page+"","10",false);
            }
        });

        mRecyclerViewLike.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after page 1 reports more data, the first load-more asks for page 2.
                // Once a response reports no more, the call only ends the pending load-more state.
                if(hasNextPage){
                    page++;
                    mPresenter.goodsRecommend(page+"","10",false);
                }else {
                    mRecyclerViewLike.refreshComplete(10);
                }

            }
        });

        mLRecyclerViewLikeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With no network it shows a toast and stops, and nothing else is checked.
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(getActivity(), "请检查网络连接");
                } else {
                    //如果没有登录，必须先去登录
                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        // The jump happens only when ClickUtils.isFastClick() returns true.
                        if (ClickUtils.isFastClick()) {
                            GoodsSearchBean.DataBean.ListBean listBean = adapter.getDataList().get(position);
                            // Opens the goods detail web page, built from the goods id, with
                            // getKid as the skuId and getAid as the actId.
                            ActivityJumpUtils.jumpShareCartX5Webview(mContext, "https://h5.shop.example/zyGoodInfo/"+listBean.getGoodsId()+"?skuId="+listBean.getKid()+"&actId="+listBean.getAid());
                        }
                    } else {//进行跳转
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }
                }
            }
        });



        // This header banner is found here and started and paused in onResume and onPause.
        new_text_banner = (MZBannerView) layout.findViewById(R.id.new_text_banner);

        iv_gd_1 = (ImageView) layout.findViewById(R.id.iv_gd_1);


        ll_35 = (LinearLayout) layout.findViewById(R.id.ll_35);
        iv_35_view = (ImageView)layout.findViewById(R.id.iv_logo_35);

        lr_entryList = (LRecyclerView) layout.findViewById(R.id.lr_entryList);
        entryListAdapter = new EntryListAdapter(mContext);
        lr_entryListAdapter = new LRecyclerViewAdapter(entryListAdapter);
        lr_entryList.setAdapter(lr_entryListAdapter);
        LRecyclerViewInItUtils.GridLayoutManager(lr_entryList, lr_entryListAdapter, getActivity(), 4);

        lr_SaleModule1 = (LRecyclerView) layout.findViewById(R.id.lr_SaleModule1);
        saleModuleAdapter = new SaleModuleAdapter(mContext);
        lr_SaleModule1Adapter = new LRecyclerViewAdapter(saleModuleAdapter);
        lr_SaleModule1.setAdapter(lr_SaleModule1Adapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(lr_SaleModule1, lr_SaleModule1Adapter, getActivity());
        // The nested header lists turn off refresh and load-more, so only the outer list handles
        // those gestures.
        lr_SaleModule1.setLoadMoreEnabled(false);
        lr_SaleModule1.setPullRefreshEnabled(false);


        lr_SaleModule2 = (LRecyclerView) layout.findViewById(R.id.lr_SaleModule2);
        saleModuleAdapter2 = new SaleModuleAdapter(mContext);
        lr_SaleModule2Adapter = new LRecyclerViewAdapter(saleModuleAdapter2);
        lr_SaleModule2.setAdapter(lr_SaleModule2Adapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(lr_SaleModule2, lr_SaleModule2Adapter, getActivity());
        lr_SaleModule2.setLoadMoreEnabled(false);
        lr_SaleModule2.setPullRefreshEnabled(false);

        lr_GroupBanner = (LRecyclerView) layout.findViewById(R.id.lr_groupBanner);
        goodsGroupBannerAdapter = new GoodsGroupBannerAdapter(mContext);
        lr_GroupBannerAdapter = new LRecyclerViewAdapter(goodsGroupBannerAdapter);
        lr_GroupBanner.setAdapter(lr_GroupBannerAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(lr_GroupBanner, lr_GroupBannerAdapter, getActivity());
        lr_GroupBanner.setLoadMoreEnabled(false);
        lr_GroupBanner.setPullRefreshEnabled(false);
        lr_GroupBannerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    if (ClickUtils.isFastClick()) {
                        HomeDateBean.RepeatYGroupBannerBean repeatYGroupBannerBean = goodsGroupBannerAdapter.getDataList().get(position);
                        // Each group-banner item opens its own scLink in the web view after the
                        // token and isFastClick checks.
                        ActivityJumpUtils.jumpShareCartX5Webview(mContext, repeatYGroupBannerBean.getScLink());
                    }
                } else {//进行跳转
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
            }
        });

        lr_35 = (LRecyclerView) layout.findViewById(R.id.lr_35);
        goods35Adapter = new Goods35Adapter(mContext);
        lr_35Adapter = new LRecyclerViewAdapter(goods35Adapter);
        lr_35.setAdapter(lr_35Adapter);
        // The ll_35 grid has two columns. homeData fills it with every ll_35 banner item except
        // the first.
        LRecyclerViewInItUtils.GridLayoutNodivierManager(lr_35, lr_35Adapter, getActivity(), 2);
        lr_35Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    if (ClickUtils.isFastClick()) {
                        HomeDateBean._$35BannerBean _$35BannerBean = goods35Adapter.getDataList().get(position);
                        ActivityJumpUtils.jumpShareCartX5Webview(mContext, _$35BannerBean.getScLink());
                    }
                } else {//进行跳转
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
            }
        });

        lr_entryListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(getActivity(), "请检查网络连接");
                } else {
                    //如果没有登录，必须先去登录
                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        if (ClickUtils.isFastClick()) {
                            HomeDateBean.EntryListBean listBean = entryListAdapter.getDataList().get(position);
                            // Entry items go through HomeActivitiesJump.JumpH5 with their url and
                            // type. That call picks the target, so no URL is built here.
                            HomeActivitiesJump.JumpH5(mContext, listBean.getUrl(), listBean.getType());
                        }
                    } else {//进行跳转
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }
                }
            }
        });

        // The loading dialog is shown before the first requests. goodsRecommend and onError close
        // it with onAfter.
        LoadDialogUtils.initDialog(getActivity());
        // Both first requests run on a new thread. goodsRecommend switches back to the UI thread
        // itself before it touches any view.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mPresenter.homeData();
                mPresenter.goodsRecommend(page+"","10",false);
            }
        }).start();
        // setListener runs last because it needs iv_gd_1, which is found from the header above.
        setListener();
    }

    @Override
    protected void setListener() {
        iv_gd_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    if (ClickUtils.isFastClick()) {
                        // ScUrl holds whatever the latest homeData stored. Before any homeData
                        // arrives it is still null.
                        ActivityJumpUtils.jumpShareCartX5Webview(mContext, ScUrl);
                    }
                } else {//进行跳转
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
            }
        });

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is attached again only if it is no longer attached to this view, so it is
        // never attached twice.
        if (mPresenter != null&& !mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        if (new_text_banner!= null) {
            // The banner is started on resume and paused in onPause, so it only cycles while the
            // fragment is in the foreground.
            new_text_banner.start();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (new_text_banner != null) {
            new_text_banner.pause();
        }
    }

    @Override
    public void homeData(HomeDateBean homeDateBean) {
        // A null entry list leaves the grid's visibility as it was, while an empty one hides it.
        // Old entries are cleared before the new ones are added, so the grid shows only the latest
        // response.
        if (homeDateBean.getEntryList() != null) {
            if (homeDateBean.getEntryList().size() != 0) {
                lr_entryList.setVisibility(View.VISIBLE);
                if (entryListAdapter.getDataList().size() > 0) {
                    entryListAdapter.clear();
                }
                entryListAdapter.addAll(homeDateBean.getEntryList());
            } else {
                lr_entryList.setVisibility(View.GONE);
            }
        }

        if (homeDateBean.getEntranceBottomBanner() != null) {
            if (homeDateBean.getEntranceBottomBanner().size() != 0) {
                iv_gd_1.setVisibility(View.VISIBLE);
                // Only the first item is used. Appending "" turns the link into a String, so a
                // null link becomes the text "null".
                ScUrl = homeDateBean.getEntranceBottomBanner().get(0).getScLink() + "";
                GlideUtils.loadPicsFitWidth(mContext,homeDateBean.getEntranceBottomBanner().get(0).getScImg(), iv_gd_1,0.4);
            } else {
                iv_gd_1.setVisibility(View.GONE);
            }
        } else {
            iv_gd_1.setVisibility(View.GONE);
        }

        // A null module or an empty module list hides the list. A non-empty list is appended
        // without clearing, which is why onRefresh clears these adapters first.
        if (homeDateBean.getStoreHomeSaleModule1() != null) {
            if (homeDateBean.getStoreHomeSaleModule1().getSaleModuleList().size() > 0) {
                lr_SaleModule1.setVisibility(View.VISIBLE);
                saleModuleAdapter.addAll(homeDateBean.getStoreHomeSaleModule1().getSaleModuleList());
            } else {
                lr_SaleModule1.setVisibility(View.GONE);
            }
        } else {
            lr_SaleModule1.setVisibility(View.GONE);
        }

        if (homeDateBean.getStoreHomeSaleModule2() != null) {
            if (homeDateBean.getStoreHomeSaleModule2().getSaleModuleList().size() > 0) {
                lr_SaleModule2.setVisibility(View.VISIBLE);
                saleModuleAdapter2.addAll(homeDateBean.getStoreHomeSaleModule2().getSaleModuleList());
            } else {
                lr_SaleModule2.setVisibility(View.GONE);
            }
        } else {
            lr_SaleModule2.setVisibility(View.GONE);
        }


        // Item 0 fills the large iv_35_view image and its click. Items 1 and up go to the
        // two-column grid. For example, 5 items give one image plus 4 grid cells, and a single
        // item leaves the grid empty. A null list leaves the section's visibility unchanged.
        if (homeDateBean.get_$35Banner() != null) {
            if (homeDateBean.get_$35Banner().size() > 0) {
                ll_35.setVisibility(View.VISIBLE);
                GlideUtils.loadPicsFitWidth(mContext,homeDateBean.get_$35Banner().get(0).getScImg(), iv_35_view,0.4);
                iv_35_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                            // The list is read again from homeDateBean at click time, so the click
                            // follows the response that set this listener. Each homeData call
                            // replaces the listener.
                            ActivityJumpUtils.jumpShareCartX5Webview(mContext, homeDateBean.get_$35Banner().get(0).getScLink());
                        } else {//进行跳转
                            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                        }
                    }
                });
                List<HomeDateBean._$35BannerBean> _Banner35 = new ArrayList<>();
                // The loop starts at 1 to skip the item already shown in iv_35_view.
                for (int i = 1; i < homeDateBean.get_$35Banner().size(); i++) {
                    _Banner35.add(homeDateBean.get_$35Banner().get(i));
                }
                if (goods35Adapter.getDataList().size() > 0) {
                    goods35Adapter.clear();
                }
                goods35Adapter.addAll(_Banner35);

            } else {
                ll_35.setVisibility(View.GONE);
            }
        }


        if (homeDateBean.getRepeatYGroupBanner() != null) {
            if (homeDateBean.getRepeatYGroupBanner().size() > 0) {
                lr_GroupBanner.setVisibility(View.VISIBLE);
                // Clearing first means the group banner shows only the latest response and does
                // not add to the previous one.
                if (goodsGroupBannerAdapter.getDataList().size() > 0) {
                    goodsGroupBannerAdapter.clear();
                }
                goodsGroupBannerAdapter.addAll(homeDateBean.getRepeatYGroupBanner());
            } else {
                lr_GroupBanner.setVisibility(View.GONE);
            }
        } else {
            lr_GroupBanner.setVisibility(View.GONE);
        }

    }

    @Override
    public void goodsRecommend(final GoodsSearchBean.DataBean body) {
        // Presenter callbacks can arrive off the main thread, as with the request from init, so
        // all view work is posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialogUtils.onAfter();
                if(mRecyclerViewLike!=null){
                    // Ends whichever refresh or load-more spinner triggered this page.
                    mRecyclerViewLike.refreshComplete(30);
                }
                // hasNextPage comes from the response's isHasMore, so a page with items can still
                // end paging. An empty list changes nothing in the adapter, but hasNextPage is
                // still updated.
                hasNextPage=body.isHasMore();
                if (body.getList().size() != 0) {
                    if (adapter != null) {
                        adapter.addAll(body.getList());
                    }
                }
            }
        });

    }

    @Override
    public void showLoading() {
        // The same dialog init runs at startup, so showLoading shows that loading dialog again.
        LoadDialogUtils.initDialog(getActivity());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String errorMsg) {
        LoadDialogUtils.onAfter();
        // The error toast only shows when ClickUtils.isFastClick() returns true, while the page
        // rollback below always runs.
        if (ClickUtils.isFastClick()) {
            ToastUtil.toast(getActivity(), errorMsg);
        }
        //页码回退
        if (page > 1) {
            page -= 1;
        }
        // Ends the pending spinner even on failure, so the list can refresh or load more again.
        mRecyclerViewLike.refreshComplete(30);
    }
}

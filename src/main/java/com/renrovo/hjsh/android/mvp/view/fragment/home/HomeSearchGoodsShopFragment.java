/*
 * Searches merchants by keyword and shows the results in a paged pull-to-refresh list.
 * shopRecommend builds a NearbyRequest from the current page, the location held in MainActivity,
 * the stored city code and the host activity's search box, then asks the presenter to search. The
 * presenter answers through searchMer or shopRecommend(bean), which append results and update the
 * list, the "no result" text and the recommendation block. A pull-down refresh, onResume, or an
 * EvenBusShopSearchEntity event restarts the search at page 1. Loading more asks for the next page
 * only while the last response reported a next page.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusHOmeSearchEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusShopSearchEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusShopSearchHintEntity;
import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.model.request.NearbyRequest;
import com.renrovo.hjsh.android.mvp.contract.home.HomeSearchGoodsShopContract;
import com.renrovo.hjsh.android.mvp.presenter.home.HomeSearchGoodsShopPresenter;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ShopDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.NearbyAdapter;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpFragment;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSearchGoodsShopFragment extends BaseMvpFragment<HomeSearchGoodsShopPresenter> implements HomeSearchGoodsShopContract.View {

    private LRecyclerView mRecyclerView = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private NearbyAdapter adapter = null;
    /**
     * One-based page number sent with each request. It goes back to 1 on every new search and goes
     * up by one on each load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    Unbinder unbinder;
    /**
     * Taken from the latest response's isHasNextPage and read by the load-more listener to decide
     * whether to request again.
     */
    private boolean hasNextPage = true;

    /**
     * Holds the "nothing found for <keyword>" message that shopRecommend(bean) fills in.
     */
    @BindView(R.id.tv_search_no)
    TextView tv_search_no;


    /**
     * Recommendation block: shopRecommend(bean) shows it when recommendations arrive, and
     * searchMer hides it when search results arrive.
     */
    @BindView(R.id.ll_tuijian)
    LinearLayout  ll_tuijian;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_f_news;
    }

    @Override
    protected void setListener() {

    }

    /**
     * The search box belongs to the host activity's layout, not to this fragment, so the host must
     * contain ed_search_goods.
     */
    EditText    editText;

    @Override
    protected void init(View view) {
        // The check stops a second register call if init runs again on the same instance.
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mRecyclerView =  view.findViewById(R.id.lr_news);
        // Looked up in the activity's view tree because the search box lives outside this
        // fragment's layout.
        editText= getActivity().findViewById(R.id.ed_search_goods);
        // The presenter is created and attached here. Later calls re-attach it if it has been
        // detached before a request is sent.
        mPresenter = new HomeSearchGoodsShopPresenter();
        mPresenter.attachView(this);
        {
            adapter = new NearbyAdapter(getActivity());
            //设置Adapter
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mLRecyclerViewAdapter);
            final DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                    .setHeight(R.dimen.dp_6)
                    .setColorResource(R.color.fff5f5f5)
                    .build();
            mRecyclerView.addItemDecoration(divider);
            //设置布局管理器
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            //设置加载更多样式
            mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
            //设置可以加载更多
            mRecyclerView.setLoadMoreEnabled(true);
            mRecyclerView.setHeaderViewColor(R.color.ff036a54, R.color.ff036a54,android.R.color.white);
            mRecyclerView.setFooterViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
            mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
            //设置下拉刷新事件监听
            mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh drops every loaded row and starts again from page 1, so pages from
                    // an older keyword never mix with new ones.
                    adapter.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    page = 1;
                    shopRecommend();
                }
            });

            //设置加载更多事件监听
            mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The page number is raised before the hasNextPage check, and shopRecommend
                    // sends whatever value page then holds.
                    page++;
                    if (hasNextPage) {
                        shopRecommend();
                    } else {
                        // Once the last response reported no next page, the footer switches to its
                        // "no more" state instead of sending a request.
                        mRecyclerView.setNoMore(true);
                    }
                }
            });
            //设置颜色
            mRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);
            mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
            mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

            mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (NetWorkUtils.isNetworkConnected()) {//判断是否网络异常
                        if (ClickUtils.isFastClick()) {
                            // The click position indexes straight into the adapter's data list, so
                            // it must match the rows currently held by NearbyAdapter.
                            MerchantListBean.ListBean shopBean = adapter.getDataList().get(position);
                            Intent intent = new Intent();
                            intent.putExtra("merchantId", shopBean.getMerchantId() + "");
                            intent.setClass(getActivity(), ShopDetailsActivity.class);
                            // Coordinates are passed as strings by joining MainActivity's static
                            // lat and lng with an empty string.
                            intent.putExtra("lng", MainActivity.lng + "");
                            intent.putExtra("lat", MainActivity.lat + "");
                            intent.putExtra("brandMerchantCode",shopBean.getBrandMerchantCode());
                            startActivity(intent);
                        }
                    } else {
                        ToastUtil.toast(getActivity(), "请检查网络连接");
                    }
                }
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, it posts an index-1 EvenBusHOmeSearchEntity so that
        // EventBus subscribers elsewhere receive it.
        EvenBusHOmeSearchEntity home = new EvenBusHOmeSearchEntity();
        home.setIndex(1);
        EventBus.getDefault().post(home);

        if(editText!=null) {
            if (!(mPresenter.isViewAttached()))
                mPresenter.attachView(this);

            // The search reloads only when the box has typed text or a hint after trimming. For
            // example, empty text with hint "tea" still reloads with keyword "tea".
            if (!StringUtils.isNull(editText.getText().toString().trim()) || !StringUtils.isNull(editText.getHint().toString().trim())) {

                // Old rows are cleared first so the page-1 results replace them rather than being
                // appended.
                if (adapter != null && adapter.getDataList().size() > 0) {
                    adapter.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();

                }
                page = 1;
                shopRecommend();
            }
        }

    }

    public void shopRecommend(){
        // page and pageSize are sent as strings. For example, the third load-more with pageSize 10
        // sends page "4" and pageSize "10".
        NearbyRequest shopRequest = new NearbyRequest();
        shopRequest.setPage(page + "");
        shopRequest.setPageSize(pageSize + "");
        shopRequest.setLat(MainActivity.lat);
        shopRequest.setLng(MainActivity.lng);
        // When no area code is stored, the fixed city code "110100" is sent instead.
        if (StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))) {
            shopRequest.setCity("110100");
        } else {
            shopRequest.setCity(SharedPreferenceUtil.getAreaCode(mContext));
        }

        EditText editText= getActivity().findViewById(R.id.ed_search_goods);
        // Typed text takes priority. Only when it is empty is the hint used as the keyword.
        if (StringUtils.isNull(editText.getText().toString())) {
            shopRequest.setKeywords(editText.getHint().toString());
        } else {
            shopRequest.setKeywords(editText.getText().toString());
        }

        // The loading dialog opened here is closed by LoadDialogUtils.onAfter in the success and
        // error callbacks.
        LoadDialogUtils.initDialog(getActivity());
        if (!(mPresenter.isViewAttached()))
            mPresenter.attachView(this);

        mPresenter.searchMer(shopRequest);
    }
    /**
     * Appends to the adapter without clearing, which is how later pages add to earlier ones.
     */
    private void addItems(List<MerchantListBean.ListBean> dataList) {
        adapter.addAll(dataList);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {

        mLRecyclerViewAdapter.notifyDataSetChanged();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusShopSearchEntity entity) {
        // An EvenBusShopSearchEntity event starts a new search from page 1 with the search box's
        // current keyword.
        LoadDialogUtils.initDialog(getActivity());

        if (adapter != null && adapter.getDataList().size() > 0) {
            adapter.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();

        }
        page = 1;
        shopRecommend();


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusShopSearchHintEntity entity) {
        // The hint event only forwards to the presenter's record call. This view's record callback
        // leaves its result unused.
        mPresenter.record();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields annotated with @BindView are filled from the view returned by super.onCreateView.
        // onDestroyView releases them with the stored Unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showLoading() {
        LoadDialogUtils.initDialog(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadDialogUtils.onAfter();
    }

    @Override
    public void onError(String msg) {
        LoadDialogUtils.onAfter();
        // The toast is shown only when ClickUtils.isFastClick passes, the same check used for item
        // clicks.
        if (ClickUtils.isFastClick())
            ToastUtil.toast(mContext, msg);
        // A failure on the first page hides the list. A failure on a later page keeps the rows
        // already loaded.
        if (page == 1)
            mRecyclerView.setVisibility(View.GONE);
        // refreshComplete ends the header or footer loading state after a failure, the same as
        // after a success.
        mRecyclerView.refreshComplete(pageSize);
    }

    @Override
    public void onError(Throwable throwable) {
        LoadDialogUtils.onAfter();
        if (page == 1)
            mRecyclerView.setVisibility(View.GONE);
        mRecyclerView.refreshComplete(pageSize);
    }

    @Override
    public void searchMer(MerchantListBean bean) {
        LoadDialogUtils.onAfter();
        // Real search results replace the recommendation view: the block is hidden and the list is
        // shown.
        ll_tuijian.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        hasNextPage=bean.isHasNextPage();
        mRecyclerView.refreshComplete(pageSize);
        // An empty first page hides the list. An empty later page leaves the existing rows
        // visible.
        if (bean.getList().size() != 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            addItems(bean.getList());
            mRecyclerView.refreshComplete(pageSize);
        } else if (page == 1) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void shopRecommend(MerchantListBean bean) {

        // This callback carries recommendations, sent when a search is answered with them instead
        // of matches.
        LoadDialogUtils.onAfter();
        mRecyclerView.refreshComplete(pageSize);
        hasNextPage=bean.isHasNextPage();

        EditText editText= getActivity().findViewById(R.id.ed_search_goods);

        // The keyword shown in the message follows the same text-then-hint rule as
        // shopRecommend().
        if (StringUtils.isNull(editText.getText().toString())) {
            tv_search_no.setText("抱歉，没有找到"+editText.getHint().toString()+"的相关内容");
        } else {
            tv_search_no.setText("抱歉，没有找到"+editText.getText().toString()+"的相关内容");
        }

        // The block and rows appear only when the list has items. Inside, the list is already
        // non-empty, so the addItems branch is the one taken.
        if (bean.getList().size() != 0) {
            ll_tuijian.setVisibility(View.VISIBLE);

            if (bean.getList().size() != 0) {
                addItems(bean.getList());
            } else if (page == 1) {
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void record(SearchrecordBean searchrecordBean) {
    }
}

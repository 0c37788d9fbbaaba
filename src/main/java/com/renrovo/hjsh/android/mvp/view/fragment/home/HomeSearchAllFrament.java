/*
 * Shows combined search results in three sections (articles, mall goods and nearby merchants) for
 * the keyword in the host activity's search box, and uses the box's hint when the box is blank.
 * init connects each LRecyclerView to an inner adapter wrapped in an LRecyclerViewAdapter. After
 * that, init, onResume, setUserVisibleHint and each EvenBusHomeSerchEntity event clear the three
 * adapters, open a loading dialog and call indexSearch. indexSearch posts one request with
 * location, city code and keyword, and its success callback refills the adapters and sets which
 * sections and which empty-state view are visible. The fragment registers on the default EventBus
 * in init and unregisters in onDestroy, and it posts an EvenBusHOmeSearchEntity with index 2 from
 * init, onResume and each visible hint.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusHOmeSearchEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusHomeEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusHomeSerchEntity;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.bean.home.IndexSearchBean;
import com.renrovo.hjsh.android.model.bean.latest.home.NewsArticleListBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.NearbyRequest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ShopDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.home.InformationListActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.NearbyAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.home.NewsFramentAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.PmallSearchAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.view.ObservableScrollView;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSearchAllFrament extends BaseFragment {


    @BindView(R.id.tv_zx_num)
    TextView tvZxNum;
    @BindView(R.id.tv_zx_more)
    TextView tvZxMore;
    @BindView(R.id.ll_zx)
    LinearLayout llZx;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_shop_more)
    TextView tvShopMore;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.tv_hd_num)
    TextView tvHdNum;
    @BindView(R.id.tv_hd_more)
    TextView tvHdMore;
    @BindView(R.id.ll_hd)
    LinearLayout llHd;
    @BindView(R.id.rl_null)
    RelativeLayout rl_null;
    @BindView(R.id.osv)
    ObservableScrollView osv;
    LRecyclerView lrZy;
    LRecyclerView lrShop;
    LRecyclerView lrHd;


    /**
     * Belongs to the activity's layout, not this fragment's, so it is null when the activity has
     * no R.id.ed_search_goods; the triggers in init, setUserVisibleHint and onResume check for
     * null before reading it.
     */
    private EditText editText;
    /**
     * Inner adapters own the merchant, article and goods data; the click handlers use the clicked
     * position to index their getDataList.
     */
    private NearbyAdapter adapter;
    private NewsFramentAdapter newsFramentAdapter;
    private PmallSearchAdapter Padapter;
    /**
     * The lists hold these wrappers, so notifyDataSetChanged is called on the wrappers after the
     * inner adapters change.
     */
    private LRecyclerViewAdapter ZxViewAdapter;
    private LRecyclerViewAdapter PmallViewAdapter;
    private LRecyclerViewAdapter hdViewAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_home_all_search;
    }

    @Override
    protected void init(View view) {
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Looks the view up in the activity, so the fragment must already be attached when init
        // runs.
        editText=getActivity().findViewById(R.id.ed_search_goods);
        lrZy = view.findViewById(R.id.lr_zy);
        lrHd = view.findViewById(R.id.lr_hd);
        lrShop = view.findViewById(R.id.lr_shop);

        //资讯
        newsFramentAdapter = new NewsFramentAdapter(getContext());
        ZxViewAdapter = new LRecyclerViewAdapter(newsFramentAdapter);
        lrZy.setAdapter(ZxViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutManager(lrZy, ZxViewAdapter, getActivity());
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dp_1)
                .setLeftPadding(R.dimen.dp_15)
                .setRightPadding(R.dimen.dp_15)
                .setColorResource(R.color.fff5f5f5)
                .build();
        lrZy.addItemDecoration(divider);
        // Only the single result page from indexSearch is shown, so paging and pull-to-refresh are
        // off for each list.
        lrZy.setLoadMoreEnabled(false);
        lrZy.setPullRefreshEnabled(false);
        ZxViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the article only when ClickUtils.isFastClick returns true; the page path
                // is built from the article's code and type.
                if (ClickUtils.isFastClick()) {
                    NewsArticleListBean.ListBean newsBean = newsFramentAdapter.getDataList().get(position);
                    ActivityJumpUtils.jumpArticleX5Webview(mContext, "https://h5.mall.example/article-info/" + newsBean.getArticleCode() + "/" + newsBean.getArticleType());

                }
            }
        });


        //商城
        Padapter = new PmallSearchAdapter(mContext);
        PmallViewAdapter = new LRecyclerViewAdapter(Padapter);
        lrShop.setAdapter(PmallViewAdapter);
        // Goods are laid out two per row, and the helper receives the wrapper adapter.
        LRecyclerViewInItUtils.GridLayoutManager(lrShop, PmallViewAdapter, getActivity(), 2);
        lrShop.setLoadMoreEnabled(false);
        lrShop.setPullRefreshEnabled(false);


        //惠店
        adapter = new NearbyAdapter(getActivity());
        hdViewAdapter = new LRecyclerViewAdapter(adapter);
        lrHd.setAdapter(hdViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutManager(lrHd, hdViewAdapter, getActivity());
        DividerDecoration divider1 = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dp_1)
                .setLeftPadding(R.dimen.dp_15)
                .setRightPadding(R.dimen.dp_15)
                .setColorResource(R.color.fff5f5f5)
                .build();
        lrHd.addItemDecoration(divider1);
        lrHd.setLoadMoreEnabled(false);
        lrHd.setPullRefreshEnabled(false);


        // Posted on every init; setUserVisibleHint and onResume post the same index 2 event again.
        EvenBusHOmeSearchEntity evenBusHomeEntity = new EvenBusHOmeSearchEntity();
        evenBusHomeEntity.setIndex(2);
        EventBus.getDefault().post(evenBusHomeEntity);


        // A search runs when either the typed text or the hint is non-blank after trimming, so an
        // empty box with a hint still searches with the hint's text.
        if (editText!=null&&(!StringUtils.isNull(editText.getText().toString().trim())||!StringUtils.isNull(editText.getHint().toString().trim()))) {
            // The adapters are cleared before the request so results from the previous keyword
            // do not stay on screen while it runs.
            adapter.clear();
            if (newsFramentAdapter != null) {
                newsFramentAdapter.clear();
                Padapter.clear();
                ZxViewAdapter.notifyDataSetChanged();
                PmallViewAdapter.notifyDataSetChanged();
                // Closed by LoadDialogUtils.onAfter in either indexSearch callback.
                LoadDialogUtils.initDialog(getActivity());
                hdViewAdapter.notifyDataSetChanged();
                indexSearch();

            }
        }
        PmallViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ClickUtils.isFastClick()) {
                    GoodsSearchBean.DataBean.ListBean listBean = Padapter.getDataList().get(position);
                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.mall.example/zyGoodInfo/" + listBean.getGoodsId() + "/?skuId=" + listBean.getKid() + "&actId=" + listBean.getAid());

                }
            }
        });

        hdViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The network check comes before the fast-click check, so a tap while offline only
                // shows a toast and never opens the details screen.
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(getActivity(), "请检查网络连接");
                    return;
                }
                if (ClickUtils.isFastClick()) {
                    MerchantListBean.ListBean listBean = adapter.getDataList().get(position);
                    Intent intent = new Intent();
                    // The merchant id and MainActivity's static coordinates are turned into
                    // strings by concatenation before they are put in the intent.
                    intent.putExtra("merchantId", listBean.getMerchantId() + "");
                    intent.setClass(getActivity(), ShopDetailsActivity.class);
                    intent.putExtra("lng", MainActivity.lng + "");
                    intent.putExtra("lat", MainActivity.lat + "");
                    intent.putExtra("brandMerchantCode", listBean.getBrandMerchantCode());
                    startActivity(intent);
                }
            }
        });


    }


    //实现Fragment懒加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the fragment becomes visible, this repeats the search from init. Because onResume
        // also searches, one appearance can send two requests.
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            EvenBusHOmeSearchEntity evenBusHomeEntity = new EvenBusHOmeSearchEntity();
            evenBusHomeEntity.setIndex(2);
            EventBus.getDefault().post(evenBusHomeEntity);
            if (editText!=null&&(!StringUtils.isNull(editText.getText().toString().trim())||!StringUtils.isNull(editText.getHint().toString().trim()))) {
                adapter.clear();
                if (newsFramentAdapter != null) {
                    newsFramentAdapter.clear();
                    Padapter.clear();
                    ZxViewAdapter.notifyDataSetChanged();
                    PmallViewAdapter.notifyDataSetChanged();
                    LoadDialogUtils.initDialog(getActivity());
                    hdViewAdapter.notifyDataSetChanged();
                    indexSearch();

                }
            }

        }
    }

    /**
     * Runs a fresh search on every EvenBusHomeSerchEntity without checking the box first.
     * ThreadMode.MAIN delivers the event on the main thread, which the adapter and view updates
     * need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusHomeSerchEntity evenBusHomeEntity) {
        LoadDialogUtils.initDialog(getActivity());
        adapter.clear();
        newsFramentAdapter.clear();
        Padapter.clear();
        ZxViewAdapter.notifyDataSetChanged();
        PmallViewAdapter.notifyDataSetChanged();
        hdViewAdapter.notifyDataSetChanged();
        indexSearch();
    }

    @Override
    protected void setListener() {

    }


    public void record() {

    }


    /**
     * Merchants "more" posts EvenBusHomeEntity index 2 and goods "more" posts index 1, and both
     * then finish the activity so the choice goes to whatever subscribes. Articles "more" opens
     * InformationListActivity and keeps this screen open.
     */
    @OnClick({R.id.tv_hd_more, R.id.tv_shop_more, R.id.tv_zx_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hd_more:
                EvenBusHomeEntity evenBusHomeEntity = new EvenBusHomeEntity();
                evenBusHomeEntity.setIndex(2);
                EventBus.getDefault().post(evenBusHomeEntity);
                getActivity().finish();
                break;
            case R.id.tv_shop_more:
                EvenBusHomeEntity evenBusHomeEntity1 = new EvenBusHomeEntity();
                evenBusHomeEntity1.setIndex(1);
                EventBus.getDefault().post(evenBusHomeEntity1);
                getActivity().finish();
                break;
            case R.id.tv_zx_more:
                ActivityJumpUtils.jumpToActivity(mContext, (InformationListActivity.class));
                break;
        }
    }


    /**
     * Reads editText without a null check, so the caller must make sure the search box exists. The
     * request takes its coordinates from MainActivity's static fields.
     */
    public void indexSearch() {

        NearbyRequest nearbyRequest = new NearbyRequest();
        nearbyRequest.setLat(MainActivity.lat);
        nearbyRequest.setLng(MainActivity.lng);
        // When no area code is stored, the fixed code 110100 is sent instead.
        if (StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))) {
            nearbyRequest.setCity("110100");
        } else {
            nearbyRequest.setCity(SharedPreferenceUtil.getAreaCode(mContext));
        }
        // Emptiness is tested on trimmed text, but the untrimmed text is sent; for example "  tea
        // " goes out with its spaces, while "   " falls back to the hint.
        if (!StringUtils.isNull(editText.getText().toString().trim())){
            nearbyRequest.setKeywords(editText.getText().toString());
        }else {
            nearbyRequest.setKeywords(editText.getHint().toString());
        }
        Http.post(Http.createService(HomeAPi.class).indexSearch(RequestJsonBody.getInstance().getRequest(nearbyRequest)), new DefaultResponseObserver<BaseResponse<IndexSearchBean>>() {
            @Override
            public String onFailure(String code, String message) {
                // The toast appears only when ClickUtils.isFastClick returns true, but the dialog
                // is closed on every failure.
                if (ClickUtils.isFastClick()) {
                    ToastUtils.showToast(mContext, message);
                }
                LoadDialogUtils.onAfter();
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<IndexSearchBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // The adapters are cleared again before filling, so a response replaces the lists
                // instead of appending, even if an earlier response has already arrived.
                adapter.clear();
                newsFramentAdapter.clear();
                Padapter.clear();
                // Only when all three lists come back empty (for example 0 merchants, 0 articles,
                // 0 goods) is the empty view shown and the scroll view hidden.
                if (response.getData().getData().getMerList().getList().size()==0&&response.getData().getData().getArcList().getList().size()==0&&response.getData().getData().getGoodsList().getData().getList().size()==0){
                    rl_null.setVisibility(View.VISIBLE);
                    osv.setVisibility(View.GONE);
                }else {
                    rl_null.setVisibility(View.GONE);
                    osv.setVisibility(View.VISIBLE);
                    // Each section is shown only when its own list is non-empty, so a response
                    // with goods alone hides the merchant and article blocks.
                    if (response.getData().getData().getMerList().getList().size() > 0) {
                        llHd.setVisibility(View.VISIBLE);
                        adapter.addAll(response.getData().getData().getMerList().getList());
                        // The header shows the server's total, which can be larger than the number
                        // of items added to the list.
                        tvHdNum.setText("惠军店：" + response.getData().getData().getMerList().getTotal() + "个商家");
                    } else {
                        llHd.setVisibility(View.GONE);
                    }
                    if (response.getData().getData().getArcList().getList().size() > 0) {
                        llZx.setVisibility(View.VISIBLE);
                        tvZxNum.setText("资讯：" + response.getData().getData().getArcList().getTotal() + "篇文章");
                        newsFramentAdapter.addAll(response.getData().getData().getArcList().getList());
                    } else {
                        llZx.setVisibility(View.GONE);
                    }
                    if (response.getData().getData().getGoodsList().getData().getList().size() > 0) {
                        llShop.setVisibility(View.VISIBLE);
                        tvShopNum.setText("商城：" + response.getData().getData().getGoodsList().getData().getTotal() + "个商品");
                        Padapter.addAll(response.getData().getData().getGoodsList().getData().getList());
                    } else {
                        llShop.setVisibility(View.GONE);
                    }
                    // The wrappers are notified once, after all three inner adapters have been
                    // refilled.
                    ZxViewAdapter.notifyDataSetChanged();
                    PmallViewAdapter.notifyDataSetChanged();
                    hdViewAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in init, so events keep arriving until the fragment itself
        // is destroyed, not just its view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the init search on every resume, including the first one right after init, so
        // the first display can search twice.
        EvenBusHOmeSearchEntity evenBusHomeEntity = new EvenBusHOmeSearchEntity();
        evenBusHomeEntity.setIndex(2);
        EventBus.getDefault().post(evenBusHomeEntity);


        if (editText!=null&&(!StringUtils.isNull(editText.getText().toString().trim())||!StringUtils.isNull(editText.getHint().toString().trim()))) {
            adapter.clear();
            if (newsFramentAdapter != null) {
                newsFramentAdapter.clear();
                Padapter.clear();
                ZxViewAdapter.notifyDataSetChanged();
                PmallViewAdapter.notifyDataSetChanged();
                LoadDialogUtils.initDialog(getActivity());
                hdViewAdapter.notifyDataSetChanged();
                indexSearch();

            }
        }
    }
}

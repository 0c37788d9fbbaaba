/*
 * Runs a goods search screen with two lists: a four-column grid of past keywords and a two-column
 * grid of paged results. A keyword comes from the keyboard search action, the search button or a
 * tap on a past keyword; the first two also append it to historyList and persist the list as JSON
 * through SharedPreferenceUtil. searchStoreGoods posts the keyword with page and pageSize. Its
 * success callback fills the results and updates mCurrentCounter and TOTAL_COUNTER, which the
 * load-more listener checks before asking for the next page. Any edit in the box switches the
 * screen back to the history list.
 */
package com.renrovo.hjsh.android.mvp.view.activity.proprietarymall;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.PmallAPi;
import com.renrovo.hjsh.android.model.bean.pmall.GetStoreChoiceCfgBean;
import com.renrovo.hjsh.android.model.bean.pmall.StoreGoodsLintBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.pmall.SearchStoreGoodsRequest;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierBankActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.NearbySearchAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.pmall.DealersAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * description 商品搜索
 */
public class SerachChannelShopActivity extends BaseActivity {
    private RelativeLayout fragment_tao_home_head_back;
    private TextView tv_search;//搜索按钮
    private LinearLayout ll_history;//搜索历史布局
    private EditText ed_search_goods;
    /**
     * In-memory search history in entry order, loaded from preferences in initListview; it can
     * hold duplicates, which are only dropped when the list is saved or shown.
     */
    List<String> historyList = new ArrayList<>();
    List<String> nameList = new ArrayList<>();
    Gson gson = new Gson();
    private LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private NearbySearchAdapter listAdapter;
    private LRecyclerView S_mRecyclerView;
    private LRecyclerViewAdapter S_mLRecyclerViewAdapter;
    private GetStoreChoiceCfgBean choiceCfgBean;

    /**
     * Number of results loaded so far; it is compared with TOTAL_COUNTER before each load-more and
     * reset after each successful page.
     */
    private int mCurrentCounter = 1;
    /**
     * 1-based page to request next; reset to 1 for every new keyword so searchStoreGoods clears
     * the old results.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Starts high so load-more is not blocked before the first response; replaced by the server's
     * total on success.
     */
    private int TOTAL_COUNTER = 50000;
    DealersAdapter channelShopAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.a_serach_channel_shop;
    }

    @Override
    protected void init() {
        // Both lists are built first because the TextWatcher below and the search actions use
        // listAdapter and S_mRecyclerView.
        initListview();
        initRlvSearch();
        fragment_tao_home_head_back = (RelativeLayout) findViewById(R.id.fragment_tao_home_head_back);
        tv_search = (TextView) findViewById(R.id.fragment_tao_home_head_action_button);

        ll_history = (LinearLayout) findViewById(R.id.ll_history);
        ed_search_goods = (EditText) findViewById(R.id.ed_search_goods);

        ed_search_goods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including setText from a history tap, shows the history again, refills
                // it from historyList and hides the results until the next successful search.
                ll_history.setVisibility(View.VISIBLE);

                listAdapter.clear();
                addItems(historyList);
                S_mRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ed_search_goods.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action triggers a search; empty or blank text is
                // ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//监听搜索按钮
                    if (!StringUtils.isNull(ed_search_goods.getText().toString().trim())) {

                        // Above 20 entries, the oldest is dropped before adding, so the list peaks
                        // at 21: at 20 entries it simply grows to 21, and at 21 one entry is
                        // removed and one added.
                        if (historyList.size()>20){
                            historyList.remove(0);
                            historyList.add(ed_search_goods.getText().toString().trim());
                        }else{
                            historyList.add(ed_search_goods.getText().toString().trim());
                        }
                        saveList(historyList);
                        page = 1;
                        ll_history.setVisibility(View.GONE);
                        searchStoreGoods(ed_search_goods.getText().toString().trim());
                    }
                }
                // Returns false, so the action is not reported as consumed.
                return false;
            }
        });

    }


    //商品列表
    public void initRlvSearch() {
        S_mRecyclerView = (LRecyclerView) findViewById(R.id.rlv_search_view);

        channelShopAdapter = new DealersAdapter(this);

        S_mLRecyclerViewAdapter = new LRecyclerViewAdapter(channelShopAdapter);
        S_mRecyclerView.setAdapter(S_mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.cm_line1)
                .build();
        S_mRecyclerView.addItemDecoration(divider);
        // Results show in two staggered columns with load-more only, since pull-to-refresh is
        // turned off below.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        S_mRecyclerView.setLayoutManager(layoutManager);
        //设置底部加载样式
        S_mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        S_mRecyclerView.setLoadMoreEnabled(true);
        S_mRecyclerView.setPullRefreshEnabled(false);
        S_mRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);

        S_mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
        S_mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        S_mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the check. With a total of 23 and pageSize 10, pages 2
                // and 3 load (at counts 10 and 20, both below 23); then 23 is not below 23,
                // setNoMore ends paging, and page stays one past the last page until the next
                // search resets it.
                page++;
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // Uses the untrimmed text, while the submit paths trim it.
                    searchStoreGoods(ed_search_goods.getText().toString());

                } else {
                    //the end
                    S_mRecyclerView.setNoMore(true);
                }
            }
        });
        S_mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The clicked item's goodsId is put into the detail URL, followed by the user's
                // token, invite code and user id.
                StoreGoodsLintBean.ListBean storeBean = channelShopAdapter.getDataList().get(position);
                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.shop.example/wn-good-info/" +storeBean.getGoodsId() + "?token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext)+"&userId="+SharedPreferenceUtil.getUserID(mContext));

            }
        });
    }


    /**
     * 列表
     */
    public void initListview() {
        mRecyclerView = (LRecyclerView) findViewById(R.id.rl_history);

        listAdapter = new NearbySearchAdapter(mContext);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.white)
                .build();
        mRecyclerView.addItemDecoration(divider);
        // History keywords sit four to a row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置底部加载样式
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final View view, int position) {
                if (ClickUtils.isFastClick()) {
                    // A tapped keyword starts a fresh search from page 1 before it is written into
                    // the box; that setText fires the TextWatcher, so the history stays visible
                    // until the search succeeds.
                    String storebean = listAdapter.getDataList().get(position);
                    page = 1;
                    searchStoreGoods(storebean);
                    ed_search_goods.setText(storebean);
                }


            }
        });

        // Saved history is a JSON array; Gson reads it into a raw List, and its string elements
        // come back as Strings.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getChannelHistoryList(mContext))) {
            historyList = gson.fromJson(SharedPreferenceUtil.getChannelHistoryList(mContext), List.class);
            addItems(historyList);
        }


    }


    public void saveList(List<String> historyList) {
        // LinkedHashSet keeps the first occurrence of each keyword in order, so [a, b, a] is saved
        // as [a, b] while the in-memory list keeps all three.
        ArrayList<String> listWithoutDuplicates = new ArrayList<>(new LinkedHashSet<>(historyList));
        SharedPreferenceUtil.saveChannelHistoryList(this, gson.toJson(listWithoutDuplicates));
    }


    private void addItems(List<String> newItems) {
        // HashSet removes repeats but does not keep insertion order, so the shown history can
        // differ from the search order. Items are appended to the adapter rather than replacing
        // its contents, so callers clear it first when refilling.
        ArrayList<String> listWithoutDuplicates = new ArrayList<>(new HashSet<>(newItems));
        listAdapter.addAll(listWithoutDuplicates);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    @Override
    protected void setListener() {
        // Uses views looked up in init, so init must have run before this.
        fragment_tao_home_head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the keyboard search action: trim, cap the history, save, reset
                // page and search.
                if (!StringUtils.isNull(ed_search_goods.getText().toString().trim())) {

                    if (historyList.size()>20){
                        historyList.remove(0);
                        historyList.add(ed_search_goods.getText().toString().trim());
                    }else{
                        historyList.add(ed_search_goods.getText().toString().trim());
                    }

                    saveList(historyList);
                    page = 1;
                    ll_history.setVisibility(View.GONE);
                    searchStoreGoods(ed_search_goods.getText().toString().trim());
                }
            }
        });
    }


    /**
     * 查询商品接口
     */
    public void searchStoreGoods( String keyWords) {

        // A first page clears the old results and re-enables load-more, which an earlier search
        // may have switched off.
        if (null != channelShopAdapter && page == 1) {
            channelShopAdapter.clear();
            S_mRecyclerView.setNoMore(false);
        }
        SearchStoreGoodsRequest request = new SearchStoreGoodsRequest();
        // Paging values are sent as strings.
        request.setPageSize(pageSize+"");
        request.setPage(page+"");
        request.setKeyWords(keyWords);

        // The loading dialog opened here is closed through LoadDialogUtils.onAfter in both
        // callbacks.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(PmallAPi.class).searchStoreGoods(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<StoreGoodsLintBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                //请求失败
                if (code.equals("12")) {
                    DialogUtil.showTwoButtonDialog(mContext, "提示", msg, "取消", "前往认证", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                    }, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityJumpUtils.jumpToActivity(mContext, SoldierBankActivity.class);
                        }
                    });
                } else {
                    ToastUtil.toast(mContext, msg);
                }
                // Ends the footer's loading state so load-more can fire again.
                S_mRecyclerView.refreshComplete(pageSize);
                LoadDialogUtils.onAfter();
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<StoreGoodsLintBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // Only code 0 counts as success; other codes show the server message and leave the
                // list as it was.
                if (response.getCode().equals("0")) {
                    S_mRecyclerView.refreshComplete(pageSize);
                    // The server's total replaces the initial ceiling. mCurrentCounter below is
                    // the adapter's full size after appending, so paging stops once it reaches
                    // this total.
                    TOTAL_COUNTER = response.getData().getTotal();
                    LoadDialogUtils.onAfter();
                    ll_history.setVisibility(View.GONE);
                    S_mRecyclerView.setVisibility(View.VISIBLE);
                    channelShopAdapter.addAll(response.getData().getList());
                    mCurrentCounter = channelShopAdapter.getDataList().size();

                } else {
                    ToastUtil.toast(mContext, response.getMessage());
                }

            }
        });

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Reports page pause and resume to Umeng analytics alongside the activity lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}

/*
 * Shows the video tab of a home search screen: it reads the search text from an EditText owned by
 * the host activity, asks the presenter for matching videos page by page, and shows them in an
 * LRecyclerView, or, when no search text is present, two flow layouts of keyword chips built from
 * a record result. Presenter results come back through the VideoContract.View callbacks, which
 * append to the list adapter and switch which of the chip panel, recommendation header and list is
 * visible. page, hasNextPage and isRecommend are shared by the refresh, load-more, chip-click,
 * tab-visibility and EventBus paths, and every new search resets page to 1 and clears the adapter
 * first. Several request paths call LoadDialogUtils.initDialog first, and each result or error
 * callback calls LoadDialogUtils.onAfter.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusHOmeSearchEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusVideoEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusVideoHintEntity;
import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.model.bean.latest.home.VideoListBean;
import com.renrovo.hjsh.android.mvp.contract.home.VideoContract;
import com.renrovo.hjsh.android.mvp.presenter.home.VideoPresenter;
import com.renrovo.hjsh.android.mvp.view.adapter.home.adapter.HomeSearchVideoAdapter;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;
import com.renrovo.hjsh.baselibrary.base.BaseMvpFragment;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频
 */
public class VideoFragment extends BaseMvpFragment<VideoPresenter>  implements VideoContract.View {
    @BindView(R.id.flow_record)
    FlowLayout flowRecord;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.flow_like)
    FlowLayout flowLike;
    @BindView(R.id.iv_deleter)
    ImageView ivDeleter;
    @BindView(R.id.ll_tj_hint)
    LinearLayout llTjHint;
    @BindView(R.id.ll_tuijian)
    LinearLayout ll_tuijian;
    @BindView(R.id.tv_search_no)
    TextView tv_search_no;
    @BindView(R.id.rlv_search_view)
    RelativeLayout rlvSearchView;
    private LRecyclerView mRecyclerView = null;
    private HomeSearchVideoAdapter newsFramentAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private String title;
    public int firstVisible = 0;// 第一个可见的item的位置
    public int visibleCount = 0; // 当前一页可见的item项数
    public int totalCount = 0; // 总的item项数

    /**
     * Page numbers start at 1 and are sent to the presenter as strings together with pageSize;
     * load-more increments page before the request, so it always names the page being asked for.
     */
    private int page = 1;
    private int pageSize =10;
    /**
     * Becomes true only when a videoRecommend result arrives; while it is set, refresh and
     * load-more request recommendations instead of the search, and every new search by chip, event
     * or tab visibility sets it back to false.
     */
    private boolean isRecommend=false;
    /**
     * Copied from the last videoList or videoRecommend result; load-more checks it to stop with
     * setNoMore instead of sending another request.
     */
    private boolean hasNextPage = true;

    private int oldId=0;
    /**
     * Runs each time the tab's visibility changes; on becoming visible it posts an
     * EvenBusHOmeSearchEntity with index 2 and re-attaches the presenter. editText stays null
     * until init has run, so a call before init does nothing more. With search text present it
     * restarts that search from page 1 with a cleared list; with empty text it reloads the record
     * chips, but only once flowLike has been bound.
     */
    @Override
    public void setUserVisibleHint(boolean isUIVisible) {
        super.setUserVisibleHint(isUIVisible);
        if (getUserVisibleHint()) {
            EvenBusHOmeSearchEntity bean=new EvenBusHOmeSearchEntity();
            bean.setIndex(2);
            EventBus.getDefault().post(bean);
            if(mPresenter!=null){
                mPresenter.attachView(this);
            }
            if(editText!=null){
                if(!StringUtils.isNull(editText.getText().toString().trim())){
                    newsFramentAdapter.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    page=1;
                    isRecommend=false;
                    mPresenter.videoList(editText.getText().toString().trim(),page+"",pageSize+"","");
                }else {
                    if(flowLike!=null){
                        mPresenter.record();
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_f_news;
    }

    /**
     * Looked up in the host activity rather than in this fragment's view, so the host layout must
     * contain ed_search_goods.
     */
    EditText editText;
    /**
     * Order matters: views are bound and the presenter attached before record() is requested. The
     * recycler is given the LRecyclerViewAdapter wrapper, while the inner adapter is the one every
     * path clears and appends to, each time followed by notifyDataSetChanged on the wrapper.
     */
    @Override
    protected void init(View v) {
        ButterKnife.bind(this, v);
        // Subscribes both onEventMainThread handlers; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        mPresenter=new VideoPresenter();
        mPresenter.attachView(this);
        LoadDialogUtils.initDialog(getActivity());
        mPresenter.record();
        editText=getActivity().findViewById(R.id.ed_search_goods);
        mRecyclerView = (LRecyclerView)v.findViewById(R.id.lr_news);
        newsFramentAdapter=new HomeSearchVideoAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(newsFramentAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutManager(mRecyclerView,mLRecyclerViewAdapter, getActivity());
        DividerDecoration divider = new DividerDecoration.Builder(getActivity()).setHeight(R.dimen.dp_5).setColorResource(R.color.fff5f5f5).build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setHeaderViewColor(R.color.ff036a54, R.color.ff036a54 ,android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        /**
         * 刷新
         */
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            // Pull-to-refresh clears the list and reloads page 1 of whichever source is current,
            // the recommendations or the search text.
            @Override
            public void onRefresh() {
                newsFramentAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                page=1;

                if(isRecommend){
                    mPresenter.videoRecommend(page+"",pageSize+"");
                }else {
                    mPresenter.videoList(editText.getText().toString().trim(),page+"",pageSize+"","");
                }
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Example: once page 2 has loaded with hasNextPage false, the next trigger sets page
            // to 3 and calls setNoMore(true) without sending a request.
            @Override
            public void onLoadMore() {
                page+=1;
                if(hasNextPage){
                    if(isRecommend){
                        mPresenter.videoRecommend(page+"",pageSize+"");
                    }else {
                        mPresenter.videoList(editText.getText().toString().trim(),page+"",pageSize+"","");
                    }
                }else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
    }

    /**
     * Adds one clickable chip per string in sw to flow. A chip click puts its text into the search
     * field with the cursor at the end and starts a fresh page-1 search for that text. Margins of
     * 10, 10, 10, 5 and padding of 48 by 40 are raw pixels, so chip size varies with screen
     * density.
     */
    private void addSearchItems(List<String> sw, FlowLayout flow){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 5);
        for(int i=0;i<sw.size();i++){
            TextView tv=new TextView(mContext);
            tv.setPadding(48, 40, 48,40);
            tv.setText(sw.get(i));
            tv.setMaxEms(10);
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.ll_f6f6_4);
            tv.setLayoutParams(layoutParams);
            flow.addView(tv,layoutParams);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.setText(tv.getText().toString());
                    editText.setSelection(tv.getText().toString().length());
                    page=1;
                    isRecommend=false;
                    newsFramentAdapter.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    LoadDialogUtils.initDialog(getActivity());
                    mPresenter.videoList(tv.getText().toString(),page+"",pageSize+"","");
                }
            });
        }
    }

    /**
     * Starts a new search for the title carried by the event. The list is always cleared and
     * paging reset, but with an empty title no request is sent and onAfter is called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusVideoEntity bean){
        LoadDialogUtils.initDialog(getActivity());
        newsFramentAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        page=1;
        isRecommend=false;
        if(!StringUtils.isNull(bean.getTitle())){
            LoadDialogUtils.initDialog(getActivity());
            mPresenter.videoList(bean.getTitle(),page+"",pageSize+"","");
        }else {
            LoadDialogUtils.onAfter();
        }
    }

    /**
     * Reloads the record chips whenever this event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusVideoHintEntity bean){
        mPresenter.record();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Releases every JzvdStd player when the fragment pauses and resets the static orientation
     * fields, which apply to all JzvdStd players in the app.
     */
    @Override
    public void onPause() {
        super.onPause();
        JzvdStd.releaseAllVideos();
        JzvdStd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        JzvdStd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void setListener() {

    }

    /**
     * Both loading hooks only call onAfter; the fragment itself calls initDialog before the
     * requests that should show a dialog.
     */
    @Override
    public void showLoading() {
        LoadDialogUtils.onAfter();
    }

    @Override
    public void hideLoading() {
        LoadDialogUtils.onAfter();
    }

    /**
     * The toast appears only when ClickUtils.isFastClick() returns true. Either way the dialog is
     * ended and refreshComplete(pageSize) ends the recycler's refresh or load-more state, so that
     * it can be triggered again.
     */
    @Override
    public void onError(String error) {
        if (ClickUtils.isFastClick()) {
            ToastUtil.toast(getActivity(),error);
        }
        LoadDialogUtils.onAfter();
        if(mRecyclerView!=null){
            mRecyclerView.refreshComplete(pageSize);
        }
    }

    /**
     * Same cleanup as the String variant, without a toast.
     */
    @Override
    public void onError(Throwable e) {
        LoadDialogUtils.onAfter();
        if(mRecyclerView!=null){
            mRecyclerView.refreshComplete(pageSize);
        }
    }

    /**
     * Switches to the chip panel and hides the list and the recommendation header. Each flow
     * layout is rebuilt only when its list is non-empty, so an empty list leaves the chips already
     * shown in place. Neither list may be null.
     */
    @Override
    public void record(SearchrecordBean bean) {
        LoadDialogUtils.onAfter();
        rlvSearchView.setVisibility(View.VISIBLE);
        ll_tuijian.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);

        if(bean.getLike().size()>0){
            if(flowLike!=null){
                flowLike.removeAllViews();
            }
            addSearchItems(bean.getLike(),flowLike);
        }
        if(bean.getRecord().size()>0){
            if(flowRecord!=null){
                flowRecord.removeAllViews();
            }
            addSearchItems(bean.getRecord(),flowRecord);
        }
    }

    @Override
    public void videoRecommend(VideoListBean list) {
        LoadDialogUtils.onAfter();
        mRecyclerView.refreshComplete(pageSize);
        hasNextPage=list.isHasNextPage();
        isRecommend=true;
        if(list.getList().size()!=0){
            EditText editText=getActivity().findViewById(R.id.ed_search_goods);
            tv_search_no.setText("抱歉，没有找到“"+editText.getText().toString()+"”的相关内容");
            mRecyclerView.refreshComplete(pageSize);
            rlvSearchView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_tuijian.setVisibility(View.VISIBLE);

            newsFramentAdapter.addAll(list.getList());
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void videoList(VideoListBean bean) {
        LoadDialogUtils.onAfter();
        mRecyclerView.refreshComplete(pageSize);
        hasNextPage=bean.isHasNextPage();
        if(bean.getList().size()!=0){
            rlvSearchView.setVisibility(View.GONE);
            ll_tuijian.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            newsFramentAdapter.addAll(bean.getList());
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Passes the record flow layout to HomeSerachUi.deleteList with the key "sp"; the like chips
     * are left untouched.
     */
    @OnClick({R.id.iv_deleter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_deleter:
                HomeSerachUi homeSerachUi=new HomeSerachUi();
                homeSerachUi.deleteList(mContext,"sp",flowRecord);
                break;
        }
    }
}

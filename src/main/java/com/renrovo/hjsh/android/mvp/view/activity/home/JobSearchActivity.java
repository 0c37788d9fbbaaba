/*
 * Shows a paged, searchable list of job postings for one city, with an optional promotional image
 * as the list header. init wires up the list, the search box, pull-to-refresh, load-more and item
 * clicks, then loads page 1 and the header entry. Every path that changes the query (refresh, the
 * keyboard search key, a city event) clears the adapter and resets PageNo to 1 and hasNextPage to
 * true before calling jobList, because jobList reads those fields when it builds the request. The
 * activity registers with EventBus in init and unregisters in onDestroy, so city changes published
 * elsewhere reach onEventMainThread while it is alive.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopCityEntity;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.H5Bean;
import com.renrovo.hjsh.android.model.bean.home.JobListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.JobListRequest;
import com.renrovo.hjsh.android.mvp.view.adapter.home.JobListAdapter;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.DialogHintUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobSearchActivity extends BaseMvpActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;


    @BindView(R.id.tv_city_name)
    TextView tvCityName;

    @BindView(R.id.ll_text)
    LinearLayout llText;

    @BindView(R.id.ed_job)
    EditText ed_job;


    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Empty-state container, shown in place of the list when the first page comes back with no
     * items.
     */
    @BindView(R.id.rl_null)
    RelativeLayout rl_null;

    private LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    JobListAdapter adapter;

    /**
     * Page number of the next request. Load-more raises it before fetching, and a failed request
     * above page 1 rolls it back by one.
     */
    public int PageNo=1;

    /**
     * Taken from the last non-empty successful response. Once it is false, load-more only marks
     * the list as having no more items.
     */
    private boolean hasNextPage=true;


    /**
     * City code sent with every job query. init replaces this default with the saved area code
     * when one is stored, and city events replace it later.
     */
    private String CityCode = "110100";

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_job_search;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);



        mRecyclerView = (LRecyclerView) findViewById(R.id.lr_view);

        //创建并设置Adapter
        adapter = new JobListAdapter(mContext);
        // Wraps JobListAdapter so header views can be added to the wrapper, while the item data
        // stays in adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //设置分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_zero)
                .setColorResource(R.color.fff5f5f5)
                .build();

        mRecyclerView.addItemDecoration(divider);

        LayoutInflater myInflater_tad = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Header that holds the job-fair entry image; getJobFairActivity sets its visibility.
        // iv_logo1 and rl_logo are taken from it here because they are not bound with the other
        // views.
        View tad_view = myInflater_tad.inflate(R.layout.a_3_job_search_logo_item, null);

        iv_logo1 = tad_view.findViewById(R.id.iv_logo1);
        rl_logo = tad_view.findViewById(R.id.rl_logo);

        mLRecyclerViewAdapter.addHeaderView(tad_view);




        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // PageNo is raised before hasNextPage is checked, so a fetch asks for the
                // following page. For example, after page 1 loads with hasNextPage true, this
                // requests page 2.
                PageNo++;
                if (hasNextPage){
                    jobList();
                }else{
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        // Pull-to-refresh restarts from page 1. The old items are removed first so that the
        // response is not appended to them.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                PageNo=1;
                hasNextPage=true;
                jobList();
            }
        });

        ed_job.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action reruns the query from page 1, using the current
                // text of ed_job as keywords. Returning true consumes the action, and other
                // actions are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    adapter.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    PageNo=1;
                    hasNextPage=true;
                    jobList();

                    return true;
                }
                return false;
            }
        });



        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click is handled only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    JobListBean.ListBean list=adapter.getDataList().get(position);

                    // Postings whose source is "hj" open the in-app detail screen by id. All
                    // others go to their external job link.
                    if (list.getCrawltarget().equals("hj")){
                        ActivityJumpUtils.jumpToActivity(mContext, JobDetailsActivity.class,list.getId()+"");
                    }
                    else {
                        // When no job-dialog flag is stored, or the flag is "0", a confirmation
                        // dialog with a source-specific message is shown before leaving. Any other
                        // stored value opens the link straight in the web view.
                        if (StringUtils.isNull(SharedPreferenceUtil.getJobDialog(mContext))|| SharedPreferenceUtil.getJobDialog(mContext).equals("0")){

                            // Generic prompt, used when the source is none of the three known
                            // codes.
                            String JumpType="立即跳转";
                            if (list.getCrawltarget().equals("51")){
                                JumpType="是否同意前往前程无忧？";
                            }else if (list.getCrawltarget().equals("58")){
                                JumpType="是否同意前往58同城？";
                            }else if (list.getCrawltarget().equals("zl")){
                                JumpType="是否同意前往智联招聘？";
                            }
                            DialogHintUtil.dialogJobHint(mContext, JumpType, list.getJoblink());

                        }else {
                            /**
                             * x5进入招聘网址
                             */
                            ActivityJumpUtils.jumpShareX5Webview(mContext, list.getJoblink());
                        }




                    }



                }
            }
        });





        // Restores the last chosen city and its displayed name. Otherwise the default code is kept
        // and the label keeps its layout text.
        if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))){
            CityCode=SharedPreferenceUtil.getAreaCode(mContext);
            tvCityName.setText( SharedPreferenceUtil.getcityName(mContext));
        }else{
            CityCode="110100";
        }
        jobList();

        getJobFairActivity();


        iv_logo1.setOnClickListener(view -> {
            // Opens the header link only after getJobFairActivity has stored an entry with a
            // non-empty link. getImgLinkType must be a decimal integer, or parseInt throws
            // NumberFormatException.
            if (h5Bean!=null&&!StringUtils.isNull(h5Bean.getScLink())){
                HomeActivitiesJump.JumpH5(mContext,h5Bean.getScLink(),Integer.parseInt(h5Bean.getImgLinkType()));
            }

        });
    }

    /**
     * Receives a city choice on the main thread, switches CityCode and the label, and reloads the
     * list from page 1 for that city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGoodShopCityEntity entity) {
        CityCode=entity.getCity();
        tvCityName.setText(entity.getCityName());
        adapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        PageNo=1;
        hasNextPage=true;
        jobList();
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the destroyed activity no longer receives city
        // events.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void setListener() {
    }



    /**
     * Back finishes the screen. Both city views open the city picker with the current label as the
     * selected city.
     */
    @OnClick({R.id.iv_back,R.id.tv_city_name,R.id.ll_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;

            case R.id.iv_logo:
                HomeActivitiesJump.JumpH5(mContext,h5Bean.getScLink(),Integer.parseInt(h5Bean.getImgLinkType()));
                break;


            case R.id.ll_text:
            case R.id.tv_city_name:
                ActivityJumpUtils.jumpToCityActivity(mContext,tvCityName.getText().toString(),"2");
                break;
        }
    }


    /**
     * 获取列表数据
     */
    public void jobList() {
        // Shows the loading dialog; both callbacks close it through LoadDialogUtils.onAfter.
        LoadDialogUtils.initDialog(this);
        JobListRequest request = new JobListRequest();
        request.setCityCode(CityCode);
        // Keywords are the trimmed search text, so a box holding only spaces sends an empty
        // keyword.
        request.setKeywords(ed_job.getText().toString().trim());
        request.setPageNo(PageNo+"");
        request.setPageSize("20");
        // Snapshot of the page this call asks for, since PageNo can change before the response
        // arrives.
        final int requestedPageNo = PageNo;

        Http.post(Http.createService(HomeAPi.class).jobList(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<JobListBean>>() {

            @Override
            public String onFailure(String resultCode, String msg) {
                mRecyclerView.refreshComplete(10);
                // Undoes the load-more increment so the same page is asked for again. If page 3
                // fails, PageNo becomes 2 and the next load-more requests page 3 again. Page 1 is
                // left as it is.
                if (requestedPageNo > 1) {
                    PageNo = requestedPageNo - 1;
                }
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                LoadDialogUtils.onAfter();
                return super.onFailure(resultCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<JobListBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                // An empty first page switches to the empty-state view without touching
                // hasNextPage. Any other page is appended to the items already in the adapter, and
                // hasNextPage is updated from the response.
                if (PageNo ==1&&data.getData().getList().size()==0){
                    rl_null.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    mRecyclerView.refreshComplete(10);

                }else {
                    rl_null.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    mRecyclerView.refreshComplete(10);
                    hasNextPage = data.getData().isHasNextPage();
                    adapter.addAll(data.getData().getList());
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 获取招聘会商城活动入口
     */
    public void getJobFairActivity() {
        // Requests the job-fair entry with an empty request object; the result only drives the
        // header image.
        JobListRequest request = new JobListRequest();
        Http.post(Http.createService(HomeAPi.class).getJobFairActivity(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<H5Bean>>() {

            @Override
            public String onFailure(String resultCode, String msg) {
                iv_logo1.setVisibility(View.GONE);
                rl_logo.setVisibility(View.GONE);
                return super.onFailure(resultCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<H5Bean> data) {
                super.onSuccess(data);
                // A response without data hides the header just as a failure does. With data, the
                // entry is kept in h5Bean for the click handler and its image is loaded to fit the
                // view's width.
                if(data.getData()!=null){
                    iv_logo1.setVisibility(View.VISIBLE);
                    rl_logo.setVisibility(View.VISIBLE);
                    h5Bean=data.getData();
                    GlideUtils.loadPicsFitWidth(mContext,data.getData().getScImg(),iv_logo1,0.18);
                }else {
                    iv_logo1.setVisibility(View.GONE);
                    rl_logo.setVisibility(View.GONE);
                }


            }
        });
    }



    /**
     * Header views and the job-fair entry, set in init and getJobFairActivity rather than by
     * ButterKnife.
     */
    ImageView iv_logo1;

    H5Bean h5Bean;

    RelativeLayout rl_logo;


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }
}

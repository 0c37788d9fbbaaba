/*
 * Shows a paged, filterable job list with a search box, a city filter and a job-type filter, plus
 * an optional advert header and popup. Every reload builds a request in jobList from the fields
 * CityCode, JobType, PageNo and the keyword text. The result decides whether more pages load.
 * Refresh, the keyboard search action and the two EventBus handlers all reset with the same steps:
 * clear the adapter, set PageNo to 1 and hasNextPage to true, then call jobList. After the first
 * successful page, getRewardAdv is called for as long as no advert data is held. It fills the
 * header image and may open a full-screen popup.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.renrovo.hjsh.android.model.Event.EvenBusJobChoniceEntity;
import com.renrovo.hjsh.android.model.Event.SelectOpenEntity;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.home.JobListBean;
import com.renrovo.hjsh.android.model.bean.servicetent.RewardAdvBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.JobListRequest;
import com.renrovo.hjsh.android.mvp.view.activity.home.JobDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.home.JobListAdapter;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RetirementJobSearchActivity extends BaseMvpActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ed_job)
    EditText ed_job;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.ll_text)
    LinearLayout llText;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.iv_down_sx)
    ImageView ivDownSx;
    @BindView(R.id.ll_sx)
    LinearLayout llSx;
    @BindView(R.id.lr_view)
    LRecyclerView lrView;
    @BindView(R.id.iv_null_bg)
    ImageView ivNullBg;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * The header's logo image and container are not bound by ButterKnife; init finds them in the
     * inflated header view.
     */
    ImageView iv_logo;
    RelativeLayout rl_logo;
    @BindView(R.id.rl_null)
    RelativeLayout rl_null;
    /**
     * Found in init by the same id as lrView, so both fields point at the one list.
     */
    private LRecyclerView mRecyclerView;
    JobListAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Page number of the most recent request, starting at 1; jobList sends it as text and failure
     * handling may step it back.
     */
    public int PageNo = 1;
    /**
     * Set from each successful response; load-more fetches only while it is true.
     */
    private boolean hasNextPage = true;
    /**
     * An empty string means no city filter; the selection event stores "" when it receives code
     * "1".
     */
    private String CityCode = "";
    private String JobType = "";
    /**
     * Static flag that is true from init until onDestroy, readable without a reference to this
     * activity.
     */
    public static boolean isjobSearch = false;
    /**
     * Advert data from getRewardAdv; it stays null until a fetch succeeds, and jobList keeps
     * requesting adverts while it is null.
     */
    RewardAdvBean bean;

    @OnClick({R.id.iv_back, R.id.tv_city_name,R.id.ll_text, R.id.ll_sx})
    public void onViewClicked(View view) {
        // Only the ids listed in @OnClick are routed here. The city text and its container both
        // open the city picker, and the filter container opens the job-type picker; the results
        // come back through the EventBus handlers.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_logo:
                HomeActivitiesJump.JumpH5(mContext, bean.getJobTopAdv().getScLink(), Integer.parseInt(bean.getJobTopAdv().getImgLinkType()));
                break;
            case R.id.ll_text:
            case R.id.tv_city_name:
                ActivityJumpUtils.jumpToActivity(mContext, SelectOpenAreactivity.class);
                break;
            case R.id.ll_sx:

                ActivityJumpUtils.jumpToActivity(mContext, JobChoiceActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void init() {
        // Binding must come first because everything below uses the bound views.
        ButterKnife.bind(this);
        // Registers now so the city and job-type events can arrive; onDestroy unregisters.
        EventBus.getDefault().register(this);
        isjobSearch=true;
        mRecyclerView = findViewById(R.id.lr_view);
        adapter = new JobListAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_zero)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);

        // Inflated without a parent and added as the adapter's header, so the logo scrolls with
        // the list.
        View mHeaderView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.a_3_job_search_logo_item, null);
        iv_logo = mHeaderView.findViewById(R.id.iv_logo1);
        rl_logo = mHeaderView.findViewById(R.id.rl_logo);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLRecyclerViewAdapter.addHeaderView(mHeaderView);

        //上拉加载更多功能
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // PageNo is raised before hasNextPage is checked, so it also grows when no request
                // is sent.
                PageNo = PageNo + 1;
                if (hasNextPage) {
                    jobList();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the rows immediately, then starts again from page 1 with the current
                // filters.
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                PageNo = 1;
                hasNextPage = true;
                jobList();
            }
        });
        ed_job.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query; other actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能在这里实现
                    //最后return true；
                    adapter.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    PageNo = 1;
                    hasNextPage = true;
                    jobList();
                    return true;
                }
                return false;
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ClickUtils.isFastClick()) {
                    // position indexes the adapter's own data list and is passed straight on. The
                    // job id goes to the details screen as text together with the extra argument
                    // "1". The screen opens only when ClickUtils.isFastClick() returns true.
                    com.renrovo.hjsh.android.model.bean.home.JobListBean.ListBean bean = adapter.getDataList().get(position);
                    int id = bean.getId();
                    ActivityJumpUtils.jumpToActivity(mContext, JobDetailsActivity.class, id + "", "1");
                }

            }
        });
        iv_logo.setVisibility(View.VISIBLE);
        // The loading dialog is set up before each first request; both response callbacks close it
        // with LoadDialogUtils.onAfter.
        LoadDialogUtils.initDialog(this);
        jobList();

        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until advert data exists and its link is non-empty. The link
                // type must be numeric text, because Integer.parseInt throws otherwise.
                if (bean!=null&&!StringUtils.isNull(bean.getJobTopAdv().getScLink())){
                    HomeActivitiesJump.JumpH5(mContext, bean.getJobTopAdv().getScLink(), Integer.parseInt(bean.getJobTopAdv().getImgLinkType()));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectOpenEntity entity) {
        // Code "1" is turned into an empty filter, which sends no city restriction; any other code
        // becomes the city filter. The label shows the chosen city in either case.
        if (entity.getLevelThreeCode().equals("1")) {
            CityCode = "";
        } else {
            CityCode = entity.getLevelThreeCode();

        }
        tvCityName.setText(entity.getCity());

        // The cleared rows are removed from the list at once; the first page of the new filter
        // fills it when it arrives.
        adapter.clear();
        PageNo = 1;
        hasNextPage = true;
        LoadDialogUtils.initDialog(this);
        jobList();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusJobChoniceEntity entity) {
        // As with the city, type id "1" becomes an empty filter and any other id filters by that
        // type.
        if (entity.getJobTypeID().equals("1")) {
            JobType = "";
        } else {
            JobType = entity.getJobTypeID();
        }
        tvSx.setText(entity.getJobType());
        adapter.clear();
        PageNo = 1;
        hasNextPage = true;
        LoadDialogUtils.initDialog(this);
        jobList();
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds the views the binding class looks up.
        return R.layout.a_3_r_job_search;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected void onDestroy() {
        // The flag is cleared and EventBus is unregistered after the base teardown, so no later
        // event reaches this destroyed activity.
        super.onDestroy();
        isjobSearch=false;
        EventBus.getDefault().unregister(this);
    }

    //招聘信息列表 招聘信息列表
    public void jobList() {
        JobListRequest request = new JobListRequest();
        request.setLevelThreeCode(CityCode);
        request.setKeywords(ed_job.getText().toString().trim());
        request.setPageNo(PageNo + "");
        request.setPageSize("20");
        request.setJobType(JobType);
        // Records which page this request was for. A failure then steps PageNo back only if it is
        // still that page and above 1. Example: load-more sets PageNo from 2 to 3 and the call
        // fails, so PageNo returns to 2. If a reset has already set PageNo to 1, it is left alone.
        final int reqPageNo = PageNo;
        Http.post(Http.createService(HomeAPi.class).jobList2(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<JobListBean>>() {
            @Override
            public String onFailure(String code, String message) {
                mRecyclerView.refreshComplete(10);
                if (PageNo > 1 && PageNo == reqPageNo) {
                    PageNo = PageNo - 1;
                }
                // The failure toast appears only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }

                LoadDialogUtils.onAfter();
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<JobListBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // An empty first page hides the list and shows the empty-state view. In that
                // branch refreshComplete is not called and hasNextPage is not updated.
                if (PageNo == 1 && response.getData().getList().size() == 0) {
                    rl_null.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    rl_null.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    mRecyclerView.refreshComplete(10);
                    hasNextPage = response.getData().isHasNextPage();
                    // Rows are appended, so a reset must clear the adapter before page 1 arrives.
                    adapter.addAll(response.getData().getList());
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
                // The ads are fetched after the first successful page only (until one fetch
                // succeeds), so paging, refresh and filters do not show the popup again.
                if (bean == null) {
                    getRewardAdv();
                }
            }

        });
    }

    //获取招聘活动广告图  获取招聘活动广告图
    public void getRewardAdv() {
        JobListRequest request = new JobListRequest();
        Http.post(Http.createService(HomeAPi.class).getRewardAdv(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<RewardAdvBean>>() {
            @Override
            public String onFailure(String code, String message) {
                // On failure the header image area is hidden and bean stays null, so the next
                // successful jobList tries again.
                rl_logo.setVisibility(View.GONE);
                LoadDialogUtils.onAfter();

                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<RewardAdvBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // The data is stored before the checks below, so the logo click handler can use it
                // even when no header image is shown.
                bean = response.getData();
                // The header appears only when the top advert has an image, and the popup opens
                // only when the model advert has an image.
                if (!StringUtils.isNull(response.getData().getJobTopAdv().getScImg())) {
                    rl_logo.setVisibility(View.VISIBLE);
                    GlideUtils.loadPicsFitWidth(mContext, response.getData().getJobTopAdv().getScImg(), iv_logo, 0.16);

                } else {
                    rl_logo.setVisibility(View.GONE);
                }
                if (!StringUtils.isNull(response.getData().getJobModelAdv().getScImg())) {

                    showPopupWindow(response.getData().getJobModelAdv());
                }

            }

        });
    }

    public void showPopupWindow(RewardAdvBean.JobModelAdvBean brandsList) {
        // Inflated without a parent; the window itself sets the size to fill the screen.
        View popupView = LayoutInflater.from(this).inflate(R.layout.a_3_pop_job_new_gift_bg, null);
        ImageView iv_new_bag = popupView.findViewById(R.id.iv_new_bag);
        GlideUtils.loadPicsFitWidth(mContext, brandsList.getScImg(), iv_new_bag, 1.0);
        GlideUtils.showImage(mContext, brandsList.getScImg(), iv_new_bag);
        ImageView iv_gb = popupView.findViewById(R.id.iv_gb);
        //创建弹窗
        PopupWindow mPopWindow = new PopupWindow(popupView);
        //设置参数
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup takes key and touch focus, so it must be dismissed before the screen
        // underneath reacts again.
        mPopWindow.setFocusable(true);
        //设置弹窗显示
        mPopWindow.showAsDropDown(llText);
        iv_new_bag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                // The popup is dismissed first, then the link opens only if it is non-empty; the
                // link type goes through Integer.parseInt.
                if (!StringUtils.isNull(brandsList.getScLink())) {

                    HomeActivitiesJump.JumpH5(mContext, brandsList.getScLink(), Integer.parseInt(brandsList.getImgLinkType()));
                }
            }
        });
        iv_gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
    }
}

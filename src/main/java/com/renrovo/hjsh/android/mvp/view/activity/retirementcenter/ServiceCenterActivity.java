package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.ServiceCenterHomeDataBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.home.JobDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law.TheLawyerListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.news.TheMilitaryNewsActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.HomeNewAdapeter;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.JobHomeChoiceAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.MentorsAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.TrainListAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.law.LawHomeAdapter;
import com.renrovo.hjsh.android.mvp.view.fragment.home.SoldierHomeActivityViewPage;
import com.renrovo.hjsh.android.ui.personal.home.ServiceBannerView;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * Service center home screen. homeDatas loads one combined payload and fills the banners and five
 * list sections from it, and onResume refreshes the unread service-record badge.
 */
public class ServiceCenterActivity extends BaseActivity {
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.tv_fwjl)
    TextView tv_fwjl;
    @BindView(R.id.tv_red_num)
    TextView tv_red_num;
    @BindView(R.id.bar_iv_left)
    ImageView bar_iv_left;
    @BindView(R.id.tv_ds_more)
    TextView tv_ds_more;
    @BindView(R.id.tv_law_more)
    TextView tv_law_more;
    @BindView(R.id.tv_trainlist_more)
    TextView tv_trainlist_more;
    @BindView(R.id.tv_new_more)
    TextView tv_new_more;

    @BindView(R.id.rl_raw)
    RelativeLayout rl_raw;

    @BindView(R.id.rl_trainlist)
    RelativeLayout rl_trainlist;

    @BindView(R.id.rl_ds)
    RelativeLayout rl_ds;

    @BindView(R.id.rl_new)
    RelativeLayout rl_new;


    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    Intent mIntent;




    TrainListAdapter trainListAdapter;
    LawHomeAdapter lawHomeAdapter;
    MentorsAdapter mentorsAdapter;
    JobHomeChoiceAdapter jobHomeChoiceAdapter;
    HomeNewAdapeter homeNewAdapeter;


    private LRecyclerView new_mRecyclerView = null;
    private LRecyclerViewAdapter new_mLRecyclerViewAdapter = null;
    MZBannerView newTextBanner;


    private LRecyclerView trainlist_mRecyclerView = null;
    private LRecyclerViewAdapter trainlist_mLRecyclerViewAdapter = null;

    private LRecyclerView law_mRecyclerView = null;
    private LRecyclerViewAdapter law_mLRecyclerViewAdapter = null;


    private LRecyclerView ds_mRecyclerView = null;
    private LRecyclerViewAdapter ds_mLRecyclerViewAdapter = null;

    private LRecyclerView Job_mRecyclerView = null;
    private LRecyclerViewAdapter Job_mLRecyclerViewAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_service_center;
    }

    /**
     * Order matters here: ButterKnife.bind runs first so the section containers exist, and
     * homeDatas runs last because its callback calls addAll on every adapter created in between.
     */
    @Override
    protected void init() {

        ButterKnife.bind(this);

        // The banner and all five lists are looked up with findViewById rather than through
        // @BindView, so the binding class never clears them.
        newTextBanner = findViewById(R.id.new_text_banner);


        Job_mRecyclerView = findViewById(R.id.lr_view);
        jobHomeChoiceAdapter = new JobHomeChoiceAdapter(mContext);
        Job_mLRecyclerViewAdapter = new LRecyclerViewAdapter(jobHomeChoiceAdapter);
        Job_mRecyclerView.setAdapter(Job_mLRecyclerViewAdapter);
        //分隔线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight((R.dimen.default_zero))
                .setColorResource(R.color.fff5f5f5)
                .build();
        // The job list divider uses the default_zero height resource, while the news list below
        // uses dp_5 with the same colour.
        Job_mRecyclerView.addItemDecoration(divider);
        Job_mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more, pull refresh and nested scrolling are off for every list, so each one shows
        // only what homeDatas adds.
        Job_mRecyclerView.setLoadMoreEnabled(false);
        Job_mRecyclerView.setPullRefreshEnabled(false);
        Job_mRecyclerView.setNestedScrollingEnabled(false);


        Job_mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is used directly as an index into the adapter's data list. The id
                // is passed in string form, so an id of 42 is sent as "42".
                ServiceCenterHomeDataBean.JobListBean data =jobHomeChoiceAdapter.getDataList().get(position);
                ActivityJumpUtils.jumpToActivity(mContext, JobDetailsActivity.class,data.getId()+"");

            }
        });


        ds_mRecyclerView = findViewById(R.id.lr_ds);
        mentorsAdapter = new MentorsAdapter(mContext);
        ds_mLRecyclerViewAdapter = new LRecyclerViewAdapter(mentorsAdapter);
        ds_mRecyclerView.setAdapter(ds_mLRecyclerViewAdapter);
        // Three columns, so seven mentors fill rows of 3, 3 and 1.
        ds_mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        ds_mRecyclerView.setLoadMoreEnabled(false);
        ds_mRecyclerView.setPullRefreshEnabled(false);
        ds_mRecyclerView.setNestedScrollingEnabled(false);


        ds_mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every mentor item opens the same screen, without any item data.
                ActivityJumpUtils.jumpToActivity(mContext, PioneeringInstructionsActivity.class);

            }
        });


        law_mRecyclerView = findViewById(R.id.lr_law);
        lawHomeAdapter = new LawHomeAdapter(mContext);
        law_mLRecyclerViewAdapter = new LRecyclerViewAdapter(lawHomeAdapter);
        law_mRecyclerView.setAdapter(law_mLRecyclerViewAdapter);
        law_mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        law_mRecyclerView.setLoadMoreEnabled(false);
        law_mRecyclerView.setPullRefreshEnabled(false);
        law_mRecyclerView.setNestedScrollingEnabled(false);


        law_mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every lawyer item opens the lawyer list, without any item data.
                ActivityJumpUtils.jumpToActivity(mContext, TheLawyerListActivity.class);

            }
        });


        trainlist_mRecyclerView = findViewById(R.id.lr_trainlist);
        trainListAdapter = new TrainListAdapter(mContext);
        trainlist_mLRecyclerViewAdapter = new LRecyclerViewAdapter(trainListAdapter);
        trainlist_mRecyclerView.setAdapter(trainlist_mLRecyclerViewAdapter);
        trainlist_mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        trainlist_mRecyclerView.setLoadMoreEnabled(false);
        trainlist_mRecyclerView.setNestedScrollingEnabled(false);
        trainlist_mRecyclerView.setPullRefreshEnabled(false);

        trainlist_mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Items pass the fixed string "7", while the tv_trainlist_more link opens the same
                // screen with no extra.
                ActivityJumpUtils.jumpToActivity(mContext, SkillTrainingActivity.class,"7");

            }
        });



        new_mRecyclerView = findViewById(R.id.lr_new);
        homeNewAdapeter = new HomeNewAdapeter(mContext);
        new_mLRecyclerViewAdapter = new LRecyclerViewAdapter(homeNewAdapeter);
        new_mRecyclerView.setAdapter(new_mLRecyclerViewAdapter);
        //分隔线
        DividerDecoration divider1 = new DividerDecoration.Builder(this)
                .setHeight((R.dimen.dp_5))
                .setColorResource(R.color.fff5f5f5)
                .build();
        new_mRecyclerView.addItemDecoration(divider1);
        new_mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        new_mRecyclerView.setLoadMoreEnabled(false);
        new_mRecyclerView.setNestedScrollingEnabled(false);
        new_mRecyclerView.setPullRefreshEnabled(false);

        new_mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Navigation happens only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    ServiceCenterHomeDataBean.SympathyListBean vo = homeNewAdapeter.getDataList().get(position);
                    // The article path is built from id and channels. For example, id 12 with
                    // channels 3 gives ".../article-info/12/3".
                    ActivityJumpUtils.jumpArticleX5Webview(mContext, "https://h5.app-host.example/article-info/"+vo.getId()+"/"+vo.getChannels());

                }
            }
        });


        // homeDatas runs only once here. noticeCount is left to onResume so the badge updates
        // every time the screen returns to the front.
        homeDatas();


    }


    @Override
    protected void onResume() {
        super.onResume();
        // On first start onResume follows init, so both requests call LoadDialogUtils.initDialog
        // back to back.
        noticeCount();

    }

    @Override
    protected void setListener() {


    }


    @OnClick({R.id.tv_fwjl, R.id.bar_iv_left, R.id.tv_ds_more, R.id.tv_law_more, R.id.tv_trainlist_more, R.id.tv_look_more, R.id.tv_new_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_null:
            case R.id.tv_fwjl:
                //我的服务记录
                ActivityJumpUtils.jumpToActivity(mContext, MessageRecordActvity.class);
                break;
            case R.id.tv_look_more:
                //更多就业列表
                ActivityJumpUtils.jumpToActivity(mContext, RetirementJobSearchActivity.class);
                break;
            case R.id.bar_iv_left:
                finish();
                break;


            case R.id.tv_ds_more:
                ActivityJumpUtils.jumpToActivity(mContext, PioneeringInstructionsActivity.class);
                break;

            case R.id.tv_law_more:
                ActivityJumpUtils.jumpToActivity(mContext, TheLawyerListActivity.class);
                break;
            case R.id.tv_trainlist_more:
                ActivityJumpUtils.jumpToActivity(mContext, SkillTrainingActivity.class);
                break;
            case R.id.tv_new_more:
                // Passes the fixed string "7" and a title string to the news list.
                ActivityJumpUtils.jumpToActivity(mContext, TheMilitaryNewsActivity.class, "7", "走访慰问");
                break;
        }
    }





    /**
     *          首页数据展示
     */
    public void homeDatas() {
        // The loading dialog is closed in both onFailure and onSuccess.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(JunAPi.class).homeData(), new DefaultResponseObserver<BaseResponse<ServiceCenterHomeDataBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, msg);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<ServiceCenterHomeDataBean> bean) {
                super.onSuccess(bean);
                LoadDialogUtils.onAfter();
                // The services banner is built only when the list is non-null. The 10 is passed
                // through unchanged.
                if(bean.getData().getServices()!=null) {
                    new SoldierHomeActivityViewPage().initServiceBanView(ServiceCenterActivity.this, bean.getData().getServices(), mContext, 10, getSupportFragmentManager());
                }


                // The top banner is set only for a non-null, non-empty image list. Otherwise
                // newTextBanner keeps whatever the layout gives it.
                if (bean.getData().getTopImg()!=null&&bean.getData().getTopImg().size()!=0){
                    ServiceBannerView serviceBannerView=new ServiceBannerView();
                    serviceBannerView.setTopBanner(ServiceCenterActivity.this,newTextBanner,bean.getData().getTopImg());
                }



               // Unlike the sections below, a missing or empty job list leaves its section
               // visible.
               if (bean.getData().getJobList()!=null){
                   if (bean.getData().getJobList().size()!=0){
                       jobHomeChoiceAdapter.addAll(bean.getData().getJobList());
                   }
               }


               //先声志愿者
                if (bean.getData().getTeacher()!=null){
                    // The mentor, lawyer, training and news sections follow one rule: a null or
                    // empty list sets the container to GONE. Nothing in this callback sets a
                    // section back to VISIBLE.
                    if (bean.getData().getTeacher().size()!=0){
                        mentorsAdapter.addAll(bean.getData().getTeacher());
                    }else {
                        rl_ds.setVisibility(View.GONE);
                    }

                }else {
                    rl_ds.setVisibility(View.GONE);
                }


                //点点律师
                if (bean.getData().getLawyer()!=null){
                    if (bean.getData().getLawyer().size()!=0){
                        lawHomeAdapter.addAll(bean.getData().getLawyer());
                    }else {
                        rl_raw.setVisibility(View.GONE);
                    }

                }else {
                    rl_raw.setVisibility(View.GONE);
                }


                //技能培训
                if (bean.getData().getTrainList()!=null){
                    if (bean.getData().getTrainList().size()!=0){
                        trainListAdapter.addAll(bean.getData().getTrainList());
                    }else {
                        rl_trainlist.setVisibility(View.GONE);
                    }

                }else {
                    rl_trainlist.setVisibility(View.GONE);
                }

                //走访资讯
                if (bean.getData().getSympathyList()!=null){
                    if (bean.getData().getSympathyList().size()!=0){
                        homeNewAdapeter.addAll(bean.getData().getSympathyList());
                    }else {
                        rl_new.setVisibility(View.GONE);
                    }

                }else {
                    rl_new.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     *                 服务记录 未查看数量显示
     */

    public void noticeCount() {
        // Runs on every onResume and shows the loading dialog each time.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(JunAPi.class).noticeCount(), new DefaultResponseObserver<BaseResponse<Integer>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, msg);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<Integer> bean) {
                super.onSuccess(bean);
                LoadDialogUtils.onAfter();

                // A count of zero or less leaves the badge as it is, so this method only ever
                // makes it visible. A count of 3 shows "3".
                if (bean.getData() > 0) {
                    tv_red_num.setText(""+String.valueOf(bean.getData()));
                    tv_red_num.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}

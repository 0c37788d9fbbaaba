/*
 * Shows one job posting and a list of recommended postings. It loads the posting whose id arrives
 * in the "jumpId" extra through the presenter, which calls getJobInfoDetail back to fill the
 * views. Tapping a recommended item reuses this screen: it swaps jobId, empties the list, reopens
 * the loading dialog and requests that posting. jobId therefore follows the last requested
 * posting, while tel and shareTitle follow the last loaded one. The phone label and icon either
 * show an e-mail hint or open the dialer, and the title bar's share button builds a link from
 * jobId and the stored invite code.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.ShareBean;
import com.renrovo.hjsh.android.model.bean.home.JobInfoDetailBean;
import com.renrovo.hjsh.android.model.bean.home.JobListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.my.JobInfoDetailRequest;
import com.renrovo.hjsh.android.model.request.servicescentent.CallLinkTelRequest;
import com.renrovo.hjsh.android.mvp.contract.home.JobDetailsContract;
import com.renrovo.hjsh.android.mvp.presenter.home.JobDetailsPresenter;
import com.renrovo.hjsh.android.mvp.view.adapter.home.JobListAdapter;
import com.renrovo.hjsh.android.ui.util.MPopWindow;
import com.renrovo.hjsh.android.ui.view.ObservableScrollView;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

/**
 * 企业招聘详情
 */
public class JobDetailsActivity extends BaseMvpActivity<JobDetailsPresenter> implements JobDetailsContract.View {


    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_salary_min)
    TextView tvSalaryMin;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_relation_persion)
    TextView tvRelationPersion;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.iv_tel)
    ImageView iv_tel;
    @BindView(R.id.tv_line_tel)
    TextView tv_line_tel;//本地电话
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_job_xl)
    TextView tv_job_xl;
    @BindView(R.id.tv_jy)
    TextView tv_jy;
    @BindView(R.id.rl_tj)
    RelativeLayout rl_tj;
    TextView tv_usertype;

    /**
     * Null until the first detail response arrives, so onViewClicked does nothing before then; it
     * holds either a phone number or an e-mail address.
     */
    private String tel;
    /**
     * Job name of the last loaded posting, used as the share title; null if share is tapped before
     * any detail has loaded.
     */
    private String shareTitle;
    /**
     * Set from the intent extra, then replaced on each recommended-item tap; the share link is
     * built from it.
     */
    private String jobId;

    /**
     * Holds the recommended postings; getJobInfoDetail fills it and the item click empties it.
     */
    JobListAdapter adapter;

    /**
     * Also bound by ButterKnife; init looks it up again by the same id, so both refer to the same
     * view.
     */
    @BindView(R.id.osv)    ObservableScrollView osv;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_job_details;
    }

    private boolean hasNextPage = true;
    private String CityCode = "110100";
    /**
     * Found with findViewById in init rather than bound, and wrapped by mLRecyclerViewAdapter,
     * which is the adapter actually set on it.
     */
    private LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    public int PageNo = 1;

    @Override
    protected void init() {
        // Binding comes first, because getJobInfoDetail writes into the bound views when the
        // detail arrives.
        ButterKnife.bind(this);
        initTitle();
        mPresenter = new JobDetailsPresenter();
        // The presenter must have this view attached before the request below, since it delivers
        // results through the View callbacks.
        mPresenter.attachView(this);
        JobInfoDetailRequest jobInfoDetailRequest = new JobInfoDetailRequest();
        jobId = getIntent().getStringExtra("jumpId");
        jobInfoDetailRequest.setJobInfoId(jobId);
        // Opens the loading dialog that getJobInfoDetail or either onError closes with onAfter.
        LoadDialogUtils.initDialog(this);
        mPresenter.getJobInfoDetail(jobInfoDetailRequest);
        mRecyclerView = findViewById(R.id.lr_view);
        osv = findViewById(R.id.osv);
        adapter = new JobListAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.color_ffebebeb)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Paging and pull-to-refresh are off because the list only ever shows the recommendations
        // carried by one detail response.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                JobListBean.ListBean jobListBean = adapter.getDataList().get(position);
                JobInfoDetailRequest jobInfoDetailRequest = new JobInfoDetailRequest();
                jobId = jobListBean.getId()+"";
                jobInfoDetailRequest.setJobInfoId(jobId);
                // getJobInfoDetail adds new recommendations without clearing first, so the
                // previous posting's items are removed here before the next request.
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                LoadDialogUtils.initDialog(JobDetailsActivity.this);
                mPresenter.getJobInfoDetail(jobInfoDetailRequest);
                // Returns to the top so the newly requested posting is seen from its heading.
                osv.scrollTo(0,0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().finishActivity(JobDetailsActivity.class);
    }

    public void initTitle() {

        titleBarRL = findViewById(R.id.rl_title_bar);
        RelativeLayout bar_rl_right = findViewById(R.id.bar_rl_right);
        // The right-hand container is made visible before the builder sets its share icon and
        // listener.
        bar_rl_right.setVisibility(View.VISIBLE);
        new TitleBarBuilder(titleBarRL)
                .setTitleText(" ")
                .setLeftImage(R.mipmap.icon_left_close)
                .setRightOneImage(R.mipmap.icon_v3_share)
                .setRightVisibility(View.VISIBLE)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        finish();
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareBean shareBean = new ShareBean();
                        // The link URL stays empty on the bean; the actual address goes to the
                        // popup as a separate argument.
                        shareBean.setLinkUrl("");
                        shareBean.setTitle(shareTitle);
                        shareBean.setDesc("示例应用");
                        MPopWindow mPopWindow = new MPopWindow();
                        // The address is the posting page path with jobId appended and the user's
                        // invite code as the inviteCode query parameter.
                        String Url = "https://h5.jobs.example/jd-info/"+jobId+"?inviteCode="+ SharedPreferenceUtil.getInviteCode(mContext);
                        mPopWindow.showSharePopupWindow(JobDetailsActivity.this, titleBarRL,
                                Url, shareBean);
                    }
                })
                .build();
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

    /**
     * Both error callbacks only close the dialog, so the views keep the previous posting's
     * content, or stay empty on a first load.
     */
    @Override
    public void onError(String message) {
        LoadDialogUtils.onAfter();
    }

    @Override
    public void onError(Throwable e) {
        LoadDialogUtils.onAfter();
    }


    @Override
    public void getJobInfoDetail(JobInfoDetailBean JobInfoDetailBean) {
        LoadDialogUtils.onAfter();
        tel = JobInfoDetailBean.getLinkTel();
        shareTitle = JobInfoDetailBean.getJobName();
        tvJobName.setText(JobInfoDetailBean.getJobName());
        tvCompanyName.setText(JobInfoDetailBean.getCompanyName());
        tvRelationPersion.setText(JobInfoDetailBean.getLinkPersion());
        // The label falls back to getTel when getLinkTel is empty; the tel field used for dialing
        // and mail follows the same value.
        if(StringUtils.isNull(JobInfoDetailBean.getLinkTel())){
            tel = JobInfoDetailBean.getTel();
            tv_line_tel.setText("联系电话："+JobInfoDetailBean.getTel());
        }else{
            tv_line_tel.setText("联系电话："+JobInfoDetailBean.getLinkTel());
        }
        tvDescribe.setText(JobInfoDetailBean.getDescribe());
        // Worked cases: an empty min gives 面议; min "0" with max "0" gives 面议; min "0" with max
        // "5000" gives "0-5000元"; min "3000" with max "5000" gives "3000-5000元".
        if (StringUtils.isNull(JobInfoDetailBean.getSalaryMin())) {
            tvSalaryMin.setText("面议");
        } else {
            if (JobInfoDetailBean.getSalaryMin().equals("0") && JobInfoDetailBean.getSalaryMax().equals("0")) {
                tvSalaryMin.setText("面议");
            } else {
                tvSalaryMin.setText(JobInfoDetailBean.getSalaryMin() + "-" + JobInfoDetailBean.getSalaryMax() + "元");
            }
        }
        // City and district names are joined with a middle dot, for example A·B.
        tv_city.setText(JobInfoDetailBean.getName2()+"·"+JobInfoDetailBean.getName3());
        tv_job_xl.setText(xl(JobInfoDetailBean.getQualifications()));
        tv_jy.setText(jz(JobInfoDetailBean.getExperience()));
        // The recommendation section is shown only for a non-null, non-empty list, and is hidden
        // otherwise.
        if(JobInfoDetailBean.getRecommendList()!=null){
            if(JobInfoDetailBean.getRecommendList().size()>0){
                rl_tj.setVisibility(View.VISIBLE);
                adapter.addAll(JobInfoDetailBean.getRecommendList());
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }else{
                rl_tj.setVisibility(View.GONE);
            }
        }else {
            rl_tj.setVisibility(View.GONE);
        }

    }

    /**
     * Shared by the phone text and the phone icon.
     */
    @OnClick({R.id.tv_tel, R.id.iv_tel})
    public void onViewClicked() {
        if (tel == null) {
            return;
        }
        // Any value containing "@" is treated as an e-mail address, so a toast is shown instead of
        // dialing.
        if (tel.contains("@")) {
            ToastUtils.showToast(mContext, "请直接发送简历到" + tel + "邮箱");
        } else {
            // The call is reported only when the "jumpId_1" extra is non-empty; the dialer opens
            // either way.
            if(!StringUtils.isNull(getIntent().getStringExtra("jumpId_1"))){
                callLinkTel();
            }
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + tel);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * Posts the current tel as callTel; both outcomes call LoadDialogUtils.onAfter, the same
     * closing step the detail callbacks use.
     */
    public void callLinkTel() {
        CallLinkTelRequest request = new CallLinkTelRequest();
        request.setCallTel(tel);
        Http.post(Http.createService(HomeAPi.class).callLinkTel(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
            }
        });
    }

    // 学历编码转为显示文字，未知编码原样返回
    public String xl(String type) {
        // For example "6" gives 本科 and "9" is returned as "9"; a null code throws
        // NullPointerException because equals is called on it.
        if (type.equals("1")) {
            return "学历不限";
        } else if (type.equals("2")) {
            return "初中及以下";
        } else if (type.equals("3")) {
            return "中专";
        } else if (type.equals("4")) {
            return "高中";
        } else if (type.equals("5")) {
            return "大专";
        } else if (type.equals("6")) {
            return "本科";
        } else if (type.equals("7")) {
            return "研究生及以上";
        } else {
            return type;
        }
    }

    // 工作经验编码转为显示文字，未知编码原样返回
    public String jz(String type) {
        // For example "4" gives 3-4年 and "0" is returned as "0"; a null code throws
        // NullPointerException because equals is called on it.
        if (type.equals("1")) {
            return "经验不限";
        } else if (type.equals("2")) {
            return "1年";
        } else if (type.equals("3")) {
            return "2年";
        } else if (type.equals("4")) {
            return "3-4年";
        } else if (type.equals("5")) {
            return "5-7年";
        } else if (type.equals("6")) {
            return "8-9年";
        } else if (type.equals("7")) {
            return "10年以上";
        } else {
            return type;
        }
    }
}

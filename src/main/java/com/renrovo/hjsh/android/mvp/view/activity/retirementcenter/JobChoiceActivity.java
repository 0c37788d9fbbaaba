/*
 * Shows the job types returned by the server in a three-column grid and lets the user pick one, or
 * "all". The choice is sent back as an EvenBusJobChoniceEntity on the default EventBus, and the
 * activity then closes. init() builds the list and calls selectJobTypes() at once; its success
 * callback fills the adapter. Because the result travels only as a non-sticky event, the screen
 * that wants it must already be registered on EventBus when the post happens.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusJobChoniceEntity;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.home.JobChoniceBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.JobChoiceAdapter;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//工种选择

public class JobChoiceActivity extends BaseActivity {

    public int PageNo = 1;


   private boolean hasNextPage=true;
    private JobChoiceAdapter adapter;
    private LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private TextView tv_all;

    private String CityCode = "110100";

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_job_choice;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(JobChoiceActivity.this,"");

        tv_all = findViewById(R.id.tv_all);
        // The "all" label does not come from the fetched list: it posts the fixed label "全部" with
        // id "1". Receivers get the same event type as for a real pick and can only tell them
        // apart by these values.
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EvenBusJobChoniceEntity jobChoniceBean = new EvenBusJobChoniceEntity();
                jobChoniceBean.setJobType("全部");
                jobChoniceBean.setJobTypeID("1");
                EventBus.getDefault().post(jobChoniceBean);
                finish();
            }
        });


        mRecyclerView=findViewById(R.id.rl_shaixuan);

        adapter=new JobChoiceAdapter(mContext);
        // The wrapper adds LRecyclerView's header and footer around JobChoiceAdapter, so the item
        // click listener is set on the wrapper, while the data is still read from the inner
        // adapter.
        mLRecyclerViewAdapter=new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);


        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_5)
                .setColorResource(R.color.fff5f5f5)
                .build();

        mRecyclerView.addItemDecoration(divider);

        // Three columns stacked vertically, so with n types the grid has ceil(n / 3) rows, for
        // example 7 types give 3 rows.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setHeaderViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // With pull-to-refresh and load-more both off, the list is filled only by the single
        // request made in selectJobTypes().
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The callback position is used directly as an index into the inner adapter's data
                // list to find the tapped type; its label and id become the posted event.
                JobChoniceBean jobChoniceBean=adapter.getDataList().get(position);
                EvenBusJobChoniceEntity jobChoniceBean1=new EvenBusJobChoniceEntity();
                jobChoniceBean1.setJobType(jobChoniceBean.getLabel());
                jobChoniceBean1.setJobTypeID(jobChoniceBean.getId());
                EventBus.getDefault().post(jobChoniceBean1);
                finish();



            }
        });
        selectJobTypes();
    }
    /**
     * Fetches every job type in one POST with no paging or city parameter. On failure it closes
     * any loading dialog and toasts the server message; on success it hands the list to the
     * adapter.
     */
    public void selectJobTypes(){
        Http.post(Http.createService(JunAPi.class).selectJobTypes(), new DefaultResponseObserver<BaseResponse<List<JobChoniceBean>>>(){

            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext,msg);
                XLog.d("NetWork","版本号："+ msg);
                return super.onFailure(code,msg);
            }



            @Override
            public void onSuccess(BaseResponse<List<JobChoniceBean>> homeNoticeBeanBaseResponse) {
                super.onSuccess(homeNoticeBeanBaseResponse);


                // addAll appends rather than replaces, so a second call to selectJobTypes() would
                // list every type twice.
                adapter.addAll(homeNoticeBeanBaseResponse.getData());


            }

        });
    }

    /**
     * Left empty because all listeners are wired in init().
     */
    @Override
    protected void setListener() {


    }








}

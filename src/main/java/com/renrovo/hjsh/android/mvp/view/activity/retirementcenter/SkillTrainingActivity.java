/*
 * Shows a paged list of skill-training courses, 20 per request, and lets the user refresh it, page
 * further, open a course or open the registration records. Pull-to-refresh, load-more and the
 * first call from init all go through selectSkillTrainList, which posts the current page and the
 * incoming "jumpId" extra. The reply is appended to the adapter or replaced by an empty view. The
 * mutable page counter is shared by the listeners and the response callbacks, so each listener
 * sets it before the request is sent and a failure rolls it back.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.servicetent.SelectSkillTrainListBean;
import com.renrovo.hjsh.android.model.bean.sy.CourseListbean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.centent.SelectSkillTrainListRquest;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.SkillTrainingListAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 技能培训列表
 */

public class SkillTrainingActivity extends BaseActivity {
    /**
     * Static so other code can reach the title bar; it is set in initTitle and cleared in
     * onDestroy.
     */
    public static RelativeLayout rl_title_bar;
    private LRecyclerView mRecyclerView = null;
    private SkillTrainingListAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private TextView tv_null;
    private boolean hasNextPage = true;
    /**
     * One-based page number sent as a string; it is reset by refresh, raised by load-more and
     * lowered again by a failed load-more.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_help_aid_list;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        initTitle();
        mRecyclerView = findViewById(R.id.lr_help_list);
        tv_null = findViewById(R.id.tv_null);
        adapter = new SkillTrainingListAdapter(mContext);
        // The plain adapter holds the data, and the wrapper is what the LRecyclerView displays and
        // what delivers item clicks.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // 添加分割线
        DividerDecoration decoration = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.fff5f5f5)
                .build();

        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 and clearing before the request makes the reply replace the
                // old rows instead of being appended to them.
                page = 1;
                adapter.clear();
                selectSkillTrainList();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before sending; if page 3 fails, onFailure drops it back
                // to 2, so the next load-more asks for 3 again.
                page++;
                selectSkillTrainList();
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CourseListbean courseListbean = adapter.getDataList().get(position);
                // The course id is turned into a string by concatenation with an empty string and
                // handed to the detail screen.
                ActivityJumpUtils.jumpToActivity(mContext, SkilltraingPageActivity.class, "" + courseListbean.getId());
            }
        });
        selectSkillTrainList();
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clears the static field while it still points at this activity's own title bar, so
        // a reference set by another instance is left alone.
        if (rl_title_bar == findViewById(R.id.rl_title_bar)) {
            rl_title_bar = null;
        }
    }

    public void selectSkillTrainList() {
        // The loading dialog opened here is closed by LoadDialogUtils.onAfter in both the failure
        // and the success callback.
        LoadDialogUtils.initDialog(this);
        SelectSkillTrainListRquest bean = new SelectSkillTrainListRquest();
        bean.setPage(page + "");
        bean.setPageSize("20");
        // The list is filtered by the caller's "jumpId" extra, which is null when the starting
        // intent did not supply it.
        bean.setInnerSource(getIntent().getStringExtra("jumpId"));
        // Captures the page this request is for, so a late failure can tell whether the counter
        // has moved since.
        final int reqPage = page;
        Http.post(Http.createService(JunAPi.class)
                        .selectSkillTrainList(RequestJsonBody.getInstance().getRequest(bean)),
                new DefaultResponseObserver<BaseResponse<SelectSkillTrainListBean>>() {


                    @Override
                    public String onFailure(String code, String msg) {
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, msg);
                        // Rolls back only pages above 1 and only if nothing changed page
                        // meanwhile: a page 3 failure with page still 3 gives 2, but after a
                        // refresh set page to 1 nothing is undone.
                        if (page > 1 && page == reqPage) {
                            page--;
                        }
                        // Ends the refresh or load-more indicator so the user can pull again.
                        mRecyclerView.refreshComplete(10);
                        return super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SelectSkillTrainListBean> response) {
                        super.onSuccess(response);
                        mRecyclerView.refreshComplete(10);
                        LoadDialogUtils.onAfter();
                        // Only an empty first page switches to the empty view. An empty later page
                        // takes the else branch and appends nothing, keeping the existing rows.
                        if (page == 1 && response.getData().getList().size() == 0) {
                            tv_null.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {

                            tv_null.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            adapter.addAll(response.getData().getList());


                        }


                    }
                });
    }

    /**
     * Stores the title bar in the static field and configures it: the right text opens the
     * registration records and the left icon closes this screen.
     */
    public void initTitle() {
        rl_title_bar = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(rl_title_bar)//
                .setTitleText("技能培训")//
                .setRightText("报名记录")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityJumpUtils.jumpToActivity(mContext, RegistrationRecordActivity.class);
                    }
                })//
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })//
                .build();
    }
}

/*
 * Shows a pull-to-refresh, load-more list of teacher entries for the city saved under
 * "cityNumber", fetched twenty at a time from the teacherList endpoint. init only wires up the
 * list, title bar and listeners; the first load comes from onResume, which reads the saved city,
 * resets page to 1, clears the adapter and sends a request. That means the list is rebuilt every
 * time the screen returns to the front. Pull-to-refresh repeats the same reset, and load-more
 * advances page. Both go through selectSkillTrainList, whose callback appends results on success
 * and rolls a failed load-more back one page. Tapping a row opens ConsultingMessageActivity with
 * that row's item.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.renrovo.hjsh.android.model.bean.servicetent.TeacherListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.centent.SelectSkillTrainListRquest;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.PionereingListAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class PioneeringInstructionsActivity extends BaseActivity {


    private LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private PionereingListAdapter adapter;

    private boolean hasNextPage = true;
    /**
     * The 1-based page number the next request sends. Refresh and onResume set it to 1, load-more
     * increments it before requesting, and onFailure decrements it after a failed load-more.
     */
    private int page = 1;
    /**
     * Static, so it outlives this activity instance. onDestroy clears it only when it still holds
     * this activity's own view.
     */
    public static RelativeLayout rl_title_bar;
    /**
     * The city code sent with every list request. It is read from shared preferences in onResume,
     * which runs before the first request is sent.
     */
    private String sPCityNumber;

    @Override
    protected void init() {

        ButterKnife.bind(this);
        initTitle();

        mRecyclerView = findViewById(R.id.lr_help_list);
        adapter = new PionereingListAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                page = 1;
                // The clear has to come before the request because onSuccess only appends. Without
                // it, the new first page would be added below the rows already shown.
                adapter.clear();
                selectSkillTrainList();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is bumped before the call and the request reads it from the field. A failed
                // load-more therefore has to undo the bump, which onFailure does.
                page++;
                selectSkillTrainList();
            }
        });
        //添加点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TeacherListBean.ListBean skillTrainList = adapter.getDataList().get(position);
                SharedPreferenceUtil.getServiceAreaCode(mContext);
                ActivityJumpUtils.jumpToActivity(mContext, ConsultingMessageActivity.class, skillTrainList, "1");

            }
        });


    }

    public void selectSkillTrainList() {
        LoadDialogUtils.initDialog(this);
        SelectSkillTrainListRquest request = new SelectSkillTrainListRquest();
        // Page and size travel as strings. The size is always "20", whatever the page.
        request.setPage(page + "");
        request.setPageSize("20");
        request.setCityCode(sPCityNumber);
        Log.d(PioneeringInstructionsActivity.class.getSimpleName(), "selectSkillTrainList: "
                + "page=" + request.getPage()
                + ", pageSize=" + request.getPageSize()
                + ", cityCode=" + request.getCityCode());
        // Records which page this request asked for, so onFailure can tell whether page has moved
        // on since the request was sent.
        final int reqPage = page;
        Http.post(Http.createService(JunAPi.class)
                .teacherList(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<TeacherListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<TeacherListBean> teacherListBeanBaseResponse) {
                        super.onSuccess(teacherListBeanBaseResponse);
                        mRecyclerView.refreshComplete(10);
                        LoadDialogUtils.onAfter();
                        // Appends to what is already shown. Replacing the list depends on the
                        // clear() in onRefresh and onResume.
                        adapter.addAll(teacherListBeanBaseResponse.getData().getList());
                    }

                    @Override
                    public String onFailure(String errorCode, String msg) {
                        // Rolls back only a failed load-more whose page is still current. If page
                        // 3 fails, page returns to 2 and the next load-more asks for 3 again. If a
                        // refresh has reset page to 1 in the meantime, 1 != 3 and nothing changes.
                        // Page 1 is never lowered to 0.
                        if (page > 1 && page == reqPage) {
                            page--;
                        }
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, msg);
                        // Ends the refresh or load-more indicator on failure too, so the list does
                        // not stay in its loading state.
                        mRecyclerView.refreshComplete(10);
                        return super.onFailure(errorCode, msg);
                    }
                });

    }

    public void initTitle() {
        rl_title_bar = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(rl_title_bar).setTitleText("创业就业")
                .setRightText("咨询记录").setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityJumpUtils.jumpToActivity(mContext, SearchRecordActivity.class);
                    }
                })
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();

                    }
                }).build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_help_aid_list;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a city changed on another screen is used when the user comes
        // back.
        sPCityNumber = SharedPreferenceUtil.getString(this, "cityNumber");
        page = 1;
        adapter.clear();
        selectSkillTrainList();
    }

    @Override
    protected void onDestroy() {
        // Another instance of this screen may have overwritten the static field since this one set
        // it. Clearing it only when it still holds this activity's view leaves the other
        // instance's reference alone.
        if (rl_title_bar == findViewById(R.id.rl_title_bar)) {
            rl_title_bar = null;
        }
        super.onDestroy();
    }
}

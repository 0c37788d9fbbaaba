/*
 * Shows a paged list of lawyers for the city code kept in shared preferences, with
 * pull-to-refresh, load-more and tap-to-consult. init sets up the list, divider, title bar and
 * listeners but loads nothing; onResume reads the city code, clears the list and asks for page 1.
 * Refresh and load-more change the shared page counter and then call lawyerList, which posts a
 * JSON request for 20 items and appends the returned list to the adapter. A failed load-more rolls
 * the counter back so the same page is asked for again.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law;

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
import com.renrovo.hjsh.android.model.bean.servicetent.law.lawyerListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.centent.SelectSkillTrainListRquest;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.law.LawyerListAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class TheLawyerListActivity extends BaseActivity {

    private LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private boolean hasNextPage = true;
    private int page = 1;
    /**
     * Static, so it is set to null in onDestroy to stop the class holding a view of a destroyed
     * activity.
     */
    public static RelativeLayout rl_title_bar;
    private LawyerListAdapter adapter;

    /**
     * City code filter; written in onResume and read by lawyerList, so each resume requests data
     * for the currently stored city.
     */
    private String sPCityNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_help_aid_list;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        initTitle();

        mRecyclerView = findViewById(R.id.lr_help_list);
        adapter = new LawyerListAdapter(mContext);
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
                // Refresh restarts from page 1 and empties the adapter first, so the first page is
                // not appended after old rows.
                page = 1;
                adapter.clear();
                lawyerList();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter moves forward before the request; onFailure moves it back if this
                // request fails.
                page++;
                lawyerList();
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                lawyerListBean.ListBean item = adapter.getDataList().get(position);
                SharedPreferenceUtil.getServiceAreaCode(mContext);
                // Passes the tapped bean and the extra argument "1" to the consulting screen.
                ActivityJumpUtils.jumpToActivity(mContext, LawConsultingMessageActivity.class, item, "1");
            }
        });

    }

    public void lawyerList() {
        LoadDialogUtils.initDialog(this);
        SelectSkillTrainListRquest info = new SelectSkillTrainListRquest();
        info.setPageNo(page + "");
        info.setPageSize("20");
        // sPCityNumber is only filled in onResume, so this relies on onResume having run.
        info.setCityCode(sPCityNumber);

        // Captures the page this request is for, so the failure callback can tell whether the
        // counter has since been reset.
        final int reqPage = page;
        Http.post(Http.createService(JunAPi.class).lawyerList(RequestJsonBody.getInstance().getRequest(info)), new DefaultResponseObserver<BaseResponse<lawyerListBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, msg);
                // Rolls back only a failed load-more that is still current. For example, if page 3
                // fails, page goes from 3 to 2 and the next load-more asks for 3 again. If a
                // refresh reset page to 1 meanwhile, reqPage 3 ≠ 1 and nothing changes.
                if (page > 1 && page == reqPage) {
                    page--;
                }
                // Ends the refresh or load-more state even on failure, so the list can be pulled
                // again.
                mRecyclerView.refreshComplete(10);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<lawyerListBean> result) {
                super.onSuccess(result);
                mRecyclerView.refreshComplete(10);
                LoadDialogUtils.onAfter();
                // Appends rather than replaces. Callers clear the adapter before asking for page
                // 1.
                adapter.addAll(result.getData().getList());
            }
        });
    }

    public void initTitle() {
        rl_title_bar = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(rl_title_bar)
                .setTitleText("法律援助")
                .setRightText("咨询记录")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityJumpUtils.jumpToActivity(mContext, LawCounsultingRecordActivity.class);
                    }
                })
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    protected void setListener() {

    }


    /**
     * Reloads from page 1 every time the screen returns to the front, picking up any change to the
     * stored city number.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sPCityNumber = SharedPreferenceUtil.getString(this, "cityNumber");
        page = 1;
        adapter.clear();
        lawyerList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rl_title_bar = null;
    }
}

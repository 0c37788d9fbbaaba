/*
 * Shows a paged list of training videos and opens the details screen for a tapped item. getList
 * fetches one page of 10 for the current page number and for the region id read from shared
 * preferences. It parses the JSON into a BaseResponse of VideoTrainingbean and appends the list to
 * the adapter. Three entry points share the page counter: onResume and pull-to-refresh reset it to
 * 1 and clear the adapter, load-more increments it, and a failed request steps it back. A loading
 * dialog opens before each request and closes in both callbacks.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.video;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.servicetent.VideoTrainingbean;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.VideoTrainingListAdapter;
import com.renrovo.hjsh.android.ok.OkHttpEngine;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.LogLongUtil;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import okhttp3.Call;

public class VideoTrainingListActivity extends BaseActivity {
    private LRecyclerView mRecyclerView;
    private VideoTrainingListAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private boolean hasNextPage = true;
    /**
     * A page number starting at 1 that is sent in the request. Only load-more, refresh, onResume
     * and the failure rollback change it.
     */
    private int page = 1;

    @Override
    protected void init() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("视频培训")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();

        mRecyclerView = findViewById(R.id.lr_view);
        adapter = new VideoTrainingListAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request. requestFailure undoes it, so the next load-more
                // asks for the same page again.
                page++;
                getList();
            }
        });

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request is sent after page is reset and the adapter is emptied. Results are
                // appended to the adapter in requestSuccess.
                page = 1;
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                getList();
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's data list directly. The details screen reads
                // a Serializable ListBean from its "data" extra.
                VideoTrainingbean.ListBean data = adapter.getDataList().get(position);
                ActivityJumpUtils.jumpToActivity(mContext, VideoTrainingDetailsActivity.class, data,"1");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1 into an emptied adapter. Returning from the details
        // screen therefore rebuilds the list from the start instead of appending a duplicate first
        // page.
        page = 1;
        adapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        getList();
    }

    public void getList(){
        LoadDialogUtils.initDialog(this);
        // For example, page 2 builds "v4/trainVideo/list?pageSize=10&page=2&regionId=" followed by
        // the stored region id. The host URL from shared preferences is then put in front.
        String params = "v4/trainVideo/list?pageSize=10&page="+page+"&regionId="+SharedPreferenceUtil.getString(this,"spRegionId");

        String uri  = SharedPreferenceUtil.getHostUrl(mContext) + params;
        OkHttpEngine.getInstance(mContext).getAsynHttp(uri, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String errorMsg) {
                Log.e("1111"+"RecommendFragment", "Failed to receive notification data: " + errorMsg);
                // Page 1 is never decremented, so the counter stays at 1 or above.
                if (page > 1) {
                    page--;
                }
                // refreshComplete(0) ends the refresh or load-more indicator without adding rows.
                mRecyclerView.refreshComplete(0);
                //关闭加载框
                LoadDialogUtils.onAfter();
            }
            @Override
            public void requestSuccess(Call call, String response) {
                //打印json
                LogLongUtil.PrintLongLog(Log.INFO,"recomResponse", response);
                Gson gson = new Gson();
                BaseResponse<VideoTrainingbean> baseResponse = gson.fromJson(response, new TypeToken<BaseResponse<VideoTrainingbean>>() {}.getType());
                // A null body, missing data and an empty list are all treated alike: the refresh
                // ends with 0 items, and on the first page the same toast is shown. An empty later
                // page is the end of the list.
                if (baseResponse == null || baseResponse.getData() == null || 
                    baseResponse.getData().getList() == null || baseResponse.getData().getList().isEmpty()) {
                    mRecyclerView.refreshComplete(0);
                    if (page == 1) {
                        ToastUtil.toast(mContext,"您不是服务中心工作人员");
                    }
                } else {
                    adapter.addAll(baseResponse.getData().getList());
                    // The count passed is this page's size, not the adapter's total.
                    mRecyclerView.refreshComplete(baseResponse.getData().getList().size());
                }

                //关闭Loading框
                LoadDialogUtils.onAfter();
            }
        });
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_base_list;
    }


}

/*
 * Shows a list of templates fetched from the server in one screen, with no paging or
 * pull-to-refresh. init builds the title bar, wires an LRecyclerView whose LRecyclerViewAdapter
 * wraps an ApplyTemplateListAdapter, and then calls templateList. templateList posts the request,
 * and its success callback hands the returned list to the inner adapter. The title bar view is
 * kept in a static field that onDestroy clears only when it still holds this activity's view.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.my.TemplateListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.ApplyTemplateListAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import java.util.List;

public class ApplyTemplateActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance; initTitle sets it, and onDestroy clears it only
     * when it still refers to this activity's own view.
     */
    public static RelativeLayout rl_title_bar;
    private LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ApplyTemplateListAdapter adapter;
    private boolean hasNextPage = true;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_apply_template;
    }

    @Override
    protected void init() {
        initTitle();
        mRecyclerView = (LRecyclerView) this.findViewById(R.id.lr_apply_template);
        adapter = new ApplyTemplateListAdapter(mContext);
        // LRecyclerView takes the wrapper, while rows are added to the inner adapter kept in the
        // adapter field.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With load-more and pull-refresh both off, the list shows only what the single
        // templateList call in init returns.
        mRecyclerView.setLoadMoreEnabled(false);
        //先关闭lRecyclerView的downRefresh功能
        mRecyclerView.setPullRefreshEnabled(false);
        // Called after the adapter is set, because the success callback writes straight into the
        // adapter.
        templateList();
    }
    public void initTitle() {
        rl_title_bar=findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(rl_title_bar).setTitleText("申请模板")
                .setLeftImage(R.mipmap.icon_left_close)
                .setRightText("使用说明").setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.service.example/word-use-info");
            }
        }).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).build();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        // This is a reference comparison. If a newer instance has already replaced the static
        // field, it is left alone so that instance keeps its title bar.
        if (rl_title_bar == findViewById(R.id.rl_title_bar)) {
            rl_title_bar = null;
        }
        super.onDestroy();
    }


    public void templateList() {
        // The request has no body. On success the data list goes to the adapter, and the failure
        // path only defers to DefaultResponseObserver.
        Http.post(Http.createService(HomeAPi.class).templateList(), new DefaultResponseObserver<BaseResponse<List<TemplateListBean>>>() {
            @Override
            public String onFailure(String errorCode, String message) {
                return super.onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<List<TemplateListBean>> response) {
                super.onSuccess(response);
                // Nothing clears the adapter before this call, so the rows come only from this
                // response because the call runs once.
                adapter.addAll(response.getData());
            }
        });
    }
}

/*
 * Lists the user's skill-training sign-up records from one request with no paging. Pull-to-refresh
 * and load-more are switched off, and selectSkillTrainRecord runs once, from init. A non-empty
 * response is appended to the adapter and the list is shown. An empty one hides the list and shows
 * the tv_null placeholder instead. Tapping a record opens RegistrationRecordDeatilsActivity with
 * that record's id. Because loading happens only in init, the list is not reloaded when the user
 * comes back from the detail screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.servicetent.SelectSkillTrainRecordBean;
import com.renrovo.hjsh.android.model.request.BaseRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.RegistrationRecordListAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

public class RegistrationRecordActivity extends BaseActivity {

    private LRecyclerView mRecyclerView;
    /**
     * The empty-state text, shown in place of the list when the response holds no records.
     */
    private TextView tv_null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private RegistrationRecordListAdapter adapter;

    private boolean hasNextPage = true;
    /**
     * Static title bar reference that can outlive this instance. onDestroy clears it only if it
     * still belongs to this activity.
     */
    public static RelativeLayout rl_title_bar;

    @Override
    protected void init() {

        ButterKnife.bind(this);
        initTitle();

        mRecyclerView = findViewById(R.id.lr_help_list);
        tv_null = findViewById(R.id.tv_null);
        adapter = new RegistrationRecordListAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The request carries no page field, so load-more has nothing further to fetch. Pull
        // refresh is turned off as well, so the list loads once per activity.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        //添加点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the inner adapter's data, which holds exactly the records
                // appended in onSuccess.
                SelectSkillTrainRecordBean skillTrainList = adapter.getDataList().get(position);
                // Only the record's id is forwarded, not the bean.
                ActivityJumpUtils.jumpToActivity(mContext, RegistrationRecordDeatilsActivity.class,skillTrainList.getId());

            }
        });
        selectSkillTrainRecord();


    }

    public void selectSkillTrainRecord() {
        LoadDialogUtils.initDialog(this);
        // A bare BaseRequest: no filter or page fields are set before it is sent.
        BaseRequest request = new BaseRequest();
        Http.post(Http.createService(JunAPi.class)
                .selectSkillTrainRecord(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<List<SelectSkillTrainRecordBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<SelectSkillTrainRecordBean>> listBaseResponse) {
                        super.onSuccess(listBaseResponse);
                        LoadDialogUtils.onAfter();
                        // Size 0 swaps the list for the empty-state text. Since this runs once,
                        // appending to the still-empty adapter is what fills the list.
                        if (listBaseResponse.getData().size()>0){
                            mRecyclerView.setVisibility(View.VISIBLE);
                            tv_null.setVisibility(View.GONE);
                            adapter.addAll(listBaseResponse.getData());
                        }else {
                            mRecyclerView.setVisibility(View.GONE);
                            tv_null.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public String onFailure(String errorCode, String msg) {
                        // On failure only the dialog is closed and a toast shown. The list and
                        // tv_null keep whatever visibility the layout gave them.
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext, msg);
                        return super.onFailure(errorCode, msg);
                    }
                });

    }

    public void initTitle() {
        rl_title_bar = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(rl_title_bar).setTitleText("技能培训")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();

                    }
                })
                .setLeftImage(R.mipmap.icon_left_close).build();
    }

    @Override
    protected void onDestroy() {
        // The null check plus the identity check clear the static field only when it still points
        // at this activity's title bar, leaving another instance's reference untouched.
        if (rl_title_bar != null && rl_title_bar == findViewById(R.id.rl_title_bar)) {
            rl_title_bar = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_help_aid_list;
    }

    @Override
    protected void setListener() {

    }
}

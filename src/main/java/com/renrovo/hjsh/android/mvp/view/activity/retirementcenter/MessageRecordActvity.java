/*
 * Lists the user's service records fetched from the homeNotice endpoint and opens the matching
 * record screen when one is tapped. init() sets up a plain vertical list with paging turned off,
 * then calls lawHelplist(), which shows a loading dialog and fills the adapter once. A tap reads
 * the row's bizCode, jumps to one of four record activities, and finishes this screen. A row whose
 * code matches none of the cases does nothing.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.servicetent.law.HomeNoticeBean;
import com.renrovo.hjsh.android.model.request.BaseRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law.LawCounsultingRecordActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.law.MessageRecordAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

/**消息记录页面
 */

public class MessageRecordActvity extends BaseActivity {


    private  boolean hasNextPage=true;
    private  int page=1;
    private MessageRecordAdapter adapter;
    private LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.a_3_s_message_record;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        TitleUtils.initTitle(MessageRecordActvity.this,"服务记录");
        // The list view is looked up by id here, not through the ButterKnife binding above.
        mRecyclerView=findViewById(R.id.lr_message_record);

        adapter=new MessageRecordAdapter(mContext);
        mLRecyclerViewAdapter=new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);


        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.fff5f5f5)
                .build();

        mRecyclerView.addItemDecoration(divider);

        // Refresh and load-more are both disabled, so the list holds exactly what one
        // lawHelplist() call returns.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A switch on a String throws NullPointerException if getBizCode() returns null.
                // Codes other than the four below fall through without navigating or finishing.
                String bizCode=adapter.getDataList().get(position).getBizCode();
                switch (bizCode){
                    case "law":
                        //法务
                        ActivityJumpUtils.jumpToActivity(mContext,LawCounsultingRecordActivity.class);
                        // Finishing after each jump means pressing back on the record screen skips
                        // this list.
                        finish();
                        break;
                    case "help":
                        //救助
                        ActivityJumpUtils.jumpToActivity(mContext,HelpAidListActivity.class);
                        finish();
                        break;
                    case "business":
                        ActivityJumpUtils.jumpToActivity(mContext,SearchRecordActivity.class);
                        finish();
                        break;
                    case "technical":
                        //技术指导、培训练习
                        ActivityJumpUtils.jumpToActivity(mContext,RegistrationRecordActivity.class);
                        finish();
                        break;
                }


            }
        });


        lawHelplist();
    }

    /**
     * Shows the loading dialog before the request. Both the failure and success callbacks close it
     * with onAfter(), so it is dismissed whichever way the call ends.
     */
    public void lawHelplist(){
        LoadDialogUtils.initDialog(MessageRecordActvity.this);
        BaseRequest baseRequest=new BaseRequest();
        Http.post(Http.createService(JunAPi.class).homeNotice(),
                new DefaultResponseObserver<BaseResponse<List<HomeNoticeBean>>>(){
                    @Override
                    public String onFailure(String code, String msg) {
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(mContext,msg);
                        return super.onFailure(code,msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<HomeNoticeBean>> homeNoticeBeanBaseResponse) {
                        super.onSuccess(homeNoticeBeanBaseResponse);
                        LoadDialogUtils.onAfter();

                        // Appends to whatever the adapter already holds, so a repeat call
                        // duplicates every record.
                        adapter.addAll(homeNoticeBeanBaseResponse.getData());


                    }

                });

    }
}

/*
 * Read-only display of one law-aid thread: it loads the detail for the "jumpId" intent extra and
 * puts the message list into a LawGoodReplyAdapter. init sets up the list and starts the single
 * request, and the success callback supplies all the rows. This screen has no input or posting,
 * and it uses the same detail request as LawReplyActivity but keeps only the messages.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.servicetent.BizGuideDetailBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.servicescentent.lawHelpdetailRequest;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.law.LawGoodReplyAdapter;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 我的法律援助回复列表
 */
public class LawReplyListActivity extends BaseActivity {

    public static RelativeLayout rl_title_bar;
    boolean isPublic=true;  //是否公开
    String type = "1";
    String guideBizId="";

    private LRecyclerView mRecyclerView;
    private LawGoodReplyAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private boolean hasNextPage=true;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_bus_guidance_reply_list;
    }

    @Override
    protected void init() {
        // The title is a single space, so the title bar shows no visible text.
        TitleUtils.initTitle(this, " ");
        ButterKnife.bind(this);

        mRecyclerView = findViewById(R.id.lr_recharge_record);

        adapter = new LawGoodReplyAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A zero-height white divider, so rows appear with no visible separator.
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_zero)
                .setColorResource(R.color.white)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Paging and pull-to-refresh are off; the one detail request made from init supplies every
        // row, and nothing on this screen requests it again.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        bizGuideDetail();
    }

    /**
     * Shows the loading dialog and requests the thread for the "jumpId" extra. Both callbacks
     * dismiss the dialog, and failure toasts the server message.
     */
    public void bizGuideDetail(){
        LoadDialogUtils.initDialog(this);
        lawHelpdetailRequest lawHelpRequest = new lawHelpdetailRequest();
        lawHelpRequest.setBizId(getIntent().getStringExtra("jumpId"));
        DefaultResponseObserver<BaseResponse<BizGuideDetailBean>> resObserver =
                new DefaultResponseObserver<BaseResponse<BizGuideDetailBean>>() {
                    @Override
                    public String onFailure(String retcode, String appendMsg) {
                        ToastUtil.toast(mContext, appendMsg);
                        LoadDialogUtils.onAfter();
                        return super.onFailure(retcode, appendMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BizGuideDetailBean> data) {
                        super.onSuccess(data);
                        LoadDialogUtils.onAfter();
                        // Only msgList is used; the bizId, status and typeText in the same
                        // response are not read here.
                        adapter.addAll(data.getData().getMsgList());
                    }
                };
        Http.post(Http.createService(JunAPi.class).lawHelpdetail(
                RequestJsonBody.getInstance().getRequest(lawHelpRequest)), resObserver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setListener() {

    }
}

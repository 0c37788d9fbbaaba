/*
 * Shows one legal-aid consultation's message thread and lets the current user reply to it or close
 * it. init builds a non-paging list and a character counter, then calls detailByLawyer, which
 * loads the thread for the "jumpId" intent extra and stores the record's bizId in guideBizId.
 * lawHelpReply and lawHelpReplyClose both send guideBizId, so they depend on that load having
 * succeeded first. A successful reply clears the list and reloads the whole thread, while a
 * successful close disables the input and both action buttons.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.servicetent.BizGuideDetailBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.servicescentent.lawHelpdetailRequest;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.law.lawReplyUserAdapter;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class LawReplyUserActivity extends BaseActivity {
    public static RelativeLayout rl_title_bar;

    private LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private lawReplyUserAdapter adapter;
    boolean isPublic = false;
    String type ="0";
    /**
     * Static, so the type text from the most recent detail load can be read by other classes
     * without an instance; every successful load overwrites it.
     */
    public static String typeText;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ed_account)
    EditText edAccount;
    @BindView(R.id.iv_gx_reply)
    ImageView ivGxReply;
    @BindView(R.id.ll_gx_reply)
    LinearLayout ll_gx_reply;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.ll_zj)
    LinearLayout llZj;
    /**
     * Server-side id of the loaded record; detailByLawyer's success callback fills it in, and the
     * reply and close requests send it as bizId.
     */
    String guideBizId="";
    private boolean hasNextPage = true;
    @Override
    protected int getLayoutId() {
        return R.layout.a_3_bus_guidance_reply_user;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this,"我的法律援助回复" );
        // ButterKnife binding must run before the text watcher and icon setup below, since those
        // use the @BindView fields.
        ButterKnife.bind(this);
        mRecyclerView = (LRecyclerView) findViewById(R.id.lr_recharge_record);
        adapter = new lawReplyUserAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this).setHeight(R.dimen.dp_1).setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        /**
         * 创建vertical Layoutmanager
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Both paging gestures are off: the thread comes in one request and is refreshed only by
        // calling detailByLawyer again.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        ivGxReply.setBackgroundResource(R.mipmap.icon_car_xz);
        // Each of the three callbacks updates the counter from the trimmed text, so leading and
        // trailing spaces are not counted: typing "  ab " shows "2/200".
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvNum.setText(edAccount.getText().toString().trim().length()+"/200");

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvNum.setText(edAccount.getText().toString().trim().length()+"/200");

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(edAccount.getText().toString().trim().length()+"/200");

            }
        });

       // Loads the thread straight away, so guideBizId is set as soon as the first response
       // arrives.
       detailByLawyer();
    }

    /**
     * Shows the loading dialog, sends the bizId from the intent's "jumpId" extra, and on success
     * appends the returned messages to the adapter. Because addAll appends, a caller that reloads
     * must clear the adapter first, as lawHelpReply does.
     */
    public void detailByLawyer() {
        LoadDialogUtils.initDialog(this);
        lawHelpdetailRequest helpdetailRequest = new lawHelpdetailRequest();
        helpdetailRequest.setBizId(getIntent().getStringExtra("jumpId"));
        Http.post(Http.createService(JunAPi.class).detailByLawyer(RequestJsonBody.getInstance().getRequest(helpdetailRequest)), new DefaultResponseObserver<BaseResponse<BizGuideDetailBean>> (){
            @Override
            public String onFailure(String code, String message) {
                // On failure the server message is toasted and the dialog is dismissed; the list
                // and guideBizId keep whatever they held before.
                ToastUtil.toast(mContext, message);
                LoadDialogUtils.onAfter();
                return super.onFailure(code, message);
            }
            @Override
            public void onSuccess(BaseResponse<BizGuideDetailBean> responseBean) {
                super.onSuccess(responseBean);
                LoadDialogUtils.onAfter();
                typeText =responseBean.getData().getTypeText();
                adapter.addAll(responseBean.getData().getMsgList());
                guideBizId=responseBean.getData().getBizId();
               // A status of "2" from the server hides the llZj section; any other value leaves
               // its visibility as it was.
               if( responseBean.getData().getBizStatus().equals("2")){
                   llZj.setVisibility(View.GONE);
               }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }
    /**
     * Routes the bound clicks: submit checks the input box before sending, and end closes the
     * consultation without asking for confirmation.
     */
    @OnClick({R.id.iv_gx_reply, R.id.tv_submit, R.id.tv_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // An empty box only shows a toast; no request is sent.
                if (StringUtils.isNull(edAccount.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入要回复内容");
                } else {
                    lawHelpReply();
                }
                break;
            case R.id.tv_end:
               lawHelpReplyClose();
                break;
        }
    }

    /**
     * Posts the trimmed reply text with guideBizId. On success it clears the adapter, empties the
     * input (the watcher then shows "0/200"), notifies the list and reloads through
     * detailByLawyer, so the new message appears and the old ones are not appended a second time.
     */
    public void lawHelpReply() {
        LoadDialogUtils.initDialog(this);
        lawHelpdetailRequest helpdetailRequest = new lawHelpdetailRequest();
        helpdetailRequest.setContent(edAccount.getText().toString().trim());
        helpdetailRequest.setBizId(guideBizId);
        Http.post(Http.createService(JunAPi.class).LawyerReply(RequestJsonBody.getInstance().getRequest(helpdetailRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String message) {
                ToastUtil.toast(mContext, message);
                LoadDialogUtils.onAfter();
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> responseBean) {
                super.onSuccess(responseBean);
                LoadDialogUtils.onAfter();
                ToastUtils.showToast(mContext,"回复成功成功");
                adapter.clear();
                edAccount.setText("");
                mLRecyclerViewAdapter.notifyDataSetChanged();
                detailByLawyer();
            }
        });
    }
    /**
     * Asks the server to close the record named by guideBizId. On success the input, submit and
     * end controls are disabled, so this screen can send no further reply or close; the list is
     * not reloaded.
     */
    public void lawHelpReplyClose() {
        LoadDialogUtils.initDialog(this);
        lawHelpdetailRequest helpdetailRequest = new lawHelpdetailRequest();
        helpdetailRequest.setBizId(guideBizId);
        Http.post(Http.createService(JunAPi.class).lawHelpReplyClose(RequestJsonBody.getInstance().getRequest(helpdetailRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {

            @Override
            public String onFailure(String code, String message) {
                ToastUtil.toast(mContext, message);
                LoadDialogUtils.onAfter();
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> responseBean) {
                super.onSuccess(responseBean);
                LoadDialogUtils.onAfter();
                ToastUtils.showToast(mContext, "本次咨询完结成功");
                edAccount.setEnabled(false);
                tvSubmit.setEnabled(false);
                tv_end.setEnabled(false);
            }


        });

    }
}

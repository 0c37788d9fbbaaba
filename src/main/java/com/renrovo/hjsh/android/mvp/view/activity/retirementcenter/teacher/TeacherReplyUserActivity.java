/*
 * Shows the message thread of one item and lets the teacher reply to it or close it. init sets up
 * a non-paged list and a live character counter, then calls detailByTeacher, which loads the item
 * by the "jumpId" intent extra and stores its guideBizId. teacherReply and teacherReplyClose both
 * send that stored guideBizId, so they rely on a successful detail load first. After a reply, the
 * list is cleared and the detail is loaded again. After closing, the input and buttons are
 * disabled.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.teacher;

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

//老师回复数据获取
public class TeacherReplyUserActivity extends BaseActivity {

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

    boolean isPublic = false;
    String type = "0";
    private LRecyclerView mRecyclerView;//列表
    private lawReplyUserAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private boolean hasNextPage = true;
    /**
     * Static; set from each detail response and kept after this activity ends.
     */
    public static String typeText;
    public static RelativeLayout rl_title_bar;
    /**
     * Stays empty until detailByTeacher succeeds; reply and close both send this value.
     */
    String guideBizId = "";

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "我的创业就业回复");
        ButterKnife.bind(this);

        mRecyclerView = findViewById(R.id.lr_recharge_record);
        adapter = new lawReplyUserAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The whole thread comes back in one detail call, so paging and pull-to-refresh are turned
        // off.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        ivGxReply.setBackgroundResource(R.mipmap.icon_car_xz);
        // 添加内容监听器
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvNum.setText(edAccount.getText().toString().trim().length() + "/200");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvNum.setText(edAccount.getText().toString().trim().length() + "/200");
            }


            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(edAccount.getText().toString().trim().length() + "/200");
            }
        });
        detailByTeacher();
    }

    //详情
    public void detailByTeacher() {
        LoadDialogUtils.initDialog(this);
        lawHelpdetailRequest lawHelpdetailRequest = new lawHelpdetailRequest();
        // The id comes from the intent extra "jumpId", not from guideBizId, which is still empty
        // at this point.
        lawHelpdetailRequest.setGuideBizId(getIntent().getStringExtra("jumpId"));

        Http.post(Http.createService(JunAPi.class).detailByTeacher(RequestJsonBody.getInstance().getRequest(lawHelpdetailRequest)), new DefaultResponseObserver<BaseResponse<BizGuideDetailBean>>() {
            @Override
            public String onFailure(String code, String message) {
                ToastUtil.toast(mContext, message);
                LoadDialogUtils.onAfter();
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<BizGuideDetailBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                typeText = response.getData().getTypeText();
                // addAll appends, so callers that reload must clear the adapter first.
                adapter.addAll(response.getData().getMsgList());
                guideBizId = response.getData().getGuideBizId();
                // When bizStatus is "2", the llZj section is hidden.
                if (response.getData().getBizStatus().equals("2")) {
                    llZj.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_bus_guidance_reply_user;
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.iv_gx_reply, R.id.tv_submit, R.id.tv_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //结束
            case R.id.tv_end:
                teacherReplyClose();
                break;
            case R.id.tv_submit:
                // teacherReply is only called when this check on the untrimmed text passes; the
                // content it sends is trimmed.
                if (StringUtils.isNull(edAccount.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入要回复内容");
                } else {
                    teacherReply();
                }
                break;
        }
    }

    //回复
    public void teacherReply() {
        LoadDialogUtils.initDialog(this);
        lawHelpdetailRequest lawHelpdetailRequest = new lawHelpdetailRequest();
        // The trimmed text is sent, matching what the counter shows.
        lawHelpdetailRequest.setContent(edAccount.getText().toString().trim());
        lawHelpdetailRequest.setGuideBizId(guideBizId);

        Http.post(Http.createService(JunAPi.class).teacherReply(RequestJsonBody.getInstance().getRequest(lawHelpdetailRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String message) {
                ToastUtil.toast(mContext, message);
                LoadDialogUtils.onAfter();
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                ToastUtils.showToast(mContext, "回复成功");
                // The list is cleared before reloading, because detailByTeacher appends the whole
                // thread again; without the clear, every message would appear twice.
                adapter.clear();
                edAccount.setText("");
                mLRecyclerViewAdapter.notifyDataSetChanged();
                detailByTeacher();
            }
        });
    }

    //结束咨询
    public void teacherReplyClose() {
        LoadDialogUtils.initDialog(this);
        lawHelpdetailRequest lawHelpdetailRequest = new lawHelpdetailRequest();
        lawHelpdetailRequest.setGuideBizId(guideBizId);
        Http.post(Http.createService(JunAPi.class).teacherReplyClose(RequestJsonBody.getInstance().getRequest(lawHelpdetailRequest)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String message) {
                ToastUtil.toast(mContext, message);
                LoadDialogUtils.onAfter();
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                ToastUtils.showToast(mContext, "本次咨询完结成功");
                // Closing only disables editing and both buttons; it neither hides llZj nor
                // reloads the detail.
                edAccount.setEnabled(false);
                tvSubmit.setEnabled(false);
                tv_end.setEnabled(false);
            }
        });
    }
}

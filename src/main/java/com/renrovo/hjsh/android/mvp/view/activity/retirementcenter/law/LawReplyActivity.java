/*
 * Loads one law-aid consultation thread, identified by the "jumpId" intent extra, shows its
 * messages in a list and lets the user post a reply marked public or private. init sets up the
 * list, the character counter and the view bindings, then calls bizGuideDetail. A successful load
 * stores the thread's bizId in guideBizId, and the submit click will not post until that field is
 * filled. After a successful post, lawHelpReply empties the list and the input and calls
 * bizGuideDetail again, so the list is rebuilt from the server's copy. A status of "2" hides the
 * llZj section.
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
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.BusGuidanceReplyAdapter;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 我的法律援助回复
 */
public class LawReplyActivity extends BaseActivity {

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
    @BindView(R.id.ll_zj)
    LinearLayout llZj;

    public static RelativeLayout rl_title_bar;
    /**
     * Kept in step with type: onViewClicked flips this flag and sets type from it in the same
     * step.
     */
    boolean isPublic=false;  //是否公开

    /**
     * The string sent as the request's isPublic value: "0" unless the user has toggled the icon,
     * "1" after an odd number of taps.
     */
    String type = "0";  //默认不公开
    /**
     * Empty until a detail load succeeds, and the submit click refuses to post while it is empty,
     * so a reply never goes out with a blank bizId.
     */
    String guideBizId="";

    private LRecyclerView mRecyclerView;
    private BusGuidanceReplyAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private boolean hasNextPage=true;
    /**
     * Static, so it keeps the typeText of the most recent detail response across instances, and
     * each load overwrites it.
     */
    public static String typeText;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_bus_guidance_reply;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "我的法律援助回复");
        // Must run before ivGxReply and edAccount are used below, because those fields stay null
        // until the bindings are made.
        ButterKnife.bind(this);

        mRecyclerView = findViewById(R.id.lr_recharge_record);

        adapter = new BusGuidanceReplyAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Paging and pull-to-refresh are off because one detail request returns the whole message
        // list; the list is only refreshed by re-fetching after a post.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        // Starting icon matches the default of isPublic false; the click handler swaps between
        // this icon and icon_car_xz.
        ivGxReply.setBackgroundResource(R.mipmap.icon_car_overl);
        // Each callback shows the trimmed length over 200, so input of "  ab " reads "2/200".
        // beforeTextChanged sees the text before the edit and the other two see it after, so the
        // last call leaves the new length shown.
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvNum.setText(edAccount.getText().toString().trim().length() +
                        "/" + 200);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvNum.setText(edAccount.getText().toString().trim().length() +
                        "/" + 200);
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(edAccount.getText().toString().trim().length() +
                        "/" + 200);
            }
        });
        bizGuideDetail();
    }

    /**
     * Shows the loading dialog and posts the bizId taken from the "jumpId" extra. Both callbacks
     * dismiss the dialog, and failure also toasts the server message. Before a repeat call,
     * lawHelpReply clears the adapter, and the success path fills it from msgList.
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
                        typeText = data.getData().getTypeText();
                        adapter.addAll(data.getData().getMsgList());
                        // From here on, replies use the bizId returned by the server, not the
                        // intent extra.
                        guideBizId =  data.getData().getBizId();
                        // Only status "2" hides llZj. Any other status leaves it as the layout set
                        // it, and it is never shown again once hidden.
                        if (data.getData().getBizStatus().equals("2")){
                            llZj.setVisibility(View.GONE);
                        }                   }
                };
        Http.post(Http.createService(JunAPi.class).lawHelpdetail(
                RequestJsonBody.getInstance().getRequest(lawHelpRequest)), resObserver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_gx_reply, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gx_reply:
                // Tapping twice returns to private. Example: first tap gives isPublic true, type
                // "1" and icon_car_xz; second tap gives false, "0" and icon_car_overl.
                isPublic = !isPublic;
                type = isPublic ? "1" : "0";
                ivGxReply.setBackgroundResource(isPublic ? R.mipmap.icon_car_xz : R.mipmap.icon_car_overl);
                break;
            case R.id.tv_submit:
                // Checks the raw text, then whether the thread has loaded. A post goes out only
                // when both pass, and each failed check shows its own toast.
                if (StringUtils.isNull(edAccount.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入要咨询内容");
                } else if (StringUtils.isNull(guideBizId)) {
                    ToastUtils.showToast(mContext, "数据加载中，请稍后再试");
                } else {
                        lawHelpReply();
                }
                break;
        }
    }

    /**
     * 法律援助咨询
     */
    public void lawHelpReply() {
        // Sends the trimmed input, the server's bizId held in guideBizId, and type as the public
        // flag. Both callbacks dismiss the loading dialog.
        LoadDialogUtils.initDialog(this);

        lawHelpdetailRequest request = new lawHelpdetailRequest();
        request.setContent(edAccount.getText().toString().trim());
        request.setBizId(guideBizId);
        request.setIsPublic(type);
        DefaultResponseObserver<BaseResponse<NoResponsBean>>
                resObserver = new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String retcode, String appendMsg) {
                ToastUtil.toast(mContext, appendMsg);
                LoadDialogUtils.onAfter();
                return super.onFailure(retcode, appendMsg);
            }
            @Override
            public void onSuccess(BaseResponse<NoResponsBean> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                ToastUtils.showToast(mContext,"留言成功");
                // Clears the list and input first and notifies the wrapper adapter, so the old
                // rows disappear while the re-fetch below repopulates the thread, including the
                // new reply.
                adapter.clear();
                edAccount.setText("");
                mLRecyclerViewAdapter.notifyDataSetChanged();
                bizGuideDetail();
            }
        };
        Http.post(Http.createService(JunAPi.class).lawHelpUserReply
                (RequestJsonBody.getInstance().getRequest(request)), resObserver);
    }

    @Override
    protected void setListener() {

    }
}

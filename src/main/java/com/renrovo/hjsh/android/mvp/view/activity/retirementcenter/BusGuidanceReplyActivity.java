/*
 * Shows the message thread of one guidance item and lets the user post a reply marked public or
 * not. init sets the title from the "jumpId_1" extra, binds the views, configures the list and a
 * character counter, and then loads the thread with bizGuideDetail using the "jumpId" extra. The
 * detail response fills the list, stores guideBizId and hides the llZj section when bizStatus is
 * "2". Submitting posts the trimmed text with that stored guideBizId and the current type. On
 * success the list is cleared and reloaded through bizGuideDetail.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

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
import com.renrovo.hjsh.android.model.request.servicescentent.BizGuidesubmitRequest;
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

public class BusGuidanceReplyActivity extends BaseActivity {
    public static RelativeLayout rl_title_bar;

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
    private LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private BusGuidanceReplyAdapter adapter;
    /**
     * isPublic and type always change together: true pairs with "1" and false with "0". Only type
     * is sent with a reply.
     */
    boolean isPublic = true;
    String type = "1";
    /**
     * Filled from the detail response. A reply sent before the detail has loaded carries this
     * empty initial value.
     */
    String guideBizId = "";
    private boolean hasNextPage = true;


    @Override
    protected int getLayoutId() {
        return R.layout.a_3_bus_guidance_reply;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this, getIntent().getStringExtra("jumpId_1"));
        // Must run before the bound fields below (ivGxReply, edAccount, tvNum, llZj) are used, or
        // they are still null.
        ButterKnife.bind(this);
        mRecyclerView = (LRecyclerView) this.findViewById(R.id.lr_recharge_record);
        adapter = new BusGuidanceReplyAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadMoreEnabled(false);
        //先关闭lRecyclerView的downRefresh功能
        mRecyclerView.setPullRefreshEnabled(false);

        // The starting icon matches the starting state isPublic = true / type "1".
        ivGxReply.setBackgroundResource(R.mipmap.icon_car_xz);
        // Each callback writes the trimmed length over 200, for example "12/200".
        // beforeTextChanged still sees the old text, and afterTextChanged gives the final count.
        // The watcher only displays the count and does not limit input.
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvNum.setText(edAccount.getText().toString().trim().length() + "/" + 200);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvNum.setText(edAccount.getText().toString().trim().length() + "/" + 200);

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(edAccount.getText().toString().trim().length() + "/" + 200);

            }
        });


        // Runs last because its callbacks use the adapter and llZj, which are set up above.
        bizGuideDetail();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setListener() {

    }

    /**
     * Clicks on the icon and on its surrounding row both fall through to the same toggle.
     */
    @OnClick({R.id.iv_gx_reply, R.id.tv_submit, R.id.ll_gx_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gx_reply:
            case R.id.ll_gx_reply:
                // Trace: starting from true/"1", one tap gives false/"0" with the icon_car_overl
                // image, and a second tap gives true/"1" with icon_car_xz again.
                if (isPublic) {
                    isPublic = false;
                    type = "0";
                    ivGxReply.setBackgroundResource(R.mipmap.icon_car_overl);
                } else {
                    type = "1";
                    isPublic = true;
                    ivGxReply.setBackgroundResource(R.mipmap.icon_car_xz);
                }
                break;

            case R.id.tv_submit:
                // The empty check reads the raw text, while the request below sends the trimmed
                // text.
                if (StringUtils.isNull(edAccount.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入要咨询内容");
                } else {
                    bizGuidesubmit();
                }
                break;

        }

    }

    public void bizGuideDetail() {
        // Opens the loading dialog. Both callbacks close it with LoadDialogUtils.onAfter.
        LoadDialogUtils.initDialog(this);
        BizGuidesubmitRequest request = new BizGuidesubmitRequest();
        // The thread id comes from the "jumpId" intent extra on every call, including reloads
        // after a reply, not from the guideBizId field.
        request.setGuideBizId(getIntent().getStringExtra("jumpId"));
        Http.post(Http.createService(JunAPi.class).bizGuideDetail(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<BizGuideDetailBean>>() {
            @Override
            public String onFailure(String errorCode, String message) {
                ToastUtil.toast(mContext, message);
                LoadDialogUtils.onAfter();
                return super.onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<BizGuideDetailBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                adapter.addAll(response.getData().getMsgList());
                // Stores the id that bizGuidesubmit sends with later replies.
                guideBizId = response.getData().getGuideBizId();
                // Status "2" hides the llZj section. Nothing in the shown code shows it again.
                if (response.getData().getBizStatus().equals("2")){
                    llZj.setVisibility(View.GONE);
                }
            }
        });
    }
    public void bizGuidesubmit() {
        LoadDialogUtils.initDialog(this);
        BizGuidesubmitRequest request = new BizGuidesubmitRequest();
        request.setContent(edAccount.getText().toString().trim());
        request.setGuideBizId(guideBizId);
        // type is "1" or "0", following the toggle state at the moment of submitting.
        request.setPublic(type);
        Http.post(Http.createService(JunAPi.class).bizGuideReply(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String errorCode, String message) {
                ToastUtil.toast(mContext, message);
                LoadDialogUtils.onAfter();
                return super.onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                ToastUtils.showToast(mContext, "留言成功");
                // The list is emptied and the wrapper notified before the reload, so the messages
                // from the new detail response do not stack on top of the old rows.
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                bizGuideDetail();
            }
        });
    }
}

/*
 * Collects a bank card number, a name, an ID number and one selectable card type, then posts them
 * as a single authorization request. On create it binds the views and sets up the title bar. It
 * then starts two separate requests: one prefills the name and ID number for the stored user ID,
 * and the other fills the type list and preselects its first entry. The adapter keeps the
 * selection flag on the CardJunType items themselves, so submit reads the chosen type and reset
 * restores the first one. The intent's jumpId extra decides whether the skip action is shown and
 * which value is passed on to the review screen after success.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.BankCardJunAuthPostBean;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.my.CardJunType;
import com.renrovo.hjsh.android.model.bean.my.IdCardIsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

public class SoldierYdzAuthActivity extends BaseActivity {

    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Holds the most recent instance, assigned in onCreate; nothing in this class reads it or
     * clears it.
     */
    public static SoldierYdzAuthActivity authActivity;

    /**
     * Row adapter for the type list. loadType replaces its data wholesale, and submit and reset
     * read and edit the same CardJunType objects it holds.
     */
    private BaseQuickAdapter<CardJunType, BaseViewHolder> adapter = new BaseQuickAdapter<CardJunType, BaseViewHolder>(R.layout.item_card_jun_type) {
        @Override
        protected void convert(BaseViewHolder helper, CardJunType item) {
            TextView tvType = helper.getView(R.id.tv_type);
            tvType.setText(item.getDesc());
            // The highlight comes from the item's flag, not from the view, so a recycled row
            // redraws with the correct state.
            tvType.setSelected(item.isSelected());
            tvType.setOnClickListener(v -> {
                // A tap selects exactly the tapped item, compared by reference, and clears all the
                // others. For example, tapping the second of three rows leaves the flags false,
                // true, false. Tapping the row that is already selected keeps it selected.
                for (CardJunType junType: getData()) {
                    junType.setSelected(junType == item);
                }
                // A full refresh is needed because the highlight of any row may have changed, not
                // only the tapped one.
                notifyDataSetChanged();
            });
        }
    };

    /**
     * Prefills the name and ID number fields from the server, using the user ID held in shared
     * preferences. The card number field is left for the user to fill in.
     */
    private void loadData() {
        LoadDialogUtils.initDialog(this);
        String userId = SharedPreferenceUtil.getUserID(this);
        API api = Http.createService(API.class);
        Http.post(api.idCardIsExist(userId), new DefaultResponseObserver<BaseResponse<IdCardIsBean>>() {

            @Override
            public String onFailure(String failureCode, String message) {
                // Both callbacks close the loading dialog that initDialog opened, whatever the
                // outcome.
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(failureCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<IdCardIsBean> BaseResponse) {
                super.onSuccess(BaseResponse);
                LoadDialogUtils.onAfter();
                // Only code "0" counts as success here. Any other code shows the server's message
                // and leaves the fields as they were.
                if (BaseResponse.getCode().equals("0")) {
                    IdCardIsBean isExist = BaseResponse.getData();
                    etIdCard.setText(isExist.getIdCard());
                    etName.setText(isExist.getName());
                } else {
                    ToastUtil.toast(thisActivity(), BaseResponse.getMessage());
                }
            }

        });
    }

    /**
     * Fetches the selectable types from the server and installs them as the list's data.
     */
    private void loadType() {
        LoadDialogUtils.initDialog(this);
        API api = Http.createService(API.class);
        Http.post(api.cardJunType(), new DefaultResponseObserver<BaseResponse<ArrayList<CardJunType>>>() {

            @Override
            public String onFailure(String failureCode, String message) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(failureCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<ArrayList<CardJunType>> BaseResponse) {

                super.onSuccess(BaseResponse);
                LoadDialogUtils.onAfter();
                if (BaseResponse.getCode().equals("0")) {
                    ArrayList<CardJunType> types = BaseResponse.getData();
                    // An empty list is not installed, so the adapter keeps its previous data.
                    // Otherwise the first type is preselected, which lets submit find a selection
                    // even if the user never touches the list.
                    if(!types.isEmpty()) {
                        types.get(0).setSelected(true);
                        ((BaseQuickAdapter)rvType.getAdapter()).setNewData(BaseResponse.getData());
                    }
                } else {
                    ToastUtil.toast(thisActivity(), BaseResponse.getMessage());
                }
            }

        });
    }

    /**
     * Builds the title bar: the left action closes this screen, and the right action skips to
     * MainActivity with "2". The right container is made visible before the build and hidden again
     * afterwards when jumpId is "1", so callers that pass "1" get no skip option.
     */
    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        RelativeLayout barRlRight = findViewById(R.id.bar_rl_right);
        barRlRight.setVisibility(View.VISIBLE);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("实时开通")
                .setLeftImage(R.mipmap.icon_left_close)
                .setRightText("跳过")
                .setRightTextColor(UIUtils.getColor(R.color.color_ff17bd9c))
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityJumpUtils.jumpToMainActivity(mContext, MainActivity.class, null, "2");
                    }
                })
                .build();
        if (this.getIntent().getStringExtra("jumpId").equals("1")) {
            barRlRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound before initTitle, loadData and setAdapter use them.
        ButterKnife.bind(this);
        authActivity = this;
        KeyboardUtils.fixAndroidBug5497(this);
        initTitle();
        loadData();
        // The adapter is attached before loadType runs, because loadType's callback reaches it
        // through rvType.getAdapter().
        rvType.setAdapter(adapter);
        loadType();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_soldier_ydz;
    }

    @Override
    protected void setListener() {

    }

    /**
     * Both buttons are routed here, and any view other than cancel is treated as submit.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            reset();
        } else {
            submit();
        }
    }

    /**
     * Checks the input in a fixed order: card number, name, ID number, then type. It stops at the
     * first failure and shows a toast. Emptiness is tested on trimmed text but the untrimmed text
     * is sent, so "  123 " passes and is posted with its spaces.
     */
    private void submit() {
        String bankNo = etCard.getText().toString();
        if (bankNo.trim().isEmpty()) {
            ToastUtil.toast(mContext, "请输入银行卡号");
            return;
        }
        String realName = etName.getText().toString();
        if (realName.trim().isEmpty()) {
            ToastUtil.toast(mContext, "请输入姓名");
            return;
        }
        String idCard = etIdCard.getText().toString();
        if (idCard.trim().isEmpty()) {
            ToastUtil.toast(mContext, "请输入身份证号");
            return;
        }
        // Takes the first selected type. type stays null only when the list is empty or no item is
        // selected.
        CardJunType type = null;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).isSelected()) {
                type = adapter.getItem(i);
                break;
            }
        }
        if (type == null) {
            ToastUtil.toast(mContext, "请选择证件类型");
            return;
        }
        LoadDialogUtils.initDialog(this);
        BankCardJunAuthPostBean authPostBean = new BankCardJunAuthPostBean();
        authPostBean.setBankNo(bankNo);
        authPostBean.setRealName(realName);
        authPostBean.setIdCard(idCard);
        // The request carries the type's junType code, not the description that the rows display.
        authPostBean.setCardJunType(type.getJunType());
        API service = Http.createService(API.class);
        Http.post(service.bankCardJunAuth(RequestJsonBody.getInstance().getRequest(authPostBean)),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
                    @Override
                    public String onFailure(String failureCode, String message) {
                        LoadDialogUtils.onAfter();
                        ToastUtil.toast(SoldierYdzAuthActivity.this.mContext, message);
                        XLog.d("NetWork", "版本号：" + message);
                        // On failure the message is shown as a toast. If ClickUtils.isFastClick()
                        // returns true, the same check the click handlers use, the failure screen
                        // also opens with "1".
                        if (ClickUtils.isFastClick()) {
                            ActivityJumpUtils.jumpToActivity(SoldierYdzAuthActivity.this.mContext, JunAuthfallActivity.class, "实时开通", "1");
                        }
                        return super.onFailure(failureCode, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> BaseResponse) {
                        // Goes ahead without reading the response code. It closes the
                        // identity-choice screen through ActivityManager, then opens the review
                        // screen with "1" when jumpId is "1" and "0" for any other value. This
                        // screen finishes last.
                        super.onSuccess(BaseResponse);
                        LoadDialogUtils.onAfter();
                        ActivityManager.getInstance().finishActivity(UserIdentityActivity.class);
                        if (SoldierYdzAuthActivity.this.getIntent().getStringExtra("jumpId").equals("1")) {
                            ActivityJumpUtils.jumpToActivity(SoldierYdzAuthActivity.this.mContext, SoldierInReviewActivity.class, "1");
                        } else {
                            ActivityJumpUtils.jumpToActivity(SoldierYdzAuthActivity.this.mContext, SoldierInReviewActivity.class, "0");
                        }
                        SoldierYdzAuthActivity.this.finish();
                    }
                });
    }

    /**
     * Empties the three text fields and reselects the first type, restoring the state that
     * loadType leaves. The prefilled name and ID number are not fetched again.
     */
    private void reset() {
        etCard.setText("");
        etName.setText("");
        etIdCard.setText("");
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getItem(i).setSelected(i == 0);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        // Analytics session tracking follows the activity lifecycle: it pauses here and resumes in
        // onResume.
        super.onPause();
        // 友盟
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 友盟
        MobclickAgent.onResume(this);
    }

}

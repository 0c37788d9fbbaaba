/*
 * Shows a help-and-aid application form. On start, helpInfo fetches the user's region and contact
 * details and keeps them in bean, while a counter tracks the text typed into the request box.
 * Tapping submit first checks that bean has loaded and the text is not empty, then asks for
 * confirmation. After that, helpAdd posts the region fields from bean together with the trimmed
 * text and closes the screen on success. The title bar's right button opens the record list, and
 * the download link opens a template screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.servicetent.HelpInfoBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.servicescentent.HelpAddRequest;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class HelpAidActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance of this screen; initTitle sets it and onDestroy
     * clears it.
     */
    public static RelativeLayout rl_title_bar; // 标题栏
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ed_account)
    EditText edAccount;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Holds the region and message data from helpInfo. It stays null until that request succeeds,
     * and both the submit check and helpAdd depend on it.
     */
    HelpInfoBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_help_aid;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the static title bar so it no longer points at this destroyed screen's views.
        rl_title_bar = null;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        initTitle();
        // The counter shows the trimmed length against a limit of 500, so leading and trailing
        // spaces are not counted: typing "  abc " displays "3/500". All three callbacks recompute
        // it. beforeTextChanged still sees the old text, but onTextChanged and afterTextChanged
        // run after the edit and overwrite it with the new count.
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvNum.setText(edAccount.getText().toString().trim().length() + "/" + 500);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvNum.setText(edAccount.getText().toString().trim().length() + "/" + 500);
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(edAccount.getText().toString().trim().length() + "/" + 500);
            }
        });
        // setFlags replaces the whole flag set, which is why anti-aliasing is switched back on
        // right after the underline is applied.
        tvDownload.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvDownload.getPaint().setAntiAlias(true);
        //抗锯齿
        helpInfo();
    }

    /**
     * 加载标题及事件
     */
    public void initTitle() {
        //实例化标题
        rl_title_bar = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(rl_title_bar)
                .setTitleText("帮扶援助")
                .setLeftImage(R.mipmap.icon_left_close)
                .setRightText("帮扶记录")
                .setRightOnClickListener(v -> {
                    ActivityJumpUtils.jumpToActivity(mContext, HelpAidListActivity.class);
                })
                .setLeftOnClickListener(v -> {
                    finish();
                })
                .build();
    }

    /**
     * 帮扶资讯
     */
    public void helpInfo() {
        LoadDialogUtils.initDialog(this);
        // Both callbacks close the loading dialog opened just before, so it disappears whether the
        // request succeeds or fails; failures also show the server message.
        Http.post(Http.createService(JunAPi.class).helpInfo(), new DefaultResponseObserver<BaseResponse<HelpInfoBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<HelpInfoBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // The bean is stored before the labels are filled so that a later submit can reuse
                // the same region names and codes in helpAdd.
                bean = response.getData();
                tvArea.setText("所在区：" + response.getData().getArea());
                tvCity.setText("所在市：" + response.getData().getCity());
                tvPhoneNum.setText("联系电话：" + response.getData().getPhoneNo());
                tv_hint.setText(response.getData().getDescMsg());
            }
        });
    }

    /**
     *  帮扶申请
     */
    public void helpAdd() {
        // Reads bean without a check, so it relies on the caller having confirmed that helpInfo
        // succeeded, as onViewClicked does.
        HelpAddRequest request = new HelpAddRequest();
        request.setArea(bean.getArea());
        request.setAreaCode(bean.getAreaCode());
        request.setCity(bean.getCity());
        request.setCityCode(bean.getCityCode());
        request.setProvince(bean.getProvince());
        request.setProvinceCode(bean.getProvinceCode());
        // The content is trimmed here just as in the counter and the submit check, so what is sent
        // matches what was counted.
        request.setContent(edAccount.getText().toString().trim());

        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(JunAPi.class).helpAdd(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<HelpInfoBean>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<HelpInfoBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                ToastUtils.showToast(mContext, "提交成功");
                // The screen closes only on success; on failure it stays open with the text still
                // in place so the user can try again.
                finish();
            }
        });
    }

    @OnClick({R.id.tv_download, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_download:
                ActivityJumpUtils.jumpToActivity(mContext, ApplyTemplateActivity.class);
                break;
            case R.id.tv_submit:
                // Submission is silently ignored until the region info has loaded, and while
                // StringUtils.isNull reports the trimmed text as empty.
                if(bean == null || StringUtils.isNull(edAccount.getText().toString().trim())){
                    return;
                }
                // The dialog text comes from the server's confirmMsg. The first listener only
                // dismisses, and only the second, "确认提交", sends the request.
                DialogUtil.showTwoButtonDialog(mContext, "提示", bean.getConfirmMsg(), "取消", "确认提交",(dialog, which) -> {
                    dialog.dismiss();
                },(dialog, which) -> {
                    dialog.dismiss();
                    helpAdd();
                });
                break;
        }
    }
}

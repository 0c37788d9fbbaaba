/*
 * Asks the user to confirm opening the pension account. Tapping the button posts a confirm request
 * behind a loading dialog. On success the screen opens AnnuityAccountActivity and closes itself.
 * On failure it hides the dialog, logs the message and stays open so the user can try again.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.ylj;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 养老金开户
 */
public class AnnuityOpenAccountSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_auto_buy)
    TextView tvAutoBuy;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_annuity_open_account;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        TitleUtils.initTitle(this,"养老金开户");
    }

    @Override
    protected void setListener() {

    }

    //confirm养老金开户确认
    public void confirm() {
        // This dialog is closed through LoadDialogUtils.onAfter in both the failure and the
        // success callback.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).confirm(),
                new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {

                    @Override
                    public String onFailure(String code, String message) {
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + message);
                        if (!ClickUtils.isFastClick()) { //限制多次点击
                            return super.onFailure(code, message);
                        }
                        ToastUtil.toast(mContext, message);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> t) {
                        super.onSuccess(t);
                        LoadDialogUtils.onAfter();
                        // Starting the account screen and then finishing means back from there
                        // does not return to this confirm page.
                        ActivityJumpUtils.jumpToActivity(mContext, AnnuityAccountActivity.class);
                        finish();
                    }
                });
    }


    /**
     * Only one view is bound, so the handler takes no View parameter and needs no id switch.
     */
    @OnClick(R.id.tv_auto_buy)
    public void onViewClicked() {
        confirm();
    }
}

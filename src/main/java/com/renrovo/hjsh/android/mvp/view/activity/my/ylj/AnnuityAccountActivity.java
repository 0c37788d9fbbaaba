/*
 * Shows the user's pension account summary and reloads it from the server each time the screen
 * resumes. pensionDetail posts the request and, on success, writes each amount into its TextView
 * with a "¥" prefix. It also keeps the returned dialog text in dialogDesc for the hint popup. init
 * binds the views through ButterKnife and builds the title bar, whose right-hand action opens the
 * deposit-record list. ButterKnife routes clicks on the image, the row and the hint text to
 * onViewClicked, which opens one of two web pages or shows the hint dialog.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.ylj;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.latest.my.PensionDetailBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 养老金详情
 */
public class AnnuityAccountActivity extends BaseActivity {
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_totalPension)
    TextView tvTotalPension;
    @BindView(R.id.tv_earnings)
    TextView tvEarnings;
    @BindView(R.id.tv_willPension)
    TextView tvWillPension;
    @BindView(R.id.tv_willDeposit)
    TextView tvWillDeposit;
    @BindView(R.id.tv_recentDeposited)
    TextView tvRecentDeposited;
    @BindView(R.id.rl_jump_h5)
    RelativeLayout rlJumpH5;
    @BindView(R.id.iv_xfyl)
    ImageView iv_xfyl;
    /**
     * Starts empty, so tapping the hint before the first successful reply shows a dialog with no
     * body text. Each successful reply overwrites it.
     */
    private String dialogDesc = "";

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_annuity_account;
    }

    public void initTitle() {
        // Binding assigns the annotated view fields, so it must run before pensionDetail writes
        // into them.
        ButterKnife.bind(this);
        // titleBarRL is inherited from the base activity. The builder gives it the title, a close
        // icon that finishes this screen, and a right-side text action.
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);

        TitleBarBuilder builder = new TitleBarBuilder(titleBarRL);
        builder.setTitleText("养老金").setLeftImage(R.mipmap.icon_left_close)
                .setRightText("缴存记录")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityJumpUtils.jumpToActivity(mContext, AnnuityDepositeDetailActivity.class);
                    }
                })

                .build();
    }

    @Override
    protected void init() {
        initTitle();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in init means the figures refresh whenever the user comes back,
        // for example after viewing the deposit records. Each resume shows the loading dialog
        // again.
        pensionDetail();
    }

    @OnClick({R.id.rl_jump_h5, R.id.iv_xfyl, R.id.tv_hint})
    public void onViewClicked(View view) {
        // Only the three ids listed in the annotation reach this method, and each has its own
        // case.
        switch (view.getId()) {
            case R.id.iv_xfyl:
                ActivityJumpUtils.jumpX5Webview(mContext, "https://h5.example/article-info/H9FMGJ/0");
                break;

            case R.id.rl_jump_h5:
                ActivityJumpUtils.jumpX5Webview(mContext, "https://tppension.cntaiping.com/tppservice/cas/personalLogin");
                break;
            case R.id.tv_hint:
                // Shows the description saved by the last successful pensionDetail. The single
                // button only dismisses the dialog.
                DialogUtil.showOneButtonDialog(mContext, "提示", dialogDesc, "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                break;
        }
    }
    @Override
    protected void setListener() {
    }


    //获取养老金详情
    public void  pensionDetail(){
        // The loading dialog opened here is closed by LoadDialogUtils.onAfter in both callbacks.
        // Any new callback path must close it too.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).pensionDetail(),
                new DefaultResponseObserver<BaseResponse<PensionDetailBean>>(){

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
                    public void onSuccess(BaseResponse<PensionDetailBean> t) {
                        super.onSuccess(t);
                        LoadDialogUtils.onAfter();
                        // Concatenating with "" or "¥" turns a null field into the text "null"
                        // instead of throwing. For example, earnings of 12.5 display as "¥12.5".
                        dialogDesc =""+t.getData().getDialogDesc();
                        tvHint.setText(""+t.getData().getDesc());
                        tvEarnings.setText("¥"+t.getData().getEarnings());
                        tvRecentDeposited.setText("¥"+t.getData().getRecentDeposited());
                        tvTotalPension.setText("¥"+t.getData().getTotalPension());
                        tvWillDeposit.setText("¥"+t.getData().getWillDeposit());
                        tvWillPension.setText("¥"+t.getData().getWillPension());

                    }
                });
    }

}

/*
 * Shows the account's currently bound bank card and decides whether the user may start changing
 * it. Each onResume fetches the bound card info through WalletApi.boundCardInfo. It fills in the
 * bank name, the card number with the holder name, and the card type label, then stores the
 * zeroCard flag. The click handler on tv_auto_buy reads that flag, so a tap before the first
 * successful response finds it null and shows "数据错误". A flag of "1" blocks the change with a
 * toast, and any other non-empty value opens MsChangeBankCardFirstActivity with the flag passed
 * along.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.minsheng.BoundCardInfoBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class MsChangeBankCardActivity extends BaseActivity {

    @BindView(R.id.tv_bank_name)
    TextView         tvBankName;
    @BindView(R.id.tv_band_card)
    TextView         tvBandCard;
    @BindView(R.id.tv_card_num)
    TextView         tvCardNum;
    @BindView(R.id.tv_auto_buy)
    TextView         tvAutoBuy;
    /**
     * Copied from the last successful boundCardInfo response and null until then; only "1" gets
     * special handling here.
     */
    private String zeroCard;
    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_change_bank_card;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "绑定卡管理");
    }

    /**
     * Fetching in onResume rather than init means returning from the change flow reloads the card
     * shown on this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boundCardInfo();

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ButterKnife lookups search the window's decor view and throw on a missing required
        // id, so the layout must already be set when this runs after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Example: zeroCard "1" shows the redeem-first toast, "0" opens MsChangeBankCardFirstActivity
     * with "0" as extra, and null or empty shows "数据错误".
     */
    @OnClick(R.id.tv_auto_buy)
    public void onViewClicked() {
        if(!StringUtils.isNull(zeroCard)){
            if(zeroCard.equals("1")){
                ToastUtil.toast(mContext, "非零资产暂不支持变更绑定卡，若要变更请先赎回并取出理财资金。");
            }else {
                ActivityJumpUtils.jumpToActivity(mContext, MsChangeBankCardFirstActivity.class, zeroCard);
            }
        }else {
            ToastUtil.toast(mContext, "数据错误");
        }

    }

    public void boundCardInfo(){
        // A loading dialog is shown before the request; both onFailure and onSuccess close it with
        // onAfter.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).boundCardInfo(), new DefaultResponseObserver<BaseResponse<BoundCardInfoBean>>(){
            @Override
            public String onFailure(String failCode, String errmsg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + errmsg);
                // The error toast appears only when ClickUtils.isFastClick() returns true, while
                // the log line is written on every failure.
                if(ClickUtils.isFastClick()){
                    ToastUtil.toast(mContext, errmsg);
                }
                return super.onFailure(failCode, errmsg);
            }
            @Override
            public  void onSuccess(BaseResponse<BoundCardInfoBean> result) {
                super.onSuccess(result);
                tvBankName.setText(result.getData().getBankName());
                tvCardNum.setText(result.getData().gettAcNo() +"/"+ result.getData().getCifName());
                // Card type "0" is labelled "储存卡"; any other value falls to "信用卡".
                if(result.getData().getCardType().equals("0")){
                    tvBandCard.setText("储存卡");
                }else {
                    tvBandCard.setText("信用卡");
                }
                // The flag is stored only after the views are filled, and it is the value
                // onViewClicked checks.
                zeroCard = result.getData().getZeroCard();
                LoadDialogUtils.onAfter();
            }
        });
    }

}

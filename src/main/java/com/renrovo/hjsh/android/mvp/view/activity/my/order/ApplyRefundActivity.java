/*
 * Shows an order's product and offers two after-sale paths, each opening ApplyRefund2Activity with
 * the same order bean and a mode string. init reads the bean from the "data" extra and fills the
 * header; clicks do nothing if no bean arrived.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderDetailBean;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class ApplyRefundActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.rl_refund_money)
    RelativeLayout rlRefundMoney;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;

    /**
     * Order passed in by the caller under the "data" extra; it is null when absent, which turns
     * both rows into no-ops.
     */
    OrderDetailBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_apply_refund;
    }

    @Override
    protected void init() {
        // Binding must come before any use of the annotated fields below.
        ButterKnife.bind(this);
        TitleUtils.initTitle(this, "申请退款");
        bean = (OrderDetailBean) getIntent().getSerializableExtra("data");
        if (bean != null) {
            GlideUtils.showImage(mContext, bean.getItemThumb(), ivLogo);
            tvName.setText(bean.getItemName());
            tvSku.setText(bean.getStoreOrder().getSkuValue());
            // Goods type "1" hides the return-and-refund row, leaving only the money-refund
            // option.
            if (bean.getStoreOrder().getGoodsType().equals("1")){
                rlRefund.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.rl_refund_money, R.id.rl_refund})
    public void onViewClicked(View view) {
        if (bean!=null){
            switch (view.getId()) {
                // Mode "2" is passed for a money-only refund and "1" for a return and refund, each
                // given to jumpToActivity together with the bean.
                case R.id.rl_refund_money://申请退款
                    ActivityJumpUtils.jumpToActivity(mContext,ApplyRefund2Activity.class,bean,"2");
                    break;
                case R.id.rl_refund://申请退货退款
                    ActivityJumpUtils.jumpToActivity(mContext,ApplyRefund2Activity.class,bean,"1");
                    break;
            }
        }
    }
}

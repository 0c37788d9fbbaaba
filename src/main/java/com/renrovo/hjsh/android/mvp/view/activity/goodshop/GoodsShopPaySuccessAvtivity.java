/*
 * Shows the payment result; the "jumpId" extra decides whether the single button leads back to the
 * mall ("pay") or to the coupon codes. Pressing the button finishes the shop detail and payment
 * screens held in static fields and any open CouponCentActivity, opens MyAllCouponActivity for any
 * type other than "pay", and then closes this screen. The back key and the title's close icon only
 * finish this activity. Umeng analytics is told of each pause and resume.
 */
package com.renrovo.hjsh.android.mvp.view.activity.goodshop;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.CouponCentActivity;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.MyAllCouponActivity;
import com.renrovo.hjsh.android.mvp.view.activity.pay.PaymentActivtiy;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

public class GoodsShopPaySuccessAvtivity extends BaseActivity {

    private TextView tv_jump_order;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_payment_success;

    }

    @Override
    protected void init() {
        initTitle();
        tv_jump_order = (TextView) this.findViewById(R.id.tv_jump_order);
        type = getIntent().getStringExtra("jumpId");
        // Any other value, including a missing extra, gets the coupon-code label.
        if ("pay".equals(type))
            tv_jump_order.setText("回到商城");
        else
            tv_jump_order.setText("查看券码");
    }

    @Override
    protected void setListener() {
        tv_jump_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //结束不需要使用的Activity
                if (ShopDetailsActivity.detailsActivity != null)
                    ShopDetailsActivity.detailsActivity.finish();

                if (PaymentActivtiy.activity != null)
                    PaymentActivtiy.activity.finish();

                if (ActivityManager.getInstance().IsExistActivity(CouponCentActivity.class))
                    ActivityManager.getInstance().finishActivity(CouponCentActivity.class);

                // Results other than "pay" open the coupon list through ActivityJumpUtils, passing
                // 1 and "pay", before this screen finishes.
                if (!"pay".equals(type))
                    ActivityJumpUtils.jumpToActivity(mContext, MyAllCouponActivity.class, 1, "pay");

                finish();
            }
        });
    }

    public void initTitle() {
        titleBarRL = (RelativeLayout) this.findViewById(R.id.rl_title_bar);
        TitleBarBuilder titleBarBuilder = new TitleBarBuilder(titleBarRL)
                .setTitleText("支付结果")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        titleBarBuilder.build();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下返回键时关闭当前页面
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume in onResume so Umeng can time this page.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}

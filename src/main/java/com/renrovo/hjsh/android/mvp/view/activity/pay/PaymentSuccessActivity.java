/*
 * Screen shown after a payment, with three exits: the title close button, the back key and the
 * link to all orders. Each exit runs closeActvity, which finishes the confirm-order and search
 * screens through ActivityManager before this screen finishes. The orders link first sets index to
 * 1, so closeActvity also finishes the cart and web view screens. It then posts an
 * EvenBusHomeEntity carrying index 3 on the default EventBus, opens MyAllOrderActivity with "0"
 * and finishes. onPause and onResume report to MobclickAgent.
 */
package com.renrovo.hjsh.android.mvp.view.activity.pay;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusHomeEntity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.MyAllOrderActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ConfirmOrderActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ShoppingTrolleyActivity;
import com.renrovo.hjsh.android.mvp.view.activity.shop.ProprietaryMallSearchActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.ShareX5WebViewActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 支付成功界面
 */
public class PaymentSuccessActivity extends BaseActivity {

    /**
     * Starts at 0 and only the orders link sets it to 1; nothing resets it, which is harmless
     * because the screen finishes right after.
     */
    private int index = 0;//为1时关闭界面还要关闭购物车和网页界面

    private TextView tv_jump_order;//跳转到全部订单

    @Override
    protected void init() {
        initTitle();
        // setListener dereferences this field, so it has to be found before setListener runs.
        tv_jump_order = (TextView)findViewById(R.id.tv_jump_order);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_payment_success;
    }

    @Override
    protected void setListener() {
        tv_jump_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must come before closeActvity, which reads index to decide whether the cart and
                // web view screens close too.
                index =1;
                closeActvity();
                EvenBusHomeEntity entity =new EvenBusHomeEntity();
                entity.setIndex(3);
                // Subscribers on the default EventBus receive the entity with index 3 before the
                // orders screen opens.
                EventBus.getDefault().post(entity);
                ActivityJumpUtils.jumpToActivity(mContext, MyAllOrderActivity.class,"0");
                finish();
            }
        });

    }


    /**
     * Always finishes the confirm-order and search screens; the cart and web view screens are
     * finished only when index is 1.
     */
    public void closeActvity() {
        ActivityManager.getInstance().finishActivity(ConfirmOrderActivity.class);
        ActivityManager.getInstance().finishActivity(ProprietaryMallSearchActivity.class);
        if (index==1) {
            ActivityManager.getInstance().finishActivity(ShoppingTrolleyActivity.class);
            ActivityManager.getInstance().finishActivity(ShareX5WebViewActivity.class);

        }
    }


    public void initTitle(){
        titleBarRL =(RelativeLayout)findViewById(R.id.rl_title_bar) ;
        new TitleBarBuilder(titleBarRL).setTitleText("支付结果")
                .setLeftImage(R.mipmap.icon_left_close).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActvity();
                finish();
            }
        }).build();
    }

    /**
     * 点击返回关闭相关界面并退出当前界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the down action of back; returning true consumes it so the default back
        // handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            closeActvity();
            finish();
            return true;
        }

        // Any other key, or the up action of back, goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}

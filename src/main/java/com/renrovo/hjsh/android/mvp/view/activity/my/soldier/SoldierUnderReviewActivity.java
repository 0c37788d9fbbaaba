/*
 * Shows that a benefit verification is under review and offers a customer-service chat. init reads
 * the "jumpId" string extra and shows it followed by the under-review text. setListener wires the
 * service label so that a tap sets the Meiqia image loader and then launches the Meiqia chat
 * screen with the user's nickname and ID, both read from SharedPreferenceUtil.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.soldier;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.meiqia.MQGlideImageLoader4;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.util.HashMap;

/**
 * 认证审核界面
 */
public class SoldierUnderReviewActivity extends BaseActivity {

    private TextView tv_describe;
    private TextView tv_kf;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.a_soldier_under_review;
    }

    @Override
    protected void init() {
        initTitle();
        tv_describe=(TextView)findViewById(R.id.tv_describe);
        Intent intent = getIntent();
        String jumpId = intent.getStringExtra("jumpId");
        // If the extra is missing, jumpId is null and the shown text begins with "null".
        tv_describe.setText(jumpId+"认证审核中");
        tv_kf = (TextView) findViewById(R.id.tv_kf);
    }

    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("惠军权益")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();
    }

    @Override
    protected void setListener() {
        tv_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //设置图片加载器
                MQImage.setImageLoader(new MQGlideImageLoader4());
                // Runs after the Glide-based loader is set on each tap, so the chat screen opens
                // with that loader in place.
                conversationWrapper();
            }
        });
    }
    /**
     * 包装发起会话方法
     */
    private void conversationWrapper() {
        conversation();
    }
    /**
     * 发起会话
     */
    private void conversation() {
        // The same stored user ID goes into both the client info map and the customized ID, so the
        // chat session and the client record carry one identifier.
        HashMap<String, String> info = new HashMap<>();
        info.put("name", SharedPreferenceUtil.getNickname(this)); //用户昵称
        info.put("userid", SharedPreferenceUtil.getUserID(this));//客户 id
        Intent intent = new MQIntentBuilder(mContext)
                .setCustomizedId(SharedPreferenceUtil.getUserID(mContext)) //用户自定义 ID
                .setClientInfo(info)
                .build();
        startActivity(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng onResume and onPause calls are paired so analytics can time how long this
        // screen is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

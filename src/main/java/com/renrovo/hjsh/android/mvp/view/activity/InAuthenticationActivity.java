/*
 * Static status screen shown while verification is in progress. It shows only the
 * a_certification_in layout with a title bar whose close button finishes the activity, and reports
 * page visibility to the analytics library in onPause and onResume.
 */
package com.renrovo.hjsh.android.mvp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

public class InAuthenticationActivity extends BaseActivity{

    @Override
    protected void init() {
        initTitle();
    }

    /**
     * No listeners to register here; the title bar's click handler is attached while it is built
     * in initTitle.
     */
    @Override
    protected void setListener() {

    }

    public void initTitle(){
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("实名认证")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call so the analytics library can measure how long this page is
        // visible.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_certification_in;
    }
}

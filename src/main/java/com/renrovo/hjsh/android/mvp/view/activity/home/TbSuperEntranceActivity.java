/*
 * Entry screen with two image buttons under a title bar. The first image opens
 * SearchGoodsActivity, and the second has an empty click handler. The title bar's left button
 * closes the screen, and its right button shows a toast.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.activity.SearchGoodsActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class TbSuperEntranceActivity extends BaseActivity {

    private ImageView iv_1;

    private ImageView iv_2;

    @Override
    protected int getLayoutId() {
        return R.layout.a_tb_super_entrance;
    }

    @Override
    protected void init() {
        iv_1 = findViewById(R.id.iv_1);
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is the activity context from BaseActivity, used to start the search
                // screen.
                ActivityJumpUtils.jumpToActivity(mContext, SearchGoodsActivity.class);
            }
        });

        iv_2 = findViewById(R.id.iv_2);
        iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // The title bar is built after the image listeners are set, and neither step depends on
        // the other.
        initTitle();
    }

    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        // The title text is empty and the divider is hidden, so the bar shows only its left and
        // right controls.
        TitleBarBuilder statisticsTitle =  new TitleBarBuilder(titleBarRL).setTitleText("")
                .setLeftImage(R.mipmap.icon_left_close)
                .setDividerHide(true)
                .setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        }).setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button only shows a short message and does not navigate anywhere.
                ToastUtil.toast(mContext,"我是右边");
            }
        });
        statisticsTitle.build();

    }

    @Override
    protected void setListener() {

    }
}

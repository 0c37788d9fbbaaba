/*
 * Shows the screen titled "经营证照" from the a_3_certufucate layout, with a title bar whose close
 * icon finishes the activity and whose right action only shows a toast.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my;

import android.view.View;
import android.widget.RelativeLayout;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class CertificateActivity extends BaseActivity {

    @Override
    protected void init() {

        initTitle();
    }




    /**
     * titleBarRL is an inherited field; it is assigned here from the layout's rl_title_bar before
     * the builder is given it, so the layout must contain that id or findViewById returns null.
     */
    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);

        new TitleBarBuilder(titleBarRL)
                .setTitleText("经营证照")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.toast(mContext, "我是右边");
                    }
                })
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_certufucate;
    }

    /**
     * Left empty; this screen registers no listeners beyond those built in initTitle.
     */
    @Override
    protected void setListener() {

    }

}

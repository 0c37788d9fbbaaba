/*
 * Shows one image full screen in a PhotoView inside a PullBackLayout, with a title bar whose close
 * button finishes the screen. The image URL comes from the "jumpId" extra and is loaded by
 * GlideUtils during init. The four PullBackLayout.Callback methods are empty, so pull events cause
 * nothing in this class. onPause and onResume report to MobclickAgent.
 */
package com.renrovo.hjsh.android.mvp.view.activity.phone;

import android.view.View;
import android.widget.RelativeLayout;

import com.bm.library.PhotoView;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.widget.PullBackLayout;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class PhotosDetailActivity extends BaseActivity implements  PullBackLayout.Callback{
    PhotoView photoTouchIv;
    PullBackLayout pullBackLayout;
    String url;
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

    @Override
    protected void init() {
        initTitle();
        // Null if the extra is missing; the value goes to GlideUtils unchecked.
        url =getIntent().getStringExtra("jumpId");
        photoTouchIv = (PhotoView) findViewById(R.id.photo_touch_iv);
        photoTouchIv.disenable();
        pullBackLayout = (PullBackLayout) findViewById(R.id.pull_back_layout);
        // Loads only after the views are found, because it needs photoTouchIv.
        GlideUtils.showImage(mContext,url,photoTouchIv);
    }

    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL).setTitleText("图片阅览")
                .setLeftImage(R.mipmap.icon_left_close).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        }).build();
    }
    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base class teardown.
        super.onDestroy();
    }
    @Override
    public void onPullStart() {
    }

    @Override
    public void onPull(float progress) {
    }

    @Override
    public void onPullCancel() {
    }

    @Override
    public void onPullComplete() {
    }




    @Override protected int getLayoutId() {
        // BaseActivity uses this layout, which must contain rl_title_bar, photo_touch_iv and
        // pull_back_layout.
        return R.layout.act_photo_detail;
    }

    @Override
    protected void setListener() {

    }
}

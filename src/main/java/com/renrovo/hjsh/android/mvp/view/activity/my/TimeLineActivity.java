/*
 * Shows the tracking entries for an order's delivery as a vertical list drawn by
 * ExpressDeliveryAdapter, under a title bar whose left button closes the screen. The express
 * result arrives in the intent extra "data". init builds the title and the list before reading
 * that extra, so the adapter exists by the time it is filled. Umeng MobclickAgent is told of every
 * pause and resume.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderDetailBean;
import com.renrovo.hjsh.android.mvp.view.adapter.order.ExpressDeliveryAdapter;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

/**
 * 物流信息
 */
public class TimeLineActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private OrderDetailBean.StoreOrderBean.ExpressResultVoBean bean;
    private ExpressDeliveryAdapter mExpressDeliveryAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.a_time_line;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init() {

        initTitle();
        initRecyclerView();
        // The extra must be this serializable bean type, or the cast fails. If the bean or its
        // list is null or empty, setJavaBeen is never called.
        bean = (OrderDetailBean.StoreOrderBean.ExpressResultVoBean) getIntent().getSerializableExtra("data");
        if (bean!=null){
            if (bean.getList()!=null){
                if (bean.getList().size()>0){
                    mExpressDeliveryAdapter.setJavaBeen(bean.getList());
                }
            }
        }

    }

    private void initRecyclerView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mExpressDeliveryAdapter = new ExpressDeliveryAdapter();
        mRecyclerView.setAdapter(mExpressDeliveryAdapter);
        if (bean!=null){
            mExpressDeliveryAdapter.setJavaBeen(bean.getList());
        }
    }

    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);

        new TitleBarBuilder(titleBarRL)
                .setTitleText("物流信息")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onResume are paired so that Umeng can measure the time spent on this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}

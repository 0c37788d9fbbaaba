/*
 * Shows the legal-aid types fetched from the server and returns the one the user taps to the
 * calling activity. init sets up the list and title bar, then bankList loads all types in one
 * request with no paging parameters and appends them through addItems. A tap puts the chosen bean
 * into the result intent under "name" with result code 1002 and finishes. onResume and onPause
 * report this screen's session to the Umeng analytics agent.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.servicetent.law.lawHelpTypeListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.law.SelectlawTypeAdapter;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

public class SelectlawTypeActivity extends BaseActivity {


    private String title;
    private LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private SelectlawTypeAdapter typedapter;
    @Override
    protected int getLayoutId() {
        return R.layout.a_select_type;
    }

    @Override
    protected void init() {
        initTitle();
        mRecyclerView = (LRecyclerView) findViewById(R.id.rv_select);
        typedapter = new SelectlawTypeAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(typedapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this).setHeight(R.dimen.default_divider_height_m).setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);

        /**
         * 创建vertical Layoutmanager
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Footer style, colours and hints only affect the loading footer; pull-to-refresh stays
        // disabled, so only bankList changes the list.
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The selection goes ahead only when ClickUtils.isFastClick returns true;
                // otherwise the tap is ignored and the screen stays open.
                if (ClickUtils.isFastClick()){
                    // The tapped bean itself is put in as the extra, so lawHelpTypeListBean must
                    // be a type an Intent can carry (Serializable or Parcelable).
                    lawHelpTypeListBean messageBean =typedapter.getDataList().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("name",messageBean);
                    // The result code is 1002, not RESULT_OK, so the caller's onActivityResult
                    // must check for 1002 before reading the "name" extra.
                    setResult(1002,intent);
                    finish();
                }


            }
        });

        bankList();
    }


    /**
     * Appends to whatever the adapter already holds; bankList runs once from init, so the list
     * starts out empty.
     */
    private void addItems(List<lawHelpTypeListBean> list) {
        typedapter.addAll(list);

    }

    public void initTitle() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("选择类型")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();
    }
    @Override
    protected void onPause() {
        super.onPause();

        // Paired with MobclickAgent.onResume below, so the analytics agent can time how long this
        // screen is in front.
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }
    @Override
    protected void setListener() {

    }

    /**
     * Fetches all types and keeps the loading dialog showing until one of the callbacks dismisses
     * it.
     */
    public void bankList() {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(JunAPi.class).lawHelpTypeList(), new DefaultResponseObserver<BaseResponse<List<lawHelpTypeListBean>>>(){
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork","版本号："+message);
                // The message is always logged, but the failure toast also depends on
                // ClickUtils.isFastClick.
                if(ClickUtils.isFastClick()){
                    ToastUtil.toast(mContext, message);
                }

                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<List<lawHelpTypeListBean>> listBaseResponse) {
                super.onSuccess(listBaseResponse);
                LoadDialogUtils.onAfter();
                // A response that reaches onSuccess is still checked: only code "0" fills the
                // list, and any other code shows the server's message and leaves the list empty.
                if (listBaseResponse.getCode().equals("0")) {
                    addItems(listBaseResponse.getData());
                } else {
                    ToastUtil.toast(SelectlawTypeActivity.this,listBaseResponse.getMessage());
                }

            }
        });
    }

}

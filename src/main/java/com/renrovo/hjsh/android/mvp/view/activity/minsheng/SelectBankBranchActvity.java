/*
 * Shows a one-column list of bank branches fetched from the wallet service and hands the tapped
 * branch back to the screen that opened it. init builds the title bar and list, registers the
 * item-click handler, then calls bankList, which posts a deptList request built from the Jump1 and
 * Jump2 string extras of the launching intent. A success response with code "0" fills the adapter;
 * any other code, or a failed request, shows a toast instead. The loading dialog opened before the
 * request is closed on both paths. A picked branch is returned as result 1003 under the extra key
 * "branck".
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.minsheng.DeptListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.adapter.minsheng.SelectBankBranchapter;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

public class SelectBankBranchActvity extends BaseActivity {


    private LRecyclerView mRecyclerView ;

    /**
     * Wraps typedapter for the LRecyclerView; the item-click listener is registered on this
     * wrapper rather than on the inner adapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;


    private String title;

    /**
     * Holds the fetched branches; the click handler reads from its data list by the clicked
     * position, so its contents must match the rows shown.
     */
    private SelectBankBranchapter typedapter;

    @Override
    protected int getLayoutId() {
        return R.layout.a_select_type;
    }


    @Override
    protected void init() {
        initTitle();
        mRecyclerView = findViewById(R.id.rv_select);
        // Created before bankList runs because the success callback adds straight into this
        // adapter.
        typedapter = new SelectBankBranchapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(typedapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        final DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height_m)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置加载更多样式
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        //设置头部加载颜色
        mRecyclerView.setHeaderViewColor(R.color.white,R.color.dark ,android.R.color.white );
        //设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
        //设置底部加载文字提示
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Pull-to-refresh is turned off and no refresh listener is set, so the list is loaded only
        // by the bankList call at the end of init.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The branch is returned only when ClickUtils.isFastClick() is true; otherwise the
                // tap does nothing.
                if (ClickUtils.isFastClick()){
                    DeptListBean s = typedapter.getDataList().get(position);
                    Intent intent = new Intent();
                    // putExtra with an object only compiles if DeptListBean is Serializable or
                    // Parcelable; the caller must read it back under the exact key "branck".
                    intent.putExtra("branck", s);
                    // The calling screen tells this result apart by code 1003, then the screen
                    // closes so control returns there.
                    setResult(1003, intent);
                    finish();
                }
            }
        });

        // Starts the request only after the adapter and click handler exist.
        bankList();
    }

    /**
     * Adds the fetched branches to the adapter; only the success path of bankList calls it.
     */
    private void addItems(List<DeptListBean> list) {
        typedapter.addAll(list);
    }


    @Override
    protected void setListener() {

    }
    public void initTitle(){

        // titleBarRL is inherited from BaseActivity and must be found before TitleBarBuilder wraps
        // it.
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("选择分行")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes without calling setResult, so the caller receives no branch
                        // extra.
                        finish();
                    }
                })
                .build();

    }

    protected void onPause() {
        super.onPause();
        // Umeng session tracking is kept in pairs with the onResume call below.
        MobclickAgent.onPause(this);
    }
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Opens the loading dialog, then asks the service for branches; both callbacks close the
     * dialog.
     */
    public void bankList(){
        LoadDialogUtils.initDialog(this);
        // The extras are read when the request is built; getStringExtra gives null for a missing
        // key, so null is then passed to deptList.
        Http.post(Http.createService(WalletApi.class).deptList(getIntent().getStringExtra("Jump1"),getIntent().getStringExtra("Jump2")), new DefaultResponseObserver<BaseResponse<List<DeptListBean>>>() {
            @Override
            public String onFailure(String reCode, String msg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                // Passes the failure on to DefaultResponseObserver so its own handling runs and
                // its return value is kept.
                return super.onFailure(reCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<DeptListBean>> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                // Only the string code "0" fills the list; for any other code the server's message
                // is shown and the list stays empty.
                if (data.getCode().equals("0")) {
                    addItems(data.getData());

                }else {
                    ToastUtil.toast(mContext,data.getMessage());
                }
            }

        });
    }

}

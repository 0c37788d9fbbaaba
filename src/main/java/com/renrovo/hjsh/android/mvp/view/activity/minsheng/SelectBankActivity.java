/*
 * Lets the user pick one bank from a list and returns it to the calling screen. init sets up the
 * title bar and wraps a SelectBankapter in an LRecyclerViewAdapter on the LRecyclerView. It then
 * calls bankList, which fetches the banks from WalletApi and appends them to the adapter. Tapping
 * a row puts that row's BankListBean in the result Intent under "name" with result code 1002 and
 * finishes; the close button finishes with no result set. onPause and onResume report the screen
 * to MobclickAgent.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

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
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.minsheng.BankListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.adapter.minsheng.SelectBankapter;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

public class SelectBankActivity extends BaseActivity {

    private LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private SelectBankapter typedapter;
    private String title;

    @Override
    protected void init() {
        initTitle();
        mRecyclerView = findViewById(R.id.rv_select);
        typedapter = new SelectBankapter(mContext);
        // Rows are stored in typedapter; the LRecyclerViewAdapter is what the view shows and what
        // delivers item clicks.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(typedapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height_m)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // With pull-to-refresh off, the bankList call at the end of init is the only load of the
        // list.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ClickUtils.isFastClick()) {
                    // The clicked position indexes straight into typedapter's data list.
                    BankListBean bankListBean = typedapter.getDataList().get(position);
                    Intent intent = new Intent();
                    // The caller must read the key "name" and check for result code 1002; putExtra
                    // with an object needs BankListBean to be Serializable or Parcelable.
                    intent.putExtra("name", bankListBean);
                    // setResult comes before finish so the result is delivered when the activity
                    // closes.
                    setResult(1002, intent);
                    finish();
                }
            }
        });
        bankList();
    }

    private void addItems(List<BankListBean> datas) {
        // addAll appends rather than replaces; bankList is called once per instance from init, so
        // the list is not doubled.
        typedapter.addAll(datas);
    }


    public void initTitle() {
        // Assigns the inherited titleBarRL field before TitleBarBuilder uses it.
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL).setTitleText("选择银行").setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing this way sets no result, so the caller receives RESULT_CANCELED
                        // and no "name" extra.
                        finish();
                    }
                }).build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_select_type;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume so MobclickAgent sees both ends of each
        // visit.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    //获取民生银行支持的银行列表
    public void bankList() {
        //loading...
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).bankList(), new DefaultResponseObserver<BaseResponse<List<BankListBean>>>() {
            @Override
            public String onFailure(String code, String message) {
                // The dialog is closed before the toast, and the toast appears only when
                // ClickUtils.isFastClick() returns true.
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<List<BankListBean>> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // Reaching onSuccess is not enough here: only a response code of "0" adds the
                // banks, and any other code shows the server message instead.
                if (response.getCode().equals("0")) {
                    addItems(response.getData());
                } else {
                    ToastUtil.toast(SelectBankActivity.this, response.getMessage());
                }
            }
        });

    }

}

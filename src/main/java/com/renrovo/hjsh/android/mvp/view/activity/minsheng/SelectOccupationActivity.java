/*
 * Shows a list of occupations fetched from the wallet service and returns the tapped one to the
 * screen that opened it. init builds the title bar and list, registers the item-click handler,
 * then calls occupation, which posts a request with no arguments. Every success response is added
 * to the adapter without checking its code; a failed request shows a toast. The loading dialog
 * opened before the request is closed on both paths. A picked occupation is returned as result
 * 1000 under the extra key "data".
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
import com.renrovo.hjsh.android.model.bean.minsheng.OccupationBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.adapter.minsheng.OccupationAdatper;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

public class SelectOccupationActivity extends BaseActivity {


    private LRecyclerView mRecyclerView ;

    /**
     * Wraps typedapter for the LRecyclerView; clicks are registered on this wrapper.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;


    private String title;

    /**
     * Holds the fetched occupations; the click handler reads from its data list by position.
     */
    private OccupationAdatper typedapter;

    @Override
    protected int getLayoutId() {
        return R.layout.a_select_type;
    }


    @Override
    protected void init() {
        initTitle();
        mRecyclerView = findViewById(R.id.rv_select);
        // Must exist before occupation() runs, since the success callback adds into it.
        typedapter = new OccupationAdatper(mContext);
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
        // With pull-to-refresh off and no listener set, the list is filled once, by the occupation
        // call in init.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The occupation is returned only when ClickUtils.isFastClick() is true; otherwise
                // the tap is ignored.
                if (ClickUtils.isFastClick()){
                    OccupationBean s = typedapter.getDataList().get(position);
                    Intent intent = new Intent();
                    // OccupationBean has to be Serializable or Parcelable for putExtra to take it;
                    // the caller reads it back under "data".
                    intent.putExtra("data", s);
                    // Result code 1000 is what the calling screen checks before reading the extra.
                    setResult(1000, intent);
                    finish();
                }
            }
        });

        // Called last so the adapter and click handler are ready for the reply.
        occupation();
    }


    @Override
    protected void setListener() {

    }
    public void initTitle(){

        // titleBarRL is an inherited BaseActivity field, assigned here before the builder uses it.
        titleBarRL = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("选择职业")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishes without a result, so the caller gets no occupation.
                        finish();
                    }
                })
                .build();

    }

    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume below for Umeng session tracking.
        MobclickAgent.onPause(this);
    }
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Opens the loading dialog and requests the occupation list; each callback closes the dialog.
     */
    public void occupation(){
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(WalletApi.class).occupation(), new DefaultResponseObserver<BaseResponse<List<OccupationBean>>>() {
            @Override
            public String onFailure(String reCode, String msg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                // The error toast appears only when ClickUtils.isFastClick() is true; the dialog
                // is closed either way.
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                // Hands the failure on so the base observer's handling still runs and its return
                // value is kept.
                return super.onFailure(reCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<OccupationBean>> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                // Unlike bankList in the branch screen, no response code is checked: the data of
                // any success response is added.
                typedapter.addAll(data.getData());
            }

        });
    }

}

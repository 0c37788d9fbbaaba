/*
 * Shows the signed-in user's messages as a paged list with pull-to-refresh and load-more, plus a
 * banner offering to open notification settings. queryMessage reads the shared page and pageSize
 * fields for each request, and its callbacks append rows or step page back. The refresh listener
 * resets page, the adapter and mCurrentCounter before reloading. Load-more advances page and stops
 * once mCurrentCounter reaches TOTAL_COUNTER. onResume re-checks whether notifications are enabled
 * and shows or hides the banner to match, including after the user returns from the settings
 * screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.my.MessageBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.my.QueryMessageRequest;
import com.renrovo.hjsh.android.mvp.view.adapter.MessageAdapter;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

public class MessageActivity extends BaseActivity {
    private RelativeLayout rl_null;
    private int page = 1;
    private int pageSize = 20;
    /**
     * Load-more cap compared with mCurrentCounter; it limits how many rows are fetched, not how
     * many pages exist on the server.
     */
    private int TOTAL_COUNTER = 100;
    private LRecyclerView mRecyclerView;
    private ImageView icon_close;
    private MessageAdapter messageAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Starts at 1 and grows by each page's size, so with full 20-row pages it reads 21, 41, 61,
     * 81, then 101 after page 5, and the sixth load-more hits the cap.
     */
    private int mCurrentCounter = 1;
    private int mPosition;
    private LinearLayout ll_kaiqi;
    private RelativeLayout rl_tongzhi;
    @Override
    protected int getLayoutId() {
        return R.layout.a_3_message_item;
    }

    @Override
    protected void init() {
        initTitle();
        rl_null = findViewById(R.id.rl_null);
        icon_close = findViewById(R.id.icon_close);
        ll_kaiqi = findViewById(R.id.ll_kaiqi);
        rl_tongzhi = findViewById(R.id.rl_tongzhi);
        mRecyclerView = findViewById(R.id.rl_message);
        messageAdapter = new MessageAdapter(mContext);
        // The list library's wrapper owns the refresh header and load-more footer; change
        // notifications go through it rather than through messageAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(messageAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height_m)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(true);
        // 下拉刷新监听
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset page and mCurrentCounter to their starting values so that the load-more
                // cap check starts again from the first page.
                page = 1;
                // Old rows are cleared before the reload, because addItems only appends and would
                // otherwise show page 1 twice.
                messageAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 1;
               queryMessage();
            }
        });
        // 加载更多监听
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the cap check, so it also grows on calls that end in
                // no-more. A refresh resets it, and a failed load-more steps it back.
                page++;
                // For example, after five full pages mCurrentCounter is 101, so the next call
                // skips the request and shows the no-more footer.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    queryMessage();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        // 设置头部加载颜色
        mRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);
        // 设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
        // 设置底部加载文字提示
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Initial load of page 1, issued only after the refresh and load-more listeners are in
        // place.
        queryMessage();
        // 点击监听
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ClickUtils.isFastClick();
            }
        });

        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the banner only until the next onResume, which shows it again if
                // notifications are still off.
                rl_tongzhi.setVisibility(View.GONE);
            }
        });
        ll_kaiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Each branch picks the settings screen and extras that release accepts: the
                // package extra on 8.0+, package and uid extras on 5.0 to 7.1, and the general app
                // details page, addressed by a package URI, below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //8.0及以上
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //5.0-7.1
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                } else {
                    //5.0以下
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                }
                // setFlags replaces any earlier flags on the intent rather than adding to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setListener() {

    }

    public void initTitle() {
        titleBarRL = this.findViewById(R.id.rl_title_bar);
        TitleBarBuilder titleBarBuilder = new TitleBarBuilder(titleBarRL);
        titleBarBuilder.setTitleText("消息")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();
    }

    /**
     * Sends page and pageSize as strings, together with the stored user id, and shows the loading
     * dialog. Both callbacks dismiss that dialog and end the list's refresh or load-more state,
     * whatever the outcome.
     */
    public void queryMessage() {
        QueryMessageRequest request = new QueryMessageRequest();
        request.setPage("" + page);
        request.setPageSize("" + pageSize);
        request.setUserId(SharedPreferenceUtil.getUserID(mContext));
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(API.class).queryMessage(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<MessageBean>>() {
            @Override
            public String onFailure(String errorCode, String errorMsg) {
                LoadDialogUtils.onAfter();
                // A failed page is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
                mRecyclerView.refreshComplete(pageSize);
                notifyDataSetChanged();
                XLog.d("NetWork","版本号："+errorMsg);
                return super.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<MessageBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                mRecyclerView.refreshComplete(pageSize);
                // Only code "0" counts as success. Other codes show the server message and leave
                // the list unchanged, and a null data body only ends the loading state.
                if (response.getCode().equals("0")) {
                    if (response.getData() != null) {
                        // An empty first page switches to the empty-state view; an empty later
                        // page falls through to addItems, which adds nothing and keeps the list
                        // visible.
                        if (response.getData().getList().size() == 0 && response.getData().getPageNum() == 1) {
                            rl_null.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            rl_null.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            addItems(response.getData().getList());
                        }
                    }
                } else {
                    ToastUtil.toast(MessageActivity.this,response.getMessage());
                }
            }
        });
    }

    /**
     * Appends a page to the list and adds its size to mCurrentCounter, which feeds the load-more
     * cap.
     */
    private void addItems(List<MessageBean.ListBean> list) {
        messageAdapter.addAll(list);
        mCurrentCounter += list.size();
        notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        NotificationManagerCompat manager = NotificationManagerCompat.from(MessageActivity.this);
        boolean areNotificationsEnabled = manager.areNotificationsEnabled();
        // Checked on every resume, so changes made in system settings are reflected here without a
        // reload.
        if (!areNotificationsEnabled) {
            rl_tongzhi.setVisibility(View.VISIBLE);
        } else {
            rl_tongzhi.setVisibility(View.GONE);
        }
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }
}

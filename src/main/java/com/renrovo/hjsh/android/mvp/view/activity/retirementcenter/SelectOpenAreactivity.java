/*
 * Lets the user pick a city area from a three-column grid and hands the choice back through
 * EventBus. init builds the grid with pull-to-refresh and load-more both turned off, then
 * selectJobTypes fetches the open areas in a single request. On success, an extra all-Beijing
 * entry with code 1 is placed in front of the returned list. Tapping any cell posts a
 * SelectOpenEntity carrying that entry's name and code and closes the screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.SelectOpenEntity;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.SelectOpenAreaBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.SelectOpenAreaAdapter;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择地区
 */

public class SelectOpenAreactivity extends BaseActivity {
    private TextView tv_all;
    private LRecyclerView mRecyclerView;
    private SelectOpenAreaAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    public int PageNo = 1;
    private boolean hasNextPage = true;
    private String CityCode = "110100";

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "选择城市");

        tv_all = findViewById(R.id.tv_all);

        tv_all.setVisibility(View.GONE);
        mRecyclerView = findViewById(R.id.rl_shaixuan);
        adapter = new SelectOpenAreaAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        //添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_5)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        // Three columns scrolling vertically, with one area per cell.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        mRecyclerView.setHeaderViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // 加载更多时的进度样式
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // The whole area list arrives in one request, so neither pull-to-refresh nor paging is
        // used.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Index 0 is the extra all-Beijing entry added in onSuccess; later positions are
                // the returned areas in order.
                SelectOpenAreaBean bean = adapter.getDataList().get(position);
                SelectOpenEntity entity = new SelectOpenEntity();
                entity.setCity(bean.getName());
                entity.setLevelThreeCode(bean.getCode());
                // Subscribers to SelectOpenEntity receive the area's name as the city and its code
                // as the level-three code; the screen then finishes, so the choice comes back only
                // through this event.
                EventBus.getDefault().post(entity);
                finish();
            }
        });
        // Single load when the screen opens.
        selectJobTypes();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_job_choice;
    }


    @Override
    protected void setListener() {

    }

    public void selectJobTypes() {
        // selectOpenArea takes no request body and no page number, unlike the paged list requests.
        Http.post(Http.createService(JunAPi.class).selectOpenArea(), new DefaultResponseObserver<BaseResponse<List<SelectOpenAreaBean>>>() {

            @Override
            public String onFailure(String code, String msg) {
                // Dismisses the loading dialog and shows the server's message to the user.
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, msg);
                XLog.d("NetWork", "版本号：" + msg);
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<SelectOpenAreaBean>> tBaseResponse) {
                super.onSuccess(tBaseResponse);
                // Extra first entry meaning all of Beijing, with code 1; a subscriber receives it
                // exactly like any other area.
                SelectOpenAreaBean bean = new SelectOpenAreaBean();
                bean.setName("全北京");
                bean.setCode("1");
                // Copying into a new ArrayList leaves the response's own list unchanged while the
                // extra entry is inserted.
                List<SelectOpenAreaBean> team = new ArrayList<>();
                team.addAll(tBaseResponse.getData());
                // Index 0 puts it ahead of the returned areas, for example [A, B] becomes
                // [all-Beijing, A, B].
                team.add(0, bean);
                // The adapter starts empty and this load runs once per screen, so the grid holds
                // exactly this combined list.
                adapter.addAll(team);
            }
        });

    }
}

/*
 * Lists priority services for a city in a two-column grid, and reloads that list when a
 * city-change event arrives. init wires up EventBus, the title, view binding and the
 * LRecyclerView, picks the starting cityCode from the stored area code, and calls cityServiceList.
 * That call posts cityCode and appends the returned items to the adapter. A city-change event on
 * the bus replaces cityCode and the label, clears the adapter and calls cityServiceList again.
 * Tapping an item opens a web page for that item; the city label and the text row open the city
 * picker, and the bottom row opens a customer-service conversation.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusPriorityPrivieagesCityEntity;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.home.CityServiceListBean;
import com.renrovo.hjsh.android.model.request.CitySerciveRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.adapter.home.adapter.PriorityPrivilegesAdapter;
import com.renrovo.hjsh.android.mvp.view.fragment.my.CustomerServiceUtils;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PriorityPrivilegesActvitiy extends BaseMvpActivity {


    private LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Holds the items; mLRecyclerViewAdapter wraps it, so change notifications go to the wrapper.
     */
    PriorityPrivilegesAdapter adapter;
    /**
     * The city code that cityServiceList sends; it is written in init and by onEventMainThread.
     */
    private String cityCode;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_text)
    LinearLayout ll_text;

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_priority_privileges;
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so city events reach this activity only
        // during that span.
        EventBus.getDefault().register(this);
        TitleUtils.initTitle(this, "优先优待");
        // Binding must happen before tvCityName is used further down in init.
        ButterKnife.bind(this);
        mRecyclerView = findViewById(R.id.lr_recharge_record);
        adapter = new PriorityPrivilegesAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_10)
                .setColorResource(R.color.white)
                .build();
        mRecyclerView.addItemDecoration(divider);
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // Both paging gestures are off, so one cityServiceList call supplies the whole list.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The item is opened only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    // position is used directly as an index into the inner adapter's data list.
                    CityServiceListBean item = adapter.getDataList().get(position);

                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "优先优待-" + item.getName());
                    // The URL is built from the item's own city code and code, not the activity's
                    // cityCode. City "110100" with code "X" gives ".../first-receive/110100/X".
                    String url = "https://h5.app.example/first-receive/" + item.getCityCode() + "/" + item.getCode();
                    ActivityJumpUtils.jumpShareX5Webview(mContext, url);
                }


            }

        });
        // cityCode holds the area code, not a display name. With no stored code it falls back to
        // "110100", and the city label keeps its layout text.
        if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))) {
            cityCode = SharedPreferenceUtil.getAreaCode(mContext);
            tvCityName.setText(SharedPreferenceUtil.getcityName(mContext));
        } else {
            cityCode = "110100";
        }
        // First load, run after cityCode has been chosen above.
        cityServiceList();
    }

    @Override
    protected void setListener() {

    }

    public void cityServiceList() {
        CitySerciveRequest request = new CitySerciveRequest();
        // Sends whichever cityCode is current at the moment of the call.
        request.setCityCode(cityCode);
        Http.post(Http.createService(HomeAPi.class)
                        .cityServiceList(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<List<CityServiceListBean>>>() {
                    @Override
                    public String onFailure(String code, String message) {

                        // The failure toast appears only when ClickUtils.isFastClick() returns
                        // true, and the base observer's result is returned either way.
                        if (ClickUtils.isFastClick())
                            ToastUtil.toast(mContext, message);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<CityServiceListBean>> response) {
                        super.onSuccess(response);
                        // addAll appends, so any caller that switches city must clear first, as
                        // onEventMainThread does.
                        adapter.addAll(response.getData());
                        mLRecyclerViewAdapter.notifyDataSetChanged();

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread(EvenBusPriorityPrivieagesCityEntity bean) {
        // The event supplies both the code used for the request and the name shown in the label.
        cityCode = bean.getCity();
        tvCityName.setText(bean.getCityName());
        // Cleared before reloading so that items from the previous city don't remain; if the
        // request fails, the list stays empty.
        adapter.clear();
        cityServiceList();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.tv_city_name, R.id.ll_bottom,R.id.ll_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city_name:
            case R.id.ll_text:
                // Passes the label's current text and "3" to the city picker.
                ActivityJumpUtils.jumpToCityActivity(mContext, tvCityName.getText().toString(), "3");
                break;
            case R.id.ll_bottom:
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "优先优待-我要补充按钮");
                // The bottom row records a page-view point and then opens the customer-service
                // conversation.
                CustomerServiceUtils.getInstance(this).conversationWrapper();
                break;
        }
    }

}

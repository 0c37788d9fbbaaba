/*
 * Shows the transaction history of the bank's electronic account for a chosen date range, as a
 * paged list. Two text views open one shared year-month-day picker, and isStart decides whether a
 * pick sets the begin date or the end date; both are kept as yyyyMMdd strings. The query button
 * checks that both dates were chosen, resets to page 1 and calls tradeList, which posts the dates,
 * the page and a page size of 20. Pull-to-refresh does the same. Load-more asks for the next page
 * while fewer items are shown than the server's last reported total. Each result is appended to
 * CheckElectronicAdapter, and an empty first page swaps the list for llNull.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.WalletApi;
import com.renrovo.hjsh.android.model.bean.minsheng.TradeListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.minsheng.TradeListRequest;
import com.renrovo.hjsh.android.mvp.view.adapter.minsheng.CheckElectronicAdapter;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 民生银行 ：查询电子账户明细
 */
public class MsCheckElectronicAccountActivity extends BaseActivity {

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private TimePickerView pvCustomLunar;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    private boolean isStart;//自定义时间选择器 开始时间还是结束时间
    @BindView(R.id.lrv)
    LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter ;
    CheckElectronicAdapter checkElectronicAdapter;
    /**
     * TOTAL_COUNTER starts at 100 and is replaced by the server's total on every success.
     * mCurrentCounter starts at 1 and becomes the adapter's item count after each non-empty page.
     * For example, with a total of 45 and 40 items shown, load-more fetches again; at 45 items
     * shown it calls setNoMore.
     */
    private int TOTAL_COUNTER = 100;
    private int mCurrentCounter = 1;
    /**
     * page is 0 until a query or refresh sets it to 1, so a load-more before either one would
     * request page 1.
     */
    private int page;
    /**
     * Both dates stay null until picked in the picker and are passed to tradeList unchanged.
     */
    private String beginDate,endDates;
    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_check_electronic_account;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this,"电子账户明细");
        ButterKnife.bind(this);
        initLunarPicker();
        checkElectronicAdapter = new CheckElectronicAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(checkElectronicAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // LRecyclerViewInItUtils gets both the list and its wrapping adapter to finish the list
        // setup after the adapter is attached.
        LRecyclerViewInItUtils.LinearLayoutManager(mRecyclerView,mLRecyclerViewAdapter,this);

        //下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets to page 1 and empties the adapter before fetching, so the new
                // results replace the old ones instead of being appended.
                page = 1;
                checkElectronicAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                tradeList();
            }
        });
        //上拉加载
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is increased before the check, so it moves forward even when no request
                // goes out and setNoMore is called instead.
                page++;
                if (mCurrentCounter < TOTAL_COUNTER) {
                    tradeList();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.tv_start, R.id.tv_end, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                // isStart is set before the picker opens, because the one picker's select callback
                // uses it to decide which label and date to fill.
                isStart = true;
                pvCustomLunar.show();
                break;
            case R.id.tv_end:
                isStart = false;
                pvCustomLunar.show();
                break;
            case R.id.tv_next:
                // A label that still shows its placeholder text counts as no date chosen.
                if (tvStart.getText().toString().equals("请选择")) {
                ToastUtil.toast(mContext, "请选择开始时间");
                } else if (tvEnd.getText().toString().equals("请选择")) {
                    ToastUtil.toast(mContext, "请选择结束时间");
                } else {
                    // Starting a new query clears the current rows and goes back to page 1, so
                    // results from a new date range never mix with the old ones.
                    if(checkElectronicAdapter!=null){
                        page = 1;
                        checkElectronicAdapter.clear();
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    }
                    tradeList();
                }
                // page ends at 1 after every press of this button, including when a date is
                // missing and no request was sent.
                page = 1;
                break;
        }
    }

    /**
     * 选择器
     */
    private void initLunarPicker() {
        // Calendar months count from 0, so the month arguments 1 and 2 below mean February and
        // March. The picker opens on today and stays within these two bounds.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28); //结束时间

        //时间选择器 ，自定义布局
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if(isStart){
                    tvStart.setText(getTime(date));
                    // The begin date is read back from the label with its hyphens removed, so a
                    // yyyy-MM-dd label becomes the yyyyMMdd string that tradeList sends.
                    beginDate = tvStart.getText().toString().replace("-","");
                }else {
                    String tim = getTime(date);
                    endDates = tim.replace("-","");
                    tvEnd.setText(tim);
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout's finish button calls returnData so that onTimeSelect
                        // fires with the chosen date, then closes the picker; cancel only closes
                        // it.
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });
                    }

                    /**
                     * 设置选择器各列的权重，第一列与其余各列分开设置
                     */
                    private void setTimePickerChildWeight(View v, float yearWeight, float otherWeight) {
                        ViewGroup timePicker = (ViewGroup) v.findViewById(R.id.timepicker);
                        View year = timePicker.getChildAt(0);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) year.getLayoutParams();
                        lp.weight = yearWeight;
                        year.setLayoutParams(lp);
                        for (int i = 1; i < timePicker.getChildCount(); i++) {
                            View childAt = timePicker.getChildAt(i);
                            LinearLayout.LayoutParams childLp = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                            childLp.weight = otherWeight;
                            childAt.setLayoutParams(childLp);
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    /**
     * 选择的时间转换成String 字符串
     * @param date 选择的时间
     * @return yyyy-MM-dd 格式的字符串
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter is made on every call, using the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 查询交易明细
     */
    public void tradeList() {
        TradeListRequest request = new TradeListRequest();
        request.setBeginDate(beginDate);
        request.setEndDate(endDates);
        request.setPage(page+"");
        request.setPageSize("20");
        // The dates, the page as a string and a page size of 20 are passed to WalletApi.tradeList
        // as separate arguments.
        Http.post(Http.createService(WalletApi.class).tradeList(beginDate,endDates,page+"","20"),
                new DefaultResponseObserver<BaseResponse<TradeListBean>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        XLog.d("NetWork", "版本号：" + message);
                        if(ClickUtils.isFastClick()){ ToastUtil.toast(mContext, message); }
                        // refreshComplete(0) ends the refresh or load-more state even on failure,
                        // so the list does not stay stuck loading.
                        mRecyclerView.refreshComplete(0);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<TradeListBean> datas) {
                        super.onSuccess(datas);
                        // The total is saved before the list is checked, so load-more uses the
                        // newest count even when this page came back empty.
                        TOTAL_COUNTER = datas.getData().getTotalCount();
                        // A null list on page 1 means no data at all, so the empty view replaces
                        // the list. A null list on a later page only ends the loading state and
                        // keeps the rows already shown.
                        if(page == 1&&datas.getData().getList() ==null){
                            mRecyclerView.refreshComplete(0);
                            mRecyclerView.setVisibility(View.GONE);
                            llNull.setVisibility(View.VISIBLE);
                        }else if(datas.getData().getList() == null){
                            mRecyclerView.refreshComplete(0);
                        }else {
                            // The count passed to refreshComplete is the number of items in this
                            // page, not the running total.
                            mRecyclerView.refreshComplete(datas.getData().getList().size());
                            llNull.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            checkElectronicAdapter.addAll(datas.getData().getList());
                            // After appending, the adapter's item count is the number of rows
                            // shown, which load-more compares with TOTAL_COUNTER.
                            mCurrentCounter = checkElectronicAdapter.getItemCount();
                        }
                    }

                }
        );
    }
}

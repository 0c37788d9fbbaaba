/*
 * Shows an "all counties" row at once, then replaces the list with that row plus the counties
 * loaded for the passed city. The pick is returned through the caller's ResultReceiver instead of
 * setResult, then the page closes. pick() is the only way a result leaves, and it is reached from
 * row taps bound in CountyAdapter.
 */
package com.renrovo.hjsh.android.mvp.view.activity.goodshop;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ok.RequestService;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.GsonUtils;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * County picker of the merchants-by-category list. Extras: "cityCode" (the counties of that city
 * are loaded with RequestService.getCountyList) and "receiver" (a ResultReceiver). Tapping a row
 * sends RESULT_OK with "countyCode" and "countyName" to the receiver and closes; the first row,
 * "全部区县", sends an empty code. Closing without a tap sends nothing.
 */
public class SelectCountyActivity extends BaseActivity {

    /**
     * Name of the first row, the choice that means every county of the city.
     */
    public static final String ALL_COUNTIES = "全部区县";

    private RecyclerView rvList;
    private CountyAdapter adapter;
    /**
     * May be null if the caller passed no "receiver"; pick() then just closes without sending.
     */
    private ResultReceiver receiver;
    private String cityCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_county;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "选择区县");
        receiver = getIntent().getParcelableExtra("receiver");
        cityCode = getIntent().getStringExtra("cityCode");
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CountyAdapter(this);
        rvList.setAdapter(adapter);
        // The all-counties row is shown before the request returns, so the page is usable even
        // when cityCode is missing or the load fails.
        List<County> first = new ArrayList<>();
        first.add(new County("", ALL_COUNTIES));
        adapter.setDataList(first);
        loadCounties();
    }

    @Override
    protected void setListener() {

    }

    private void loadCounties() {
        // With no city code no request is made and only the all-counties row stays, whose pick
        // sends an empty code.
        if (cityCode == null || cityCode.isEmpty()) {
            return;
        }
        // The loading dialog is dismissed with onAfter in both the success and the failure
        // callback.
        LoadDialogUtils.initDialog(this);
        new RequestService(this).getCountyList(cityCode, new ResultCallback() {
            @Override
            public void requestSuccess(Call call, String result) {
                LoadDialogUtils.onAfter();
                try {
                    CountyListBean bean = GsonUtils.json2bean(result, CountyListBean.class);
                    // Success needs code "0" and non-null data; an empty data list still yields a
                    // one-row list. The new list is built with the all-counties row first so that
                    // row stays at position 0.
                    if (bean != null && "0".equals(bean.getCode()) && bean.getData() != null) {
                        List<County> list = new ArrayList<>();
                        list.add(new County("", ALL_COUNTIES));
                        list.addAll(bean.getData());
                        adapter.setDataList(list);
                    } else if (bean != null && bean.getMessage() != null) {
                        ToastUtil.toast(mContext, bean.getMessage());
                    }
                } catch (Exception e) {
                    // A parse error is only printed; the rows already shown stay.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Call call, String e) {
                LoadDialogUtils.onAfter();
                ToastUtil.toast(mContext, "请检查网络连接");
            }
        });
    }

    /**
     * Sends the picked county back the way the caller reads it, then closes.
     */
    void pick(County county) {
        if (receiver != null) {
            Bundle bundle = new Bundle();
            // For the all-counties row the code is the empty string, not null, so the caller can
            // tell it apart from a missing result.
            bundle.putString("countyCode", county.getCode());
            bundle.putString("countyName", county.getName());
            receiver.send(Activity.RESULT_OK, bundle);
        }
        finish();
    }

    class CountyAdapter extends BaseAdapter<County> {

        CountyAdapter(android.content.Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_county;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // The row's County is captured at bind time, so the click sends exactly the item shown
            // in that row.
            final County county = mDataList.get(position);
            TextView tvName = holder.getView(R.id.tv_county_name);
            tvName.setText(county.getName());
            holder.itemView.setOnClickListener(v -> pick(county));
        }
    }

    /**
     * Answer of getLevelThreeCity: code "0" is success, data the counties of the city.
     */
    public static class CountyListBean implements Serializable {
        /**
         * Compared as the string "0", so a numeric 0 in the answer must still arrive as text to
         * count as success.
         */
        private String code;
        private String message;
        private List<County> data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<County> getData() {
            return data;
        }

        public void setData(List<County> data) {
            this.data = data;
        }
    }

    /**
     * One county: its area code and name.
     */
    public static class County implements Serializable {
        private String code;
        private String name;

        public County() {
        }

        /**
         * Used for the all-counties row with an empty code; the no-argument constructor leaves
         * both fields null.
         */
        public County(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

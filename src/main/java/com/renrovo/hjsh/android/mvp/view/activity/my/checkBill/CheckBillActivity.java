/*
 * Shows a statement screen titled "对账" with three radio filters, a time label and a bill list.
 * init binds the views through ButterKnife, and setListener attaches a checked-change listener to
 * the radio group.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.checkBill;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

/**
 * 对账单
 */
public class CheckBillActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.a_3_f_check_bill;
    }

    @Override
    protected void init() {
        // Fills the @BindView fields and the tv_time click handler; radioGroup stays null until
        // this runs.
        ButterKnife.bind(this);
        TitleUtils.initTitle(this, "对账");

    }

    @Override
    protected void setListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getId()) {

                }
            }
        });
    }

    @OnClick(R.id.tv_time)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                break;
        }
    }

    /**
     * Assigned by CheckBillActivity_ViewBinding during ButterKnife.bind and set back to null by
     * its unbind.
     */
    @BindView(R.id.radio_all)
    RadioButton radioAll;
    @BindView(R.id.radio_clsd)
    RadioButton radioClsd;
    @BindView(R.id.radio_no_settlement)
    RadioButton radioNoSettlement;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lr_bill)
    LRecyclerView lrBill;
}

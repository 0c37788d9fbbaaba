/*
 * Shows the user's bank cards as numbered slots. Each slot shows either a card number with a
 * delete button or an add-card area. A card number of 000, or a number that StringUtils.isNull
 * rejects, selects the add-card area. Tapping delete opens a two-button confirm dialog. Only its
 * confirm button posts an EvenBusBankEntity carrying the card number to the default EventBus, so
 * removing the card is left to whatever subscribes to that event.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusBankEntity;
import com.renrovo.hjsh.android.model.bean.BindBankCardBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定银行卡
 */
public class BindBankCardAdapter extends BaseAdapter<BindBankCardBean> {


    public BindBankCardAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        BindBankCardBean item = mDataList.get(position);
        LinearLayout llAddBank = (LinearLayout) holder.getView(R.id.ll_add_bank);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_bank);
        TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
        TextView tvCardNO = (TextView) holder.getView(R.id.tv_card_num);


        // Slots are numbered from one whether or not they hold a card, so position 0 reads 银行卡1
        // and position 2 reads 银行卡3.
        tvTitle.setText("银行卡"+(position+1));
        if (!StringUtils.isNull(item.getCardNo())) {
            // The literal 000 marks a placeholder entry, which shows the add-card area instead of
            // a number.
            if (item.getCardNo().equals("000")) {
                //添加银行卡
                llAddBank.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                tvCardNO.setVisibility(View.GONE);
            } else {
                //显示卡号
                llAddBank.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
                tvCardNO.setVisibility(View.VISIBLE);
                tvCardNO.setText(item.getCardNo());
                // Numbers longer than 18 characters, such as a 19-digit card, use text size 28.
                // Numbers of 18 characters or fewer use size 30.
                if (item.getCardNo().length()>18){
                    tvCardNO.setTextSize(28);

                }else {
                    tvCardNO.setTextSize(30);
                }
            }
        } else {
            llAddBank.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvCardNO.setVisibility(View.GONE);
        }


        // The listener is set on every bind, including placeholder rows where the delete view is
        // hidden. It posts the card number of the item bound in this call.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showTwoButtonDialog(mContext, "提示", "确认删除当前银行卡",
                        "取消", "确认删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                EvenBusBankEntity evenBusOrderEntity=new EvenBusBankEntity();
                                evenBusOrderEntity.setCardNo(item.getCardNo());
                                EventBus.getDefault().post(evenBusOrderEntity);
                            }
                        });
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_bind_bank_card_item;
    }
}

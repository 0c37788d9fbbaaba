/*
 * Lists family accounts, numbering each row from 1 and showing its bound phone or the bind-phone
 * prompt. Rows that hold a real number get a delete button, which asks for confirmation in a
 * two-button dialog. Confirming posts an EvenBusFamilyEntity carrying that phone to the default
 * EventBus, and the adapter itself leaves its data list unchanged.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusFamilyEntity;
import com.renrovo.hjsh.android.model.bean.jun.FamilyNoListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 信息列表
 */
public class SoldierPhoneAdapter extends BaseAdapter<FamilyNoListBean> {
    public SoldierPhoneAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        FamilyNoListBean listBean = getDataList().get(position);
        TextView tv_phone = holder.getView(R.id.tv_phone);
        TextView tv_delete = holder.getView(R.id.tv_delete);
        TextView tv_soldier_num = holder.getView(R.id.tv_soldier_num);
        // The label uses position+1, so the first row reads 亲情账号1.
        tv_soldier_num.setText("亲情账号"+(position+1));
            // Delete is shown only for a non-empty phone that differs from the literal prompt
            // 绑定手机号 >; an empty value or the prompt hides it. A null phone sets null text, which
            // TextView shows as empty.
            if (!StringUtils.isNull(listBean.getBindUserPhone())) {
                if (listBean.getBindUserPhone().equals("绑定手机号 >")){
                    tv_phone.setText(listBean.getBindUserPhone());
                    tv_delete.setVisibility(View.GONE);
                }else {
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_phone.setText(listBean.getBindUserPhone());
                }
            }else {
                tv_phone.setText(listBean.getBindUserPhone());
                tv_delete.setVisibility(View.GONE);
            }

        // A new listener is set on every bind, whether or not the button is visible, and it
        // captures this row's listBean.
        tv_delete.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                DialogUtil.showTwoButtonDialog(mContext, "提示", "确认删除此亲情账号", "取消", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the event is posted, and the cancel
                        // button only dismisses.
                        dialog.dismiss();
                        EvenBusFamilyEntity evenBusFamilyEntity = new EvenBusFamilyEntity();
                        evenBusFamilyEntity.setPhone(listBean.getBindUserPhone());
                        EventBus.getDefault().post(evenBusFamilyEntity);
                    }
                });
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_soldier_item_phone;
    }
}

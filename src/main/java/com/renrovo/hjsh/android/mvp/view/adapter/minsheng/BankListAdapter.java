/*
 * Lists banks by name, each with a matching bank icon. onBindItemHolder writes the item's title
 * into the text view and then matches that title against eleven fixed short bank names. Each name
 * has its own mipmap icon, which is set as the image view's background.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.minsheng;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.my.MyBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class BankListAdapter extends BaseAdapter<MyBean> {
    public BankListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        MyBean myBean = mDataList.get(position);
        TextView tvinvite = holder.getView(R.id.tv_invite_friends);
        ImageView iv_item_id = holder.getView(R.id.iv_item_id);
        tvinvite.setText(myBean.getTitle());
        // A title that matches no case leaves the background unchanged. A holder bound earlier
        // therefore keeps whatever icon it last had.
        switch (myBean.getTitle()) {
            case "中信":
                // The icon is applied with setBackgroundResource and not as the image source.
                iv_item_id.setBackgroundResource(R.mipmap.icon_ms_zhongxinyinhang);
                break;
            case "兴业":
                iv_item_id.setBackgroundResource(R.mipmap.icon_ms_xingyeyinhang);
                break;
            case "光大":
                iv_item_id.setBackgroundResource(R.mipmap.icon_ms_guangdayinhang);
                break;
            case "华夏":
                iv_item_id.setBackgroundResource(R.mipmap.icon_ms_huaxiayinhang);
                break;
            case "广发":
                iv_item_id.setBackgroundResource(R.mipmap.icon_ms_guangfa);
                break;
            case "平安":
                iv_item_id.setBackgroundResource(R.mipmap.icon_ms_pinganyinhang);
                break;
            case "招商":
                iv_item_id.setBackgroundResource(R.mipmap.icon_ms_zhaoshangyinhang);
                break;
            case "民生":
                iv_item_id.setBackgroundResource(R.mipmap.icon_ms_minsheng);
                break;
            case "浙商":
                iv_item_id.setBackgroundResource(R.mipmap.icon_ms_zheshangyinhang);
                break;
            case "浦发":
                iv_item_id.setBackgroundResource(R.mipmap.icon_ms_pufayinhang);
                break;
            case "渤海":
                iv_item_id.setBackgroundResource(R.mipmap.icon_ms_bohaiyinhang);
                break;
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.f_my__home_item;
    }
}

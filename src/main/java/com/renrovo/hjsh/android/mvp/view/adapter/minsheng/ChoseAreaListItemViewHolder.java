package com.renrovo.hjsh.android.mvp.view.adapter.minsheng;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.minsheng.AreaBeanItem;

/**
 * Row of the province and city lists of the area picker (layout chose_item_normal). A city item
 * shows its city name, a province item its province name, otherwise araename.
 */
public class ChoseAreaListItemViewHolder extends BaseViewHolder {

    public TextView tv;
    public ImageView imageView;
    public AreaBeanItem areaBeanItem;
    private final Context context;

    public ChoseAreaListItemViewHolder(View view, Context context) {
        super(view);
        this.context = context;
        tv = (TextView) view.findViewById(R.id.name_tv);
        imageView = (ImageView) view.findViewById(R.id.chose_img);
    }

    public void render(AreaBeanItem bean) {
        areaBeanItem = bean;
        tv.setText(nameOf(bean));
    }

    static String nameOf(AreaBeanItem bean) {
        if (bean == null) {
            return "";
        }
        if (!TextUtils.isEmpty(bean.getCityName())) {
            return bean.getCityName();
        }
        if (!TextUtils.isEmpty(bean.getProvinceName())) {
            return bean.getProvinceName();
        }
        return bean.araename == null ? "" : bean.araename;
    }
}

/*
 * Caches a final-level area row's name text and selection image, looked up once when the holder is
 * made. render then binds an item to the cached name view.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.minsheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.minsheng.AreaBeanItem;

public class ChoseLastAreaListItemViewHolder extends BaseViewHolder {

    public TextView tv;
    public ImageView imageView;
    public AreaBeanItem areaBeanItem;

    public ChoseLastAreaListItemViewHolder(View view) {
        super(view);
        tv= (TextView) view.findViewById(R.id.name_tv);

        imageView= (ImageView) view.findViewById(R.id.chose_img);

    }

    /**
     * Keeps the bound item in areaBeanItem and shows its araename. The image view is not touched
     * here.
     */
    public void render(AreaBeanItem bean){
        areaBeanItem=bean;
        tv.setText(bean.araename);

    }
}

/*
 * Binds the shop's service entrance tabs. Each tab shows a name and an icon inside a container
 * whose gravity depends on the tab's position. Two fixed names get bundled icons, and every other
 * tab loads its icon URL through GlideUtils.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.shop.ShopHomeBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class ShopServiceEntranceAdaper extends BaseAdapter<ShopHomeBean.TabBean> {


    public ShopServiceEntranceAdaper(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        ShopHomeBean.TabBean bean = mDataList.get(position);

        LinearLayout ll_BG = holder.getView(R.id.tv_bg);
        TextView tvName = holder.getView(R.id.tv_shop_type_super);
        ImageView shopTypeLogo = holder.getView(R.id.iv_shop_type_logo);
        tvName.setText(bean.getName());

        // Clears any image left by an earlier bind. The two fixed-name cases set a background
        // resource rather than an image, so without this line a recycled view could show both.
        shopTypeLogo.setImageDrawable(null);
        if (bean.getName().equals("查看全部"))
        {
            shopTypeLogo.setBackgroundResource(R.mipmap.icon_all_look);
        }else if(bean.getName().equals("全部")){
            shopTypeLogo.setBackgroundResource(R.mipmap.icon_tjp_all);
        }else{

            GlideUtils.showImage(mContext, bean.getIcon(), R.mipmap.icon_home_logo_bg, shopTypeLogo);
        }
        // Positions 0 and 5 align left and positions 4 and 9 align right, so the first and last of
        // each group of five, up to ten items, sit at the edges. Every other position, including
        // 10 and above, is centered.
        if (position == 0 || position == 5)
        {
            ll_BG.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        }else if (position == 4 || position == 9)
        {
            ll_BG.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        }else {
            ll_BG.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_shop_super_entrance_item;
    }
}

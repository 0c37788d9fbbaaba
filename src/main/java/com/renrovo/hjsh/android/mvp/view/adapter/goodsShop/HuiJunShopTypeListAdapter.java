/*
 * Fills each category row from the inherited mDataList, setting the category name and an icon that
 * is either a bundled image or one loaded by GlideUtils. Two fixed names get local icons, and any
 * other non-empty name loads its remote icon. The size of the whole list, not the row itself,
 * decides whether each row gets a white background.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.goodsShop;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.shop.MerHomeDataBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class HuiJunShopTypeListAdapter extends BaseAdapter<MerHomeDataBean.TypeListBean> {

    public HuiJunShopTypeListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        MerHomeDataBean.TypeListBean goodsBean = mDataList.get(position);
        // The size of the whole list is checked, so with 11 or more entries every row's tv_bg
        // turns white. With 10 or fewer entries the background is never set here, and the layout's
        // own background stays.
        if (mDataList.size() > 10) {
            LinearLayout tv_bg = (LinearLayout) holder.getView(R.id.tv_bg);
            tv_bg.setBackgroundResource(R.color.white);
        }

        TextView tv_tb_super = (TextView) holder.getView(R.id.tv_tb_super);
        ImageView iv_tb_logo = (ImageView) holder.getView(R.id.iv_tb_logo);

        // Text and icon are both set in either branch, so a reused row never keeps the previous
        // entry's name or image.
        if (!StringUtils.isNull(goodsBean.getName())) {
            tv_tb_super.setText(goodsBean.getName());
            // The names "查看全部" and "全部" get bundled icons, and every other name loads getIcon()
            // with icon_home_logo_bg as the placeholder. An empty name clears the text and icon.
            if (goodsBean.getName().equals("查看全部")) {
                iv_tb_logo.setImageResource(R.mipmap.icon_all_look);
            } else if (goodsBean.getName().equals("全部")){
                iv_tb_logo.setImageResource(R.mipmap.icon_tjp_all);
            } else {
                GlideUtils.showImage(mContext, goodsBean.getIcon(), R.mipmap.icon_home_logo_bg, iv_tb_logo);
            }

        } else {
            tv_tb_super.setText("");
            iv_tb_logo.setImageDrawable(null);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_shop_type_ilte_item;
    }


}

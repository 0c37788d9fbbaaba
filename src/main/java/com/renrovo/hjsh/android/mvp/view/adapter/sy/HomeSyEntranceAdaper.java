/*
 * Binds ServicesBean items into a home category grid, each cell showing a name and an icon. When
 * the list holds more than ten items, every cell's tv_bg container gets a white background. Two
 * fixed names use bundled icons, and all other items load their icon URL through GlideUtils with a
 * placeholder.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.sy;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.ServicesBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

/**
 * 首页分类
 */
public class HomeSyEntranceAdaper extends BaseAdapter<ServicesBean> {


    public HomeSyEntranceAdaper(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ServicesBean homeActivitiesBean = mDataList.get(position);
        // The size of the whole list decides this, so with 11 items every cell turns white and
        // with 10 none is set here.
        if (mDataList.size() > 10) {//目前最大长度为10，如果多的话要加背景颜色
            LinearLayout ll_bg = (LinearLayout) holder.getView(R.id.tv_bg);
            ll_bg.setBackgroundResource(R.color.white);
        }
        TextView tv_super = (TextView) holder.getView(R.id.tv_tb_super);
        ImageView iv_logo = (ImageView) holder.getView(R.id.iv_tb_logo);
        tv_super.setText(homeActivitiesBean.getName());
        // Both the image and the background are reset, so a recycled cell keeps neither the
        // previous item's loaded icon nor its fixed-name icon before one is chosen below.
        iv_logo.setImageDrawable(null);
        iv_logo.setBackgroundResource(0);
        if (homeActivitiesBean.getName().equals("查看全部")) {
            iv_logo.setBackgroundResource(R.mipmap.icon_all_look);
        } else if (homeActivitiesBean.getName().equals("全部")) {
            iv_logo.setBackgroundResource(R.mipmap.icon_tjp_all);
        } else {
            GlideUtils.showImage(mContext, homeActivitiesBean.getIcon(), R.mipmap.icon_home_logo_bg, iv_logo);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must provide tv_bg, tv_tb_super and iv_tb_logo, which the bind casts to
        // LinearLayout, TextView and ImageView.
        return R.layout.a_3_sy_entrance_item;
    }
}

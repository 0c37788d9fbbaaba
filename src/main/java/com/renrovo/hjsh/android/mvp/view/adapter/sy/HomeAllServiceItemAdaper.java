/*
 * Binds each entry of one home service group as a cell in the nested grid that
 * HomeAllSerciceAdaper fills, showing the entry's name and an icon. Two fixed names get bundled
 * icons, and every other entry loads its icon URL through GlideUtils with a placeholder.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.sy;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.sy.HomeAllServiceBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

/**
 * 首页分类小图标
 */
public class HomeAllServiceItemAdaper extends BaseAdapter<HomeAllServiceBean.HomePageEntryListBean> {


    public HomeAllServiceItemAdaper(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        HomeAllServiceBean.HomePageEntryListBean homeActivitiesBean = mDataList.get(position);
        TextView tv_super = (TextView) holder.getView(R.id.tv_tb_super);
        ImageView iv_logo = (ImageView) holder.getView(R.id.iv_tb_logo);
        tv_super.setText(homeActivitiesBean.getName());
        // Clearing the drawable keeps a recycled cell from holding the previous entry's image.
        iv_logo.setImageDrawable(null);
        // The match is exact, so "查看全部" and "全部" are separate cases and any other name takes the
        // Glide branch.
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
        return R.layout.a_3_sy_entrance_item;
    }
}

/*
 * Binds SuperBean items into an entrance grid using the a_tb_like_entrance_item layout, each cell
 * showing a name and an icon. A list longer than ten turns every cell's tv_bg white. Two fixed
 * names get bundled icons, and all other items load their icon URL through GlideUtils with a
 * placeholder.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.taobao;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.taobao.SuperBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

/**
 * 淘宝超市
 */
public class TbsuperEntranceAdaper extends BaseAdapter<SuperBean> {


    public TbsuperEntranceAdaper(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        SuperBean superBean = mDataList.get(position);
        // The whole list size is tested, so eleven items make every cell white, not just the
        // eleventh.
        if (mDataList.size() > 10){//目前最大长度为10，如果多的话要加背景颜色
            LinearLayout ll_bg = (LinearLayout) holder.getView(R.id.tv_bg);
            ll_bg.setBackgroundResource(R.color.white);
        }
        TextView tv_super =  (TextView) holder.getView(R.id.tv_tb_super);
        ImageView iv_logo =  (ImageView) holder.getView(R.id.iv_tb_logo);
        tv_super.setText(superBean.getName());
        // Clearing the drawable keeps a recycled cell from holding the previous item's image.
        iv_logo.setImageDrawable(null);
        // Only an exact match on "查看全部" or "全部" skips the Glide load.
        if (superBean.getName().equals("查看全部")){
            iv_logo.setBackgroundResource(R.mipmap.icon_all_look);
        }else if (superBean.getName().equals("全部")){
            iv_logo.setBackgroundResource(R.mipmap.icon_tjp_all);
        }else {
            GlideUtils.showImage(mContext, superBean.getIcon(), R.mipmap.icon_home_logo_bg, iv_logo);
        }

    }

    @Override
    public int getLayoutId() {
        // The layout must provide tv_bg, tv_tb_super and iv_tb_logo as LinearLayout, TextView and
        // ImageView.
        return R.layout.a_tb_like_entrance_item;
    }
}

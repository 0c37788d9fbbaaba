package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.content.Context;
import android.widget.ImageView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.LogoBean;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

/**
 * The horizontal logo row of the Beijing home: one image per LogoBean; tapping a logo opens its
 * link through HomeActivitiesJump.
 */
public class HomLogoViewAdaper extends BaseAdapter<LogoBean> {

    public HomLogoViewAdaper(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_home_logo_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final LogoBean logoBean = mDataList.get(position);
        ImageView ivLogo = holder.getView(R.id.iv_logo);
        GlideUtils.showImage(mContext, logoBean.getScImg(), ivLogo);
        holder.itemView.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                HomeActivitiesJump.JumpH5(mContext, logoBean.getScLink(), logoBean.getImgLinkType());
            }
        });
    }
}

/*
 * Binds third-level goods categories to rows that show a name and a logo. The logo is loaded from
 * the category's logo value through GlideUtils.showImage, using the adapter's context.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.my.GoodsCategoryBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

/**
 * 商品分类第三级
 */
public class GoodsCategoryThirdlyAdapter extends BaseAdapter<GoodsCategoryBean.ChildrenBeanX.ChildrenBean> {


    public GoodsCategoryThirdlyAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        GoodsCategoryBean.ChildrenBeanX.ChildrenBean listBean = mDataList.get(position);
        TextView tvName = (TextView) holder.getView(R.id.tv_brands_name);
        ImageView ivLogo = (ImageView) holder.getView(R.id.iv_logo);

        // The empty-string prefix makes a null name print as null. Image loading is handed to
        // GlideUtils, so what a missing logo shows depends on that helper.
        tvName.setText(""+listBean.getGoodsCategoryName());
        GlideUtils.showImage(mContext,listBean.getCategoryLogo(),ivLogo);

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_goods_category_thirdly_adpter;
    }



}

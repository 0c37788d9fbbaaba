/*
 * A plain RecyclerView adapter for shop categories: each row inflates a_3_f_shop_type_item, shows
 * the category name and loads its icon through GlideUtils.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.goodsShop;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.ShopTypeBean;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

import java.util.List;

public class GoodPageTypeListAdapter extends RecyclerView.Adapter<GoodPageTypeListAdapter.MyViewHolder> {

    /**
     * The list is held by reference. Changes made to it elsewhere reach the screen only after
     * setDatas or another notify call.
     */
    private List<ShopTypeBean.TypeListBean> datas;
    private Context context;
    private String userid;
    private RelativeLayout.LayoutParams img_lp;
    private RelativeLayout.LayoutParams layout_lp;
    private int img_width;
    private double img_heigh;
    private int layout_width;
    private Activity activity;

    public GoodPageTypeListAdapter(Context context, Activity activity, List<ShopTypeBean.TypeListBean> datas) {
        super();
        this.context = context;
        this.activity = activity;
        this.datas = datas;
    }

    /**
     * Swapping the list redraws every row, because notifyDataSetChanged gives RecyclerView no
     * finer detail.
     */
    public void setDatas(List<ShopTypeBean.TypeListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public GoodPageTypeListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.a_3_f_shop_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ShopTypeBean.TypeListBean bean = datas.get(position);
        holder.tv_name.setText(bean.getName());
        GlideUtils.showImage(context, bean.getIcon(),holder.iv_logo);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks up the icon and name views once per inflated row, so binds reuse them without
     * searching again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_logo;
        TextView tv_name;
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_logo = ((ImageView) itemView.findViewById(R.id.iv_logo));
            tv_name = ((TextView) itemView.findViewById(R.id.tv_name));
        }
    }
}

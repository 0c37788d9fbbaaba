/*
 * A RecyclerView adapter over shop category beans that computes fixed card sizes from the screen
 * width in its constructor. Its holder looks up shop-card views (title, logo, price, channel logo,
 * coupon, item container) once per inflated row. setDatas replaces the list and redraws, and a
 * null list yields zero rows.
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
import com.renrovo.hjsh.android.ui.util.ScreenUtil;
import com.renrovo.hjsh.baselibrary.utils.Utility;

import java.util.List;

public class GoodTypeAdapter extends RecyclerView.Adapter<GoodTypeAdapter.MyViewHolder> {

    private List<ShopTypeBean.TypeListBean> datas;
    private Context context;
    private String userid;
    private RelativeLayout.LayoutParams img_lp;
    private RelativeLayout.LayoutParams layout_lp;
    private int img_width;
    private double img_heigh;
    private int layout_width;
    private Activity activity;

    public GoodTypeAdapter(Context context, Activity activity, List<ShopTypeBean.TypeListBean> datas) {
        super();
        this.context = context;
        this.activity = activity;
        this.datas = datas;
        // Layout and image widths are both half the screen plus 50dp. On a 1080px screen at
        // density 3 that is 540 + 150 = 690px.
        layout_width = ScreenUtil.getScreenWidth(context) / 2 + Utility.dip2px(context, 50);
        img_width = ScreenUtil.getScreenWidth(context) / 2 + Utility.dip2px(context, 50);
        // 1.77 is a double, so the division is floating point. With 690 it gives about 389.83.
        img_heigh = img_width / 1.77;
        // The container takes the computed width and matches its parent's height.
        layout_lp = new RelativeLayout.LayoutParams(layout_width, ViewGroup.LayoutParams.MATCH_PARENT);
        // The cast truncates the height, so 389.83 becomes 389px.
        img_lp = new RelativeLayout.LayoutParams(img_width, (int) img_heigh);
    }

    /**
     * The new list replaces the reference outright, and notifyDataSetChanged redraws all rows.
     */
    public void setDatas(List<ShopTypeBean.TypeListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.a_3_f_shop_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_shop_title;
        ImageView iv_shop_logo;
        TextView tv_current_price;
        ImageView iv_channel_logo;
        TextView tv_coupon;
        RelativeLayout rl_item;

        /**
         * All six views are found once, when the row is inflated.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_shop_title = ((TextView) itemView.findViewById(R.id.tv_shop_title));
            iv_shop_logo = ((ImageView) itemView.findViewById(R.id.iv_shop_logo));
            tv_current_price = ((TextView) itemView.findViewById(R.id.tv_current_price));
            iv_channel_logo = ((ImageView) itemView.findViewById(R.id.iv_channel_logo));
            tv_coupon = ((TextView) itemView.findViewById(R.id.tv_coupon));
            rl_item = ((RelativeLayout) itemView.findViewById(R.id.rl_item));
        }
    }
}

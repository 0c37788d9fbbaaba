/*
 * Feeds a RecyclerView of goods cards from a list of HomeCpsGoodsBean.ListBean. It inflates
 * a_home_shop_item for each holder and fills in the title, the price after coupon, a combined
 * coupon and profit line, the goods image and the channel icon. A card click routes by store
 * channel code: JD goods open through ActivityJumpUtils, Pinduoduo goods check whether that app is
 * installed before HomePresenter is asked for a link, and all other goods open in a web view.
 * setDatas swaps the backing list and redraws everything, and getItemCount counts a null list as
 * empty.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home;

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
import com.renrovo.hjsh.android.model.bean.HomeCpsGoodsBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.mvp.view.fragment.home.HomePresenter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.ScreenUtil;
import com.renrovo.hjsh.android.utils.CommonUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;
import com.renrovo.hjsh.baselibrary.utils.Utility;

import java.util.List;

public class HomeItemTopAdapter extends RecyclerView.Adapter<HomeItemTopAdapter.MyViewHolder>{
    /**
     * Backing list. It may be null until data arrives, and getItemCount then reports zero items.
     */
    private List<HomeCpsGoodsBean.ListBean> datas = null;
    /**
     * Used to inflate rows, load images and show toasts. It is also cast to Activity for the
     * Pinduoduo link request, so clicks on Pinduoduo goods need it to be an Activity.
     */
    private Context context;
    private Activity activity;
    private RelativeLayout.LayoutParams layout_lp;
    private RelativeLayout.LayoutParams img_lp;
    private int layout_width;
    private int img_width;
    private double img_heigh;
    private String userid;


    public HomeItemTopAdapter(Context context, Activity activity, List<HomeCpsGoodsBean.ListBean> datas) {
        this.context = context;
        this.activity = activity;
        this.datas=datas;
        // Card width is half the screen plus 50dp, and the image height follows a 1.77 ratio. On a
        // 1080px screen where 50dp is 150px, the width is 540 + 150 = 690px and the height is 690
        // / 1.77 ≈ 389.8, which becomes 389 when the int params are built.
        layout_width = ScreenUtil.getScreenWidth(context) / 2 +Utility.dip2px(context,50);
        img_width = ScreenUtil.getScreenWidth(context) / 2 +Utility.dip2px(context,50);
        img_heigh = img_width / 1.77;
        layout_lp = new RelativeLayout.LayoutParams(layout_width, RelativeLayout.LayoutParams.MATCH_PARENT);
        img_lp = new RelativeLayout.LayoutParams(img_width, (int) img_heigh);

    }

    /**
     * Keeps the passed list reference and notifies a full refresh, so every visible card is bound
     * again.
     */
    public void setDatas(List<HomeCpsGoodsBean.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent only
        // supplies layout parameters.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.a_home_shop_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Any exception while binding is caught below, for example a NumberFormatException from a
        // coupon price that is not a number. This row's remaining views then stay as they were.
        try {
            final HomeCpsGoodsBean.ListBean data = datas.get(position);
            holder.tv_shop_title.setText("\t\t"+data.getGoodsName());
            holder.tv_current_price.setText("¥ " + data.getAfterCouponPrice());
            // The coupon line merges two values. Coupon "5" with profit "P" gives "券 5 · P", and a
            // zero or missing coupon leaves just "P". With neither value, coupon stays null and
            // the text view shows no text.
            String coupon=null;
            if(!StringUtils.isNull(data.getCouponPrice())){
                if(Double.parseDouble(data.getCouponPrice())!=0) {
                    coupon = "券 "+data.getCouponPrice();
                }
            }
            if(!StringUtils.isNull(data.getDispProfit())) {
                if (!StringUtils.isNull(coupon)) {
                    coupon = "券 "+data.getCouponPrice() + " · " + data.getDispProfit();
                } else {
                    coupon = data.getDispProfit();
                }
            }
            holder.tv_coupon.setText(coupon);
            GlideUtils.showImage(context, data.getGoodsImgUrl(), holder.iv_shop_logo);
            GlideUtils.showImage(context, data.getIcon(), holder.iv_channel_logo);
            holder.iv_channel_logo.setVisibility(View.VISIBLE);
            // A new listener is set on each bind and captures this position's item, so a recycled
            // card opens the goods last bound to it.
            holder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final RecommendGoodsBean recommendGoodsBean = new RecommendGoodsBean();
                    recommendGoodsBean.setGoodsUrl(data.getGoodsUrl());
                    // Routing compares the store channel code with "jingdong" and "pinduoduo". Any
                    // other code falls through to the X5 web view, opened by goods id with an
                    // empty second argument.
                    if (data.getStoreChannelCode().equals("jingdong")) {
                        ActivityJumpUtils.jumpThirdJdApp(context, data.getGoodsId());
                    } else if (data.getStoreChannelCode().equals("pinduoduo")) {
                        //判断是否装有拼多多
                        boolean isappinstalled= true;
                        // A missing Pinduoduo app only adds a toast. The link request still runs,
                        // and isappinstalled tells it whether the app is present.
                        if(!CommonUtils.isInstallApp(context,"com.xunmeng.pinduoduo")){
                            isappinstalled=false;
                            //如果未装有拼多多，提示
                            ToastUtil.toast(context, "检测到您的手机未安装拼多多app");
                        }
                        HomePresenter.getGoodsZsUnitUrl((Activity) context, data.getGoodsUrl(),isappinstalled);
                    } else {
                        ActivityJumpUtils.jumpTbX5Webview(context, data.getGoodsId(), "");
                    }
                }
            });

        }catch (Exception ex){

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the RecyclerView shows nothing before data is set.
        return datas == null ? 0 : datas.size();
    }


    /**
     * Holds the card's views, found once when the holder is created, so binding does no view
     * lookups. Being static, it keeps no reference to the adapter.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_shop_title;
        TextView tv_current_price ;
        TextView tv_coupon;
        ImageView iv_shop_logo;
        ImageView iv_channel_logo;
        RelativeLayout rl_item;


        public MyViewHolder(View itemView) {
            super(itemView);

            tv_shop_title = (TextView) itemView.findViewById(R.id.tv_shop_title);
            iv_shop_logo = (ImageView) itemView.findViewById(R.id.iv_shop_logo);
            tv_current_price = (TextView) itemView.findViewById(R.id.tv_current_price);
            iv_channel_logo = (ImageView) itemView.findViewById(R.id.iv_channel_logo);
            tv_coupon = (TextView) itemView.findViewById(R.id.tv_coupon);
            rl_item = (RelativeLayout)itemView.findViewById(R.id.rl_item);
        }


    }




}

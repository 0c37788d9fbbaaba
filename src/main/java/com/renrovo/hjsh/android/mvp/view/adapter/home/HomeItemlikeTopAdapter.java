/*
 * Drives a RecyclerView of goods cards from HomeCpsGoodsBean.ListBean items, inflating
 * a_home_shop_item for each holder. Each card is filled with the title, the price after coupon, a
 * coupon and profit line, the goods image and the channel icon. A click first checks the network.
 * With a connection it routes by store channel code to the JD app jump, a Pinduoduo link request
 * through HomePresenter, or an X5 web view for anything else. setDatas swaps the list and triggers
 * a full redraw, and a null list means no items.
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
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;
import com.renrovo.hjsh.baselibrary.utils.Utility;

import java.util.List;

public class HomeItemlikeTopAdapter extends RecyclerView.Adapter<HomeItemlikeTopAdapter.MyViewHolder>{
    /**
     * Backing list, possibly null until setDatas runs, which getItemCount reports as zero.
     */
    private List<HomeCpsGoodsBean.ListBean> datas = null;
    /**
     * Serves inflation, image loading and toasts, and is cast to Activity for the Pinduoduo
     * request. That cast needs an Activity context whenever a Pinduoduo card is clicked.
     */
    private Context context;
    private Activity activity;
    private RelativeLayout.LayoutParams layout_lp;
    private RelativeLayout.LayoutParams img_lp;
    private int layout_width;
    private int img_width;
    private double img_heigh;
    private String userid;


    public HomeItemlikeTopAdapter(Context context, Activity activity, List<HomeCpsGoodsBean.ListBean> datas) {
        this.context = context;
        this.activity = activity;
        this.datas=datas;
        // Width is half the screen plus 50dp, and the image height divides it by 1.77. On a 720px
        // screen where 50dp is 100px, that is 360 + 100 = 460px wide and 460 / 1.77 ≈ 259.9,
        // stored as 259 in img_lp.
        layout_width = ScreenUtil.getScreenWidth(context) / 2 +Utility.dip2px(context,50);
        img_width = ScreenUtil.getScreenWidth(context) / 2 +Utility.dip2px(context,50);
        img_heigh = img_width / 1.77;
        layout_lp = new RelativeLayout.LayoutParams(layout_width, RelativeLayout.LayoutParams.MATCH_PARENT);
        img_lp = new RelativeLayout.LayoutParams(img_width, (int) img_heigh);

    }

    /**
     * Stores the given list reference and redraws every card through notifyDataSetChanged.
     */
    public void setDatas(List<HomeCpsGoodsBean.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // only provides layout parameters.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.a_home_shop_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // An exception anywhere in binding, such as a NumberFormatException when the coupon price
        // does not parse, is caught below. The rest of this row's views are then left untouched.
        try {
            final HomeCpsGoodsBean.ListBean data = datas.get(position);
            holder.tv_shop_title.setText("\t\t" + data.getGoodsName());
            holder.tv_current_price.setText("¥ " + data.getAfterCouponPrice());
            // Unlike HomeItemTopAdapter, there is no space after 券. Coupon "8" with profit "P"
            // gives "券8 · P", and a zero or missing coupon gives just "P". With neither, null is
            // set and the view shows no text.
            String coupon = null;
            if (!StringUtils.isNull(data.getCouponPrice())) {
                if (Double.parseDouble(data.getCouponPrice()) != 0) {
                    coupon = "券"+data.getCouponPrice();
                }
            }
            if (!StringUtils.isNull(data.getDispProfit())) {
                if (!StringUtils.isNull(coupon)) {
                    coupon = "券"+data.getCouponPrice() + " · " + data.getDispProfit();
                } else {
                    coupon = data.getDispProfit();
                }
            }
            holder.tv_coupon.setText(coupon);
            GlideUtils.showImage(context, data.getGoodsImgUrl(), holder.iv_shop_logo);
            GlideUtils.showImage(context, data.getIcon(), holder.iv_channel_logo);
            holder.iv_channel_logo.setVisibility(View.VISIBLE);
            // Each bind sets a fresh listener tied to this position's item, replacing the one a
            // recycled card had before.
            holder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no connection only the 请检查网络连接 toast shows and nothing opens. Routing
                    // runs only when NetWorkUtils reports a connection.
                    if(!NetWorkUtils.isNetworkConnected()){
                        ToastUtil.toast(context, "请检查网络连接");
                    }else {
                        // The goods URL is copied into a RecommendGoodsBean. The Pinduoduo branch
                        // reads it back from there, so the presenter gets the same URL as
                        // data.getGoodsUrl().
                        final RecommendGoodsBean recommendGoodsBean = new RecommendGoodsBean();
                        recommendGoodsBean.setGoodsUrl(data.getGoodsUrl());
                        // "jingdong" opens the JD app jump by goods id. "pinduoduo" requests a
                        // link, and any other code opens the X5 web view with an empty second
                        // argument.
                        if (data.getStoreChannelCode().equals("jingdong")) {
                            ActivityJumpUtils.jumpThirdJdApp(context, data.getGoodsId());

                        } else if (data.getStoreChannelCode().equals("pinduoduo")) {
                            //判断是否装有拼多多
                            boolean isappinstalled = true;
                            // When Pinduoduo is not installed the user gets a toast, but the
                            // request still runs with isappinstalled false.
                            if (!CommonUtils.isInstallApp(context, "com.xunmeng.pinduoduo")) {
                                isappinstalled = false;
                                //如果未装有拼多多，提示
                                ToastUtil.toast(context, "检测到您的手机未安装拼多多app");
                            }
                            HomePresenter.getGoodsZsUnitUrl((Activity) context, recommendGoodsBean.getGoodsUrl(), isappinstalled);
                        }
                        else {
                            ActivityJumpUtils.jumpTbX5Webview(context, data.getGoodsId(), "");
                        }

                    }
                }
            });

        } catch (Exception ex) {

        }

    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so nothing is laid out until data is supplied.
        return datas == null ? 0 : datas.size();
    }


    /**
     * An inner, non-static holder that keeps a reference to its adapter. It caches the card's
     * views found once at creation, so binding does no lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_shop_title;
        TextView tv_current_price;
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

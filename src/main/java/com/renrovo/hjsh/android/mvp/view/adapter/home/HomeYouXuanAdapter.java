/*
 * Backs a RecyclerView of featured goods on the home page with a list of
 * HomePageDataBean.YouListBean. onCreateViewHolder inflates a_home_shop_item, and MyViewHolder
 * looks up its child views once. onBindViewHolder then writes the name, price, grant amount and
 * cover image for the item at the position. Tapping a row checks connectivity and then opens a
 * goods-detail web page whose URL carries the stored token, invite code and user id. setDatas
 * swaps the whole list and redraws every row.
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
import com.renrovo.hjsh.android.model.bean.HomePageDataBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.ScreenUtil;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;
import com.renrovo.hjsh.baselibrary.utils.Utility;

import java.util.List;

/**
 * 首页商品适配器
 */
public class HomeYouXuanAdapter extends RecyclerView.Adapter<HomeYouXuanAdapter.MyViewHolder> {
    /**
     * Held by reference as passed in. It may be null, which getItemCount treats as an empty list.
     */
    private List<HomePageDataBean.YouListBean> datas;
    private Context context;
    private String userid;
    private Activity activity;
    private int layout_width, img_width;
    private double img_heigh;
    private RelativeLayout.LayoutParams img_lp,layout_lp;

    public HomeYouXuanAdapter(Context context, Activity activity, List<HomePageDataBean.YouListBean> datas) {
        this.context = context;
        this.activity=activity;
        this.datas = datas;
        // Item and image widths are both half the screen width plus 50dp, and the image height is
        // that width divided by 1.77, truncated to int. On a 1080px-wide screen where 50dp comes
        // to 150px, this gives 540 + 150 = 690px wide, and 690 / 1.77 ≈ 389.8, so 389px high.
        this.layout_width = ScreenUtil.getScreenWidth(context) / 2 + Utility.dip2px(context, 50);
        this.img_width = ScreenUtil.getScreenWidth(context) / 2 + Utility.dip2px(context, 50);
        this.img_heigh = img_width / 1.77;
        this.layout_lp = new RelativeLayout.LayoutParams(layout_width, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.img_lp = new RelativeLayout.LayoutParams(img_width, (int) img_heigh);
    }

    /**
     * 设置商品
     */
    public void setDatas(List<HomePageDataBean.YouListBean> datas) {
        // The caller's list is kept as given. notifyDataSetChanged rebinds all rows, since no
        // finer-grained change is reported.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewTyp) {
        View v = LayoutInflater.from(context).inflate(R.layout.a_home_shop_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener below can capture it. Each bind installs a new
        // listener, so a recycled holder opens the goods it currently shows.
        final HomePageDataBean.YouListBean recommendGoodsBean = datas.get(position);
        holder.tv_shop_title.setText(recommendGoodsBean.getGoodsName());
        holder.tv_current_price.setText("¥ "+recommendGoodsBean.getPrice());
        holder.tv_coupon.setText("赠 "+recommendGoodsBean.getGrants()+"");
        // The channel logo is hidden for every item in this list.
        holder.iv_channel_logo.setVisibility(View.GONE);
        GlideUtils.showImage(context,
                recommendGoodsBean.getCoverImgUrl(), holder.iv_shop_logo);
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network connection only a toast appears and no page is opened.
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(context, "请检查网络连接");
                } else {
                    // The token, invite code and user id are read from SharedPreferenceUtil when
                    // the row is tapped, not when it is bound, so the URL carries the values
                    // stored at tap time.
                    String url = "https://h5.mall.example/wn-good-info/" +
                            recommendGoodsBean.getGoodsId() + "?token="
                            + SharedPreferenceUtil.getToken(context) + "&inviteCode="
                            + SharedPreferenceUtil.getInviteCode(context) + "&userId=" +
                            SharedPreferenceUtil.getUserID(context);
                    ActivityJumpUtils.jumpShareX5Webview(context, url);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the RecyclerView shows nothing until setDatas
        // supplies one.
        return datas == null ? 0 : datas.size();
    }

    /**
     * findViewById runs once per inflated view here, and each later bind reuses these references.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_shop_title;
        ImageView iv_shop_logo;
        TextView tv_current_price;
        ImageView iv_channel_logo;
        TextView tv_coupon;
        RelativeLayout rl_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_shop_title = (TextView) itemView.findViewById(R.id.tv_shop_title);
            iv_shop_logo = (ImageView) itemView.findViewById(R.id.iv_shop_logo);
            tv_current_price = (TextView) itemView.findViewById(R.id.tv_current_price);
            iv_channel_logo = (ImageView) itemView.findViewById(R.id.iv_channel_logo);
            tv_coupon = (TextView) itemView.findViewById(R.id.tv_coupon);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        }
    }

    private void onClick(MyViewHolder holder, RecommendGoodsBean recommendGoodsBean) {
    }


}

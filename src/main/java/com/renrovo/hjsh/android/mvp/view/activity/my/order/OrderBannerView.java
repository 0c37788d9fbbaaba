/*
 * Shows two fixed hint texts in an MZBannerView that pages on its own. getUseableBanners stores
 * the context and the banner, rebuilds the static list and passes it to setBanner, which sets up
 * the banner and starts paging. BannerViewHolder inflates one text page per entry and writes the
 * entry's text into it.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.order;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.renrovo.hjsh.android.widget.mzbanner.holder.MZHolderCreator;
import com.renrovo.hjsh.android.widget.mzbanner.holder.MZViewHolder;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderBannerView {

    /**
     * Static, so each call to getUseableBanners replaces the list for every instance.
     */
    public  static  List<String> list;
    Context mContext;
    MZBannerView mMZBannerView;

    /**
     * Has to run before setBanner, because it assigns mMZBannerView. Calling it again rebuilds the
     * same two entries and starts the banner again.
     */
    public void getUseableBanners(final Activity mContext, MZBannerView mMZBannerView) {
        this.mMZBannerView = mMZBannerView;
        this.mContext = mContext;
        list = new ArrayList<>();
        list.add("提示：跳自营订单完成时赠金同步到账");
        list.add("提示：跳换对应商城订单再次购买无返利");
        LoadDialogUtils.initDialog(mContext);
        setBanner(list);
    }

    private void setBanner(List<String> list) {
        mMZBannerView.setIndicatorVisible(false);
        // Page clicks do nothing, since the listener's body is empty.
        mMZBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
            }
        });
        mMZBannerView.setPages(list, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        // 开始自动翻页
        mMZBannerView.start();

    }


    public static class BannerViewHolder implements MZViewHolder<String> {
        private TextView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.a_3_mz_order_item, null);
            // mImageView actually holds a TextView. createView has to run before onBind, which
            // writes into it.
            mImageView = (TextView) view.findViewById(R.id.tv_titile);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            mImageView.setText(data);
        }
    }
}

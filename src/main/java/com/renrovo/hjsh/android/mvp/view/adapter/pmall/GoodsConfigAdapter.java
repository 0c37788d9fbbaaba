/*
 * Feeds the goods detail images to a widget-style Android BaseAdapter. Each entry is shown either
 * as an image loaded through GlideUtils or, when its URL field holds the marker "video", as a
 * JzvdStd player. The player's video address and cover image come from the static detailBean on
 * GoodsInfoFrament, not from the entry, so that field must be set before such an entry is bound.
 * setData swaps the list and asks the attached view to redraw.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.pmall;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.pmall.StoreGoodsDetailBean;
import com.renrovo.hjsh.android.mvp.view.fragment.proprietarymall.GoodsInfoFrament;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

import java.util.List;

public class GoodsConfigAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<StoreGoodsDetailBean.ImgListBean> data;//图片资源
    private Context context;


    public GoodsConfigAdapter(Context context,List<StoreGoodsDetailBean.ImgListBean> data) {

        this.inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data=data;
        this.context=context;



    }
    public void setData(List<StoreGoodsDetailBean.ImgListBean> data){
        this.data=data;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {

        // data must not be null: the constructor and setData store the list as given, and
        // getCount, getItem and getView read it directly.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id names a slot in the list, not a particular image, and
        // changes meaning after setData.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        MyViewHolder holder;
        // A new row is inflated without a parent and its holder is stored in the view tag. A
        // recycled row gets its holder back from the tag, which avoids repeated findViewById
        // calls.
        if(view==null)
        {
            view=inflater.inflate(R.layout.remote_banner_item_1, null);
            holder=new MyViewHolder(view);
            view.setTag(holder);
        }
        else{
            holder=(MyViewHolder) view.getTag();
        }

        StoreGoodsDetailBean.ImgListBean imgListBean = data.get(i);

        // Because rows are recycled, both branches set the visibility of both the player and the
        // image view. Otherwise a reused row could show the wrong one.
        if (imgListBean.getDetailImgUrl().equals("video")) {
            holder.iv_back.setVisibility(View.GONE);
            holder. mJzVideoPlayerStandard.setVisibility(View.VISIBLE);
            holder.mJzVideoPlayerStandard.setUp(GoodsInfoFrament.detailBean.getVideoUrl(), "");
            Glide.with(context).load(GoodsInfoFrament.detailBean.getVideoImg()).into(holder.mJzVideoPlayerStandard.thumbImageView);
            // These are static fields of JzvdStd, so this bind sets full-screen to landscape and
            // normal playback to portrait for every JzvdStd player, not just this row.
            JzvdStd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            JzvdStd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }else {
            holder.iv_back.setVisibility(View.VISIBLE);
            holder.mJzVideoPlayerStandard.setVisibility(View.GONE);
            GlideUtils.showImage(context,imgListBean.getDetailImgUrl(), holder.iv_back,1,1);
        }


        return view;
    }


    class MyViewHolder {

        JzvdStd mJzVideoPlayerStandard;
        ImageView iv_back;

        public MyViewHolder(View view) {
            mJzVideoPlayerStandard = (JzvdStd) view.findViewById(R.id.jz_video);
            iv_back = (ImageView) view.findViewById(R.id.banner_image);
        }
    }


}

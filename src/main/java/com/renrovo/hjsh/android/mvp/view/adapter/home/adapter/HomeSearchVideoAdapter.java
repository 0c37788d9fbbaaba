/*
 * Binds short-video rows: play count, title, like count and state, collect state, a share popup
 * and an embedded Jzvd player. Like, collect and first-play taps each build an ArtOperateRequest
 * with the video code, type "sp" and an operate code ("2" like, "1" collect, "3" play), then pass
 * it to artOperate with the row's views and position. On success, artOperate writes the returned
 * count or the requested state back into the row's bean and views. The click handlers read that
 * same bean to pick the next state.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.ShareBean;
import com.renrovo.hjsh.android.model.bean.latest.home.VideoListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.home.ArtOperateRequest;
import com.renrovo.hjsh.android.ui.util.MPopWindow;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class HomeSearchVideoAdapter extends BaseAdapter<VideoListBean.ListBean> {


    public HomeSearchVideoAdapter(Context context) {
        super(context);
    }
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The listeners below keep this bean and the bound position. They read its like and
        // collect flags when tapped, so those flags decide whether a tap sends state "1" or "0".
        final VideoListBean.ListBean goodsBean = mDataList.get(position);
        //观看次数
        TextView textView2 = holder.getView(R.id.textView2);
        textView2.setText(goodsBean.getPlays() + "播放");
        //视频标题
        TextView tv_video_name = holder.getView(R.id.tv_video_name);
        tv_video_name.setText(goodsBean.getVideoTitle());

        //点赞次数
        TextView tv_zan = holder.getView(R.id.tv_zan);
        // Concatenating with an empty string hands setText a String, never the int overload, which
        // would look the value up as a resource id.
        tv_zan.setText("" + goodsBean.getLikeNum());

        // This colour and drawable pair is applied again by artOperate after a like succeeds, so
        // both places must stay in step.
        if (goodsBean.isLikeStatus()) {//是否点赞
            tv_zan.setTextColor(UIUtils.getColor(R.color.color_ff0dd2ab));
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_v3_lv_dianzan), null, null, null);
        } else {
            tv_zan.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_v3_lv_dianzan_no), null, null, null);
        }
        ImageView iv_collect = holder.getView(R.id.iv_collect);
        ImageView iv_share = holder.getView(R.id.iv_share);

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享不需要调接口
                ShareBean shareBean = new ShareBean();
                // Sharing makes no server call. The link is the video page URL with the video code
                // appended, and the text and image come from this row.
                shareBean.setLinkUrl("https://h5.shop.example/video-info/"+goodsBean.getVideoCode());
                shareBean.setDesc(goodsBean.getVideoTitle());
                shareBean.setTitle("示例应用短视频");
                shareBean.setImgUrl(goodsBean.getVideoImg());
                // Both casts require the adapter's context to be an Activity, or a
                // ClassCastException is thrown. The popup is anchored to that activity's
                // rl_title_bar view.
                new MPopWindow().showSharePopupWindow((Activity) mContext,((Activity) mContext).findViewById(R.id.rl_title_bar),shareBean);
            }
        });

        if (goodsBean.isCollectStatus()) {//是否收藏
            iv_collect.setBackgroundResource(R.mipmap.icon_v3_collect);
        } else {
            iv_collect.setBackgroundResource(R.mipmap.iv_3_collect_no);
        }
        tv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArtOperateRequest request = new ArtOperateRequest();
                request.setCode(goodsBean.getVideoCode());
                // State is the target state: a liked video sends "0" to unlike, and any other
                // video sends "1".
                request.setOperate("2");
                request.setType("sp");

                if (goodsBean.isLikeStatus()) {//0取消点赞 1点赞
                    request.setState("0");
                } else {
                    request.setState("1");
                }
                artOperate(request, tv_zan, iv_collect, position, textView2);
            }
        });
        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArtOperateRequest request = new ArtOperateRequest();
                request.setCode(goodsBean.getVideoCode());
                request.setOperate("1");
                // Same target-state rule as for likes: collected sends "0", otherwise "1".
                if (goodsBean.isCollectStatus()) {//是否收藏
                    request.setState("0");
                } else {
                    request.setState("1");
                }
                request.setType("sp");
                artOperate(request, tv_zan, iv_collect, position, textView2);
            }
        });
        //视频内容
        JzvdStd mJzVideoPlayerStandard = holder.getView(R.id.jz_video);
        mJzVideoPlayerStandard.setVisibility(View.VISIBLE);
        mJzVideoPlayerStandard.setUp(goodsBean.getVideoUrl(), "");
        Glide.with(mContext).load(goodsBean.getVideoImg()).into(mJzVideoPlayerStandard.thumbImageView);
        // These are static Jzvd fields, so they apply to every player in the app, not only this
        // row, and are set again on each bind.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;//点击全屏直接横屏
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//点击退出全屏竖屏

        Log.e("getDrawingTime=", mJzVideoPlayerStandard.getCurrentPositionWhenPlaying() + "");

        // Setting this listener replaces the player's own start handling. A tap while playing or
        // paused is handed to the player, which pauses or resumes; any other tap starts playback
        // and reports a play with operate "3".
        mJzVideoPlayerStandard.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mJzVideoPlayerStandard.state == Jzvd.STATE_PLAYING || mJzVideoPlayerStandard.state == Jzvd.STATE_PAUSE) {
                    mJzVideoPlayerStandard.onClick(v);
                    return;
                }
                mJzVideoPlayerStandard.startVideo();
                mJzVideoPlayerStandard.seekToInAdvance = 0;
                ArtOperateRequest request = new ArtOperateRequest();
                request.setCode(goodsBean.getVideoCode());
                // A play report carries no state. The server's reply becomes the row's new play
                // count.
                request.setOperate("3");
                request.setType("sp");
                artOperate(request, tv_zan, iv_collect, position, textView2);
            }
        });
    }

//点赞、收藏、播放操作接口

    public void artOperate(ArtOperateRequest request, TextView tv_zan, ImageView iv_con, int postion, TextView textView2) {
        // Posts the request as a JSON body to HomeAPi.artOperate and changes the row only from the
        // success callback, so a failed request leaves the bean and views as they were. The views
        // are the ones captured at bind time.
        Http.post(Http.createService(HomeAPi.class).artOperate(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<String>>() {


            @Override
            public String onFailure(String errCode, String msg) {
                // The failure toast shows only when ClickUtils.isFastClick() returns true; the
                // parent handler runs either way.
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(errCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<String> baseBean) {
                super.onSuccess(baseBean);
                // For collect, the request's own state, not the response, sets the new flag. The
                // toast appears only when collecting.
                if (request.getOperate().equals("1")) {

                    if (request.getState().equals("1")) {
                        ToastUtil.toast(mContext, "收藏成功可以到“我的—收藏”里面查看");
                        mDataList.get(postion).setCollectStatus(true);
                        iv_con.setBackgroundResource(R.mipmap.icon_v3_collect);
                    } else {
                        mDataList.get(postion).setCollectStatus(false);
                        iv_con.setBackgroundResource(R.mipmap.iv_3_collect_no);
                    }
                    notifyItemChanged(postion);
                }
                // A play report stores the returned string as the play count and sets the text
                // directly, without requesting a rebind of the row.
                if (request.getOperate().equals("3")) {

                    mDataList.get(postion).setPlays(baseBean.getData());
                    textView2.setText(baseBean.getData() + "播放");
                }

                // For a like, the response data is the new count in both branches. For example,
                // liking a video at 12 that the server answers with "13" sets likeStatus true,
                // likeNum "13" and the liked style.
                if (request.getOperate().equals("2")) {//点赞
                    if (request.getState().equals("1")) {

                        mDataList.get(postion).setLikeStatus(true);
                        mDataList.get(postion).setLikeNum(baseBean.getData());

                        tv_zan.setText(baseBean.getData());
                        tv_zan.setTextColor(UIUtils.getColor(R.color.color_ff0dd2ab));
                        tv_zan.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_v3_lv_dianzan), null, null, null);
                    } else {
                        mDataList.get(postion).setLikeStatus(false);
                        mDataList.get(postion).setLikeNum(baseBean.getData());
                        tv_zan.setText(baseBean.getData());
                        tv_zan.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                        tv_zan.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_v3_lv_dianzan_no), null, null, null);
                    }
                    notifyItemChanged(postion);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_f_video_item_type_1;
    }

}

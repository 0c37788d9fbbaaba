/*
 * Shows a goods detail's image list in a ListView, read from the serialized "data" argument, with
 * a video marker entry put first when the goods has a video image. Every scroll posts the result
 * of AttachUtil.isAdapterViewAttach on the default EventBus, so subscribers elsewhere can react to
 * the list's attach state. On pause all JzvdStd players are released and the player's static
 * orientation settings are reset.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.proprietarymall;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.jzvd.JzvdStd;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.pmall.StoreGoodsDetailBean;
import com.renrovo.hjsh.android.mvp.view.adapter.pmall.GoodsConfigAdapter;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.DragTopLayout.AttachUtil;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class GoodsInfoFrament extends BaseFragment {

    private JzvdStd mJzVideoPlayerStandard;
    /**
     * Static, so every instance shares one bean and the most recent init overwrites it for all
     * readers.
     */
    public static StoreGoodsDetailBean detailBean;
    public ListView lv_config;
    @Override
    protected int getLayoutId() {
        return R.layout.a_f_goods_info;
    }

    @Override
    protected void init(View rootView) {
        // init needs the "data" argument to hold a StoreGoodsDetailBean; the image list is read
        // from it right below.
        detailBean= (StoreGoodsDetailBean) getArguments().getSerializable("data");

        lv_config=rootView.findViewById(R.id.lr);
        // 有视频时在图片列表最前面插入一个视频占位项
        if(!StringUtils.isNull(detailBean.getVideoImg()))
        {
            StoreGoodsDetailBean.ImgListBean imgListBean=new StoreGoodsDetailBean.ImgListBean();
            imgListBean.setDetailImgUrl("video");
            // Index 0 puts the marker ahead of every image entry in the list handed to the
            // adapter.
            detailBean.getImgList().add(0,imgListBean);
        }
        lv_config.setAdapter(new GoodsConfigAdapter(mContext,detailBean.getImgList()));

        lv_config.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Posted on every onScroll callback, not only when the value changes, so
                // subscribers can get the same value many times in a row.
                EventBus.getDefault().post(AttachUtil.isAdapterViewAttach(view));
            }
        });


    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the fragment leaves the foreground; the two orientation fields are
        // static on JzvdStd, so the reset applies to every player in the app.
        JzvdStd.releaseAllVideos();
        JzvdStd.FULLSCREEN_ORIENTATION=ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        JzvdStd.NORMAL_ORIENTATION=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}

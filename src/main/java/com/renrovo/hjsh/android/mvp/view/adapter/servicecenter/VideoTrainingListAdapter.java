/*
 * Binds video training entries into rows. Each row shows the video name, a duration in minutes and
 * seconds together with study progress as a percentage, and a publish time formatted by
 * StringUtils.formatUnixTime.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.servicetent.VideoTrainingbean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtil;
import com.renrovo.hjsh.android.utils.StringUtils;

public class VideoTrainingListAdapter extends BaseAdapter<VideoTrainingbean.ListBean> {


    public VideoTrainingListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        VideoTrainingbean.ListBean bean=mDataList.get(position);
        TextView tvName=(TextView) holder.getView(R.id.tv_name);
        tvName.setText(bean.getName());
        TextView tvDuration=(TextView) holder.getView(R.id.tv_duration);

        // The cast applies to getDuration() before the division, so a duration of 125.7 becomes
        // 125, giving 2 minutes and 5 seconds.
        String time=(int)bean.getDuration()/60+"分: "+(int)bean.getDuration()%60+"秒";
        // Progress is multiplied by 100.0 and turned into a string before StringUtil.formatNoZero
        // is called, so a progress of 0.5 arrives there as "50.0".
        tvDuration.setText("时长："+time+"　　学习进度："+StringUtil.formatNoZero(bean.getProgress()*100.0+"")+" %");
        TextView tvCreatetime=(TextView) holder.getView(R.id.tv_createtime);
        tvCreatetime.setText("发布时间："+StringUtils.formatUnixTime(bean.getCreateTime()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_video_list_item;
    }
}

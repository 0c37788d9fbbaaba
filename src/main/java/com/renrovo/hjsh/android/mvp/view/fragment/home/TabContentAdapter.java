/*
 * Shows channel entrances as icon-and-label cells and hands a tapped entry to HomeActivitiesJump.
 * Cell width is computed once in the constructor as the screen width divided by 5.5.
 * onCreateViewHolder applies that width to each new cell. Binding sets the label, loads the icon
 * with Glide, and attaches a click handler that logs the entry before jumping.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.TabChannelBean;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.android.utils.LogLongUtil;

import java.util.List;

public class TabContentAdapter extends RecyclerView.Adapter<TabContentAdapter.ViewHolder> {

    private List<TabChannelBean.Recommend> recommends;
    private Context context;
    private int itemWidth;

    public TabContentAdapter(List<TabChannelBean.Recommend> recommends, Context context) {
        this.recommends = recommends;
        this.context = context;
        // The width is computed once, so a later change in screen width does not reach this
        // adapter.
        this.itemWidth = calculateItemWidth(context);
    }

    /**
     * The width is truncated to whole pixels. For example, a 1080 px wide screen gives 1080 / 5.5
     * = 196.36, which becomes 196 px.
     */
    private int calculateItemWidth(Context context) {
        // 获取屏幕宽度
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // 显示 5.5 个 item 宽度
        return (int) (screenWidth / 5.5);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_channel_content, parent, false);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Inflating with the parent but not attaching gives the root layout params from the
        // RecyclerView. The null check skips the width override when the root has none.
        if (layoutParams != null) {
            layoutParams.width = itemWidth;
            view.setLayoutParams(layoutParams);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TabChannelBean.Recommend recommend = recommends.get(position);
        holder.entranceName.setText(recommend.getEntranceName());
        // 使用 Glide 加载网络图片
        Glide.with(holder.entranceIcon.getContext())
                .load(recommend.getEntranceIcon())
                .into(holder.entranceIcon);
        // 设置点击事件
        holder.itemView.setOnClickListener(view -> {
            LogLongUtil.PrintLongLog(Log.INFO, "EntranceGoto=111==", new Gson().toJson(recommend));
            HomeActivitiesJump.JumpBean(view.getContext(), recommend);
        });
    }

    @Override
    public int getItemCount() {
        return recommends.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView entranceIcon;
        TextView entranceName;

        public ViewHolder(View itemView) {
            super(itemView);
            entranceIcon = itemView.findViewById(R.id.entrance_icon);
            entranceName = itemView.findViewById(R.id.entrance_name);
        }
    }
}

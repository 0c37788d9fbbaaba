/*
 * Shows a list of VideoHome.VideoItem entries as cards with a cover image, a name and a creation
 * time, and opens WonderfulVideoActivity with the item's file URL when the cover is tapped. The
 * adapter keeps the list it was given, so items added to that list appear only after the caller
 * notifies the adapter.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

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
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.LogLongUtil;

import java.util.List;

public class VideoHomeAdapter extends RecyclerView.Adapter<VideoHomeAdapter.ViewHolder> {

    /**
     * Must be non-null, because getItemCount and onBindViewHolder read it without a check.
     */
    private List<VideoHome.VideoItem> videos;


    public VideoHomeAdapter(List<VideoHome.VideoItem> videos) {
        this.videos = videos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each item
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_home, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Serializes the item to JSON with Gson and logs it through LogLongUtil on every bind,
        // including rebinds while the list scrolls.
        LogLongUtil.PrintLongLog(Log.INFO,"videoHomeAdapter===",new Gson().toJson(videos.get(position)));
        // Bind data to the ViewHolder
        VideoHome.VideoItem video = videos.get(position);

        Glide.with(holder.imageView.getContext())
                .load(video.getCover())
                .into(holder.imageView);
        holder.title.setText(video.getName());
        holder.date.setText(video.getCreateTime());

        // Read on every bind, and the click listener is replaced each time, so a recycled holder
        // always opens the URL of the item it currently shows.
        String videoUrl=video.getFile();

        // Open the video in the player screen when the image is clicked
        holder.imageView.setOnClickListener(v -> {
           // WonderfulVideoActivity reads the URL from the "jumpId" extra, so this helper has to
           // deliver it under that key.
           ActivityJumpUtils.jumpToActivity(v.getContext(), WonderfulVideoActivity.class,videoUrl);

        });

    }

    @Override
    public int getItemCount() {
        return videos.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Define the views for each item
        ImageView imageView;
        TextView title;
        TextView description;
        TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            // Initialize the views
            imageView = itemView.findViewById(R.id.video_image);
            title = itemView.findViewById(R.id.video_title);
            description = itemView.findViewById(R.id.video_description);
            date = itemView.findViewById(R.id.video_date);
        }
    }
}

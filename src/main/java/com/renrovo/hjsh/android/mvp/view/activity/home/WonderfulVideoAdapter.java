/*
 * Binds a list of BeanWonderfulVideo items to a RecyclerView, one item_wonderful_video_list row
 * per entry showing an image, a title, a description and a date. The constructor keeps the
 * caller's list itself, and getItemCount reads its size on each call, so edits to that list need
 * an adapter notification before they show.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;

import java.util.List;

public class WonderfulVideoAdapter extends RecyclerView.Adapter<WonderfulVideoAdapter.ViewHolder> {
    private List<BeanWonderfulVideo> videos;

    public WonderfulVideoAdapter(List<BeanWonderfulVideo> videos) {
        this.videos = videos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wonderful_video_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The image is set from a drawable resource id held by the item, so no image loading from
        // the network happens here.
        BeanWonderfulVideo video = videos.get(position);
        holder.imageView.setImageResource(video.getImageResId());
        holder.title.setText(video.getTitle());
        holder.discribetion.setText(video.getDescribetion());
        holder.date.setText(video.getDate());
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Looks up the four child views once per inflated row, so onBindViewHolder only has to set
     * their contents.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        TextView discribetion;
        TextView date;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.video_image_wonderful_video_list);
            title = itemView.findViewById(R.id.video_title_wonderful_video_list);
            discribetion = itemView.findViewById(R.id.video_discribetion_wonderful_video_list);
            date = itemView.findViewById(R.id.video_date_wonderful_video_list);
        }
    }
}

/*
 * Binds notification articles to RecyclerView rows. Each row shows the article image, a title
 * prefixed with a region label chosen by level, and the creation time. Tapping a row builds a page
 * URL from the article's code and type and opens it in a web view. The adapter keeps its own copy
 * of the list, fills it once in the constructor and only reads it afterwards, so later changes to
 * the caller's list don't show.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.fragment.home.Notification;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.ViewHolder> {
    /**
     * Private to the adapter, but the nested ViewHolder reads it directly when a row is tapped.
     */
    private List<Notification.Article> announcements; // 存储公告数据的列表

    /**
     * The wildcard type lets callers pass lists of Article subtypes. Copying into a new ArrayList
     * throws NullPointerException if the argument is null.
     */
    public AnnouncementAdapter(List<? extends Notification.Article> announcements) {
        this.announcements = new ArrayList<>(announcements); // 创建一个新列表并复制传入的公告数据
    }

    /**
     * 创建RecyclerView的数据项视图
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建视图并初始化项目
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notice_announcement_list, parent, false); // 加载公告项的布局文件
        return new ViewHolder(view); // 创建并返回ViewHolder实例
    }

    /**
     * Rebuilds the Glide options on every bind. The image is sized to 120 by 80 px, center-cropped
     * first and then given 14 px rounded corners. For example, level 0 with the title "T" is shown
     * as "[全国] T".
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 获取当前公告
        Notification.Article announcement = announcements.get(position);

        /**
         * 加载并显示公告的图片
         */
        RequestOptions requestOptions = new RequestOptions()
                .override(120, 80) // 设置图片的目标宽度和高度
                .transform(new CenterCrop(), // 中心裁剪
                        new RoundedCorners(14)); // 设置图片圆角半径为14

        // 将图片加载到imageView中，使用定义的请求选项
        Glide.with(holder.imageView.getContext())
                .load(announcement.getArticleImg1()) // 加载公告的图片
                .apply(requestOptions) // 应用请求选项
                .into(holder.imageView); // 将图片设置到imageView

        /**
         * 设置公告的级别
         * 根据不同的级别设置不同的级别文本，其他值为"未知位置"
         * 级别0代表全国，级别1代表省，级别2代表市，级别3代表区，级别4代表街道
         */
        String level;
        // Levels 1 to 4 take the label from the article's name fields. If that field is null, the
        // concatenation below shows it as "[null]".
        switch (announcement.getLevel()) {
            case 0:
                level = "全国"; // 如果级别为0，则设置级别为"全国"
                break;
            case 1:
                level = announcement.getProvinceName(); // 如果级别为1，则设置级别为公告所在的省份
                break;
            case 2:
                level = announcement.getCityName(); // 如果级别为2，则设置级别为公告所在的城市
                break;
            case 3:
                level = announcement.getAreaText(); // 如果级别为3，则设置级别为公告所在的区
                break;
            case 4:
                level = announcement.getStreetText(); // 如果级别为4，则设置级别为公告所在的街道
                break;
            // Covers negative levels and any level above 4.
            default:
                level = "未知位置"; // 如果级别为其他值，则设置级别为"未知位置"
        }

        // 设置公告标题，包括公告的级别和标题内容
        holder.title.setText("[" + level + "] " + announcement.getArticleTitle());

        // 设置公告的创建日期
        holder.date.setText(announcement.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return announcements.size(); // 返回公告数据列表的大小
    }

    /**
     * Views are looked up once per inflated row. The click listener is also attached once, so it
     * finds the article at click time, not at bind time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView; // 图片视图
        TextView title; // 标题
        TextView date; // 日期

        public ViewHolder(View itemView) {
            super(itemView);

            // 获取子布局控件id
            imageView = itemView.findViewById(R.id.announcement_image_notice_announcement_list);
            title = itemView.findViewById(R.id.announcement_title_notice_announcement_list);
            date = itemView.findViewById(R.id.announcement_date_notice_announcement_list);

            // 设置点击监听器
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so that a row moved after binding still opens the right
                    // article. NO_POSITION, which is returned while the row is being removed or
                    // laid out again, is ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // The cast assumes this holder is bound to an AnnouncementAdapter. The
                        // nested class can read the outer class's private list directly.
                        Notification.Article announcement = ((AnnouncementAdapter) getBindingAdapter()).announcements.get(position);
                        // The article code comes first in the path and the article type second.
                        String url = String.format("https://h5.service.example/article-info/%s/%s", announcement.getArticleCode(), announcement.getArticleType());
                        ActivityJumpUtils.jumpToNoX5Webview(v.getContext(), url);
                    }
                }
            });
        }
    }
}

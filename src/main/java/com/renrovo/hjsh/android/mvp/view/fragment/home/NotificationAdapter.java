package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The "latest notices" rows of the recommend page: the article title after its area level, and
 * its date. Tapping a row opens the article page, as the notice list does. Rows come from a copy
 * of the list given at construction.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final List<Notification.Article> notifications;

    public NotificationAdapter(List<? extends Notification.Article> notifications) {
        this.notifications = notifications == null ? new ArrayList<>() : new ArrayList<>(notifications);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Notification.Article notification = notifications.get(position);
        holder.title.setText("[" + levelName(notification) + "] " + notification.getArticleTitle());
        holder.date.setText(notification.getCreateTime());
        holder.itemView.setOnClickListener(v -> {
            // %s writes a null code or type as "null" in the URL.
            String url = String.format("https://h5.service.example/article-info/%s/%s",
                    notification.getArticleCode(), notification.getArticleType());
            ActivityJumpUtils.jumpToNoX5Webview(v.getContext(), url);
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Level 0 is the whole country, 1 to 4 the province, city, district and street names.
     */
    static String levelName(Notification.Article article) {
        switch (article.getLevel()) {
            case 0:
                return "全国";
            case 1:
                return article.getProvinceName();
            case 2:
                return article.getCityName();
            case 3:
                return article.getAreaText();
            case 4:
                return article.getStreetText();
            default:
                return "未知位置";
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView date;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.notification_title);
            date = itemView.findViewById(R.id.notification_date);
        }
    }
}

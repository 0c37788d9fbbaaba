/*
 * Shows a fixed article list for the user's stored city, with all setup done in onCreate. After
 * inflating the layout and checking the title bar views, it builds the title bar, gives the list
 * its layout manager and sends one asynchronous GET. The success callback parses the body with
 * Gson and attaches an AnnouncementAdapter when items are present. Both callbacks call
 * LoadDialogUtils.onAfter, matching the initDialog call at the start of onCreate.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.fragment.home.Notification;
import com.renrovo.hjsh.android.ok.OkHttpEngine;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NoticeAnnouncementListActivity extends AppCompatActivity {
    private RelativeLayout titleBarRL, bar_rl_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_announcement_list);
        // Called before the request starts; both callbacks below close it with onAfter.
        LoadDialogUtils.initDialog(this);
        titleBarRL = findViewById(R.id.rl_title_bar);
        bar_rl_right = findViewById(R.id.bar_rl_right);
        // Only the title bar and its right-hand bar are checked, and unlike the fragments, the
        // title bar stays visible here.
        if (titleBarRL != null && bar_rl_right != null) {
            bar_rl_right.setVisibility(View.VISIBLE);
        } else {
            throw new NullPointerException("View not found");
        }
        new TitleBarBuilder(titleBarRL)
                .setTitleText("通知公告")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title's left button finishes this activity.
                        finish();
                    }
                })
                .build();

        // Find the RecyclerView in your layout
        RecyclerView recyclerView = findViewById(R.id.recyclerView_notice_announcement_list);

        // Set up RecyclerView layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Create a list for notifications data
        List<Notification.DataBean.ListBean> notifications = new ArrayList<>();

        // The articleType and page size are fixed, and the city comes from the stored "cityNumber"
        // preference. With a stored value "C", the query reads
        // articleType=110100104&page=1&pageSize=100&cityCode=C.
        String url = SharedPreferenceUtil.getHostUrl(this) + "/v4/article/list?" +
                "articleType=110100104&page=1&pageSize=100" +
                "&cityCode=" + SharedPreferenceUtil.getString(NoticeAnnouncementListActivity.this, "cityNumber");
        OkHttpEngine.getInstance(this).getAsynHttp(url, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String result) {
                // A failed request only closes the dialog and logs, so the list stays empty and
                // the user sees no message.
                LoadDialogUtils.onAfter();
                Log.e("RecommendFragment", "Failed to receive notification data: " + result);
            }

            @Override
            public void requestSuccess(Call call, String result) {
                LoadDialogUtils.onAfter();
                Gson gson = new Gson();
                Type type = new TypeToken<Notification>() {
                }.getType();
                Notification announcements;
                try {
                    // Malformed JSON is caught and treated as null, which falls into the same
                    // no-adapter path as an empty list.
                    announcements = gson.fromJson(result, type);
                } catch (JsonParseException e) {
                    announcements = null;
                }
                if (announcements != null && announcements.getData() != null && announcements.getData().getList() != null && !announcements.getData().getList().isEmpty()) {
                    notifications.addAll(announcements.getData().getList());

                    // Create and set ViewAdapter to RecyclerView
                    AnnouncementAdapter adapter = new AnnouncementAdapter(notifications);
                    // recyclerView and notifications are captured from onCreate, and the adapter
                    // is set only when the list has at least one item.
                    recyclerView.setAdapter(adapter);
                }
            }
        });
    }
}

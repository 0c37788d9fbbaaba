/*
 * Loads and shows a list of articles whose articleType and cityCode arrive as fragment arguments.
 * onCreateView inflates the layout, requires the title bar, right bar and RecyclerView, sets up
 * the title and the list's layout manager, and starts loadNotificationData only when both argument
 * strings are present. The load builds the query URL from those fields and sends one asynchronous
 * GET through OkHttpEngine. On success it parses the body into a Notification and attaches an
 * AnnouncementAdapter if there are items; on failure it logs and shows a short toast.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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

// 通知公告
public class NoticeAnnouncementListFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Set from the arguments in onCreateView before loadNotificationData reads them, and left null
     * when either argument is missing.
     */
    private String articleType;
    private String cityCode;
    private RelativeLayout titleBarRL, bar_rl_right;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_announcement_list, container, false);
        titleBarRL = view.findViewById(R.id.rl_title_bar);
        bar_rl_right = view.findViewById(R.id.bar_rl_right);
        recyclerView = view.findViewById(R.id.recyclerView_notice_announcement_list);
        // If any of the three views is absent, the fragment fails at once with a
        // NullPointerException. The title bar is hidden right after, so the text and close button
        // that setupTitleBar adds are not visible while it stays GONE.
        if (titleBarRL != null && bar_rl_right != null && recyclerView != null) {
            bar_rl_right.setVisibility(View.VISIBLE);
            titleBarRL.setVisibility(View.GONE);
        } else {
            throw new NullPointerException("View not found");
        }
        setupTitleBar();
        // Must run before loadNotificationData so that the list already has a layout manager when
        // the callback sets the adapter.
        setupRecyclerView();

        // 获取arguments中的articleType和cityCode
        Bundle arguments = getArguments();
        // Both strings must be non-null to start the load; otherwise the fragment shows an empty
        // list and sends no request.
        if (arguments != null) {
            String receivedArticleType = arguments.getString("articleType");
            String receivedCityCode = arguments.getString("cityCode");
            if (receivedArticleType != null && receivedCityCode != null) {
                articleType = receivedArticleType;
                cityCode = receivedCityCode;
                Log.d("NoticeAnnouncementListFragment", "Received articleType: " + receivedArticleType);
                Log.d("NoticeAnnouncementListFragment", "Received cityCode: " + receivedCityCode);

                // 加载通告列表数据
                loadNotificationData();
            }
        }

        return view;
    }

    private void setupTitleBar() {
        new TitleBarBuilder(titleBarRL)
                .setTitleText("通知公告")
                .setLeftImage(R.mipmap.icon_left_close).setLeftOnClickListener(view -> {
                    // The close button goes through the host activity's back handling, and it does
                    // nothing when the fragment is detached.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                })
                .build();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Requests page 1 with 30 items. cityCode in the URL comes from the cityCode argument.
     */
    private void loadNotificationData() {

        List<Notification.DataBean.ListBean> notifications = new ArrayList<>();
        // articleType is inserted exactly as passed. For articleType "A" and cityCode "C", the
        // query ends in "?articleType=A&page=1&pageSize=30&cityCode=C".
        String url = SharedPreferenceUtil.getHostUrl(getActivity()) + "/v4/article/list?" +
                "articleType=" + articleType + "&page=1&pageSize=30" +
                "&cityCode=" + cityCode;

        // initDialog runs right before the request, and both callbacks start with onAfter.
        LoadDialogUtils.initDialog(getActivity());
        OkHttpEngine.getInstance(getContext()).getAsynHttp(url, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String result) {
                LoadDialogUtils.onAfter();
                Log.e("NoticeAnnouncementListFragment", "Failed to receive notification data: " + result);

                // 主线程执行 Toast
                if (getActivity() != null) {
                    // The toast runs through runOnUiThread, and only while an activity is still
                    // attached.
                    getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "加载失败，请重试", Toast.LENGTH_SHORT).show());
                }
            }

            @Override
            public void requestSuccess(Call call, String result) {
                LoadDialogUtils.onAfter();
                Gson gson = new Gson();
                Type type = new TypeToken<Notification>() {
                }.getType();
                Notification announcements;
                try {
                    announcements = gson.fromJson(result, type);
                } catch (JsonParseException e) {
                    // A parse error yields null, so malformed and empty responses both leave the
                    // list without an adapter.
                    announcements = null;
                }
                if (announcements != null && announcements.getData() != null && announcements.getData().getList() != null && !announcements.getData().getList().isEmpty()) {
                    // notifications starts empty for each load, so the adapter shows only this
                    // response's items.
                    notifications.addAll(announcements.getData().getList());

                    // Create and set ViewAdapter to RecyclerView
                    AnnouncementAdapter adapter = new AnnouncementAdapter(notifications);
                    recyclerView.setAdapter(adapter);
                }
            }
        });

    }
}

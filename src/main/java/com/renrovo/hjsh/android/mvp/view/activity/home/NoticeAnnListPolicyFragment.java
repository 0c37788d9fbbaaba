/*
 * Shows a list of articles for an articleType and cityCode that are passed in as fragment
 * arguments. onCreateView inflates the layout, checks that the three required views exist, and
 * sets up the title bar and the list. Only when both arguments are present does it call
 * loadNotificationData. That method sends one asynchronous GET, and its success callback parses
 * the body into a Notification with Gson and attaches a new AnnouncementAdapter over the parsed
 * items. The fields articleType and cityCode are written in onCreateView and read when the URL is
 * built, so they must be set before the load.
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

public class NoticeAnnListPolicyFragment extends Fragment {

    /**
     * Assigned in onCreateView and read again inside the request callback when the adapter is
     * attached.
     */
    private RecyclerView recyclerView;
    private String articleType;
    private String cityCode;
    private RelativeLayout titleBarRL, bar_rl_right;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_announcement_list, container, false);
        titleBarRL = view.findViewById(R.id.rl_title_bar);
        bar_rl_right = view.findViewById(R.id.bar_rl_right);
        recyclerView = view.findViewById(R.id.recyclerView_notice_announcement_list);
        // All three views must exist, and a missing one ends view creation with a
        // NullPointerException. The right-hand bar is made visible while the title bar is hidden,
        // so the title configured below stays invisible.
        if (titleBarRL != null && bar_rl_right != null && recyclerView != null) {
            bar_rl_right.setVisibility(View.VISIBLE);
            titleBarRL.setVisibility(View.GONE);
        } else {
            throw new NullPointerException("View not found");
        }
        // The layout manager is set before any load starts, so an adapter attached later in the
        // callback already has one.
        setupTitleBar();
        setupRecyclerView();

        // 获取arguments中的articleType和cityCode
        Bundle arguments = getArguments();
        // With no arguments, or with either key missing, no request is made and the list stays
        // without an adapter and shows no message.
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

        Log.d("NoticeAnnouncementListFragment", "onCreateView called");

        return view;
    }

    private void setupTitleBar() {
        new TitleBarBuilder(titleBarRL)
                .setTitleText("通知公告")
                .setLeftImage(R.mipmap.icon_left_close).setLeftOnClickListener(view -> {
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
     * Loads the first page, at most 30 items. The query's cityCode is the cityCode argument.
     * articleType is inserted into the query without encoding.
     */
    private void loadNotificationData() {

        // A fresh list is made for each load; it is filled only in the success callback and then
        // handed to the adapter.
        List<Notification.DataBean.ListBean> notifications = new ArrayList<>();
        // For articleType "A" and cityCode "C" this yields host +
        // "/v4/article/list?articleType=A&page=1&pageSize=30&cityCode=C".
        String url = SharedPreferenceUtil.getHostUrl(getActivity()) + "/v4/article/list?" +
                "articleType=" + articleType + "&page=1&pageSize=30" +
                "&cityCode=" + cityCode;

        // Each callback begins with LoadDialogUtils.onAfter, which pairs it with this call however
        // the request ends.
        LoadDialogUtils.initDialog(getActivity());
        OkHttpEngine.getInstance(getContext()).getAsynHttp(url, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String result) {
                LoadDialogUtils.onAfter();
                Log.e("NoticeAnnouncementListFragment", "Failed to receive notification data: " + result);

                // 主线程执行 Toast
                if (getActivity() != null) {
                    // The toast is posted to the activity's UI thread, and it is skipped when the
                    // fragment has no activity.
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
                    // A body that fails to parse is treated as null, so it ends in the same branch
                    // as an empty result.
                    announcements = gson.fromJson(result, type);
                } catch (JsonParseException e) {
                    announcements = null;
                }
                // The adapter is attached only for a non-empty list. With null data, a null list
                // or zero items, nothing changes on screen and no message is shown.
                if (announcements != null && announcements.getData() != null && announcements.getData().getList() != null && !announcements.getData().getList().isEmpty()) {
                    notifications.addAll(announcements.getData().getList());

                    // Create and set ViewAdapter to RecyclerView
                    AnnouncementAdapter adapter = new AnnouncementAdapter(notifications);
                    recyclerView.setAdapter(adapter);
                }
            }
        });

    }
}

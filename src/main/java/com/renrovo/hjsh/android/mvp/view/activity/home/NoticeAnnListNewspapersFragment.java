/*
 * Shows a list of notices of one article type for one city, fetched once from the server when the
 * fragment's view is created. onCreateView finds the views, configures the title bar and the
 * list's layout manager, and reads articleType and cityCode from the arguments. It starts
 * loadNotificationData only when both are present. The request goes through OkHttpEngine to the
 * stored host URL, the JSON reply is parsed with Gson into Notification, and a non-empty list is
 * handed to a new AnnouncementAdapter. A failure closes the loading dialog and shows a toast.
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

public class NoticeAnnListNewspapersFragment extends Fragment {

    /**
     * Views from the inflated layout. The two query values are filled from the arguments before
     * any request is built.
     */
    private RelativeLayout titleBarRL;
    private RelativeLayout bar_rl_right;
    private RecyclerView recyclerView;
    private String articleType;
    private String cityCode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_announcement_list, container, false);

        titleBarRL = view.findViewById(R.id.rl_title_bar);
        bar_rl_right = view.findViewById(R.id.bar_rl_right);
        recyclerView = view.findViewById(R.id.recyclerView_notice_announcement_list);

        // A view id missing from the layout fails here, before any setup runs.
        if (titleBarRL == null || bar_rl_right == null || recyclerView == null) {
            throw new NullPointerException("View not found");
        }

        bar_rl_right.setVisibility(View.VISIBLE);
        // The title bar is hidden, although setupTitleBar still sets its title and back action.
        titleBarRL.setVisibility(View.GONE);
        setupTitleBar();
        setupRecyclerView();

        Bundle arguments = getArguments();
        if (arguments != null) {
            String articleType = arguments.getString("articleType");
            String cityCode = arguments.getString("cityCode");
            // Without both values, no request is made and the list stays without an adapter.
            if (articleType != null && cityCode != null) {
                this.articleType = articleType;
                this.cityCode = cityCode;
                Log.d("NoticeAnnouncementListFragment", "Received articleType: " + articleType);
                Log.d("NoticeAnnouncementListFragment", "Received cityCode: " + cityCode);
                loadNotificationData();
            }
        }

        Log.d("NoticeAnnouncementListFragment", "onCreateView called");
        return view;
    }


    private void setupTitleBar() {
        new TitleBarBuilder(titleBarRL)
                .setTitleText("通知公告")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(v -> {
                    // getActivity returns null once the fragment is detached, so the back action
                    // then does nothing.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                })
                .build();
    }



    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void loadNotificationData() {
        // Holds the items the adapter shows. It is created on each call and filled only inside the
        // success callback.
        List<Notification.DataBean.ListBean> notifications = new ArrayList<>();
        // The URL's city code comes from the cityCode argument.
        // Only the first page, up to 30 items, is fetched.
        String url = SharedPreferenceUtil.getHostUrl(getActivity()) + "/v4/article/list?articleType=" + articleType + "&page=1&pageSize=30&cityCode=" + cityCode;

        LoadDialogUtils.initDialog(getActivity());
        OkHttpEngine.getInstance(getContext()).getAsynHttp(url, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String msg) {
                LoadDialogUtils.onAfter();
                Log.e("NoticeAnnouncementListFragment", "Failed to receive notification data: " + msg);
                if (getActivity() != null) {
                    // The toast is posted through runOnUiThread and is skipped once the fragment
                    // has no activity.
                    getActivity().runOnUiThread(() ->
                            Toast.makeText(getContext(), "加载失败，请重试", Toast.LENGTH_SHORT).show()
                    );
                }
            }

            @Override
            public void requestSuccess(Call call, String data) {
                LoadDialogUtils.onAfter();
                Type type = new TypeToken<Notification>() {}.getType();
                // Gson returns null for an empty body; malformed JSON is treated the same.
                Notification notification;
                try {
                    notification = new Gson().fromJson(data, type);
                } catch (JsonParseException e) {
                    notification = null;
                }

                // Only a reply with a non-empty list sets an adapter. An empty or unparsable reply
                // leaves the list unchanged and shows no message.
                if (notification != null && notification.getData() != null && notification.getData().getList() != null && !notification.getData().getList().isEmpty()) {
                    notifications.addAll(notification.getData().getList());
                    AnnouncementAdapter adapter = new AnnouncementAdapter(notifications);
                    recyclerView.setAdapter(adapter);
                }
            }
        });
    }
}

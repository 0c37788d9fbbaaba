/*
 * Fragment that shows the wonderful-video grid: it inflates its layout, hides its own title bar,
 * sets a two-column grid and loads all videos for the stored city in one request. The request and
 * its handling match WonderfulVideoList: a new VideoHomeAdapter is set only when the response
 * holds a non-empty list, and failures are only logged.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.fragment.home.VideoHome;
import com.renrovo.hjsh.android.mvp.view.fragment.home.VideoHomeAdapter;
import com.renrovo.hjsh.android.ok.OkHttpEngine;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WonderfulVideoListFragment extends Fragment {
    private RecyclerView recyclerView;
    private RelativeLayout titleBarRL;
    private RelativeLayout bar_rl_right;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_wonderful_video_list, container, false);

        // 初始化视图
        titleBarRL = view.findViewById(R.id.rl_title_bar);
        bar_rl_right = view.findViewById(R.id.bar_rl_right);
        recyclerView = view.findViewById(R.id.recyclerView_wonderful_video_list);

        // 设置 RecyclerView 的内边距
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        recyclerView.setPadding(padding, recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());

        // Throws if any of the three views is missing from the inflated layout.
        if (titleBarRL == null || bar_rl_right == null || recyclerView == null) {
            throw new NullPointerException("View not found");
        }

        bar_rl_right.setVisibility(View.VISIBLE);
        // The fragment's own title bar is hidden, so only the grid is shown.
        titleBarRL.setVisibility(View.GONE);

        // 设置 RecyclerView
        setupRecyclerView();
        loadVideoData();

        return view;
    }

    /**
     * Sets the title text and a close icon whose click goes to the host activity's back handling;
     * getActivity is checked because the fragment may already be detached when the icon is
     * clicked.
     */
    private void setupTitleBar() {

        new TitleBarBuilder(titleBarRL)
                .setTitleText("精彩视频")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(view1 -> {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                })
                .build();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    /**
     * Requests page 1 with up to 2000 items for the city code stored under "cityNumber".
     * getContext supplies both the stored values and the HTTP engine, so this must run while the
     * fragment is attached.
     */
    private void loadVideoData() {
        List videos = new ArrayList<>();
        String url = SharedPreferenceUtil.getHostUrl(getContext()) + "/v4/wonderfulVideo/list?pageSize=2000&cityCode=" +
                SharedPreferenceUtil.getString(getContext(), "cityNumber") + "&page=1";

        OkHttpEngine.getInstance(getContext()).getAsynHttp(url, new ResultCallback() {
            @Override
            public void requestFailure(Call request, String e) {
                Log.e("WonderfulVideoListFragment", "Failed to receive video data: " + e);
            }

            @Override
            public void requestSuccess(Call request, String result) {
                // Parses the body into VideoHome and sets a fresh adapter only for a non-empty
                // list; otherwise the grid keeps the adapter it had, which on first load is none.
                VideoHome videoHome = new Gson().fromJson(result, new TypeToken<VideoHome>() {}.getType());
                if (videoHome != null && videoHome.getData() != null
                        && videoHome.getData().getList() != null
                        && !videoHome.getData().getList().isEmpty()) {

                    videos.addAll(videoHome.getData().getList());
                    VideoHomeAdapter adapter = new VideoHomeAdapter(videos);
                    recyclerView.setAdapter(adapter);
                }
            }
        });
    }
}

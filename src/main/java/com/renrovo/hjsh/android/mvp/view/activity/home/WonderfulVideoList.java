/*
 * Activity that shows a two-column grid of videos fetched in a single request. onCreate sets up
 * the title bar with a close button, builds the request URL from the stored host and city code,
 * and hands the parsed list to a new VideoHomeAdapter when the response arrives. A failed request
 * only writes a log line, and a response without a non-empty list leaves the grid with no adapter,
 * so nothing is shown.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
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

public class WonderfulVideoList extends AppCompatActivity {
    private RelativeLayout titleBarRL;
    private RelativeLayout bar_rl_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wonderful_video_list);

        // 初始化标题栏
        titleBarRL = findViewById(R.id.rl_title_bar);
        bar_rl_right = findViewById(R.id.bar_rl_right);

        // Stops with a NullPointerException if the layout lacks either title bar view, before any
        // of them is used.
        if (titleBarRL == null || bar_rl_right == null) {
            throw new NullPointerException("View not found");
        }

        bar_rl_right.setVisibility(View.VISIBLE);

        // 设置标题栏
        new TitleBarBuilder(titleBarRL)
                .setTitleText("精彩视频")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();

        RecyclerView recyclerView = findViewById(R.id.recyclerView_wonderful_video_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Untyped list captured by the callback below; it is filled from the response and then
        // handed to VideoHomeAdapter.
        List videos = new ArrayList<>();
        // Asks for page 1 with up to 2000 items for the city code stored under "cityNumber"; the
        // path is appended directly to the stored host URL.
        String url = SharedPreferenceUtil.getHostUrl(this) + "v4/wonderfulVideo/list?pageSize=2000&cityCode="+ SharedPreferenceUtil.getString(this,"cityNumber")+"&page=1";
        OkHttpEngine.getInstance(this).getAsynHttp(url,new ResultCallback(){

            @Override
            public void requestFailure(Call request, String e) {
                Log.e("RecommendFragment", "Failed to receive notification data: " + e);
            }

            @Override
            public void requestSuccess(Call request, String result) {
                // Parses the whole body into VideoHome; the adapter is created only when the data
                // object and its list are present and the list has at least one item.
                VideoHome videoHome = new Gson().fromJson(result, new TypeToken<VideoHome>() {}.getType());
                if (videoHome != null && videoHome.getData() != null && videoHome.getData().getList() != null && !videoHome.getData().getList().isEmpty()) {
                    videos.addAll(videoHome.getData().getList());
                    VideoHomeAdapter adapter = new VideoHomeAdapter(videos);
                    recyclerView.setAdapter(adapter);
                }
            }
        });
    }
}

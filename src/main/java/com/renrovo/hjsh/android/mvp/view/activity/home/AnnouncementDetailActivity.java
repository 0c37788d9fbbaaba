/*
 * Shows one announcement. Every onResume builds a detail URL from the articleCode and articleType
 * intent extras and requests it through OkHttpEngine behind a loading dialog. On success it reads
 * the JSON "data" object, fills the title, date and attachment name, and loads the HTML body into
 * a WebView. It also saves code, type, title and annex to the "AnnouncementDetails" preferences.
 * The share button reads title and annex back from those preferences instead of from the views, so
 * it uses whatever the latest successful fetch saved.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.fragment.home.AnnouncementDownMethod;
import com.renrovo.hjsh.android.ok.OkHttpEngine;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.util.ShopPopWindow;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;

import okhttp3.Call;

public class AnnouncementDetailActivity extends AppCompatActivity {

    /**
     * Kept only in memory. It starts as false on every creation and only changes the icon.
     */
    private boolean isLiked = false;
    private TextView detailTitle;
    private TextView detailDate;
    private ImageView btnLike;
    private ImageView btnShare;
    private RelativeLayout titleBarRL;
    private WebView wvAnnouncementContent;
    private ImageView ivAnnouncementIcon;
    private TextView tvAnnouncementFileName;
    private LinearLayout llAnnouncementFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_detail);

        // 初始化界面元素
        titleBarRL = findViewById(R.id.rl_title_bar);
        detailTitle = findViewById(R.id.detail_title);
        detailDate = findViewById(R.id.detail_date);
        llAnnouncementFile = findViewById(R.id.ll_announcement_file);
        wvAnnouncementContent = findViewById(R.id.webview_announcement);
        btnLike = findViewById(R.id.btn_like);
        btnShare = findViewById(R.id.btn_share);
        ivAnnouncementIcon = findViewById(R.id.iv_announcement_icon);
        tvAnnouncementFileName = findViewById(R.id.tv_announcement_file_name);

        // Opens AnnouncementDownMethod without any extras.
        tvAnnouncementFileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建Intent，指定跳转的目标Activity
                Intent intent = new Intent(AnnouncementDetailActivity.this, AnnouncementDownMethod.class);
                // 启动Activity
                startActivity(intent);
            }
        });

        // 使用TitleBarBuilder构建标题栏
        new TitleBarBuilder(titleBarRL)
                .setTitleText("惠军生活") // 设置标题栏标题
                .setLeftImage(R.mipmap.icon_left_close) // 设置左侧图标
                .setLeftOnClickListener(new View.OnClickListener() { // 设置左侧图标点击事件
                    @Override
                    public void onClick(View v) {
                        finish(); // 结束当前活动
                    }
                })
                .build();

        // Each tap flips isLiked and shows the matching icon.
        btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLiked) {
                    btnLike.setImageResource(R.drawable.ic_unliked); // 切换为未点赞状态
                    isLiked = false;
                } else {
                    btnLike.setImageResource(R.drawable.ic_liked); // 切换为已点赞状态
                    isLiked = true;
                }
            }
        });

        // 设置分享按钮的点击事件
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the values that fetchAnnouncementDetails stores. Before the first
                // successful fetch both are null; if the current fetch failed, they come from an
                // earlier announcement.
                SharedPreferences preferences = getSharedPreferences("AnnouncementDetails", MODE_PRIVATE);
                String articleTitle = preferences.getString("articleTitle", null);
                String annex = preferences.getString("annex", null);
                ShopPopWindow shopPopWindow = new ShopPopWindow();
                shopPopWindow.shareWeChat(AnnouncementDetailActivity.this, titleBarRL, annex, articleTitle, articleTitle, null);
            }
        });

        llAnnouncementFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * If articleType is missing, it is appended as the text "null". With code A1 and type 2, the
     * host URL gets "v4/article/detail?code=A1&articleType=2" added to it.
     */
    private void fetchAnnouncementDetails() {
        String articleCode = getIntent().getStringExtra("articleCode");
        String articleType = getIntent().getStringExtra("articleType");
        if (articleCode != null && !articleCode.isEmpty()) {
            String url = SharedPreferenceUtil.getHostUrl(this) + "v4/article/detail?code=" + articleCode + "&articleType=" + articleType;
            // The dialog opened here is closed by LoadDialogUtils.onAfter in both the success and
            // the failure callback.
            LoadDialogUtils.initDialog(this);
            // 发送 HTTP 请求获取公告详情
            OkHttpEngine.getInstance(this).getAsynHttp(url, new ResultCallback() {
                @Override
                public void requestFailure(Call call, String e) {
                    // runOnUiThread runs the code on the UI thread whichever thread the engine
                    // calls back on, so the toast and the views are touched there.
                    runOnUiThread(() -> {
                        LoadDialogUtils.onAfter();
                        // 处理请求失败的情况
                        Toast.makeText(AnnouncementDetailActivity.this, "获取公告详情失败", Toast.LENGTH_SHORT).show();
                    });
                }

                @Override
                public void requestSuccess(Call call, String result) {
                    runOnUiThread(() -> {
                        LoadDialogUtils.onAfter();
                        try {
                            // 解析 JSON 响应
                            Gson gson = new Gson();
                            JsonObject jsonObject = gson.fromJson(result, JsonObject.class);
                            // A missing "data" object or a missing field makes get return null,
                            // and getAsString then throws NullPointerException. A JSON null makes
                            // getAsString throw. Both are RuntimeExceptions, so the catch below
                            // handles them.
                            JsonObject dataObject = jsonObject.getAsJsonObject("data");

                            String title = dataObject.get("articleTitle").getAsString();
                            String content = dataObject.get("articleContent").getAsString();
                            String date = dataObject.get("createTime").getAsString();
                            String annex = dataObject.get("annex").getAsString();
                            String extractedArticleCode = dataObject.get("articleCode").getAsString();
                            String extractedArticleType = dataObject.get("articleType").getAsString();
                            // Reads the same keys as title and annex above; these are the copies
                            // saved to preferences.
                            String articleTitle = dataObject.get("articleTitle").getAsString();
                            String articleAnnex = dataObject.get("annex").getAsString();

                            // apply writes in the background. The share button reads these keys
                            // later from the same file name.
                            SharedPreferences.Editor editor = getSharedPreferences("AnnouncementDetails", MODE_PRIVATE).edit();
                            editor.putString("articleCode", extractedArticleCode);
                            editor.putString("articleType", extractedArticleType);
                            editor.putString("articleTitle", articleTitle);
                            editor.putString("annex", articleAnnex);
                            editor.apply();

                            // 获取文件名部分
                            String fileName = "";
                            // For "files/a/report.pdf" the last slash is at index 7, so fileName
                            // becomes "report.pdf". If there is no slash, or the slash is the last
                            // character, fileName stays empty.
                            if (!annex.isEmpty()) {
                                int lastIndex = annex.lastIndexOf('/');
                                if (lastIndex != -1 && lastIndex < annex.length() - 1) {
                                    fileName = annex.substring(lastIndex + 1);
                                }
                            }
                            // 更新界面
                            if (title != null && !title.isEmpty()) {
                                detailTitle.setVisibility(View.VISIBLE);
                                detailTitle.setText(title);
                            }
                            // Without a file name the attachment row is hidden, so it can't be
                            // tapped.
                            if (StringUtils.isNull(fileName)) {
                                llAnnouncementFile.setVisibility(View.GONE);
                            } else {
                                llAnnouncementFile.setVisibility(View.VISIBLE);
                                tvAnnouncementFileName.setText(fileName);
                            }
                            try {
                                detailDate.setText(date);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                detailDate.setText(date);
                            }
                            // 保持对 HTML 内容的动态处理
                            String modifiedContent = content.replaceAll("(<img[^>]+src=\")(.*?)(\")", "$1$2$3 style=\"max-width:100%;height:auto;\"");
                            // With a null base URL, relative paths in the content have nothing to
                            // resolve against, so images need absolute URLs to load.
                            wvAnnouncementContent.loadDataWithBaseURL(null, modifiedContent, "text/html", "UTF-8", null);

                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            // 解析错误，显示提示
                            Toast.makeText(AnnouncementDetailActivity.this, "解析公告详情失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } else {
            // 如果articleCode无效，显示提示并返回
            Toast.makeText(this, "无效的公告ID", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and after every return to this screen. Each time it refetches,
        // shows the loading dialog again, and repeats the invalid-ID toast if the extra is
        // missing.
        fetchAnnouncementDetails(); // 确保在恢复至此活动时可以刷新数据
    }

}

/*
 * Offers two ways to receive an announcement: by email or by WeChat share. The email button hands
 * off to AnnouncementSendEmail and closes this screen. The WeChat button reads the title and
 * attachment from the "AnnouncementDetails" preferences and passes them to
 * ShopPopWindow.shareWeChat. The title bar's close icon finishes the activity.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.util.ShopPopWindow;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;

public class AnnouncementDownMethod extends AppCompatActivity {

    private Button btnEmail;
    private Button btnWeChat;
    private RelativeLayout titleBarRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_down_method);

        titleBarRL = findViewById(R.id.title_bar);
        btnEmail = findViewById(R.id.btn_email);
        btnWeChat = findViewById(R.id.btn_wechat);

        // The title bar is built only when the layout provides it.
        if (titleBarRL != null) {
            /// 自定义标题栏
            TitleBarBuilder builder = new TitleBarBuilder(titleBarRL)
                    .setTitleText("请选择下载方式")
                    .setLeftImage(R.mipmap.icon_left_close)
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    ;
            builder.build();
        }

        // Set up Send Email button
        btnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnnouncementDownMethod.this, AnnouncementSendEmail.class);
                startActivity(intent);
                // Finishing here means backing out of the email screen doesn't return to this
                // chooser.
                finish();
            }
        });

        // Set up WeChat button
        btnWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrieve data from SharedPreferences
                SharedPreferences sharedPreferences = getSharedPreferences("AnnouncementDetails", MODE_PRIVATE);
                // Read at tap time, so the latest stored announcement is shared; a missing key
                // gives null.
                String title = sharedPreferences.getString("articleTitle", null);
                String annex = sharedPreferences.getString("annex", null);
                String fileUrl = null;

                ShopPopWindow shopPopWindow = new ShopPopWindow();
                // The title fills two arguments, the file URL is always null, and titleBarRL is
                // passed as the view argument.
                shopPopWindow.shareWeChat(AnnouncementDownMethod.this, titleBarRL, annex, title, title, fileUrl);
            }
        });

    }


}

/*
 * Collects an email address and asks the server to mail the current announcement to it. The
 * article code and type are read from the "AnnouncementDetails" preferences at send time, and the
 * request goes through RequestService.getSendEmail. Its callbacks switch to the UI thread to show
 * the result, and success closes the screen. The back button and the title bar's close icon both
 * just finish.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ok.RequestService;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;

import okhttp3.Call;

public class AnnouncementSendEmail extends AppCompatActivity {

    private RelativeLayout titleBarRL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_send_email);

        titleBarRL =findViewById(R.id.rl_title_bar);
        EditText emailAddressEditText = findViewById(R.id.email_address);
        Button btnBack = findViewById(R.id.btn_back);
        Button btnSend = findViewById(R.id.btn_send);

        new TitleBarBuilder(titleBarRL)
                .setTitleText("发送邮件")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();

        // Set up Back button
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Set up Send button
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String emailAddress = emailAddressEditText.getText().toString();
                // Only an empty field is rejected; the text isn't trimmed or checked for format,
                // so "  " still reaches sendEmail.
                if (emailAddress.isEmpty()) {
                    Toast.makeText(AnnouncementSendEmail.this, "请填写邮件地址", Toast.LENGTH_SHORT).show();
                } else {
                    sendEmail(emailAddress);
                }
            }
        });

    }

    private void sendEmail(String email) {
        // Retrieve data from SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("AnnouncementDetails", MODE_PRIVATE);
        String articleCode = sharedPreferences.getString("articleCode", null);
        String typeId = sharedPreferences.getString("articleType", null);

        // If either key is absent, the send stops with a prompt before any request is built.
        if (articleCode == null || typeId == null) {
            Toast.makeText(this, "无效的文章信息", Toast.LENGTH_SHORT).show();
            return;
        }

        // Use RequestService to send the email request
        RequestService requestService = new RequestService(this);
        // Arguments go in this order: article code, type id, then the address.
        requestService.getSendEmail(articleCode, typeId, email, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String e) {
                // Callbacks are switched to the UI thread before showing a Toast; on failure the
                // screen stays open for another try.
                runOnUiThread(() -> Toast.makeText(AnnouncementSendEmail.this, "发送邮件失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void requestSuccess(Call call, String response) {
                runOnUiThread(() -> {
                    Toast.makeText(AnnouncementSendEmail.this, "邮件发送成功", Toast.LENGTH_SHORT).show();
                    // finish runs inside the UI-thread block, after the success toast has been
                    // shown.
                    finish();

                });
            }
        });
    }



}

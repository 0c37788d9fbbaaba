package com.renrovo.hjsh.android.mvp.view.zing.android;

import android.content.Intent;
import android.widget.Toast;

import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;

/**
 * Scan screen of the home page and coupons. When started for a result it ends like
 * {@link CaptureActivity} (RESULT_OK, text in "codedContent"); started plainly (from the home
 * page), it opens a scanned web link in the app's web view and shows any other text.
 */
public class ScanActivity extends CaptureActivity {

    @Override
    protected void handleResult(String text) {
        if (getCallingActivity() == null) {
            String lower = text.toLowerCase();
            if (lower.startsWith("http://") || lower.startsWith("https://")) {
                ActivityJumpUtils.jumpShareX5Webview(this, text);
            } else {
                Toast.makeText(this, text, Toast.LENGTH_LONG).show();
            }
        }
        Intent data = new Intent();
        data.putExtra(CODED_CONTENT, text);
        setResult(RESULT_OK, data);
        finish();
    }
}

/*
 * Builds its layout in code as a black FrameLayout holding, from bottom to top, a full-screen
 * BarcodeView (only when the camera is usable), the FrameView overlay, a hint text and a back
 * button. onResume arms a single decode and starts the camera, and onPause stops it. The camera
 * callback and decodeBitmap both go through onScanned, whose finished flag lets only the first
 * text reach handleResult, which subclasses override. formats() turns config into the list of
 * accepted symbologies, used both by the live decoder and by picture decoding.
 */
package com.renrovo.hjsh.android.mvp.view.zing.android;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.renrovo.hjsh.android.mvp.view.zing.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Scan screen: the camera preview (zxing) reads a QR code, and bar codes too when the
 * {@link ZxingConfig} extra "zxingConfig" allows; the first code read ends the screen with
 * RESULT_OK and the text as the extra {@value #CODED_CONTENT}. The camera runs only when the
 * device has one and the camera permission is granted; a code can also be handed over through
 * {@link #onScanned(String)}, or read from a picture with {@link #decodeBitmap(Bitmap)}.
 */
public class CaptureActivity extends AppCompatActivity {
    public static final String CODED_CONTENT = "codedContent";
    public static final String CONFIG = "zxingConfig";

    /**
     * Set in onCreate and never null afterwards; protected so subclasses can read the caller's
     * settings.
     */
    protected ZxingConfig config;
    /**
     * Stays null when cameraUsable() was false at creation, which is why every lifecycle use
     * checks for null.
     */
    private BarcodeView barcodeView;
    /**
     * Latches on the first accepted text so a second read cannot set another result or finish
     * twice.
     */
    private boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(CONFIG);
        // A missing or foreign extra falls back to the ZxingConfig defaults, which read bar codes
        // and scan the full preview.
        config = extra instanceof ZxingConfig ? (ZxingConfig) extra : new ZxingConfig();

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        // Checked only once here: if the permission is granted while the screen is open, no
        // preview appears until the activity is created again, and this screen never asks for the
        // permission itself.
        if (cameraUsable()) {
            barcodeView = new BarcodeView(this);
            // config is already set at this point, so the decoder gets the formats it allows.
            barcodeView.setDecoderFactory(new DefaultDecoderFactory(formats()));
            root.addView(barcodeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // With the default full-screen scan nothing is masked and only the corner marks are drawn.
        root.addView(new FrameView(this, !config.isFullScreenScan()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView hint = new TextView(this);
        hint.setText(config.isDecodeBarCode() ? "将二维码/条码放入框内，即可自动扫描" : "将二维码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        FrameLayout.LayoutParams hlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // Through dp(), 120 at density 3 gives 360.5, truncated to 360 px.
        hlp.bottomMargin = dp(120);
        root.addView(hint, hlp);

        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        back.setPadding(dp(16), dp(16), dp(16), dp(16));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (barcodeView != null) {
            // decodeSingle delivers at most one result per call, so it is re-armed on every resume
            // to scan again after returning from a pause.
            barcodeView.decodeSingle(new BarcodeCallback() {
                @Override
                public void barcodeResult(BarcodeResult result) {
                    // An empty text is dropped by onScanned, so the screen stays open.
                    onScanned(result.getText());
                }
            });
            barcodeView.resume();
        }
    }

    @Override
    protected void onPause() {
        if (barcodeView != null) {
            // Releases the camera before the activity goes into the background.
            barcodeView.pause();
        }
        super.onPause();
    }

    /** A code was read: ends the screen with its text (ignored when empty or already done). */
    public void onScanned(String text) {
        if (finished || TextUtils.isEmpty(text)) {
            return;
        }
        // Set before handleResult so that a call arriving during or after it is ignored.
        finished = true;
        handleResult(text);
    }

    /** Reads a code from a picture; true when one was found (the screen then ends with it). */
    public boolean decodeBitmap(Bitmap bitmap) {
        // Uses the same format list as the live preview, so a picture only reads what the camera
        // would.
        String text = decode(bitmap, formats());
        if (text == null) {
            return false;
        }
        onScanned(text);
        return true;
    }

    /** Ends the screen with RESULT_OK and the text as {@value #CODED_CONTENT}. */
    protected void handleResult(String text) {
        Intent data = new Intent();
        data.putExtra(CODED_CONTENT, text);
        // The result must be set before finish() for the calling activity to receive it.
        setResult(RESULT_OK, data);
        finish();
    }

    private Collection<BarcodeFormat> formats() {
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        // The null check covers a call made before onCreate sets config; it behaves like the
        // default and includes bar codes.
        if (config == null || config.isDecodeBarCode()) {
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.UPC_E);
            formats.add(BarcodeFormat.ITF);
        }
        return formats;
    }

    /** The text of the code in the picture (zxing), or null when there is none. */
    static String decode(Bitmap bitmap, Collection<BarcodeFormat> formats) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, e.g. 1080 x 1920 gives 2,073,600 ints.
        int[] pixels = new int[width * height];
        // Stride equals width, so rows are packed with no gaps, as RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER spends more time per picture to find codes that are small or skewed.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            Result result = reader.decodeWithState(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            // Clears the reader's state whether decoding succeeded or not.
            reader.reset();
        }
    }

    private boolean cameraUsable() {
        // Requires both camera hardware and the runtime camera permission.
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private int dp(float value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 16 at density 2.625 is
        // 42.0 + 0.5, which gives 42.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Darkens the preview outside the scan frame (unless the whole preview is scanned) and draws the frame's corners. */
    private static class FrameView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean maskOutside;

        FrameView(android.content.Context context, boolean maskOutside) {
            super(context);
            this.maskOutside = maskOutside;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            // The frame is a centred square two-thirds of the shorter side, e.g. 1080 x 1920 gives
            // size 720, left 180, top 600, right 900, bottom 1320.
            int size = Math.min(w, h) * 2 / 3;
            int left = (w - size) / 2;
            int top = (h - size) / 2;
            int right = left + size;
            int bottom = top + size;
            if (maskOutside) {
                // The four rectangles cover the full-width band above, the strips left and right
                // at frame height, and the full-width band below, leaving the frame itself
                // unpainted.
                paint.setColor(0x99000000);
                canvas.drawRect(0, 0, w, top, paint);
                canvas.drawRect(0, top, left, bottom, paint);
                canvas.drawRect(right, top, w, bottom, paint);
                canvas.drawRect(0, bottom, w, h, paint);
            }
            paint.setColor(0xFF17BD9C);
            // Each corner arm is a tenth of the frame long and at least 4 px thick, e.g. size 720
            // gives len 72 and t = max(4, 9) = 9.
            int len = size / 10;
            int t = Math.max(4, size / 80);
            // Each corner takes two rectangles, a horizontal arm and a vertical arm meeting at the
            // frame's corner point.
            canvas.drawRect(left, top, left + len, top + t, paint);
            canvas.drawRect(left, top, left + t, top + len, paint);
            canvas.drawRect(right - len, top, right, top + t, paint);
            canvas.drawRect(right - t, top, right, top + len, paint);
            canvas.drawRect(left, bottom - t, left + len, bottom, paint);
            canvas.drawRect(left, bottom - len, left + t, bottom, paint);
            canvas.drawRect(right - len, bottom - t, right, bottom, paint);
            canvas.drawRect(right - t, bottom - len, right, bottom, paint);
        }
    }
}

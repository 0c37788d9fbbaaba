/*
 * Draws a QR code for a fixed text with CodeCreator, then decodes the bitmap's pixels with ZXing's
 * reader, so the test passes only if the image reads back as the same text. The class runs in
 * NATIVE graphics mode so that the bitmap holds the pixels actually drawn.
 */
package com.renrovo.hjsh.android.widget;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renrovo.hjsh.android.mvp.view.zing.encode.CodeCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/** The identity code is a QR image that a scanner reads back as the same text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CodeCreatorTest {

    @Test
    public void qrCodeDecodesToTheGivenText() throws Exception {
        Bitmap code = CodeCreator.createQRCode("HJ-20261215-0042", 300, 300, null);
        // Copies the pixels row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals("HJ-20261215-0042", new QRCodeReader().decode(image).getText());
    }
}

package com.renrovo.hjsh.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpShot {
    @Test
    public void shots() throws Exception {
        TestServer s = new TestServer();
        SharedPreferenceUtil.saveToken(RuntimeEnvironment.getApplication(), "tok");
        String[] names = {"login.LoginActivity", "my.SettingActivity", "minsheng.MsSettingActivity", "retirementcenter.ServiceCenterActivity", "SearchGoodsActivity", "home.JobDetailsActivity", "proprietarymall.ConfirmOrderActivity"};
        for (String n : names) {
            try {
                Class<? extends Activity> k = (Class<? extends Activity>) Class.forName("com.renrovo.hjsh.android.mvp.view.activity." + n);
                Activity a = Robolectric.buildActivity(k, new Intent().putExtra("id", "1").putExtra("jumpId", "0")).setup().get();
                TestServer.idleUntil(() -> true);
                save(a.getWindow().getDecorView(), "tmp-" + k.getSimpleName());
            } catch (Throwable t) {
                System.out.println("SHOT " + n + " " + t);
            }
        }
        s.shutdown();
    }

    private static void save(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File("target/screens", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

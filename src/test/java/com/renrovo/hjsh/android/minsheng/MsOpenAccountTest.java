package com.renrovo.hjsh.android.minsheng;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.FreeOpenAccountActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsBindBankCardActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsPersonalChangeInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening the bank e-account: agreements, card check and binding, personal info, password, phone. */
@RunWith(RobolectricTestRunner.class)
public class MsOpenAccountTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void agreementsThenCardCheckAndBindOpenPersonalInfo() throws Exception {
        server.ok("finance/account/bankCardInfo", "{\"isSupportOpenAccount\":\"0\",\"bankName\":\"民生银行\"}")
                .ok("finance/account/boundBankCard", "{}");
        FreeOpenAccountActivity free = Robolectric.buildActivity(FreeOpenAccountActivity.class).setup().get();
        free.findViewById(R.id.tv_free_open).performClick();
        Intent toBind = shadowOf(free).getNextStartedActivity();
        assertEquals(MsBindBankCardActivity.class.getName(), toBind.getComponent().getClassName());

        MsBindBankCardActivity bind = Robolectric.buildActivity(MsBindBankCardActivity.class, toBind).setup().get();
        ((EditText) bind.findViewById(R.id.ed_name)).setText("张三");
        ((EditText) bind.findViewById(R.id.ed_phone)).setText("6226000011112222");
        bind.findViewById(R.id.tv_next).performClick();
        View card = bind.findViewById(R.id.ll_card);
        TestServer.idleUntil(() -> card.getVisibility() == View.VISIBLE);
        assertTrue(server.request("finance/account/bankCardInfo").getBody().readUtf8().contains("6226000011112222"));

        pickPhoto(bind, true);
        pickPhoto(bind, false);
        ((EditText) bind.findViewById(R.id.ed_id_card)).setText("110101199001011234");
        bind.findViewById(R.id.tv_next).performClick();
        TestServer.idleUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(MsPersonalChangeInfoActivity.class.getName(),
                shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        String upload = server.request("finance/account/boundBankCard").getBody().readUtf8();
        assertTrue(upload.contains("110101199001011234") && upload.contains("idCardFront"));
    }

    /** The ID photo as the picker hands it back (front or back side chosen by the tapped view). */
    @SuppressWarnings("unchecked")
    static void pickPhoto(android.app.Activity activity, boolean front) throws Exception {
        File file = File.createTempFile("idcard", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        Field side = activity.getClass().getDeclaredField("iszheng");
        side.setAccessible(true);
        side.setBoolean(activity, front);
        Field f = activity.getClass().getDeclaredField("onResultCallbackListener");
        f.setAccessible(true);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(file.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        ((OnResultCallbackListener<LocalMedia>) f.get(activity)).onResult(list);
        String name = front ? "idCardFront" : "idCardBack";
        Field target = activity.getClass().getDeclaredField(name);
        target.setAccessible(true);
        TestServer.idleUntil(() -> {
            try {
                return target.get(activity) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }
}

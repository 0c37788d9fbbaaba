/*
 * Raises the SDK's broadcast actions inside the application and checks which activity or service
 * the receiver starts for each extras JSON. setUp saves the token tk1 and answers the popup
 * acknowledgement path. Web links therefore get that token appended, and the popup's
 * acknowledgement is recorded. deliver() is the shared path: broadcast, idle the main looper, then
 * take the next started activity. The last two tests instead start the popup and click-routing
 * activities directly with hand-built intents.
 */
package com.renrovo.hjsh.android.push;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.login.Ui;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.MessageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.ShareX5WebViewActivity;
import com.renrovo.hjsh.android.receiver.JgDialogActivity;
import com.renrovo.hjsh.android.receiver.OpenClickActivity;
import com.renrovo.hjsh.android.ui.baidu.WebSocketService;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JPush messages, delivered as Android delivers the SDK's broadcasts, routed by link type. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().ok("v3/app/userPopupedNotice", "\"ok\"");
        app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.saveToken(app, "tk1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Broadcasts a JPush action with a message id and extras JSON; returns the activity it opened. */
    private Intent deliver(String action, String extra) {
        // Category and package both use the app's package so the broadcast goes to this app's
        // receiver. Every delivery carries the same message id, 42.
        Intent broadcast = new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.MSG_ID", "42").putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(broadcast);
        // Broadcast receivers run on the main looper, so it is idled before looking for a started
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the receiver started no activity, which the voice-link check relies
        // on.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Throws if the intent is null or has no component, so routes that start nothing must not be
     * passed here.
     */
    private static String opened(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void openedNotificationOpensWebPage() {
        Intent web = deliver("cn.jpush.android.intent.NOTIFICATION_OPENED",
                "{\"link_type\":\"1\",\"link_android\":\"https://h5.app.example/act\"}");
        assertEquals(ShareX5WebViewActivity.class.getName(), opened(web));
        // link_type 1 opens the link in the web activity with the saved token, tk1, as the first
        // query parameter.
        assertTrue(web.getStringExtra("url").startsWith("https://h5.app.example/act?token=tk1"));
    }

    @Test
    public void openedNotificationRoutesByLinkAndroid() {
        String pushLink = "cn.jpush.android.intent.NOTIFICATION_OPENED";
        assertEquals(MessageActivity.class.getName(),
                opened(deliver(pushLink, "{\"link_type\":\"2\",\"link_android\":\"MessageActivity\"}")));
        // WeekBillActivity is expected to become a page URL carrying the token; only the url extra
        // is checked here.
        Intent bill = deliver(pushLink, "{\"link_type\":\"2\",\"link_android\":\"WeekBillActivity\"}");
        assertTrue(bill.getStringExtra("url").startsWith("https://h5.app.example/week-bill?token=tk1"));
        // An unknown link_android, an unknown link_type and empty extras all fall back to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), opened(deliver(pushLink, "{\"link_type\":\"2\",\"link_android\":\"Other\"}")));
        assertEquals(MainActivity.class.getName(), opened(deliver(pushLink, "{\"link_type\":\"3\"}")));
        assertEquals(MainActivity.class.getName(), opened(deliver(pushLink, "{}")));
    }

    @Test
    public void receivedNoticeShowsPopupAndVoiceLinkStartsService() {
        Intent popup = deliver("cn.jpush.android.intent.NOTIFICATION_RECEIVED",
                "{\"popup_notice_title\":\"通知\",\"popup_notice_text\":\"内容\",\"popup_notice_id\":\"7\"}");
        // A notice with popup fields opens the dialog activity, with its title and id passed as
        // extras.
        assertEquals(JgDialogActivity.class.getName(), opened(popup));
        assertEquals("通知", popup.getStringExtra("title"));
        assertEquals("7", popup.getStringExtra("ids"));
        // The dialog is built from the very intent the receiver produced, and it then reports the
        // notice id 7 to the server.
        JgDialogActivity dialog = Robolectric.buildActivity(JgDialogActivity.class, popup).setup().get();
        assertTrue(Ui.shows(dialog, "内容"));
        TestServer.idleUntil(() -> server.request("v3/app/userPopupedNotice") != null);
        assertTrue(server.request("userPopupedNotice").getBody().readUtf8().contains("7"));

        // The link_android value baidu starts a service instead of an activity, so deliver returns
        // null.
        assertNull(deliver("cn.jpush.android.intent.NOTIFICATION_RECEIVED",
                "{\"link_type\":\"2\",\"link_android\":\"baidu\"}"));
        assertEquals(WebSocketService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void noticeCloseButtonClosesIt() {
        // Built by hand, so the dialog is opened without going through the receiver.
        Intent notice = new Intent(app, JgDialogActivity.class).putExtra("tag", 1).putExtra("title", "通知")
                .putExtra("text", "内容").putExtra("ids", "7");
        JgDialogActivity dialog = Robolectric.buildActivity(JgDialogActivity.class, notice).setup().get();
        Ui.click(dialog, R.id.iv_close_d);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void openClickActivityRoutesByLinkType() {
        // Here link_type holds an activity name directly; the activity starts that screen and then
        // finishes itself.
        OpenClickActivity click = Robolectric.buildActivity(OpenClickActivity.class,
                new Intent().putExtra("link_type", "MessageActivity")).setup().get();
        assertEquals(MessageActivity.class.getName(), opened(shadowOf(click).getNextStartedActivity()));
        assertTrue(click.isFinishing());
    }
}

/*
 * Checks helper flows around web pages: the share popup a page opens through its bridge, and the
 * goods share popup. It also covers three banner views and how a tap routes their link, an OSS
 * upload sent to the local test server, and the photo picker dialog. setUp gives each test a fresh
 * local server and an AppCompat host activity with a saved token. Several taps sleep 600 ms first,
 * because the views under test drop clicks that come within 500 ms of the previous one. Banner
 * tests lay the banner out at a fixed 1080 by 400 size, find its ViewPager and click its first
 * page.
 */
package com.renrovo.hjsh.android.web;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.bean.ServiceCenterHomeDataBean;
import com.renrovo.hjsh.android.model.bean.home.BannerBean;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.GoodsInfoBannerView;
import com.renrovo.hjsh.android.mvp.view.activity.webview.NativeFuncsForHtml;
import com.renrovo.hjsh.android.ui.dialog.SelectDialog;
import com.renrovo.hjsh.android.ui.personal.home.PersonalBannerView;
import com.renrovo.hjsh.android.ui.personal.home.ServiceBannerView;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.OssUploadPhone;
import com.renrovo.hjsh.android.ui.util.ShopPopWindow;
import com.renrovo.hjsh.android.ui.util.ShowPhoneDialog;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static com.renrovo.hjsh.android.web.WebPagesTest.open;
import static com.renrovo.hjsh.android.web.WebPagesTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: share popup (UMeng stand-in), banners, OSS upload to a local endpoint, photo picker dialog. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private TestServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The banner tests look for this token in the address started for the app's own pages.
        SharedPreferenceUtil.saveToken(host, "tok1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void pageShareOpensPopupThatCopiesAndSharesToWechat() throws Exception {
        Activity page = open(host, c -> ActivityJumpUtils.jumpShareX5Webview(c, "http://127.0.0.1/h5/p"));
        NativeFuncsForHtml js = (NativeFuncsForHtml) shadowOf(web(page)).getJavascriptInterface("activity");
        // nativeFunc takes a JSON share spec with link, title and description, and is expected to
        // show the share popup.
        js.nativeFunc("{\"linkUrl\":\"http://127.0.0.1/h5/share\",\"title\":\"Come along\",\"desc\":\"d\"}");
        // The application shadow keeps the most recently shown popup, so this is the one
        // nativeFunc just opened.
        PopupWindow popup = shadowOf(page.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_copy).performClick();
        String copied = ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // Only the start is checked, because the copied link may carry parameters after the
        // address.
        assertTrue(copied, copied.startsWith("http://127.0.0.1/h5/share"));

        js.nativeFunc("{\"linkUrl\":\"http://127.0.0.1/h5/share\",\"title\":\"Come along\",\"desc\":\"d\"}");
        Thread.sleep(600); // the share buttons ignore taps within 500 ms of the last one
        // tv_wx is expected to share to SHARE_MEDIA.WEIXIN, using the title from the share spec.
        shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_wx).performClick();
        ShareAction shared = ShareAction.getLastShared();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertEquals("Come along", shared.getWeb().getTitle());
    }

    @Test
    public void pageShareKeepsTheLinksOwnParameters() {
        // The invite code is set before the page opens, and the copied link is expected to carry
        // it.
        SharedPreferenceUtil.setInviteCode(host, "INV9");
        Activity page = open(host, c -> ActivityJumpUtils.jumpShareX5Webview(c, "http://127.0.0.1/h5/p"));
        NativeFuncsForHtml js = (NativeFuncsForHtml) shadowOf(web(page)).getJavascriptInterface("activity");
        js.nativeFunc("{\"linkUrl\":\"http://127.0.0.1/h5/news?id=5&token=tok1\",\"title\":\"News\",\"desc\":\"d\"}");
        shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_copy).performClick();
        String copied = ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // Worked example: the link's own id=5 stays, its token=tok1 is dropped, and
        // inviteCode=INV9 is appended.
        assertEquals("http://127.0.0.1/h5/news?id=5&inviteCode=INV9", copied);
    }

    @Test
    public void goodsShareSendsLinkToWechatMoments() throws Exception {
        ShopPopWindow pop = new ShopPopWindow();
        // The host's content view is the anchor. The goods link passed here is the address the
        // share must carry.
        pop.showSharePopupWindow(host, host.findViewById(android.R.id.content), "http://127.0.0.1/tb-info/g1", "Rebate 1", "Phone case", "");
        assertTrue(shadowOf(host.getApplication()).getLatestPopupWindow().isShowing());
        Thread.sleep(600);
        // tv_friends is reached as a field of the popup helper and is expected to share to
        // WEIXIN_CIRCLE.
        pop.tv_friends.performClick();
        ShareAction shared = ShareAction.getLastShared();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.getPlatform());
        assertEquals("http://127.0.0.1/tb-info/g1", shared.getWeb().getUrl());
    }

    @Test
    public void serviceBannerTapRoutesItsLink() throws Exception {
        // Link type "1" with link "job" is expected to start the job search screen.
        tapServiceBanner("1");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("JobSearchActivity"));
    }

    @Test
    public void serviceBannerWithoutLinkTypeIgnoresTheTap() throws Exception {
        // With an empty link type, the tap starts nothing.
        tapServiceBanner("");
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /**
     * Builds a one-image banner in the host's content view with link "job" and the given link
     * type, lays it out and clicks the first page.
     */
    private void tapServiceBanner(String linkType) throws Exception {
        MZBannerView<ServiceCenterHomeDataBean.TopImgBean> banner = new MZBannerView<>(host);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(banner, 1080, 400);
        ServiceCenterHomeDataBean.TopImgBean img = new ServiceCenterHomeDataBean.TopImgBean();
        img.setScImg("http://127.0.0.1/b.png");
        img.setScLink("job");
        img.setImgLinkType(linkType);
        // Waits past the 500 ms tap gap so the click below is not dropped.
        Thread.sleep(600);
        new ServiceBannerView().setTopBanner(host, banner, Collections.singletonList(img));
        // Measuring and laying out make the ViewPager populate its page views. Without this,
        // getChildAt(0) would have no child to click.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        find(banner).getChildAt(0).performClick();
    }

    @Test
    public void goodsBannerSendsLoginOnlyToTheAppsOwnPages() throws Exception {
        // The app's own pages are on the local server address. The tapped page's url must start
        // with that address plus ?token=tok1&.
        String own = server.server.url("/h5/act").toString();
        assertTrue(goodsBannerTap(own).startsWith(own + "?token=tok1&"));
        String other = goodsBannerTap("https://partner-a.example/act");
        // A foreign address gets fromDef=hjshApp but neither a token nor a userId.
        assertTrue(other, other.startsWith("https://partner-a.example/act?fromDef=hjshApp&") && !other.contains("token=") && !other.contains("userId="));
    }

    /**
     * Sets one banner entry with the given link through GoodsInfoBannerView and returns the
     * address the tap started.
     */
    private String goodsBannerTap(String link) throws Exception {
        BannerBean bean = new BannerBean();
        bean.setImgUrl("http://127.0.0.1/b.png");
        bean.setImgLink(link);
        MZBannerView<BannerBean> banner = new MZBannerView<>(host);
        new GoodsInfoBannerView().setbanner(host, banner, Collections.singletonList(bean));
        return tapFirstPage(banner);
    }

    @Test
    public void personalBannerSendsLoginOnlyToTheAppsOwnPages() throws Exception {
        String own = server.server.url("/h5/act").toString();
        assertTrue(personalBannerTap(own).startsWith(own + "?token=tok1&"));
        String other = personalBannerTap("https://partner-a.example/act");
        assertTrue(other, other.startsWith("https://partner-a.example/act?fromDef=hjshApp&") && !other.contains("token=") && !other.contains("userId="));
    }

    private String personalBannerTap(String link) throws Exception {
        // The personal banner fetches its list from the server, so a one-entry list is served
        // first. The link is inserted into the JSON text as is.
        server.ok("cps/getUseableBanners", "[{\"imgUrl\":\"http://127.0.0.1/b.png\",\"imgLink\":\"" + link + "\"}]");
        MZBannerView<BannerBean> banner = new MZBannerView<>(host);
        new PersonalBannerView().getUseableBanners(host, banner);
        // Idles until the fetched list has given the ViewPager an adapter; before that there is no
        // page to tap.
        TestServer.idleUntil(() -> find(banner).getAdapter() != null);
        return tapFirstPage(banner);
    }

    /** Lays the banner out, taps its first page and returns the address the started page got. */
    private String tapFirstPage(MZBannerView<?> banner) throws Exception {
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(banner, 1080, 400);
        Thread.sleep(600); // banner taps within 500 ms of the last one are ignored
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        find(banner).getChildAt(0).performClick();
        // Reads the url extra from the oldest started intent. If the tap started nothing, this
        // throws NullPointerException.
        return shadowOf(host).getNextStartedActivity().getStringExtra("url");
    }

    /**
     * Depth-first search for the first ViewPager in child order; returns null when the tree has
     * none.
     */
    private static androidx.viewpager.widget.ViewPager find(View v) {
        if (v instanceof androidx.viewpager.widget.ViewPager) return (androidx.viewpager.widget.ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                androidx.viewpager.widget.ViewPager p = find(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void ossUploadGoesToTheConfiguredEndpoint() throws Exception {
        // The STS token reply gives the uploader its key id, secret and security token.
        server.ok("aliyun/getOSSstsToken", "{\"accessKeyId\":\"k\",\"accessKeySecret\":\"s\",\"securityToken\":\"t\"}");
        // Stores the local server's address under oss_endpoint so the upload's PUT lands there.
        SharedPreferenceUtil.putString(host, "oss_endpoint", "http://127.0.0.1:" + server.server.getPort());
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        ShowPhoneDialog.activity = host;
        List<Integer> what = new ArrayList<>();
        List<Object> obj = new ArrayList<>();
        // Records every message the upload posts to the main looper. The wait and assertion read
        // what 1 as success and 2 as failure.
        Handler handler = new Handler(Looper.getMainLooper(), m -> { what.add(m.what); obj.add(m.obj); return true; });
        // The last argument is the folder prefix; the object key is expected to start with
        // avatar/Android_.
        OssUploadPhone.OSSstsTokenBean(host, photo.getPath(), handler, "avatar/");
        TestServer.idleUntil(() -> what.contains(1) || what.contains(2));
        // The last message decides the result, so a failure that follows a success still fails the
        // test.
        assertEquals(Integer.valueOf(1), what.get(what.size() - 1));
        RecordedRequest put = null;
        // Keeps the last PUT among all requests the server recorded.
        for (RecordedRequest r : server.requests) if ("PUT".equals(r.getMethod())) put = r;
        assertNotNull(put);
        assertTrue(put.getPath(), put.getPath().contains("avatar/Android_"));
        // The four bytes written to the temp file must be the whole upload body.
        assertEquals(4, put.getBodySize());
        // The final message object is expected to carry the uploaded object's key.
        assertTrue(obj.get(obj.size() - 1).toString().contains("avatar/Android_"));
    }

    @Test
    public void photoDialogAsksForStorageBeforeTheGallery() {
        // Robolectric grants no runtime permissions by default, so the storage check fails on this
        // fresh activity.
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        ShowPhoneDialog.selectImageShowDialog(plain, 0, null);
        SelectDialog dialog = (SelectDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Position 1 is the gallery item. Without storage permission it shows exactly one toast
        // and starts nothing.
        dialog.onItemClick(null, null, 1, 1);
        assertEquals(1, ShadowToast.shownToastCount()); // "请开启存储读写权限"
        assertNull(shadowOf(plain).getNextStartedActivity());
    }
}

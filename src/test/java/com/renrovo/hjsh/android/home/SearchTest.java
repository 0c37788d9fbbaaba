/*
 * Tests the global search screen against a local server that setUp primes with one history word,
 * one hot word, and empty answers for the search and for the history delete. Each test opens the
 * screen, in some cases with a jumpId extra. It then checks the history and hot-word chips, which
 * path a search posts to for the tab on show, how many result rows appear, the loading dialog
 * after a news event with no title, and that a failed news page is asked for again. The helpers
 * articlePages and hasSearchWith count or match recorded requests by path, query or body.
 */
package com.renrovo.hjsh.android.home;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.Event.EvenBusNewsEntity;
import com.renrovo.hjsh.android.mvp.view.fragment.home.HomeSearchActivity;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Global search: history, hot words, the result tabs and the history delete. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer()
                .ok("v3/index/search/record", "{\"record\":[\"老兵\"],\"like\":[]}")
                .ok("v3/index/searchHotKeywords", "[\"优待\"]")
                .ok("v3/index/search/record/del", "{}")
                .ok("v3/index/search", "{}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void searchShowsHistoryAndHotWordsSearchesAllTabAndDeletesHistory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class).putExtra("jumpId", "优待证");
        HomeSearchActivity a = Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();
        ViewGroup history = a.findViewById(R.id.flow_record);
        ViewGroup hot = a.findViewById(R.id.flow_like);
        // The two flow layouts are filled from separate requests, so the wait holds until each one
        // has at least one chip.
        TestServer.idleUntil(() -> history.getChildCount() > 0 && hot.getChildCount() > 0);
        assertEquals("老兵", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("优待", ((TextView) hot.getChildAt(0)).getText().toString());
        EditText box = a.findViewById(R.id.ed_search_goods);
        // The jumpId extra appears as the search box's hint, not as its text.
        assertEquals("优待证", box.getHint().toString());

        box.setText("体检");
        a.findViewById(R.id.fragment_tao_home_head_action_button).performClick();
        // The typed word travels in the body of a v3/index/search post, which hasSearchWith
        // checks.
        TestServer.idleUntil(() -> hasSearchWith("体检"));

        a.findViewById(R.id.iv_deleter).performClick();
        TestServer.idleUntil(() -> history.getChildCount() == 0);
        // Tapping delete clears the history chips, and the body of the delete request carries zy.
        assertTrue(server.request("v3/index/search/record/del").getBody().readUtf8().contains("zy"));
    }

    @Test
    public void openingTheSearchShowsEachResultOnce() {
        // Replaces the empty search answer from setUp with one that holds a single article, so the
        // all tab has exactly one row to count.
        server.ok("v3/index/search", "{\"data\":{\"merList\":{\"list\":[]},\"goodsList\":{\"data\":{\"list\":[]}},\"arcList\":{\"total\":1,\"list\":"
                + "[{\"articleCode\":\"A1\",\"articleType\":\"1\",\"articleTitle\":\"通知一\",\"articleStyle\":1,\"createTime\":\"2026-01-01\"}]}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class).putExtra("jumpId", "优待证");
        HomeSearchActivity a = Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();
        // Waits for at least two search posts made on opening. The one-second settle that follows
        // lets any late answer land before the rows are counted, so a result appended twice would
        // show as 2.
        TestServer.idleUntil(() -> server.requests.stream().filter(r -> r.getPath().endsWith("v3/index/search")).count() >= 2);
        long settle = System.currentTimeMillis() + 1000;
        TestServer.idleUntil(() -> System.currentTimeMillis() > settle);
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.lr_zy)).getAdapter().getItemCount());
    }

    @Test
    public void aNewsSearchWithNoTitleClosesTheLoadingDialog() {
        Robolectric.buildActivity(HomeSearchActivity.class).setup();
        // Waits until the start-up requests, at least four, have gone out and the loading dialog
        // is gone before the event is posted.
        TestServer.idleUntil(() -> server.requests.size() >= 4 && LoadDialogUtils.progressDialog == null);
        EvenBusNewsEntity noTitle = new EvenBusNewsEntity();
        // A news event whose title is empty must not leave LoadDialogUtils.progressDialog set.
        noTitle.setTitle("");
        EventBus.getDefault().post(noTitle);
        TestServer.idleUntil(() -> true);
        assertNull(LoadDialogUtils.progressDialog);
    }

    @Test
    public void aFailedNewsPageIsAskedAgain() {
        server.ok("v3/index/article/list", "{\"hasNextPage\":true,\"total\":1,\"list\":[{\"articleCode\":\"N1\",\"articleTitle\":\"新闻一\"}]}");
        HomeSearchActivity a = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.vp_home_serarch)).setCurrentItem(1);
        LRecyclerView list = a.findViewById(R.id.lr_news);
        TestServer.idleUntil(() -> ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount() == 1);
        // The private load-more listener is taken so that more pages can be asked for without
        // scrolling.
        OnLoadMoreListener loadMore = ReflectionHelpers.getField(list, "mLoadMoreListener");
        // The next article-list answer is an error envelope with code 500 and null data, so the
        // request for page 2 fails.
        server.answer("v3/index/article/list", "{\"code\":\"500\",\"message\":\"busy\",\"data\":null}");
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", -1000000L); // lets the failure reach the list
        // mLoadingData is set to true the way the list sets it before calling the listener on a
        // scroll. The following wait then holds until the failure clears it again.
        ReflectionHelpers.setField(list, "mLoadingData", true);
        loadMore.onLoadMore(); // as scrolling to the last row does; page 2 fails
        TestServer.idleUntil(() -> !list.isLoadingData());
        loadMore.onLoadMore();
        // Three article-list requests are expected in all: page 1, the failed page 2, and page 2
        // asked again, which is why page=2 is counted twice.
        TestServer.idleUntil(() -> articlePages("page=") == 3);
        assertEquals(2, articlePages("page=2"));
    }

    /**
     * Counts article-list requests whose query contains the given parameter after an ampersand.
     * The leading "&" keeps "&pageSize=" from matching "page=", so "page=" counts one request per
     * page asked.
     */
    private long articlePages(String page) {
        return server.requests.stream().filter(r -> r.getPath().contains("v3/index/article/list?") && r.getPath().contains("&" + page)).count();
    }

    /**
     * Only paths that end exactly at v3/index/search match, so the /mer and record sub-paths are
     * left out. The body is read from a clone, so the recorded request can be read again.
     */
    private boolean hasSearchWith(String word) {
        return server.requests.stream().anyMatch(r -> r.getPath().endsWith("v3/index/search")
                && r.getBody().clone().readUtf8().contains(word));
    }

    @Test
    public void searchGoesToTheTabShownMerchantsTabSearchesMerchants() throws Exception {
        HomeSearchActivity a = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.vp_home_serarch);
        // Pager item 3 is the merchants tab. The idle lets the switch to that page settle before
        // the search is made.
        pager.setCurrentItem(3);
        TestServer.idleUntil(() -> true);
        ((EditText) a.findViewById(R.id.ed_search_goods)).setText("火锅");
        a.findViewById(R.id.fragment_tao_home_head_action_button).performClick();
        TestServer.idleUntil(() -> server.requests.stream().anyMatch(r -> r.getPath().contains("v3/index/search/mer?")
                && java.net.URLDecoder.decode(r.getPath(), java.nio.charset.StandardCharsets.UTF_8).contains("keywords=火锅&page=1&pageSize=10&lng=&lat=&city=110100")));
        // No general search post carries the word, so only the search of the tab on show has run.
        assertTrue(server.requests.stream().noneMatch(r -> r.getPath().endsWith("v3/index/search") && hasSearchWith("火锅")));
    }
}

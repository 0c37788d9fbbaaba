/*
 * Robolectric tests for the message list. Each test gives the TestServer a canned answer for the
 * queryMsg path, builds MessageActivity, and idles the main looper until rows appear. It then
 * checks both the rendered text and the form body the activity sent. The second test drives paging
 * by calling the list's load-more listener directly, taken out by reflection. Between calls it
 * swaps the server's answer to cover a failed page, an empty answer and a pull-to-refresh.
 */
package com.renrovo.hjsh.android.my;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.my.MessageActivity;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 3: the message list (opened from the My tab's bell). */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Built fresh in each test with its canned answers, and shut down by tearDown after the test.
     */
    private TestServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void messagesListFirstPageOfUsersMessages() throws Exception {
        server = new TestServer().ok("MessageConller/queryMsg", "{\"pageNum\":1,\"list\":["
                + "{\"title\":\"Parcel sent\",\"content\":\"Your order is on its way\",\"postTime\":\"1700000000000\"}]}");
        // The saved user ID is what the request carries as userId, so the body check below expects
        // u7.
        SharedPreferenceUtil.saveUserID(RuntimeEnvironment.getApplication(), "u7");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TestServer.idleUntil(() -> MyScreens.withText(messages.getWindow().getDecorView(), "Parcel sent") != null);
        assertNotNull(MyScreens.withText(messages.getWindow().getDecorView(), "Your order is on its way"));
        // The whole form body is compared, so this assertion pins the first page to page 1 with a
        // pageSize of 20.
        assertEquals("page=1&pageSize=20&userId=u7", server.request("MessageConller/queryMsg").getBody().readUtf8());
    }

    @Test
    public void aFailedPageIsAskedAgainAndAnEmptyAnswerEndsTheRefresh() throws Exception {
        server = new TestServer().ok("MessageConller/queryMsg", "{\"pageNum\":1,\"list\":[{\"title\":\"Parcel sent\"}]}");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TestServer.idleUntil(() -> MyScreens.withText(messages.getWindow().getDecorView(), "Parcel sent") != null);
        LRecyclerView list = messages.findViewById(R.id.rl_message);
        // The listener is read from LRecyclerView's private field so load-more can be fired
        // without scrolling the list.
        OnLoadMoreListener loadMore = ReflectionHelpers.getField(list, "mLoadMoreListener");
        server.answer("MessageConller/queryMsg", "{\"code\":\"500\",\"message\":\"busy\",\"data\":null}");
        loadMore.onLoadMore(); // as scrolling to the last row does; page 2 fails
        // Waiting for the dialog to close as well as for the second request makes sure the failed
        // answer was handled before the server's answer is changed.
        TestServer.idleUntil(() -> server.requests.size() == 2 && LoadDialogUtils.progressDialog == null);
        server.ok("MessageConller/queryMsg", "null");
        loadMore.onLoadMore();
        TestServer.idleUntil(() -> server.requests.size() == 3 && LoadDialogUtils.progressDialog == null);
        // The third request still asks for page 2, so the failed page did not move the page number
        // on.
        assertTrue(server.requests.get(2).getBody().readUtf8().startsWith("page=2&"));
        list.refresh();
        // Refresh sends a fourth request, and with the "null" answer still set, the wait is met
        // only once the refreshing state ends.
        TestServer.idleUntil(() -> server.requests.size() == 4 && !list.isRefreshing());
    }
}

/*
 * Checks that the home entrance key typical opens the news list as article type 8. It also checks
 * that an article row opens the web view with a URL built from the article's id and channel.
 */
package com.renrovo.hjsh.android.servicecenter;

import android.app.Activity;
import android.content.Intent;

import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.news.TheMilitaryNewsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.ShareEssayX5WebViewActivity;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 5: the news list of one type, from its home entrance key. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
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
    public void typicalEntranceListsType8AndOpensArticle() {
        // A bare Activity serves as the host that the static jump helper starts from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomeActivitiesJump.JumpH5(host, "typical", 3);
        Intent toNews = Ui.next(host, TheMilitaryNewsActivity.class);
        // Key typical with argument 3 yields jumpId 8.
        assertEquals("8", toNews.getStringExtra("jumpId"));

        // The list path is stubbed only now, since the news screen is what requests it.
        server.ok("v3/serviceCenter/article/selectJunArticleList",
                "{\"hasNextPage\":false,\"list\":[{\"id\":\"12\",\"channels\":\"3\",\"articleTitle\":\"老兵创业记\",\"articleStyle\":1}]}");
        TheMilitaryNewsActivity news = Robolectric.buildActivity(TheMilitaryNewsActivity.class, toNews).setup().get();
        Ui.waitText(news, "典型宣传");
        // jumpId 8 reaches the list request as articleType=8.
        assertTrue(Ui.body(server, "selectJunArticleList", 1).contains("articleType=8"));
        Ui.clickRow(news, "老兵创业记");
        String url = Ui.next(news, ShareEssayX5WebViewActivity.class).getStringExtra("url");
        // The URL path holds the article id 12 followed by its channels value 3.
        assertTrue(url, url.contains("article-info/12/3"));
    }
}

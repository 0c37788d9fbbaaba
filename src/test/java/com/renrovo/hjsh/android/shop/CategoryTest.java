/*
 * Robolectric tests drive the category browser and the category goods screen against a local
 * TestServer, then read back the query strings the app sent. setUp serves a category tree ending
 * in a leaf with id 301 and a one-item goods page offering brand B1, and tearDown shuts the server
 * down after each test. The leaf test carries the intent started by the leaf tap into a second
 * activity. query(n, name) picks the n-th goods-list request, so each tap's parameters are checked
 * in the order they were sent.
 */
package com.renrovo.hjsh.android.shop;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.bean.my.GoodsCategoryBean;
import com.renrovo.hjsh.android.mvp.view.activity.shop.ClassifySerarchResultActivity;
import com.renrovo.hjsh.android.mvp.view.activity.shop.GoodsCategoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: categories, then the goods of a leaf category with its sort and brand filters. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // The tree nests three levels: a top category, one group and one leaf. Only the leaf has
        // an id, and 301 is what the goods request must carry.
        server = new TestServer()
                .ok("v3/goods/cats/categorys", "[{\"goodsCategoryName\":\"家电\",\"children\":[{\"goodsCategoryName\":\"厨房电器\","
                        + "\"children\":[{\"goodsCategoryId\":\"301\",\"categoryLogo\":\"http://127.0.0.1/c.png\",\"goodsCategoryName\":\"电饭煲\"}]}]}]")
                .ok("v3/goods/getGoodsListInCategory", "{\"brands\":[{\"brandCode\":\"B1\",\"brandName\":\"美的\"}],"
                        + "\"data\":{\"hasMore\":false,\"list\":[{\"goodsId\":\"g1\",\"goodsName\":\"电饭煲A\",\"flags\":[],\"salePrice\":\"199.00\"}]}}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void leafCategoryOpensItsGoods() {
        GoodsCategoryActivity categories = Robolectric.buildActivity(GoodsCategoryActivity.class).setup().get();
        RecyclerView right = categories.findViewById(R.id.lr_right);
        // Polls until the right list has a row and the leaf list inside it has rows too.
        // findViewById on right returns the first lr_thirdly_name it finds, so only the first
        // group's leaves are reached.
        TestServer.idleUntil(() -> right.getChildCount() > 0 && ((ViewGroup) right.findViewById(R.id.lr_thirdly_name)).getChildCount() > 0);
        assertEquals("1", HttpUrl.get("http://h" + server.request("v3/goods/cats/categorys").getPath()).queryParameter("onlyHasSpu"));
        RecyclerView leaves = right.findViewById(R.id.lr_thirdly_name);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        leaves.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClassifySerarchResultActivity.class.getName(), next.getComponent().getClassName());

        ClassifySerarchResultActivity result = Robolectric.buildActivity(ClassifySerarchResultActivity.class, next).setup().get();
        RecyclerView goods = result.findViewById(R.id.lr_news);
        TestServer.idleUntil(() -> Views.withText(goods, "电饭煲A") != null);
        // Request 0 is the load made on opening: it carries the leaf's id 301 and an empty sortBy.
        assertEquals("301", query(0, "categoryId"));
        assertEquals("", query(0, "sortBy"));
    }

    /** A category without children, chosen after one with children, leaves the right list empty. */
    @Test
    public void childlessCategoryClearsRightList() {
        server.ok("v3/goods/cats/categorys", "[{\"goodsCategoryName\":\"家电\",\"children\":[{\"goodsCategoryName\":\"厨房电器\",\"children\":[]}]},"
                + "{\"goodsCategoryName\":\"服装\",\"children\":[]}]");
        GoodsCategoryActivity categories = Robolectric.buildActivity(GoodsCategoryActivity.class).setup().get();
        RecyclerView left = categories.findViewById(R.id.lr_left);
        RecyclerView right = categories.findViewById(R.id.lr_right);
        TestServer.idleUntil(() -> Views.withText(left, "服装") != null && Views.withText(right, "厨房电器") != null);
        View row = Views.withText(left, "服装");
        // Views.withText may find the label inside a row; climbing until the parent is left makes
        // the click land on the row itself.
        while (row.getParent() != left) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Views.withText(right, "厨房电器"));
    }

    /** Price sort starts "lp" and toggles to "up", sales is "xl", all is ""; chosen brands go as "B1,". */
    @Test
    public void sortAndBrandFilterParameters() {
        Intent intent = new Intent().putExtra("data", leaf());
        ClassifySerarchResultActivity result = Robolectric.buildActivity(ClassifySerarchResultActivity.class, intent).setup().get();
        RecyclerView brands = result.findViewById(R.id.fl_brand);
        // The brand rows come from the first goods reply, so waiting for them also waits for
        // request 0.
        TestServer.idleUntil(() -> brands.getChildCount() > 0);
        int[] clicks = {R.id.tv_price, R.id.tv_price, R.id.tv_sales, R.id.tv_all};
        String[] sorts = {"lp", "up", "xl", ""};
        for (int i = 0; i < clicks.length; i++) {
            // Request 0 is the opening load, so the click at index i makes request n = i + 1. For
            // example, the second price tap is request 2 and must send "up".
            int n = i + 1;
            result.findViewById(clicks[i]).performClick();
            // Waiting for request n itself, not for any request, ties each check to its own tap.
            TestServer.idleUntil(() -> query(n, "sortBy") != null);
            assertEquals(sorts[i], query(n, "sortBy"));
        }
        // Picking the first brand and submitting makes request 5, after the four sort taps made
        // requests 1 to 4.
        brands.getChildAt(0).performClick();
        result.findViewById(R.id.tv_submit).performClick();
        TestServer.idleUntil(() -> query(5, "brandCodes") != null);
        assertEquals("B1,", query(5, "brandCodes"));
    }

    private static GoodsCategoryBean.ChildrenBeanX.ChildrenBean leaf() {
        return new com.google.gson.Gson().fromJson("{\"goodsCategoryId\":\"301\"}", GoodsCategoryBean.ChildrenBeanX.ChildrenBean.class);
    }

    /** The query parameter of the n-th goods request. */
    private String query(int n, String name) {
        // i counts goods-list requests in arrival order, and i++ == n compares before
        // incrementing, so n = 0 matches the first. Null is returned until n + 1 such requests
        // exist, which is what the idleUntil polls wait on.
        int i = 0;
        for (RecordedRequest r : server.requests) {
            if (r.getPath().contains("getGoodsListInCategory") && i++ == n) {
                return HttpUrl.get("http://h" + r.getPath()).queryParameter(name);
            }
        }
        return null;
    }
}

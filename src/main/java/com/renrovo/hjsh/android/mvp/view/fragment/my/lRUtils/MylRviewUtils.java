/*
 * Fills a merchant list that sits inside a larger page, and sends taps on an item to a web page
 * chosen by that merchant's audit status. merchantInfo and merchantAdmin do identical work on two
 * different list views. Each wraps a MyMerchanterInfoAdapter in an LRecyclerViewAdapter and
 * applies the shared linear layout. It then turns off focus, nested scrolling, pull refresh and
 * load more, attaches the click handler, and adds the data. The click handler reads the tapped
 * item from the inner adapter's list, so taps resolve against the data passed in here.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.my.lRUtils;

import android.app.Activity;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.my.MerchantBean;
import com.renrovo.hjsh.android.mvp.view.adapter.my.MyMerchanterInfoAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;

import java.util.List;

public class MylRviewUtils {
    /**
     * The given view must contain the lr_my_shop list, because the list is looked up inside it.
     */
    public static void merchantInfo(View view, final   Activity activity, List<MerchantBean> data) {
        LRecyclerView ryMerchant = view.findViewById(R.id.lr_my_shop);
        final MyMerchanterInfoAdapter myFramentAdapter = new MyMerchanterInfoAdapter(activity);
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(myFramentAdapter);
        // The adapter is set on the list before LRecyclerViewInItUtils applies the layout, which
        // receives both the list and the adapter.
        ryMerchant.setAdapter(adapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(ryMerchant, adapter, activity);
        // Turning off focus and nested scrolling keeps the list from taking focus or scrolling on
        // its own, so it moves with the surrounding page. Refresh and load more are off because
        // the whole list is supplied in one call.
        ryMerchant.setFocusable(false);
        ryMerchant.setNestedScrollingEnabled(false);
        ryMerchant.setLoadMoreEnabled(false);
        ryMerchant.setPullRefreshEnabled(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is used directly as an index into the inner adapter's list.
                MerchantBean lsitbanber = myFramentAdapter.getDataList().get(position);
                // 按审核状态打开对应的商家页面
                switch (lsitbanber.getAuditStatus()) {
                    // Statuses 0 and 1 both open the status page with suffix 1, and statuses 2 and
                    // 3 use their own number. For example, merchant id 57 with status 0 opens the
                    // status page for 57/1. Any status outside 0 to 4 does nothing.
                    case 0:
                    case 1:
                        ActivityJumpUtils.jumpShareX5Webview(activity, "https://h5.merchant-portal.example/merchant-status-page/" + lsitbanber.getMerchantId() + "/1");
                        break;
                    case 2:
                        ActivityJumpUtils.jumpShareX5Webview(activity, "https://h5.merchant-portal.example/merchant-status-page/" + lsitbanber.getMerchantId() + "/2");
                        break;
                    case 3:
                        ActivityJumpUtils.jumpShareX5Webview(activity, "https://h5.merchant-portal.example/merchant-status-page/" + lsitbanber.getMerchantId() + "/3");
                        break;
                    case 4:
                        // For status 4, a merchantMarket of "1" picks the dj merchant-info page,
                        // and any other value picks the plain merchant-info page.
                        if (lsitbanber.getMerchantMarket().equals("1")) {
                            ActivityJumpUtils.jumpShareX5Webview(activity, "https://h5.merchant-portal.example/" + "my-dj-merchant-info" + "/" + lsitbanber.getMerchantId());
                        } else {
                            ActivityJumpUtils.jumpShareX5Webview(activity, "https://h5.merchant-portal.example/" + "my-merchant-info" + "/" + lsitbanber.getMerchantId());
                        }
                        break;
                }
            }
        });
        // Items are added after the listener is attached. The tap handler reads this same list.
        myFramentAdapter.addAll(data);
    }

    /**
     * Same steps as merchantInfo, but it binds lr_admin_shop, so the view must contain that list.
     * Any change to the tap routing has to be made in both methods.
     */
    public static void merchantAdmin(View view, final   Activity activity, List<MerchantBean> data) {
        LRecyclerView ryMerchant = view.findViewById(R.id.lr_admin_shop);
        final MyMerchanterInfoAdapter myFramentAdapter = new MyMerchanterInfoAdapter(activity);
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(myFramentAdapter);
        ryMerchant.setAdapter(adapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(ryMerchant, adapter, activity);
        ryMerchant.setFocusable(false);
        ryMerchant.setNestedScrollingEnabled(false);
        ryMerchant.setLoadMoreEnabled(false);
        ryMerchant.setPullRefreshEnabled(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MerchantBean lsitbanber = myFramentAdapter.getDataList().get(position);
                // 按审核状态打开对应的商家页面
                switch (lsitbanber.getAuditStatus()) {
                    // Uses the same status-to-page routing as merchantInfo.
                    case 0:
                    case 1:
                        ActivityJumpUtils.jumpShareX5Webview(activity, "https://h5.merchant-portal.example/merchant-status-page/" + lsitbanber.getMerchantId() + "/1");
                        break;
                    case 2:
                        ActivityJumpUtils.jumpShareX5Webview(activity, "https://h5.merchant-portal.example/merchant-status-page/" + lsitbanber.getMerchantId() + "/2");
                        break;
                    case 3:
                        ActivityJumpUtils.jumpShareX5Webview(activity, "https://h5.merchant-portal.example/merchant-status-page/" + lsitbanber.getMerchantId() + "/3");
                        break;
                    case 4:
                        if (lsitbanber.getMerchantMarket().equals("1")) {
                            ActivityJumpUtils.jumpShareX5Webview(activity, "https://h5.merchant-portal.example/" + "my-dj-merchant-info" + "/" + lsitbanber.getMerchantId());
                        } else {
                            ActivityJumpUtils.jumpShareX5Webview(activity, "https://h5.merchant-portal.example/" + "my-merchant-info" + "/" + lsitbanber.getMerchantId());
                        }

                        break;
                }
            }
        });
        // Fills the admin list. Taps resolve positions against this list.
        myFramentAdapter.addAll(data);
    }
}

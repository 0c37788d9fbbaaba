/*
 * Fills HomeSearchAllFrament's annotated fields from views found in source and sends clicks on the
 * three "more" labels to onViewClicked; unbind undoes both. The constructor fails through Utils
 * when a required id is missing or has the wrong type. Each label's View is kept in a field so
 * unbind can remove its listener, and because target is set to null first, a second unbind throws
 * IllegalStateException.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.view.ObservableScrollView;

public class HomeSearchAllFrament_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target means the bindings have already been cleared.
     */
    private HomeSearchAllFrament target;

    private View viewZxMore;

    private View viewShopMore;

    private View viewHdMore;

    /**
     * source must contain every id looked up here. The three labels are looked up once and then
     * cast, so one View serves as both the field and the listener owner.
     */
    public HomeSearchAllFrament_ViewBinding(final HomeSearchAllFrament target, View source) {
        this.target = target;

        View view;
        target.tvZxNum = Utils.findRequiredViewAsType(source, R.id.tv_zx_num, "field 'tvZxNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_zx_more, "field 'tvZxMore' and method 'onViewClicked'");
        target.tvZxMore = Utils.castView(view, R.id.tv_zx_more, "field 'tvZxMore'", TextView.class);
        viewZxMore = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, then forwards
        // the tapped view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llZx = Utils.findRequiredViewAsType(source, R.id.ll_zx, "field 'llZx'", LinearLayout.class);
        target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_shop_more, "field 'tvShopMore' and method 'onViewClicked'");
        target.tvShopMore = Utils.castView(view, R.id.tv_shop_more, "field 'tvShopMore'", TextView.class);
        viewShopMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
        target.tvHdNum = Utils.findRequiredViewAsType(source, R.id.tv_hd_num, "field 'tvHdNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_hd_more, "field 'tvHdMore' and method 'onViewClicked'");
        target.tvHdMore = Utils.castView(view, R.id.tv_hd_more, "field 'tvHdMore'", TextView.class);
        viewHdMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llHd = Utils.findRequiredViewAsType(source, R.id.ll_hd, "field 'llHd'", LinearLayout.class);
        target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
        target.osv = Utils.findRequiredViewAsType(source, R.id.osv, "field 'osv'", ObservableScrollView.class);
    }

    @Override
    public void unbind() {
        HomeSearchAllFrament target = this.target;
        // Checked and cleared before any field is touched, so calling unbind twice fails at once
        // instead of clearing the listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvZxNum = null;
        target.tvZxMore = null;
        target.llZx = null;
        target.tvShopNum = null;
        target.tvShopMore = null;
        target.llShop = null;
        target.tvHdNum = null;
        target.tvHdMore = null;
        target.llHd = null;
        target.rl_null = null;
        target.osv = null;

        // The listeners are removed so the label views no longer hold the fragment through target.
        viewZxMore.setOnClickListener(null);
        viewZxMore = null;
        viewShopMore.setOnClickListener(null);
        viewShopMore = null;
        viewHdMore.setOnClickListener(null);
        viewHdMore = null;
    }
}

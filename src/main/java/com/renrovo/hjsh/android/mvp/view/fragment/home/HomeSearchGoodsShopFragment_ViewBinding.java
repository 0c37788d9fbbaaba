/*
 * Connects HomeSearchGoodsShopFragment's two @BindView fields to their views and clears them again
 * on unbind.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class HomeSearchGoodsShopFragment_ViewBinding implements Unbinder {
    private HomeSearchGoodsShopFragment target;

    public HomeSearchGoodsShopFragment_ViewBinding(HomeSearchGoodsShopFragment target, View view) {
        this.target = target;

        // findRequiredViewAsType looks up the view by id and casts it, and the quoted field name
        // appears in the error raised if it is absent.
        target.tv_search_no = Utils.findRequiredViewAsType(view, R.id.tv_search_no, "field 'tv_search_no'", TextView.class);

        target.ll_tuijian = Utils.findRequiredViewAsType(view, R.id.ll_tuijian, "field 'll_tuijian'", LinearLayout.class);


    }

    @Override
    public void unbind() {
        HomeSearchGoodsShopFragment target = this.target;
        // A second unbind call throws, because target has already been set to null by the first
        // one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_search_no = null;
        target.ll_tuijian = null;

    }
}

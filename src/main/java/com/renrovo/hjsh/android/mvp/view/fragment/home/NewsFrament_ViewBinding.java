/*
 * Connects NewsFrament's three view fields to views found by id in the source view.
 * Utils.findRequiredViewAsType fails if a view is missing or of another type, and unbind sets the
 * fields back to null.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class NewsFrament_ViewBinding implements Unbinder {
    private NewsFrament target;

    public NewsFrament_ViewBinding(NewsFrament target, View source) {
        this.target = target;

        target.ll_tuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'll_tuijian'", LinearLayout.class);
        target.rl_shaixuan = Utils.findRequiredViewAsType(source, R.id.rl_shaixuan, "field 'rl_shaixuan'", LinearLayout.class);
        target.tv_search_no = Utils.findRequiredViewAsType(source, R.id.tv_search_no, "field 'tv_search_no'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsFrament target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_tuijian = null;
        target.rl_shaixuan = null;
        target.tv_search_no = null;
    }
}

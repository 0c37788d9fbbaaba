/*
 * Connects RetrieveOrderActvity's bound fields and its click handler to the layout's views. The
 * constructor looks up each required view, fills the fields and attaches debouncing click
 * listeners that forward to onViewClicked. unbind reverses this by clearing the fields and
 * removing the listeners.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class RetrieveOrderActvity_ViewBinding implements Unbinder {
    private RetrieveOrderActvity target;

    private View view7f090814;
    private View view7f090a59;

    public RetrieveOrderActvity_ViewBinding(RetrieveOrderActvity target) {
        // With only the activity given, the window's decor view is the root that the views are
        // looked up in.
        this(target, target.getWindow().getDecorView());
    }

    public RetrieveOrderActvity_ViewBinding(final RetrieveOrderActvity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.sp_channel, "field 'spChannel' and method 'onViewClicked'");
        target.spChannel = Utils.castView(view, R.id.sp_channel, "field 'spChannel'", TextView.class);
        // The clickable views are kept so unbind can remove their listeners later.
        view7f090814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edOrder = Utils.findRequiredViewAsType(source, R.id.ed_order, "field 'edOrder'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
        view7f090a59 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RetrieveOrderActvity target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spChannel = null;
        target.edOrder = null;

        view7f090814.setOnClickListener(null);
        view7f090814 = null;
        view7f090a59.setOnClickListener(null);
        view7f090a59 = null;
    }
}

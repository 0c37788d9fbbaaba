/*
 * Connects MsCheckElectronicAccountActivity's ButterKnife fields to its layout. tvStart, tvEnd and
 * tvNext are found, stored on the activity and given DebouncingOnClickListener handlers that pass
 * clicks on to onViewClicked. llNull and mRecyclerView are only found and cast, with no listener.
 * unbind works only once: it clears the target reference, nulls all five fields, removes the three
 * click listeners and drops the saved views.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renrovo.hjsh.android.R;

public class MsCheckElectronicAccountActivity_ViewBinding implements Unbinder {
    private MsCheckElectronicAccountActivity target;

    /**
     * Only the three clickable views are kept here, because unbind needs them to remove their
     * listeners; llNull and mRecyclerView have none to remove.
     */
    private View view7f090b9c;
    private View view7f09099a;
    private View view7f090aaa;

    public MsCheckElectronicAccountActivity_ViewBinding(MsCheckElectronicAccountActivity target) {
        // With no source given, the window's decor view is the root, so the lookups search the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MsCheckElectronicAccountActivity_ViewBinding(final MsCheckElectronicAccountActivity target, View source) {
        this.target = target;

        View view;
        // The lookup message names both the field and the click method, so a missing tv_start in
        // the layout is reported against both.
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
        view7f090b9c = view;
        // Each listener captures the final target, so all three clicks go to the same
        // onViewClicked method, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
        target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
        view7f09099a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view7f090aaa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are required too, so the lookup fails if either id is missing from the
        // layout.
        target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'mRecyclerView'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        MsCheckElectronicAccountActivity target = this.target;
        // target is set to null before anything else, so any later call to unbind throws instead
        // of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStart = null;
        target.tvEnd = null;
        target.tvNext = null;
        target.llNull = null;
        target.mRecyclerView = null;

        // Each saved view's listener is removed before the reference is dropped, so the views no
        // longer reach the activity through the captured target.
        view7f090b9c.setOnClickListener(null);
        view7f090b9c = null;
        view7f09099a.setOnClickListener(null);
        view7f09099a = null;
        view7f090aaa.setOnClickListener(null);
        view7f090aaa = null;
    }
}

/*
 * Binds views from the ServiceCenterActivity layout into that activity's fields and routes clicks
 * on seven of them to its single onViewClicked method. The constructor does every lookup, cast and
 * listener attachment at once, and unbind later undoes all of it. The binder keeps the clickable
 * views and the target in its own fields so that unbind can reach them. unbind may run only once
 * per binder; a second call throws.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class ServiceCenterActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: unbind sets it to null and checks it first, so a cleared
     * binder is detected.
     */
    private ServiceCenterActivity target;

    /**
     * Only the views that get a click listener are remembered here, so unbind can detach those
     * listeners; views bound without a listener need no such reference.
     */
    private View lookMoreView;
    private View fwjlView;
    private View barIvLeftView;
    private View dsMoreView;
    private View lawMoreView;
    private View trainlistMoreView;
    private View newMoreView;

    /**
     * Searches from the window's decor view, so the whole window hierarchy is covered; the layout
     * must already be set, or the required-view lookups fail with an exception.
     */
    public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceCenterActivity_ViewBinding(final ServiceCenterActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception message when the id is absent from
        // source.
        view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'onViewClicked'");
        target.tvLookMore = Utils.castView(view, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
        lookMoreView = view;
        // The debouncing listener drops a click that arrives in quick succession after another,
        // and passing the clicked view lets one handler serve all seven views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fwjl, "field 'tv_fwjl' and method 'onViewClicked'");
        target.tv_fwjl = Utils.castView(view, R.id.tv_fwjl, "field 'tv_fwjl'", TextView.class);
        fwjlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound as a field but given no listener, so it is not kept in a binder field.
        target.tv_red_num = Utils.findRequiredViewAsType(source, R.id.tv_red_num, "field 'tv_red_num'", TextView.class);
        // The back button is an ImageView, unlike the other clickable views, so its cast uses
        // ImageView.class; a view of another type would make castView throw.
        view = Utils.findRequiredView(source, R.id.bar_iv_left, "field 'bar_iv_left' and method 'onViewClicked'");
        target.bar_iv_left = Utils.castView(view, R.id.bar_iv_left, "field 'bar_iv_left'", ImageView.class);
        barIvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ds_more, "field 'tv_ds_more' and method 'onViewClicked'");
        target.tv_ds_more = Utils.castView(view, R.id.tv_ds_more, "field 'tv_ds_more'", TextView.class);
        dsMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_law_more, "field 'tv_law_more' and method 'onViewClicked'");
        target.tv_law_more = Utils.castView(view, R.id.tv_law_more, "field 'tv_law_more'", TextView.class);
        lawMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_trainlist_more, "field 'tv_trainlist_more' and method 'onViewClicked'");
        target.tv_trainlist_more = Utils.castView(view, R.id.tv_trainlist_more, "field 'tv_trainlist_more'", TextView.class);
        trainlistMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_more, "field 'tv_new_more' and method 'onViewClicked'");
        target.tv_new_more = Utils.castView(view, R.id.tv_new_more, "field 'tv_new_more'", TextView.class);
        newMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These five containers are looked up and cast in one call each; none gets a listener, so
        // unbind only clears the activity fields for them.
        target.rl_raw = Utils.findRequiredViewAsType(source, R.id.rl_raw, "field 'rl_raw'", RelativeLayout.class);
        target.rl_trainlist = Utils.findRequiredViewAsType(source, R.id.rl_trainlist, "field 'rl_trainlist'", RelativeLayout.class);
        target.rl_ds = Utils.findRequiredViewAsType(source, R.id.rl_ds, "field 'rl_ds'", RelativeLayout.class);
        target.rl_new = Utils.findRequiredViewAsType(source, R.id.rl_new, "field 'rl_new'", RelativeLayout.class);
        target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy keeps the target reachable for clearing its fields after this.target is set
        // to null.
        ServiceCenterActivity target = this.target;
        // Guards against double unbinding, which would otherwise hit null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from holding views that may belong to a discarded
        // hierarchy.
        target.tvLookMore = null;
        target.tv_fwjl = null;
        target.tv_red_num = null;
        target.bar_iv_left = null;
        target.tv_ds_more = null;
        target.tv_law_more = null;
        target.tv_trainlist_more = null;
        target.tv_new_more = null;
        target.rl_raw = null;
        target.rl_trainlist = null;
        target.rl_ds = null;
        target.rl_new = null;
        target.ll_null = null;

        // Each anonymous listener captures target, so detaching it breaks the link from the view
        // back to the activity.
        lookMoreView.setOnClickListener(null);
        lookMoreView = null;
        fwjlView.setOnClickListener(null);
        fwjlView = null;
        barIvLeftView.setOnClickListener(null);
        barIvLeftView = null;
        dsMoreView.setOnClickListener(null);
        dsMoreView = null;
        lawMoreView.setOnClickListener(null);
        lawMoreView = null;
        trainlistMoreView.setOnClickListener(null);
        trainlistMoreView = null;
        newMoreView.setOnClickListener(null);
        newMoreView = null;
    }
}

/*
 * Binds the fail screen's two text buttons to its fields and sends their clicks to onViewClicked,
 * which tells them apart by id. The kept view references let unbind remove both listeners after
 * clearing the fields.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.ylj;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class AnnuityOpenAccountFailActivity_ViewBinding implements Unbinder {
    private AnnuityOpenAccountFailActivity target;

    private View tvAutoBuyView;
    private View tvBackView;

    public AnnuityOpenAccountFailActivity_ViewBinding(AnnuityOpenAccountFailActivity target) {
        // Searches the window's decor view, so both ids must exist in the activity's layout or the
        // required-view lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public AnnuityOpenAccountFailActivity_ViewBinding(final AnnuityOpenAccountFailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_auto_buy, "field 'tvAutoBuy' and method 'onViewClicked'");
        target.tvAutoBuy = Utils.castView(view, R.id.tv_auto_buy, "field 'tvAutoBuy'", TextView.class);
        tvAutoBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // Both buttons share one handler. The debouncing wrapper ignores a repeat tap that arrives
        // before its posted re-enable runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AnnuityOpenAccountFailActivity target = this.target;
        // The first call sets target to null, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAutoBuy = null;
        target.tvBack = null;

        tvAutoBuyView.setOnClickListener(null);
        tvAutoBuyView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}

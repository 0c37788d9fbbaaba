/*
 * Generated ButterKnife view binding for AnnuityOpenAccountSuccessActivity. The constructor looks
 * up tv_auto_buy, stores it in the activity's tvAutoBuy field and sends its clicks to
 * onViewClicked(). unbind() clears the field and the listener, and it can run only once per
 * binding.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.ylj;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class AnnuityOpenAccountSuccessActivity_ViewBinding implements Unbinder {
    private AnnuityOpenAccountSuccessActivity target;

    private View tvAutoBuyView;

    /**
     * Uses the window's decor view as the root, so tv_auto_buy can be found anywhere in the
     * activity layout.
     */
    public AnnuityOpenAccountSuccessActivity_ViewBinding(AnnuityOpenAccountSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AnnuityOpenAccountSuccessActivity_ViewBinding(final AnnuityOpenAccountSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if tv_auto_buy is missing from source. The string names the
        // bound field and method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_auto_buy, "field 'tvAutoBuy' and method 'onViewClicked'");
        target.tvAutoBuy = Utils.castView(view, R.id.tv_auto_buy, "field 'tvAutoBuy'", TextView.class);
        // Kept so unbind() can detach the listener later.
        tvAutoBuyView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AnnuityOpenAccountSuccessActivity target = this.target;
        // A second unbind() call lands here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAutoBuy = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        tvAutoBuyView.setOnClickListener(null);
        tvAutoBuyView = null;
    }
}

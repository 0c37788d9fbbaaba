/*
 * Connects AnnuityAccountActivity's annotated fields to views found under a root view and sends
 * clicks on the hint, the row and the image to its onViewClicked. The constructor looks up each
 * required id and casts it to the field's type. For each clickable view it keeps the view, so that
 * unbind can later detach that view's listener. unbind clears the activity's fields and those
 * listeners, and it can succeed only once.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.ylj;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class AnnuityAccountActivity_ViewBinding implements Unbinder {
    private AnnuityAccountActivity target;

    private View tvHintView;
    private View rlJumpH5View;
    private View ivXfylView;

    public AnnuityAccountActivity_ViewBinding(AnnuityAccountActivity target) {
        // The one-argument form searches from the window's decor view, so the whole activity
        // layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public AnnuityAccountActivity_ViewBinding(final AnnuityAccountActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the lookup's error text if the id is missing. The same
        // View is then cast for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
        target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
        tvHintView = view;
        // The debouncing listener forwards the clicked view, so onViewClicked can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step and are not kept, since
        // unbind has no listener to remove from them.
        target.tvTotalPension = Utils.findRequiredViewAsType(source, R.id.tv_totalPension, "field 'tvTotalPension'", TextView.class);
        target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
        target.tvWillPension = Utils.findRequiredViewAsType(source, R.id.tv_willPension, "field 'tvWillPension'", TextView.class);
        target.tvWillDeposit = Utils.findRequiredViewAsType(source, R.id.tv_willDeposit, "field 'tvWillDeposit'", TextView.class);
        target.tvRecentDeposited = Utils.findRequiredViewAsType(source, R.id.tv_recentDeposited, "field 'tvRecentDeposited'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_jump_h5, "field 'rlJumpH5' and method 'onViewClicked'");
        target.rlJumpH5 = Utils.castView(view, R.id.rl_jump_h5, "field 'rlJumpH5'", RelativeLayout.class);
        rlJumpH5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xfyl, "field 'iv_xfyl' and method 'onViewClicked'");
        target.iv_xfyl = Utils.castView(view, R.id.iv_xfyl, "field 'iv_xfyl'", ImageView.class);
        ivXfylView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AnnuityAccountActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHint = null;
        target.tvTotalPension = null;
        target.tvEarnings = null;
        target.tvWillPension = null;
        target.tvWillDeposit = null;
        target.tvRecentDeposited = null;
        target.rlJumpH5 = null;
        target.iv_xfyl = null;

        // Removing the listeners drops the anonymous listeners, which hold the activity through
        // the captured target.
        tvHintView.setOnClickListener(null);
        tvHintView = null;
        rlJumpH5View.setOnClickListener(null);
        rlJumpH5View = null;
        ivXfylView.setOnClickListener(null);
        ivXfylView = null;
    }
}

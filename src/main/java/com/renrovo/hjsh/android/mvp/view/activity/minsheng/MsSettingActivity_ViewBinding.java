/*
 * Connects a MsSettingActivity to its layout. The constructor looks up each view by id under a
 * root view, stores it in the activity's fields, and attaches to each of the four rows a
 * DebouncingOnClickListener that forwards to onViewClicked. Each clickable row is also kept in a
 * private field so unbind can later detach its listener and drop every reference. unbind may run
 * once; a second call throws.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsSettingActivity_ViewBinding implements Unbinder {
    private MsSettingActivity target;

    private View rlPhoneClickView;
    private View rlBindCardClickView;
    private View rlPwdClickView;
    private View rlLogoutClickView;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's content.
     */
    public MsSettingActivity_ViewBinding(MsSettingActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public MsSettingActivity_ViewBinding(final MsSettingActivity target, View source) {
        this.target = target;


        // The quoted text names the field in the error raised when the id is missing or the view
        // has another type; tv_phone and tv_card_num get no listener because they are only read
        // and written, never tapped.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        View rlPhoneView = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
        target.rlPhone = Utils.castView(rlPhoneView, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        // Kept so unbind can clear the listener on the same view it was attached to, even after
        // target.rlPhone has been set to null.
        rlPhoneClickView = rlPhoneView;
        rlPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four listeners call the same onViewClicked, which tells the rows apart by
                // view.getId().
                target.onViewClicked(clickedView);
            }
        });
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
        View rlBindView = Utils.findRequiredView(source, R.id.rl_bind_card, "field 'rlBindCard' and method 'onViewClicked'");
        target.rlBindCard = Utils.castView(rlBindView, R.id.rl_bind_card, "field 'rlBindCard'", RelativeLayout.class);
        rlBindCardClickView = rlBindView;
        rlBindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View rlPwdView = Utils.findRequiredView(source, R.id.rl_pwd, "field 'rlPwd' and method 'onViewClicked'");
        target.rlPwd = Utils.castView(rlPwdView, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
        rlPwdClickView = rlPwdView;
        rlPwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View rlLogoutView = Utils.findRequiredView(source, R.id.rl_logout, "field 'rlLogout' and method 'onViewClicked'");
        target.rlLogout = Utils.castView(rlLogoutView, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
        rlLogoutClickView = rlLogoutView;
        rlLogoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MsSettingActivity activity = this.target;
        // A null target means unbind already ran, since the else branch below sets it to null
        // first.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.tvPhone = null;
            activity.rlPhone = null;
            activity.tvCardNum = null;
            activity.rlBindCard = null;
            activity.rlPwd = null;
            activity.rlLogout = null;
            // Listeners are removed after the activity's fields are cleared; the order does not
            // matter because the ClickView fields hold their own references to the views.
            rlPhoneClickView.setOnClickListener(null);
            rlPhoneClickView = null;
            rlBindCardClickView.setOnClickListener(null);
            rlBindCardClickView = null;
            rlPwdClickView.setOnClickListener(null);
            rlPwdClickView = null;
            rlLogoutClickView.setOnClickListener(null);
            rlLogoutClickView = null;
        }
    }
}

/*
 * Connects MsChangePwdActivity's ButterKnife fields to its layout. The constructor finds edCode,
 * tvSmsCode and tvNext in the source view and sends clicks on the two text views to onViewClicked
 * through a DebouncingOnClickListener. unbind undoes this once and throws if it is called again.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsChangePwdActivity_ViewBinding implements Unbinder {
    private MsChangePwdActivity target;

    private View view7f090b8f;
    private View view7f090aaa;

    /**
     * With no source given, the window's decor view is the root, so the lookups search the whole
     * activity layout.
     */
    public MsChangePwdActivity_ViewBinding(MsChangePwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MsChangePwdActivity_ViewBinding(final MsChangePwdActivity target, View source) {
        this.target = target;

        View view;
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'onViewClicked'");
        target.tvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
        // The clickable view is kept in a field so that unbind can later remove its listener.
        view7f090b8f = view;
        // The anonymous listener captures target, so it holds the activity until unbind removes
        // it.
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
    }

    @Override
    public void unbind() {
        MsChangePwdActivity target = this.target;
        // target is set to null before the fields are cleared, so a second unbind call always
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edCode = null;
        target.tvSmsCode = null;
        target.tvNext = null;

        // Listeners are removed before the saved views are dropped, so the views no longer reach
        // the activity through them.
        view7f090b8f.setOnClickListener(null);
        view7f090b8f = null;
        view7f090aaa.setOnClickListener(null);
        view7f090aaa = null;
    }
}

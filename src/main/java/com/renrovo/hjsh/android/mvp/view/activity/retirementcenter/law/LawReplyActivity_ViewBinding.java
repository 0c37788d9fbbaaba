/*
 * Connects LawReplyActivity's annotated fields to the views with matching ids under a root view,
 * and routes clicks on the public-toggle icon and the submit button to onViewClicked through
 * debouncing listeners. unbind reverses this: it nulls the fields and detaches both listeners, and
 * it may run only once per binding.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class LawReplyActivity_ViewBinding implements Unbinder {

    private LawReplyActivity target;

    private View view2131297106;
    private View view2131299235;

    /**
     * Uses the activity window's decor view as the root, so all six ids must exist in the
     * activity's layout or the lookups fail.
     */
    public LawReplyActivity_ViewBinding(LawReplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LawReplyActivity_ViewBinding(final LawReplyActivity target, View source) {
        this.target = target;

        View view;
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
        // Each of the two clickable views is kept in its own field (view2131297106,
        // view2131299235) only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_gx_reply, "field 'ivGxReply' and method 'onViewClicked'");
        target.ivGxReply = Utils.castView(view, R.id.iv_gx_reply, "field 'ivGxReply'", ImageView.class);
        view2131297106 = view;
        // Repeated clicks within the debounce window are dropped before reaching onViewClicked,
        // which matters for submit because each click posts a reply.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_gx_reply = Utils.findRequiredViewAsType(source, R.id.ll_gx_reply, "field 'll_gx_reply'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view2131299235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llZj = Utils.findRequiredViewAsType(source, R.id.ll_zj, "field 'llZj'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        LawReplyActivity target = this.target;
        // The target is cleared first, so a second unbind call throws instead of touching
        // already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNum = null;
        target.edAccount = null;
        target.ivGxReply = null;
        target.ll_gx_reply = null;
        target.tvSubmit = null;
        target.llZj = null;

        view2131297106.setOnClickListener(null);
        view2131297106 = null;
        view2131299235.setOnClickListener(null);
        view2131299235 = null;
    }
}

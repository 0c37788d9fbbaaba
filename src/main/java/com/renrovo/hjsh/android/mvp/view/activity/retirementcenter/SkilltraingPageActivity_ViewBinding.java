/*
 * Connects SkilltraingPageActivity's annotated fields and click handler to its layout for
 * ButterKnife. The constructor finds each required view under the source root and stores it in the
 * activity's package-visible fields. It also wires tv_submit to onViewClicked through a debouncing
 * listener. unbind reverses all of this: it nulls every field and detaches the click listener. A
 * second unbind call throws because target is already null.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class SkilltraingPageActivity_ViewBinding implements Unbinder {
    private SkilltraingPageActivity target;

    private View tvSubmitView;

    public SkilltraingPageActivity_ViewBinding(SkilltraingPageActivity target) {
        // Uses the window's decor view as the root, so all ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SkilltraingPageActivity_ViewBinding(final SkilltraingPageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when the id is absent or the view is not
        // a TextView.
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTuition = Utils.findRequiredViewAsType(source, R.id.tv_tuition, "field 'tvTuition'", TextView.class);
        target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
        // tv_submit is both a field and a click target, so the raw view is found once, cast for
        // the field and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        // DebouncingOnClickListener swallows repeat clicks that arrive in quick succession, so
        // onViewClicked does not open the apply screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTrainOrgName = Utils.findRequiredViewAsType(source, R.id.tv_train_org_name, "field 'tvTrainOrgName'", TextView.class);
        target.tvPxjs = Utils.findRequiredViewAsType(source, R.id.tv_pxjs, "field 'tvPxjs'", TextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.tv_px_fl = Utils.findRequiredViewAsType(source, R.id.tv_px_fl, "field 'tv_px_fl'", TextView.class);
        target.tv_pxjshint = Utils.findRequiredViewAsType(source, R.id.tv_pxjshint, "field 'tv_pxjshint'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    public void unbind() {
        SkilltraingPageActivity target = this.target;
        // Binding state is single-use: clearing twice is rejected rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCourseName = null;
        target.tvContent = null;
        target.tvTuition = null;
        target.tvPaytype = null;
        target.tvSubmit = null;
        target.tvTrainOrgName = null;
        target.tvPxjs = null;
        target.tv_city = null;
        target.tv_px_fl = null;
        target.tv_pxjshint = null;
        target.tv_time = null;

        // Removing the listener stops the view from keeping the activity reachable through the
        // anonymous listener after unbind.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}

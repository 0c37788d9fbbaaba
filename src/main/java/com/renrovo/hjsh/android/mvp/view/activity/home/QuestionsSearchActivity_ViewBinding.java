/*
 * Binds four views of a QuestionsSearchActivity layout to fields on the activity and sends clicks
 * on three of them to its onViewClicked method. unbind undoes this work. The constructor finds
 * each view by id inside the source view, casts it to the expected widget type and stores it on
 * the target. It also keeps the three clickable views here so that unbind can detach their
 * listeners later. Butter Knife's Utils throws IllegalStateException when a required view is
 * missing or has the wrong type, so a layout that lacks any of these ids fails right away during
 * binding.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class QuestionsSearchActivity_ViewBinding implements Unbinder {
    private QuestionsSearchActivity target;

    private View fragmentTaoHomeHeadBackView;
    private View fragmentTaoHomeHeadActionButtonView;
    private View tvTwView;

    public QuestionsSearchActivity_ViewBinding(QuestionsSearchActivity target) {
        // This constructor searches the window's decor view, so it only finds the views after the
        // activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionsSearchActivity_ViewBinding(final QuestionsSearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fragment_tao_home_head_back, "field 'fragmentTaoHomeHeadBack' and method 'onViewClicked'");
        target.fragmentTaoHomeHeadBack = Utils.castView(view, R.id.fragment_tao_home_head_back, "field 'fragmentTaoHomeHeadBack'", RelativeLayout.class);
        fragmentTaoHomeHeadBackView = view;
        // DebouncingOnClickListener ignores further clicks until its pending reset runs on the
        // main thread, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_tao_home_head_action_button, "field 'fragmentTaoHomeHeadActionButton' and method 'onViewClicked'");
        target.fragmentTaoHomeHeadActionButton = Utils.castView(view, R.id.fragment_tao_home_head_action_button, "field 'fragmentTaoHomeHeadActionButton'", TextView.class);
        fragmentTaoHomeHeadActionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tw, "field 'tvTw' and method 'onViewClicked'");
        target.tvTw = Utils.castView(view, R.id.tv_tw, "field 'tvTw'", TextView.class);
        tvTwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ed_search_goods gets no click handler, so no raw view is kept for it and unbind only
        // clears the field.
        target.ed_search_goods = Utils.findRequiredViewAsType(source, R.id.ed_search_goods, "field 'ed_search_goods'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionsSearchActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of clearing
        // the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentTaoHomeHeadBack = null;
        target.fragmentTaoHomeHeadActionButton = null;
        target.tvTw = null;
        target.ed_search_goods = null;

        // Clearing the listeners stops the views from reaching the activity through the anonymous
        // listeners after unbind.
        fragmentTaoHomeHeadBackView.setOnClickListener(null);
        fragmentTaoHomeHeadBackView = null;
        fragmentTaoHomeHeadActionButtonView.setOnClickListener(null);
        fragmentTaoHomeHeadActionButtonView = null;
        tvTwView.setOnClickListener(null);
        tvTwView = null;
    }
}

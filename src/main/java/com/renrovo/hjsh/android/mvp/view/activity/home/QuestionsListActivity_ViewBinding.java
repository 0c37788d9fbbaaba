/*
 * Connects QuestionsListActivity's annotated view fields and its click handler to the views in the
 * activity's layout. The constructor looks up each view by id, checks its type and stores it on
 * the activity. The four clickable views get debounced listeners that all forward to
 * onViewClicked. unbind undoes this by clearing the activity's fields and detaching those
 * listeners. Each binding can be cleared once; a second call throws IllegalStateException.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Keeps the activity and its four clickable views so that unbind can detach exactly the listeners
 * attached here.
 */
public class QuestionsListActivity_ViewBinding implements Unbinder {
    private QuestionsListActivity target;
    /**
     * These references exist only so that unbind can remove the click listeners set on them.
     */
    private View view2131301235;
    private View view2131301233;
    private View view2131301196;
    private View view2131301231;

    public QuestionsListActivity_ViewBinding(QuestionsListActivity target) {
        // The lookup root is the window's decor view, so the layout must already be inflated when
        // this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionsListActivity_ViewBinding(final QuestionsListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the message names the field and the method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.fragment_tao_home_head_back, "field 'fragmentTaoHomeHeadBack' and method 'onViewClicked'");
        target.fragmentTaoHomeHeadBack = Utils.castView(view, R.id.fragment_tao_home_head_back, "field 'fragmentTaoHomeHeadBack'", RelativeLayout.class);
        view2131301235 = view;
        // The debouncing listener ignores a click that follows another too quickly, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_tao_home_head_action_button, "field 'fragmentTaoHomeHeadActionButton' and method 'onViewClicked'");
        target.fragmentTaoHomeHeadActionButton = Utils.castView(view, R.id.fragment_tao_home_head_action_button, "field 'fragmentTaoHomeHeadActionButton'", TextView.class);
        view2131301233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tw, "field 'tvTw' and method 'onViewClicked'");
        target.tvTw = Utils.castView(view, R.id.tv_tw, "field 'tvTw'", TextView.class);
        view2131301196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click binding, so they are only looked up and type-checked.
        target.fragmentTaoHomeHeadImgBtn = Utils.findRequiredViewAsType(source, R.id.fragment_tao_home_head_img_btn, "field 'fragmentTaoHomeHeadImgBtn'", ImageView.class);
        target.fragmentTaoHomeHeadImgLeft = Utils.findRequiredViewAsType(source, R.id.fragment_tao_home_head_img_left, "field 'fragmentTaoHomeHeadImgLeft'", ImageView.class);
        target.edSearchGoods = Utils.findRequiredViewAsType(source, R.id.ed_search_goods, "field 'edSearchGoods'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_tao_home_head_search, "field 'fragmentTaoHomeHeadSearch' and method 'onViewClicked'");
        target.fragmentTaoHomeHeadSearch = Utils.castView(view, R.id.fragment_tao_home_head_search, "field 'fragmentTaoHomeHeadSearch'", RelativeLayout.class);
        view2131301231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field is a plain View, so no cast is needed.
        target.actionBarDivider = Utils.findRequiredView(source, R.id.action_bar_divider, "field 'actionBarDivider'");
        target.magicIndicator3 = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator3'", MagicIndicator.class);
        target.merchantInfoPager = Utils.findRequiredViewAsType(source, R.id.merchant_info_pager, "field 'merchantInfoPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        QuestionsListActivity target = this.target;
        // The first unbind nulls target, so any later call fails here instead of clearing an
        // activity twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's references to its views.
        target.fragmentTaoHomeHeadBack = null;
        target.fragmentTaoHomeHeadActionButton = null;
        target.tvTw = null;
        target.fragmentTaoHomeHeadImgBtn = null;
        target.fragmentTaoHomeHeadImgLeft = null;
        target.edSearchGoods = null;
        target.fragmentTaoHomeHeadSearch = null;
        target.actionBarDivider = null;
        target.magicIndicator3 = null;
        target.merchantInfoPager = null;

        // Each listener captures target, so it is removed to stop the views from keeping the
        // activity reachable.
        view2131301235.setOnClickListener(null);
        view2131301235 = null;
        view2131301233.setOnClickListener(null);
        view2131301233 = null;
        view2131301196.setOnClickListener(null);
        view2131301196 = null;
        view2131301231.setOnClickListener(null);
        view2131301231 = null;
    }
}

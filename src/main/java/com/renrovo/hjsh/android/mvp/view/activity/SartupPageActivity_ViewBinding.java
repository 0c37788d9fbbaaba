/*
 * Connects SartupPageActivity to its layout. The constructor looks up the banner, the skip text
 * and the enter button in the source view, and fails if any of them is missing. Clicks on the skip
 * text and the enter button both go to onViewClicked through debounced listeners. unbind reverses
 * this once, clearing the fields and listeners; a second call throws.
 */
package com.renrovo.hjsh.android.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.widget.guide.BGABanner;

public class SartupPageActivity_ViewBinding implements Unbinder {
  private SartupPageActivity target;

  private View tvGuideSkipView;
  private View btnGuideEnterView;

  public SartupPageActivity_ViewBinding(SartupPageActivity target) {
    // Given only the activity, lookups search its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SartupPageActivity_ViewBinding(final SartupPageActivity target, View source) {
    this.target = target;

    View view;
    target.mBannerGuideForeground = Utils.findRequiredViewAsType(source, R.id.banner_guide_foreground, "field 'mBannerGuideForeground'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.tv_guide_skip, "field 'tvGuideSkip' and method 'onViewClicked'");
    target.tvGuideSkip = Utils.castView(view, R.id.tv_guide_skip, "field 'tvGuideSkip'", TextView.class);
    tvGuideSkipView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guide_enter, "field 'btnGuideEnter' and method 'onViewClicked'");
    target.btnGuideEnter = Utils.castView(view, R.id.btn_guide_enter, "field 'btnGuideEnter'", Button.class);
    btnGuideEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SartupPageActivity target = this.target;
    // target is nulled first, so a second unbind fails here instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerGuideForeground = null;
    target.tvGuideSkip = null;
    target.btnGuideEnter = null;

    tvGuideSkipView.setOnClickListener(null);
    tvGuideSkipView = null;
    btnGuideEnterView.setOnClickListener(null);
    btnGuideEnterView = null;
  }
}

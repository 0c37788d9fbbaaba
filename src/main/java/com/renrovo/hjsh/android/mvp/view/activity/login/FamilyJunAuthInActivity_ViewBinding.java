/*
 * Looks up the views of a FamilyJunAuthInActivity layout, stores them in the activity's fields and
 * sends clicks on the next and jump text views to its onViewClicked(View), which tells them apart
 * by the view passed in. The binding object keeps the target and the two clickable views so that
 * unbind() can later null the fields and detach both listeners. unbind() may run only once.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class FamilyJunAuthInActivity_ViewBinding implements Unbinder {
  private FamilyJunAuthInActivity target;

  private View tvNextView;

  private View tvJumpView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this is built.
   */
  public FamilyJunAuthInActivity_ViewBinding(FamilyJunAuthInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyJunAuthInActivity_ViewBinding(final FamilyJunAuthInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string only names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so one tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_ophint = Utils.findRequiredViewAsType(source, R.id.tv_ophint, "field 'tv_ophint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tv_jump' and method 'onViewClicked'");
    target.tv_jump = Utils.castView(view, R.id.tv_jump, "field 'tv_jump'", TextView.class);
    tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.iv_title_fail = Utils.findRequiredViewAsType(source, R.id.iv_title_fail, "field 'iv_title_fail'", ImageView.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
  }

  @Override
  public void unbind() {
    FamilyJunAuthInActivity target = this.target;
    // A second call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.tv_ophint = null;
    target.tv_jump = null;
    target.iv_logo = null;
    target.tv_hint = null;
    target.iv_title_fail = null;
    target.iv_title = null;

    // Listeners are detached so that the views no longer call into the activity after unbinding.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
  }
}

/*
 * Binds FamilyJunAuthfallActivity's five views from its layout and attaches debounced listeners to
 * the next and jump buttons. Both listeners call onViewClicked(View) with the tapped view so the
 * activity can switch on its id. The two clickable views are kept here so that unbind() can detach
 * their listeners after nulling the activity's fields, and a second unbind() throws
 * IllegalStateException.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class FamilyJunAuthfallActivity_ViewBinding implements Unbinder {
  private FamilyJunAuthfallActivity target;

  private View tvNextView;

  private View tvJumpView;

  public FamilyJunAuthfallActivity_ViewBinding(FamilyJunAuthfallActivity target) {
    // Roots the lookup at the decor view, so the content view must be set first or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyJunAuthfallActivity_ViewBinding(final FamilyJunAuthfallActivity target,
      View source) {
    this.target = target;

    View view;
    // The same view object serves as both the typed field and the listener holder: it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tv_jump' and method 'onViewClicked'");
    target.tv_jump = Utils.castView(view, R.id.tv_jump, "field 'tv_jump'", TextView.class);
    tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.iv_title_fail = Utils.findRequiredViewAsType(source, R.id.iv_title_fail, "field 'iv_title_fail'", ImageView.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
  }

  @Override
  public void unbind() {
    FamilyJunAuthfallActivity target = this.target;
    // Reading target into a local first lets the fields be cleared even though this.target is
    // nulled straight after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.tv_jump = null;
    target.tv_hint = null;
    target.iv_title_fail = null;
    target.iv_title = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
  }
}

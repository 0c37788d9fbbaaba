/*
 * Wires RetirementJunAuthfallActivity to its layout. tv_next and tv_jump are looked up, cast to
 * TextView and given debounced listeners that call onViewClicked, while tv_hint and iv_title are
 * only assigned. unbind clears all four fields, then detaches and drops the two kept listener
 * views. It throws when run twice, because the nulled target marks a finished unbind.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class RetirementJunAuthfallActivity_ViewBinding implements Unbinder {
  private RetirementJunAuthfallActivity target;

  private View tvNextView;
  private View tvJumpView;

  public RetirementJunAuthfallActivity_ViewBinding(RetirementJunAuthfallActivity target) {
    // The decor view is the lookup root, so binding must happen after the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RetirementJunAuthfallActivity_ViewBinding(final RetirementJunAuthfallActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing tv_next, or a view at that id that is not a TextView, throws with tvNext and
    // onViewClicked named in the message.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tv_jump' and method 'onViewClicked'");
    target.tv_jump = Utils.castView(view, R.id.tv_jump, "field 'tv_jump'", TextView.class);
    tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
  }

  @Override
  public void unbind() {
    RetirementJunAuthfallActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.tv_jump = null;
    target.tv_hint = null;
    target.iv_title = null;

    // Detaching the listeners means a later click on a still-referenced view no longer calls into
    // the unbound activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
  }
}

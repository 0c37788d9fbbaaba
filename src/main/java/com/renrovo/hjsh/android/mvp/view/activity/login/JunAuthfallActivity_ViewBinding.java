/*
 * Wires JunAuthfallActivity's views. tv_next and tv_jump each get a debouncing listener that
 * passes the clicked view to the same onViewClicked, which then switches on the view id. tv_hint
 * and tv_ophint are only looked up and cast, with no listener. The one-argument constructor uses
 * the window's decor view as the search root. unbind nulls all four fields and removes both
 * listeners. A second call throws, because target has already been cleared.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class JunAuthfallActivity_ViewBinding implements Unbinder {
  private JunAuthfallActivity target;

  private View tvNextView;

  private View tvJumpView;

  public JunAuthfallActivity_ViewBinding(JunAuthfallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JunAuthfallActivity_ViewBinding(final JunAuthfallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view variable is reused for the second button, so the first view is kept in tvNextView
    // for unbind.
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
    target.tv_ophint = Utils.findRequiredViewAsType(source, R.id.tv_ophint, "field 'tv_ophint'", TextView.class);
  }

  @Override
  public void unbind() {
    JunAuthfallActivity target = this.target;
    // Nulling target first makes any later unbind call fail fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.tv_jump = null;
    target.tv_hint = null;
    target.tv_ophint = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
  }
}

/*
 * Wires tv_next into JunAuthSucessActivity: it fills the tvNext field and routes clicks through a
 * debouncing listener to onViewClicked. The one-argument constructor searches the window's decor
 * view. unbind clears the field and the listener, and a second call throws IllegalStateException
 * because target has already been set to null.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class JunAuthSucessActivity_ViewBinding implements Unbinder {
  private JunAuthSucessActivity target;

  private View tvNextView;

  public JunAuthSucessActivity_ViewBinding(JunAuthSucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JunAuthSucessActivity_ViewBinding(final JunAuthSucessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JunAuthSucessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}

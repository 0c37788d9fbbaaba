/*
 * Binds FreeOpenAccountActivity's three TextView fields to their layout views and sends clicks on
 * the hint and button views to the activity's onViewClicked; unbind undoes all of this.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class FreeOpenAccountActivity_ViewBinding implements Unbinder {
  private FreeOpenAccountActivity target;

  private View freeOpenHintView;

  private View freeOpenView;

  public FreeOpenAccountActivity_ViewBinding(FreeOpenAccountActivity target) {
    // Looks the views up in the activity window's decor view, so the content layout must already
    // be attached when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FreeOpenAccountActivity_ViewBinding(final FreeOpenAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the id is missing, and castView
    // throws one if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_free_open_hint, "field 'tvFreeOpenHint' and method 'onViewClicked'");
    target.tvFreeOpenHint = Utils.castView(view, R.id.tv_free_open_hint, "field 'tvFreeOpenHint'", TextView.class);
    freeOpenHintView = view;
    // Filters rapid repeat clicks, then passes the clicked view to onViewClicked, which tells the
    // two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvReadConditions = Utils.findRequiredViewAsType(source, R.id.tv_read_conditions, "field 'tvReadConditions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_free_open, "field 'tvFreeOpen' and method 'onViewClicked'");
    target.tvFreeOpen = Utils.castView(view, R.id.tv_free_open, "field 'tvFreeOpen'", TextView.class);
    freeOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because target is cleared here. The saved view references let the
    // listeners be removed after the fields are nulled; tvReadConditions needs none because it has
    // no listener.
    FreeOpenAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFreeOpenHint = null;
    target.tvReadConditions = null;
    target.tvFreeOpen = null;

    freeOpenHintView.setOnClickListener(null);
    freeOpenHintView = null;
    freeOpenView.setOnClickListener(null);
    freeOpenView = null;
  }
}

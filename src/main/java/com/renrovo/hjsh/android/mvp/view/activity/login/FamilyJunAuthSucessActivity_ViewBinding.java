/*
 * Connects FamilyJunAuthSucessActivity to its layout: four views are looked up and cast into the
 * activity's fields, and the next button gets a debounced listener that calls the no-argument
 * onViewClicked(). unbind() clears those fields and the listener, and throws if the bindings were
 * already cleared.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class FamilyJunAuthSucessActivity_ViewBinding implements Unbinder {
  private FamilyJunAuthSucessActivity target;

  private View tvNextView;

  public FamilyJunAuthSucessActivity_ViewBinding(FamilyJunAuthSucessActivity target) {
    // Searches from the decor view, so the layout must be in place before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyJunAuthSucessActivity_ViewBinding(final FamilyJunAuthSucessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // There is only one clickable view here, so the handler takes no view argument and needs no id
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.iv_tltel = Utils.findRequiredViewAsType(source, R.id.iv_tltel, "field 'iv_tltel'", ImageView.class);
    target.iv_tltel3 = Utils.findRequiredViewAsType(source, R.id.iv_tltel3, "field 'iv_tltel3'", ImageView.class);
  }

  @Override
  public void unbind() {
    FamilyJunAuthSucessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.tv_hint = null;
    target.iv_tltel = null;
    target.iv_tltel3 = null;

    // Detaching the listener stops later taps from calling into the released activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}

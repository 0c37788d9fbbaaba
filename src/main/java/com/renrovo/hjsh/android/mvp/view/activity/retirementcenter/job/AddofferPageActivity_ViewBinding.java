/*
 * Binds AddofferPageActivity's name input, image views, status panels and two clickable areas from
 * a root view. Taps on the add area and the submit area go through debouncing listeners to
 * onViewClicked(View), which switches on the id. unbind nulls the fields and detaches both
 * listeners, and a second call throws.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.job;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.widget.RoundImageView;

public class AddofferPageActivity_ViewBinding implements Unbinder {
  private AddofferPageActivity target;

  /**
   * Holds the add area so its listener can be detached in unbind.
   */
  private View view2131297331;

  /**
   * Holds the submit area, which has no activity field, so this is the only reference used to
   * detach its listener.
   */
  private View view2131297491;

  public AddofferPageActivity_ViewBinding(AddofferPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddofferPageActivity_ViewBinding(final AddofferPageActivity target, View source) {
    this.target = target;

    View view;
    target.edJobNade = Utils.findRequiredViewAsType(source, R.id.ed_job_nade, "field 'edJobNade'", EditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.ivContent1 = Utils.findRequiredViewAsType(source, R.id.iv_content_1, "field 'ivContent1'", RoundImageView.class);
    // The add area is both stored as llAdd and made clickable, so one lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", RelativeLayout.class);
    view2131297331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, because onViewClicked picks the action by its id.
        target.onViewClicked(p0);
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_cg = Utils.findRequiredViewAsType(source, R.id.tv_cg, "field 'tv_cg'", TextView.class);
    target.ll_succes = Utils.findRequiredViewAsType(source, R.id.ll_succes, "field 'll_succes'", LinearLayout.class);
    // Bound for clicks only; the activity's llSubmit-style field does not exist here, so nothing
    // is cast or stored on the target.
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'onViewClicked'");
    view2131297491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddofferPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views that were stored in fields are cleared; the submit area was never stored, so it
    // is not listed.
    target.edJobNade = null;
    target.tvAdd = null;
    target.ivContent1 = null;
    target.llAdd = null;
    target.tv_hint = null;
    target.tv_cg = null;
    target.ll_succes = null;

    // Both listeners are removed, which drops their captured references to the activity.
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
    view2131297491.setOnClickListener(null);
    view2131297491 = null;
  }
}

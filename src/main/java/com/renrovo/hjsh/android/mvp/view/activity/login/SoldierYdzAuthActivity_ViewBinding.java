/*
 * Connects SoldierYdzAuthActivity to its layout by looking up each annotated field by ID and
 * casting it to its declared type. The submit and cancel views also get debouncing listeners that
 * call onViewClicked. Those two views are kept in this object so that unbind can detach their
 * listeners after nulling the activity's fields.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class SoldierYdzAuthActivity_ViewBinding implements Unbinder {
  private SoldierYdzAuthActivity target;

  private View view2131299235;

  private View view2131298597;

  /**
   * Searches from the window's decor view, so every required ID must already be in the window's
   * view hierarchy, or the lookup throws.
   */
  public SoldierYdzAuthActivity_ViewBinding(SoldierYdzAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SoldierYdzAuthActivity_ViewBinding(final SoldierYdzAuthActivity target, View source) {
    this.target = target;

    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    // Submit and cancel are fetched as plain views first, so that one reference can fill the
    // field, be saved for unbind and receive the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131299235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131298597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SoldierYdzAuthActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCard = null;
    target.etName = null;
    target.etIdCard = null;
    target.rvType = null;
    target.tvSubmit = null;
    target.tvCancel = null;

    view2131299235.setOnClickListener(null);
    view2131299235 = null;
    view2131298597.setOnClickListener(null);
    view2131298597 = null;
  }
}

/*
 * Binds GoodsCategoryActivity's four view fields to views looked up by id, either in the
 * activity's decor view or in a given root view, and sets them back to null on unbind.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and names the field
 * in its message.
 */
package com.renrovo.hjsh.android.mvp.view.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renrovo.hjsh.android.R;

public class GoodsCategoryActivity_ViewBinding implements Unbinder {
  private GoodsCategoryActivity target;

  public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target) {
    // With no root view given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target, View source) {
    this.target = target;

    target.lrLeft = Utils.findRequiredViewAsType(source, R.id.lr_left, "field 'lrLeft'", LRecyclerView.class);
    target.lrRight = Utils.findRequiredViewAsType(source, R.id.lr_right, "field 'lrRight'", LRecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsCategoryActivity target = this.target;
    // unbind can run only once, because target is set to null straight after this check and a
    // second call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrLeft = null;
    target.lrRight = null;
    target.iv_back = null;
    target.ll_search = null;
  }
}

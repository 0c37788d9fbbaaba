/*
 * Looks up the rl_null view of GoodsShopListActivity by id, using the window's decor view when no
 * source view is given, and sets the field back to null in unbind.
 */
package com.renrovo.hjsh.android.mvp.view.activity.goodshop;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class GoodsShopListActivity_ViewBinding implements Unbinder {
  private GoodsShopListActivity target;

  public GoodsShopListActivity_ViewBinding(GoodsShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsShopListActivity_ViewBinding(GoodsShopListActivity target, View source) {
    this.target = target;

    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsShopListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_null = null;
  }
}

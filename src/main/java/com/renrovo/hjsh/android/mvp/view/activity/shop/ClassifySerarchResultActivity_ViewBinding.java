/*
 * Binds the activity's views and click handlers by id, and later releases them. The constructor
 * finds each required view in source, casts it, and stores it on target. For the six clickable
 * views it installs a debouncing listener that forwards to target.onViewClicked. The one-argument
 * constructor uses the window's decor view as source. unbind clears the target's view fields and
 * detaches every listener through the saved view fields; a second call throws.
 */
package com.renrovo.hjsh.android.mvp.view.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

/**
 * 分类商品列表
 */
public class ClassifySerarchResultActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private ClassifySerarchResultActivity target;

  /**
   * These six fields hold the clickable views so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View view2131298536;
  private View view2131299155;
  private View view2131297469;
  private View view2131299068;
  private View view2131299189;
  private View view2131297048;

  public ClassifySerarchResultActivity_ViewBinding(ClassifySerarchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassifySerarchResultActivity_ViewBinding(final ClassifySerarchResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view2131298536 = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_line and tv_type are bound without listeners, since they are not in onViewClicked's id
    // list.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tv_sales' and method 'onViewClicked'");
    target.tv_sales = Utils.castView(view, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    view2131299155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'onViewClicked'");
    target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    view2131299068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shaixuan, "field 'tv_shaixuan' and method 'onViewClicked'");
    target.tv_shaixuan = Utils.castView(view, R.id.tv_shaixuan, "field 'tv_shaixuan'", TextView.class);
    view2131299189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view2131297469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassifySerarchResultActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_all = null;
    target.v_line = null;
    target.tv_sales = null;
    target.tv_price = null;
    target.tv_type = null;
    target.tv_shaixuan = null;
    target.ll_search = null;
    target.iv_back = null;

    // Listeners are removed from the views themselves, because the views can outlive the binding.
    view2131298536.setOnClickListener(null);
    view2131298536 = null;
    view2131299155.setOnClickListener(null);
    view2131299155 = null;
    view2131299068.setOnClickListener(null);
    view2131299068 = null;
    view2131299189.setOnClickListener(null);
    view2131299189 = null;
    view2131297469.setOnClickListener(null);
    view2131297469 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
  }
}

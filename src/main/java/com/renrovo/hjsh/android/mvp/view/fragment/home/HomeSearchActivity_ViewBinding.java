/*
 * Connects HomeSearchActivity's layout to its fields: each required view is found by id and cast
 * to the field's type. Four of those views get a debouncing click listener that calls
 * target.onViewClicked. The four clickable views are also kept here so unbind can detach their
 * listeners after clearing the target's references.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View view2131296930;

  private View view2131296929;

  private View view2131296846;

  private View view2131297084;

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Without an explicit root, the window's decor view is searched, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and the method, when the id is absent, so a layout
    // missing any of these ids fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.fragment_tao_home_head_back, "field 'fragmentTaoHomeHeadBack' and method 'onViewClicked'");
    target.fragmentTaoHomeHeadBack = Utils.castView(view, R.id.fragment_tao_home_head_back, "field 'fragmentTaoHomeHeadBack'", RelativeLayout.class);
    view2131296930 = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlv_search_view = Utils.findRequiredViewAsType(source, R.id.rlv_search_view, "field 'rlv_search_view'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_tao_home_head_action_button, "field 'fragmentTaoHomeHeadActionButton' and method 'onViewClicked'");
    target.fragmentTaoHomeHeadActionButton = Utils.castView(view, R.id.fragment_tao_home_head_action_button, "field 'fragmentTaoHomeHeadActionButton'", TextView.class);
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_search_goods, "field 'edSearchGoods' and method 'onViewClicked'");
    target.edSearchGoods = Utils.castView(view, R.id.ed_search_goods, "field 'edSearchGoods'", EditText.class);
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_deleter, "field 'iv_deleter' and method 'onViewClicked'");
    target.iv_deleter = Utils.castView(view, R.id.iv_deleter, "field 'iv_deleter'", ImageView.class);
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rl_title'", RelativeLayout.class);
    target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentTaoHomeHeadBack = null;
    target.rlv_search_view = null;
    target.fragmentTaoHomeHeadActionButton = null;
    target.edSearchGoods = null;
    target.iv_deleter = null;
    target.rl_title = null;
    target.ll_page = null;

    // Removing the listeners drops the anonymous classes' references to target.
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
  }
}

/*
 * Binds UserIdentityActivity's views by ID and gives each of the six clickable views a debouncing
 * click listener. All six listeners call onViewClicked, which tells them apart by view ID. Five of
 * the clickable views are also stored in activity fields. ll_ydzkt gets only a listener, and
 * iv_image gets only a field with no listener. The clickable views are held here so that unbind
 * can remove their listeners after it nulls the activity's fields.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class UserIdentityActivity_ViewBinding implements Unbinder {
  private UserIdentityActivity target;

  private View view2131298525;

  private View view2131298722;

  private View view2131299219;

  private View view2131299005;

  private View view2131297490;

  private View view2131297533;

  /**
   * Searches from the window's decor view, so every required ID must already be in that hierarchy,
   * or the lookup throws.
   */
  public UserIdentityActivity_ViewBinding(UserIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserIdentityActivity_ViewBinding(final UserIdentityActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view: the view is found, cast into its
    // field, saved for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_active_list, "field 'tvActiveList' and method 'onViewClicked'");
    target.tvActiveList = Utils.castView(view, R.id.tv_active_list, "field 'tvActiveList'", LinearLayout.class);
    view2131298525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ex_serviceman, "field 'tvExServiceman' and method 'onViewClicked'");
    target.tvExServiceman = Utils.castView(view, R.id.tv_ex_serviceman, "field 'tvExServiceman'", LinearLayout.class);
    view2131298722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_soldiers_friends, "field 'tvSoldiersFriends' and method 'onViewClicked'");
    target.tvSoldiersFriends = Utils.castView(view, R.id.tv_soldiers_friends, "field 'tvSoldiersFriends'", LinearLayout.class);
    view2131299219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image is bound as a field only and gets no click listener.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_hy, "field 'tv_open_hy' and method 'onViewClicked'");
    target.tv_open_hy = Utils.castView(view, R.id.tv_open_hy, "field 'tv_open_hy'", TextView.class);
    view2131299005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sskt_bank, "field 'll_sskt_bank' and method 'onViewClicked'");
    target.ll_sskt_bank = Utils.castView(view, R.id.ll_sskt_bank, "field 'll_sskt_bank'", LinearLayout.class);
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up only for its click and is not assigned to any field, so the activity
    // sees it only as the argument passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_ydzkt, "method 'onViewClicked'");
    view2131297533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserIdentityActivity target = this.target;
    // Guards against a second unbind, which would otherwise try to clear the fields of an activity
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActiveList = null;
    target.tvExServiceman = null;
    target.tvSoldiersFriends = null;
    target.iv_image = null;
    target.tv_open_hy = null;
    target.ll_sskt_bank = null;

    // Listeners are removed in the order they were attached, and each saved reference is dropped
    // right after its listener is removed.
    view2131298525.setOnClickListener(null);
    view2131298525 = null;
    view2131298722.setOnClickListener(null);
    view2131298722 = null;
    view2131299219.setOnClickListener(null);
    view2131299219 = null;
    view2131299005.setOnClickListener(null);
    view2131299005 = null;
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
  }
}

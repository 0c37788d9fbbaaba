/*
 * Binds the login screen's views to LoginActivity fields and wires eight of them so a click
 * reaches the activity's single onViewClicked handler. The constructor looks up each view by id
 * under the source view and casts it to the field's widget type. For each clickable view it also
 * keeps the uncast view in a private field, so unbind can later detach that view's listener.
 * unbind clears every activity field first, then removes and drops each listener, and it may run
 * only once per binding.
 */
package com.renrovo.hjsh.android.mvp.view.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets this to null, and that null is how a
   * second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Uncast references to the clickable views, held only so unbind can remove the listeners set in
   * the constructor.
   */
  private View tvGetSmsView;
  private View tvLoginView;
  private View tvWxLoginView;
  private View ivLoginView;
  private View ivGbView;
  private View tvOneLoginView;
  private View ivYsView;
  private View llYsView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the window can be
    // found. The activity's layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText. The quoted
    // text only names the field in that error message.
    target.edLoginName = Utils.findRequiredViewAsType(source, R.id.ed_login_name, "field 'edLoginName'", EditText.class);
    // A view that is both a field and a click source is found once and then cast separately, so
    // the same uncast View can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onViewClicked'");
    target.tvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
    tvGetSmsView = view;
    // The debouncing listener drops a click that follows another before the main thread has run
    // again, so a double tap does not reach onViewClicked twice. That handler tells the eight
    // views apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edLoginCode = Utils.findRequiredViewAsType(source, R.id.ed_login_code, "field 'edLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "field 'tvWxLogin' and method 'onViewClicked'");
    target.tvWxLogin = Utils.castView(view, R.id.tv_wx_login, "field 'tvWxLogin'", TextView.class);
    tvWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login, "field 'iv_login' and method 'onViewClicked'");
    target.iv_login = Utils.castView(view, R.id.iv_login, "field 'iv_login'", ImageView.class);
    ivLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gb, "field 'iv_gb' and method 'onViewClicked'");
    target.iv_gb = Utils.castView(view, R.id.iv_gb, "field 'iv_gb'", ImageView.class);
    ivGbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_login, "field 'tv_one_login' and method 'onViewClicked'");
    target.tv_one_login = Utils.castView(view, R.id.tv_one_login, "field 'tv_one_login'", TextView.class);
    tvOneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ys, "field 'iv_ys' and method 'onViewClicked'");
    target.iv_ys = Utils.castView(view, R.id.iv_ys, "field 'iv_ys'", ImageView.class);
    ivYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_register_agreement is only assigned, so no listener and no uncast reference are kept for
    // it.
    target.tv_register_agreement = Utils.findRequiredViewAsType(source, R.id.tv_register_agreement, "field 'tv_register_agreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ys, "field 'll_ys' and method 'onViewClicked'");
    target.ll_ys = Utils.castView(view, R.id.ll_ys, "field 'll_ys'", LinearLayout.class);
    llYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target doubles as the bound flag: a second unbind finds it null and throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree once unbinding is done.
    target.edLoginName = null;
    target.tvGetSms = null;
    target.edLoginCode = null;
    target.tvLogin = null;
    target.tvWxLogin = null;
    target.iv_login = null;
    target.iv_gb = null;
    target.tv_one_login = null;
    target.iv_ys = null;
    target.tv_register_agreement = null;
    target.ll_ys = null;

    // Listeners are removed as well as the references, because each anonymous listener holds the
    // activity and would keep it reachable from any view still referenced elsewhere.
    tvGetSmsView.setOnClickListener(null);
    tvGetSmsView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvWxLoginView.setOnClickListener(null);
    tvWxLoginView = null;
    ivLoginView.setOnClickListener(null);
    ivLoginView = null;
    ivGbView.setOnClickListener(null);
    ivGbView = null;
    tvOneLoginView.setOnClickListener(null);
    tvOneLoginView = null;
    ivYsView.setOnClickListener(null);
    ivYsView = null;
    llYsView.setOnClickListener(null);
    llYsView = null;
  }
}

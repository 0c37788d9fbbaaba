/*
 * Connects MsOpanAccountFirstStepActivity's five fields to its layout and routes clicks on
 * tv_sms_code and tv_next into the one onViewClicked(View) method. The constructor stores both
 * clickable views so unbind() can remove their listeners and then clear every field.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsOpanAccountFirstStepActivity_ViewBinding implements Unbinder {
  private MsOpanAccountFirstStepActivity target;

  /**
   * Held only so unbind() can remove the listener it set on tv_sms_code.
   */
  private View tvSmsCodeView;

  /**
   * Held only so unbind() can remove the listener it set on tv_next.
   */
  private View tvNextView;

  public MsOpanAccountFirstStepActivity_ViewBinding(MsOpanAccountFirstStepActivity target) {
    // Searches the window's decor view, which exists only after the activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  public MsOpanAccountFirstStepActivity_ViewBinding(final MsOpanAccountFirstStepActivity target,
      View source) {
    this.target = target;

    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // Throws with this field and method in the message if tv_sms_code is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'onViewClicked'");
    target.tvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    tvSmsCodeView = view;
    // The clicked view is passed through so the shared handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the local view variable, which is why tv_sms_code's view was stored in its own field
    // first.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsOpanAccountFirstStepActivity target = this.target;
    // Guards against a second unbind(), after which target would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvSmsCode = null;
    target.tvNext = null;

    // Listeners are cleared before the stored views are dropped, since the anonymous listeners
    // refer to the activity.
    tvSmsCodeView.setOnClickListener(null);
    tvSmsCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}

/*
 * Binds MsChangeBankCardFirstActivity's six views and sends clicks on both tv_sms_code and tv_next
 * to the one onViewClicked(View), which switches on the view id. The lookups use ButterKnife's
 * required-view helpers, so a missing id or a wrong view type fails at bind time. The password
 * field ed_pwd is not bound here; the activity finds it itself in init. unbind nulls the fields
 * and detaches both listeners exactly once, and a second call throws.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsChangeBankCardFirstActivity_ViewBinding implements Unbinder {
  private MsChangeBankCardFirstActivity target;

  private View view7f090b8f;

  private View view7f090aaa;

  public MsChangeBankCardFirstActivity_ViewBinding(MsChangeBankCardFirstActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MsChangeBankCardFirstActivity_ViewBinding(final MsChangeBankCardFirstActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCifName = Utils.findRequiredViewAsType(source, R.id.tv_cif_name, "field 'tvCifName'", EditText.class);
    target.tvNewCardNum = Utils.findRequiredViewAsType(source, R.id.tv_new_card_num, "field 'tvNewCardNum'", EditText.class);
    target.tvNewPhone = Utils.findRequiredViewAsType(source, R.id.tv_new_phone, "field 'tvNewPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'onViewClicked'");
    target.tvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    // Kept so unbind can remove this listener; the same applies to the tv_next view stored below.
    view7f090b8f = view;
    // The debouncing listener drops rapid repeat clicks before onViewClicked runs, on top of the
    // ClickUtils.isFastClick check inside the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so the activity's switch can tell the SMS button from
        // Next.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f090aaa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsChangeBankCardFirstActivity target = this.target;
    // A null target means unbind already ran, since the target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCifName = null;
    target.tvNewCardNum = null;
    target.tvNewPhone = null;
    target.edCode = null;
    target.tvSmsCode = null;
    target.tvNext = null;

    // Listeners are detached as well as references dropped, so the views no longer call back into
    // the activity.
    view7f090b8f.setOnClickListener(null);
    view7f090b8f = null;
    view7f090aaa.setOnClickListener(null);
    view7f090aaa = null;
  }
}

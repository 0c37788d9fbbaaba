/*
 * Binds tv_auto_buy to MsAutoBuyActivity.tvAutoBuy and sends its debounced clicks to the
 * no-argument onViewClicked. unbind clears the field and the listener, and throws if it is run
 * twice.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsAutoBuyActivity_ViewBinding implements Unbinder {
  private MsAutoBuyActivity target;

  private View tvAutoBuyView;

  public MsAutoBuyActivity_ViewBinding(MsAutoBuyActivity target) {
    // When no root is passed, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MsAutoBuyActivity_ViewBinding(final MsAutoBuyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_auto_buy, "field 'tvAutoBuy' and method 'onViewClicked'");
    target.tvAutoBuy = Utils.castView(view, R.id.tv_auto_buy, "field 'tvAutoBuy'", TextView.class);
    tvAutoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MsAutoBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAutoBuy = null;

    // The saved view lets the listener be removed after the target's field has been nulled.
    tvAutoBuyView.setOnClickListener(null);
    tvAutoBuyView = null;
  }
}

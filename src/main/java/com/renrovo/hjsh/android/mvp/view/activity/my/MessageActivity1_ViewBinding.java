/*
 * Attaches the two views that MessageActivity1 marks for binding, looking each one up by id under
 * the given root and failing if it is absent or of the wrong type. The single-argument constructor
 * uses the window's decor view as that root. unbind nulls both fields and throws if it is called a
 * second time.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MessageActivity1_ViewBinding implements Unbinder {
  private MessageActivity1 target;

  public MessageActivity1_ViewBinding(MessageActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity1_ViewBinding(MessageActivity1 target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator'", MagicIndicator.class);
    target.merchantInfoPager = Utils.findRequiredViewAsType(source, R.id.merchant_info_pager, "field 'merchantInfoPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MessageActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.merchantInfoPager = null;
  }
}

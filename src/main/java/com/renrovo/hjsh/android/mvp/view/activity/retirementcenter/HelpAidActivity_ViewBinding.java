/*
 * Connects HelpAidActivity's annotated fields to views found in the layout and routes clicks on
 * the download and submit views to its onViewClicked. The constructor must run before the activity
 * touches those fields. unbind reverses every assignment and listener made here, after which this
 * binder cannot be used again.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class HelpAidActivity_ViewBinding implements Unbinder {
  private HelpAidActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners later.
   */
  private View tvDownloadView;

  private View tvSubmitView;

  @UiThread
  public HelpAidActivity_ViewBinding(HelpAidActivity target) {
    // With no root given, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAidActivity_ViewBinding(final HelpAidActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, rather than leaving the field null.
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    // DebouncingOnClickListener drops clicks that arrive immediately after one it has just passed
    // on, which keeps a quick double tap from opening two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpAidActivity target = this.target;
    // A second call fails fast here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.tvCity = null;
    target.tvArea = null;
    target.tvNum = null;
    target.edAccount = null;
    target.tvDownload = null;
    target.tvSubmit = null;
    target.tv_hint = null;

    // Removing the listeners stops a late click from calling into the released activity.
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}

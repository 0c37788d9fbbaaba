/*
 * Connects the job search activity's fields to views found by id, and routes clicks on the back
 * icon, the city name and the city area to onViewClicked through DebouncingOnClickListener
 * instances. The three clickable views are kept in fields so that unbind can later detach their
 * listeners. unbind clears every bound field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class JobSearchActivity_ViewBinding implements Unbinder {
  private JobSearchActivity target;

  private View view7f090318;

  private View view7f090934;

  private View view7f0904dd;

  @UiThread
  public JobSearchActivity_ViewBinding(JobSearchActivity target) {
    // Uses the window's decor view as the root for all id lookups, so the activity's whole window
    // is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSearchActivity_ViewBinding(final JobSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, for the error raised when a required view is
    // absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName' and method 'onViewClicked'");
    target.tvCityName = Utils.castView(view, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    view7f090934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_text, "field 'llText' and method 'onViewClicked'");
    target.llText = Utils.castView(view, R.id.ll_text, "field 'llText'", LinearLayout.class);
    view7f0904dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_job = Utils.findRequiredViewAsType(source, R.id.ed_job, "field 'ed_job'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobSearchActivity target = this.target;
    // A null target marks bindings as already cleared, so a repeated unbind fails at once instead
    // of working on nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCityName = null;
    target.llText = null;
    target.ed_job = null;
    target.llSearch = null;
    target.rl_null = null;

    // Listeners are removed from the saved views so that they no longer call into the activity.
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f090934.setOnClickListener(null);
    view7f090934 = null;
    view7f0904dd.setOnClickListener(null);
    view7f0904dd = null;
  }
}

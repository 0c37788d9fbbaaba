/*
 * Connects VideoListActivity's three TextView fields and its onViewClicked handler to views found
 * under a given root, and undoes this on unbind. The one-argument constructor uses the window's
 * decor view as that root. Both tab views get a DebouncingOnClickListener that forwards to
 * onViewClicked, and their references are kept so unbind can remove those listeners.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  private View tvNewsView;

  private View tvHotView;

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw, using the quoted description, when the id is missing or the
    // view has another type, so all three views must be in the layout.
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onViewClicked'");
    target.tvNews = Utils.castView(view, R.id.tv_news, "field 'tvNews'", TextView.class);
    tvNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    // Unbinding works only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllNum = null;
    target.tvNews = null;
    target.tvHot = null;

    tvNewsView.setOnClickListener(null);
    tvNewsView = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;
  }
}

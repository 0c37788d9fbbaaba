/*
 * Connects VideoFragment's @BindView fields and its @OnClick method to views in the fragment's
 * layout. The constructor looks up each view by id and throws with a message naming the field when
 * a view is missing or has the wrong type. It also wires the iv_deleter click to onViewClicked
 * through a DebouncingOnClickListener, which drops rapid repeat clicks. unbind reverses this by
 * nulling every bound field and removing the click listener, and a second call throws
 * IllegalStateException.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View ivDeleterView;

  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_deleter, "field 'ivDeleter' and method 'onViewClicked'");
    target.ivDeleter = Utils.castView(view, R.id.iv_deleter, "field 'ivDeleter'", ImageView.class);
    ivDeleterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flowRecord = Utils.findRequiredViewAsType(source, R.id.flow_record, "field 'flowRecord'", FlowLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.flowLike = Utils.findRequiredViewAsType(source, R.id.flow_like, "field 'flowLike'", FlowLayout.class);
    target.llTjHint = Utils.findRequiredViewAsType(source, R.id.ll_tj_hint, "field 'llTjHint'", LinearLayout.class);
    target.ll_tuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'll_tuijian'", LinearLayout.class);
    target.tv_search_no = Utils.findRequiredViewAsType(source, R.id.tv_search_no, "field 'tv_search_no'", TextView.class);
    target.rlvSearchView = Utils.findRequiredViewAsType(source, R.id.rlv_search_view, "field 'rlvSearchView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // target also serves as the bound flag: it is cleared here, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeleter = null;
    target.flowRecord = null;
    target.rlSearch = null;
    target.flowLike = null;
    target.llTjHint = null;
    target.ll_tuijian = null;
    target.tv_search_no = null;
    target.rlvSearchView = null;

    ivDeleterView.setOnClickListener(null);
    ivDeleterView = null;
  }
}

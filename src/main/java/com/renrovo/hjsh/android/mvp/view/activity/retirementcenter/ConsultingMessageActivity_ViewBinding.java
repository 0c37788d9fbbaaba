/*
 * Connects ConsultingMessageActivity's nine annotated view fields to views found under a root
 * view. Only the submit button gets a click listener, which calls onViewClicked. unbind nulls
 * every bound field, detaches that listener and may run only once per binding.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.view.circleimageview.CircleImageView;
import com.renrovo.hjsh.android.widget.ExpandableTextView;

public class ConsultingMessageActivity_ViewBinding implements Unbinder {
  private ConsultingMessageActivity target;

  private View tvSubmitView;

  public ConsultingMessageActivity_ViewBinding(ConsultingMessageActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultingMessageActivity_ViewBinding(final ConsultingMessageActivity target,
      View source) {
    this.target = target;

    target.ivCirlce = Utils.findRequiredViewAsType(source, R.id.iv_cirlce, "field 'ivCirlce'", CircleImageView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
    target.ivGx = Utils.findRequiredViewAsType(source, R.id.iv_gx, "field 'ivGx'", ImageView.class);
    View view;
    // Fetched as a plain View first, so the same instance can get the listener and be kept in
    // tvSubmitView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Repeated fast taps are filtered before onViewClicked runs, which limits duplicate submit
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_teacher_type = Utils.findRequiredViewAsType(source, R.id.tv_teacher_type, "field 'tv_teacher_type'", TextView.class);
    target.etvView = Utils.findRequiredViewAsType(source, R.id.etv_view, "field 'etvView'", ExpandableTextView.class);
  }

  @Override
  public void unbind() {
    ConsultingMessageActivity target = this.target;
    // target is cleared right after this check, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCirlce = null;
    target.tvTeacher = null;
    target.tvArea = null;
    target.tvNum = null;
    target.edAccount = null;
    target.ivGx = null;
    target.tvSubmit = null;
    target.tv_teacher_type = null;
    target.etvView = null;

    // Removing the listener drops the button's reference back to the activity through the
    // anonymous listener.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}

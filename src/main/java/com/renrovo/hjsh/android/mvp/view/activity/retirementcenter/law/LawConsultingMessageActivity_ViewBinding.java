/*
 * Connects LawConsultingMessageActivity's @BindView fields and its onViewClicked handler to the
 * views in its layout, and undoes that in unbind. The constructor looks up each view by id,
 * assigns it to the matching activity field and wires tv_submit and tv_zy_code to onViewClicked.
 * After that, unbind may be called once; it clears the fields and both click listeners.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law;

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

public class LawConsultingMessageActivity_ViewBinding implements Unbinder {
  private LawConsultingMessageActivity target;

  private View tvSubmitView;
  private View tvZyCodeView;

  public LawConsultingMessageActivity_ViewBinding(LawConsultingMessageActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public LawConsultingMessageActivity_ViewBinding(final LawConsultingMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change that drops one of these ids fails at bind time rather
    // than later.
    target.ivCirlce = Utils.findRequiredViewAsType(source, R.id.iv_cirlce, "field 'ivCirlce'", CircleImageView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
    target.ivGx = Utils.findRequiredViewAsType(source, R.id.iv_gx, "field 'ivGx'", ImageView.class);
    // The view is kept in tvSubmitView so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before passing
    // the click on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zy_code, "field 'tv_zy_code' and method 'onViewClicked'");
    target.tv_zy_code = Utils.castView(view, R.id.tv_zy_code, "field 'tv_zy_code'", TextView.class);
    // Kept for the same reason as tvSubmitView: unbind needs it to detach the listener.
    tvZyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_lawtype = Utils.findRequiredViewAsType(source, R.id.tv_lawtype, "field 'tv_lawtype'", TextView.class);
    target.tv_name_type = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tv_name_type'", TextView.class);
    target.etvView = Utils.findRequiredViewAsType(source, R.id.etv_view, "field 'etvView'", ExpandableTextView.class);
  }

  @Override
  public void unbind() {
    LawConsultingMessageActivity target = this.target;
    // A second unbind throws instead of silently repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCirlce = null;
    target.tvTeacher = null;
    target.tvArea = null;
    target.tvNum = null;
    target.edAccount = null;
    target.ivGx = null;
    target.tvSubmit = null;
    target.tv_company = null;
    target.tv_zy_code = null;
    target.tv_lawtype = null;
    target.tv_name_type = null;
    target.etvView = null;

    // The listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvZyCodeView.setOnClickListener(null);
    tvZyCodeView = null;
  }
}

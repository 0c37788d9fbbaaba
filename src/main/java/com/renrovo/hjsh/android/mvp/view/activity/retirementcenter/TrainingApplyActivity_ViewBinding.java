/*
 * Binds TrainingApplyActivity's views: it looks up each id under a root view, stores the view in
 * the matching activity field, and sends taps on the submit text view to the activity's
 * onViewClicked. unbind reverses that work by nulling the fields and detaching the listener. It
 * can run only once, because a second call throws. The activity must not read these fields before
 * the binding is built or after unbind.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class TrainingApplyActivity_ViewBinding implements Unbinder {
  private TrainingApplyActivity target;

  /**
   * Keeps the submit view so unbind can still detach its listener after the activity's tvSubmit
   * field has been set to null.
   */
  private View view2131299235;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content layout is found;
   * the content view must already be set when this runs.
   */
  public TrainingApplyActivity_ViewBinding(TrainingApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainingApplyActivity_ViewBinding(final TrainingApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.tvNameMajor = Utils.findRequiredViewAsType(source, R.id.tv_name_major, "field 'tvNameMajor'", TextView.class);
    target.tvTrainingInstitution = Utils.findRequiredViewAsType(source, R.id.tv_training_institution, "field 'tvTrainingInstitution'", TextView.class);
    target.tvTrainingClassification = Utils.findRequiredViewAsType(source, R.id.tv_training_classification, "field 'tvTrainingClassification'", TextView.class);
    target.tvReleaseDate = Utils.findRequiredViewAsType(source, R.id.tv_release_date, "field 'tvReleaseDate'", TextView.class);
    target.tvTrainingDuration = Utils.findRequiredViewAsType(source, R.id.tv_training_duration, "field 'tvTrainingDuration'", TextView.class);
    target.tvTuition = Utils.findRequiredViewAsType(source, R.id.tv_tuition, "field 'tvTuition'", TextView.class);
    target.tvPaymentMethods = Utils.findRequiredViewAsType(source, R.id.tv_payment_methods, "field 'tvPaymentMethods'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvBmTime = Utils.findRequiredViewAsType(source, R.id.tv_bm_time, "field 'tvBmTime'", TextView.class);
    target.tvJobTel = Utils.findRequiredViewAsType(source, R.id.tv_job_tel, "field 'tvJobTel'", TextView.class);
    target.tv_workplace = Utils.findRequiredViewAsType(source, R.id.tv_workplace, "field 'tv_workplace'", TextView.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    // Looks the view up once as a plain View, so the same object can be cast into the field and
    // also carry the click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131299235 = view;
    // The debouncing listener drops a second tap that comes right after one is handled, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TrainingApplyActivity target = this.target;
    // A null target marks bindings that are already cleared, so a repeated unbind fails loudly
    // instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameMajor = null;
    target.tvTrainingInstitution = null;
    target.tvTrainingClassification = null;
    target.tvReleaseDate = null;
    target.tvTrainingDuration = null;
    target.tvTuition = null;
    target.tvPaymentMethods = null;
    target.tvName = null;
    target.tvId = null;
    target.tvTel = null;
    target.tvCity = null;
    target.tvArea = null;
    target.tvBmTime = null;
    target.tvJobTel = null;
    target.tv_workplace = null;
    target.llSuccess = null;
    target.tvSubmit = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the submit
    // view no longer keeps the finished activity reachable.
    view2131299235.setOnClickListener(null);
    view2131299235 = null;
  }
}

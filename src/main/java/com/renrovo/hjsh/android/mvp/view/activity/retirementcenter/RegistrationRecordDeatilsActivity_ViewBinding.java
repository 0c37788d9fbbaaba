/*
 * Looks up each view of the registration record details screen by resource id and stores it in the
 * matching field of the given activity. The one-argument constructor searches the activity's
 * window decor view, and the two-argument one searches any given root view. Each lookup fails at
 * once if the id is absent or the view has another type. unbind nulls those fields again and may
 * run only once per binding.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class RegistrationRecordDeatilsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private RegistrationRecordDeatilsActivity target;

  public RegistrationRecordDeatilsActivity_ViewBinding(
      RegistrationRecordDeatilsActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationRecordDeatilsActivity_ViewBinding(
      RegistrationRecordDeatilsActivity target, View source) {
    this.target = target;

    // The description string goes into the exception message when the view is missing or is not a
    // TextView, so each text must name the activity field being filled.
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
    // The success block is a LinearLayout and rl_submit below is a RelativeLayout, so the layout's
    // views with these ids must be of exactly those types.
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_workplace = Utils.findRequiredViewAsType(source, R.id.tv_workplace, "field 'tv_workplace'", TextView.class);
    target.rl_submit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RegistrationRecordDeatilsActivity target = this.target;
    // A second unbind throws here instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer keeps the
    // activity reachable.
    this.target = null;

    // After this the activity's view fields are null, so code that runs after unbind must not read
    // them.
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
    target.llSuccess = null;
    target.tvSubmit = null;
    target.tv_status = null;
    target.tv_workplace = null;
    target.rl_submit = null;
  }
}

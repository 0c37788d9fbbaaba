/*
 * Binds the views of MsPersonalChangeInfoActivity into its fields and sends clicks from seven of
 * them to the activity's single onViewClicked method. The constructor looks up each id in a source
 * view tree and stores the result in the matching activity field. For each clickable view it also
 * keeps a private reference, so unbind can later remove the listener. unbind may run only once
 * after construction: it clears the activity fields first, then detaches the listeners and drops
 * the private references.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsPersonalChangeInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MsPersonalChangeInfoActivity target;

  /**
   * Clickable views are kept here as well as in the activity's fields, because unbind nulls those
   * fields before it removes the listeners.
   */
  private View rlPositionView;

  private View rlDutyView;

  private View rlCompanyNameView;

  private View rlContactAddressView;

  private View rlDetailedAddressView;

  private View ivBankCardView;

  private View tvNextView;

  /**
   * Looks up ids in the whole window's decor view, so the layout must already be in the window;
   * otherwise the first required lookup throws.
   */
  public MsPersonalChangeInfoActivity_ViewBinding(MsPersonalChangeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is missing from source, and the quoted description names the
   * field and method in that error. Clickable views are found once and then cast, so the typed
   * field and the listener share the same View object.
   */
  public MsPersonalChangeInfoActivity_ViewBinding(final MsPersonalChangeInfoActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before it is saved in its private field.
    View view;
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_position, "field 'rlPosition' and method 'onViewClicked'");
    target.rlPosition = Utils.castView(view, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
    rlPositionView = view;
    // Every listener forwards the tapped view to the same onViewClicked, which has to tell the
    // views apart by id; the debouncing base class drops clicks that follow each other too
    // quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_duty, "field 'rlDuty' and method 'onViewClicked'");
    target.rlDuty = Utils.castView(view, R.id.rl_duty, "field 'rlDuty'", RelativeLayout.class);
    rlDutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edCompanyName = Utils.findRequiredViewAsType(source, R.id.ed_company_name, "field 'edCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_company_name, "field 'rlCompanyName' and method 'onViewClicked'");
    target.rlCompanyName = Utils.castView(view, R.id.rl_company_name, "field 'rlCompanyName'", RelativeLayout.class);
    rlCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_contact_address, "field 'tvContactAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_contact_address, "field 'rlContactAddress' and method 'onViewClicked'");
    target.rlContactAddress = Utils.castView(view, R.id.rl_contact_address, "field 'rlContactAddress'", RelativeLayout.class);
    rlContactAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edDetailedAddress = Utils.findRequiredViewAsType(source, R.id.ed_detailed_address, "field 'edDetailedAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_detailed_address, "field 'rlDetailedAddress' and method 'onViewClicked'");
    target.rlDetailedAddress = Utils.castView(view, R.id.rl_detailed_address, "field 'rlDetailedAddress'", RelativeLayout.class);
    rlDetailedAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bank-card image is clickable like the rows above, but it has no separate text or edit
    // field next to it.
    view = Utils.findRequiredView(source, R.id.iv_bank_card, "field 'ivBankCard' and method 'onViewClicked'");
    target.ivBankCard = Utils.castView(view, R.id.iv_bank_card, "field 'ivBankCard'", ImageView.class);
    ivBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button goes through the same find, cast, keep and listen steps as the rows.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no listener, so it has no private reference and needs no
    // detaching in unbind.
    target.ll_personaa_information = Utils.findRequiredViewAsType(source, R.id.ll_personaa_information, "field 'll_personaa_information'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled at once, so a repeated call fails with
    // IllegalStateException instead of clearing twice.
    MsPersonalChangeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.rlPosition = null;
    target.tvDuty = null;
    target.rlDuty = null;
    target.edCompanyName = null;
    target.rlCompanyName = null;
    target.tvContactAddress = null;
    target.rlContactAddress = null;
    target.edDetailedAddress = null;
    target.rlDetailedAddress = null;
    target.ivBankCard = null;
    target.tvNext = null;
    target.ll_personaa_information = null;

    // Listeners are removed through the saved private references, since the activity fields are
    // already null by this point.
    rlPositionView.setOnClickListener(null);
    rlPositionView = null;
    rlDutyView.setOnClickListener(null);
    rlDutyView = null;
    rlCompanyNameView.setOnClickListener(null);
    rlCompanyNameView = null;
    rlContactAddressView.setOnClickListener(null);
    rlContactAddressView = null;
    rlDetailedAddressView.setOnClickListener(null);
    rlDetailedAddressView = null;
    ivBankCardView.setOnClickListener(null);
    ivBankCardView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}

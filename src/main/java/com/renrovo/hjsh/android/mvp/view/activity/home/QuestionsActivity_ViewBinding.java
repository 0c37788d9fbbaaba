/*
 * ButterKnife binding for QuestionsActivity. The constructor looks up each annotated view in the
 * given root, assigns it to the activity field, and routes clicks on the four annotated views to
 * onViewClicked through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may be called only once.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class QuestionsActivity_ViewBinding implements Unbinder {
  private QuestionsActivity target;

  /**
   * Clicked views are kept here so unbind can detach their listeners after the activity's fields
   * have been cleared.
   */
  private View rlFlView;

  private View ivQuestionsView;

  private View tvCancelView;

  private View tvQuestionsView;

  @UiThread
  public QuestionsActivity_ViewBinding(QuestionsActivity target) {
    // Uses the window's decor view as the root, so every id below must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionsActivity_ViewBinding(final QuestionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView… throws if the id is missing or has the wrong type, and the quoted text
    // names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvNameNum = Utils.findRequiredViewAsType(source, R.id.tv_name_num, "field 'tvNameNum'", TextView.class);
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
    target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
    target.tvFl = Utils.findRequiredViewAsType(source, R.id.tv_fl, "field 'tvFl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fl, "field 'rlFl' and method 'onViewClicked'");
    target.rlFl = Utils.castView(view, R.id.rl_fl, "field 'rlFl'", RelativeLayout.class);
    rlFlView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another on any bound
    // view, so a double tap on submit posts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_questions, "field 'ivQuestions' and method 'onViewClicked'");
    target.ivQuestions = Utils.castView(view, R.id.iv_questions, "field 'ivQuestions'", ImageView.class);
    ivQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_questions, "field 'tvQuestions' and method 'onViewClicked'");
    target.tvQuestions = Utils.castView(view, R.id.tv_questions, "field 'tvQuestions'", TextView.class);
    tvQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionsActivity target = this.target;
    // A second unbind fails loudly here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNameNum = null;
    target.edAccount = null;
    target.tvAccountNum = null;
    target.tvFl = null;
    target.rlFl = null;
    target.ivQuestions = null;
    target.tvCancel = null;
    target.tvQuestions = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    rlFlView.setOnClickListener(null);
    rlFlView = null;
    ivQuestionsView.setOnClickListener(null);
    ivQuestionsView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvQuestionsView.setOnClickListener(null);
    tvQuestionsView = null;
  }
}

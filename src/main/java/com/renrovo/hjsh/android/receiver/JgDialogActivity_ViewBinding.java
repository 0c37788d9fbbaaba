/*
 * Connects JgDialogActivity's view fields to the layout and sends clicks on ll_d, btn_confirm and
 * iv_close_d to its onViewClicked. The constructor looks up each id under the given root, throwing
 * if a required view is missing or of another type, and keeps the three clickable views so unbind
 * can detach their listeners. unbind clears every field and listener and may run only once; a
 * second call throws IllegalStateException.
 */
package com.renrovo.hjsh.android.receiver;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class JgDialogActivity_ViewBinding implements Unbinder {
  private JgDialogActivity target;

  private View view2131297370;

  private View view2131296546;

  private View view2131296540;

  public JgDialogActivity_ViewBinding(JgDialogActivity target) {
    // The single-argument form binds against the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JgDialogActivity_ViewBinding(final JgDialogActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentTextView'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_d, "field 'll_d' and method 'onViewClicked'");
    target.ll_d = Utils.castView(view, R.id.ll_d, "field 'll_d'", RelativeLayout.class);
    view2131297370 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap on confirm is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_d, "field 'iv_close_d' and method 'onViewClicked'");
    target.iv_close_d = Utils.castView(view, R.id.iv_close_d, "field 'iv_close_d'", ImageView.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.btnParentLayout = Utils.findRequiredViewAsType(source, R.id.btn_parent_layout, "field 'btnParentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JgDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.titleLayout = null;
    target.contentTextView = null;
    target.content = null;
    target.ll_d = null;
    target.btnConfirm = null;
    target.iv_close_d = null;
    target.btnParentLayout = null;

    // Listeners are removed so the released views no longer call back into the activity.
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
  }
}

/*
 * Binds a MsVerifyPhoneNumberActivity to its layout. The constructor fills edPhone, edCode,
 * tvSmsCode and tvNext from the view tree and connects tv_sms_code and tv_next to onViewClicked
 * through DebouncingOnClickListener. Those two views are also held here so unbind can remove their
 * listeners. unbind clears all references and throws if called a second time.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsVerifyPhoneNumberActivity_ViewBinding implements Unbinder {
    private MsVerifyPhoneNumberActivity target;

    private View tvSmsCodeClickView;
    private View tvNextClickView;

    public MsVerifyPhoneNumberActivity_ViewBinding(MsVerifyPhoneNumberActivity activity) {
        // With the decor view as root, the lookups search the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    public MsVerifyPhoneNumberActivity_ViewBinding(final MsVerifyPhoneNumberActivity target, View source) {
        this.target = target;

        // The two EditTexts only need a type-checked lookup; they have no click handler.
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        View tvSmsCodeView = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'onViewClicked'");
        target.tvSmsCode = Utils.castView(tvSmsCodeView, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
        tvSmsCodeClickView = tvSmsCodeView;
        tvSmsCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both listeners forward to one method that branches on the clicked view's id.
                target.onViewClicked(clickedView);
            }
        });
        View tvNextView = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(tvNextView, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextClickView = tvNextView;
        tvNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MsVerifyPhoneNumberActivity activity = this.target;
        // target is set to null on the first unbind, so this check is what makes a repeat call
        // fail.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.edPhone = null;
            activity.edCode = null;
            activity.tvSmsCode = null;
            activity.tvNext = null;
            tvSmsCodeClickView.setOnClickListener(null);
            tvSmsCodeClickView = null;
            tvNextClickView.setOnClickListener(null);
            tvNextClickView = null;
        }
    }
}

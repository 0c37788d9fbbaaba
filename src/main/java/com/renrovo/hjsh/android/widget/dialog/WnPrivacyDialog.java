package com.renrovo.hjsh.android.widget.dialog;

import android.content.Context;

import com.renrovo.hjsh.android.R;

/**
 * The privacy consent dialog under the name the start screens use: the same dialog and builder as
 * {@link HJPrivacyDialog} (text with the two agreement links, agree / disagree buttons).
 */
public class WnPrivacyDialog extends HJPrivacyDialog {

    public WnPrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public WnPrivacyDialog(Context context) {
        super(context);
    }

    public static class Builder extends HJPrivacyDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected HJPrivacyDialog newDialog(Context context) {
            return new WnPrivacyDialog(context, R.style.dialog);
        }

        @Override
        public WnPrivacyDialog build() {
            return (WnPrivacyDialog) super.build();
        }
    }
}

/*
 * Builds a SpannableString that gives its whole text one colour. When a listener is given it uses
 * a ClickableSpan, otherwise a ForegroundColorSpan.
 */
package com.renrovo.hjsh.android.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 生成一段彩色文字；给了点击监听时整段可点（TextView 需设置 LinkMovementMethod）。
 */
public class TextColorSpan {

    private TextColorSpan() {
    }

    public static SpannableString getTextSpan(String text, final int color, final View.OnClickListener listener) {
        if (text == null) {
            text = "";
        }
        SpannableString spannable = new SpannableString(text);
        if (listener != null) {
            // On this path one ClickableSpan both forwards the tap and supplies the colour; no
            // ForegroundColorSpan is added.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The colour is set here instead of the default link colour and underline that
                    // ClickableSpan would otherwise draw.
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // An empty text gets a span from 0 to 0, which has no visible effect.
            spannable.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}

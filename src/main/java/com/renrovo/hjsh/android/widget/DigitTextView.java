package com.renrovo.hjsh.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a discount in bold digits of one of two colours. The discount is given in tenths of the
 * full price ("折" ×10): 85 shows "8.5折", 90 shows "9折"; a value under 10 is taken as whole
 * 折 (8 shows "8折").
 */
public class DigitTextView extends AppCompatTextView {

    public enum ColorType {
        GOLD(0xFFD4A24C),
        BLUE(0xFF3A7BEA);

        final int color;

        ColorType(int color) {
            this.color = color;
        }
    }

    public DigitTextView(Context context) {
        this(context, null);
    }

    public DigitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DigitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setText(int discount, ColorType colorType) {
        setText(format(discount));
        setTextColor((colorType != null ? colorType : ColorType.GOLD).color);
    }

    static String format(int discount) {
        if (discount < 10) {
            return discount + "折";
        }
        int whole = discount / 10;
        int tenth = discount % 10;
        return (tenth == 0 ? String.valueOf(whole) : whole + "." + tenth) + "折";
    }
}

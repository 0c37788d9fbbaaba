/*
 * Input filter that checks each edit of an amount field against the text the edit would produce.
 * Characters other than digits and points are dropped from the insertion. The edit is rejected
 * when the result would hold two points, more than two decimals, or a leading zero before other
 * integer digits. A point typed at the very start becomes "0.".
 */
package com.renrovo.hjsh.android.utils.InputFilter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 金额输入过滤：只收数字和一个小数点，小数点后最多两位，整数部分不以多余的 0 开头，
 * 以小数点开头时补成 "0."。
 */
public class CashierInputFilterMoney implements InputFilter {

    /**
     * 小数点后的位数
     */
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    private static final String ZERO = "0";

    protected final Context context;
    protected final EditText editText;

    public CashierInputFilterMoney(Context context, EditText editText) {
        this.context = context;
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.subSequence(start, end).toString();
        String destText = dest.toString();
        // 删除时不过滤
        if (sourceText.length() == 0) {
            return null;
        }
        StringBuilder accepted = new StringBuilder();
        // Keeps only the digits and points from the inserted text; for example, pasting "1a2"
        // yields "12".
        for (int i = 0; i < sourceText.length(); i++) {
            char c = sourceText.charAt(i);
            if (Character.isDigit(c) || c == '.') {
                accepted.append(c);
            }
        }
        String input = accepted.toString();
        // The text the field would show with the filtered insertion applied; every check below
        // uses it.
        String result = destText.substring(0, dstart) + input + destText.substring(dend);
        if (result.length() == 0) {
            return input;
        }
        // 只允许一个小数点
        int firstPoint = result.indexOf(POINTER);
        if (firstPoint != result.lastIndexOf(POINTER)) {
            // Returning an empty string rejects the whole insertion and leaves the field as it
            // was.
            return "";
        }
        if (firstPoint >= 0) {
            // 小数位数
            if (result.length() - firstPoint - 1 > POINTER_LENGTH) {
                return "";
            }
            // 以小数点开头时补 0
            if (firstPoint == 0 && dstart == 0 && input.startsWith(POINTER)) {
                return ZERO + input;
            }
        }
        // 整数部分不允许 "00"、"01" 这样的开头
        String integerPart = firstPoint >= 0 ? result.substring(0, firstPoint) : result;
        // For example, "0" followed by "5" makes "05" and is rejected. "0.5" passes, because only
        // the part before the point is checked.
        if (integerPart.length() > 1 && integerPart.startsWith(ZERO)) {
            return "";
        }
        // Returning null accepts the source unchanged and keeps its spans; otherwise the filtered
        // characters replace it.
        return input.equals(sourceText) ? null : input;
    }
}

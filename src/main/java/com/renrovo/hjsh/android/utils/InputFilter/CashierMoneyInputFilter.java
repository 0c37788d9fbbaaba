/*
 * The same amount filter under a second name; it adds nothing and only forwards its arguments to
 * the parent constructor.
 */
package com.renrovo.hjsh.android.utils.InputFilter;

import android.content.Context;
import android.widget.EditText;

/**
 * 收银金额输入过滤，规则同 {@link CashierInputFilterMoney}（数字、一个小数点、最多两位小数）。
 */
public class CashierMoneyInputFilter extends CashierInputFilterMoney {

    public CashierMoneyInputFilter(Context context, EditText editText) {
        super(context, editText);
    }
}

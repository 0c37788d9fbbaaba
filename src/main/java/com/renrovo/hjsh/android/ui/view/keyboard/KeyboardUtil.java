/*
 * Builds a custom amount keypad in code and docks it at the bottom of the activity's content
 * frame, in place of the system keyboard for one EditText. attachTo records the field, turns off
 * its soft input, hides any open system keyboard and shows the pad. Later touches on the field
 * show the pad again. Each key's click goes to onKey, which edits the field's text at its current
 * selection, while the confirm key only calls the registered listener. The pad is built on first
 * show and afterwards only switched between visible and gone.
 */
package com.renrovo.hjsh.android.ui.view.keyboard;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Amount keypad of the pay screen, shown at the bottom of the activity instead of the system
 * keyboard: digits, ".", delete, a key that hides the pad, and "确定" which calls the
 * {@link OnOkClick}. Keys type into the attached EditText at its cursor (its input filters
 * apply). Touching the EditText shows the pad again. With randomKeys the digit keys are shuffled.
 */
public class KeyboardUtil {
    /**
     * Labels double as key identities: onKey compares the clicked label with these to choose
     * delete or hide, and any other label is typed as it stands.
     */
    private static final String KEY_DELETE = "删除";
    private static final String KEY_HIDE = "收起";

    private final Activity activity;
    private final boolean randomKeys;
    /**
     * Field that onKey edits; while it is null, only the hide key has an effect.
     */
    private EditText editText;
    /**
     * Built lazily by showKeyboard and then kept; hiding sets it gone rather than removing it from
     * the layout.
     */
    private LinearLayout keypad;
    private OnOkClick onOkClick;

    public KeyboardUtil(Activity activity, boolean randomKeys) {
        this.activity = activity;
        this.randomKeys = randomKeys;
    }

    /** Types into this field from now on and shows the pad. */
    public void attachTo(EditText editText) {
        this.editText = editText;
        // Stops the system keyboard from opening when the field gains focus, so only this pad
        // appears.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Shows the pad when the finger lifts, and returns false so the field still
                // handles the touch itself, placing the cursor and taking focus.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    showKeyboard();
                }
                return false;
            }
        });
        // Closes a system keyboard already open for this window before the pad appears over the
        // bottom of the screen.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        showKeyboard();
    }

    public void setOnOkClick(OnOkClick onOkClick) {
        this.onOkClick = onOkClick;
    }

    private void showKeyboard() {
        // On the first call, builds the pad and adds it to the activity's content frame, anchored
        // at the bottom and as wide as the frame.
        if (keypad == null) {
            keypad = buildKeypad();
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            content.addView(keypad, lp);
        }
        keypad.setVisibility(View.VISIBLE);
    }

    private void hideKeyboard() {
        if (keypad != null) {
            keypad.setVisibility(View.GONE);
        }
    }

    private void onKey(String key) {
        if (KEY_HIDE.equals(key)) {
            hideKeyboard();
            return;
        }
        if (editText == null) {
            return;
        }
        Editable editable = editText.getText();
        // A selection end can be -1 when the field has no cursor, so both ends are clamped to 0.
        // They are swapped when the selection was made backwards.
        int start = Math.max(0, editText.getSelectionStart());
        int end = Math.max(0, editText.getSelectionEnd());
        if (start > end) {
            int t = start;
            start = end;
            end = t;
        }
        // Delete removes a selected range, or else the one character before the cursor; with the
        // cursor at 0 and nothing selected it does nothing. For example, "12.5" with the cursor at
        // 4 becomes "12.".
        if (KEY_DELETE.equals(key)) {
            if (end > start) {
                editable.delete(start, end);
            } else if (start > 0) {
                editable.delete(start - 1, start);
            }
        } else {
            // Any other key replaces the selection with its label, or inserts the label at the
            // cursor when nothing is selected.
            editable.replace(start, end, key);
        }
    }

    private LinearLayout buildKeypad() {
        // Digits 1-9 and then 0 fill the grid in list order. The first nine make three rows of
        // three, and the tenth sits between "." and the hide key on the bottom row. Shuffling
        // changes only which digit lands in which place.
        List<String> digits = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            digits.add(String.valueOf(i));
        }
        digits.add("0");
        if (randomKeys) {
            Collections.shuffle(digits);
        }
        String[][] rows = {
                {digits.get(0), digits.get(1), digits.get(2)},
                {digits.get(3), digits.get(4), digits.get(5)},
                {digits.get(6), digits.get(7), digits.get(8)},
                {".", digits.get(9), KEY_HIDE}};

        LinearLayout pad = new LinearLayout(activity);
        pad.setOrientation(LinearLayout.HORIZONTAL);
        pad.setBackgroundColor(0xFFF2F2F2);
        // Clickable, so touches on the gaps between keys are taken by the pad instead of reaching
        // the views beneath it.
        pad.setClickable(true);
        int keyHeight = dp(52);
        int gap = dp(1);

        LinearLayout left = new LinearLayout(activity);
        left.setOrientation(LinearLayout.VERTICAL);
        for (String[] row : rows) {
            LinearLayout line = new LinearLayout(activity);
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (String key : row) {
                LinearLayout.LayoutParams klp = new LinearLayout.LayoutParams(0, keyHeight, 1f);
                klp.setMargins(gap, gap, gap, gap);
                line.addView(key(key, Color.WHITE, 0xFF333333), klp);
            }
            left.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // With zero widths, weights 3 and 1 give the digit grid three quarters of the width and
        // the right column one quarter.
        pad.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f));

        LinearLayout right = new LinearLayout(activity);
        right.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyHeight);
        dlp.setMargins(gap, gap, gap, gap);
        right.addView(key(KEY_DELETE, Color.WHITE, 0xFF333333), dlp);
        TextView ok = key("确定", 0xFF17BD9C, Color.WHITE);
        // This listener replaces the one set in key(), so pressing confirm never types its label
        // into the field.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOkClick != null) {
                    onOkClick.onOkClick();
                }
            }
        });
        LinearLayout.LayoutParams olp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                keyHeight * 3 + gap * 4);
        olp.setMargins(gap, gap, gap, gap);
        right.addView(ok, olp);
        pad.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return pad;
    }

    private TextView key(final String label, int background, int textColor) {
        TextView tv = new TextView(activity);
        tv.setText(label);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(textColor);
        // Single-character labels (digits and the point) get larger text than the word labels.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, label.length() == 1 ? 22 : 16);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(background);
        bg.setCornerRadius(dp(4));
        tv.setBackground(bg);
        tv.setClickable(true);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(label);
            }
        });
        return tv;
    }

    private int dp(float value) {
        // Converts dp to pixels, rounded to the nearest pixel by adding 0.5 before truncating; for
        // example, 1 dp at density 2.625 gives 3.125, which becomes 3 px.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Told when "确定" is pressed. */
    public interface OnOkClick {
        void onOkClick();
    }
}

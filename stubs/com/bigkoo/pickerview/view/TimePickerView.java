// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served here), written
// from this project's calls: a dialog with one NumberPicker wheel per shown field (year, month, day,
// hours, minutes, seconds) kept inside the range. With a custom layout, the wheels go into its
// "timepicker" ViewGroup and the app wires its own buttons (returnData + dismiss); without one, a
// default bar with cancel and confirm is shown. returnData reports the wheels' date to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * The wheels are plain NumberPicker widgets rather than the library's own wheel views, so their
 * look, scrolling and text styling differ from the library's picker.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder mBuilder;
    private final Context mContext;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mCurrent;
    private Dialog mDialog;
    private View mContentView;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        mContext = builder.context;
        if (builder.startDate != null) {
            mStart = (Calendar) builder.startDate.clone();
        } else {
            mStart = Calendar.getInstance();
            mStart.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (builder.endDate != null) {
            mEnd = (Calendar) builder.endDate.clone();
        } else {
            mEnd = Calendar.getInstance();
            mEnd.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        mCurrent = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        clampCurrent();
        initViews();
    }

    private void clampCurrent() {
        if (mCurrent.before(mStart)) {
            mCurrent.setTimeInMillis(mStart.getTimeInMillis());
        }
        if (mCurrent.after(mEnd)) {
            mCurrent.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    private int resolveId(String name) {
        return mContext.getResources().getIdentifier(name, "id", mContext.getPackageName());
    }

    private void initViews() {
        ViewGroup wheelHolder = null;
        if (mBuilder.layoutRes != 0) {
            mContentView = LayoutInflater.from(mContext).inflate(mBuilder.layoutRes, null);
            int id = resolveId("timepicker");
            View holder = id != 0 ? mContentView.findViewById(id) : null;
            if (holder instanceof ViewGroup) {
                wheelHolder = (ViewGroup) holder;
            }
        }
        if (mContentView == null) {
            mContentView = defaultLayout();
            wheelHolder = (ViewGroup) mContentView.findViewWithTag("timepicker");
        }
        if (wheelHolder == null) {
            // A custom layout without a "timepicker" group: wheels go below it.
            LinearLayout column = new LinearLayout(mContext);
            column.setOrientation(LinearLayout.VERTICAL);
            column.addView(mContentView);
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            column.addView(row);
            mContentView = column;
            wheelHolder = row;
        }
        wheelHolder.removeAllViews();
        boolean[] type = mBuilder.type != null && mBuilder.type.length >= 6 ? mBuilder.type
                : new boolean[]{true, true, true, false, false, false};
        for (int i = 0; i < 6; i++) {
            if (!type[i]) {
                continue;
            }
            final NumberPicker wheel = new NumberPicker(mContext);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // The unit label is used only as the wheel's content description. The builder's
            // centerLabel is never read, so no label is drawn beside the wheels as the library
            // does.
            wheel.setContentDescription(LABELS[i]);
            final int index = i;
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setField(index, newVal);
                    updateRanges();
                }
            });
            mWheels[i] = wheel;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            wheelHolder.addView(wheel, lp);
        }
        updateRanges();
        if (mBuilder.customListener != null && mBuilder.layoutRes != 0) {
            mBuilder.customListener.customLayout(mContentView);
        }
    }

    private View defaultLayout() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = new TextView(mContext);
        cancel.setText("取消");
        cancel.setPadding(40, 30, 40, 30);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View space = new View(mContext);
        TextView confirm = new TextView(mContext);
        confirm.setText("确定");
        confirm.setPadding(40, 30, 40, 30);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar);
        View divider = new View(mContext);
        // dividerColor only colors the line under the default button bar. The library uses it for
        // the divider lines of the wheels.
        divider.setBackgroundColor(mBuilder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setTag("timepicker");
        root.addView(wheels);
        return root;
    }

    private void setField(int index, int wheelValue) {
        int value = index == 1 ? wheelValue - 1 : wheelValue;
        if (index == 1 || index == 0) {
            // Keep the day valid when the month length changes.
            int day = mCurrent.get(Calendar.DAY_OF_MONTH);
            mCurrent.set(Calendar.DAY_OF_MONTH, 1);
            mCurrent.set(FIELDS[index], value);
            mCurrent.set(Calendar.DAY_OF_MONTH, Math.min(day, mCurrent.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mCurrent.set(FIELDS[index], value);
        }
        clampCurrent();
    }

    /** Sets each wheel's bounds from the range and the fields above it, then shows mCurrent. */
    private void updateRanges() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int min = i == 0 ? mStart.get(Calendar.YEAR) : mCurrent.getActualMinimum(field);
            int max = i == 0 ? mEnd.get(Calendar.YEAR) : mCurrent.getActualMaximum(field);
            if (i > 0 && atStart) {
                min = Math.max(min, mStart.get(field));
            }
            if (i > 0 && atEnd) {
                max = Math.min(max, mEnd.get(field));
            }
            int value = mCurrent.get(field);
            atStart = atStart && value == mStart.get(field);
            atEnd = atEnd && value == mEnd.get(field);
            NumberPicker wheel = mWheels[i];
            if (wheel == null) {
                continue;
            }
            int shift = i == 1 ? 1 : 0;
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min + shift);
            wheel.setMaxValue(Math.max(min, max) + shift);
            wheel.setValue(value + shift);
        }
    }

    /**
     * The picker is always shown in a Dialog, at the bottom of the window unless isDialog is set.
     * In non-dialog mode the library attaches its view to the activity's decor view instead.
     */
    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (mContentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            mDialog.setContentView(mContentView);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(mBuilder.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /** Reports the date on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        if (mBuilder.timeSelectListener != null) {
            Date date = mCurrent.getTime();
            mBuilder.timeSelectListener.onTimeSelect(date, mContentView);
        }
    }
}

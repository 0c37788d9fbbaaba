/*
 * Builds a popup in code, with a button bar and three wheels side by side, and keeps the wheels in
 * step with the province list. The province and city wheels tell the picker when their selection
 * changes. fillCities refills the city wheel from the selected province and then calls
 * fillCounties, which refills the county wheel, so each change flows left to right and each
 * refilled wheel starts at row 0. The picked flag, cleared in show() and set in confirm(), lets
 * onDismiss tell a confirmed close from any other. The selected items are read back from the wheel
 * indexes on each use.
 */
package com.renrovo.hjsh.android.widget.citypicker.citypicker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.widget.citypicker.WheelRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Region picker at the bottom of the screen: three wheels (province, city, county) over the
 * given province tree; turning one wheel refills the wheels right of it. "确定" reports the picked
 * names and codes to the {@link OnCitySelectListener} (all six when the city has counties, else
 * the four of province and city); closing it without a pick ("取消", back, outside touch) reports
 * four empty strings.
 */
public class CityPicker implements PopupWindow.OnDismissListener {
    /**
     * Used for the views, the sizes and the dimming; it is an Activity because its window
     * attributes are changed.
     */
    private final Activity mContext;
    private final View mParent;
    private final List<Province> mProvinces;
    private final PopupWindow mPickerWindow;
    private final WheelRecyclerView mProvinceWheel;
    private final WheelRecyclerView mCityWheel;
    private final WheelRecyclerView mCountyWheel;
    private OnCitySelectListener mOnCitySelectListener;
    private boolean picked;

    public CityPicker(Activity context, View parent, List<Province> provinces) {
        mContext = context;
        mParent = parent;
        // Null is taken as no provinces: the wheels stay empty and confirm only closes.
        mProvinces = provinces != null ? provinces : new ArrayList<Province>();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout bar = new RelativeLayout(context);
        int pad = dp(15);
        TextView cancel = barText("取消", 0xFF999999);
        cancel.setPadding(pad, 0, pad, 0);
        RelativeLayout.LayoutParams clp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(cancel, clp);
        TextView ok = barText("确定", 0xFF17BD9C);
        ok.setPadding(pad, 0, pad, 0);
        RelativeLayout.LayoutParams olp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        olp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(ok, olp);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        mProvinceWheel = new WheelRecyclerView(context);
        mCityWheel = new WheelRecyclerView(context);
        mCountyWheel = new WheelRecyclerView(context);
        // Equal weights give each wheel a third of the width.
        wheels.addView(mProvinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(mCityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(mCountyWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes; onDismiss then reports four empty strings, since picked is
                // still false.
                mPickerWindow.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

        // The last argument makes the popup focusable, so the back key and outside touches close
        // it, both ending in onDismiss.
        mPickerWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPickerWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPickerWindow.setFocusable(true);
        // Every close, confirmed or not, passes through onDismiss, which undoes the dimming.
        mPickerWindow.setOnDismissListener(this);

        mProvinceWheel.setOnSelectListener(new WheelRecyclerView.OnSelectListener() {
            @Override
            public void onSelect(int position, String string) {
                // The position and name go unused; the new province is read back from the wheel.
                fillCities();
            }
        });
        mCityWheel.setOnSelectListener(new WheelRecyclerView.OnSelectListener() {
            @Override
            public void onSelect(int position, String string) {
                fillCounties();
            }
        });
        List<String> names = new ArrayList<>();
        for (Province p : mProvinces) {
            names.add(p.getName());
        }
        mProvinceWheel.setData(names);
        // setData does not report row 0 as a selection, so the city and county wheels are filled
        // here for the first province.
        fillCities();
    }

    public CityPicker setOnCitySelectListener(OnCitySelectListener listener) {
        mOnCitySelectListener = listener;
        return this;
    }

    /** Dims the screen and shows the picker at the bottom of the parent's window. */
    public void show() {
        // Cleared so that a picker shown again does not take an earlier confirm as its pick.
        picked = false;
        // Dims by setting the whole activity window's alpha to half; onDismiss sets it back to 1.
        backgroundAlpha(0.5f);
        mPickerWindow.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
        // Only a close without a confirm reports, because confirm sets picked first.
        if (!picked && mOnCitySelectListener != null) {
            mOnCitySelectListener.onCitySelect("", "", "", "");
        }
    }

    private void confirm() {
        Province province = selectedProvince();
        // No province (an empty list) leaves nothing to report; picked stays false, so onDismiss
        // sends the empty strings.
        if (province == null) {
            mPickerWindow.dismiss();
            return;
        }
        Province.City city = selectedCity(province);
        Province.Area area = selectedArea(city);
        // Set before dismiss, since dismissing leads to onDismiss, which checks this flag.
        picked = true;
        if (mOnCitySelectListener != null) {
            // Six values when a county is selected; otherwise four, with empty city strings when
            // the province has no cities.
            if (area != null) {
                mOnCitySelectListener.onCitySelect(province.getName(), province.getCode(), city.getName(),
                        city.getCode(), area.getName(), area.getCode());
            } else {
                mOnCitySelectListener.onCitySelect(province.getName(), province.getCode(),
                        city != null ? city.getName() : "", city != null ? city.getCode() : "");
            }
        }
        mPickerWindow.dismiss();
    }

    private void fillCities() {
        List<String> names = new ArrayList<>();
        // With no province, or no children, the city list is empty, and fillCounties then empties
        // the county wheel too.
        for (Province.City c : citiesOf(selectedProvince())) {
            names.add(c.getName());
        }
        mCityWheel.setData(names);
        fillCounties();
    }

    private void fillCounties() {
        List<String> names = new ArrayList<>();
        for (Province.Area a : areasOf(selectedCity(selectedProvince()))) {
            names.add(a.getName());
        }
        mCountyWheel.setData(names);
    }

    private Province selectedProvince() {
        int i = mProvinceWheel.getSelected();
        // The bounds check covers an empty province list, where the wheel still reports 0.
        return i >= 0 && i < mProvinces.size() ? mProvinces.get(i) : null;
    }

    private Province.City selectedCity(Province province) {
        List<Province.City> cities = citiesOf(province);
        int i = mCityWheel.getSelected();
        return i >= 0 && i < cities.size() ? cities.get(i) : null;
    }

    private Province.Area selectedArea(Province.City city) {
        List<Province.Area> areas = areasOf(city);
        int i = mCountyWheel.getSelected();
        return i >= 0 && i < areas.size() ? areas.get(i) : null;
    }

    private static List<Province.City> citiesOf(Province province) {
        // Missing children count as an empty list, so callers can loop over the result and check
        // its size without null tests.
        if (province == null || province.getChildren() == null) {
            return Collections.emptyList();
        }
        return province.getChildren();
    }

    private static List<Province.Area> areasOf(Province.City city) {
        if (city == null || city.getChildren() == null) {
            return Collections.emptyList();
        }
        return city.getChildren();
    }

    private TextView barText(String text, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private void backgroundAlpha(float bgAlpha) {
        Window window = mContext.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The alpha applies to the whole activity window behind the popup.
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }

    private int dp(float value) {
        // Converts dp to pixels, rounded to the nearest: 44dp at density 3 is 132.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Told of the picked region. */
    public interface OnCitySelectListener {
        /** Province and city only (the city has no counties), or four empty strings when closed without a pick. */
        void onCitySelect(String province, String provinceCode, String city, String cityCode);

        /**
         * Province, city and county names with their codes, sent by confirm when a county is
         * selected.
         */
        void onCitySelect(String province, String provinceCode, String city, String cityCode, String area, String areaCode);
    }
}

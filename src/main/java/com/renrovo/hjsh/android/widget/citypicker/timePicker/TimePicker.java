/*
 * Shows a bottom popup with one wheel listing the given strings, and on confirm passes the chosen
 * string to a listener and closes. The constructor inflates the layout, wires exit and confirm
 * buttons, configures the PopupWindow and fills the wheel. show() fades the host activity window
 * to half alpha and onDismiss restores full alpha, so any way of closing resets it. Only the
 * one-argument listener method is called from here, though implementers must provide both.
 */
package com.renrovo.hjsh.android.widget.citypicker.timePicker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.widget.citypicker.WheelRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间选择器
 */
public class TimePicker implements PopupWindow.OnDismissListener, View.OnClickListener {
    private Activity mContext;
    private PopupWindow mPickerWindow;
    private WheelRecyclerView mCityWheel;
    private View mParent;
    private OnCitySelectListener mOnCitySelectListener;
    /**
     * Kept by reference; wheel positions match indices in this list.
     */
    private List<String> mDatas;

    public TimePicker(Activity context, View parent, List<String> datas) {
        mContext = context;
        mParent = parent;
        mDatas = datas;
        View view = LayoutInflater.from(context).inflate(R.layout.city_time_picker, null);
        mCityWheel = (WheelRecyclerView) view.findViewById(R.id.wheel_city);
        view.findViewById(R.id.tv_exit).setOnClickListener(this);
        view.findViewById(R.id.tv_ok).setOnClickListener(this);
        // Full width, content height, focusable so it receives input while shown.
        mPickerWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPickerWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPickerWindow.setFocusable(true);
        mPickerWindow.setAnimationStyle(R.style.CityPickerAnim);
        mPickerWindow.setOnDismissListener(this);
        initData();
    }

    private void initData() {
        // Fills the wheel once from the list; the select callback does no work.
        mCityWheel.setData(getProvinceNames());
        mCityWheel.setOnSelectListener(new WheelRecyclerView.OnSelectListener() {
            @Override
            public void onSelect(int position, String string) {
            }
        });
    }

    private List<String> getProvinceNames() {
        List<String> provinces = new ArrayList<>();

        // Copies each string in order, keeping wheel index i equal to list index i.
        for (String provinceBean : mDatas) {
            provinces.add(provinceBean.toString());
        }
        return provinces;
    }


    /**
     * Sets the alpha of the activity's window attributes; 0.5f when shown, 1f when dismissed.
     */
    private void backgroundAlpha(float bgAlpha) {
        Window mWindow = mContext.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mWindow.setAttributes(lp);
    }

    /**
     * Returns this so the call can be chained before show().
     */
    public TimePicker setOnCitySelectListener(OnCitySelectListener listener) {
        mOnCitySelectListener = listener;
        return this;
    }

    public void show() {
        // Dim first, then anchor the popup to the bottom of mParent's window.
        backgroundAlpha(0.5f);
        mPickerWindow.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exit:
                mPickerWindow.dismiss();
                break;
            case R.id.tv_ok:
                // With no listener, confirm does nothing and the popup stays open.
                if (mOnCitySelectListener != null) {

                    // Relies on the wheel and mDatas sharing the same order and size.
                    String cityBean =mDatas.get(mCityWheel.getSelected());

                    mOnCitySelectListener.onCitySelect((cityBean));
                    mPickerWindow.dismiss();
                }
                break;
        }
    }


    public interface OnCitySelectListener {
        void onCitySelect(String city);

        void onCitySelect(String province, String cityCode, String distCode, String provinCode);
    }
}

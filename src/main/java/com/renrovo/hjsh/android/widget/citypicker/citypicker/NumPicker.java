/*
 * Shows a bottom popup with one wheel listing the value of each SKU entry it was given, and on
 * confirm hands the chosen entry's value and SKU id to a registered listener. The constructor
 * inflates the layout, wires the two buttons, configures the PopupWindow and fills the wheel.
 * show() dims the host activity window before opening, and onDismiss restores it, so every way of
 * closing the popup undoes the dimming. A listener must be set before the user confirms, otherwise
 * the confirm button does nothing and the popup stays open.
 */
package com.renrovo.hjsh.android.widget.citypicker.citypicker;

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
import com.renrovo.hjsh.android.model.bean.pmall.StoreGoodsDetailBean;
import com.renrovo.hjsh.android.widget.citypicker.WheelRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件选择器
 */
public class NumPicker implements PopupWindow.OnDismissListener, View.OnClickListener {
    private Activity mContext;
    private PopupWindow mPickerWindow;
    private WheelRecyclerView mNumWheel;
    private View mParent;
    private OnCitySelectListener mOnCitySelectListener;
    /**
     * Held by reference; the wheel is filled from this list in order, so wheel index i is list
     * index i.
     */
    private List<StoreGoodsDetailBean.SkuValueListBean> mDatas;

    public NumPicker(Activity context, View parent, List<StoreGoodsDetailBean.SkuValueListBean> datas) {
        mContext = context;
        mParent = parent;
        mDatas = datas;
        View view = LayoutInflater.from(context).inflate(R.layout.num_picker, null);
        mNumWheel = (WheelRecyclerView) view.findViewById(R.id.wheel_numn);
        view.findViewById(R.id.tv_exit).setOnClickListener(this);
        view.findViewById(R.id.tv_ok).setOnClickListener(this);
        // The third argument makes the popup focusable so it takes key and touch input while open.
        mPickerWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPickerWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPickerWindow.setFocusable(true);
        mPickerWindow.setAnimationStyle(R.style.CityPickerAnim);
        // Routes every dismissal to onDismiss so the window alpha is restored.
        mPickerWindow.setOnDismissListener(this);
        initData();
    }


    private void initData() {
        // Fills the wheel once at construction with the value of each entry.
        mNumWheel.setData(getCityNames(0));
        mNumWheel.setOnSelectListener(new WheelRecyclerView.OnSelectListener() {
            @Override
            public void onSelect(int position, String string) {
                onCityWheelRoll(position);
            }
        });
    }

    private void onProvinceWheelRoll(int position) {
        List<String> cities = getCityNames(position);
        mNumWheel.setData(cities);
    }

    private void onCityWheelRoll(int position) {
    }

    private List<String> getProvinceNames() {
        List<String> provinces = new ArrayList<>();
        for (StoreGoodsDetailBean.SkuValueListBean provinceBean : mDatas) {
            provinces.add(provinceBean.getValue());
        }
        return provinces;
    }

    private List<String> getCityNames(int position) {
        List<String> cities = new ArrayList<>();
        // Adds getValue() of each entry in list order, which keeps wheel positions aligned with
        // mDatas indices for the confirm handler.
        for (int i = 0; i < mDatas.size(); i++) {
            cities.add(mDatas.get(i).getValue());

        }

        return cities;
    }


    /**
     * Changes the alpha of the host activity's own window, e.g. 0.5f in show() and 1f on dismiss,
     * and re-adds FLAG_DIM_BEHIND on each call.
     */
    private void backgroundAlpha(float bgAlpha) {
        Window mWindow = mContext.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mWindow.setAttributes(lp);
    }

    /**
     * Returns this so setup can be chained, e.g. new NumPicker(a, v,
     * list).setOnCitySelectListener(l).show().
     */
    public NumPicker setOnCitySelectListener(OnCitySelectListener listener) {
        mOnCitySelectListener = listener;
        return this;
    }

    public void show() {
        // Dims before showing so the popup appears over an already faded screen; mParent only
        // supplies the window the popup is attached to, at the bottom with no offset.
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
                // Without a listener the tap is ignored and the popup is not dismissed.
                if (mOnCitySelectListener != null) {

                    // The wheel's selected index is used directly as the list index, which relies
                    // on the wheel holding exactly one item per entry in the same order.
                    StoreGoodsDetailBean.SkuValueListBean cityBean =mDatas.get(mNumWheel.getSelected());

                    String ss = cityBean.getValue();
                    String skuId = cityBean.getSkuId();

                    // First argument is the displayed value, second is the entry's SKU id.
                    mOnCitySelectListener.onCitySelect((ss), skuId);
                    mPickerWindow.dismiss();
                }
                break;
        }
    }


    public interface OnCitySelectListener {
        void onCitySelect(String city, String value);
    }
}

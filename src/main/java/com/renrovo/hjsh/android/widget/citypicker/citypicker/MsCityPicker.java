/*
 * Converts the bank's province, city and county beans into the Province / City / Area tree that
 * CityPicker reads, then hands that tree to a CityPicker and forwards the picker's reports to this
 * class's own listener. The tree is built once, in the constructor, so later changes to the bean
 * list are not seen by the picker. setOnCitySelectListener returns this so it can be chained
 * before show().
 */
package com.renrovo.hjsh.android.widget.citypicker.citypicker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.renrovo.hjsh.android.model.bean.minsheng.MsCity;
import com.renrovo.hjsh.android.model.bean.minsheng.MsCounty;
import com.renrovo.hjsh.android.model.bean.minsheng.MsProvince;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@link CityPicker} over the bank's region tree (MsProvince / MsCity / MsCounty): the same
 * three wheels and the same reports (names and codes of province, city and county), except that
 * closing without a pick reports nothing.
 */
public class MsCityPicker {
    /**
     * The wrapped picker; each public method here delegates to it.
     */
    private final CityPicker picker;

    public MsCityPicker(Activity context, View parent, List<MsProvince> provinces) {
        // toProvinces runs before the picker is built; a null bean list gives an empty tree, never
        // a null one.
        picker = new CityPicker(context, parent, toProvinces(provinces));
    }

    public MsCityPicker setOnCitySelectListener(final OnCitySelectListener listener) {
        // A null listener is passed on as null rather than wrapped, so the wrapper never has to
        // call through a null reference.
        picker.setOnCitySelectListener(listener == null ? null : new CityPicker.OnCitySelectListener() {
            @Override
            public void onCitySelect(String province, String provinceCode, String city, String cityCode) {
                // A four-argument report whose province name is null or empty is dropped; every
                // other four-argument report is forwarded unchanged.
                if (!TextUtils.isEmpty(province)) {
                    listener.onCitySelect(province, provinceCode, city, cityCode);
                }
            }

            @Override
            public void onCitySelect(String province, String provinceCode, String city, String cityCode,
                                     String area, String areaCode) {
                // The six-argument report (with the county) is forwarded with no check.
                listener.onCitySelect(province, provinceCode, city, cityCode, area, areaCode);
            }
        });
        return this;
    }

    public void show() {
        picker.show();
    }

    /**
     * Copies name and code at each of the three levels. A null city or county list becomes an
     * empty child list, so every node in the result has non-null children. For example, a province
     * whose getCity() is null yields one Province with an empty children list.
     */
    private static List<Province> toProvinces(List<MsProvince> list) {
        List<Province> provinces = new ArrayList<>();
        if (list == null) {
            return provinces;
        }
        for (MsProvince mp : list) {
            Province p = new Province();
            p.setName(mp.getAddrName());
            p.setCode(mp.getAddrCode());
            List<Province.City> cities = new ArrayList<>();
            if (mp.getCity() != null) {
                for (MsCity mc : mp.getCity()) {
                    Province.City c = new Province.City();
                    c.setName(mc.getAddrName());
                    c.setCode(mc.getAddrCode());
                    List<Province.Area> areas = new ArrayList<>();
                    if (mc.getArea() != null) {
                        for (MsCounty county : mc.getArea()) {
                            Province.Area a = new Province.Area();
                            a.setName(county.getAddrName());
                            a.setCode(county.getAddrCode());
                            areas.add(a);
                        }
                    }
                    c.setChildren(areas);
                    cities.add(c);
                }
            }
            p.setChildren(cities);
            provinces.add(p);
        }
        return provinces;
    }

    /** Told of the picked region: names and codes, as {@link CityPicker.OnCitySelectListener}. */
    public interface OnCitySelectListener {
        void onCitySelect(String province, String provinceCode, String city, String cityCode);

        void onCitySelect(String province, String provinceCode, String city, String cityCode, String county, String countyCode);
    }
}

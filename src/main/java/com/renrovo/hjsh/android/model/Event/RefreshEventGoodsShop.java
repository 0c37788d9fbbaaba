/*
 * Carries either a position with its city code and name, or no position at all. Which one depends
 * on the constructor used, and isHasLocation reports it.
 */
package com.renrovo.hjsh.android.model.Event;

/**
 * @功能描述 口碑优选tab切换时，刷新或者定位的经纬度返回，刷新列表
 */
public class RefreshEventGoodsShop {
    private String lat;
    private String lng;
    private String cityCode;
    private String cityName;

    /**
     * Set true by the four-argument constructor even when its arguments are null; set false by the
     * empty constructor, which leaves all four strings null.
     */
    private boolean hasLocation;


    public RefreshEventGoodsShop(String lat, String lng, String cityCode, String cityName) {
        this.lat = lat;
        this.lng = lng;
        this.cityCode = cityCode;
        this.cityName = cityName;
        hasLocation = true;
    }

    public RefreshEventGoodsShop() {
        this.hasLocation = false;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public boolean isHasLocation() {
        return hasLocation;
    }
}

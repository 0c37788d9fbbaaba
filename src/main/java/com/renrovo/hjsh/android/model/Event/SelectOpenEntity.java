/*
 * Mutable pair of a city name and its levelThreeCode string, each set through its own setter;
 * nothing ties the two together, and both start null.
 */
package com.renrovo.hjsh.android.model.Event;

/**
 * 专车选择城市事件（Eventbus传递数据）
 */

public class SelectOpenEntity {
//"name": "长治",        "levelThreeCode": "140406"

    private String city;
    private String levelThreeCode;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLevelThreeCode() {
        return levelThreeCode;
    }

    public void setLevelThreeCode(String levelThreeCode) {
        this.levelThreeCode = levelThreeCode;
    }
}

/*
 * Holds a city code, a city name and a first letter as strings: the same three fields as
 * EvenBusGoodShopCityEntity, without its type. Each is stored as given, and nothing ties the name
 * to the code.
 */
package com.renrovo.hjsh.android.model.Event;

import java.io.Serializable;

/**
 * City picked for the city services screen.
 */
public class EvenBusPriorityPrivieagesCityEntity implements Serializable {
    private String city;
    private String cityName;
    private String firstLetter;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}

/*
 * Holds the result of one location attempt. The constructor sets latitude, longitude, city name
 * and a success flag together, and since there are no setters, every getter returns what was
 * passed in; coordinates stay unparsed strings.
 */
package com.renrovo.hjsh.android.model.Event;

public class GPSLocationEvent {
    private String lat;
    private String lng;
    private String gpsCityName;
    private boolean isSuccess;

    public GPSLocationEvent(String lat, String lng, String gpsCityName, boolean isSuccess) {
        this.lat = lat;
        this.lng = lng;
        this.gpsCityName = gpsCityName;
        this.isSuccess = isSuccess;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getGpsCityName() {
        return gpsCityName;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}

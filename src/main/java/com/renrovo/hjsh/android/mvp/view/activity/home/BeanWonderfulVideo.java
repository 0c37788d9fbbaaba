/*
 * Holds a drawable resource id, title, description and date for one video item; all four are set
 * once in the constructor and only read afterwards.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

public class BeanWonderfulVideo {
    private int imageResId;
    private String title;
    private String describetion;
    private String date;

    public BeanWonderfulVideo(int imageResId, String title, String describetion, String date) {
        this.imageResId = imageResId;
        this.title = title;
        this.describetion = describetion;
        this.date = date;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getDescribetion() {
        return describetion;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}

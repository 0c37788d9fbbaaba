/*
 * Pairs a title with an int icon resource id, set through either constructor or through the
 * setters.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;

/**
 * A job-seeking entry of the My tab: title and icon resource.
 */
public class JobWantedBean implements Serializable {
    private String title;
    private int iconResId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * Leaves title null and iconResId 0 until the setters run; 0 is not a valid Android resource
     * id.
     */
    public JobWantedBean() {
    }

    public JobWantedBean(String title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }
}

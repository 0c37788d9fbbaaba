/*
 * A Serializable holder of three display strings (title, location and description) with plain
 * getters and setters. Each stays null until set, so any code that shows it must allow for null.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import java.io.Serializable;

/**
 * One benefit shown by BenefitPageAdapter.
 */
public class Benefit implements Serializable {
    private String title;
    private String location;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

package com.renrovo.hjsh.android.model.Event;

import java.io.Serializable;

/**
 * Keyword for the video result tab of the global search.
 */
public class EvenBusVideoEntity implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

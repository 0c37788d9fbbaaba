package com.renrovo.hjsh.android.model.Event;

import java.io.Serializable;

/**
 * Keyword for the merchants result tab of the global search.
 */
public class EvenBusShopSearchEntity implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

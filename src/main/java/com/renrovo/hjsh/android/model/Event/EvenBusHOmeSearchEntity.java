package com.renrovo.hjsh.android.model.Event;

import java.io.Serializable;

/**
 * Index of the global search result tab to show.
 */
public class EvenBusHOmeSearchEntity implements Serializable {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

package com.renrovo.hjsh.android.model.Event;

import java.io.Serializable;

/**
 * Index of the main tab to switch to.
 */
public class EvenBusHomeEntity implements Serializable {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

package com.renrovo.hjsh.android.widget.progress;

import java.io.Serializable;

/**
 * One slice of a {@link DiscView} / {@link DiscBView} ring: its value (its share of the sum of all
 * values) and its colour.
 */
public class DataItem implements Serializable {
    private int value;
    private int color;

    public DataItem() {
    }

    public DataItem(int value, int color) {
        this.value = value;
        this.color = color;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}

/*
 * Holds one int index, which reads 0 until setIndex is called.
 */
package com.renrovo.hjsh.android.model.Event;

public class EvenBusRefundDeleteEntity {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

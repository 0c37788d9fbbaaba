/*
 * Holds one int id, which reads 0 until setId runs.
 */
package com.renrovo.hjsh.android.model.Event;

public class EvenBusRemarkEntity {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

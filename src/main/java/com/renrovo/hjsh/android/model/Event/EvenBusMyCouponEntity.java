/*
 * Holds one id string, stored as given and null until set.
 */
package com.renrovo.hjsh.android.model.Event;

public class EvenBusMyCouponEntity {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

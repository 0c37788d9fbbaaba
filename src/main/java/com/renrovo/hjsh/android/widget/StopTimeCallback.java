package com.renrovo.hjsh.android.widget;

/**
 * Told when a count-down timer view reaches zero.
 */
public interface StopTimeCallback {
    void stop();
}

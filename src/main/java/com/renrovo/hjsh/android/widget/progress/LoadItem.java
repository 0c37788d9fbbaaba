/*
 * Anything able to supply its chart DataItem via getItemData.
 */
package com.renrovo.hjsh.android.widget.progress;

public interface LoadItem {
    DataItem getItemData();
}

/*
 * Items that expand or collapse, with a nesting level and typed child items.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home.adapter;

import java.util.List;

public interface IExpandable<T>{
    boolean isExpanded();
    void setExpanded(boolean expanded);
    int getLevel();
    List<T> getSubItems();
}

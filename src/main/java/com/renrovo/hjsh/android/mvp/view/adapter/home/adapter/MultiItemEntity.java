/*
 * Lets a list item report which view type shows it.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home.adapter;

public interface MultiItemEntity {

    int getItemType();
}

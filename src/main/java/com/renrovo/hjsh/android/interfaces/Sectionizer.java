/*
 * Single-method generic callback that turns a value of type T into a section title string.
 */
package com.renrovo.hjsh.android.interfaces;

public interface Sectionizer<T>{

    String getSectionTitle(T sectionName);
}

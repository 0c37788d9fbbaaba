/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.renrovo.hjsh.android.model.bean;

public class CityCodeBean {
}

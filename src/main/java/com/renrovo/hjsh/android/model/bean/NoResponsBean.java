/*
 * Empty Serializable type with no fields, so its instances carry no data.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

public class NoResponsBean implements Serializable {
}

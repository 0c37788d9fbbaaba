/*
 * Empty class: it carries no data, and only its type can be distinguished.
 */
package com.renrovo.hjsh.android.model.Event;

public class EvenBusSearchPmEntity {
}

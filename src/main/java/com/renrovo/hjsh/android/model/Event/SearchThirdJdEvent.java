/*
 * No state or behavior; an instance is told apart only by its class.
 */
package com.renrovo.hjsh.android.model.Event;

public class SearchThirdJdEvent {
}

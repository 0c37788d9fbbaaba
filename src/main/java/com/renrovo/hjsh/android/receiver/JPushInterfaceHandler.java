/*
 * An empty class with no fields, methods or behaviour.
 */
package com.renrovo.hjsh.android.receiver;

public class JPushInterfaceHandler {
}

package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * Empty JSON body ({}) for calls that take no parameters.
 */
public class NoRequest implements Serializable {
}

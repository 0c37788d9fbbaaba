/*
 * Exposes four public fields with no accessors; the booleans default to false and the Strings to
 * null.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;

public class BobUserInfo implements Serializable {

    public boolean managerFlag;
    public boolean merchantFlag;
    public String managerUrl;
    public String merchantUrl;
}

/*
 * Declares no fields, so serializing an instance writes only its class identity.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;

public class ChangePhoneNoBean implements Serializable {
}

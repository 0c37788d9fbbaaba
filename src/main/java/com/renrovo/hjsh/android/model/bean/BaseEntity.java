/*
 * Empty class whose only effect is passing Serializable on to any subclass.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}

/*
 * Has no fields, so a receiver can tell it only by its type.
 */
package com.renrovo.hjsh.android.model.Event;

import java.io.Serializable;

public class EvenBusShopFHintEntity implements Serializable {

}

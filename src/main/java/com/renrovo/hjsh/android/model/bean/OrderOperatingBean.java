package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * Reply of API.orderOperating.
 * No screen calls that method or reads this reply yet, so the bean declares no
 * fields; Gson skips the JSON members it does not know.
 */
public class OrderOperatingBean implements Serializable {
}

package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;

/**
 * Reply of API.getTServiceCenterInfo (one item of its list).
 * No screen calls that method or reads this reply yet, so the bean declares no
 * fields; Gson skips the JSON members it does not know.
 */
public class TServiceCenterInfo implements Serializable {
}

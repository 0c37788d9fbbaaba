package com.renrovo.hjsh.android.model.bean.city;

import java.io.Serializable;

/**
 * Reply of API.getLevelTwoUsedCity (one item of its list).
 * No screen calls that method or reads this reply yet, so the bean declares no
 * fields; Gson skips the JSON members it does not know.
 */
public class CityBean implements Serializable {
}

package com.renrovo.hjsh.android.model.bean.latest.shop;

import java.io.Serializable;

/**
 * Reply of HomeAPi.getGoodsDetail.
 * No screen calls that method or reads this reply yet, so the bean declares no
 * fields; Gson skips the JSON members it does not know.
 */
public class GetGoodsDetailBean implements Serializable {
}

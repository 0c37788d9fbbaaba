package com.renrovo.hjsh.android.model.bean.pmall;

import java.io.Serializable;

/**
 * Reply of PmallAPi.getStoreGoodsCategory (one item of its list).
 * No screen calls that method or reads this reply yet, so the bean declares no
 * fields; Gson skips the JSON members it does not know.
 */
public class GetStoreGoodsCategoryBean implements Serializable {
}

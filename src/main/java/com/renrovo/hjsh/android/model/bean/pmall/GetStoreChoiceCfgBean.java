package com.renrovo.hjsh.android.model.bean.pmall;

import java.io.Serializable;

/**
 * One entry of PmallAPi.getStoreChoiceCfg. No caller reads a field of it, so it declares none.
 */
public class GetStoreChoiceCfgBean implements Serializable {
}

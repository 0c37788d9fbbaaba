package com.renrovo.hjsh.android.model.bean.wallet;

import java.io.Serializable;

/**
 * Reply of WalletApi.customerAssetsStatistic.
 * No screen calls that method or reads this reply yet, so the bean declares no
 * fields; Gson skips the JSON members it does not know.
 */
public class CustomerAssetsStatisticBean implements Serializable {
}

/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

public class SetTradePwdBean {

}

/*
 * Declares an interface named mtestcontract with no members.
 */
package com.renrovo.hjsh.android.mvp.contract;

public interface mtestcontract {
}

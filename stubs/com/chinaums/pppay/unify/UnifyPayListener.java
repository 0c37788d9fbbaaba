// Stand-in for the ChinaUMS unified pay plugin (not served here): the outcome of a payment.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {

    void onResult(String resultCode, String resultInfo);
}

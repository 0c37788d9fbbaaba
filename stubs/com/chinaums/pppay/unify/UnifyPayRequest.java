// Stand-in for the ChinaUMS unified pay plugin (not served here): one payment request.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {

    /** "01" WeChat, "02" Alipay (the values the callers send). */
    public String payChannel;
    /** The order data from the server, passed on to the pay client. */
    public String payData;
}

// Stand-in for the Alibaba Baichuan trade SDK (not served here): the outcome of a trade.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {

    /** What finished, e.g. "TYPECART" or "TYPEPAY"; free text here. */
    public String resultType;

    public AlibcTradeResult(String resultType) {
        this.resultType = resultType;
    }
}

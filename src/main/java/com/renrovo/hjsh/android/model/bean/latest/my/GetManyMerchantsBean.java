/*
 * Groups merchant data into a current entry, a list of the user's own and a list of others. The
 * lists are stored and returned by reference, and nothing prevents the same merchant appearing in
 * both.
 */
package com.renrovo.hjsh.android.model.bean.latest.my;

import java.util.List;

public class GetManyMerchantsBean {

    /**
     * currentMer is typed Object, so callers must check its runtime type before casting, and it
     * may be null.
     */
    private Object currentMer;
    private List<MerchantBean> myMer;
    private List<MerchantBean> otherMer;

    public Object getCurrentMer() {
        return currentMer;
    }

    public void setCurrentMer(Object currentMer) {
        this.currentMer = currentMer;
    }

    public List<MerchantBean> getMyMer() {
        return myMer;
    }

    public void setMyMer(List<MerchantBean> myMer) {
        this.myMer = myMer;
    }

    public List<MerchantBean> getOtherMer() {
        return otherMer;
    }

    public void setOtherMer(List<MerchantBean> otherMer) {
        this.otherMer = otherMer;
    }
}

/*
 * Carries a merchant id, a score and evaluate items for one evaluation record, all as Strings
 * behind plain accessors.
 */
package com.renrovo.hjsh.android.model.request.sy;

import java.io.Serializable;

public class AddEvaluateRecordRequest implements Serializable{
    private String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getEvaluateItems() {
        return evaluateItems;
    }

    public void setEvaluateItems(String evaluateItems) {
        this.evaluateItems = evaluateItems;
    }

    private String score;
    /**
     * Score and evaluate items are Strings, so any numeric range or list encoding is left to the
     * caller.
     */
    private String evaluateItems;
}

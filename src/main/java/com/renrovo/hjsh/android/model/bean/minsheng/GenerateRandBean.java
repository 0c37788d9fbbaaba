/*
 * Holds two String values with a getter and setter each and does not implement Serializable, so
 * Java object serialization rejects it.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

public class GenerateRandBean {

    private String randJnlNo;
    private String random;

    public String getRandJnlNo() {
        return randJnlNo;
    }

    public void setRandJnlNo(String randJnlNo) {
        this.randJnlNo = randJnlNo;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }
}

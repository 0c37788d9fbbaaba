/*
 * Wraps a list of merchant entries in a data field; each merchant is a nested Serializable holder
 * of five String fields, read and written only through its getters and setters.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;
import java.util.List;

public class JsonBean {
    /**
     * The list is stored and returned by reference, not copied; JsonBean itself is not
     * Serializable even though its elements are.
     */
    private List<merchant> data;

    public List<merchant> getData() {
        return data;
    }

    public void setData(List<merchant> data) {
        this.data = data;
    }

    /**
     * Field declarations are spread among the accessors; Java resolves fields by name, so their
     * position in the source has no effect.
     */
    public static class merchant implements Serializable {
    private String xian;


        public String getXian() {
            return xian;
        }

        public void setXian(String xian) {
            this.xian = xian;
        }

        public String getTui() {
            return tui;
        }

        public void setTui(String tui) {
            this.tui = tui;
        }

        private String tui;
    private String merchantnmae;
    private String merchantId;
    private String staus;

    public String getMerchantnmae() {
        return merchantnmae;
    }

    public void setMerchantnmae(String merchantnmae) {
        this.merchantnmae = merchantnmae;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getStaus() {
        return staus;
    }

    public void setStaus(String staus) {
        this.staus = staus;
    }
}
}

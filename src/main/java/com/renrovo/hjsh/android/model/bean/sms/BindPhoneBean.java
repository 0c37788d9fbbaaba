/*
 * Holds one needMerge value as text, so callers test it by string comparison, not as a boolean.
 */
package com.renrovo.hjsh.android.model.bean.sms;

import java.io.Serializable;

public class BindPhoneBean implements Serializable {
    private String needMerge;

    public String getNeedMerge() {
        return needMerge;
    }

    public void setNeedMerge(String needMerge) {
        this.needMerge = needMerge;
    }
}

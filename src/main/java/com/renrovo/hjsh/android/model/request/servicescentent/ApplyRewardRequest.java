/*
 * Bundles a reward type, reward content and a submit file URL as Strings behind plain accessors,
 * and is Serializable.
 */
package com.renrovo.hjsh.android.model.request.servicescentent;

import java.io.Serializable;

public class ApplyRewardRequest implements Serializable{
    private String rewardType;

    public String getRewardContent() {
        return rewardContent;
    }

    public void setRewardContent(String rewardContent) {
        this.rewardContent = rewardContent;
    }

    public String getSubmitFileUrl() {
        return submitFileUrl;
    }

    public void setSubmitFileUrl(String submitFileUrl) {
        this.submitFileUrl = submitFileUrl;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    private String rewardContent;
    /**
     * The file URL is a plain String; nothing here uploads a file or checks the URL's format.
     */
    private String submitFileUrl;

}

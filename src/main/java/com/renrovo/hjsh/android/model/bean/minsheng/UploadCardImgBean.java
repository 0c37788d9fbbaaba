/*
 * Wraps one boolean, false by default, so isUploadedFlag returns false until setUploadedFlag(true)
 * is called.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

public class UploadCardImgBean {

    private boolean uploadedFlag;

    public boolean isUploadedFlag() {
        return uploadedFlag;
    }

    public void setUploadedFlag(boolean uploadedFlag) {
        this.uploadedFlag = uploadedFlag;
    }
}

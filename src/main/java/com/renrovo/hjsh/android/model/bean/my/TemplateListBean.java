/*
 * Holds one downloadable template as three strings; nothing here checks that fileUrl is a valid
 * address or that fileName has an extension.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;

/**
 * 申请模板（HomeAPi.templateList）：文件名、图标与下载地址。
 */
public class TemplateListBean implements Serializable {

    private String fileName;
    private String fileIcon;
    /**
     * Not checked here, so code that starts a download must handle a null or blank value.
     */
    private String fileUrl;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileIcon() {
        return fileIcon;
    }

    public void setFileIcon(String fileIcon) {
        this.fileIcon = fileIcon;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}

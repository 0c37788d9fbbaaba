package com.renrovo.hjsh.android.mvp.view.zing.bean;

import java.io.Serializable;

/**
 * Settings of a scan screen, passed to it as the extra "zxingConfig": whether bar codes are read
 * as well as QR codes, and whether the whole preview is scanned or only the frame in its middle.
 */
public class ZxingConfig implements Serializable {
    private boolean decodeBarCode = true;
    private boolean fullScreenScan = true;

    public boolean isDecodeBarCode() {
        return decodeBarCode;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    public boolean isFullScreenScan() {
        return fullScreenScan;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}

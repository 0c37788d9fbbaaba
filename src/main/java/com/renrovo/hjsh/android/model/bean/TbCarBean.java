package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * One entry of the Taobao cart JSON read by TbCarWebViewActivity; only fields.itemId is used.
 */
public class TbCarBean implements Serializable {

    private FieldsBean fields;

    public FieldsBean getFields() {
        return fields;
    }

    public void setFields(FieldsBean fields) {
        this.fields = fields;
    }

    public static class FieldsBean implements Serializable {
        private String itemId;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }
    }
}

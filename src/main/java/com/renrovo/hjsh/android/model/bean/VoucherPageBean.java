/*
 * Holds one page of a voucher list: the vouchers on it and a flag for whether another page
 * follows. Each voucher carries amounts, a validity window, a status and its own list of buttons,
 * each with a code, a label text and a link. Apart from the flag, every value is a String taken as
 * the server sends it. All three classes are Serializable, which Java serialization needs for the
 * nested list items as well as for the page.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;
import java.util.List;

public class VoucherPageBean implements Serializable {
    /**
     * A reply without this member reads false, the default of a boolean field, so it looks like
     * the last page.
     */
    private boolean hasNextPage;
    /**
     * Null rather than empty when the reply has no list; the getter returns this same list, not a
     * copy.
     */
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String assignType;
        /**
         * Each voucher may have zero or more buttons; null when the member is missing.
         */
        private List<ButtonBean> button;
        private String code;
        /**
         * cutValue and fullValue are separate texts; nothing here parses them or checks one
         * against the other.
         */
        private String cutValue;
        /**
         * expireEnd and expireStart stay as the server's text; parsing and any start-before-end
         * check are left to the reader.
         */
        private String expireEnd;
        private String expireStart;
        private String fullValue;
        private String kind;
        /**
         * kindText arrives on its own, so nothing keeps it in step with kind.
         */
        private String kindText;
        private String rule;
        private String statusCode;
        private String title;
        private String voucherId;

        public String getAssignType() {
            return assignType;
        }

        public void setAssignType(String assignType) {
            this.assignType = assignType;
        }

        public List<ButtonBean> getButton() {
            return button;
        }

        public void setButton(List<ButtonBean> button) {
            this.button = button;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCutValue() {
            return cutValue;
        }

        public void setCutValue(String cutValue) {
            this.cutValue = cutValue;
        }

        public String getExpireEnd() {
            return expireEnd;
        }

        public void setExpireEnd(String expireEnd) {
            this.expireEnd = expireEnd;
        }

        public String getExpireStart() {
            return expireStart;
        }

        public void setExpireStart(String expireStart) {
            this.expireStart = expireStart;
        }

        public String getFullValue() {
            return fullValue;
        }

        public void setFullValue(String fullValue) {
            this.fullValue = fullValue;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getKindText() {
            return kindText;
        }

        public void setKindText(String kindText) {
            this.kindText = kindText;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVoucherId() {
            return voucherId;
        }

        public void setVoucherId(String voucherId) {
            this.voucherId = voucherId;
        }

        /**
         * Each button's code, text and url are copied as sent; a missing url stays null.
         */
        public static class ButtonBean implements Serializable {
            private String code;
            private String text;
            private String url;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

/*
 * Wraps one nested response object in the single field goods_zs_unit_generate_response, mirroring
 * a JSON reply whose sample shape is in the comment on that field. The outer bean only holds the
 * inner one. The inner static class keeps eight URL strings: long and short, single and
 * multi-group, mobile and not. Each has its own getter and setter with no logic. The underscore
 * names are kept as field names, so any mapping that matches reply keys to field names needs no
 * renaming.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

public class GoodsZsUnitUrlBean implements Serializable {

    /**
     * goods_zs_unit_generate_response : {"multi_group_url":"","multi_group_mobile_short_url":"","mobile_url":"","multi_group_short_url":"","mobile_short_url":"","multi_group_mobile_url":"","url":"","short_url":""}
     */

    private GoodsZsUnitGenerateResponseBean goods_zs_unit_generate_response;

    public GoodsZsUnitGenerateResponseBean getGoods_zs_unit_generate_response() {
        return goods_zs_unit_generate_response;
    }

    public void setGoods_zs_unit_generate_response(GoodsZsUnitGenerateResponseBean goods_zs_unit_generate_response) {
        this.goods_zs_unit_generate_response = goods_zs_unit_generate_response;
    }

    /**
     * Static nested, so it has no link to an outer instance and can be created and serialized on
     * its own. It must stay Serializable for the outer bean to serialize, since Java serialization
     * also writes this field's value.
     */
    public static class GoodsZsUnitGenerateResponseBean implements Serializable {
        /**
         * multi_group_url :
         * multi_group_mobile_short_url :
         * mobile_url :
         * multi_group_short_url :
         * mobile_short_url :
         * multi_group_mobile_url :
         * url :
         * short_url :
         */

        private String multi_group_url;
        /**
         * A value here can be null (never set) or empty (as in the sample above), so a check for
         * only one of the two lets the other through.
         */
        private String multi_group_mobile_short_url;
        private String mobile_url;
        private String multi_group_short_url;
        private String mobile_short_url;
        private String multi_group_mobile_url;
        private String url;
        private String short_url;

        public String getMulti_group_url() {
            return multi_group_url;
        }

        public void setMulti_group_url(String multi_group_url) {
            this.multi_group_url = multi_group_url;
        }

        public String getMulti_group_mobile_short_url() {
            return multi_group_mobile_short_url;
        }

        public void setMulti_group_mobile_short_url(String multi_group_mobile_short_url) {
            this.multi_group_mobile_short_url = multi_group_mobile_short_url;
        }

        public String getMobile_url() {
            return mobile_url;
        }

        public void setMobile_url(String mobile_url) {
            this.mobile_url = mobile_url;
        }

        public String getMulti_group_short_url() {
            return multi_group_short_url;
        }

        public void setMulti_group_short_url(String multi_group_short_url) {
            this.multi_group_short_url = multi_group_short_url;
        }

        public String getMobile_short_url() {
            return mobile_short_url;
        }

        public void setMobile_short_url(String mobile_short_url) {
            this.mobile_short_url = mobile_short_url;
        }

        public String getMulti_group_mobile_url() {
            return multi_group_mobile_url;
        }

        public void setMulti_group_mobile_url(String multi_group_mobile_url) {
            this.multi_group_mobile_url = multi_group_mobile_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getShort_url() {
            return short_url;
        }

        public void setShort_url(String short_url) {
            this.short_url = short_url;
        }
    }
}

/*
 * Holds the parsed shape of a response: an integer code, a message and a list of Data groups. Each
 * Data names a quick-access type and carries its list of QuickAccess entries, each with an image,
 * a name, a URL, an entrance type and a parameter. Data and QuickAccess implement Serializable so
 * that a Data, together with its entries, can be put into a Bundle. The outer class does not
 * implement Serializable. Both nested types keep an effect time as a long next to a separate
 * string form.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import java.io.Serializable;
import java.util.List;

public class PorcelainAreaBean {
    private int code;
    private String message;
    private List<Data> data;

    // Getters and Setters
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<Data> getData() { return data; }
    public void setData(List<Data> data) { this.data = data; }
    /**
     * Stored as a Serializable bundle argument by PorcelainAreaFragment.newInstance, so its fields
     * must stay serializable.
     */
    public static class Data  implements Serializable{
        private List<QuickAccess> quickAccess;
        private String quickAccessType;
        private String typeName;
        /**
         * The long and the string form are stored independently; neither setter updates the other.
         */
        private long effectTime;
        private String effectTimeStr;

        // Getters and Setters
        public List<QuickAccess> getQuickAccess() { return quickAccess; }
        public void setQuickAccess(List<QuickAccess> quickAccess) { this.quickAccess = quickAccess; }
        public String getQuickAccessType() { return quickAccessType; }
        public void setQuickAccessType(String quickAccessType) { this.quickAccessType = quickAccessType; }
        public String getTypeName() { return typeName; }
        public void setTypeName(String typeName) { this.typeName = typeName; }
        public String getEffectTimeStr() { return effectTimeStr; }
        public void setEffectTimeStr(String effectTimeStr) { this.effectTimeStr = effectTimeStr; }
        public long getEffectTime() { return effectTime; }
        public void setEffectTime(long effectTime) { this.effectTime = effectTime; }

    }


    /**
     * One tappable grid tile. The adapter loads quickAccessImg1 as the tile image and passes the
     * whole object on to the jump helper when tapped.
     */
    public static class QuickAccess implements Serializable {
        private String quickAccessImg1;
        private String quickAccessName;
        private String quickAccessUrl;
        private String entranceType;

        /**
         * Extra value carried alongside the entrance type and read by code outside this class.
         */
        private String param;
        private long effectTime;
        private String effectTimeStr;

        // Getters and Setters
        public String getQuickAccessImg1() { return quickAccessImg1; }
        public void setQuickAccessImg1(String quickAccessImg1) { this.quickAccessImg1 = quickAccessImg1; }
        public String getQuickAccessName() { return quickAccessName; }
        public void setQuickAccessName(String quickAccessName) { this.quickAccessName = quickAccessName; }
        public String getQuickAccessUrl() { return quickAccessUrl; }
        public void setQuickAccessUrl(String quickAccessUrl) { this.quickAccessUrl = quickAccessUrl; }
        public String getEffectTimeStr() { return effectTimeStr; }
        public void setEffectTimeStr(String effectTimeStr) { this.effectTimeStr = effectTimeStr; }
        public long getEffectTime() { return effectTime; }
        public void setEffectTime(long effectTime) { this.effectTime = effectTime; }
        public String getEntranceType() {
            return entranceType;
        }

        public void setEntranceType(String entranceType) {
            this.entranceType = entranceType;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }
    }
}

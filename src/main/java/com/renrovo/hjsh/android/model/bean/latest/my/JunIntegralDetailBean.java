package com.renrovo.hjsh.android.model.bean.latest.my;

import java.io.Serializable;
import java.util.List;

public class JunIntegralDetailBean implements Serializable {
    private String junIntegral;
    private String totalJunIntegral;
    private String willJunIntegral;
    private List<AdvBean> adv;

    public String getJunIntegral() {
        return junIntegral;
    }

    public void setJunIntegral(String junIntegral) {
        this.junIntegral = junIntegral;
    }

    public String getTotalJunIntegral() {
        return totalJunIntegral;
    }

    public void setTotalJunIntegral(String totalJunIntegral) {
        this.totalJunIntegral = totalJunIntegral;
    }

    public String getWillJunIntegral() {
        return willJunIntegral;
    }

    public void setWillJunIntegral(String willJunIntegral) {
        this.willJunIntegral = willJunIntegral;
    }

    public List<AdvBean> getAdv() {
        return adv;
    }

    public void setAdv(List<AdvBean> adv) {
        this.adv = adv;
    }

    public static class AdvBean implements Serializable {
        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

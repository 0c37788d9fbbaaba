/*
 * Wraps only a list of banners, reusing MerHomeDataBean.BannerItem, so any field change there
 * changes this reply's shape too.
 */
package com.renrovo.hjsh.android.model.bean.shop;

import java.io.Serializable;
import java.util.List;

/**
 * Top banner data of the merchants tab.
 */
public class HJShopBannerTopData implements Serializable {
    private List<MerHomeDataBean.BannerItem> banners;

    public List<MerHomeDataBean.BannerItem> getBanners() {
        return banners;
    }

    public void setBanners(List<MerHomeDataBean.BannerItem> banners) {
        this.banners = banners;
    }
}

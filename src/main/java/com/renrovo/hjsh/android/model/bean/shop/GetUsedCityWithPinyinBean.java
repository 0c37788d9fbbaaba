package com.renrovo.hjsh.android.model.bean.shop;

import java.io.Serializable;
import java.util.List;

/**
 * Cities with pinyin for the city picker, and the letter groups.
 */
public class GetUsedCityWithPinyinBean implements Serializable {
    private List<AllCitiesBean> allCities;
    private List<GroupCitiesBean> groupCities;

    public List<AllCitiesBean> getAllCities() {
        return allCities;
    }

    public void setAllCities(List<AllCitiesBean> allCities) {
        this.allCities = allCities;
    }

    public List<GroupCitiesBean> getGroupCities() {
        return groupCities;
    }

    public void setGroupCities(List<GroupCitiesBean> groupCities) {
        this.groupCities = groupCities;
    }

    /**
     * The fields are those of shop.AllCitiesBean, which it extends; Serializable like its outer bean.
     */
    public static class AllCitiesBean extends com.renrovo.hjsh.android.model.bean.shop.AllCitiesBean implements Serializable {

    }

    public static class GroupCitiesBean implements Serializable {
        private String group;

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }
    }
}

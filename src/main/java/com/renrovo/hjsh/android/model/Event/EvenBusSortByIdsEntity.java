/*
 * Carries a brands string and a title, the same two fields as EvenBusBrandsEntity and
 * EvenBusCategoryIdsEntity. Unset fields read null.
 */
package com.renrovo.hjsh.android.model.Event;

public class EvenBusSortByIdsEntity {
    private String brands;
    private String title;

    public String getBrands() {
        return brands;
    }

    public void setBrands(String brands) {
        this.brands = brands;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * Request of CpsAPi.getMutliDimension; searchFlag "1" asks for the search channels.
 */
public class MutliDimensionRequest implements Serializable {

    private String searchFlag;

    public String getSearchFlag() {
        return searchFlag;
    }

    public void setSearchFlag(String searchFlag) {
        this.searchFlag = searchFlag;
    }
}

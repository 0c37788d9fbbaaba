/*
 * Holds three String values in a Serializable bean with a getter and setter each; the capitalized
 * fields are written without this since the lowercase parameters do not hide them.
 */
package com.renrovo.hjsh.android.model.bean.minsheng;

import java.io.Serializable;

public class OccupationBean  implements Serializable {
    private String Occupation;
    private String Type;
    private String OctId;
    public String getOccupation() {
        return Occupation;
    }

    public void setOccupation(String occupation) {
        Occupation = occupation;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getOctId() {
        return OctId;
    }

    public void setOctId(String octId) {
        OctId = octId;
    }


}

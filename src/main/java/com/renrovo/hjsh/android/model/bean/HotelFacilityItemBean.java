/*
 * Holds one facility entry as six plain fields, each with a setter and a getter and no logic; only
 * the code is numeric, and the rest are Strings.
 */
package com.renrovo.hjsh.android.model.bean;

public class HotelFacilityItemBean {


    /**
     * An int that defaults to 0, so an unset code reads the same as a code of 0.
     */
    private int childClassCode;

    private String childClassName;

    private String childClassNameDesc;

    private String childClassType;

    /**
     * isFree and isInside are Strings rather than booleans, so a check must compare text. Calling
     * equals on getIsFree() itself throws NullPointerException when the value was never set.
     */
    private String isFree;

    private String isInside;

    public void setChildClassCode(int childClassCode) {
        this.childClassCode = childClassCode;
    }

    public int getChildClassCode() {
        return childClassCode;
    }

    public void setChildClassName(String childClassName) {
        this.childClassName = childClassName;
    }

    public String getChildClassName() {
        return childClassName;
    }

    public void setChildClassNameDesc(String childClassNameDesc) {
        this.childClassNameDesc = childClassNameDesc;
    }

    public String getChildClassNameDesc() {
        return childClassNameDesc;
    }

    public void setChildClassType(String childClassType) {
        this.childClassType = childClassType;
    }

    public String getChildClassType() {
        return childClassType;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsInside(String isInside) {
        this.isInside = isInside;
    }

    public String getIsInside() {
        return isInside;
    }

}

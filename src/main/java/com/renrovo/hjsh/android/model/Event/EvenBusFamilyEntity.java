/*
 * Holds one phone string, stored as given with no trimming or format check, and null until set.
 */
package com.renrovo.hjsh.android.model.Event;

/**
 * 亲情号删除事件：SoldierPhoneAdapter 确认删除后发出，SoldierAddPhoneActivity 按 phone 删除。
 */
public class EvenBusFamilyEntity {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

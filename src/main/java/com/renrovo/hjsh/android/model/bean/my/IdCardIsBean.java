/*
 * Holds an identity record: a name, an ID card number and a status string, all unparsed; this
 * class gives the status values no meaning.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;

public class IdCardIsBean implements Serializable {
    private String idCard;
    private String name;
    private String status;

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

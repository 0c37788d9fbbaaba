/*
 * Holds six cps-prefixed Pid values as Strings, one per field, each read and written only through
 * its own getter and setter.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * Serializable with only String fields, so every field takes part in Java serialization.
 */
public class PidSBean implements Serializable {
    /**
     * Each field is null until its setter runs, and setters store the given String without any
     * check, so callers must handle null for any field left unset.
     */
    private String cpsHigoPid;
    private String cpsJdPid;
    private String cpsPddPid;
    private String cpsTbPid;
    private String cpsVipPid;
    private String cpsXiechengPid;

    public String getCpsHigoPid() {
        return cpsHigoPid;
    }

    public void setCpsHigoPid(String cpsHigoPid) {
        this.cpsHigoPid = cpsHigoPid;
    }

    public String getCpsJdPid() {
        return cpsJdPid;
    }

    public void setCpsJdPid(String cpsJdPid) {
        this.cpsJdPid = cpsJdPid;
    }

    public String getCpsPddPid() {
        return cpsPddPid;
    }

    public void setCpsPddPid(String cpsPddPid) {
        this.cpsPddPid = cpsPddPid;
    }

    public String getCpsTbPid() {
        return cpsTbPid;
    }

    public void setCpsTbPid(String cpsTbPid) {
        this.cpsTbPid = cpsTbPid;
    }

    public String getCpsVipPid() {
        return cpsVipPid;
    }

    public void setCpsVipPid(String cpsVipPid) {
        this.cpsVipPid = cpsVipPid;
    }

    public String getCpsXiechengPid() {
        return cpsXiechengPid;
    }

    public void setCpsXiechengPid(String cpsXiechengPid) {
        this.cpsXiechengPid = cpsXiechengPid;
    }
}

/*
 * Carries two strings that are stored and returned as given. It is Serializable without a declared
 * serialVersionUID, so changing its fields alters the computed identifier and older serialized
 * copies no longer load.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

public class ChannelBean implements Serializable {

    private String channel;
    private String show_phone_login;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getShow_phone_login() {
        return show_phone_login;
    }

    public void setShow_phone_login(String show_phone_login) {
        this.show_phone_login = show_phone_login;
    }
}

// Stand-in for the Meiqia customer-service SDK (not served here): builds the Intent that would open
// the Meiqia chat. There is no chat screen here: the Intent carries action ACTION_CONVERSATION and
// the extras EXTRA_CUSTOMIZED_ID (String) and EXTRA_CLIENT_INFO (HashMap), and nothing handles it.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class MQIntentBuilder {

    public static final String ACTION_CONVERSATION = "com.meiqia.meiqiasdk.action.CONVERSATION";
    public static final String EXTRA_CUSTOMIZED_ID = "customizedId";
    public static final String EXTRA_CLIENT_INFO = "clientInfo";

    private final Context context;
    private String customizedId;
    private HashMap<String, String> clientInfo;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public MQIntentBuilder setCustomizedId(String customizedId) {
        this.customizedId = customizedId;
        return this;
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        this.clientInfo = clientInfo == null ? null : new HashMap<String, String>(clientInfo);
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(ACTION_CONVERSATION);
        intent.setPackage(context.getPackageName());
        if (customizedId != null) {
            intent.putExtra(EXTRA_CUSTOMIZED_ID, customizedId);
        }
        if (clientInfo != null) {
            intent.putExtra(EXTRA_CLIENT_INFO, clientInfo);
        }
        return intent;
    }
}

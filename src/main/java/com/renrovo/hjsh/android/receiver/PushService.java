/*
 * Subclass of JPush's JCommonService that adds nothing and keeps its behaviour.
 */
package com.renrovo.hjsh.android.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}

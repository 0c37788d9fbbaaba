// Stand-in for the ChinaUMS unified pay plugin (not served here): takes WeChat's pay response so
// the plugin can report it to its UnifyPayListener.
package com.chinaums.pppay.unify;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WXPayResultListener {

    void onResponse(Context context, BaseResp resp);
}

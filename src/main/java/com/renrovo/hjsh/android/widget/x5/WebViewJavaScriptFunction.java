/*
 * Callback interface whose single method receives a string tag on each call.
 */
package com.renrovo.hjsh.android.widget.x5;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}

/*
 * Receives the sender, a payload and an int code from an IObservable.
 */
package com.renrovo.hjsh.android.widget.sku.observer;

public interface IObserver {

    public void onMessageReceived(IObservable obj, Object args, int code);

}

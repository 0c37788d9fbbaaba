/*
 * Subject contract: add or remove observers and notify them with a payload and int code.
 */
package com.renrovo.hjsh.android.widget.sku.observer;

public interface IObservable {

    public void addObserver(IObserver observer);

    public void deleteObserver(IObserver observer);

    public void notifyObservers(Object obj, int code);

}

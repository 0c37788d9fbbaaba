// Stand-in for rxlifecycle-kotlin's RxlifecycleKt (that artifact is not served here): the one
// extension Http calls, done through the served rxlifecycle's LifecycleProvider.
package com.trello.rxlifecycle2.kotlin;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

public final class RxlifecycleKt {
    private RxlifecycleKt() {
    }

    @SuppressWarnings("unchecked")
    public static <T, E> Observable<T> bindUntilEvent(Observable<T> observable, LifecycleProvider<E> provider, E event) {
        return observable.compose(provider.<T>bindUntilEvent(event));
    }
}

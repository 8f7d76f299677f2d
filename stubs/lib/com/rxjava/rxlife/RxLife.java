/**
 * Stand-in for rxlife (com.github.liujingxing.rxlife:rxlife-rxjava3, not served): ties an
 * Observable's subscription to a LifecycleOwner, see ObservableLife.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {
    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> to(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}

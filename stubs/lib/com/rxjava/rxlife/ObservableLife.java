/**
 * Stand-in for rxlife's ObservableLife (com.github.liujingxing.rxlife:rxlife-rxjava3, not served):
 * each subscribe is disposed when the owner reaches ON_DESTROY (at once if it already has), after
 * which nothing is delivered.
 */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public Disposable subscribe() {
        return bind(new Binding() {
            @Override
            Disposable subscribe(Observable<T> source) {
                return source.subscribe();
            }
        });
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return bind(new Binding() {
            @Override
            Disposable subscribe(Observable<T> source) {
                return source.subscribe(onNext);
            }
        });
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return bind(new Binding() {
            @Override
            Disposable subscribe(Observable<T> source) {
                return source.subscribe(onNext, onError);
            }
        });
    }

    private Disposable bind(Binding binding) {
        Disposable disposable = binding.subscribe(upstream.doFinally(binding));
        binding.disposable = disposable;
        onMain(() -> {
            if (disposable.isDisposed()) return;
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                disposable.dispose();
            } else {
                owner.getLifecycle().addObserver(binding);
            }
        });
        return disposable;
    }

    /** Lifecycle observers are added and removed on the main thread only. */
    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Disposes on ON_DESTROY; stops observing the owner once the stream has ended. */
    private abstract class Binding implements LifecycleEventObserver, Action {
        Disposable disposable;

        abstract Disposable subscribe(Observable<T> source);

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose();
        }

        @Override
        public void run() {
            onMain(() -> owner.getLifecycle().removeObserver(this));
        }
    }
}

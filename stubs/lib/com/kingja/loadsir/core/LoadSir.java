/**
 * Stand-in for LoadSir (com.kingja.loadsir:loadsir, not served): a set of state pages and a
 * default one, which register() puts around a view or an activity's content (see LoadService).
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static LoadSir defaultLoadSir;
    private Builder builder;

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    /** The LoadSir set up by beginBuilder()...commit(). */
    public static LoadSir getDefault() {
        if (defaultLoadSir == null) defaultLoadSir = new LoadSir(new Builder());
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService<?> register(Object target) {
        return register(target, null);
    }

    /** target is a View (replaced in its parent) or an Activity (its content view). */
    public LoadService<?> register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService<>(target, onReloadListener, builder.callbacks, builder.defaultCallback);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        public void commit() {
            getDefault().builder = this;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}

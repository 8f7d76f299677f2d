/**
 * Stand-in for RxBus (com.blankj:rxbus, not served): an event bus. post() hands the event, through
 * the main Looper, to each callback whose type argument the event is an instance of and whose
 * subscriber is still registered then.
 */
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final Map<Object, List<Callback<?>>> subscribers = new LinkedHashMap<>();

    private RxBus() {
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        callback.type = eventType(callback.getClass());
        synchronized (subscribers) {
            List<Callback<?>> callbacks = subscribers.get(subscriber);
            if (callbacks == null) subscribers.put(subscriber, callbacks = new ArrayList<>());
            callbacks.add(callback);
        }
    }

    /** Removes every callback of the subscriber. */
    public void unregister(Object subscriber) {
        synchronized (subscribers) {
            subscribers.remove(subscriber);
        }
    }

    public void post(Object event) {
        List<Callback<?>> targets = new ArrayList<>();
        synchronized (subscribers) {
            for (List<Callback<?>> callbacks : subscribers.values()) {
                for (Callback<?> callback : callbacks) {
                    if (callback.type.isInstance(event)) targets.add(callback);
                }
            }
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (Callback<?> callback : targets) {
            // Each delivery is posted to the main Looper, even when post() already runs there,
            // whereas the library's subscribe without a scheduler delivers on the thread that
            // posts.
            main.post(() -> {
                if (registered(callback)) callback.deliver(event);
            });
        }
    }

    private boolean registered(Callback<?> callback) {
        synchronized (subscribers) {
            for (List<Callback<?>> callbacks : subscribers.values()) {
                if (callbacks.contains(callback)) return true;
            }
            return false;
        }
    }

    /** T of the Callback&lt;T&gt; the class extends. */
    private static Class<?> eventType(Class<?> cls) {
        while (cls.getSuperclass() != Callback.class) cls = cls.getSuperclass();
        Type type = cls.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type instanceof ParameterizedType) type = ((ParameterizedType) type).getRawType();
            if (type instanceof Class) return (Class<?>) type;
        }
        return Object.class;
    }

    public abstract static class Callback<T> {
        private Class<?> type;

        public abstract void onEvent(T t);

        @SuppressWarnings("unchecked")
        private void deliver(Object event) {
            onEvent((T) event);
        }
    }
}

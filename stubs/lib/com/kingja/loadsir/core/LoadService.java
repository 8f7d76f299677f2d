/**
 * Stand-in for LoadSir's LoadService (com.kingja.loadsir:loadsir, not served): a FrameLayout takes
 * the target's place (and layout params) in its parent and holds the target plus the state pages.
 * A state page is inflated once and shown over the target, which turns invisible until
 * showSuccess().
 */
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps inflated pages in a map by callback class, so each is added to the container once;
 * SuccessCallback maps to the target itself, and an unregistered class throws
 * IllegalArgumentException.
 */
public class LoadService<T> {
    private final Context context;
    private final View content;
    private final FrameLayout container;
    private final Callback.OnReloadListener onReloadListener;
    private final List<Callback> callbacks;
    private final Map<Class<?>, View> pages = new HashMap<>();

    LoadService(Object target, Callback.OnReloadListener onReloadListener, List<Callback> callbacks,
                Class<? extends Callback> defaultCallback) {
        this.onReloadListener = onReloadListener;
        this.callbacks = new ArrayList<>(callbacks);
        ViewGroup parent;
        if (target instanceof Activity) {
            parent = ((Activity) target).findViewById(android.R.id.content);
            content = parent.getChildAt(0);
        } else {
            content = (View) target;
            parent = (ViewGroup) content.getParent();
        }
        context = content.getContext();
        container = new FrameLayout(context);
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(container, index, params);
        }
        container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) showCallback(defaultCallback);
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /**
     * Runs on the calling thread, whereas LoadSir posts the switch to the main thread when called
     * from another thread.
     */
    public void showCallback(Class<? extends Callback> callback) {
        View shown = page(callback);
        content.setVisibility(shown == content ? View.VISIBLE : View.INVISIBLE);
        for (View page : pages.values()) {
            page.setVisibility(page == shown ? View.VISIBLE : View.GONE);
        }
    }

    /** Hands the callback's page (inflating it if needed) to transport at once. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(context, page(callback));
        return this;
    }

    private View page(Class<? extends Callback> callback) {
        if (callback == SuccessCallback.class) return content;
        View page = pages.get(callback);
        if (page != null) return page;
        for (Callback candidate : callbacks) {
            if (candidate.getClass() == callback) {
                page = candidate.createPage(context, onReloadListener);
                page.setVisibility(View.GONE);
                container.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                pages.put(callback, page);
                return page;
            }
        }
        throw new IllegalArgumentException("The Callback (" + callback.getName() + ") is nonexistent.");
    }
}

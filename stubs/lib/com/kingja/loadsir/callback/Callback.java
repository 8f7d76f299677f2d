/**
 * Stand-in for LoadSir's Callback (com.kingja.loadsir:loadsir, not served): one state page of a
 * LoadService, inflated from onCreateView().
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    /** Inflates the page (LoadService calls this once per service); a tap reloads. */
    public View createPage(Context context, OnReloadListener listener) {
        View page = View.inflate(context, onCreateView(), null);
        page.setOnClickListener(v -> {
            if (listener != null) listener.onReload(v);
        });
        return page;
    }
}

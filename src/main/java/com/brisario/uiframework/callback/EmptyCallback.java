package com.brisario.uiframework.callback;

import com.brisario.uiframework.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir page shown when a list has nothing to show; its text view is R.id.tv_empty.
 */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_empty;
    }
}

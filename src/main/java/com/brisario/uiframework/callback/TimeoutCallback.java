package com.brisario.uiframework.callback;

import com.brisario.uiframework.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir page shown when a request timed out.
 */
public class TimeoutCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_timeout;
    }
}

/*
 * Returns the empty-order layout for LoadSir to show as an empty-state page.
 */
package com.brivitia.ui.me;

import com.brivitia.R;
import com.kingja.loadsir.callback.Callback;

public class OrderEmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_order;
    }
}

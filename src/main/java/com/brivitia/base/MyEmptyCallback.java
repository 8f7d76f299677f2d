/*
 * LoadSir callback showing the my_layout_no_data layout as the empty-list placeholder.
 */
package com.brivitia.base;

import com.brivitia.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 分页数据为空时的界面
 */
public class MyEmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.my_layout_no_data;
    }
}

/*
 * Funnels both first selection and reselection of a tab into one abstract onSelect, so subclasses
 * handle them identically.
 */
package com.brisario.uikit.view;

import com.flyco.tablayout.listener.OnTabSelectListener;

public abstract class MyOnTabSelectListener implements OnTabSelectListener {
    @Override
    public void onTabSelect(int position) {
        onSelect(position);
    }

    @Override
    public void onTabReselect(int position) {
        onSelect(position);
    }

    public abstract void onSelect(int position);
}

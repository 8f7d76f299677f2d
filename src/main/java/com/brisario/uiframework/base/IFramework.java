/*
 * Lifecycle contract that splits setup into init, layout, data, view and event steps.
 */
package com.brisario.uiframework.base;

public interface IFramework {
    void init();

    int getLayoutId();

    void initData();

    void initView();

    void initEvent();
}

/*
 * Two callbacks marking when a request starts and when it finishes.
 */
package com.brisario.uiframework.base;

public interface HttpListener {
    void start();
    void onFinish();
}

/*
 * HttpListener whose start and finish callbacks both do nothing.
 */
package com.brisario.uiframework.base;

public class MyHttpListener implements HttpListener {


    @Override
    public void start() {

    }

    @Override
    public void onFinish() {

    }
}

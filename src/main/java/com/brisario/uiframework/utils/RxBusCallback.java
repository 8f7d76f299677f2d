package com.brisario.uiframework.utils;

import com.blankj.rxbus.RxBus;
import com.brisario.domain.event.Event;

/**
 * Bus callback for one request code: only events whose getRequestCode() equals subType reach the
 * RxCallback, so one subscriber can register several codes.
 */
public class RxBusCallback extends RxBus.Callback<Event> {
    private final int subType;
    private final RxCallback rxCallback;

    public RxBusCallback(int subType, RxCallback rxCallback) {
        this.subType = subType;
        this.rxCallback = rxCallback;
    }

    @Override
    public void onEvent(Event event) {
        if (event.getRequestCode() == subType) {
            rxCallback.rxEvent(event);
        }
    }

    public interface RxCallback {
        void rxEvent(Event event);
    }
}

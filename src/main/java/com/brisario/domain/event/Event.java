package com.brisario.domain.event;

/**
 * Bus message: requestCode names the event (subscribers filter on it), code is a sub-code and
 * data an optional payload.
 */
public class Event {
    private final int requestCode;
    private final int code;
    private final Object data;

    public Event(int requestCode, int code) {
        this(requestCode, code, null);
    }

    public Event(int requestCode, int code, Object data) {
        this.requestCode = requestCode;
        this.code = code;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}

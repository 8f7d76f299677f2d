package com.brisario.domain.common;

import java.util.List;

/**
 * List envelope of the server: {code, msg, data: [...], total}. Code 0 is success.
 */
public class BaseBeans<T> {
    private int code;
    private String msg;
    private List<T> data;
    private int total;

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

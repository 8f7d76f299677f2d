/*
 * Holds two Store references, the current one and another, each with a plain getter and setter;
 * both stay null until set.
 */
package com.brivitia.module;

public class StoreSetBean {
    private Store nowStore;//现在的
    private Store otherStore;

    public Store getNowStore() {
        return nowStore;
    }

    public void setNowStore(Store nowStore) {
        this.nowStore = nowStore;
    }

    public Store getOtherStore() {
        return otherStore;
    }

    public void setOtherStore(Store otherStore) {
        this.otherStore = otherStore;
    }
}

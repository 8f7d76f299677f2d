/*
 * Maps each environment to a base address; DEVELOP has an empty address, and getAddress returns ""
 * instead of null.
 */
package com.selnero.rxretrofit.env;

public enum HttpEnv {
    DEVELOP(""),
    RELEASE("http://www.app-host.example/app/");

    private String address;

    HttpEnv(String address) {
        setAddress(address);
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    /**
     * Because enum constants are shared, changing an address here affects every user of that
     * constant for the rest of the process.
     */
    public void setAddress(String address) {
        this.address = address;
    }
}

package com.github.gzuliyujiang.wheelpicker.annotation;

/**
 * Stand-in for WheelPicker's AddressMode (com.github.gzuliyujiang:WheelPicker, not served): which
 * levels an AddressPicker shows.
 */
public @interface AddressMode {
    int PROVINCE_CITY_COUNTY = 0;
}

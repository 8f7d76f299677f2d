/*
 * Contract for priced items: a formatted display price and per-unit label.
 */
package com.brivitia.module;

public interface IPrice {

    CharSequence getDisplayPriceFormat();

    String getPerUnit();
}

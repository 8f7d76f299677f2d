package com.brivitia.utils;

/**
 * Accepts an edit only when the whole text, after it, is an integer within [min, max].
 */
public class InputFilterMinMax extends InputFilterDoubleMinMax {

    public InputFilterMinMax(int min, int max) {
        super(min, max);
    }

    @Override
    protected double parse(String text) {
        return Integer.parseInt(text);
    }
}

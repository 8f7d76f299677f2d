package com.brivitia.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the whole text, after it, is a number within [min, max].
 */
public class InputFilterDoubleMinMax implements InputFilter {

    private final double min;
    private final double max;

    public InputFilterDoubleMinMax(double min, double max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        try {
            double input = parse(result);
            if (input >= min && input <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        return "";
    }

    /** The number the text stands for; NumberFormatException where it is none. */
    protected double parse(String text) {
        return Double.parseDouble(text);
    }
}

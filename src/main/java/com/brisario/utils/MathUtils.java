package com.brisario.utils;

public class MathUtils {
    private static final double EPSILON = 1e-6;

    /**
     * Money amounts within a millionth of zero count as zero.
     */
    public static boolean isZero(double value) {
        return Math.abs(value) < EPSILON;
    }
}

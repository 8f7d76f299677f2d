/*
 * Process-wide mutable static values; they stay 0 or null until some caller assigns them.
 */
package com.brisario.data.config;

public class Config {
    public static int IMG_ERR;
    public static int IMG_LOADING;
    public static String Token;
    public static String pushTag;
}

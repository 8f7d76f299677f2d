package com.brisario.utils;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

public class StringUtil {

    /**
     * Parses an int; null, blank or malformed text gives 0.
     */
    public static int toInteger(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Parses a double; null, blank or malformed text gives 0.
     */
    public static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * Also treats the text "null" (as a null joined into a string) as empty.
     */
    public static boolean isEmptyNull(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    public static String checkNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Joins ids with commas, e.g. [1, 2, 3] gives "1,2,3".
     */
    public static String paramList(List<String> list) {
        return TextUtils.join(",", list);
    }

    /**
     * 12.5 gives "¥12.50".
     */
    public static String getMoneyTextWithSymbol(double money) {
        return String.format(Locale.getDefault(), "¥%.2f", money);
    }
}

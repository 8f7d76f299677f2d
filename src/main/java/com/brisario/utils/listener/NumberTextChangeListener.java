package com.brisario.utils.listener;

import android.text.Editable;

import com.brisario.uikit.view.MyTextChangeListener;

/**
 * Keeps a typed number to at most the given count of decimals: with 2, "12.345" becomes "12.34".
 * A leading point becomes "0.".
 */
public class NumberTextChangeListener extends MyTextChangeListener {
    private final int decimals;

    public NumberTextChangeListener(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            s.insert(0, "0");
            return;
        }
        int point = text.indexOf('.');
        if (point >= 0 && text.length() - point - 1 > decimals) {
            // Removing the surplus calls this again, and then nothing is left to cut.
            s.delete(point + decimals + 1, text.length());
        }
    }
}

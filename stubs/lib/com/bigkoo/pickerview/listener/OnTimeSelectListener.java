package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's OnTimeSelectListener (com.contrarywind:Android-PickerView, not
 * served): receives the date confirmed in a TimePickerView, and the view the picker was shown
 * for (none here, so null).
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

package com.haibin.calendarview;

/**
 * Stand-in for CalendarView's Calendar (com.haibin:calendarview, not served): one day of the
 * calendar, as the range listener reports it.
 */
public final class Calendar {
    private final long timeInMillis;

    Calendar(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    /** The day's start (00:00) in local time. */
    public long getTimeInMillis() {
        return timeInMillis;
    }
}

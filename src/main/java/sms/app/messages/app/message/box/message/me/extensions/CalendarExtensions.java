/*
 * Static date comparisons that read each calendar's fields as they stand, so results follow each
 * calendar's own time zone and week settings.
 */
package sms.app.messages.app.message.box.message.me.extensions;

import java.util.Calendar;

/**
 * Compares two calendar dates, from the widest span to the narrowest.
 */
public final class CalendarExtensions {
    private CalendarExtensions() {
    }

    public static boolean isSameYear(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR);
    }

    public static boolean isSameWeek(Calendar a, Calendar b) {
        // Pairs the week number with getWeekYear, not YEAR, so a week that spans New Year can
        // still match across it.
        return a.getWeekYear() == b.getWeekYear() && a.get(Calendar.WEEK_OF_YEAR) == b.get(Calendar.WEEK_OF_YEAR);
    }

    public static boolean isSameDay(Calendar a, Calendar b) {
        return isSameYear(a, b) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}

package sms.app.messages.app.message.box.message.adlist.callback;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import sms.app.messages.app.message.box.message.me.extensions.CalendarExtensions;

/**
 * Formats message and conversation dates for the lists, the widget and the schedule labels. The
 * nearer the date, the shorter the text: a time today, a weekday this week, a month and day this
 * year, else the full date.
 */
public final class DateFormatter {
    private final Context context;

    public DateFormatter(Context context) {
        this.context = context;
    }

    /** A formatter for the pattern in the device's locale. */
    public SimpleDateFormat getFormatter(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /** Conversation and search rows: time today, weekday this week, day this year, else date. */
    public String format(long date) {
        return formatByAge(date, "h:mm a", "E", "MMM d", "MM/dd/yy");
    }

    /** The widget's rows use the same short form as the conversation list. */
    public String formatTimestamp(long date) {
        return format(date);
    }

    /** The time line shown above a group of messages. */
    public String getMessageTimestamp(long date) {
        return formatByAge(date, "h:mm a", "E h:mm a", "MMM d, h:mm a", "MMM d yyyy, h:mm a");
    }

    /** The date in the first pattern whose span (today, this week, this year, older) it falls in. */
    private String formatByAge(long date, String today, String thisWeek, String thisYear, String older) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(date);
        String pattern;
        if (CalendarExtensions.isSameDay(now, then)) {
            pattern = today;
        } else if (CalendarExtensions.isSameWeek(now, then)) {
            pattern = thisWeek;
        } else if (CalendarExtensions.isSameYear(now, then)) {
            pattern = thisYear;
        } else {
            pattern = older;
        }
        return getFormatter(pattern).format(date);
    }

    /** The full date and time, for a message's status and details. */
    public String getDetailedTimestamp(long date) {
        return getFormatter("MMM d yyyy, h:mm a").format(date);
    }

    /** The time a message is scheduled for, on the bubble screen. */
    public String formatDateLong(long date) {
        return getFormatter("EEE, MMM d yyyy, h:mm a").format(date);
    }

    /** The time a message is scheduled for, on the compose screen. */
    public String formatScheduledTime(long date) {
        return formatDateLong(date);
    }
}

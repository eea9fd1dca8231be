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
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(date);
        String pattern;
        if (CalendarExtensions.isSameDay(now, then)) {
            pattern = "h:mm a";
        } else if (CalendarExtensions.isSameWeek(now, then)) {
            pattern = "E";
        } else if (CalendarExtensions.isSameYear(now, then)) {
            pattern = "MMM d";
        } else {
            pattern = "MM/dd/yy";
        }
        return getFormatter(pattern).format(date);
    }

    /** The widget's rows use the same short form as the conversation list. */
    public String formatTimestamp(long date) {
        return format(date);
    }

    /** The time line shown above a group of messages. */
    public String getMessageTimestamp(long date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(date);
        String pattern;
        if (CalendarExtensions.isSameDay(now, then)) {
            pattern = "h:mm a";
        } else if (CalendarExtensions.isSameWeek(now, then)) {
            pattern = "E h:mm a";
        } else if (CalendarExtensions.isSameYear(now, then)) {
            pattern = "MMM d, h:mm a";
        } else {
            pattern = "MMM d yyyy, h:mm a";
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

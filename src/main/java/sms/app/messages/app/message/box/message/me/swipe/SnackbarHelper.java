package sms.app.messages.app.message.box.message.me.swipe;

import android.content.Context;

import sms.app.messages.app.message.box.message.me.prefs.AppPreference;

/**
 * Holds the swipe actions of the conversation list (the "swipeRight" and "swipeLeft" settings,
 * 1 archive, 2 delete, 3 call, 4 mark read, 5 mark unread) and whether a swipe is under way.
 * The home screen handles a swipe only while the state is 0 (idle).
 */
public final class SnackbarHelper {
    private final Context context;
    private final AppPreference appPreference;
    private int swipeRight;
    private int swipeLeft;
    private int swipeState;

    public SnackbarHelper(Context context, AppPreference appPreference) {
        this.context = context;
        this.appPreference = appPreference;
    }

    public final void setSwipeActions(int right, int left) {
        this.swipeRight = right;
        this.swipeLeft = left;
    }

    public final int getSwipeState() {
        return this.swipeState;
    }
}

/*
 * Menu-item listener that runs a callback only when at least interval milliseconds have passed
 * since the time kept in a ClickTimestamp holder. The holder is passed in, so listeners built with
 * one holder throttle each other, and the caller owns its starting value.
 */
package sms.app.messages.app.message.box.message.me.uihelpers;

import android.view.MenuItem;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.home.HomeCallbacks;
import sms.app.messages.app.message.box.message.me.base.ClickTimestamp;

public final class ThrottledMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final long interval;
    public final Function1 onSafeClick;
    public final ClickTimestamp lastClickTime;

    public ThrottledMenuItemListener(ClickTimestamp clickTimestamp, long interval, HomeCallbacks homeCallbacks) {
        this.lastClickTime = clickTimestamp;
        this.interval = interval;
        this.onSafeClick = homeCallbacks;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ClickTimestamp clickTimestamp = this.lastClickTime;
        NullChecks.checkParameter(clickTimestamp, "$lastClickTime");
        Function1 onSafeClick = this.onSafeClick;
        NullChecks.checkParameter(onSafeClick, "$onSafeClick");
        NullChecks.checkParameter(menuItem, "item");
        // Uses the wall clock, so the interval is measured in milliseconds and shifts if the
        // device clock is changed.
        long currentTimeMillis = System.currentTimeMillis();
        // With interval 500 and value 1000, a click at 1400 gives 400 and is dropped, while one at
        // 1600 gives 600, so the value becomes 1600 and the callback runs.
        if (currentTimeMillis - clickTimestamp.value >= this.interval) {
            clickTimestamp.value = currentTimeMillis;
            onSafeClick.invoke(menuItem);
        }
        // Returns true even when the click is dropped, so the menu treats the item as handled.
        return true;
    }
}

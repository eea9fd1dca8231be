/*
 * Immutable pairing of a row title with the action id that MenuAdapter uses to mark selections;
 * equals and hashCode both take both fields into account.
 */
package sms.app.messages.app.message.box.message.me.clicks;

import kotlin.jvm.internal.Intrinsics;


public final class MenuItem2 {
    private final int actionId;

    private final String title;

    public MenuItem2(String title, int i) {
        this.title = title;
        this.actionId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuItem2)) {
            return false;
        }
        MenuItem2 menuItem = (MenuItem2) obj;
        return Intrinsics.areEqual(this.title, menuItem.title) && this.actionId == menuItem.actionId;
    }

    public final int getActionId() {
        return this.actionId;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        // Calls title.hashCode directly, so a null title throws here even though equals compares
        // titles null-safely.
        return (this.title.hashCode() * 31) + this.actionId;
    }

    @Override
    public final String toString() {
        return "MenuItem(title=" + this.title + ", actionId=" + this.actionId + ')';
    }
}

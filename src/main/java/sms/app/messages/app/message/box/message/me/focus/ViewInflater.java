/*
 * Inflates a layout with parent's context, while root and attachToRoot go straight to
 * LayoutInflater; withValue only forwards to inflate.
 */
package sms.app.messages.app.message.box.message.me.focus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a list row with the parent's context. */
public final class ViewInflater {

    private ViewInflater() {
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static View withValue(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return inflate(parent, layout, root, attachToRoot);
    }
}

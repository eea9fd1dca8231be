/*
 * Binds the compose screen's small attach menu, a LinearLayout with two image buttons. inflate
 * builds it from compose_attach_menu, optionally adds it to the parent, then calls bind, which
 * finds both buttons below the root.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of compose_attach_menu.xml, the camera and gallery shortcuts of the compose screen. */
public final class AttachMenuBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView camera;
    public final AppCompatImageView gallery;

    /**
     * camera and gallery share a type, so swapping the arguments here or in bind compiles and
     * silently gives each field the other button.
     */
    public AttachMenuBinding(LinearLayout rootView, AppCompatImageView camera, AppCompatImageView gallery) {
        this.rootView = rootView;
        this.camera = camera;
        this.gallery = gallery;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AttachMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AttachMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_attach_menu, parent, false);
        // Adding by hand instead of through attachToRoot keeps the return value the menu itself; a
        // null parent with true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AttachMenuBinding bind(View rootView) {
        return new AttachMenuBinding((LinearLayout) rootView,
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.camera),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.gallery));
    }
}

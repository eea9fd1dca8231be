/*
 * Binds the gallery page layout gallery_invalid_page, which exposes no child views, so the binding
 * keeps only its root. inflate builds the layout and bind wraps any given view without a cast or
 * lookup.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of gallery_invalid_page.xml. */
public final class InvalidBinding implements ViewBinding {
    private final View rootView;


    public InvalidBinding(View rootView) {
        this.rootView = rootView;

    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static InvalidBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InvalidBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gallery_invalid_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view, including one not inflated from gallery_invalid_page, since nothing is
     * checked.
     */
    public static InvalidBinding bind(View rootView) {
        return new InvalidBinding((View) rootView);
    }
}

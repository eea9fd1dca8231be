/*
 * Binds one gallery image page whose whole layout is a single GestureImageView. bind casts the
 * root to that type and stores it twice, so imageView and getRoot return the same object and no
 * child lookup happens.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.alexvasilkov.gestures.views.GestureImageView;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of gallery_image_page.xml. */
public final class ImageBinding implements ViewBinding {
    private final GestureImageView rootView;
    public final GestureImageView imageView;

    public ImageBinding(GestureImageView rootView, GestureImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public GestureImageView getRoot() {
        return this.rootView;
    }

    public static ImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only informs layout params during inflation; attaching happens below and requires a
     * non-null parent.
     */
    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gallery_image_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageBinding bind(View rootView) {
        // Throws ClassCastException if the root of gallery_image_page is not a GestureImageView.
        return new ImageBinding((GestureImageView) rootView, (GestureImageView) rootView);
    }
}

/*
 * Binds the custom-ad layout: a ConstraintLayout root and its unlock button, which bind() finds by
 * id. inflate() builds the tree and passes it on to bind(), adding it to the parent first only
 * when asked.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of list_custom_ads.xml, the app's own ad shown in list ad slots. */
public final class ListCustomAdsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView btnUnlockNow;

    public ListCustomAdsBinding(ConstraintLayout rootView, AppCompatTextView btnUnlockNow) {
        this.rootView = rootView;
        this.btnUnlockNow = btnUnlockNow;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ListCustomAdsBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have nothing to resolve against, so the
        // container it is later added to supplies default layout params.
        return inflate(inflater, null, false);
    }

    public static ListCustomAdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_custom_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to ConstraintLayout throws ClassCastException if the layout's root is changed to
     * another type.
     */
    public static ListCustomAdsBinding bind(View rootView) {
        return new ListCustomAdsBinding((ConstraintLayout) rootView,
                (AppCompatTextView) ViewFinder.requireChildViewById(rootView, R.id.btnUnlockNow));
    }
}

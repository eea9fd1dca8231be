/*
 * Gives the compose attachment menu typed access to its four card buttons, icons for three of
 * them, the ConstraintLayout clBottomMenu, and the schedule row with a schedulePro image. inflate
 * builds the tree from compose_bottom_media and ends in bind, which finds all ten children below
 * the LinearLayout root. The class also serves as a nested binding: BubbleViews.bind calls bind on
 * its included bottomLyMedia view, so that view must be a LinearLayout holding these ids.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of compose_bottom_media.xml, the attachment menu (camera, contact, gallery, schedule) below the compose bar. */
public final class BottomMediaBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView cameraIcon;
    public final CardView cdCamera;
    public final CardView cdContact;
    public final CardView cdGallery;
    public final CardView cdSchedule;
    public final ConstraintLayout clBottomMenu;
    public final AppCompatImageView contactIcon;
    public final AppCompatImageView scheduleIcon;
    public final LinearLayout scheduleLayout;
    public final AppCompatImageView schedulePro;

    /**
     * Four CardViews and four AppCompatImageViews are matched by position; bind passes them in
     * this order, so reordering only one side still compiles yet crosses cards or icons.
     */
    public BottomMediaBinding(LinearLayout rootView, AppCompatImageView cameraIcon, CardView cdCamera, CardView cdContact, CardView cdGallery, CardView cdSchedule, ConstraintLayout clBottomMenu, AppCompatImageView contactIcon, AppCompatImageView scheduleIcon, LinearLayout scheduleLayout, AppCompatImageView schedulePro) {
        this.rootView = rootView;
        this.cameraIcon = cameraIcon;
        this.cdCamera = cdCamera;
        this.cdContact = cdContact;
        this.cdGallery = cdGallery;
        this.cdSchedule = cdSchedule;
        this.clBottomMenu = clBottomMenu;
        this.contactIcon = contactIcon;
        this.scheduleIcon = scheduleIcon;
        this.scheduleLayout = scheduleLayout;
        this.schedulePro = schedulePro;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BottomMediaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the menu root, which bind needs; passing the
        // parent still yields its layout params.
        View root = inflater.inflate(R.layout.compose_bottom_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomMediaBinding bind(View rootView) {
        // The root must be a LinearLayout; otherwise this first cast throws ClassCastException,
        // including when reached through BubbleViews.bind.
        return new BottomMediaBinding((LinearLayout) rootView,
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.cameraIcon),
                (CardView) ViewFinder.requireChildViewById(rootView, R.id.cdCamera),
                (CardView) ViewFinder.requireChildViewById(rootView, R.id.cdContact),
                (CardView) ViewFinder.requireChildViewById(rootView, R.id.cdGallery),
                (CardView) ViewFinder.requireChildViewById(rootView, R.id.cdSchedule),
                (ConstraintLayout) ViewFinder.requireChildViewById(rootView, R.id.clBottomMenu),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.contactIcon),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.scheduleIcon),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.scheduleLayout),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.schedulePro));
    }
}

/*
 * Holds the single player view of the gallery video page, whose layout root is the PlayerView
 * itself. bind casts the root to PlayerView and stores it twice, so getRoot and playerView are the
 * same object. A layout whose root is of another type fails the cast.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of gallery_video_page.xml. */
public final class VideoBinding implements ViewBinding {
    private final PlayerView rootView;
    public final PlayerView playerView;

    public VideoBinding(PlayerView rootView, PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    public PlayerView getRoot() {
        return this.rootView;
    }

    public static VideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gallery_video_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoBinding bind(View rootView) {
        // No child lookup is done here, because the player is the root, so ViewFinder is not
        // called.
        return new VideoBinding((PlayerView) rootView, (PlayerView) rootView);
    }
}

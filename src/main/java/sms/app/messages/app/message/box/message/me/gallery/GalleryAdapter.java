/*
 * Feeds a RecyclerView gallery of MMS parts, one page per part, with the page layout picked from
 * each part's MIME type. getItemViewType sorts a part into image, video or invalid, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder hands the part and holder to
 * MediaPrepareCoroutine on a background scope, which later fills the page on the main scope. Video
 * players created during binding are kept in a weakly keyed set that MediaPageLoader reaches
 * through the static accessors, so releasePlayers can free each player still tracked there.
 */
package sms.app.messages.app.message.box.message.me.gallery;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.base.MmsPartUtils;
import sms.app.messages.app.message.box.message.me.binding.ImageBinding;
import sms.app.messages.app.message.box.message.me.binding.InvalidBinding;
import sms.app.messages.app.message.box.message.me.binding.VideoBinding;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.logging.Logger2;
import sms.app.messages.app.message.box.message.me.media.MediaTypes;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.focus.ViewInflater;

public final class GalleryAdapter extends BaseAdapter {
    private static final int VIEW_TYPE_IMAGE = 1;
    private static final int VIEW_TYPE_INVALID = 0;
    private static final int VIEW_TYPE_VIDEO = 2;
    private final Activity activity;
    /**
     * Holds the caller's list itself, not a copy; getItemCount and each bind read it by position
     * every time.
     */
    private final ArrayList<MmsPart> mmsList;
    /**
     * A set view over a WeakHashMap, so players are held only weakly: a player no longer
     * referenced anywhere else can drop out of the set without being released here.
     */
    private final Set<ExoPlayer> exoPlayers;

    public GalleryAdapter(Activity activity, ArrayList list) {
        // Throws at once if the list is null; the activity gets no such check.
        Intrinsics.checkParameterIsNotNull(list, "mmsList");
        this.activity = activity;
        this.mmsList = list;
        this.exoPlayers = Collections.newSetFromMap(new WeakHashMap<>());
    }

    /**
     * These static accessors give MediaPrepareCoroutine and MediaPageLoader access to the private
     * activity and player set.
     */
    public static final Activity getActivity(GalleryAdapter galleryAdapter) {
        return galleryAdapter.activity;
    }

    public static final Set getExoPlayers(GalleryAdapter galleryAdapter) {
        return galleryAdapter.exoPlayers;
    }

    @Override
    public final int getItemCount() {
        return this.mmsList.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        MmsPart mmsPart = this.mmsList.get(i);
        Intrinsics.checkExpressionValueIsNotNull(mmsPart, "mmsList[position]");
        // Binding returns at once; the MIME lookup runs off the main thread, and the page is
        // filled later by a second coroutine that receives this same holder.
        CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new MediaPrepareCoroutine(mmsPart, this, baseViewHolder, null), 3);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView viewGroup, int i) {
        try {
            BaseViewHolder view;
            Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
            // View types come from getItemViewType: 1 image, 2 video, 0 invalid. Each layout's
            // root must itself be the view its binding wraps, or the cast throws
            // ClassCastException.
            if (i == VIEW_TYPE_IMAGE) {
                View root = ViewInflater.inflate(viewGroup, R.layout.gallery_image_page, viewGroup, false);
                if (root == null) {
                    throw new NullPointerException("rootView");
                }
                GestureImageView imageView = (GestureImageView) root;
                view = new ImagePageHolder(new ImageBinding(imageView, imageView));
            } else if (i == VIEW_TYPE_VIDEO) {
                View root = ViewInflater.inflate(viewGroup, R.layout.gallery_video_page, viewGroup, false);
                if (root == null) {
                    throw new NullPointerException("rootView");
                }
                PlayerView playerView = (PlayerView) root;
                view = new VideoPageHolder(new VideoBinding(playerView, playerView));
            } else if (i == VIEW_TYPE_INVALID) {
                View root = ViewInflater.inflate(viewGroup, R.layout.gallery_invalid_page, viewGroup, false);
                if (root == null) {
                    throw new NullPointerException("rootView");
                }
                MessagesTextView textView = (MessagesTextView) root;
                view = new InvalidPageHolder(new InvalidBinding(textView));
            } else {
                // Any other view type is an error; this checked Exception and any cast failure
                // leave through sneakyThrow unchanged, because this override can't declare checked
                // exceptions.
                throw new Exception("Invalid item type");
            }
            return view;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Releases each player still in the weak set, skipping null entries. The set is not cleared,
     * so released players stay in it until they are collected.
     */
    public final void releasePlayers() {
        Set<ExoPlayer> set = this.exoPlayers;
        Intrinsics.checkExpressionValueIsNotNull(set, "exoPlayers");
        for (ExoPlayer playerRef : set) {
            if (playerRef != null) {
                playerRef.release();
            }
        }
    }

    @Override
    public final int getItemViewType(int i) {
        MmsPart mmsPart = this.mmsList.get(i);
        Intrinsics.checkExpressionValueIsNotNull(mmsPart, "mmsList[position]");
        Logger2.debug("getItemViewType: " + mmsPart.getType());
        // The image check comes first: any part MmsPartUtils.isImage accepts becomes an image
        // page. Otherwise "video/mp4" gives 2, while "audio/amr", "text/plain" or a null type
        // gives 0, the invalid page.
        if (MmsPartUtils.isImage(mmsPart)) {
            return VIEW_TYPE_IMAGE;
        }
        String type = mmsPart.getType();
        int mediaFlags = MediaTypes.FLAGS;
        if (type != null && type.startsWith("video/")) {
            return VIEW_TYPE_VIDEO;
        }
        return VIEW_TYPE_INVALID;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

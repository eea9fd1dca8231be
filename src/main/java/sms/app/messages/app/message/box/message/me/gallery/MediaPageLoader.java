/*
 * Runs on the main scope as the second step of a gallery bind and fills a page holder with its
 * part's content. For an image page it starts a Glide load into the holder's image view, as a GIF
 * or a bitmap depending on the MIME type resolved earlier. For a video page it replaces any player
 * already on the PlayerView with a new ExoPlayer, records that player in the adapter's set, and
 * gives it a progressive media source for the part's URI. Other holders are left as they are.
 */
package sms.app.messages.app.message.box.message.me.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.text.StringUtils;

public final class MediaPageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseViewHolder $holder;
    public final String $type;
    public final GalleryAdapter $adapter;
    public final MmsPart $part;

    public MediaPageLoader(BaseViewHolder baseViewHolder, String str, GalleryAdapter galleryAdapter, MmsPart mmsPart, Continuation continuation2) {
        super(2, continuation2);
        this.$holder = baseViewHolder;
        this.$type = str;
        this.$adapter = galleryAdapter;
        this.$part = mmsPart;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new MediaPageLoader(this.$holder, this.$type, this.$adapter, this.$part, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance and runs its body at once, with Unit as the resume value.
        return ((MediaPageLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes to ResultUtils.throwOnFailure before any work is done. The body
        // never suspends and always ends with Unit.
        ResultUtils.throwOnFailure(obj);
        BaseViewHolder baseViewHolder = this.$holder;
        if (baseViewHolder instanceof ImagePageHolder) {
            RequestBuilder<?> imageRequestBuilder = null;
            // $type is the ContentResolver's MIME type, which can differ from the part's stored
            // type that getItemViewType used. Only an exact "image/gif" loads as a GIF; anything
            // else, including null, loads as a bitmap.
            if (Intrinsics.areEqual(this.$type, "image/gif")) {
                // If the activity is destroyed, no builder is made, and the null check below skips
                // the load.
                if (!GalleryAdapter.getActivity(this.$adapter).isDestroyed()) {
                    Context context = ((ImagePageHolder) this.$holder).getBinding().imageView.getContext();
                    imageRequestBuilder = Glide.with(context).asGif();
                }
            } else if (!GalleryAdapter.getActivity(this.$adapter).isDestroyed()) {
                Context context2 = ((ImagePageHolder) this.$holder).getBinding().imageView.getContext();
                imageRequestBuilder = Glide.with(context2).asBitmap();
            }
            if (imageRequestBuilder != null) {
                imageRequestBuilder.load(this.$part.getUri()).into(((ImagePageHolder) this.$holder).getBinding().imageView);
            }
        } else if (baseViewHolder instanceof VideoPageHolder) {
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(GalleryAdapter.getActivity(this.$adapter));
            Activity activity = GalleryAdapter.getActivity(this.$adapter);
            // The builder may be configured only before it is built; a later change fails its
            // checks.
            ExoPlayer player = new ExoPlayer.Builder(activity).setRenderersFactory(renderersFactory).build();
            // A recycled page may still hold a player from an earlier bind. That player is taken
            // out of the tracked set and released before the new one is attached, so this path
            // leaves one player on the view.
            com.google.android.exoplayer2.Player oldPlayer = ((VideoPageHolder) this.$holder).getBinding().playerView.getPlayer();
            if (oldPlayer != null) {
                GalleryAdapter.getExoPlayers(this.$adapter).remove(oldPlayer);
                oldPlayer.release();
            }
            ((VideoPageHolder) this.$holder).getBinding().playerView.setPlayer(player);
            // Tracking the new player lets releasePlayers free it later.
            GalleryAdapter.getExoPlayers(this.$adapter).add(player);
            Activity activity2 = GalleryAdapter.getActivity(this.$adapter);
            Context context3 = GalleryAdapter.getActivity(this.$adapter);
            // Stays "?" when the package lookup throws NameNotFoundException.
            String versionName = "?";
            try {
                String packageName = context3.getPackageName();
                versionName = context3.getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // the "?" placeholder is kept as the version
            }
            // Example: versionName "1.4" on Android release "13" gives "messages/1.4
            // (Linux;Android 13) ExoPlayerLib/2.19.1".
            String userAgent = StringUtils.buildString(StringUtils.startBuilder("messages/", versionName, " (Linux;Android "),
                    Build.VERSION.RELEASE, ") ExoPlayerLib/2.19.1");
            // The factory opens the part's URI through the activity context and sends the user
            // agent above on network reads.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity2, userAgent);
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
            Uri uri = this.$part.getUri();
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            mediaItemBuilder.setUri(uri);
            // The URI is wrapped in a MediaItem and turned into a progressive single-file source,
            // which becomes the new player's only source.
            player.setMediaSource(mediaSourceFactory.createMediaSource(mediaItemBuilder.build()));
        }
        return Unit.INSTANCE;
    }
}

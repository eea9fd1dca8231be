// Kinds of MultiTypeDispatcher that copy androidx core (InputConnectionCompat), ExoPlayer, Firebase Crashlytics/Messaging/Sessions and Google DataTransport internals (they read members the real library keeps private); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.inputsupport;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import sms.app.messages.app.message.box.message.me.view_traversal.ContentInfoBuilder;
import sms.app.messages.app.message.box.message.core.view_traversal.InsetsType;
import sms.app.messages.app.message.box.message.me.handlers.EventHandler;
import sms.app.messages.app.message.box.message.me.events.EventInput;
import sms.app.messages.app.message.box.message.me.events.EventProcessor;
import sms.app.messages.app.message.box.message.me.scheduling.EventUploader;
import sms.app.messages.app.message.box.message.me.scheduling.ScheduleInitializer;
import sms.app.messages.app.message.box.message.me.metrics.QueryCriteria;
import sms.app.messages.app.message.box.message.me.metrics.CursorAdapter;
import sms.app.messages.app.message.box.message.me.common.AdImpressionLogger;
import sms.app.messages.app.message.box.message.me.persistence.EventMetadata;
import sms.app.messages.app.message.box.message.me.persistence.SqlEventStore;
import sms.app.messages.app.message.box.message.me.common.Transformer;
import sms.app.messages.app.message.box.message.me.mapping.Mapper;
import sms.app.messages.app.message.box.message.me.player.TrackSelectionState;
import sms.app.messages.app.message.box.message.me.player.PlaybackInfoHolder;
import sms.app.messages.app.message.box.message.me.player.PlayerHolder;
import sms.app.messages.app.message.box.message.me.player.PlaybackState;
import sms.app.messages.app.message.box.message.me.player.PlayerEventListener;
import sms.app.messages.app.message.box.message.me.player.TrackFormat;
import sms.app.messages.app.message.box.message.me.actions.Action;
import sms.app.messages.app.message.box.message.me.extractor.TimestampConverter;
import sms.app.messages.app.message.box.message.me.extractor.StreamInfo;
import sms.app.messages.app.message.box.message.me.mediacodec.CodecInfo;
import sms.app.messages.app.message.box.message.me.mediacodec.CodecScorer;
import sms.app.messages.app.message.box.message.me.mediacodec.CodecUtil;
import sms.app.messages.app.message.box.message.me.video.FrameSize;
import sms.app.messages.app.message.box.message.me.util.ItemConsumer;
import sms.app.messages.app.message.box.message.me.util.ListenerEvent;
import sms.app.messages.app.message.box.message.me.util.ValueUtil;
import sms.app.messages.app.message.box.message.me.text.TextHandler;
import sms.app.messages.app.message.box.message.me.text.TextCues;
import sms.app.messages.app.message.box.message.me.crashlytics.CrashLogger;
import sms.app.messages.app.message.box.message.me.crashlytics.RolloutsListener;
import sms.app.messages.app.message.box.message.me.crashlytics.NativeComponentProxy;
import sms.app.messages.app.message.box.message.me.reporting.SessionReport;
import sms.app.messages.app.message.box.message.me.connector.AnalyticsProxy;
import sms.app.messages.app.message.box.message.me.connector.SnapshotMatcher;
import sms.app.messages.app.message.box.message.me.components.ProviderCallback;
import com.google.firebase.inject.Provider;
import sms.app.messages.app.message.box.message.me.remoteconfig.RemoteConfigRegistry;
import sms.app.messages.app.message.box.message.me.sync.ValueConsumer;
import sms.app.messages.app.message.box.message.me.messaging.PendingRequest;
import sms.app.messages.app.message.box.message.me.messaging.WakeLockHelper;
import sms.app.messages.app.message.box.message.me.callbacks.Callback;
import sms.app.messages.app.message.box.message.me.drm.DrmEventDispatcher;
import sms.app.messages.app.message.box.message.me.functions.Condition;
import sms.app.messages.app.message.box.message.me.snapshot.MessageSnapshot;

/**
 * One object serves many callback interfaces: delegate holds the single captured object, and kind
 * picks the branch inside the methods that switch. Methods without a switch ignore kind. The
 * caller must therefore pair the interface it calls with a delegate of the type that method casts
 * to, or a ClassCastException follows.
 */
public final class MultiTypeDispatcherLibraryKinds implements
        Condition,
        Mapper,
        Transformer,
        ListenerEvent,
        ItemConsumer,
        TimestampConverter,
        CodecScorer,
        Callback,
        Action,
        TextHandler,
        EventHandler,
        ProviderCallback,
        Continuation,
        ValueConsumer,
        OnCompleteListener {
    /**
     * The one captured object. Each method casts it to its own type, such as StreamInfo,
     * SqlEventStore, TrackFormat, View, Map, CountDownLatch or an event payload.
     */
    public final Object delegate;
    /**
     * Branch selector for execute, handle, apply, invoke, onComplete and then. A value matched by
     * no case runs that method's default branch, except in onComplete, where the default throws.
     */
    public final int kind;

    public MultiTypeDispatcherLibraryKinds(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Ignores kind; delegate must be a StreamInfo.
     */
    @Override
    public long toTargetTime(long j) {
        final StreamInfo streamInfo = (StreamInfo) delegate;
        // Scales j by sampleRate per million before calling ValueUtil.constrain with bounds 0 and
        // totalSamples - 1; e.g. sampleRate 44100 and j 2000000 give 88200 as the value passed in.
        return ValueUtil.constrain(j * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L);
    }

    /**
     * Kinds 3 and 5 return what the store produces; kind 4 and the default run for their side
     * effect and return null.
     */
    @Override
    public Object execute() {
        // Any kind other than 3, 4 or 5 treats delegate as an EventUploader.
        switch (kind) {
            case 3:
                return ((SqlEventStore) delegate).cleanUp();
            case 4:
                ScheduleInitializer.runScheduling((ScheduleInitializer) delegate);
                return null;
            case 5:
                SqlEventStore store = (SqlEventStore) delegate;
                // Builds an AdImpressionLogger from the dropped-event query, the store, an empty
                // HashMap and a fresh QueryCriteria, runs it through store.runInTransaction, and
                // casts the outcome to CursorAdapter.
                return (CursorAdapter) store.runInTransaction(new AdImpressionLogger("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", store, new HashMap(), new QueryCriteria()));
            default:
                EventUploader.runUpload((EventUploader) delegate);
                return null;
        }
    }

    /**
     * Ignores kind; delegate is the TrackFormat being matched and o is the candidate CodecInfo.
     */
    @Override
    public int score(Object o) {
        final TrackFormat format = (TrackFormat) delegate;
        final CodecInfo codecInfo = (CodecInfo) o;
        final String mimeType = codecInfo.mimeType;
        // Scores 1 when the codec's mime type equals either the format's sampleMimeType or
        // CodecUtil's alternative mime type, and isFormatSupported(format, false) also holds;
        // otherwise 0. A null sampleMimeType on the format just fails the first equals.
        return (mimeType.equals(format.sampleMimeType) || mimeType.equals(CodecUtil.getAlternativeMimeType(format)))
                && codecInfo.isFormatSupported(format, false) ? 1 : 0;
    }

    /**
     * Kind 24 hands the provider to NativeComponentProxy, kind 25 subscribes a RolloutsListener,
     * and any other kind hands it to AnalyticsProxy.
     */
    @Override
    public void handle(Provider supplier) {
        switch (kind) {
            case 24:
                NativeComponentProxy.onProviderReady((NativeComponentProxy) delegate, supplier);
                return;
            case 25:
                RolloutsListener listener = (RolloutsListener) delegate;
                ((RemoteConfigRegistry) supplier.get()).getInstance("firebase").getRolloutsHandler().registerSubscriber(listener);
                // Logged after registerSubscriber returns, so the message appears only when
                // registration did not throw.
                CrashLogger.DEFAULT.debug("Registering RemoteConfig Rollouts subscriber", null);
                return;
            default:
                AnalyticsProxy.onProviderReady((AnalyticsProxy) delegate, supplier);
        }
    }

    /**
     * Ignores kind; delegate is the View that receives the content.
     */
    public boolean commitContent(InputContentData inputContentInfo, int flags,
                                 Bundle opts) {
        final View view = (View) delegate;
        // Below API 25 the flag check is skipped, so no permission is requested and opts reach the
        // builder unchanged, possibly null.
        if (Build.VERSION.SDK_INT >= 25) {
            // Flag bit 0 asks for a permission request on the content before it is used
            if ((flags & 1) != 0) {
                try {
                    inputContentInfo.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    // A failed permission request stops here, and nothing is passed on to the
                    // view.
                    return false;
                }
                final Parcelable linkUri = (Parcelable) inputContentInfo.unwrap();
                // A null opts gets a fresh Bundle, and a non-null one is copied, so the caller's
                // Bundle is never modified by the put below.
                if (opts == null) {
                    opts = new Bundle();
                } else {
                    opts = new Bundle(opts);
                }
                // Puts the unwrapped content info into the extras so the receiver can reach it
                // under this key.
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", linkUri);
            }
        }
        final ClipData clip = new ClipData(inputContentInfo.getDescription(),
                new ClipData.Item(inputContentInfo.getContentUri()));
        // The ClipData holds one item, the content URI, labelled with the content's description.
        final ContentInfoBuilder builder = new ContentInfoBuilder(clip, 2);
        builder.setLinkUri(inputContentInfo.getLinkUri());
        builder.setExtras(opts);
        // The method returns true exactly when performReceiveContent returns null.
        final boolean failed = InsetsType.performReceiveContent(view, builder.build()) == null;
        return failed;
    }

    /**
     * Here o is the DrmEventDispatcher and delegate is the Exception, so one instance can report
     * the same error to many dispatchers.
     */
    @Override
    public void accept(final Object o) {
        ((DrmEventDispatcher) o).onSessionManagerError((Exception) delegate);
    }

    /**
     * Kind 2 hands o to EventProcessor.process; any other kind fills the Map held in delegate from
     * the Cursor passed as o.
     */
    @Override
    public Object apply(final Object o) {
        switch (kind) {
            case 2:
                return EventProcessor.process((EventProcessor) delegate, (EventInput) o);
            default:
                final Map<Long, Set<EventMetadata>> map = (Map<Long, Set<EventMetadata>>) delegate;
                final Cursor cursor = (Cursor) o;
                // Reads every row from the cursor's current position onward and leaves the cursor
                // open. Rows sharing column 0 land in one set; e.g. rows (7,a,x) and (7,b,y) give
                // key 7 a set of two entries.
                while (cursor.moveToNext()) {
                    final long key = cursor.getLong(0);
                    Set<EventMetadata> set = map.get(key);
                    // Creates the set on the first row seen for a key, so later rows with that key
                    // add to the same set.
                    if (set == null) {
                        set = new HashSet<EventMetadata>();
                        map.put(key, set);
                    }
                    set.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
                }
                // The result is the mutated delegate map, not this return value.
                return null;
        }
    }

    /**
     * Here o is the PlayerEventListener and delegate is the payload. Any kind outside 10–14
     * delivers TextCues.
     */
    @Override
    public void invoke(final Object o) {
        switch (kind) {
            case 10:
                ((PlayerEventListener) o).onPlaybackState((PlaybackState) delegate);
                return;
            case 11:
                ((PlayerEventListener) o).onPlaybackState(PlayerHolder.createState(((PlaybackInfoHolder) delegate).info));
                return;
            case 12:
                ((PlayerEventListener) o).onMetadata((Metadata) delegate);
                return;
            case 13:
                ((PlayerEventListener) o).onTrackSelection((TrackSelectionState) delegate);
                return;
            case 14:
                ((PlayerEventListener) o).onFrameSize((FrameSize) delegate);
                return;
            default:
                ((PlayerEventListener) o).onTextCues((TextCues) delegate);
        }
    }

    /**
     * The Task argument is never read.
     */
    @Override
    public void onComplete(Task task) {
        // Kinds 0–2 act whatever the task's outcome was.
        switch (kind) {
            case 0:
                WakeLockHelper.completeWakefulIntent((Intent) delegate);
                return;
            case 1:
                ((PendingRequest) delegate).finish();
                return;
            case 2:
                ((ScheduledFuture) delegate).cancel(false);
                return;
            default:
                // Any kind other than 0–2 cannot complete a task and fails loudly.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }

    /**
     * Ignores kind; delegate is the matcher and o is the MessageSnapshot tested.
     */
    @Override
    public boolean test(final Object o) {
        return SnapshotMatcher.matches((SnapshotMatcher) delegate, (MessageSnapshot) o);
    }

    /**
     * Kind 26 returns a Boolean telling whether the report was enqueued; any other kind counts
     * down the latch in delegate and returns null, whatever the task's outcome.
     */
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 26:
                final boolean successful = task.isSuccessful();
                final CrashLogger logger = CrashLogger.DEFAULT;
                final boolean enqueued;
                if (successful) {
                    // getResult is reached only after isSuccessful, so it is not asked for the
                    // result of a failed task.
                    final SessionReport report = (SessionReport) task.getResult();
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: "
                            + report.getSessionId(), null);
                    final File file = report.getReportFile();
                    // Whether the delete succeeds changes only the log line; enqueued stays true
                    // either way.
                    if (file.delete()) {
                        logger.debug("Deleted report file: " + file.getPath(), null);
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
                    }
                    enqueued = true;
                } else {
                    // The task's failure is logged and turned into false instead of being
                    // rethrown.
                    logger.warn("Crashlytics report could not be enqueued to DataTransport", task.getException());
                    enqueued = false;
                }
                return enqueued;
            default:
                final CountDownLatch latch = (CountDownLatch) delegate;
                // One count per completed task, so a latch created with count n opens after n
                // calls.
                latch.countDown();
                return null;
        }
    }
}

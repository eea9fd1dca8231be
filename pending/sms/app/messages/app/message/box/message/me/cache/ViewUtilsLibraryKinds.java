// Kinds of ViewUtils that copy ExoPlayer, RxJava, Firebase in-app messaging/performance and Play Core internals (they read members the real library keeps private); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.cache;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.v1.PerfMetric;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import sms.app.messages.app.message.box.message.me.bundle.BundleCreator;
import sms.app.messages.app.message.box.message.me.bundle.BundleState;
import sms.app.messages.app.message.box.message.me.callbacks.MessageEntry;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.codec.CodecInfo;
import sms.app.messages.app.message.box.message.me.codec.CodecScorer;
import sms.app.messages.app.message.box.message.me.codec.CodecUtil;
import sms.app.messages.app.message.box.message.me.data.DataRequest;
import sms.app.messages.app.message.box.message.me.data.DataResponse;
import sms.app.messages.app.message.box.message.me.events.EventItem;
import sms.app.messages.app.message.box.message.me.extractor.ConstructorSupplier;
import sms.app.messages.app.message.box.message.me.extractor.Extractor;
import sms.app.messages.app.message.box.message.me.extractor.ExtractorDefaults;
import sms.app.messages.app.message.box.message.me.extractor.ExtractorsFactory;
import io.reactivex.functions.Function;
import sms.app.messages.app.message.box.message.me.functions.RunAction;
import io.reactivex.functions.Consumer;
import sms.app.messages.app.message.box.message.me.listeners.AppListener;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.maybe.EmptyMaybeValue;
import sms.app.messages.app.message.box.message.me.reactive.MaybeValue;
import sms.app.messages.app.message.box.message.me.records.ProtoRecord;
import sms.app.messages.app.message.box.message.me.results.EmptyResult;
import sms.app.messages.app.message.box.message.me.sources.IterableSource;
import sms.app.messages.app.message.box.message.me.tasks.TaskDefaults;
import sms.app.messages.app.message.box.message.me.tasks.Wrappers;
import sms.app.messages.app.message.box.message.me.util.Platform;
import sms.app.messages.app.message.box.message.me.values.ValueCallback;

/**
 * One class serves many interfaces, with kind as its only field and no captured object. Every
 * method works from its argument and kind alone, and methods that do not switch ignore kind.
 */
public final class ViewUtilsLibraryKinds implements sms.app.messages.app.message.box.message.me.util.ListenerEvent, sms.app.messages.app.message.box.message.me.util.Callback, sms.app.messages.app.message.box.message.me.handlers.QueryCallable, ExtractorsFactory, ConstructorSupplier, ValueCallback, CodecScorer, BundleCreator, RunAction, Function, Consumer, sms.app.messages.app.message.box.message.me.actions.ActionHandler, Continuation, SuccessContinuation, AppListener {
    /**
     * Branch selector. A value that no case lists runs that method's last branch.
     */
    public final int kind;

    public ViewUtilsLibraryKinds(PlayerController see, int index, int i) {
        this.kind = i;
    }

    @Override
    public void accept(Object obj) {
        // Kinds 0, 1 and 2 notify a StateHandler of start, update and finish. Any other kind
        // treats obj as a MediaHolder and releases its handler.
        int i = this.kind;
        if (i == 0) {
            ((sms.app.messages.app.message.box.message.me.handlers.StateHandler) obj).notifyStarted();
        } else if (i == 1) {
            ((sms.app.messages.app.message.box.message.me.handlers.StateHandler) obj).notifyUpdated();
        } else if (i == 2) {
            ((sms.app.messages.app.message.box.message.me.handlers.StateHandler) obj).notifyFinished();
        } else {
            ((sms.app.messages.app.message.box.message.me.media.MediaHolder) obj).handler.release();
        }
    }

    @Override
    public Object apply(Object obj) {
        // Handles kinds 1, 2, 3, 4, 8, 11 and 14. Any other kind treats obj as a PerfMetric and
        // returns its serialized bytes.
        switch (this.kind) {
            case 1:
                return ((DataResponse) obj).getResult();
            case 2: {
                List list = (List) obj;
                // A null list fails here with "source is null", at the call itself rather than
                // later during iteration.
                if (list == null) {
                    throw new NullPointerException("source is null");
                }
                return new IterableSource(list, 2);
            }
            case 3:
                return ((DataRequest) obj).toResult();
            case 4: {
                EventItem item = (EventItem) obj;
                // E.g. ordinal 2 yields MaybeValue.of(item), while ordinal 4 is logged and yields
                // EmptyMaybeValue.INSTANCE, so downstream sees no value instead of an error.
                int ordinal = item.getPayload().getMessageType().ordinal();
                MaybeValue result;
                // Only the first four message types can be displayed.
                if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3) {
                    ResultUtils.logd("Filtering non-displayable message");
                    result = EmptyMaybeValue.INSTANCE;
                } else {
                    result = MaybeValue.of(item);
                }
                return result;
            }
            case 8:
                return EmptyResult.INSTANCE;
            case 11:
                // Returns the same array it was given, typed as byte[]; no copy is made.
                return (byte[]) obj;
            case 14:
                return Wrappers.wrap((ProtoRecord) obj);
            default:
                return ((PerfMetric) obj).toByteArray();
        }
    }

    /**
     * Builds a new one-element array on every call, so callers never share the array.
     */
    public Extractor[] createExtractors() {
        return new Extractor[]{new sms.app.messages.app.message.box.message.me.formats.SingleFormatExtractor()};
    }

    @Override
    public void onFinished() {
    }

    /**
     * Kind 0 logs the rate-limiter write; every other kind logs the cache write.
     */
    @Override
    public void run() {
        int i = this.kind;
        if (i == 0) {
            ResultUtils.logd("Rate limiter client write success");
        } else {
            ResultUtils.logd("Wrote to cache");
        }
    }

    @Override
    public boolean test(Object obj) {
        // Both listed branches and the default negate a Boolean, so a null obj throws on unboxing.
        switch (this.kind) {
            case 6:
                return !((Boolean) obj).booleanValue();
            case 9:
                // TextUtils.isEmpty counts null as empty, so kind 9 passes only entries whose id
                // and content text are both non-null and non-empty.
                return !TextUtils.isEmpty(((MessageEntry) obj).getId()) && !TextUtils.isEmpty(((MessageEntry) obj).getContent().getText());
            default:
                return !((Boolean) obj).booleanValue();
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerListener) obj).getClass();
                return;
            case 1:
                ((PlayerListener) obj).getClass();
                return;
            case 2:
                ((PlayerListener) obj).getClass();
                return;
            case 3:
                ((PlayerListener) obj).getClass();
                return;
            default:
                ((PlayerListener) obj).getClass();
                return;
        }
    }

    public ViewUtilsLibraryKinds(int i) {
        this.kind = i;
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 12:
                int i = TaskDefaults.flags;
                return 403;
            default:
                int i2 = TaskDefaults.flags;
                return -1;
        }
    }

    /**
     * Both branches return an already-completed task with a null result, whatever obj is.
     */
    @Override
    public Task then(Object obj) {
        switch (this.kind) {
            case 16:
                return Tasks.forResult((Void) null);
            default:
                return Tasks.forResult((Void) null);
        }
    }

    /**
     * Kind 22 also lets the "c2.android" prefix score 1. E.g. the raw MTK name scores -1 on SDK 24
     * and 0 on SDK 26. Every other kind scores only the "OMX.google" prefix.
     */
    @Override
    public int rankDecoder(Object obj) {
        switch (this.kind) {
            case 22:
                CodecInfo info = (CodecInfo) obj;
                int i = CodecUtil.flags;
                String str = info.name;
                // Software decoders rank first; the raw MTK audio decoder ranks last before API 26.
                return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1
                        : (Platform.sdkInt < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
            default:
                CodecInfo info2 = (CodecInfo) obj;
                int i2 = CodecUtil.flags;
                return info2.name.startsWith("OMX.google") ? 1 : 0;
        }
    }

    @Override
    public BundleState fromBundle(Bundle bundle) {
        // Kinds 26, 27 and 28 restore track, selection and position state. Any other kind restores
        // ParameterState from the bundle.
        switch (this.kind) {
            case 26:
                return sms.app.messages.app.message.box.message.me.media.TrackState.fromBundle(bundle);
            case 27:
                return sms.app.messages.app.message.box.message.me.media.SelectionState.fromBundle(bundle);
            case 28:
                return sms.app.messages.app.message.box.message.me.playback.PositionState.fromBundle(bundle);
            default:
                return sms.app.messages.app.message.box.message.me.playback.ParameterState.fromBundle(bundle);
        }
    }

    public Constructor findExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i = this.kind;
        // Every kind except 4 returns the no-argument constructor of the MIDI extractor class. A
        // missing class throws ClassNotFoundException to the caller, and a class that is not an
        // Extractor throws ClassCastException from asSubclass.
        if (i != 4) {
            int i2 = ExtractorDefaults.flags;
            return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
        }
        int i3 = ExtractorDefaults.flags;
        // Calls the static isAvailable with a null receiver; Boolean.TRUE.equals treats a null or
        // non-Boolean return as unavailable.
        if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke((Object) null, new Object[0]))) {
            // This constructor takes one int argument, unlike the no-argument one above.
            return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(new Class[]{Integer.TYPE});
        }
        // A null return means the FLAC library reported itself unavailable.
        return null;
    }

    /**
     * Ignores both the Uri and the map and returns the same single-extractor array as the
     * no-argument overload.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

}

// Kinds of TaskDispatcher that copy gRPC (grpc-timer/grpc-okhttp executors, transport options, port 443) and RxJava
// callback internals (SizedEntry/SizedItem/SizedValue, ThreadFactories and the marker interfaces stand nowhere); kept
// out of the build, see the README. The app kind (getSharedPreferences, type 2 for FeedbackPreferences) is TaskDispatcher.
package sms.app.messages.app.message.box.message.me.common2;

import android.content.SharedPreferences;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.checks.SizedEntry;
import sms.app.messages.app.message.box.message.me.checks.SizedItem;
import sms.app.messages.app.message.box.message.me.checks.SizedValue;
import sms.app.messages.app.message.box.message.me.checks.TypeMarker;
import sms.app.messages.app.message.box.message.me.transport.TransportMarker;
import sms.app.messages.app.message.box.message.me.transport.StreamMarker;
import sms.app.messages.app.message.box.message.me.transport.ThreadFactories;
import sms.app.messages.app.message.box.message.me.transport.ResourceFactory;
import sms.app.messages.app.message.box.message.me.transport.ChannelMarker;
import sms.app.messages.app.message.box.message.me.transport.CallMarker;
import sms.app.messages.app.message.box.message.me.transport.ConfigMarker;
import sms.app.messages.app.message.box.message.me.transport.OptionFactory;
import sms.app.messages.app.message.box.message.me.transport.TransportOption;
import sms.app.messages.app.message.box.message.me.transport.OptionSource;
import sms.app.messages.app.message.box.message.me.reactive.ReactiveMarker;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import sms.app.messages.app.message.box.message.me.functions.PortProvider;
import sms.app.messages.app.message.box.message.me.preferences.PreferenceStore;
import sms.app.messages.app.message.box.message.me.settings.SettingsStore;

/**
 * The public type field decides which branch each switching method takes; getPort, newOption,
 * test, apply, accept and run ignore it and behave the same for every type.
 */
final class TaskDispatcherLibraryKinds implements TypeMarker, ResourceFactory, TransportMarker, StreamMarker, OptionFactory, ConfigMarker, ChannelMarker, CallMarker, ReactiveMarker, PortProvider, Consumer, Function {
    /**
     * No constructor sets this, so it starts at 0 and a caller must assign it first; 0 falls to
     * every default branch, so sizeOf then expects a SizedValue and createExecutor builds the
     * cached pool.
     */
    public int type;

    /**
     * Type 9 reads a SizedEntry, 10 a SizedItem and any other value a SizedValue; passing an
     * object of the wrong class throws ClassCastException rather than returning a size.
     */
    public final int sizeOf(Object obj) {
        switch (this.type) {
            case 9:
                return ((SizedEntry) obj).getSize();
            case 10:
                return ((SizedItem) obj).getSize();
            default:
                return ((SizedValue) obj).getSize();
        }
    }

    @Override
    public final Object createExecutor() {
        switch (this.type) {
            case 20:
                // Type 20 gets a scheduler with exactly one thread, so every timed task runs in
                // turn on that thread.
                ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, ThreadFactories.createThreadFactory("grpc-timer-%d"));
                try {
                    // Asks the pool to drop cancelled tasks from its queue at once; a pool class
                    // without this method is tolerated silently, runtime exceptions pass through
                    // and any other checked exception is wrapped in RuntimeException.
                    newScheduledThreadPool.getClass().getMethod("setRemoveOnCancelPolicy", Boolean.TYPE).invoke(newScheduledThreadPool, Boolean.TRUE);
                } catch (NoSuchMethodException unused) {
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
                // The wrapper exposes only ScheduledExecutorService methods, so a caller cannot
                // cast it back to the pool class to change its settings.
                return Executors.unconfigurableScheduledExecutorService(newScheduledThreadPool);
            default:
                // Every type but 20 gets a cached pool, which starts threads on demand and reuses
                // idle ones.
                return Executors.newCachedThreadPool(ThreadFactories.createThreadFactory("grpc-okhttp-%d"));
        }
    }

    @Override
    public final void shutdownExecutor(Object obj) {
        // Pass back the object that createExecutor returned for the same type; shutdown lets
        // queued tasks finish but refuses new ones.
        switch (this.type) {
            case 20:
                ((ScheduledExecutorService) obj).shutdown();
                return;
            default:
                ((ExecutorService) obj).shutdown();
                return;
        }
    }

    @Override
    public final String toString() {
        // Only types 8, 26 and 29 have fixed labels; any other type gets Object's
        // class-name-and-hash string.
        switch (this.type) {
            case 8:
                return "service config is unused";
            case 26:
                return "EmptyAction";
            case 29:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Returns false for every input and every type.
        return false;
    }

    @Override
    public final Object apply(Object obj) {
        // Identity: hands back its argument unchanged.
        return obj;
    }

    @Override
    public final void accept(Object obj) {
    }

    @Override
    public final int getPort() {
        // The same fixed port for every type, the standard port for TLS.
        return 443;
    }

    @Override
    public final TransportOption newOption() {
        // Each call builds a fresh TransportOption from OptionSource.DEFAULT.
        return new TransportOption(OptionSource.DEFAULT);
    }

    @Override
    public final void run() {
    }
}

/*
 * Holds a numeric kind plus two captured objects and implements many single-method callback
 * interfaces, so one instance can serve as whichever callback it is passed as. Each method casts
 * the captured objects to the types that callback needs and forwards them, with the call's own
 * arguments, to a static or instance helper. Methods containing a switch use kind to pick the
 * helper, and any kind not listed falls to the default branch. The measuring callback does the
 * most work itself: it builds one measurer per item, and for column measurers it first finds the
 * smallest item area that still covers a target size. The fields are final and set only by the
 * constructor, so no call order is required after construction.
 */
package sms.app.messages.app.message.box.message.me.dispatch;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.graphics.Point;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import sms.app.messages.app.message.box.message.me.core.binarySearchLong;
import sms.app.messages.app.message.box.message.me.core.loadGifAsPngBytes;
import sms.app.messages.app.message.box.message.me.util.CommonUtils;
import sms.app.messages.app.message.box.message.me.checks.CursorCloser;
import sms.app.messages.app.message.box.message.me.http.HttpDefaults;
import sms.app.messages.app.message.box.message.me.http.NetworkMonitor;
import sms.app.messages.app.message.box.message.me.tasks.SlaveTask;
import sms.app.messages.app.message.box.message.me.tasks.QueryBuilders;
import sms.app.messages.app.message.box.message.me.callbacks.checkNotNull;
import sms.app.messages.app.message.box.message.me.config.AppConfig;
import sms.app.messages.app.message.box.message.me.config.Populator;
import sms.app.messages.app.message.box.message.me.crash.CrashGuard;
import sms.app.messages.app.message.box.message.me.maps.MapBuilder;
import sms.app.messages.app.message.box.message.me.transform.Transformer;
import sms.app.messages.app.message.box.message.me.items.ItemHolder;
import sms.app.messages.app.message.box.message.me.items.DbCursorUtil;
import sms.app.messages.app.message.box.message.me.binding.ViewBinder;
import sms.app.messages.app.message.box.message.me.binding.BinderBase;
import sms.app.messages.app.message.box.message.me.binding.LayoutWriter;
import sms.app.messages.app.message.box.message.me.binding.Row;
import sms.app.messages.app.message.box.message.me.measure.ColumnMeasurer;
import sms.app.messages.app.message.box.message.me.measure.PositionMeasurer;
import sms.app.messages.app.message.box.message.me.measure.MeasureMode;
import sms.app.messages.app.message.box.message.me.measure.DimensionSource;
import sms.app.messages.app.message.box.message.me.measure.SyncState;
import sms.app.messages.app.message.box.message.me.results.ResultCallback;
import sms.app.messages.app.message.box.message.me.results.ResultDispatcher;
import sms.app.messages.app.message.box.message.me.results.ResultProducer;
import sms.app.messages.app.message.box.message.me.results.ImageSizing;
import sms.app.messages.app.message.box.message.me.groups.ItemGroup;
import sms.app.messages.app.message.box.message.me.lists.ListUtils;
import sms.app.messages.app.message.box.message.me.lists.MeasureResult;
import sms.app.messages.app.message.box.message.me.jobs.LoadTask;
import sms.app.messages.app.message.box.message.me.jobs.SaveTask;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import sms.app.messages.app.message.box.message.me.presenter.Presenter;
import sms.app.messages.app.message.box.message.me.callbacks.StorageClientWrapper;
import sms.app.messages.app.message.box.message.me.storage.CacheLoader;
import sms.app.messages.app.message.box.message.me.storage.Broadcaster;
import sms.app.messages.app.message.box.message.me.storage.Scheduler;
import sms.app.messages.app.message.box.message.me.callbacks.DataRepository;
import com.google.firebase.inappmessaging.model.InAppMessage;
import sms.app.messages.app.message.box.message.me.sinks.Sink;
import com.google.firebase.inject.Provider;
import sms.app.messages.app.message.box.message.me.snapshot.KeyMapper;
import sms.app.messages.app.message.box.message.me.snapshot.getRequiredThemeAttribute;
import sms.app.messages.app.message.box.message.me.snapshot.MessageSnapshot;
import sms.app.messages.app.message.box.message.me.chain.withValue;
import io.reactivex.functions.Function;
import sms.app.messages.app.message.box.message.me.events.EventLog;
import sms.app.messages.app.message.box.message.me.events.ItemList;

/**
 * Shared callback implementation; {@code kind} selects which behaviour a call performs
 * and {@code first}/{@code second} carry the captured values.
 */
public final class DispatchAdapter
  implements loadGifAsPngBytes, checkNotNull, Populator, Transformer, ResultDispatcher, ResultProducer, DimensionSource, Sink, FirebaseInAppMessagingDisplay, withValue, Function {
    /**
     * Read only by compute, apply, measureItems, invoke and run; the other methods ignore it.
     */
    public final int kind;
    /**
     * Untyped payload: every method casts first and second itself, so pairing a kind with payloads
     * of the wrong types fails with ClassCastException only when the callback is invoked.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the values without checks; null payloads are accepted here and only fail later in
     * methods that cast and use them.
     */
    public DispatchAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Forwards the app id only when the config is non-null and active and NetworkMonitor reports
     * enabled. The whole body is skipped while CrashGuard reports binarySearchLong as crashing,
     * and any Throwable, including the null check below, goes to CrashGuard.handleThrowable
     * instead of reaching the caller.
     */
    public final void handleAppConfig() {
        AppConfig config = (AppConfig) this.first;
        String appId = (String) this.second;
        binarySearchLong instance = binarySearchLong.INSTANCE;
        if (!CrashGuard.isCrashing(binarySearchLong.class)) {
            try {
                Intrinsics.checkNotNullParameter(appId, "$appId");
                // A null config counts as inactive rather than throwing.
                boolean configActive = config != null && config.isActive();
                HttpDefaults defaults = HttpDefaults.INSTANCE;
                boolean monitorEnabled = NetworkMonitor.isEnabled();
                if (configActive && monitorEnabled) {
                    binarySearchLong.INSTANCE.handleAppId(appId);
                }
            } catch (Throwable e) {
                CrashGuard.handleThrowable(binarySearchLong.class, e);
            }
        }
    }

    @Override
    public final Object compute() {
        int mode = this.kind;
        Object def = this.second;
        Object obj1 = this.first;
        // Kind 4 adds the captured Iterable to the builder; every other kind puts all entries of
        // the captured Map. Both branches return null.
        switch (mode) {
          case 4:
            MapBuilder.addAll((MapBuilder) obj1, (Iterable) def);
            return null;
          default:
            MapBuilder.putAll((MapBuilder) obj1, (Map) def);
            return null;
        }
    }

    /**
     * Ignores kind; the value passed in is bound as the ViewBinder, together with the captured
     * binder base and item holder.
     */
    @Override
    public final void dispatch(Object value, ResultCallback callback) {
        BinderBase.bind((BinderBase) this.first, (ItemHolder) this.second, (ViewBinder) value, callback);
    }

    @Override
    public final void consume(Provider supplier) {
        Sink firstSink = (Sink) this.first;
        Sink secondSink = (Sink) this.second;
        // The same provider goes to the first sink and then the second; if the first throws, the
        // second is never called.
        firstSink.consume(supplier);
        secondSink.consume(supplier);
    }

    @Override
    public final void onFile(File file) {
        SlaveTask slave = (SlaveTask) this.first;
        QueryBuilders builders = (QueryBuilders) this.second;
        // Throws NullPointerException when the captured task or the delivered file is null.
        Intrinsics.checkNotNullParameter(slave, "$slave");
        Intrinsics.checkNotNullParameter(file, "file");
        // Builders are attached before the file is set, and the completion runs only after both
        // are in place.
        slave.attach(builders);
        slave.setFile(file);
        // A task may have no completion, so null is skipped rather than run.
        Runnable runnable = SlaveTask.getCompletion(slave);
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final Object apply(Object obj) {
        int mode = this.kind;
        Object def = this.second;
        Object obj1 = this.first;
        // Kinds 25 and 26 pass the argument as the third value to StorageClientWrapper, and kind
        // 27 does the same for DataRepository.fetch. The default swaps roles: second is used as
        // the getRequiredThemeAttribute value and the argument is cast to CacheLoader.
        switch (mode) {
          case 25:
            return StorageClientWrapper.withValue((StorageClientWrapper) obj1,
                    (KeyMapper) def,
                    (getRequiredThemeAttribute) obj);
          case 26:
            return StorageClientWrapper.combine((StorageClientWrapper) obj1,
                    (HashSet) def,
                    (getRequiredThemeAttribute) obj);
          case 27:
            return DataRepository.fetch((DataRepository) obj1,
                    (sms.app.messages.app.message.box.message.me.source.ConversationSource) def,
                    (getRequiredThemeAttribute) obj);
          default:
            return DataRepository.query((DataRepository) obj1,
                    (getRequiredThemeAttribute) def,
                    (CacheLoader) obj);
        }
    }

    @Override
    public final void displayMessage(InAppMessage message, FirebaseInAppMessagingDisplayCallbacks callbacks) {
        // Ignores kind; shows the message through the captured presenter on the captured activity
        // and passes the Firebase callbacks through.
        Presenter.display((Presenter) this.first, (Activity) this.second, message, callbacks);
    }

    /**
     * Kind 17 yields position measurers and every other kind yields column measurers. ids must
     * have at least items.count entries because it is indexed in parallel with the items.
     */
    @Override
    public final MeasureResult measureItems(final int paramInt, ItemList items, int[] ids) {
        int mode = this.kind;
        Object secondObj = this.second;
        Object firstObj = this.first;

        switch (mode) {
            case 17: {
                SyncState syncState = (SyncState) firstObj;
                String text = (String) secondObj;
                int measureMode = MeasureMode.DEFAULT_MODE;
                int defaultSize = ListUtils.DEFAULT_SIZE;
                // The array starts at 4 slots and grows through CommonUtils.growCapacity when
                // full. ListUtils.create receives the real count, so unused trailing slots are not
                // measured.
                CursorCloser.checkPositive(4, "initialCapacity");
                Object[] items1 = new Object[4];
                int count = 0;
                // One measurer is created per item in item order, each capturing the item index,
                // its id and the captured text.
                for (int i = 0; i < items.count; i++) {
                    final int id = ids[i];

                    PositionMeasurer measurer = new PositionMeasurer(paramInt, items, i, syncState, id, text);

                    int newCount = count + 1;
                    if (items1.length < newCount) {
                        items1 = Arrays.copyOf(items1, CommonUtils.growCapacity(items1.length, newCount));
                    }
                    items1[count] = measurer;
                    count = newCount;
                }
                return ListUtils.create(count, items1);
            }
            default: {
                SyncState syncState1 = (SyncState) firstObj;
                int[] priorities = (int[]) secondObj;
                int measureMode = MeasureMode.DEFAULT_MODE;
                // paramInt indexes the captured priorities array and must be within its bounds.
                int minWidth = priorities[paramInt];
                int fixedWidth = syncState1.fixedWidth;
                int fixedHeight;
                int bestGroup;

                // bestGroup is computed only when both fixed dimensions differ from
                // Integer.MAX_VALUE; otherwise it stays MAX_VALUE and every item is flagged true
                // below.
                if (fixedWidth != Integer.MAX_VALUE && (fixedHeight = syncState1.fixedHeight) != Integer.MAX_VALUE) {
                    // Smallest item area that still covers the viewport-fitted size.
                    bestGroup = Integer.MAX_VALUE;
                    for (int i = 0; i < items.count; i++) {
                        DbCursorUtil item = items.getItem(i);
                        int itemWidth = item.width;
                        // Items with a non-positive width or height are ignored when searching for
                        // the threshold.
                        if (itemWidth > 0) {
                            int itemHeight = item.height;
                            if (itemHeight > 0) {
                                // With keepAspectRatio, the target is rotated when the item and
                                // target orientations differ. For example, a 2000x1500 item
                                // against 1080x1920 makes w=1920 and h=1080.
                                boolean needsSwap = (syncState1.keepAspectRatio) && (itemWidth > itemHeight) != (fixedWidth > fixedHeight);
                                int w = needsSwap ? fixedHeight : fixedWidth;
                                int h = needsSwap ? fixedWidth : fixedHeight;
                                int widthByHeight = itemWidth * h;
                                int heightByWidth = itemHeight * w;
                                Point scaled;
                                // Cross-multiplying compares aspect ratios without division, and
                                // the ceiling division (a + b - 1) / b rounds the fitted side up.
                                // Continuing the example: 2000*1080=2160000 < 1500*1920=2880000,
                                // so scaledWidth = ceil(2160000/1500) = 1440 and scaled is
                                // 1440x1080.
                                if (widthByHeight >= heightByWidth) {
                                    int sizingMode = ImageSizing.SCALE_MODE;
                                    int scaledHeight = (heightByWidth + itemWidth - 1) / itemWidth;
                                    scaled = new Point(w, scaledHeight);
                                } else {
                                    int sizingMode = ImageSizing.SCALE_MODE;
                                    int scaledWidth = (widthByHeight + itemHeight - 1) / itemHeight;
                                    scaled = new Point(scaledWidth, h);
                                }

                                int width = item.width;
                                int area = width * itemHeight;
                                // A 2% tolerance applies, and the smallest qualifying area wins.
                                // In the example, 2000 >= (int)(1440*0.98)=1411 and 1500 >= 1058,
                                // so area 3000000 becomes a candidate.
                                if (width >= (int) (scaled.x * 0.98F) && itemHeight >= (int) (scaled.y * 0.98F) && area < bestGroup) {
                                    bestGroup = area;
                                }
                            }
                        }
                    }
                } else {
                    // Without a fixed size there is no threshold.
                    bestGroup = Integer.MAX_VALUE;
                }

                int defaultSize = ListUtils.DEFAULT_SIZE;
                CursorCloser.checkPositive(4, "initialCapacity");
                Object[] groups = new Object[4];
                int count = 0;
                for (int i = 0; i < items.count; i++) {
                    int group = items.getItem(i).getSpan();
                    // The flag is true for every item when no threshold was found. Otherwise it is
                    // true only when the item's span is not -1 and is at most bestGroup.
                    boolean isUngroupOrNoGroupItem = bestGroup == Integer.MAX_VALUE || group != -1 && group <= bestGroup;
                    int priorityIndex = ids[i];

                    // Each column measurer receives the shared minWidth from priorities[paramInt],
                    // its own id from ids[i], and the flag.
                    ColumnMeasurer measurer = new ColumnMeasurer(paramInt, items, i, syncState1, priorityIndex, minWidth, isUngroupOrNoGroupItem);

                    int newCount = count + 1;
                    if (groups.length < newCount) {
                        groups = Arrays.copyOf(groups, CommonUtils.growCapacity(groups.length, newCount));
                    }
                    groups[count] = measurer;
                    count = newCount;
                }
                return ListUtils.create(count, groups);
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        Object row = this.second;
        // Kinds 6, 7, 8, 10 and 12 to 15 only call getClass, which throws NullPointerException for
        // a null argument and does nothing else. Kind 11 and the default both require the argument
        // to be a LayoutWriter.
        switch (i) {
          case 6:
          case 7:
          case 8:
          case 10:
          case 12:
          case 13:
          case 14:
          case 15:
            ((ViewBinder) obj).getClass();
            return;
          case 11: {
            // Kind 11 binds the captured row together with the event log held in second.
            Row boundRow = (Row) this.first;
            EventLog eventLog = (EventLog) row;
            ((LayoutWriter) (ViewBinder) obj).bindRow(boundRow, eventLog);
            return;
          }
          default: {
            // Any other kind treats second as an ItemGroup and binds it as a group.
            ItemGroup group = (ItemGroup) row;
            ((LayoutWriter) (ViewBinder) obj).bindGroup(group);
            int i1 = group.count;
            return;
          }
        }
    }

    @Override
    public final void run() {
        int mode = this.kind;
        Object task = this.second;
        Object scheduler = this.first;
        // Kinds 21, 22 and 23 broadcast a snapshot, schedule a load task, or cancel; cancel
        // ignores second. Any other kind reschedules second as a SaveTask.
        switch (mode) {
          case 21:
            Broadcaster.send((Broadcaster) scheduler, (MessageSnapshot) task);
            return;
          case 22:
            Scheduler.schedule((Scheduler) scheduler, (LoadTask) task);
            return;
          case 23:
            Scheduler.cancel((Scheduler) scheduler);
            return;
          default:
            Scheduler.reschedule((Scheduler) scheduler, (SaveTask) task);
            return;
        }
    }
}

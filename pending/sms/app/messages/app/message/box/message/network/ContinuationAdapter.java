/*
 * Bundles several unrelated callback roles into one class: colour-stop arrays, a search over a
 * SnapHelper's layout children, window-inset handling for a BottomSheetBehavior,
 * ExtendedFloatingActionButton sizing, decoding from a buffer or stream, subscription and OkHttp
 * result delivery, and Tasks continuations. Each method casts data and extra to the types it
 * needs, so an instance works only for the methods that match the objects it was built with; a
 * mismatch throws ClassCastException. Only decode and then(Object) branch on kind. The SnapHelper
 * constructor pairs with updateNestedLayout and findViewInRange, which both write into one
 * SnapBounds held in extra.
 */
package sms.app.messages.app.message.box.message.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import sms.app.messages.app.message.box.message.me.graphics.EdgeInsets;
import sms.app.messages.app.message.box.message.me.insets.OnApplyInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import sms.app.messages.app.message.box.message.me.mapping.IdentityMapper;
import sms.app.messages.app.message.box.message.me.store.SubscriptionStore;
import sms.app.messages.app.message.box.message.me.lists.Callbacks;
import sms.app.messages.app.message.box.message.me.lists.ByteBuffers;
import sms.app.messages.app.message.box.message.me.size.Sizable;
import sms.app.messages.app.message.box.message.me.checks.checkElementIndex;
import sms.app.messages.app.message.box.message.me.collect.Collector;
import sms.app.messages.app.message.box.message.me.collect.ListCollector;
import sms.app.messages.app.message.box.message.me.logging.Logger;
import sms.app.messages.app.message.box.message.me.settings.AppSettingsTask;
import sms.app.messages.app.message.box.message.me.settings.SettingsManager;
import sms.app.messages.app.message.box.message.me.config.AppSettings;
import sms.app.messages.app.message.box.message.me.provider.Provider;
import sms.app.messages.app.message.box.message.me.database.SheetHolder;
import sms.app.messages.app.message.box.message.me.consumer.ValueConsumer;
import sms.app.messages.app.message.box.message.me.dispatch.DebugLogger;
import sms.app.messages.app.message.box.message.me.dispatch.EventDispatcher;
import sms.app.messages.app.message.box.message.me.dispatch.EventArgs;
import sms.app.messages.app.message.box.message.me.ui.CursorUtil;
import sms.app.messages.app.message.box.message.me.db.DbUtil;
import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;
import sms.app.messages.app.message.box.message.me.api.FeedbackApiCallback;
import sms.app.messages.app.message.box.message.me.api.ApiRequest;
import sms.app.messages.app.message.box.message.me.api.ApiResponse;
import sms.app.messages.app.message.box.message.me.api.ResponseCache;
import sms.app.messages.app.message.box.message.me.layout.PaddingState;
import sms.app.messages.app.message.box.message.me.layout.SnapHelper;
import sms.app.messages.app.message.box.message.me.layout.SnapCallback;
import sms.app.messages.app.message.box.message.me.layout.SnapBounds;
import sms.app.messages.app.message.box.message.me.subscription.Subscription;
import sms.app.messages.app.message.box.message.me.decoder.DecoderSource;
import sms.app.messages.app.message.box.message.me.decoder.Decoder;
import sms.app.messages.app.message.box.message.me.measure.LayoutMeasurer;
import sms.app.messages.app.message.box.message.me.sizing.SizeProvider;
import sms.app.messages.app.message.box.message.me.options.DecodeOptions;
import sms.app.messages.app.message.box.message.me.events.EventRouter;

/**
 * Shared callback implementation; {@code kind} selects the behaviour and
 * {@code data}/{@code extra} hold the captured values.
 */
public final class ContinuationAdapter implements SnapCallback, DecoderSource, IdentityMapper, LayoutMeasurer, Callbacks, SizeProvider, OnApplyInsetsListener, Collector, Sizable, Continuation, SuccessContinuation, Provider, DebugLogger, Callback, ValueConsumer
{
    /**
     * Read only by decode (5 versus anything else) and then(Object) (21 versus anything else). The
     * constructors set it to 1 for colour stops, 3 for the SnapHelper form, 11 for the String/Map
     * form and 13 for the paired checkElementIndex form.
     */
    public int kind;
    /**
     * Second captured value: the float[] of stop positions for kind 1, the reusable SnapBounds for
     * kind 3, or whatever the caller passed.
     */
    public Object extra;
    /**
     * First captured value. For kind 1 it is the int[] of colours, always the same length as the
     * positions in extra.
     */
    public Object data;
    
    /**
     * The argument order here is (extra, data, kind), unlike the (kind, data, extra) constructor
     * below. Swapping them still compiles but stores the values in the wrong fields.
     */
    public ContinuationAdapter(Object extra, Object data, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.data = data;
    }

    /**
     * Leaves data and extra null, so any method that dereferences them throws
     * NullPointerException.
     */
    public ContinuationAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Two stops at positions 0 and 1, e.g. (red, blue) gives colours [red, blue] and positions
     * [0.0, 1.0].
     */
    public ContinuationAdapter(int startColor, int endColor) {
        this.kind = 1;
        this.data = new int[]{startColor, endColor};
        this.extra = new float[]{0.0F, 1.0F};
    }

    /**
     * The middle colour sits exactly halfway, giving positions [0.0, 0.5, 1.0].
     */
    public ContinuationAdapter(int startColor, int centerColor, int endColor) {
        this.kind = 1;
        this.data = new int[]{startColor, centerColor, endColor};
        this.extra = new float[]{0.0F, 0.5F, 1.0F};
    }

    public ContinuationAdapter(int kind, Object data, Object extra) {
        this.kind = kind;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Stores the string in data and the map in extra under kind 11; test() compares against that
     * string.
     */
    public ContinuationAdapter(String value, Map map) {
        this(11, value, map);
    }

    /**
     * Copies two parallel lists into primitive arrays sized by colors. The positions list must
     * hold at least as many entries, or get(i) throws IndexOutOfBoundsException, and a null
     * element throws NullPointerException on unboxing.
     */
    public ContinuationAdapter(ArrayList colors, ArrayList positions) {
        this.kind = 1;
        int size = colors.size();
        this.data = new int[size];
        this.extra = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.data)[i] = (Integer) colors.get(i);
            ((float[]) this.extra)[i] = (Float) positions.get(i);
        }
    }

    public ContinuationAdapter(checkElementIndex first, checkElementIndex second) {
        this.kind = 13;
        // getClass() on a null argument throws NullPointerException, so neither value can be
        // stored as null.
        first.getClass();
        second.getClass();
        if (!(0.0F <= 0.0F)) {
            throw new IllegalArgumentException();
        }
        this.data = first;
        this.extra = second;
    }

    /**
     * The SnapBounds is created once and overwritten by every updateNestedLayout and
     * findViewInRange call, so calls on one instance must not overlap across threads.
     */
    public ContinuationAdapter(SnapHelper snapHelper) {
        this.kind = 3;
        this.data = snapHelper;
        this.extra = new SnapBounds();
    }

    @Override
    public final int identity(int n) {
        return n;
    }

    /**
     * Errors are delivered only while the store still reports the subscription as pending. A
     * subscription that is no longer pending is dropped without notice.
     */
    @Override
    public final void handleError(Exception ex) {
        if (((SubscriptionStore)this.extra).isPending((Subscription)this.data)) {
            ((SubscriptionStore)this.extra).deliverError((Subscription)this.data, ex);
        }
    }

    @Override
    public final int getCollapsedSize() {
        return ExtendedFloatingActionButton.cWbN6pumKk((ExtendedFloatingActionButton)this.extra);
    }

    /**
     * Checks one view against the bounds rule in SnapBounds. It loads the reference padding, the
     * child count and the view's start and end edges, then applies the fixed flag set.
     */
    public final boolean updateNestedLayout(final View view) {
        final SnapHelper snapHelper = (SnapHelper)this.data;
        int n;
        // Mode 0 measures from the layout's start padding; any other mode uses the end padding.
        switch (snapHelper.mode) {
            case 0:
                n = snapHelper.layout.getStartPadding();
                break;
            default:
                n = snapHelper.layout.getEndPadding();
                break;
        }
        final int childCount = ((SnapHelper) this.data).getChildCount();
        final int viewStart = ((SnapHelper) this.data).getViewStart(view);
        final int viewEnd = ((SnapHelper) this.data).getViewEnd(view);
        final SnapBounds snapBounds = (SnapBounds)this.extra;
        snapBounds.start = n;
        snapBounds.end = childCount;
        snapBounds.left = viewStart;
        snapBounds.top = viewEnd;
        final SnapBounds snapBounds2 = (SnapBounds)this.extra;
        // This flag value is fixed, unlike findViewInRange, which takes its flags from the caller.
        snapBounds2.flags = 0x6003;
        return ((SnapBounds)this.extra).matches();
    }

    /**
     * Reapplies window insets to a view driven by a BottomSheetBehavior, updating padding, margins
     * and the behaviour's own values. It returns the insets unchanged.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insetsCompat) {
        final SheetHolder sheetHolder = (SheetHolder)this.data;
        final PaddingState paddingState = (PaddingState)this.extra;
        // New padding is built from these stored base values plus the insets, not from the view's
        // current padding, so repeated inset passes do not keep adding to it.
        final int start = paddingState.start;
        final int end = paddingState.end;
        final int bottom = paddingState.bottom;
        sheetHolder.getClass();
        // Two inset sets by type mask: mask 7 feeds the top, left and right handling, while mask
        // 32 is used only for its bottom value when sheetHolder.isChanged is set.
        final EdgeInsets insets = insetsCompat.getInsets(7);
        final EdgeInsets insets2 = insetsCompat.getInsets(32);
        final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)sheetHolder.data;
        BottomSheetBehavior.OooOo0O(bottomSheetBehavior, insets.top);
        // In right-to-left layouts the stored start and end paddings swap sides. Example: start
        // 16, end 8, left inset 24 gives left padding 40 in LTR but 32 in RTL.
        final boolean isRtl = CursorUtil.isRtl(view);
        int n = view.getPaddingBottom();
        int n2 = view.getPaddingLeft();
        int n3 = view.getPaddingRight();
        // When this behaviour check passes, the bottom padding becomes the behaviour's stored
        // value plus the base bottom, after the stable bottom inset has been handed to it.
        if (BottomSheetBehavior.OooOo0o(bottomSheetBehavior)) {
            BottomSheetBehavior.OooOoO0(bottomSheetBehavior, insetsCompat.getStableBottom());
            n = BottomSheetBehavior.OooOo(bottomSheetBehavior) + bottom;
        }
        if (BottomSheetBehavior.OooOoO(bottomSheetBehavior)) {
            int n4;
            if (isRtl) {
                n4 = end;
            }
            else {
                n4 = start;
            }
            n2 = n4 + insets.left;
        }
        if (BottomSheetBehavior.OooOoOO(bottomSheetBehavior)) {
            int n5;
            if (isRtl) {
                n5 = start;
            }
            else {
                n5 = end;
            }
            n3 = n5 + insets.right;
        }
        // The cast requires the view's layout params to be MarginLayoutParams; any other type
        // throws ClassCastException.
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        int n7;
        // Each margin is written only when it differs. n7 and then n8 record whether any margin
        // changed, so setLayoutParams, which triggers a new layout, runs only on a real change.
        if (BottomSheetBehavior.OooOoo0(bottomSheetBehavior) && marginLayoutParams.leftMargin != insets.left) {
            marginLayoutParams.leftMargin = insets.left;
            n7 = 1;
        }
        else {
            n7 = 0;
        }
        if (BottomSheetBehavior.OooOoo(bottomSheetBehavior) && marginLayoutParams.rightMargin != insets.right) {
            marginLayoutParams.rightMargin = insets.right;
            n7 = 1;
        }
        int n8 = n7;
        if (BottomSheetBehavior.OooOOO(bottomSheetBehavior)) {
            n8 = n7;
            if (marginLayoutParams.topMargin != insets.top) {
                marginLayoutParams.topMargin = insets.top;
                n8 = 1;
            }
        }
        if (n8 != 0) {
            view.setLayoutParams((ViewGroup.LayoutParams)marginLayoutParams);
        }
        // Top padding is left as the view already has it; only left, right and bottom are
        // recomputed.
        view.setPadding(n2, view.getPaddingTop(), n3, n);
        if (sheetHolder.isChanged) {
            BottomSheetBehavior.OooOOOO(bottomSheetBehavior, insets2.bottom);
        }
        // The behaviour is told to refresh if either the bottom-padding check passed or the holder
        // is marked changed.
        if (BottomSheetBehavior.OooOo0o(bottomSheetBehavior) || sheetHolder.isChanged) {
            bottomSheetBehavior.Ooooo00();
        }
        return insetsCompat;
    }

    /**
     * Walks child indices from step toward step2, excluding step2, in whichever direction step2
     * lies. Example: step 5, step2 0 visits 5, 4, 3, 2, 1. A child matching flags is returned at
     * once, while a match on flags2 is only remembered. Equal bounds visit nothing and return
     * null.
     */
    public final View findViewInRange(final int step, final int step2, final int flags, final int flags2) {
        final SnapHelper snapHelper = (SnapHelper) this.data;
        int startPadding;
        switch (snapHelper.mode) {
	        case 0:
	            startPadding = snapHelper.layout.getStartPadding();
	            break;
	        default:
	            startPadding = snapHelper.layout.getEndPadding();
	            break;
        }
        final int childCount = ((SnapHelper) this.data).getChildCount();
        int step3;
        if (step2 <= step) {
        	step3 = -1;
        } else {
        	step3 = 1;
        }        
        View view = null;
        // Each pass overwrites the shared SnapBounds before testing it, so only the current
        // child's values are ever checked.
        for (int i = step; i != step2; i += step3) {
            View child;
            switch (((SnapHelper) this.data).mode) {
	            case 0:
	                child = ((SnapHelper) this.data).layout.getChildAt(i);
	                break;
	            default:
	                child = ((SnapHelper) this.data).layout.getChildAt(i);
	                break;
            }
            int viewStart = ((SnapHelper) this.data).getViewStart(child);
            int viewEnd = ((SnapHelper) this.data).getViewEnd(child);
            SnapBounds snapBounds = (SnapBounds)this.extra;
            snapBounds.start = startPadding;
            snapBounds.end = childCount;
            snapBounds.left = viewStart;
            snapBounds.top = viewEnd;
            // A zero flag set disables that test, so callers can ask for only a preferred match or
            // only a fallback match.
            if (flags != 0) {
            	((SnapBounds)this.extra).flags = flags;
                if (((SnapBounds)this.extra).matches()) {
                    return child;
                }
            }
            if (flags2 != 0) {
                final SnapBounds snapBounds2 = (SnapBounds)this.extra;
                snapBounds2.flags = flags2;
                if (((SnapBounds)this.extra).matches()) {
                    // Later matches overwrite earlier ones, so the fallback result is the last
                    // child in visit order that satisfied flags2.
                    view = child;
                }
            }
        }
        return view;
    }

    /**
     * Files data under key n in the cache's SparseArray, creating the list the first time the key
     * is seen. Duplicates, judged by equals, are not added again. The key is returned unchanged.
     */
    @Override
    public final int addToSparseList(final int n) {
        List<Object> list;
        if ((list = ((SparseArray<List<Object>>) ((ResponseCache) this.extra).data).get(n)) == null) {
            list = new ArrayList<Object>();
            ((SparseArray<List<Object>>) ((ResponseCache) this.extra).data).put(n, list);
        }
        if (!list.contains(this.data)) {
            list.add(this.data);
        }
        return n;
    }

    @Override
    public final int getExtendedSize() {
        return ExtendedFloatingActionButton.R7N8DF4OVS((ExtendedFloatingActionButton)this.extra);
    }

    /**
     * Kind 5 decodes from a ByteBuffer and releases it afterwards; any other kind decodes from an
     * InputStream and resets it afterwards. Both cleanup steps run in finally, so they run even
     * when decoding throws. An IOException from reset() would replace the decode result or
     * exception.
     */
    @Override
    public final int decode(final Decoder decoder) throws IOException {
        switch (this.kind) {
            case 5:
            {
                try {
                    return decoder.decodeBuffer((ByteBuffer)this.data, (DecodeOptions)this.extra);
                }
                finally {
                    ByteBuffers.release((ByteBuffer)this.data);
                }
            }
            default: {
                try {
                    return decoder.decodeStream((InputStream)this.data, (DecodeOptions)this.extra);
                }
                finally {
                    ((InputStream)this.data).reset();
                }
            }
        }
    }

    /**
     * Same pending check as handleError, but delivers a result instead of an error.
     */
    @Override
    public final void onSuccess(final Object o) {
        if (((SubscriptionStore)this.extra).isPending((Subscription)this.data)) {
            ((SubscriptionStore)this.extra).deliverResult((Subscription)this.data, o);
        }
    }

    /**
     * Forwards the event to the router held in extra, naming the dispatcher held in data as the
     * target.
     */
    @Override
    public final void dispatchEvent(EventArgs args) {
        EventRouter.post((EventRouter)this.extra, (EventDispatcher)this.data, args);
    }

    /**
     * data must be a Context; the ConnectivityManager is looked up by its service name on every
     * call, not cached.
     */
    @Override
    public final Object get() {
        return (ConnectivityManager)((Context)this.data).getSystemService("connectivity");
    }

    /**
     * Resolves the button's height from the value SJowARcXwM returns. For -1 it uses the parent's
     * height minus the parent's vertical padding and the button's top and bottom margins; e.g.
     * parent 400, padding 8+8, margins 16+16 gives 352. A value of 0 or -2 falls back to data's
     * SizeProvider, and any other value is returned as it is.
     */
    @Override
    public final int getHeight() {
        if (ExtendedFloatingActionButton.SJowARcXwM((ExtendedFloatingActionButton)this.extra) == -1) {
            if (!(((ExtendedFloatingActionButton)this.extra).getParent() instanceof View)) {
                return ((SizeProvider)this.data).getHeight();
            }
            final View view = (View)((ExtendedFloatingActionButton)this.extra).getParent();
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT: a parent that wraps its content has no
            // usable fixed height, so the fallback provider is used instead.
            if (layoutParams != null && layoutParams.height == -2) {
                return ((SizeProvider)this.data).getHeight();
            }
            int n = view.getPaddingTop() + view.getPaddingBottom() + 0;
            if (((ExtendedFloatingActionButton)this.extra).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)((ExtendedFloatingActionButton)this.extra).getLayoutParams();
                if (marginLayoutParams != null) {
                    n += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                }
            }
            return view.getHeight() - n;
        }
        if (ExtendedFloatingActionButton.SJowARcXwM((ExtendedFloatingActionButton)this.extra) != 0 && ExtendedFloatingActionButton.SJowARcXwM((ExtendedFloatingActionButton)this.extra) != -2) {
            return ExtendedFloatingActionButton.SJowARcXwM((ExtendedFloatingActionButton)this.extra);
        }
        return ((SizeProvider)this.data).getHeight();
    }

    /**
     * Width is always MATCH_PARENT (-1); a stored height of 0 becomes WRAP_CONTENT (-2), and any
     * other value is used as a fixed height.
     */
    @Override
    final public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(-1, (ExtendedFloatingActionButton.SJowARcXwM((ExtendedFloatingActionButton)this.extra) == 0) ? -2 : ExtendedFloatingActionButton.SJowARcXwM((ExtendedFloatingActionButton)this.extra));
    }

    /**
     * Horizontal counterpart of getHeight's -1 path, with no special-value check first: it uses
     * the parent's width minus horizontal padding and margins whenever the parent is a View that
     * does not wrap its width.
     */
    @Override
    public final int getWidth() {
        if (!(((ExtendedFloatingActionButton)this.extra).getParent() instanceof View)) {
            return ((SizeProvider)this.data).getWidth();
        }
        final View view = (View)((ExtendedFloatingActionButton)this.extra).getParent();
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams.width == -2) {
            return ((SizeProvider)this.data).getWidth();
        }
        int n = view.getPaddingLeft() + view.getPaddingRight() + 0;
        if (((ExtendedFloatingActionButton)this.extra).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)((ExtendedFloatingActionButton)this.extra).getLayoutParams();
            if (marginLayoutParams != null) {
                n += marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            }
        }
        return view.getWidth() - n;
    }

    /**
     * Anything thrown by the feedback callback is logged and printed here, so it never escapes
     * this method into OkHttp.
     */
    @Override
    public final void onFailure(final Call call, final IOException ex) {
        try {
            ((FeedbackApiCallback)this.data).handleError((ApiRequest)this.extra, ex);
        }
        catch (Throwable t) {
            DbUtil.logError(t);
            t.printStackTrace();
        }
    }

    /**
     * The response is decoded first. If decoding throws, the error goes to handleError and the
     * method returns, so onSuccess is never called with a missing result. Exceptions from either
     * callback are logged rather than rethrown.
     */
    @Override
    public final void onResponse(final Call call, final Response response) {
        ApiResponse decode;
        try {
            decode = ((ApiRequest)this.extra).decode(response);
        }
        catch (Throwable t) {
            DbUtil.logError(t);
            try {
                ((FeedbackApiCallback)this.data).handleError((ApiRequest)this.extra, t);
            }
            catch (Throwable t2) {
                DbUtil.logError(t2);
                t2.printStackTrace();
            }
            return;
        }
        try {
            ((FeedbackApiCallback)this.data).onSuccess((ApiRequest) this.extra, decode);
        }
        catch (Throwable t3) {
            DbUtil.logError(t3);
            t3.printStackTrace();
        }
    }

    /**
     * data must be a non-null String; a null or non-String argument simply yields false.
     */
    @Override
    public final boolean test(final Object o) {
        return ((String) this.data).equals(o);
    }

    /**
     * Kind 21 receives the loaded AppSettings. The SettingsManager is reached through extra's
     * AppSettingsTask, whose extra is another ContinuationAdapter, whose extra is the manager.
     * Other kinds wrap this adapter and the Boolean in a new AppSettingsTask and submit it to the
     * manager obtained from extra.
     */
    @Override
    public final Task then(Object obj){
    	switch (this.kind){
	        case 21:{
	            AppSettings appSettings = (AppSettings) obj;
	            // A null settings object only logs a warning. The returned task still completes
	            // successfully with null.
	            if (appSettings == null) {
	                Logger.instance.warn("Received null app settings at app startup. Cannot send cached reports", null);
	            } else {
	                SettingsManager.initialize((SettingsManager) (((ContinuationAdapter)((AppSettingsTask)this.extra).extra).extra));
	                SettingsManager.fetchSettings((SettingsManager) (((ContinuationAdapter)((AppSettingsTask)this.extra).extra).extra)).continueWith((Executor) this.data, new Continuation() {
	                    @Override
	                    public Object then(Task task) {
	                        return null;
	                    }
	                });
	                ((SettingsManager) (((ContinuationAdapter)((AppSettingsTask)this.extra).extra).extra)).completionSource.trySetResult(null);
	            }
	            return Tasks.forResult(null);
	        }
	        default: {
	        	Boolean bool = (Boolean)obj;
	        	AppSettingsTask appSettingsTask = new AppSettingsTask(0, this, bool);
	            return SettingsManager.getInstance((SettingsManager) extra).submitTask(appSettingsTask);
	        }
        }
    }

    /**
     * Ignores the finished task and runs the Callable in data. An exception thrown by call() fails
     * the continuation's resulting task.
     */
    @Override
    public final Object then(Task task) throws Exception {
        return ((Callable) this.data).call();
    }

    /**
     * Hands the list in extra to the ListCollector in data and returns whatever it produces.
     */
    @Override
    public final Object collectResults() {
        return ((ListCollector)this.data).collect((List)this.extra);
    }
}

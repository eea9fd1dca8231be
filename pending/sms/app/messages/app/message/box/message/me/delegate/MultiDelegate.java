/*
 * Routes many unrelated callback interfaces through one class. Each instance holds an integer kind
 * and a target object, and each callback either casts the target to the type it needs or switches
 * on kind to choose a branch. The card-shadow methods work on the ShadowRoundRectDrawable stored
 * in the card host, and changes to elevation, radius or corner overlap end in updateInsets so the
 * host's padding follows the drawable. The menu callbacks forward to the presenter's listener, the
 * cascading popup's hover handler or the action menu view's click listener. Kind and target must
 * be paired correctly, because a mismatched target fails with ClassCastException at the first
 * cast.
 */
package sms.app.messages.app.message.box.message.me.delegate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.Wja3o2vx62;
import androidx.cardview.widget.HISPj7KHQ7;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import sms.app.messages.app.message.box.message.me.widgets.MenuHoverCallback;
import sms.app.messages.app.message.box.message.me.widgets.MenuItemClickListener;
import sms.app.messages.app.message.box.message.me.widgets.ToolbarItemClickListener;
import sms.app.messages.app.message.box.message.me.widgets.ToolbarMenuItemClickAdapter;
import sms.app.messages.app.message.box.message.me.widgets.WidgetCallback;
import sms.app.messages.app.message.box.message.me.menu.CascadingPopup;
import sms.app.messages.app.message.box.message.me.menu.HoverRunnable;
import sms.app.messages.app.message.box.message.me.menu.MenuCallback;
import sms.app.messages.app.message.box.message.me.menu.MenuItemModel;
import sms.app.messages.app.message.box.message.me.menu.MenuModel;
import sms.app.messages.app.message.box.message.me.menu.PresenterCallback;
import sms.app.messages.app.message.box.message.me.menu.ShowingMenuInfo;
import sms.app.messages.app.message.box.message.me.menu.SubMenuModel;
import sms.app.messages.app.message.box.message.me.view_traversal.InsetsListener;
import sms.app.messages.app.message.box.message.core.view_traversal.InsetsType;
import sms.app.messages.app.message.box.message.me.view_traversal.LayoutDirections;
import sms.app.messages.app.message.box.message.me.view_traversal.ViewCommand;
import sms.app.messages.app.message.box.message.me.view_traversal.WindowFitting;
import sms.app.messages.app.message.box.message.me.view_traversal.WindowInsetsState;
import sms.app.messages.app.message.box.message.me.callbacks.EventCallback;
import sms.app.messages.app.message.box.message.me.listeners.ResultListener;
import sms.app.messages.app.message.box.message.me.player.PlaybackLoop;
import sms.app.messages.app.message.box.message.me.player.WakeupHandler;
import sms.app.messages.app.message.box.message.me.util.Logs;
import sms.app.messages.app.message.box.message.me.util.MessageHandler;
import sms.app.messages.app.message.box.message.me.behavior.DismissListener;
import sms.app.messages.app.message.box.message.me.card.CardHost;
import sms.app.messages.app.message.box.message.me.card.CardShadowImpl;
import sms.app.messages.app.message.box.message.me.card.ShadowRoundRectDrawable;
import sms.app.messages.app.message.box.message.me.profile.DiagnosticsListener;
import sms.app.messages.app.message.box.message.me.profile.ProfileDiagnostics;
import sms.app.messages.app.message.box.message.me.factory.ObjectFactory;
import sms.app.messages.app.message.box.message.me.loader.LoadCallback;
import sms.app.messages.app.message.box.message.me.imageheader.HeaderParser;
import sms.app.messages.app.message.box.message.me.imageheader.ImageTypeReader;
import sms.app.messages.app.message.box.message.me.selection.SelectionListener;
import sms.app.messages.app.message.box.message.me.selection.TabListener;
import sms.app.messages.app.message.box.message.me.audio.AudioSinkListener;
import sms.app.messages.app.message.box.message.me.audio.SinkAudioRenderer;
import sms.app.messages.app.message.box.message.me.session.SessionCallback;
import sms.app.messages.app.message.box.message.me.session.SessionHost;
import sms.app.messages.app.message.box.message.me.state.BundleState;
import sms.app.messages.app.message.box.message.me.state.SpecState;
import sms.app.messages.app.message.box.message.me.state.StateBundle;
import sms.app.messages.app.message.box.message.me.state.StateSpec;
import sms.app.messages.app.message.box.message.me.digest.DigestHasher;
import sms.app.messages.app.message.box.message.me.buffer.ByteBuffers;
import sms.app.messages.app.message.box.message.me.objects.ObjectsUtil;

public class MultiDelegate implements MenuHoverCallback, ViewCommand, PresenterCallback, MenuCallback, WidgetCallback,
        CardShadowImpl, InsetsListener, EventCallback, DiagnosticsListener, ObjectFactory, LoadCallback,
        ImageTypeReader, ResultListener, SelectionListener, TabListener, AudioSinkListener, SessionCallback {
    // Selects which of the merged behaviours this instance performs
    public int kind;
    /**
     * The object every callback acts on. Its runtime type must match what the chosen method or
     * kind branch casts it to.
     */
    public Object target;

    /**
     * Stores the pair without checks; the constructors below fix kind at 24, 23 or 26 for their
     * target types.
     */
    public MultiDelegate(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public MultiDelegate(com.google.android.exoplayer2.drm.Wja3o2vx62 drmSource) {
        this(drmSource, 24);
    }

    public MultiDelegate(SinkAudioRenderer renderer) {
        this(renderer, 23);
    }

    public MultiDelegate(SessionHost sessionHost) {
        this(sessionHost, 26);
    }

    @Override
    public final void dispatchSelected(MenuModel menu, boolean allMenusClosing) {
        // A submenu first closes its whole root menu, with false passed to close. The selection is
        // then forwarded to the listener that the target's Wja3o2vx62() returns; a null listener
        // leaves only the close.
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }
        PresenterCallback listener = ((Wja3o2vx62) this.target).Wja3o2vx62();
        if (listener != null) {
            listener.dispatchSelected(menu, allMenusClosing);
        }
    }

    @Override
    public final float getBorderWidth(CardHost cardHost) {
        return getDrawable(cardHost).getBorderWidth();
    }

    @Override
    public final ColorStateList getColor(CardHost cardHost) {
        return getDrawable(cardHost).getColor();
    }

    /**
     * Every card method goes through here. It assumes the host's HISPj7KHQ7() result is the
     * ShadowRoundRectDrawable that initialize installed; anything else throws ClassCastException.
     */
    public static ShadowRoundRectDrawable getDrawable(CardHost cardHost) {
        return (ShadowRoundRectDrawable) ((HISPj7KHQ7) cardHost).HISPj7KHQ7();
    }

    @Override
    public final void initialize(HISPj7KHQ7 cardView, Context context, ColorStateList colorStateList, float radius,
            float elevation, float maxElevation) {
        // Builds the drawable from the given color, radius and elevations and copies the host's
        // overlap flag before installing it with Wja3o2vx62. Insets are computed last so the host
        // matches the new shadow.
        ShadowRoundRectDrawable background = new ShadowRoundRectDrawable(context.getResources(), colorStateList,
                radius, elevation, maxElevation);
        background.setPreventCornerOverlap(cardView.HISPj7KHQ7.getPreventCornerOverlap());
        cardView.Wja3o2vx62(background);
        updateInsets(cardView);
    }

    @Override
    public final void refreshCorners(CardHost cardHost) {
        ShadowRoundRectDrawable drawable = getDrawable(cardHost);
        HISPj7KHQ7 cardView = (HISPj7KHQ7) cardHost;
        // Re-reads the overlap flag from the host, then recomputes insets so the host picks up any
        // padding change.
        drawable.setPreventCornerOverlap(cardView.HISPj7KHQ7.getPreventCornerOverlap());
        updateInsets(cardView);
    }

    @Override
    public final void setBackgroundColor(CardHost cardHost, ColorStateList colorStateList) {
        ShadowRoundRectDrawable drawable = getDrawable(cardHost);
        // Only the color changes, so a redraw through invalidateSelf is enough and insets are not
        // recomputed.
        drawable.setColor(colorStateList);
        drawable.invalidateSelf();
    }

    @Override
    public final void setElevation(CardHost cardHost, float elevation) {
        // Elevation feeds both the padding and the rounded values in updateInsets, so insets must
        // be recomputed after the change.
        getDrawable(cardHost).setElevation(elevation);
        updateInsets(cardHost);
    }

    @Override
    public final void setResult(int i, Object obj) {
        // Reports the result to the shared diagnostics listener, then stores i as the result code
        // of the target, which must be a ProfileInstallReceiver.
        ProfileDiagnostics.LOG_LISTENER.setResult(i, obj);
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public final void setShadowSize(CardHost cardHost, float size) {
        // Unlike setElevation and setRadius, this does not call updateInsets, so the host's
        // padding stays as it was.
        getDrawable(cardHost).setShadowSize(size);
    }

    @Override
    public final void setRadius(CardHost cardHost, float radius) {
        getDrawable(cardHost).setCornerRadius(radius);
        updateInsets(cardHost);
    }

    @Override
    public final void updateInsets(CardHost cardHost) {
        // The drawable writes its padding into rect. Both elevations are rounded up to whole
        // pixels (4.2f becomes 5, 4.0f stays 4) and passed to eyd3OXAZgV as max elevation first,
        // then elevation. The four padding edges go to DxDJysLV5r.
        Rect rect = new Rect();
        getDrawable(cardHost).getPadding(rect);
        int ceil = (int) Math.ceil(getMaxElevation(cardHost));
        int ceil2 = (int) Math.ceil(getElevation(cardHost));
        HISPj7KHQ7 cardView = (HISPj7KHQ7) cardHost;
        cardView.eyd3OXAZgV(ceil, ceil2);
        cardView.DxDJysLV5r(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public final ImageHeaderParser$ImageType getImageType(HeaderParser parser) throws IOException {
        // Kind 15 reads the target as an InputStream; every other kind reads it as a ByteBuffer.
        // The finally blocks reset the stream to its mark or rewind the buffer even when parsing
        // throws, so the same source can be read again afterwards.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 15:
                try {
                    return parser.getTypeFromStream((InputStream) obj);
                } finally {
                    ((InputStream) obj).reset();
                }
            default:
                try {
                    return parser.getTypeFromBuffer((ByteBuffer) obj);
                } finally {
                    ByteBuffers.rewind((ByteBuffer) obj);
                }
        }
    }

    @Override
    public final Object createState() {
        // Each call builds a new object. Kind 17 gives a SpecState from the spec's two fields and
        // kind 18 a BundleState from the bundle's seven fields. Any other kind gives a
        // DigestHasher over a fresh SHA-256 MessageDigest, and a missing SHA-256 provider is
        // rethrown as an unchecked RuntimeException.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 17:
                StateSpec spec = (StateSpec) obj;
                return new SpecState(spec.first, spec.second);
            case 18:
                StateBundle bundle = (StateBundle) obj;
                return new BundleState(bundle.first, bundle.second, bundle.third, bundle.fourth, bundle.fifth,
                        bundle.sixth, bundle.seventh);
            default:
                try {
                    return new DigestHasher(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        // Kinds 9 and 27 hand the insets to their layout and return them unchanged. Other kinds
        // store them on the collapsing toolbar layout and consume them.
        switch (this.kind) {
            case 9:
                ((CoordinatorLayout) this.target).OooOOOo(insets);
                return insets;
            case 27:
                ((AppBarLayout) this.target).OyIbF7L6XB(insets);
                return insets;
            default:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
                int initToken = InsetsType.initToken;
                WindowInsetsState newInsets;
                // The layout keeps the insets only when it fits system windows. Otherwise null is
                // stored, which drops any insets kept earlier.
                if (WindowFitting.getFitsSystemWindows(collapsingToolbarLayout)) {
                    newInsets = insets;
                } else {
                    newInsets = null;
                }
                // requestLayout runs only when the stored value really changes, so repeated
                // identical dispatches cause no extra layout pass.
                if (!ObjectsUtil.areEqual(collapsingToolbarLayout.OooOo0O, newInsets)) {
                    collapsingToolbarLayout.OooOo0O = newInsets;
                    collapsingToolbarLayout.requestLayout();
                }
                // Returning consumed insets keeps the system window insets from being applied
                // again further down the hierarchy.
                return insets.consumeSystemWindowInsets();
        }
    }

    @Override
    public final boolean swipeDismissView(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 11:
                // Kind 11 acts only when DrawerLayout.OooO accepts the view and OooO0O0 does not
                // report 2. It then calls DxDJysLV5r with true and reports that it acted;
                // otherwise it returns false.
                if (DrawerLayout.OooO(view) && ((DrawerLayout) obj).OooO0O0(view) != 2) {
                    ((DrawerLayout) obj).DxDJysLV5r(view, true);
                    return true;
                }
                return false;
            default:
                // For other kinds, a view the behavior's OooOOOO rejects is left untouched and
                // false is returned.
                if (!((SwipeDismissBehavior) obj).OooOOOO(view)) {
                    return false;
                }
                int initToken = InsetsType.initToken;
                // Direction value 1 is taken as right-to-left.
                boolean rtl = LayoutDirections.getLayoutDirection(view) == 1;
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) obj;
                int swipeDirection = swipeDismissBehavior.OooOo00;
                // Swipe direction 0 in right-to-left, or 1 in left-to-right, gives a negative
                // offset: a 300-pixel-wide view moves by -300, otherwise by +300. Either way the
                // view leaves its slot by its full width and is made fully transparent before the
                // dismiss listener, if any, runs.
                boolean towardsStart = (swipeDirection == 0 && rtl) || (swipeDirection == 1 && !rtl);
                int width = view.getWidth();
                view.offsetLeftAndRight(towardsStart ? -width : width);
                view.setAlpha(0.0f);
                DismissListener dismissListener = swipeDismissBehavior.OooOOoo;
                if (dismissListener != null) {
                    dismissListener.onDismiss(view);
                }
                return true;
        }
    }

    @Override
    public final void clearCache() {
        // Delegates to the shared diagnostics listener; this instance keeps no cache of its own.
        ProfileDiagnostics.LOG_LISTENER.clearCache();
    }

    @Override
    public void onTabChanged(int i) {
    }

    /**
     * Logs the error, then passes it to the event dispatcher of the target, which must be a
     * SinkAudioRenderer.
     */
    public final void onAudioSinkError(Exception exc) {
        Logs.error("MediaCodecAudioRenderer", "Audio sink error", exc);
        SinkAudioRenderer.getEventDispatcher((SinkAudioRenderer) this.target).audioSinkError(exc);
    }

    @Override
    public void onItemSelected(int i) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu) {
        // If menu is the presenter's OooOo00 menu, false is returned and nothing changes.
        // Otherwise the item id of the submenu's item is stored in OooOoo0 before the listener is
        // asked, so the id is kept even with no listener. The casts assume menu is a SubMenuModel
        // whose item is a MenuItemModel.
        Wja3o2vx62 presenter = (Wja3o2vx62) this.target;
        MenuModel openMenu = presenter.OooOo00;
        boolean handled = false;
        if (menu == openMenu) {
            return false;
        }
        presenter.OooOoo0 = ((MenuItemModel) ((SubMenuModel) menu).getItem()).getItemId();
        PresenterCallback listener = ((Wja3o2vx62) this.target).Wja3o2vx62();
        if (listener != null) {
            handled = listener.onMenuItemSelected(menu);
        }
        return handled;
    }

    @Override
    public final void cancelPending(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) this.target).hoverHandler.removeCallbacksAndMessages(menu);
    }

    /**
     * Sends message 2 to the playback loop handler of the wakeup listener's owner. Without a
     * wakeup listener it does nothing.
     */
    public final void flushPending() {
        SinkAudioRenderer renderer = (SinkAudioRenderer) this.target;
        if (SinkAudioRenderer.getWakeupListener(renderer) != null) {
            ((MessageHandler) PlaybackLoop.getHandler(((WakeupHandler) SinkAudioRenderer.getWakeupListener(renderer)).owner))
                    .sendEmptyMessage(2);
        }
    }

    @Override
    public final void postSelect(MenuModel menu, MenuItemModel item) {
        Handler handler;
        CascadingPopup context = (CascadingPopup) this.target;
        // Clears every pending hover callback, whatever its token, before anything new is
        // scheduled.
        context.hoverHandler.removeCallbacksAndMessages(null);
        int size = context.showingMenus.size();
        // Linear search for the showing entry whose menu is this one. If none matches, i becomes
        // -1 and nothing is posted.
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            }
            if (menu == ((ShowingMenuInfo) context.showingMenus.get(i)).menu) {
                break;
            }
            i++;
        }
        if (i != -1) {
            int i2 = i + 1;
            // The entry one level deeper, or null when menu is the deepest level shown.
            ShowingMenuInfo nextLevelItem = i2 < context.showingMenus.size() ? (ShowingMenuInfo) context.showingMenus.get(i2) : null;
            HoverRunnable runnable = new HoverRunnable(this, nextLevelItem, item, menu, 0);
            // The runnable fires 200 ms from now on the uptime clock and carries menu as its
            // token, so cancelPending can remove it.
            long uptimeMillis = SystemClock.uptimeMillis() + 200L;
            handler = ((CascadingPopup) this.target).hoverHandler;
            handler.postAtTime(runnable, menu, uptimeMillis);
        }
    }

    @Override
    public final boolean dispatchMenuItemClick(MenuModel menu, MenuItem menuItem) {
        // Returns false when no click listener is set. Otherwise the listener is cast to
        // ToolbarMenuItemClickAdapter. The toolbar's OooOo0O gets the first try, and if it
        // declines, the toolbar's OooOo0o listener passes the item to its owner's window callback
        // with 0 as the first argument; a null OooOo0o means not handled.
        ActionMenuView actionMenuView = (ActionMenuView) this.target;
        MenuItemClickListener clickListener = actionMenuView.OooOOoo;
        boolean z = false;
        if (clickListener != null) {
            Toolbar toolbar = ((ToolbarMenuItemClickAdapter) actionMenuView.OooOOoo).toolbar;
            boolean handled;
            if (toolbar.OooOo0O.dispatchItemSelected(menuItem)) {
                handled = true;
            } else {
                ToolbarItemClickListener toolbarListener = toolbar.OooOo0o;
                handled = toolbarListener != null
                        ? ((ToolbarMenuClicker) toolbarListener).owner.windowCallback.onMenuItemSelected(0, menuItem)
                        : false;
            }
            if (handled) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void notifyItemSelected(MenuModel menu) {
        // Forwards only when OooOo0O is set; with no listener the notification is dropped.
        ActionMenuView actionMenuView = (ActionMenuView) this.target;
        if (actionMenuView.OooOOo != null) {
            actionMenuView.OooOOo.notifyItemSelected(menu);
        }
    }

    @Override
    public final float getElevation(CardHost cardHost) {
        return getDrawable(cardHost).getElevation();
    }

    @Override
    public final float getMaxElevation(CardHost cardHost) {
        return getDrawable(cardHost).getMaxElevation();
    }

    @Override
    public final float getRadius(CardHost cardHost) {
        return getDrawable(cardHost).getRadius();
    }

    /**
     * The drawable needs no per-host cleanup here, so recycling does nothing.
     */
    @Override
    public final void onRecycle(CardHost cardHost) {
    }

    @Override
    public final float getShadowSize(CardHost cardHost) {
        return getDrawable(cardHost).getShadowSize();
    }

    /**
     * Accepts only strings that begin with data:image and whose header before the first comma ends
     * in ;base64, such as data:image/png;base64, followed by the payload. The result is a stream
     * over the decoded payload. Each other shape throws IllegalArgumentException with its own
     * message instead of returning null.
     */
    public final ByteArrayInputStream decodeDataUrl(String str) {
        if (str.startsWith("data:image")) {
            // 44 is the character code of a comma, the separator between header and payload.
            int indexOf = str.indexOf(44);
            if (indexOf != -1) {
                String substring = str.substring(0, indexOf);
                if (!substring.endsWith(";base64")) {
                    throw new IllegalArgumentException("Not a base64 image data URL.");
                }
                // Flag 0 is Base64.DEFAULT. A malformed payload makes Base64.decode throw
                // IllegalArgumentException.
                byte[] decode = Base64.decode(str.substring(indexOf + 1), 0);
                return new ByteArrayInputStream(decode);
            }
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        throw new IllegalArgumentException("Not a valid image data URL.");
    }
}

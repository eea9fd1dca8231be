/*
 * Drives a single-choice RecyclerView list whose rows show a title, an optional delay description
 * and a check mark. loadMenuItems fills menuItemList from resource arrays reached through
 * whichever settings activity is current. onBindViewHolder builds rows from that list plus the
 * fromDelaySending and selectedItem state. Row taps go to ClickDispatcher, and the shared
 * menuItemClicks subject goes to ItemClickConsumer; both lead into selectItem. selectItem records
 * the choice through setSelectedItem, stores the row's action id for getActionId and rebinds every
 * row. The setFrom flags are read at bind and click time, so they should be set before the list is
 * shown.
 */
package sms.app.messages.app.message.box.message.me.clicks;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.collections.ArrayCopier;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils2;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.databinding.MenuListItemBinding;
import sms.app.messages.app.message.box.message.me.delegate.BaseActivity;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity;
import sms.app.messages.app.message.box.message.me.presenter.setting.notification.NotificationSettingsActivity;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import sms.app.messages.app.message.box.message.me.runnables.ActionRunnable;
import io.reactivex.plugins.RxJavaPlugins;
import sms.app.messages.app.message.box.message.me.views.AppComponentLocator;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class MenuAdapter extends BaseAdapter {
    /**
     * Read through getActionId. After selectItem it holds the tapped row's action id. After a
     * direct setSelectedItem call it holds the found position, or -1.
     */
    private int actionId;
    /**
     * When true, a tap on action id 3 may first ask for the overlay permission instead of
     * selecting the row.
     */
    private boolean fromActions;
    /**
     * When true, each row shows the msgDelayTimings entry at its own position as a description.
     */
    private boolean fromDelaySending;
    /**
     * Positions of the old and new selection that setSelectedItem found, kept for its
     * notifyItemChanged calls.
     */
    private int newIndex;
    private int old;
    /**
     * Null means nothing is selected. selectItem stores a row position here, while setSelectedItem
     * looks this value up among action ids.
     */
    private Integer selectedItem;
    /**
     * Indexed by row position while fromDelaySending is set, so it needs at least as many entries
     * as there are rows, or binding throws ArrayIndexOutOfBoundsException.
     */
    private final String[] msgDelayTimings;

    /**
     * One subject shared by all rows; each bound holder subscribes to it, so one emitted position
     * selects that row through every live subscriber.
     */
    private final Subject menuItemClicks = PublishSubject.create();

    /**
     * Keeps at most one live subscription per holder, so a recycled holder's old subscription can
     * be disposed when it is bound again.
     */
    private final Map<MenuViewHolder, Disposable> clickSubscriptions = new HashMap<>();

    /**
     * Replaced as a whole by loadMenuItems; positions in this list are the adapter positions.
     */
    private List<MenuItem2> menuItemList = new ArrayList();

    /**
     * Reads the delay timing labels once, so later changes to the resource are not picked up until
     * a new adapter is built.
     */
    public MenuAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String[] stringArray = context.getResources().getStringArray(R.array.delayed_sending_timing);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr\u2026y.delayed_sending_timing)");
        this.msgDelayTimings = stringArray;
    }

    /**
     * Static and given the adapter explicitly, so it can serve as the body of a click callback. It
     * takes the permission path only when all four conditions hold; otherwise it selects the
     * tapped position.
     */
    public static void handleItemClick(MenuAdapter this$0, MenuItem2 $menuItem, int i, MenuViewHolder $holder) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($menuItem, "$menuItem");
        Intrinsics.checkNotNullParameter($holder, "$holder");
        // Action 3 needs the overlay permission on API 31+; ask for it instead of selecting
        if (this$0.fromActions && $menuItem.getActionId() == 3 && Build.VERSION.SDK_INT >= 31
                && !Settings.canDrawOverlays(NotificationSettingsActivity.getCurrentActivity())) {
            // With no current activity, the URI becomes "package:null" and no activity is started,
            // though the runnable is still posted.
            Context context = NotificationSettingsActivity.getCurrentActivity();
            Uri uri = Uri.parse("package:" + (context != null ? context.getPackageName() : null));
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri);
            try {
                // On a thread without a Looper this is null, and checkNotNull throws. The catch
                // below then swallows the error, so nothing is posted or opened.
                Looper looper = Looper.myLooper();
                Intrinsics.checkNotNull(looper);
                // Posts ActionRunnable 18 (the notification guide) on the calling thread's looper to run one second later,
                // before the settings screen opens.
                new Handler(looper).postDelayed(new ActionRunnable(context, 18), 1000L);
                Activity activity = NotificationSettingsActivity.getCurrentActivity();
                if (activity != null) {
                    // Request code 101 lets the activity recognise the result when the user comes
                    // back from the overlay settings screen.
                    activity.startActivityForResult(intent, 101);
                }
            } catch (Exception e) {}
        } else {
            // Permission already granted, an older API level, another action or fromActions off:
            // select the row directly.
            this$0.selectItem(i, $holder);
        }
    }

    @Override
    public final int getItemCount() {
        return this.menuItemList.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int i) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) viewHolder;
        MenuItem2 menuItem = this.menuItemList.get(i);
        // Visibility is read before it is set so that an unchanged row is not re-laid out; 0 is
        // VISIBLE and 8 is GONE.
        if (this.fromDelaySending) {
            MessagesTextView messagesTextView = menuViewHolder.getBinding().description;
            Intrinsics.checkNotNullExpressionValue(messagesTextView, "holder.binding.description");
            if (messagesTextView.getVisibility() != 0) {
                messagesTextView.setVisibility(0);
            }
            menuViewHolder.getBinding().description.setText(this.msgDelayTimings[i]);
        } else {
            MessagesTextView messagesTextView2 = menuViewHolder.getBinding().description;
            Intrinsics.checkNotNullExpressionValue(messagesTextView2, "holder.binding.description");
            if (messagesTextView2.getVisibility() != 8) {
                messagesTextView2.setVisibility(8);
            }
        }
        menuViewHolder.getBinding().title.setText(menuItem.getTitle());
        View view = menuViewHolder.getBinding().check;
        int actionId2 = menuItem.getActionId();
        Integer num = this.selectedItem;
        boolean z = false;
        // Marks the check when the selection equals this row's action id. The setActivated at the
        // end of this block runs afterwards and overrides it with a comparison against the row
        // position.
        view.setActivated(num != null && actionId2 == num.intValue());
        AppCompatImageView appCompatImageView = menuViewHolder.getBinding().check;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "holder.binding.check");
        CoroutineLauncher.setVisibility(appCompatImageView, this.selectedItem != null, 8);
        View view2 = menuViewHolder.getBinding().check;
        Integer num2 = this.selectedItem;
        if (num2 != null && num2.intValue() == i) {
            z = true;
        }
        view2.setActivated(z);
        // The listener captures this row's item, position and holder, so each bind installs a
        // fresh one that matches the current contents.
        menuViewHolder.getBinding().container.setOnClickListener(new ClickDispatcher(this, menuItem, i, menuViewHolder));
        Subject menuItemClicks2 = this.menuItemClicks;
        ItemClickConsumer clickConsumer = new ItemClickConsumer(this, menuViewHolder);
        // Null pointer failures pass through; anything else is reported and wrapped in one
        try {
            // Each bind replaces this holder's subscription to the shared menuItemClicks, and its
            // emissions select rows in this holder.
            Disposable previous = this.clickSubscriptions.put(menuViewHolder, menuItemClicks2.subscribe(clickConsumer::accept));
            // put returns the subscription this holder had before. Disposing it keeps a rebound
            // holder to a single subscription, so one emission does not call selectItem several
            // times for the same holder.
            if (previous != null) {
                previous.dispose();
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            AppComponentLocator.throwIfFatal(e);
            // Hands the error to the global RxJava error handler before it is rethrown.
            RxJavaPlugins.onError(e);
            NullPointerException e1 = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            e1.initCause(e);
            throw e1;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.menu_list_item, null, false);
        int missingId = R.id.check;
        AppCompatImageView check = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.check);
        if (check != null) {
            missingId = R.id.description;
            MessagesTextView description = (MessagesTextView) ViewFinder.findChildViewById(view, R.id.description);
            if (description != null) {
                LinearLayout layout = (LinearLayout) view;
                missingId = R.id.title;
                MessagesTextView title = (MessagesTextView) ViewFinder.findChildViewById(view, R.id.title);
                if (title != null) {
                    // The root LinearLayout is passed twice, as the binding root and as the
                    // container that receives row clicks.
                    MenuListItemBinding binding = new MenuListItemBinding(layout, check, description, layout, title);
                    return new MenuViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Selection is by position. The position goes to setSelectedItem, which compares it with
     * action ids, so its old and new notifications hit the right rows only when ids equal
     * positions. notifyDataSetChanged then rebinds every row anyway. actionId is overwritten with
     * the row's real action id after setSelectedItem has set it to a position.
     */
    public final void selectItem(int i, MenuViewHolder menuViewHolder) {
        setSelectedItem(Integer.valueOf(i));
        // Activates the tapped holder's check at once, before the full rebind repaints it.
        menuViewHolder.getBinding().check.setActivated(true);
        this.actionId = this.menuItemList.get(i).getActionId();
        notifyDataSetChanged();
    }

    public final int getActionId() {
        return this.actionId;
    }

    public final void setFromActions(boolean z) {
        this.fromActions = z;
    }

    /**
     * i is a string-array resource of titles, and i2 is an int-array resource of action ids, or -1
     * for none. Resources come from SettingsActivity when it has an instance, otherwise from
     * NotificationSettingsActivity's current activity. When neither exists, the list becomes
     * empty. Each title takes the id array's entry at the same index, or its own index when the
     * array is missing or shorter. For example, with 4 titles and ids [5, 7], the action ids are
     * 5, 7, 2, 3.
     */
    public final void loadMenuItems(int i, int i2) {
        Resources resources;
        Resources resources2;
        int[] intArray;
        // -1 means no id array, so every row's action id is its position.
        if (i2 != -1) {
            int i3 = SettingsActivity.DEFAULT_FLAG;
            if (SettingsActivity.getInstance() != null) {
                BaseActivity instance = SettingsActivity.getInstance();
                if (instance == null) {
                    resources2 = null;
                } else {
                    resources2 = instance.getResources();
                }
                Intrinsics.checkNotNull(resources2);
                intArray = resources2.getIntArray(i2);
            } else {
                int i4 = NotificationSettingsActivity.DEFAULT_FLAG;
                if (NotificationSettingsActivity.getCurrentActivity() == null) {
                    intArray = null;
                } else {
                    BaseActivity currentActivity = NotificationSettingsActivity.getCurrentActivity();
                    if (currentActivity == null) {
                        resources = null;
                    } else {
                        resources = currentActivity.getResources();
                    }
                    Intrinsics.checkNotNull(resources);
                    intArray = resources.getIntArray(i2);
                }
            }
        } else {
            intArray = null;
        }
        List arrayList;
        int i5 = SettingsActivity.DEFAULT_FLAG;
        if (SettingsActivity.getInstance() != null) {
            int i6 = 0;
            BaseActivity instance2 = SettingsActivity.getInstance();
            if (instance2 == null) {
                resources = null;
            } else {
                resources = instance2.getResources();
            }
            Intrinsics.checkNotNull(resources);
            String[] stringArray = resources.getStringArray(i);
            Intrinsics.checkNotNullExpressionValue(stringArray, "SettingsActivity.setting\u2026!!.getStringArray(titles)");
            arrayList = new ArrayList(stringArray.length);
            int length = stringArray.length;
            int i7 = 0;
            while (i6 < length) {
                String str = stringArray[i6];
                // i8 holds the next index before i7 is reused for the action id, so overwriting i7
                // does not shift the later rows.
                int i8 = i7 + 1;
                Intrinsics.checkNotNullExpressionValue(str, "title");
                if (intArray != null) {
                    Integer num = ArrayCopier.getOrNull(intArray, i7);
                    if (num != null) {
                        i7 = num.intValue();
                    }
                }
                arrayList.add(new MenuItem2(str, i7));
                i6++;
                i7 = i8;
            }
        } else {
            int i9 = NotificationSettingsActivity.DEFAULT_FLAG;
            if (NotificationSettingsActivity.getCurrentActivity() != null) {
                int i10 = 0;
                BaseActivity currentActivity2 = NotificationSettingsActivity.getCurrentActivity();
                if (currentActivity2 == null) {
                    resources = null;
                } else {
                    resources = currentActivity2.getResources();
                }
                Intrinsics.checkNotNull(resources);
                String[] stringArray2 = resources.getStringArray(i);
                Intrinsics.checkNotNullExpressionValue(stringArray2, "NotificationSettingsActi\u2026!!.getStringArray(titles)");
                arrayList = new ArrayList(stringArray2.length);
                int length2 = stringArray2.length;
                int i11 = 0;
                while (i10 < length2) {
                    String str2 = stringArray2[i10];
                    int i12 = i11 + 1;
                    Intrinsics.checkNotNullExpressionValue(str2, "title");
                    if (intArray != null) {
                        Integer num2 = ArrayCopier.getOrNull(intArray, i11);
                        if (num2 != null) {
                            i11 = num2.intValue();
                        }
                    }
                    arrayList.add(new MenuItem2(str2, i11));
                    i10++;
                    i11 = i12;
                }
            } else {
                // Neither activity is available to resolve resources, so the adapter shows no
                // rows.
                arrayList = new ArrayList();
            }
        }
        // Only the list is replaced and no notify call is made here, so the caller must refresh
        // the view for the new rows to appear.
        this.menuItemList = arrayList;
    }

    public final void setFromDelaySending(boolean z) {
        this.fromDelaySending = z;
    }

    /**
     * Two linear scans over the rows' action ids. old becomes the position of the previous
     * selectedItem value and newIndex the position of num; each is -1 when the value is absent or
     * null. Both positions are then notified, and actionId is set to newIndex. For example, with
     * ids [5, 7, 2], a previous value of 7 and num 2, old is 1 and newIndex is 2.
     */
    public final void setSelectedItem(Integer num) {
        boolean z;
        // Position of the previously selected action id, or -1
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSize(this.menuItemList));
        for (MenuItem2 value : this.menuItemList) {
            arrayList.add(Integer.valueOf(value.getActionId()));
        }
        Iterator it = arrayList.iterator();
        int i2 = 0;
        while (true) {
            if (!it.hasNext()) {
                i2 = -1;
                break;
            }
            int intValue = ((Number) it.next()).intValue();
            boolean z2 = false;
            Integer num2 = this.selectedItem;
            if (num2 != null && intValue == num2.intValue()) {
                z2 = true;
            }
            if (z2) {
                break;
            }
            i2++;
        }
        // The old position is taken before selectedItem is replaced below, because the scan reads
        // the current field.
        this.old = i2;
        // Position of the newly selected action id, or -1
        ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSize(this.menuItemList));
        for (MenuItem2 value2 : this.menuItemList) {
            arrayList2.add(Integer.valueOf(value2.getActionId()));
        }
        Iterator it2 = arrayList2.iterator();
        int i3 = 0;
        while (true) {
            if (!it2.hasNext()) {
                i3 = -1;
                break;
            }
            int intValue2 = ((Number) it2.next()).intValue();
            if (num != null && intValue2 == num.intValue()) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                break;
            }
            i3++;
        }
        this.newIndex = i3;
        this.selectedItem = num;
        notifyItemChanged(this.old);
        notifyItemChanged(this.newIndex);
        // Stores a position rather than an action id; selectItem replaces it with the real id
        // straight after this call.
        this.actionId = this.newIndex;
    }
}

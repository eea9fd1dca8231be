/*
 * Shows the options menu for a scheduled message as a list, with one row per entry of the
 * scheduled_options string array. loadMenuItems must be called after construction to build the
 * items; until then the list is empty and no rows appear. Each bound row gets its title, plus an
 * icon and divider chosen by position, and a click listener built from this adapter and the row's
 * item. onMenuItemClicked passes a chosen item on to the callback given at construction.
 */
package sms.app.messages.app.message.box.message.me.scheduleadapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import sms.app.messages.app.message.box.message.me.clicks.MenuItem2;
import sms.app.messages.app.message.box.message.me.binding.ScheduleMenuListItemBinding;
import sms.app.messages.app.message.box.message.me.home.ComposeCallback;
import sms.app.messages.app.message.box.message.me.click.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.focus.ViewInflater;
import sms.app.messages.app.message.box.message.me.presenter.schedule.activity.ScheduleActivity;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class ScheduleMenuAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Replaced as a whole by loadMenuItems, and each item's index matches its position in the
     * string array.
     */
    private ArrayList<MenuItem2> menuItemList;
    /**
     * The ComposeCallback passed to the constructor is stored as this function type, and it
     * receives every forwarded item.
     */
    private final Function1<MenuItem2, Unit> menuItemClick;

    public ScheduleMenuAdapter(ScheduleActivity activity, ComposeCallback composeCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.menuItemClick = composeCallback;
        this.menuItemList = new ArrayList<>();
    }

    // Forwards a clicked menu item to the click callback.
    public static void onMenuItemClicked(ScheduleMenuAdapter adapter, MenuItem2 menuItem) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "$menuItem");
        adapter.menuItemClick.invoke(menuItem);
    }

    // Builds one menu item per title, indexed by position.
    public static void loadMenuItems(ScheduleMenuAdapter adapter) {
        // Titles come from resources, so the menu's size and order follow the array; for a
        // three-entry array the loop builds items with indices 0, 1 and 2.
        String[] titles = adapter.activity.getResources().getStringArray(R.array.scheduled_options);

        Intrinsics.checkNotNullExpressionValue(titles, "activity.resources.getStringArray(titles)");
        int length = titles.length;
        // Sized to the title count up front, since the loop adds exactly one item per title, in
        // array order.
        ArrayList<MenuItem2> arrayList = new ArrayList<>(length);
        int index = 0;
        for (String title : titles) {
            Intrinsics.checkNotNullExpressionValue(title, "title");
            arrayList.add(new MenuItem2(title, index));
            index++;
        }
        // No notify call is made here, so calling this after the list is already on screen needs a
        // separate notifyDataSetChanged.
        adapter.menuItemList = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.menuItemList.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) baseViewHolder;
        Object obj = this.menuItemList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "menuItemList[position]");
        MenuItem2 menuItem = (MenuItem2) obj;
        ((MenuItemViewHolder) baseViewHolder).getBinding().title.setText(menuItem.getTitle());
        // Icons are tied to positions, not to titles: position 0 gets the send icon, 1 the copy
        // icon and 2 the delete icon, so reordering the string array would pair titles with other
        // icons. Positions above 2 get no icon or divider change here.
        if (i == 0) {
            menuItemViewHolder.getBinding().divider.setVisibility(View.VISIBLE);
            menuItemViewHolder.getBinding().ivOptionView.setImageDrawable(
                    ContextCompat.getDrawable(activity, R.drawable.ic_schedule_send));
        }
        if (i == 1) {
            menuItemViewHolder.getBinding().divider.setVisibility(View.VISIBLE);
            menuItemViewHolder.getBinding().ivOptionView.setImageDrawable(
                    ContextCompat.getDrawable(activity, R.drawable.ic_schedule_copy));
        }
        if (i == 2) {
            // Only the third row hides its divider. INVISIBLE keeps that row the same height as
            // rows whose divider is shown.
            menuItemViewHolder.getBinding().divider.setVisibility(View.INVISIBLE);
            menuItemViewHolder.getBinding().ivOptionView.setImageDrawable(
                    ContextCompat.getDrawable(activity, R.drawable.ic_schedule_delete));
        }
        // A new listener is set on every bind, so a recycled row always acts on the item it
        // currently shows.
        menuItemViewHolder.getBinding().getRoot().setOnClickListener(new ClickHandler(8, this, menuItem));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = ViewInflater.inflate(recyclerView, R.layout.schedule_menu_list_item, recyclerView, false);
        // i2 tracks the id being looked up, so the exception below names the first required child
        // that is missing.
        int i2 = R.id.divider;
        View findView = ViewFinder.findView(inflate, i2);
        if (findView != null) {
            // The root of schedule_menu_list_item is cast to LinearLayout, and any other root type
            // throws ClassCastException.
            LinearLayout linearLayout = (LinearLayout) inflate;
            i2 = R.id.ivOptionView;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(inflate, i2);
            if (appCompatImageView != null) {
                i2 = R.id.title;
                MessagesTextView messagesTextView = (MessagesTextView) ViewFinder.findView(inflate, i2);
                if (messagesTextView != null) {
                    return new MenuItemViewHolder(new ScheduleMenuListItemBinding(linearLayout, findView,
                            appCompatImageView, messagesTextView));
                }
            }
        }

        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2));
        throw new NullPointerException(concat);
    }
}

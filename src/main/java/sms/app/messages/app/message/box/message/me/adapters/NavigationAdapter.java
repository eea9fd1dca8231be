/*
 * Drives a navigation list that mixes section-title rows and menu rows. getItemViewType maps each
 * NavigationItemModel's type to one of two layouts, onCreateViewHolder inflates that layout and
 * gathers its views into a binding, and onBindViewHolder styles the row from the model and the
 * adapter's state. That state is the selected position, which highlights one row, plus two
 * counters, messageSize and archiveMessageSize, shown as badges on rows that ask for a counter.
 * onItemSelected forwards each selection to the callback given at construction and may move the
 * highlight, while the counter setters rebind the whole list.
 */
package sms.app.messages.app.message.box.message.me.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences;
import sms.app.messages.app.message.box.message.me.binding.NavMenuItemBinding;
import sms.app.messages.app.message.box.message.me.binding.NavTitleBinding;
import sms.app.messages.app.message.box.message.me.home.HomeClickHandler;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.focus.ViewInflater;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.feedback2.DelegatingClickListener;
import sms.app.messages.app.message.box.message.me.presenter.home.model.NavigationItemModel;

public final class NavigationAdapter extends BaseAdapter {
    /**
     * A model of type 1 becomes a title row and any other type becomes a menu row.
     * onCreateViewHolder accepts only these two codes.
     */
    private static final int VIEW_TYPE_MENU = 0;
    private static final int VIEW_TYPE_TITLE = 1;
    private final Context context;
    private Function2<? super Boolean, ? super Integer, Unit> onItemClick;
    private ArrayList<NavigationItemModel> items;
    private int messageSize;
    private int archiveMessageSize;
    /**
     * Starts at 0, so the first row is highlighted before anything is selected. Only
     * onItemSelected moves it.
     */
    private int selectedItemPosition;

    /**
     * The list is kept by reference, not copied. The handler is cast to Function2, and the cast
     * throws ClassCastException here if the object does not implement that interface.
     */
    public NavigationAdapter(Context context, ArrayList items, int messageSize, int archiveMessageSize, HomeClickHandler onItemClick) {
        this.context = context;
        this.items = items;
        this.messageSize = messageSize;
        this.archiveMessageSize = archiveMessageSize;
        this.onItemClick = (Function2) onItemClick;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        Object obj = this.items.get(i);
        NavigationItemModel navigationItemModel = (NavigationItemModel) obj;
        // Title rows use nothing from the model but its type. They get the 'more option' string,
        // the preference font with the view's current style, and fixed background and text colors.
        if (navigationItemModel.getType() == VIEW_TYPE_TITLE) {
            NavTitleBinding binding = ((TitleViewHolder) holder).getBinding();
            MessagesTextView messagesTextView = binding.tvNavOtherMenuTitle;
            messagesTextView.setText(messagesTextView.getContext().getString(R.string.more_option));
            Typeface typeface = new UiPreferences(this.context).getTypeface();
            messagesTextView.setTypeface(typeface, messagesTextView.getTypeface().getStyle());
            ConstraintLayout constraintLayout = binding.view1;
            CoroutineLauncher.setBackgroundColorRes(constraintLayout, R.color.app_background);
            CoroutineLauncher.setTextColorRes(messagesTextView, R.color.drawer_title);
            return;
        }
        // Everything past this point applies to menu rows, including those whose type is neither 0
        // nor 1.
        Typeface typeface = new UiPreferences(this.context).getTypeface();
        NavMenuItemBinding binding2 = ((MenuViewHolder) holder).getBinding();
        // The divider is VISIBLE (0) for type-0 rows and INVISIBLE (4) for other non-title types,
        // so it still takes up its space. Each visibility call is made only when the value
        // actually changes.
        if (navigationItemModel.getType() == VIEW_TYPE_MENU) {
            View view = binding2.dividerEnd;
            if (view.getVisibility() != 0) view.setVisibility(0);
        } else {
            View view = binding2.dividerEnd;
            if (view.getVisibility() != 4) view.setVisibility(4);
        }
        // The selected row gets the accent tint, accent text, bold (style 1) and the selection
        // background. Every other row is reset to black, normal (style 0) and the app background,
        // which is needed because a recycled holder keeps the previous row's styling.
        if (selectedItemPosition == i) {
            ImageView imageView = binding2.ivNavMenuIcon;
            imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.btn_copy_bg)));
            AppCompatTextView appCompatTextView = binding2.tvNavMenuTitle;
            CoroutineLauncher.setTextColorRes(appCompatTextView, R.color.btn_copy_bg);
            appCompatTextView.setTypeface(null, 1);
            View rootLayout = binding2.getRoot();
            CoroutineLauncher.setBackgroundColorRes(rootLayout, R.color.drawer_select_back);
        } else {
            ImageView imageView = binding2.ivNavMenuIcon;
            imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.black_color)));
            AppCompatTextView appCompatTextView = binding2.tvNavMenuTitle;
            CoroutineLauncher.setTextColorRes(appCompatTextView, R.color.black_color);
            appCompatTextView.setTypeface(null, 0);
            View rootLayout = binding2.getRoot();
            CoroutineLauncher.setBackgroundColorRes(rootLayout, R.color.app_background);
        }
        binding2.tvNavMenuTitle.setText(navigationItemModel.getTitle());
        // Replaces the default-family typeface set above with the preference font, keeping bold
        // only for the selected row.
        binding2.tvNavMenuTitle.setTypeface(typeface, selectedItemPosition == i ? 1 : 0);
        binding2.ivNavMenuIcon.setImageResource(navigationItemModel.getMenuIcon());

        View freeBadgeView;
        // An isVip value of 2 shows the free badge (VISIBLE, 0), and any other value removes it
        // from the layout (GONE, 8).
        if (navigationItemModel.isVip() == 2) {
            freeBadgeView = binding2.ivNavMenuItemFree;
            if (freeBadgeView.getVisibility() != 0) freeBadgeView.setVisibility(0);
        } else {
            freeBadgeView = binding2.ivNavMenuItemFree;
            if (freeBadgeView.getVisibility() != 8) freeBadgeView.setVisibility(8);
        }

        // The pro badge depends on the helper's display mode combined with the stored pro flag.
        AppCompatImageView appCompatImageView2;
        int visibility;
        // For isVip 1 the badge shows when showProWithFlag holds and the user is ads-free, or when
        // showProWithFlag fails, showProWithoutFlag holds and the user is not ads-free. For
        // example, withFlag false, withoutFlag true and adsFree false shows it, while the same
        // values with adsFree true hide it. Rows with any other isVip value always hide it.
        if (navigationItemModel.isVip() == 1) {
            if (AppHelpers.showProWithFlag() && new UiPreferences(this.context).isAdsFree()) {
                appCompatImageView2 = binding2.ivNavMenuItemPro;
                visibility = appCompatImageView2.getVisibility();
                if (visibility != 0) appCompatImageView2.setVisibility(0);
            } else if (!AppHelpers.showProWithoutFlag() || new UiPreferences(this.context).isAdsFree()) {
                appCompatImageView2 = binding2.ivNavMenuItemPro;
                visibility = appCompatImageView2.getVisibility();
                if (visibility != 8) appCompatImageView2.setVisibility(8);
            } else {
                appCompatImageView2 = binding2.ivNavMenuItemPro;
                visibility = appCompatImageView2.getVisibility();
                if (visibility != 0) appCompatImageView2.setVisibility(0);
            }
        } else {
            appCompatImageView2 = binding2.ivNavMenuItemPro;
            visibility = appCompatImageView2.getVisibility();
            if (visibility != 8) appCompatImageView2.setVisibility(8);
        }
        // Runs on every menu row after the badge's visibility has been decided, whatever the isVip
        // value.
        AppHelpers.updateProBadge(this.context, appCompatImageView2);

        MessagesTextView messagesTextView2;
        int visibility4;

        int isArrowType = navigationItemModel.isArrowType();

        MessagesTextView messagesTextView = binding2.tvNavMenuMessagesCount;
        AppCompatImageView appCompatImageView5 = binding2.ivNavMenuArrow;
        // isArrowType picks the trailing element: 0 gives a counter, 1 and any unlisted value give
        // the arrow, and 2 gives neither.
        switch (isArrowType) {
            case 0:
                // An isMessageType of 1 reads archiveMessageSize, and anything else reads
                // messageSize. A positive count is shown as text, while zero or a negative count
                // hides the counter, and the arrow is hidden in every case. For example,
                // archiveMessageSize 3 shows "3" and archiveMessageSize 0 shows nothing.
                int isMessageType = navigationItemModel.isMessageType();
                if (isMessageType == 1) {
                    messagesTextView2 = messagesTextView;
                    if (this.archiveMessageSize <= 0) {
                        visibility = messagesTextView.getVisibility();
                        if (visibility != 8) messagesTextView.setVisibility(8);
                        visibility = appCompatImageView5.getVisibility();
                        if (visibility != 8) appCompatImageView5.setVisibility(8);
                        break;
                    } else {
                        visibility = messagesTextView.getVisibility();
                        if (visibility != 0) messagesTextView.setVisibility(0);
                        visibility = appCompatImageView5.getVisibility();
                        if (visibility != 8) appCompatImageView5.setVisibility(8);
                        messagesTextView.setText(String.valueOf(this.archiveMessageSize));
                    }
                } else {
                    messagesTextView2 = messagesTextView;
                    if (this.messageSize <= 0) {
                        visibility = messagesTextView.getVisibility();
                        if (visibility != 8) messagesTextView.setVisibility(8);
                        visibility = appCompatImageView5.getVisibility();
                        if (visibility != 8) appCompatImageView5.setVisibility(8);
                    } else {
                        visibility = messagesTextView.getVisibility();
                        if (visibility != 0) messagesTextView.setVisibility(0);
                        visibility = appCompatImageView5.getVisibility();
                        if (visibility != 8) appCompatImageView5.setVisibility(8);
                        messagesTextView.setText(String.valueOf(this.messageSize));
                    }
                }
                break;
            case 1:
                messagesTextView2 = messagesTextView;
                visibility4 = messagesTextView.getVisibility();
                if (visibility4 != 8) messagesTextView.setVisibility(8);
                visibility4 = appCompatImageView5.getVisibility();
                if (visibility4 != 0) appCompatImageView5.setVisibility(0);
                break;
            case 2:
                messagesTextView2 = messagesTextView;
                visibility4 = messagesTextView.getVisibility();
                if (visibility4 != 8) messagesTextView.setVisibility(8);
                visibility4 = appCompatImageView5.getVisibility();
                if (visibility4 != 8) appCompatImageView5.setVisibility(8);
                break;
            default:
                messagesTextView2 = messagesTextView;
                visibility4 = messagesTextView.getVisibility();
                if (visibility4 != 8) messagesTextView.setVisibility(8);
                visibility4 = appCompatImageView5.getVisibility();
                if (visibility4 != 0) appCompatImageView5.setVisibility(0);
                break;
        }

        View root = binding2.getRoot();
        // The listener is built with this bind's position, so the position it carries is refreshed
        // whenever the row is rebound, for example after notifyDataSetChanged.
        root.setOnClickListener(new DelegatingClickListener(i, 3, this));

        // The counter's background, color and font, the divider color and the arrow tint are
        // applied on every bind, whichever branch ran above.
        messagesTextView2.setBackground(ContextCompat.getDrawable(messagesTextView2.getContext(), R.drawable.nav_menu_item_bg_round));

        CoroutineLauncher.setTextColorRes(messagesTextView2, R.color.text_theme_color);
        messagesTextView2.setTypeface(typeface, messagesTextView2.getTypeface().getStyle());
        View divider = binding2.dividerEnd;
        CoroutineLauncher.setBackgroundColorRes(divider, R.color.drawer_divider_back);
        appCompatImageView5.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.black_color)));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        NavTitleBinding binding;
        NavMenuItemBinding binding2;
        // Each required child is looked up in turn, and missingId follows the lookup so the
        // exception names the first view that is absent. For example, if divider_end and
        // divider_start exist but iv_nav_menu_arrow does not, the message names iv_nav_menu_arrow.
        if (i == VIEW_TYPE_MENU) {
            View inflate = ViewInflater.inflate(recyclerView, R.layout.nav_drawer_menu, recyclerView, false);
            int missingId = R.id.divider_end;
            View dividerEnd = ViewFinder.findChildViewById(inflate, R.id.divider_end);
            if (dividerEnd != null) {
                missingId = R.id.divider_start;
                View dividerStart = ViewFinder.findChildViewById(inflate, R.id.divider_start);
                if (dividerStart != null) {
                    missingId = R.id.iv_nav_menu_arrow;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.iv_nav_menu_arrow);
                    if (appCompatImageView != null) {
                        missingId = R.id.iv_nav_menu_icon;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.iv_nav_menu_icon);
                        if (appCompatImageView2 != null) {
                            missingId = R.id.iv_nav_menu_item_free;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.iv_nav_menu_item_free);
                            if (appCompatImageView3 != null) {
                                missingId = R.id.iv_nav_menu_item_pro;
                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.iv_nav_menu_item_pro);
                                if (appCompatImageView4 != null) {
                                    // The root must be a ConstraintLayout, because it becomes the
                                    // binding's root.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    missingId = R.id.tv_nav_menu_messages_count;
                                    MessagesTextView messagesTextView = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.tv_nav_menu_messages_count);
                                    if (messagesTextView != null) {
                                        missingId = R.id.tv_nav_menu_title;
                                        MessagesTextView messagesTextView2 = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.tv_nav_menu_title);
                                        if (messagesTextView2 != null) {
                                            binding2 = new NavMenuItemBinding(constraintLayout, dividerEnd, dividerStart, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, messagesTextView, messagesTextView2);
                                            return new MenuViewHolder(binding2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (i == VIEW_TYPE_TITLE) {
            View inflate2 = ViewInflater.inflate(recyclerView, R.layout.nav_drawer_other_title, recyclerView, false);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate2;
            // The title layout needs only this one text view, so a null here is the only possible
            // missing-view case for this type.
            MessagesTextView messagesTextView3 = (MessagesTextView) ViewFinder.findChildViewById(inflate2, R.id.tv_nav_other_menu_title);
            if (messagesTextView3 != null) {
                // The root layout fills both the root slot and the view1 slot, so the background
                // color that onBindViewHolder sets on view1 lands on the root itself.
                binding = new NavTitleBinding(constraintLayout2, constraintLayout2, messagesTextView3);
                return new TitleViewHolder(binding);
            }
            String resourceName2 = inflate2.getResources().getResourceName(R.id.tv_nav_other_menu_title);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        } else {
            // Any other view type throws a checked Exception that is not declared. getItemViewType
            // in this class returns only 0 or 1.
            throw sneakyThrow(new Exception("Not Supported layout"));
        }
    }

    // Only the first two entries keep a highlighted selection.
    public final void onItemSelected(int position, boolean isSelected) {
        // The callback runs for every position before the highlight check. For example, with row 0
        // selected, selecting row 1 moves the highlight and rebinds rows 0 and 1, while selecting
        // row 4 only runs the callback. Both the old and the new positions are notified so the old
        // row loses its selected styling.
        this.onItemClick.invoke(isSelected, position);
        if (position == 0 || position == 1) {
            int previousPosition = this.selectedItemPosition;
            this.selectedItemPosition = position;
            notifyItemChanged(previousPosition);
            notifyItemChanged(this.selectedItemPosition);
        }
    }

    public final void setArchiveMessageSize(int archiveMessageSize) {
        // Every row is rebound, because any row with isArrowType 0 may show this counter.
        this.archiveMessageSize = archiveMessageSize;
        notifyDataSetChanged();
    }

    public final void setMessageSize(int messageSize) {
        this.messageSize = messageSize;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int i) {
        Object obj = this.items.get(i);
        // The literal 1 is the same value as VIEW_TYPE_TITLE. Every other model type falls back to
        // the menu layout.
        return ((NavigationItemModel) obj).getType() == 1 ? VIEW_TYPE_TITLE : VIEW_TYPE_MENU;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original checked exception is thrown
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), so the compiler sees that path end.
        throw (T) thrown;
    }
}

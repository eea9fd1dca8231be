/*
 * Covers six click behaviours with one View.OnClickListener, picked by kind; target is the object
 * acted on and position is the clicked item index. Kind 0 moves the single selection in a
 * FeedbackTypeAdapter and redraws the old and new rows. Kind 1 forwards the emoji at the position
 * to the grid's listener, kind 2 calls a plain item callback and kind 3 selects a navigation item.
 * Kind 4 selects a month, and any other kind selects a year only when it differs from the current
 * one.
 */
package sms.app.messages.app.message.box.message.me.feedback2;

import android.view.View;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.emojimodule.emoji.EmojiIcon;
import sms.app.messages.app.message.box.message.me.adapters.FilterCategoryViewHolder;
import sms.app.messages.app.message.box.message.me.adapters.NavigationAdapter;
import sms.app.messages.app.message.box.message.me.callbacks.MultiTaskCallback;
import sms.app.messages.app.message.box.message.me.emojigrid.EmojiGridAdapter;
import sms.app.messages.app.message.box.message.me.emojigrid.OnEmojiClickedListener;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.picker.MonthPickerAdapter;
import sms.app.messages.app.message.box.message.me.picker.MonthViewHolder;
import sms.app.messages.app.message.box.message.me.picker.YearPickerAdapter;
import sms.app.messages.app.message.box.message.me.picker.YearViewHolder;

// Shared click listener: kind selects the handler, position is the clicked item.
public final class DelegatingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * The argument order is position, kind, target; FeedbackTypeViewHolder, for example, passes
     * (row, 0, adapter).
     */
    public DelegatingClickListener(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        int i2 = this.position;
        Object obj = this.target;
        switch (i) {
            // The old selection is read before it is overwritten, so the listener learns whether
            // it moved and both rows can be rebound. Example: selected 0, click 2, so the listener
            // gets true and rows 0 and 2 are redrawn. Clicking the selected row gives false.
            case 0:
                FeedbackTypeAdapter feedbackTypeAdapter = (FeedbackTypeAdapter) obj;
                Intrinsics.checkNotNullParameter(feedbackTypeAdapter, "this$0");
                int selectFeedback = feedbackTypeAdapter.getSelectFeedback();
                feedbackTypeAdapter.setSelectFeedback(i2);
                feedbackTypeAdapter.getOnSelectListener().invoke(Boolean.valueOf(selectFeedback != i2));
                feedbackTypeAdapter.notifyItemChanged(selectFeedback);
                feedbackTypeAdapter.notifyItemChanged(feedbackTypeAdapter.getSelectFeedback());
                return;
            // The emoji is looked up by the bound position at click time and passed straight to
            // the adapter's listener.
            case 1:
                EmojiGridAdapter emojiGridAdapter = (EmojiGridAdapter) obj;
                OnEmojiClickedListener emojiListener = emojiGridAdapter.listener;
                EmojiIcon emojiIcon = (EmojiIcon) emojiGridAdapter.getItem(i2);
                emojiListener.onEmojiClicked(emojiIcon);
                return;
            // Here the target is the item callback itself and receives only the position.
            case 2:
                Function1 function1 = (Function1) obj;
                int i3 = FilterCategoryViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function1, "$itemCallback");
                function1.invoke(Integer.valueOf(i2));
                return;
            // The second argument to onItemSelected is always true from this click path.
            case 3:
                NavigationAdapter navigationAdapter = (NavigationAdapter) obj;
                Intrinsics.checkNotNullParameter(navigationAdapter, "this$0");
                navigationAdapter.onItemSelected(i2, true);
                return;
            // The whole list is redrawn, not just two rows. The listener, when set, receives the
            // adapter's selected value rather than the position, and a missing listener is
            // skipped.
            case 4:
                MonthPickerAdapter monthPickerAdapter = (MonthPickerAdapter) obj;
                int i4 = MonthViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(monthPickerAdapter, "this$0");
                monthPickerAdapter.setSelectedPosition(i2);
                monthPickerAdapter.notifyDataSetChanged();
                Function1 monthSelectedListener = MonthPickerAdapter.getMonthSelectedListener(monthPickerAdapter);
                if (monthSelectedListener != null) {
                    monthSelectedListener.invoke(monthPickerAdapter.getSelectedValue());
                    return;
                }
                return;
            // Every kind above 4 lands here. The position is compared with the selected year
            // directly, so it is treated as the year value; re-clicking the current year does
            // nothing and does not call the listener.
            default:
                YearPickerAdapter yearPickerAdapter = (YearPickerAdapter) obj;
                int i5 = YearViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(yearPickerAdapter, "this$0");
                if (yearPickerAdapter.getSelectedYear() != i2) {
                    YearPickerAdapter.assignSelectedYear(yearPickerAdapter, i2);
                    yearPickerAdapter.notifyDataSetChanged();
                    Function1 yearSelectedListener = YearPickerAdapter.getYearSelectedListener(yearPickerAdapter);
                    if (yearSelectedListener != null) {
                        yearSelectedListener.invoke(Integer.valueOf(i2));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

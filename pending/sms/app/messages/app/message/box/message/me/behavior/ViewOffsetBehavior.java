package sms.app.messages.app.message.box.message.me.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import sms.app.messages.app.message.box.message.me.coordinator.BaseBehavior;

/**
 * Applies a vertical and horizontal offset to the child. Offsets requested before the first layout
 * are kept and applied once the helper exists.
 */
public abstract class ViewOffsetBehavior extends BaseBehavior {

    private ViewOffsetHelper viewOffsetHelper;
    /**
     * Offsets set prior to layout.
     */
    private int tempTopBottomOffset = 0;
    private int tempLeftRightOffset = 0;

    public ViewOffsetBehavior() {
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // First let the parent lay it out
        layoutChild(parent, child, layoutDirection);
        // Create the ViewOffsetHelper if we don't have one
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(child);
        }
        // Now let the helper initialize itself
        viewOffsetHelper.binarySearchLong();

        // Now offset it if we have to
        viewOffsetHelper.withValue();
        // Pending offsets are applied once and then reset to zero, so a later layout does not
        // apply them again. Zero is the "nothing pending" value.
        if (tempTopBottomOffset != 0) {
            viewOffsetHelper.checkArgumentWithMessage(tempTopBottomOffset);
            tempTopBottomOffset = 0;
        }
        if (tempLeftRightOffset != 0) {
            viewOffsetHelper.setLeftAndRightOffset(tempLeftRightOffset);
            tempLeftRightOffset = 0;
        }
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Let the parent lay it out by default
        parent.OooO(child, layoutDirection);
    }

    /** Set the vertical offset to be applied to the child. */
    public final boolean setTopAndBottomOffset(int offset) {
        // Before the first layout there is no helper, so the offset is stored and false is
        // returned.
        if (viewOffsetHelper != null) {
            return viewOffsetHelper.checkArgumentWithMessage(offset);
        } else {
            tempTopBottomOffset = offset;
        }
        return false;
    }

    /** Get the vertical offset applied to the child. */
    public final int getTopAndBottomOffset() {
        // Reads 0 until the first layout has created the helper.
        return viewOffsetHelper != null ? viewOffsetHelper.EMPTY_OBJECTS() : 0;
    }

    // The argument is not used.
    public ViewOffsetBehavior(int i) {
        super(0);
    }
}

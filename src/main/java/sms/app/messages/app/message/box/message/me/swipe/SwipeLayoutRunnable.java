/*
 * Runnable that gives one of the two swipe containers of a SwipeSettingsActivity a new
 * LayoutTransition, so that later child changes in that container animate. The side value picks
 * the container. The not-null checks throw an exception that names the activity or the binding
 * field if either is missing.
 */
package sms.app.messages.app.message.box.message.me.swipe;

import android.animation.LayoutTransition;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.presenter.setting.swipe.SwipeSettingsActivity;

public final class SwipeLayoutRunnable implements Runnable {
  public final int side;
  public final SwipeSettingsActivity activity;

  public SwipeLayoutRunnable(SwipeSettingsActivity swipeSettingsActivity, int side) {
    this.side = side;
    this.activity = swipeSettingsActivity;
  }

  @Override
  public final void run() {
    int side = this.side;
    SwipeSettingsActivity activity = this.activity;
    // Only 0 selects the right container; any other value, for example 1 or -1, selects the left
    // one.
    switch (side) {
      case 0:
        int defaultAction = SwipeSettingsActivity.DEFAULT_ACTION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ViewGroup group = activity.getBinding().right;
        Intrinsics.checkNotNullExpressionValue(group, "binding.right");
        // A new LayoutTransition replaces any that was set before, so running this again installs
        // a fresh one.
        group.setLayoutTransition(new LayoutTransition());
        return;
      default:
        int defaultAction2 = SwipeSettingsActivity.DEFAULT_ACTION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ViewGroup group2 = activity.getBinding().left;
        Intrinsics.checkNotNullExpressionValue(group2, "binding.left");
        group2.setLayoutTransition(new LayoutTransition());
        return;
    }
  }
}

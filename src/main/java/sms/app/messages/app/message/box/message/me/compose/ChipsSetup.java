/*
 * Coroutine body that builds the recipient chip row on the compose screen. It creates a
 * ContactChipAdapter wired to two listeners and stores it on the activity. It then shows the chips
 * view, hides the toolbar title and subtitle, and attaches a flex layout and the stored adapter to
 * the chips RecyclerView. create makes a fresh instance holding the same activity for each start,
 * and invoke runs the body at once. The body never returns COROUTINE_SUSPENDED, so it completes in
 * a single step. Because it changes views, it belongs on the main thread.
 */
package sms.app.messages.app.message.box.message.me.compose;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.adapter.ContactChipAdapter;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.extensions.ViewExtensions;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class ChipsSetup extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ComposeActivity activity;

   public ChipsSetup(ComposeActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ChipsSetup(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ChipsSetup)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failure result passed into the continuation before any view is touched.
      ResultUtils.throwOnFailure(result);
      int requestCode = ComposeActivity.requestCode;
      ComposeActivity activity = this.activity;
      RecyclerView chips = activity.getBinding().chips;
      Intrinsics.checkNotNullExpressionValue(chips, "binding.chips");
      // Id 1 selects the ComposeUpdateLambda branch that opens the recipient menu with the tapped
      // recipient and its address or name.
      ComposeUpdateLambda recipientListener = new ComposeUpdateLambda(activity, 1);
      ChipClickListener chipListener = new ChipClickListener(activity, 4);
      // The adapter is stored on the activity first, so the later setAdapter call reads back this
      // same instance through getChipsAdapter.
      ComposeActivity.setChipsAdapter(activity, new ContactChipAdapter(activity, chips, recipientListener, chipListener));
      RecyclerView chipsView = activity.getBinding().chips;
      Intrinsics.checkNotNullExpressionValue(chipsView, "binding.chips");
      ViewExtensions.setVisible(chipsView, true, 8);
      MessagesTextView toolbarTitle = activity.getBinding().toolbarTitle;
      Intrinsics.checkNotNullExpressionValue(toolbarTitle, "binding.toolbarTitle");
      ViewExtensions.setVisible(toolbarTitle, false, 8);
      MessagesTextView toolbarSubtitle = activity.getBinding().toolbarSubtitle;
      Intrinsics.checkNotNullExpressionValue(toolbarSubtitle, "binding.toolbarSubtitle");
      ViewExtensions.setVisible(toolbarSubtitle, false, 8);
      // With no item animator, chips that are added or removed redraw at once instead of running
      // the default RecyclerView animations.
      activity.getBinding().chips.setItemAnimator(null);
      // FlexboxLayoutManager wraps chips onto further lines when they overflow the width, instead
      // of laying them out in one scrolling row.
      activity.getBinding().chips.setLayoutManager(new FlexboxLayoutManager(activity));
      activity.getBinding().chips.setAdapter(ComposeActivity.getChipsAdapter(activity));
      return Unit.INSTANCE;
   }
}

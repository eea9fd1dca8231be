/*
 * Watches layout passes of a message activity and acts only when the keyboard flips between open
 * and closed. On each flip it reads an activity and view binding from a CallbackDispatcher and, by
 * its kind, updates a bubble screen or a compose screen: it closes an open menu and restores the
 * bottom bar when the keyboard has just closed, and otherwise shifts the bottom bar by the menu
 * offset.
 */
package sms.app.messages.app.message.box.message.me.keyboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.binding.BubbleViews;
import sms.app.messages.app.message.box.message.me.binding.ComposeOption;
import sms.app.messages.app.message.box.message.me.callbacks.CallbackDispatcher;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.ui.ActionBarHelper;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Starts false, so a first layout with the keyboard closed does nothing, while one with it
     * open counts as a change.
     */
    private boolean wasOpened;
    public final Activity activity;
    public final KeyboardOwner state;

    public KeyboardListener(MessageBaseActivity activity, CallbackDispatcher state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onGlobalLayout() {
        try {
            boolean isOpen = ActionBarHelper.isKeyboardOpen(this.activity);
            // Skipping unchanged states makes the menu logic run once per open or close, not on
            // every layout pass.
            if (isOpen == this.wasOpened) {
                return;
            }
            this.wasOpened = isOpen;
            // The constructor only accepts a CallbackDispatcher, so this cast back from the
            // KeyboardOwner field holds.
            CallbackDispatcher dispatcher = (CallbackDispatcher) this.state;
            Object state = dispatcher.first;
            Object obj = dispatcher.second;
            // Kind 9 means first and second are a MessagesBubbleActivity and BubbleViews; any
            // other kind is read as ComposeActivity and ComposeOption, and a mismatch throws
            // ClassCastException, rethrown below.
            switch (dispatcher.kind) {
                case 9: {
                    MessagesBubbleActivity bubbleActivity = (MessagesBubbleActivity) state;
                    BubbleViews views = (BubbleViews) obj;
                    NullChecks.checkNotNullParameter(bubbleActivity, "this$0");
                    NullChecks.checkNotNullParameter(views, "$this_apply");
                    // The menu is closed only when it is open and the keyboard just closed; any
                    // other change, e.g. the keyboard just shown, only shifts the bottom bar.
                    if (!MessagesBubbleActivity.isMenuOpen(bubbleActivity) || isOpen) {
                        views.bottomBar.setTranslationY(MessagesBubbleActivity.getMenuOffset(bubbleActivity));
                        return;
                    }
                    // Blocks the thread running this callback for 300 ms before the 300 ms slide
                    // back to zero; an InterruptedException is passed on by sneakyThrow.
                    Thread.sleep(300L);
                    MessagesBubbleActivity.setMenuOpen(bubbleActivity, false);
                    views.bottomBar.setVisibility(View.VISIBLE);
                    views.bottomBar.animate().translationY(0f).setDuration(300L).setListener(null);
                    View bottomMenu = views.bottomLyMedia.clBottomMenu;
                    NullChecks.checkNotNullExpressionValue(bottomMenu, "bottomLyMedia.clBottomMenu");
                    if (bottomMenu.getVisibility() != View.GONE) {
                        bottomMenu.setVisibility(View.GONE);
                    }
                    views.attachButton.setImageResource(R.drawable.message_attach);
                    break;
                }
                default: {
                    ComposeActivity composeActivity = (ComposeActivity) state;
                    ComposeOption option = (ComposeOption) obj;
                    NullChecks.checkNotNullParameter(composeActivity, "this$0");
                    NullChecks.checkNotNullParameter(option, "$this_apply");
                    // The same test as the kind 9 branch, written the other way round.
                    if (ComposeActivity.isMenuOpen(composeActivity) && !isOpen) {
                        Thread.sleep(300L);
                        ComposeActivity.setMenuOpen(composeActivity, false);
                        option.bottomBar.setVisibility(View.VISIBLE);
                        option.bottomBar.animate().translationY(0.0f).setDuration(300L).setListener(null);
                        View bottomMenu = option.bottomLyMedia.clBottomMenu;
                        NullChecks.checkNotNullExpressionValue(bottomMenu, "bottomLyMedia.clBottomMenu");
                        if (bottomMenu.getVisibility() != View.GONE) {
                            bottomMenu.setVisibility(View.GONE);
                        }
                        option.attachButton.setImageResource(R.drawable.message_attach);
                        break;
                    }
                    option.bottomBar.setTranslationY(ComposeActivity.getMenuOffset(composeActivity));
                    break;
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions (such as from Thread.sleep) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and the original throwable propagates
        // unchanged; the return type only lets callers write throw.
        throw (T) thrown;
    }
}

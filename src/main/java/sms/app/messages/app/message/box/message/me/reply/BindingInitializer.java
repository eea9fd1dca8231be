/*
 * Supplies two zero-argument actions for the quick-reply screen, chosen by mode. Mode 0 inflates
 * the reply layout and checks that each required child view exists. It then returns an
 * ActivityMessagesBinding built from those views, or throws if one is absent. Any other mode
 * refreshes the widgets, posts a MarkReadEvent for the activity's thread on the default EventBus,
 * and finishes the activity.
 */
package sms.app.messages.app.message.box.message.me.reply;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.binding.ActivityMessagesBinding;
import sms.app.messages.app.message.box.message.me.binding.ShortCodeOtpBinding;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.events.MarkReadEvent;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class BindingInitializer extends Lambda implements Function0 {
    /**
     * Set once in the constructor. 0 selects binding creation, and any other value selects the
     * mark-read-and-close action.
     */
    public final int mode;
    public final MessagesReplyActivity activity;

    /**
     * The super(0) call records an arity of zero, matching Function0.invoke.
     */
    public BindingInitializer(MessagesReplyActivity messagesReplyActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = messagesReplyActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                // The layout is inflated with a null parent and attachToRoot false, so the root
                // comes back detached and the caller can set it as content.
                View inflate = layoutInflater.inflate(R.layout.activity_messages_reply, null, false);
                // i always holds the id currently being looked up. When a lookup fails the nested
                // ifs fall through with that id still in i, and the exception below names it.
                int i = R.id.bottom_lay;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(inflate, i);
                if (linearLayout != null) {
                    i = R.id.cl_message_ly;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(inflate, i);
                    if (constraintLayout != null) {
                        i = R.id.dvdTop;
                        View findView = ViewFinder.findView(inflate, i);
                        if (findView != null) {
                            i = R.id.flSim;
                            FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(inflate, i);
                            if (frameLayout != null) {
                                i = R.id.message;
                                MessagesEditText messagesEditText = (MessagesEditText) ViewFinder.findView(inflate, i);
                                if (messagesEditText != null) {
                                    i = R.id.messages;
                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(inflate, i);
                                    if (recyclerView != null) {
                                        i = R.id.send;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(inflate, i);
                                        if (appCompatImageView != null) {
                                            i = R.id.shortCodeOtpTrans;
                                            View findView2 = ViewFinder.findView(inflate, i);
                                            if (findView2 != null) {
                                                // The short-code OTP area is bound as its own
                                                // sub-binding from the view just found, before the
                                                // remaining lookups continue.
                                                ShortCodeOtpBinding bind = ShortCodeOtpBinding.bind(findView2);
                                                i = R.id.sim;
                                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findView(inflate, i);
                                                if (appCompatImageView2 != null) {
                                                    i = R.id.simIndex;
                                                    MessagesTextView messagesTextView = (MessagesTextView) ViewFinder.findView(inflate, i);
                                                    if (messagesTextView != null) {
                                                        i = R.id.toolbar;
                                                        Toolbar toolbar = (Toolbar) ViewFinder.findView(inflate, i);
                                                        if (toolbar != null) {
                                                            i = R.id.toolbarTitle;
                                                            MessagesTextView messagesTextView2 = (MessagesTextView) ViewFinder.findView(inflate, i);
                                                            if (messagesTextView2 != null) {
                                                                i = R.id.v_quick_reply_divider;
                                                                View findView3 = ViewFinder.findView(inflate, i);
                                                                if (findView3 != null) {
                                                                    // The inflated root is cast to ConstraintLayout, so
                                                                    // the layout's root element must be one, or this
                                                                    // throws ClassCastException.
                                                                    return new ActivityMessagesBinding((ConstraintLayout) inflate, constraintLayout, findView, frameLayout, messagesEditText, recyclerView, appCompatImageView, bind, appCompatImageView2, messagesTextView, toolbar, messagesTextView2, findView3);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. For example, if R.id.flSim is missing,
                // i still equals R.id.flSim and the message ends with its resource name in
                // package:id/flSim form.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            default:
                // Widgets are refreshed before the event is posted and the activity closes.
                AppHelpers.updateWidgets(this.activity);
                // The single thread id is wrapped in a one-element list because MarkReadEvent is
                // built from a list of ids.
                EventBus.getDefault().post(new MarkReadEvent(ResultUtils.arrayListOf(MessagesReplyActivity.getThreadId(this.activity))));
                // Finishing comes last, so the widget update and event post both use the activity
                // while it is still alive. The result is Unit, as Function0 requires.
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}

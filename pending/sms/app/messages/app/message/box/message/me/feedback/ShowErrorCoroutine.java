package sms.app.messages.app.message.box.message.me.feedback;

import android.view.View;

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.o000ooO.o0000Ooo;
import sms.app.messages.app.message.box.message.me.o0OOoo.o000OOo;
import sms.app.messages.app.message.box.message.me.o0OOoo0O.o0O0O00;
import sms.app.messages.app.message.box.message.me.o0Ooo0O0.o00O0OO;

/**
 * Coroutine body for a failed result. It hides the progress view, then shows the generic error
 * string.
 */
public final class ShowErrorCoroutine extends o000OOo implements Function2 {
    public final FeedBackActivity activity;

    public ShowErrorCoroutine(FeedBackActivity activity, o0O0O00 continuation2) {
        super(2, continuation2);

        this.activity = activity;
    }

    @Override
    public final o0O0O00 create(Object value, o0O0O00 continuation) {
        // Each launch gets a fresh instance for the same activity.
        return new ShowErrorCoroutine(activity, continuation);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        return ((ShowErrorCoroutine) create((o00O0OO) p0, (o0O0O00) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        o0000Ooo.Oooooo(value);
        FeedBackActivity.getBinding(activity).progressView.setVisibility(View.GONE);
        // The text always comes from a fixed resource; the caller's message is never used here.
        FeedBackActivity.showMessage(activity, activity.getResources().getString(R.string.lib_feedback_something_went_wrong));
        return Unit.INSTANCE;
    }
}

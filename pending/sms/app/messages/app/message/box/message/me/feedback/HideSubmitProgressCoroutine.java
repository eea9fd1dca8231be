package sms.app.messages.app.message.box.message.me.feedback;

import android.view.View;

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.o000ooO.o0000Ooo;
import sms.app.messages.app.message.box.message.me.o0OOoo.o000OOo;
import sms.app.messages.app.message.box.message.me.o0OOoo0O.o0O0O00;
import sms.app.messages.app.message.box.message.me.o0Ooo0O0.o00O0OO;

/**
 * Coroutine body that only hides the progress view. The category-response callback launches it
 * whether or not the status is true.
 */
public final class HideSubmitProgressCoroutine extends o000OOo implements Function2 {
    public final FeedBackActivity activity;

    public HideSubmitProgressCoroutine(FeedBackActivity activity, o0O0O00 continuation2) {
        super(2, continuation2);

        this.activity = activity;
    }

    @Override
    public final o0O0O00 create(Object value, o0O0O00 continuation) {
        return new HideSubmitProgressCoroutine(activity, continuation);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        return ((HideSubmitProgressCoroutine) create((o00O0OO) p0, (o0O0O00) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        o0000Ooo.Oooooo(value);
        // This only hides the view; no message is shown, unlike ShowErrorCoroutine.
        FeedBackActivity.getBinding(activity).progressView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}

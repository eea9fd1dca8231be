package sms.app.messages.app.message.box.message.me.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.o000ooO.o0000Ooo;
import sms.app.messages.app.message.box.message.me.o0OOoo.o000OOo;
import sms.app.messages.app.message.box.message.me.o0OOoo0O.o0O0O00;
import sms.app.messages.app.message.box.message.me.o0OOoo0o.o00000O;
import sms.app.messages.app.message.box.message.me.o0Ooo0O0.o00O0OO;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;

/**
 * Coroutine body that dials the given address from the bubble screen, but only when this app is
 * the default SMS app.
 */
public final class BubbleRoleCheck extends o000OOo implements Function2 {
    public final String address;
    public final MessagesBubbleActivity activity;

    public BubbleRoleCheck(String address, o0O0O00 continuation, MessagesBubbleActivity messagesBubbleActivity) {
        super(2, continuation);
        this.activity = messagesBubbleActivity;
        this.address = address;
    }

    @Override
    public final o0O0O00 create(Object obj, o0O0O00 continuation) {
        MessagesBubbleActivity messagesBubbleActivity = this.activity;
        // Each call builds a new instance with the same address and activity, bound to the new
        // continuation.
        return new BubbleRoleCheck(this.address, continuation, messagesBubbleActivity);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BubbleRoleCheck) create((o00O0OO) scope, (o0O0O00) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o00000O coroutineSingletons = o00000O.COROUTINE_SUSPENDED;
        o0000Ooo.Oooooo(obj);
        MessagesBubbleActivity messagesBubbleActivity = this.activity;
        // If the app is not the default, it asks to become the default SMS app instead, and the
        // number is not dialed on this run.
        if (!new AndroidPermissionChecker(messagesBubbleActivity).isDefaultSmsApp()) {
            ActivityHelpersKt.requestDefaultSmsForResult(messagesBubbleActivity);
        } else {
            ActivityHelpersKt.dialNumber(messagesBubbleActivity, this.address);
        }
        return Unit.INSTANCE;
    }
}

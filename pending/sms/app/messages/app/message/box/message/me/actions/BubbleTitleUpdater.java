package sms.app.messages.app.message.box.message.me.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.o000ooO.o0000Ooo;
import sms.app.messages.app.message.box.message.me.o0OOoo.o000OOo;
import sms.app.messages.app.message.box.message.me.o0OOoo0O.o0O0O00;
import sms.app.messages.app.message.box.message.me.o0OOoo0o.o00000O;
import sms.app.messages.app.message.box.message.me.o0Ooo0O0.o00O0OO;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;

/**
 * Coroutine body of arity 2 that puts the bubble screen's current title into the title view and
 * then redraws the bubble. It holds only the activity.
 */
public final class BubbleTitleUpdater extends o000OOo implements Function2 {
    public final MessagesBubbleActivity activity;

    public BubbleTitleUpdater(MessagesBubbleActivity activity, o0O0O00 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final o0O0O00 create(Object obj, o0O0O00 continuation) {
        // Each call builds a new instance bound to the given continuation. The activity is carried
        // over, so every run updates the same screen.
        return new BubbleTitleUpdater(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BubbleTitleUpdater) create((o00O0OO) scope, (o0O0O00) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o00000O coroutineSingletons = o00000O.COROUTINE_SUSPENDED;
        o0000Ooo.Oooooo(obj);
        int requestCode = MessagesBubbleActivity.requestCode;
        // The title is written before refreshBubble is called. Keep this order if the refresh
        // depends on the title view.
        this.activity.getBinding().titleView.setText(MessagesBubbleActivity.getTitle(this.activity));
        this.activity.refreshBubble();
        return Unit.INSTANCE;
    }
}

package sms.app.messages.app.message.box.message.me.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.o000ooO.o0000Ooo;
import sms.app.messages.app.message.box.message.me.o0OOoo.o000OOo;
import sms.app.messages.app.message.box.message.me.o0OOoo0O.o0O0O00;
import sms.app.messages.app.message.box.message.me.o0OOoo0o.o00000O;
import sms.app.messages.app.message.box.message.me.o0Ooo0O0.o00O0OO;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

/**
 * Coroutine body with no suspension point. It calls runWithCallbacks once and completes in a
 * single step.
 */
public final class HomeInitCoroutine extends o000OOo implements Function2 {
    public final HomeActivity homeActivity;

    public HomeInitCoroutine(HomeActivity homeActivity, o0O0O00 continuation) {
        super(2, continuation);
        this.homeActivity = homeActivity;
    }

    @Override
    public final o0O0O00 create(Object obj, o0O0O00 continuation) {
        // Each start gets a fresh instance holding the same activity.
        return new HomeInitCoroutine(this.homeActivity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The scope argument is only cast. The body never reads it.
        return ((HomeInitCoroutine) create((o00O0OO) obj, (o0O0O00) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o00000O coroutineSingletons = o00000O.COROUTINE_SUSPENDED;
        o0000Ooo.Oooooo(obj);
        HomeActivity homeActivity = this.homeActivity;
        HomeActivity.runWithCallbacks(homeActivity, new HomeCallbacks(homeActivity, 1));
        return Unit.INSTANCE;
    }
}

package sms.app.messages.app.message.box.message.me.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import sms.app.messages.app.message.box.message.me.o000ooO.o0000Ooo;
import sms.app.messages.app.message.box.message.me.o0OOoo.o000OOo;
import sms.app.messages.app.message.box.message.me.o0OOoo0O.o0O0O00;
import sms.app.messages.app.message.box.message.me.o0OOoo0o.o00000O;
import sms.app.messages.app.message.box.message.me.o0Ooo0O0.o00O0OO;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

/**
 * Dials the address only when this app is the default SMS app.
 */
public final class HomeAddressCoroutine extends o000OOo implements Function2 {
    public final String address;
    public final HomeActivity homeActivity;

    public HomeAddressCoroutine(HomeActivity homeActivity, String str, o0O0O00 continuation) {
        super(2, continuation);
        this.homeActivity = homeActivity;
        this.address = str;
    }

    @Override
    public final o0O0O00 create(Object obj, o0O0O00 continuation) {
        // The address is copied into each new instance, so every start uses the same value.
        return new HomeAddressCoroutine(this.homeActivity, this.address, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((HomeAddressCoroutine) create((o00O0OO) obj, (o0O0O00) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o00000O coroutineSingletons = o00000O.COROUTINE_SUSPENDED;
        o0000Ooo.Oooooo(obj);
        HomeActivity homeActivity = this.homeActivity;
        if (new AndroidPermissionChecker(homeActivity).isDefaultSmsApp()) {
            ActivityHelpersKt.dialNumber(homeActivity, this.address);
        } else {
            // Otherwise it requests the default SMS role. This coroutine does not dial once that
            // request returns.
            ActivityHelpersKt.requestDefaultSmsForResult(homeActivity);
        }
        return Unit.INSTANCE;
    }
}

package sms.app.messages.app.message.box.message.me.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.dialog.ProgressDialogHelper;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.o000ooO.o0000Ooo;
import sms.app.messages.app.message.box.message.me.o0OOoo.o000OOo;
import sms.app.messages.app.message.box.message.me.o0OOoo0O.o0O0O00;
import sms.app.messages.app.message.box.message.me.o0OOoo0o.o00000O;
import sms.app.messages.app.message.box.message.me.o0OOooO0.oo0O;
import sms.app.messages.app.message.box.message.me.o0Ooo0O0.o00O0OO;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

/**
 * Finishes a delete: resets the list, closes the progress dialog, shows a confirmation toast and
 * updates the selection state.
 */
public final class HomeDeleteMessagesCoroutine extends o000OOo implements Function2 {
    public final HomeActivity homeActivity;

    public HomeDeleteMessagesCoroutine(HomeActivity homeActivity, o0O0O00 continuation) {
        super(2, continuation);
        this.homeActivity = homeActivity;
    }

    @Override
    public final o0O0O00 create(Object obj, o0O0O00 continuation) {
        return new HomeDeleteMessagesCoroutine(this.homeActivity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((HomeDeleteMessagesCoroutine) create((o00O0OO) obj, (o0O0O00) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o00000O coroutineSingletons = o00000O.COROUTINE_SUSPENDED;
        o0000Ooo.Oooooo(obj);
        int i = HomeActivity.DEFAULT_POSITION;
        HomeActivity homeActivity = this.homeActivity;
        // The list is reset before the dialog is dismissed and the toast is shown.
        homeActivity.resetConversationList();
        ProgressDialogHelper.dismissProgress();
        String string = homeActivity.getString(R.string.message_delete_successfully);
        oo0O.OooO0Oo(string, "getString(R.string.message_delete_successfully)");
        AppHelpers.showToast(homeActivity, string);
        // The selection update with 0 runs last, after the list has been reset.
        HomeActivity.updateSelectionState(0, homeActivity);
        return Unit.INSTANCE;
    }
}

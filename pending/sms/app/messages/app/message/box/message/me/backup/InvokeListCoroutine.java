package sms.app.messages.app.message.box.message.me.backup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.o000ooO.o0000Ooo;
import sms.app.messages.app.message.box.message.me.o0OOoo.o000OOo;
import sms.app.messages.app.message.box.message.me.o0OOoo0O.o0O0O00;
import sms.app.messages.app.message.box.message.me.o0OOoo0o.o00000O;
import sms.app.messages.app.message.box.message.me.o0Ooo0O0.o00O0OO;

/**
 * Hands the list to the callback. LoadDownloadListCoroutine launches it on the main scope, so the
 * callback runs there.
 */
public final class InvokeListCoroutine extends o000OOo
    implements Function2 {

  @Override public final Object invokeSuspend(Object result) {
    final o00000O coroutineSingletons = o00000O.COROUTINE_SUSPENDED;
    o0000Ooo.Oooooo(result);
    // The block gets items exactly as passed, with no copy and no empty or null check.
    block.invoke(items);
    return Unit.INSTANCE;
  }
    public final Function1 block;
    public final List items;

    public InvokeListCoroutine(Function1 block, List items, o0O0O00 continuation) {
        super(2, continuation);
        this.block = block;
        this.items = items;
    }

    public final o0O0O00 create(Object value, o0O0O00 continuation) {
        return new InvokeListCoroutine(this.block, this.items, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((InvokeListCoroutine)this.create((o00O0OO)scope, (o0O0O00)continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

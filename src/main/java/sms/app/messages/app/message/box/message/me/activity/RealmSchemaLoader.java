/*
 * A coroutine body that builds a Realm configuration from seven model classes, opens the realm and
 * passes a RealmQueryExecutor wrapping it to the stored function. Any Exception from setup,
 * opening or the function itself is caught and dropped, and the body still finishes with Unit. No
 * step in the body suspends, so all the work runs on the calling coroutine's thread.
 */
package sms.app.messages.app.message.box.message.me.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.realmmodels.Contact;
import sms.app.messages.app.message.box.message.base_module.realmmodels.Conversation;
import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.base_module.realmmodels.MmsPartRealm;
import sms.app.messages.app.message.box.message.base_module.realmmodels.PhoneNumber;
import sms.app.messages.app.message.box.message.base_module.realmmodels.Recipient;
import sms.app.messages.app.message.box.message.base_module.realmmodels.ScheduledMessage;
import sms.app.messages.app.message.box.message.me.views.AppComponentLocator;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.realmconfig.RealmConfigurator;
import io.realm.kotlin.Realm;
import sms.app.messages.app.message.box.message.me.managed.RealmQueryExecutor;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.runtime.ClassRef;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;

public final class RealmSchemaLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Called with the query executor, and only after the realm opened without an exception.
     */
    public final Function1 function;

    public RealmSchemaLoader(Function1 function1, Continuation continuation2) {
        super(2, continuation2);
        this.function = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each start gets a fresh instance bound to the new continuation, carrying over only the
        // stored function.
        return new RealmSchemaLoader(this.function, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs its body at once, with Unit
        // as the resume value.
        return ((RealmSchemaLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailed(obj);
        try {
            // Only these seven model classes are in the schema list. A model class used elsewhere
            // but left out of this list is not part of the opened realm's schema.
            RealmConfigurator realmConfigurator = new RealmConfigurator(AppComponentLocator.asList(new KClass<?>[]{ClassRef.of(Conversation.class),
                    ClassRef.of(Contact.class), ClassRef.of(Message.class),
                    ClassRef.of(MmsPartRealm.class), ClassRef.of(PhoneNumber.class),
                    ClassRef.of(Recipient.class), ClassRef.of(ScheduledMessage.class)}));
            // setup runs before openRealm. If either throws, the function is never called.
            realmConfigurator.setup();
            Realm openRealm = realmConfigurator.openRealm();
            this.function.invoke(new RealmQueryExecutor(openRealm));
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}

/*
 * Holds one static array with a single entry, a SuspendCaller built for this class and passed
 * through ClassRef.checkNotNull when the class loads.
 */
package sms.app.messages.app.message.box.message.me.coroutine2;

import sms.app.messages.app.message.box.message.me.reflection.ClassRef;
import sms.app.messages.app.message.box.message.me.reflection.SuspendCaller;
import sms.app.messages.app.message.box.message.me.reflect.RealmMediator;

public final class ServiceRegistry {
    public static final RealmMediator[] SERVICES = {ClassRef.checkNotNull(new SuspendCaller(ServiceRegistry.class))};
}

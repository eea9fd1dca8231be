package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseRecord;
import kotlin.jvm.internal.Intrinsics;

/**
 * A thread renamed (posted on the event bus to the open screens). Rejects a null name at
 * construction, so getName never returns null; threadId may be any long.
 */
public final class ThreadKey extends BaseRecord implements MessageEvent {
    private long threadId;
    @org.jetbrains.annotations.NotNull
    private java.lang.String name;

    public ThreadKey(long threadId, @org.jetbrains.annotations.NotNull()
    java.lang.String name) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        this.threadId = threadId;
        this.name = name;
    }

    public final long getThreadId() {
        return threadId;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getName() {
        return name;
    }
}

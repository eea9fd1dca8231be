/*
 * ThreadFactory that lets the JDK default factory create each thread and only renames it with a
 * sequential number starting at 1. The first thread is PlayBillingLibrary-1, the next
 * PlayBillingLibrary-2.
 */
package sms.app.messages.app.message.box.message.billing;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.defaultFactory.newThread(runnable);
        // getAndIncrement keeps the numbers distinct even when threads are requested concurrently.
        thread.setName("PlayBillingLibrary-" + this.threadCounter.getAndIncrement());
        return thread;
    }
}

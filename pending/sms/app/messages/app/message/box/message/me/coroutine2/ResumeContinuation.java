/*
 * Holds the suspended state of SettingsFetcher.fetch: the owning fetcher, a Job, a stored result
 * and a step counter.
 */
package sms.app.messages.app.message.box.message.me.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public final class ResumeContinuation extends ContinuationImpl {

    public Object result;

    public Job scope;

    public Object value;

    public int label;

    public final SettingsFetcher owner;

    public ResumeContinuation(SettingsFetcher settingsFetcher, Continuation continuation2) {
        super(continuation2);
        this.owner = settingsFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Stores the resumed value, sets the sign bit of label while keeping its lower bits, and
        // calls fetch again with this same frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}

// Kinds of DispatchLambda that copy Facebook SDK and kotlinx-coroutines internals (they read members the real library keeps private); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.events2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import sms.app.messages.app.message.box.message.me.delegate.DispatchTask;
import sms.app.messages.app.message.box.message.me.http.SdkContext;
import sms.app.messages.app.message.box.message.me.dialog.SelectionDialog;
import kotlin.coroutines.CoroutineContext;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.flow.internal.SafeCollector;

/**
 * Two-argument Function2 whose invoke runs one of three bodies chosen by tag, casting both
 * arguments and captured to the types that body expects; tags other than 0, 1 and 2 throw
 * IllegalStateException.
 */
public final class DispatchLambdaLibraryKinds extends Lambda implements Function2 {

    // Selects which lambda body invoke runs.
    public final int tag;
    /**
     * Cast on each invoke to a List for tag 0, a SelectionDialog for tag 1 and a SafeCollector for
     * tag 2; a mismatched object fails with ClassCastException only when invoke runs.
     */
    public final Object captured;

    public DispatchLambdaLibraryKinds(Object obj, int i) {
        // Arity 2 matches the two parameters of invoke.
        super(2);
        this.tag = i;
        this.captured = obj;
    }

    // Kind 1 reads a SelectionDialog that exists nowhere in the app and that no app code builds
    // (no caller constructs kind 1), so it is kept here with the library kinds.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.tag;
        Object obj3 = this.captured;
        switch (i) {
            case 0:
                // The String argument is read but never used; only the Integer and the captured
                // list go into the DispatchTask, built with code 21.
                String str = (String) obj;
                Integer num = (Integer) obj2;
                List list = (List) obj3;
                DispatchTask task = new DispatchTask(21, num, list);
                try {
                    // Any exception from getExecutor or execute, such as a rejected task, is
                    // swallowed, so tag 0 always returns Unit even when nothing was queued.
                    SdkContext.getExecutor().execute(task);
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                String str3 = (String) obj2;
                // Both strings must be non-null before the selection callback runs.
                NullChecks.checkNotNull(str2, "title");
                NullChecks.checkNotNull(str3, "id");
                SelectionDialog dialog = (SelectionDialog) obj3;
                dialog.getOnSelected().invoke(str2, str3);
                // Dismissal comes only after the callback returns, so if the callback throws, the
                // dialog stays open.
                dialog.dismiss();
                return Unit.INSTANCE;
            case 2:
                // Fold step over the elements of an emission context: obj is the running count and
                // obj2 is the next element, matched against the element under the same key in the
                // collector's context.
                int intValue = ((Number) obj).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = ((SafeCollector) obj3).collectContext.get(key);
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job emissionJob = (Job) element;
                    // Walk up the parents of the emitting job until the collecting job or a non-scoped job is reached.
                    while (true) {
                        if (emissionJob == null) {
                            break;
                        } else if (emissionJob == collectJob || !(emissionJob instanceof ScopeCoroutine)) {
                            break;
                        } else {
                            ChildHandle parentHandle = ((JobSupport) emissionJob).getParentHandle$kotlinx_coroutines_core();
                            emissionJob = parentHandle == null ? null : parentHandle.getParent();
                        }
                    }
                    // After the walk, emissionJob is collectJob, null, or the first ancestor that
                    // is not a ScopeCoroutine. For example, a job started inside the flow that is
                    // not a ScopeCoroutine stops the walk at itself, differs from collectJob and
                    // triggers this exception.
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A Job element is counted only when the collecting context also has a Job;
                    // when both are null, the count passes through unchanged.
                    if (collectJob != null) {
                        return Integer.valueOf(intValue + 1);
                    }
                    return Integer.valueOf(intValue);
                }
                // A non-Job element adds one only when it is the same instance as the collector's;
                // otherwise Integer.MIN_VALUE replaces the count, e.g. a count of 2 becomes 3 on a
                // match.
                return Integer.valueOf(element != collectElement ? Integer.MIN_VALUE : intValue + 1);
            default:
                throw new IllegalStateException("Unknown kind " + i);
        }
    }
}

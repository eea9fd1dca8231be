/*
 * Runs an image compression as a coroutine body. It builds a Compression, lets the caller's
 * function fill in its constraints, compresses the file once, then forces each constraint in turn.
 * create copies the captured function, context and file onto a new continuation, and invoke chains
 * create with invokeSuspend. Nothing inside suspends, so the resulting File is returned directly.
 */
package sms.app.messages.app.message.box.message.me.compress;

import android.content.Context;

import com.selrabex.common.utilities.feedback.custom.compress.constraint.Compression;
import com.selrabex.common.utilities.feedback.custom.compress.constraint.Constraint;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class CompressionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 configureCompression;
    public final Context context;
    public final File imageFile;

    public CompressionCoroutine(Function1 function1, Context context, File file, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.configureCompression = function1;
        this.context = context;
        this.imageFile = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CompressionCoroutine(this.configureCompression, this.context, this.imageFile, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CompressionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checks the resume value first, before any compression work starts.
        ResultUtils.throwOnFailure(obj);
        Compression compression = new Compression();
        // Must run before the loop, because the constraints are read from this Compression only
        // after the function has added them.
        this.configureCompression.invoke(compression);
        File file = ImageCompressor.compress(this.context, this.imageFile);
        // Apply each constraint until the file satisfies it
        for (Constraint constraint : compression.getConstraints$FeedbackModule_developmentDebug()) {
            // Each constraint is looped until it is met, in list order; earlier constraints are
            // not rechecked after later ones rewrite the file.
            while (!constraint.isSatisfied(file)) {
                file = constraint.satisfy(file);
            }
        }
        return file;
    }
}

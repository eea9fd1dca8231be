/*
 * Appends a byte array to a file inside a coroutine. invoke builds a fresh instance through create
 * and runs its body at once. invokeSuspend opens the file held by the shared reference in append
 * mode, writes the bytes, and closes the stream through CursorCloser.
 */
package sms.app.messages.app.message.box.message.me.backup;

import kotlin.ResultKt;
import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.io.CursorCloser;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CoroutineScope;

public final class AppendBytesToFileCoroutine extends SuspendLambda
    implements Function2<Object, Object, Object> {

  @Override public final Object invokeSuspend(Object result) {
    try {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The File is read from target.element only now, so whatever the reference holds when the
      // body runs is used; append mode keeps the existing content.
      FileOutputStream stream = new FileOutputStream((File) this.target.element, true);
      Throwable failure = null;
      try {
        stream.write(this.data);
      } catch (Throwable e) {
        failure = e;
        throw e;
      } finally {
        // The caught throwable, or null on success, is handed to the closer along with the stream.
        CursorCloser.closeFinally(stream, failure);
      }
      return Unit.INSTANCE;
    } catch (Throwable thrown) {
      // Checked exceptions such as IOException leave unwrapped.
      throw rethrow(thrown);
    }
  }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final ObjectRef target;
    public final byte[] data;

    public AppendBytesToFileCoroutine(ObjectRef target, byte[] data, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.data = data;
    }

    /**
     * The value argument is ignored; only the captured fields carry over to the new continuation.
     */
    public final Continuation create(Object value, Continuation continuation) {
        return new AppendBytesToFileCoroutine(this.target, this.data, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((AppendBytesToFileCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

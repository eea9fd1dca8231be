/*
 * Adapts a Kotlin one-argument function, supplied as a LambdaRouter, into an Observer: each
 * onChanged value goes straight to that function, and equality and hash code follow the wrapped
 * function, so two adapters around the same function compare equal.
 */
package sms.app.messages.app.message.box.message.me.schedule2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.activity.LambdaRouter;
import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements Observer, FunctionAdapter {
  private final Function1 function;

  public FunctionObserver(LambdaRouter lambdaRouter) {
    this.function = lambdaRouter;
  }

  @Override
  public final boolean equals(Object other) {
    // Only an object that is both an Observer and a FunctionAdapter can match, and then only when
    // its delegate equals this function.
    if (other instanceof Observer && (other instanceof FunctionAdapter)) {
      return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
    }
    else {
      return false;
    }
  }

  @Override
  public final Function getFunctionDelegate() {
    return this.function;
  }

  @Override
  public final int hashCode() {
    return this.function.hashCode();
  }

  @Override
  public final void onChanged(Object obj) {
    this.function.invoke(obj);
  }
}

/*
 * Adapts a kotlinx CoroutineDispatcher to java.util.concurrent.Executor, so each submitted
 * Runnable is dispatched by it and toString reports the dispatcher.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmField;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherExecutor implements Executor {
  @NeverNull
  @JvmField
  public final CoroutineDispatcher dispatcher;

  public DispatcherExecutor(@NeverNull CoroutineDispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public void execute(@NeverNull Runnable runnable) {
    // An empty context is passed because the Runnable carries no coroutine of its own; scheduling
    // and thread choice are left to the dispatcher.
    dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, runnable);
  }

  @Override
  public @NeverNull String toString() {
    return dispatcher.toString();
  }
}

package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmField;

public final class DispatcherExecutor implements Executor {
  @NeverNull
  @JvmField
  public final TaskDispatcher dispatcher;

  public DispatcherExecutor(@NeverNull TaskDispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public void execute(@NeverNull Runnable runnable) {
    dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, runnable);
  }

  @Override
  public @NeverNull String toString() {
    return dispatcher.toString();
  }
}

package unnamed;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherExecutor implements Executor {
  @NeverNull
  @Internal
  public final CoroutineDispatcher dispatcher;

  public DispatcherExecutor(@NeverNull CoroutineDispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public void execute(@NeverNull Runnable runnable) {
    dispatcher.dispatch(Dispatchers2.DISPATCH_CONTEXT, runnable);
  }

  @Override
  public @NeverNull String toString() {
    return dispatcher.toString();
  }
}

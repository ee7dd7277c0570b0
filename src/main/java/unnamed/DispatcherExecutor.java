package unnamed;

import java.util.concurrent.Executor;

public final class DispatcherExecutor implements Executor {
  @NeverNull
  @Internal
  public final TaskDispatcher dispatcher;

  public DispatcherExecutor(@NeverNull TaskDispatcher dispatcher) {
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

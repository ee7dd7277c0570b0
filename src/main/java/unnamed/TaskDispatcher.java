package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** Runs blocks of work on its threads (kotlinx.coroutines' CoroutineDispatcher). */
public abstract class TaskDispatcher extends CoroutineDispatcher {
}

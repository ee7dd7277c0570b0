/*
 * Captures a serializable, unchanging record of a thread from a ThreadInfo and a CoroutineContext.
 * The constructor looks up three context elements by key and leaves each matching field null when
 * its element is absent. It reads the thread's name and state, and both are null when the
 * ThreadInfo has no thread. The message, stack trace and priority come straight from the
 * ThreadInfo, and the getters only return the stored fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;

import org.jetbrains.annotations.NotNull;

@ReflectionKeep
public final class ThreadSnapshot implements Serializable {
    @Nullable2
    public final String threadName;

    @NotNull
    public final String message;

    @Nullable2
    public final String threadState;

    @Nullable2
    public final Long threadId;

    public final long priority;

    @Nullable2
    public final String label;

    @Nullable2
    public final String typeName;

    @NotNull
    public final List<StackTraceElement> stackTrace;

    public ThreadSnapshot(@NotNull ThreadInfo threadInfo, @NotNull CoroutineContext map) {
        ThreadMetric idMetric = map.get(ThreadMetric.THREAD_ID);
        // The metric's value is boxed, so a missing metric can be recorded as null rather than as
        // a number.
        this.threadId = idMetric != null ? Long.valueOf(idMetric.getValue()) : null;

        ThreadLabel label = map.get(ThreadLabel.LABEL);
        // The label is kept as its toString() text, while the coroutine name below is kept through
        // getName().
        this.label = label != null ? label.toString() : null;

        CoroutineName typeTag = map.get(CoroutineName.Key);
        this.typeName = typeTag != null ? typeTag.getName() : null;

        this.message = threadInfo.getMessage();

        Thread thread = threadInfo.thread;
        Thread.State state;
        // The state is assigned inside the condition, so it is null both when there is no thread
        // and when getState() returns null; the field stores the enum's text.
        if (thread == null || (state = thread.getState()) == null) {
            state = null;
        }

        this.threadState = state != null ? state.toString() : null;

        thread = threadInfo.thread;
        this.threadName = thread != null ? thread.getName() : null;
        this.stackTrace = threadInfo.getStackTrace();
        this.priority = threadInfo.priority;
    }

    @Nullable2
    public final String getThreadName() {
        return this.threadName;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    @Nullable2
    public final String getThreadState() {
        return this.threadState;
    }

    public final long getPriority() {
        return this.priority;
    }

    @Nullable2
    public final String getTypeName() {
        return this.typeName;
    }

    @NotNull
    public final List<StackTraceElement> getStackTrace() {
        return this.stackTrace;
    }

    @Nullable2
    public final String getLabel() {
        return this.label;
    }

    @Nullable2
    public final Long getThreadId() {
        return this.threadId;
    }
}

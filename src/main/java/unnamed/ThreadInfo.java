package unnamed;

import java.util.List;

/** What was last seen of a running task: its state message, the thread it ran on, its stack and its sequence number. */
public class ThreadInfo {
    public final Thread thread;
    public final long priority;
    private final String message;
    private final List<StackTraceElement> stackTrace;

    public ThreadInfo(String message, Thread thread, List<StackTraceElement> stackTrace, long priority) {
        this.message = message;
        this.thread = thread;
        this.stackTrace = stackTrace;
        this.priority = priority;
    }

    public String getMessage() {
        return message;
    }

    public List<StackTraceElement> getStackTrace() {
        return stackTrace;
    }
}

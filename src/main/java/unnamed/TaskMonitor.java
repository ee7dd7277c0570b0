package unnamed;

/**
 * Declares thread binding, Runnable wrapping, timed recording, two clock reads, and start, pause,
 * stop and finish calls.
 */
public interface TaskMonitor {
    void bindThread(@NonNull3 Thread thread);

    void pause();

    long nanoTime();

    void stop();

    void finish();

    @NonNull3
    Runnable wrap(@NonNull3 Runnable runnable);

    void record(@NonNull3 Object target, long time);

    void start();

    long currentTime();
}

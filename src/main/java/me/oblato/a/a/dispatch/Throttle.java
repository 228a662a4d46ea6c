package me.oblato.a.a.dispatch;

/**
 * Periodically triggers progress events.
 */
public abstract class Throttle {
    private long current;
    private final long total;
    private final long step;
    private long remaining;

    public Throttle(long current, long total) {
        this.current = current;
        this.total = total;

        // One event per 1% of total, rounded up: a total of 250 gives a step of 3.
        if (total > 0) {
            step = (total + 99) / 100; // Round up
        } else {
            // For an unknown or zero total, one event per 32 KiB.
            step = 32 * 1024;
        }
        remaining = step;
    }

    /**
     * Triggers a progress event
     */
    public void report() {
        onProgress(current, total);
    }

    /**
     * Accounts for written bytes. A progress event may be reported. This method does NOT saves the
     * position.
     */
    public void advance(long progress) {
        current += progress;
        remaining -= progress;
        if (remaining <= 0) {
            // Overshoot is dropped, so one large write yields a single event.
            remaining = step;
            onProgress(current, total);
        }
    }

    /**
     * Reports the bytes advanced since the last event, so the last event carries the final
     * position.
     */
    public void finish() {
        if (remaining != step) {
            remaining = step;
            report();
        }
    }

    public abstract void onProgress(long current, long total);

}

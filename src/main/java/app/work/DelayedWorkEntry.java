/*
 * Immutable pair of an int workId and a long delayMillis, both set once.
 */
package app.work;

public final class DelayedWorkEntry {
    public final int workId;
    public final long delayMillis;

    public DelayedWorkEntry(int workId, long delayMillis) {
        this.workId = workId;
        this.delayMillis = delayMillis;
    }
}

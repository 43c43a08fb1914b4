package app.work;

import app.chat.handlers.PostActionHandler;

import java.util.HashMap;

import workcore.LogTags;
import workcore.WorkLogger;

/**
 * Holds the schedulers, the logger and the map of pending work used to track delayed work.
 */
public final class DelayedWorkTracker {
    public static final String TAG = LogTags.tag("DelayedWorkTracker");
    public final AlarmScheduler alarmScheduler;
    public final PostActionHandler workScheduler;
    public final WorkLogger logger;
    /**
     * Starts empty and is never shared outside this instance; one map for each tracker.
     */
    public final HashMap pendingWork;

    /**
     * Stores the collaborators as given, with no null checks.
     */
    public DelayedWorkTracker(AlarmScheduler alarmScheduler, PostActionHandler workScheduler, WorkLogger logger) {
            this.alarmScheduler = alarmScheduler;
            this.workScheduler = workScheduler;
            this.logger = logger;
            this.pendingWork = new HashMap();
    }
}

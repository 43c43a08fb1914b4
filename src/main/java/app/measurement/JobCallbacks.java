/*
 * Callbacks to cancel a job by integer id, handle an Intent, and run a job.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallbacks {
    boolean cancelJob(int jobId);
    void handleIntent(Intent intent);
    void runJob(JobParameters params);
}

/*
 * Static wrappers around JobManager. initialize creates the manager for the app and registers the
 * app's job creator, and buildAndSchedule builds a request and hands it to that manager.
 */
package com.torvodor.app.util;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.torvodor.app.core.App;
import com.torvodor.app.jobs.TorvoDorJobCreator;

/** Utilities for interacting with {@link JobManager} */
public class JobSchedulerUtils {

    /**
     * Private constructor; only the static methods are used.
     */
    private JobSchedulerUtils() {}

    public static void initialize(App app) {
        JobManager.create(app).addJobCreator(new TorvoDorJobCreator());
    }

    public static void buildAndSchedule(JobRequest.Builder request) {
        request.build().schedule();
    }
}

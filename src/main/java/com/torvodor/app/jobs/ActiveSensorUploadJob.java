/*
 * Uploads a pending active-sensor value to the network service from a background job, and clears
 * it once the call completes. onRunJob injects its fields first, then needs a cached configuration
 * file, a logged-in session and a stored value before it sends anything; if the network is
 * unreachable, the library is asked to run the job again later. scheduleJob queues a run within
 * one day, and a failed upload queues one 30 minutes to one day out; both replace any pending
 * request under the same TAG.
 */
package com.torvodor.app.jobs;

import android.app.AlarmManager;
import android.support.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.torvodor.app.core.App;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.util.JobSchedulerUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

public class ActiveSensorUploadJob extends Job {

    public static final String TAG = "active_sensor_upload_tag";

    /**
     * The stored value waiting to be sent. It stays set until an upload completes, so a run that
     * skips or fails keeps it for the next run.
     */
    @Qualifiers.ActiveSensorToUpload
    @Inject SharedPreference<String> activeSensorToUpload;

    @Inject AlarmManager mAlarmManager;
    @Inject Provider<NetworkService> networkService;
    @Inject LabelingService labelingService;

    @Qualifiers.NetworkReachable
    @Inject Provider<Boolean> networkReachable;

    /**
     * The fields are null until the inject call at the top runs, because the job is built with its
     * no-arg constructor. SUCCESS is returned as soon as the upload is subscribed, so the upload's
     * outcome is handled by the subscribe callbacks, not by this result.
     */
    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        App.getDaggerComponent().injectActiveSensorUploadJob(this);

        if (labelingService.isCachedConfigurationFilePresent()) {
            if (networkService.get().isLoggedIn() && activeSensorToUpload.isSet()) {
                // Reachability is checked only once there is something to send, so a run with
                // nothing to do ends as SUCCESS even when offline.
                if (!networkReachable.get().booleanValue()) {
                    return Result.RESCHEDULE;
                }
                networkService.get().updateActiveSensor(activeSensorToUpload.get()).subscribe(
                    completion -> activeSensorToUpload.delete(),
                    error -> scheduleRetry(error)
                );
            }
        }
        return Result.SUCCESS;
    }

    public static void scheduleJob() {
        Timber.d("Scheduling job for %s", TAG);
        // The window runs from 1 ms to one day (86,400,000 ms), and the CONNECTED network
        // requirement is enforced before the job may start.
        JobSchedulerUtils.buildAndSchedule(new JobRequest.Builder(ActiveSensorUploadJob.TAG)
                .setExecutionWindow(1, TimeUnit.DAYS.toMillis(1))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setRequirementsEnforced(true)
                .setUpdateCurrent(true));
    }

    private static void scheduleRetry(Throwable error) {
        Timber.e(error, "activeSensorToUpload.delete() failure");
        Timber.d("Scheduling job for %s", TAG);
        JobSchedulerUtils.buildAndSchedule(new JobRequest.Builder(ActiveSensorUploadJob.TAG)
                .setExecutionWindow(TimeUnit.MINUTES.toMillis(30), TimeUnit.DAYS.toMillis(1))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setRequirementsEnforced(true)
                .setUpdateCurrent(true));
    }
}

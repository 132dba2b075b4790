/*
 * Runs an injected license-check Completable from a background job and records in a stored flag
 * whether a license check is still required. Success clears the flag. A SYS_INVALID_LICENSE error
 * sets it and stops there, and any other error schedules a retry 30 minutes to one day out.
 * scheduleJob queues a normal run within one day.
 */
package com.torvodor.app.jobs;

import android.support.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.torvodor.app.core.App;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.util.JobSchedulerUtils;

import io.reactivex.Completable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class LicenseCheckJob extends Job {

    public static final String TAG = "license_check_tag";

    /**
     * Both fields share the LicenseCheck qualifier and are told apart by their types.
     */
    @Qualifiers.LicenseCheck @Inject Completable licenseCheck;
    @Qualifiers.LicenseCheck @Inject SharedPreference<Boolean> licenseCheckRequired;

    /**
     * SUCCESS is returned once the check is subscribed; its outcome reaches handleSuccess or
     * handleError, not the job result.
     */
    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        App.getDaggerComponent().injectLicenseCheckJob(this);
        licenseCheck.subscribe(
            this::handleSuccess,
            this::handleError
        );
        return Result.SUCCESS;
    }

    public static void scheduleJob() {
        Timber.d("Scheduling job for %s", TAG);
        JobSchedulerUtils.buildAndSchedule(new JobRequest.Builder(LicenseCheckJob.TAG)
                .setExecutionWindow(1, TimeUnit.DAYS.toMillis(1))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setRequirementsEnforced(true)
                .setUpdateCurrent(true));
    }

    private static void scheduleRetry(Throwable error) {
        Timber.e(error, "LicenseCheck failure");
        Timber.d("Scheduling job for %s", TAG);
        // The retry waits at least 30 minutes and at most one day, with an enforced connected
        // network, and replaces any pending request under TAG.
        JobSchedulerUtils.buildAndSchedule(new JobRequest.Builder(LicenseCheckJob.TAG)
                .setExecutionWindow(TimeUnit.MINUTES.toMillis(30), TimeUnit.DAYS.toMillis(1))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setRequirementsEnforced(true)
                .setUpdateCurrent(true));
    }

    private void handleSuccess() {
        licenseCheckRequired.set(false);
    }

    /**
     * An invalid-license reason sets the flag without queuing a retry; every other reason goes to
     * scheduleRetry.
     */
    private void handleError(Throwable t) {
        if (AppError.getReason(t) == AppError.Reason.SYS_INVALID_LICENSE) {
            licenseCheckRequired.set(true);
        } else {
            scheduleRetry(t);
        }
    }
}

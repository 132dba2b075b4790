/*
 * Maps a job tag to a new job instance for the job library; an unknown tag yields null, meaning
 * this creator cannot build that job.
 */
package com.torvodor.app.jobs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class TorvoDorJobCreator implements JobCreator {

    @Override
    @Nullable
    public Job create(@NonNull String tag) {
        // Each case must use the same TAG constant that the job's scheduling methods pass to
        // JobRequest.Builder.
        switch (tag) {
            case DataUploadJob.TAG:
                return new DataUploadJob();
            case ActiveSensorUploadJob.TAG:
                return new ActiveSensorUploadJob();
            case LicenseCheckJob.TAG:
                return new LicenseCheckJob();
            default:
                return null;
        }
    }
}

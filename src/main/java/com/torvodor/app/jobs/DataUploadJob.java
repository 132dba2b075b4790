/*
 * Collects glucose readings, notes, deleted notes, sensors, app errors and manual Bg entries
 * recorded since the last successful upload, and sends them in one UniversalUpload from a
 * background job. onRunJob checks that a configuration file is cached, the user is logged in,
 * setup is complete and no data migration is running, then reads the stored upload record.
 * createUploadData queries every source for records after that record's max ids and adds them to
 * it. After the network call succeeds, handleSuccess saves the record and cancels the upload
 * notification; a failure schedules a retry 30 minutes to one day out.
 */
package com.torvodor.app.jobs;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.support.annotation.NonNull;

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.ResultFilter;
import com.renrorix.flashglucose.sensorabstractionservice.Sensor;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.google.gson.Gson;
import com.torvodor.app.core.App;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.AppErrorEntity;
import com.torvodor.app.database.DeletedNoteEntity;
import com.torvodor.app.database.ManualBgEntity;
import com.torvodor.app.database.UploadDataSentEntity;
import com.torvodor.app.network.LabelingService;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.services.EventLogService;
import com.torvodor.app.services.UniversalUploadFactory;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.common.DataMigrationActivity;
import com.torvodor.app.upload.UniversalUpload;
import com.torvodor.app.util.JobSchedulerUtils;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import org.joda.time.DateTime;

import timber.log.Timber;

public class DataUploadJob extends Job {

    public static final String TAG = "data_upload_job_tag";

    @Inject UniversalUploadFactory uploadFactory;
    @Inject protected Provider<SAS> sasProvider;
    @Inject AlarmManager mAlarmManager;
    @Inject NotificationManager mNotificationManager;
    @Inject AppDatabase mDatabase;
    @Inject Provider<NetworkService> service;
    @Inject Application mApplication;
    @Inject Gson gson;
    @Inject LabelingService labelingService;

    @Qualifiers.NetworkReachable
    @Inject Provider<Boolean> isNetworkReachable;

    @Qualifiers.SetupWizard @Inject Provider<Boolean> setupComplete;

    /**
     * UPLOAD_TAG and NOTIFICATION_ID together name the notification that handleSuccess cancels,
     * and both must match the pair it was posted with.
     */
    public static final String UPLOAD_TAG = "DataUpload";
    public static final int NOTIFICATION_ID = 1001;

    /**
     * SUCCESS is returned once the upload is subscribed; the upload's own result reaches
     * handleSuccess or scheduleRetry instead. Anything thrown synchronously during the checks or
     * setup ends as RESCHEDULE.
     */
    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        App.getDaggerComponent().injectDataUploadJob(this);

        Context context = mApplication.getApplicationContext();

        try {
            if (labelingService.isCachedConfigurationFilePresent() &&
                    service.get().isLoggedIn() &&
                    setupComplete.get().booleanValue() &&
                    !DataMigrationActivity.migrationInProgress(context)) {

                // gets the last upload data we sent up
                // if that record doesn't exist, then this is a first time upload so we aren't uploading any data
                UploadDataSentEntity uploadData = mDatabase.getUploadData();
                if (uploadData != null) {
                    UniversalUpload upload = createUploadData(uploadData);
                    // Null means createUploadData failed and has already logged the error. An
                    // empty upload sends nothing and leaves the stored record unchanged, so the
                    // next run queries the same range again.
                    if (upload != null && !upload.isEmpty()) {
                        // Reachability is checked only once there is data, so a run with nothing
                        // to send finishes as SUCCESS even when offline.
                        if (!isNetworkReachable.get().booleanValue()) {
                            return Result.RESCHEDULE;
                        }
                        // map swaps the server's response for the record, so handleSuccess saves
                        // exactly the entity that was filled for this upload.
                        service.get().uploadMeasurements(upload)
                            .map(b -> uploadData)
                            .subscribe(
                                d -> handleSuccess(d),
                                e -> scheduleRetry(e)
                            );
                    }
                }
            }
        } catch (Throwable t) {
            // This covers the checks, the database read and the subscribe call; errors that the
            // observable reports later go to scheduleRetry instead.
            return Result.RESCHEDULE;
        }

        return Result.SUCCESS;
    }

    public static void scheduleJob() {
        Timber.d("Scheduling job for %s", TAG);
        // The window runs from 1 ms to one day, needs an enforced connected network, and replaces
        // any pending request under TAG.
        JobSchedulerUtils.buildAndSchedule(new JobRequest.Builder(DataUploadJob.TAG)
                .setExecutionWindow(1, TimeUnit.DAYS.toMillis(1))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setRequirementsEnforced(true)
                .setUpdateCurrent(true));
    }

    /**
     * Saving the record moves the starting point of the next queries. If the save throws
     * SQLException, the error is logged and the next run starts again from the previously stored
     * record, so the same items can be sent twice. The notification is cancelled either way.
     */
    private void handleSuccess(UploadDataSentEntity uploadDataSent) {
        try {
            mDatabase.insertOrUpdateUploadData(uploadDataSent);
        } catch (SQLException e) {
            Timber.e(e, "Failed to upload data");
            EventLogService.logError(mApplication.getApplicationContext(), AppError.Reason.SYS_UNEXPECTED.code);
        }
        mNotificationManager.cancel(UPLOAD_TAG, NOTIFICATION_ID);
    }

    /**
     * The retry window is 30 minutes (1,800,000 ms) to one day (86,400,000 ms), with an enforced
     * connected network. setUpdateCurrent replaces a pending request under TAG, so retries do not
     * pile up.
     */
    private static void scheduleRetry(Throwable throwable) {
        Timber.e(throwable, "uploadMeasurements(data) failure");
        Timber.d("Scheduling job for %s", TAG);
        JobSchedulerUtils.buildAndSchedule(new JobRequest.Builder(DataUploadJob.TAG)
                .setExecutionWindow(TimeUnit.MINUTES.toMillis(30), TimeUnit.DAYS.toMillis(1))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setRequirementsEnforced(true)
                .setUpdateCurrent(true));
    }

    /**
     * Each query starts after the max id stored for its source, except sensors, which are read in
     * full every time. The add calls change the passed entity in place before anything is sent, so
     * it should be saved only after the upload succeeds, as onRunJob does. Any throwable is
     * logged, recorded as SYS_UNEXPECTED and turned into null.
     */
    public UniversalUpload createUploadData(UploadDataSentEntity uploadDataSent) {
        try {
            SAS sas = sasProvider.get();

            List<HistoricGlucose<DateTime>> historicReadings =
                    sas.getHistoricGlucoseReadingsAfter(uploadDataSent.getMaxHistoricId(), ResultFilter.ONLY_SELECTED);
            List<RealTimeGlucose<DateTime>> realtimeReadings =
                    sas.getRealTimeGlucoseReadingsAfter(uploadDataSent.getMaxRealtimeReadingId(), ResultFilter.ONLY_SELECTED);
            List notes = mDatabase.findNotesAfter(uploadDataSent.getMaxNoteId());
            List<DeletedNoteEntity> deletedNotes = mDatabase.findDeletedNotesAfter(uploadDataSent.getMaxDeletedNoteId());
            List<Sensor<DateTime>> sensors = sas.getSensors();
            List<AppErrorEntity> appErrors = mDatabase.findAppErrorsAfter(uploadDataSent.getMaxAppErrorId());
            List<ManualBgEntity> manualBg = mDatabase.getManualBgAfter(uploadDataSent.getMaxManualBgId());

            uploadDataSent.addHistoricReadings(historicReadings);
            uploadDataSent.addRealtimeReadings(realtimeReadings);
            // Only live notes are added to the record here; deleted notes are tracked separately
            // through addDeletedNotes.
            uploadDataSent.addNotes(notes);
            uploadDataSent.addDeletedNotes(deletedNotes);
            uploadDataSent.addErrors(appErrors);
            uploadDataSent.addManualBg(manualBg);

            // The deleted notes are then appended to the notes list as their note objects, so the
            // upload carries both kinds in one list; for example, 3 new notes and 2 deletions give
            // a 5-item list. The raw Collection cast is needed because notes is an untyped List.
            notes.addAll((Collection) Stream.of(deletedNotes).map(DeletedNoteEntity::getNote).collect(Collectors.toList()));

            UniversalUpload upload = uploadFactory.createUniversalUpload(historicReadings, realtimeReadings, notes, sensors, appErrors, manualBg);

            return upload;
        } catch (Throwable t) {
            Timber.e(t, "Failed to create upload data");
            EventLogService.logError(mApplication.getApplicationContext(), AppError.Reason.SYS_UNEXPECTED.code);
            return null;
        }
    }
}

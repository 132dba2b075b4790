/*
 * Registers an account against local servers. It scans a simulated sensor and saves a note, then
 * runs the app's upload job the way the job library's platform service would. The upload recorded
 * for that account must hold every historic reading, the scan's current value and the note's text.
 * A second scheduled run must send nothing more. Dependencies come from a DataUploadJob instance
 * injected through the app's Dagger component.
 */
package com.torvodor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Service;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrorix.flashglucose.sensorabstractionservice.ResultFilter;
import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.database.NoteEntity;
import com.torvodor.app.standin.AccountApiStandIn;
import com.torvodor.app.standin.StandInServers;
import com.torvodor.app.testing.ShadowNfcV;
import com.torvodor.app.testing.SimulatedSensor;
import com.torvodor.app.types.SAS;

import java.util.concurrent.FutureTask;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The measurement upload job, scheduled by the app and run as the job service runs it, sends the
 * readings of a scan and a note to the account API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNfcV.class)
public class DataUploadJobTest {
    /**
     * Address used both to register and to look up the account's uploads afterwards.
     */
    private static final String EMAIL = "ada@example.com";

    private final App app = (App) RuntimeEnvironment.getApplication();
    private StandInServers servers;

    @After
    public void stop() throws Exception {
        SimulatedSensor.removeAll();
        servers.close();
    }

    /** Runs the pending upload job as the library's job service does. */
    private static void runScheduledUploadJob() {
        // The test schedules nothing before the first run, so the app's own work must have left a
        // request under this tag; next() throws if none is pending.
        JobRequest request = JobManager.instance().getAllJobRequestsForTag(DataUploadJob.TAG).iterator().next();
        Service jobService = Robolectric.setupService(PlatformJobService.class);
        // Runs the job for the request on the calling thread and returns when it finishes, so the
        // assertions after the call see its upload.
        new JobProxy.Common(jobService, new JobCat("test"), request.getJobId()).executeJobRequest(request, null);
    }

    @Test
    public void uploadSendsStoredReadingsAndNotesOnce() throws Exception {
        servers = new StandInServers(0);
        // No token is passed; the user token comes from the registration below.
        AppStates.completeEntryFlow(app, servers.configJson(), null);
        DataUploadJob wired = new DataUploadJob();
        App.getDaggerComponent().injectDataUploadJob(wired);
        // blockingFirst waits for the registration's answer before any data is created.
        wired.service.get().register("Ada", "Lovelace", null, null, "Engine1843", EMAIL,
                new LocalDate(1990, 12, 10), "DE", false).blockingFirst();

        SAS sas = wired.sasProvider.get();
        // Readings follow 90 + minute / 2 in mg/dL, so at minute 180 of wear the current value is
        // 90 + 90 = 180, checked below.
        SimulatedSensor device = SimulatedSensor.withNumber(0x112233445566L).startedMinutesAgo(180)
                .setGlucose(minute -> 90 + minute / 2);
        FutureTask<?> scan = new FutureTask<>(() -> {
            // The activation callbacks all answer true, so activation goes ahead whatever it asks.
            sas.selectSensor(sas.activateSensor(device.tag(), (serial, sinceStart, warmup) -> true, serial -> true));
            return sas.scanSensor(device.tag());
        });
        new Thread(scan).start();
        // Waits for the scan on the other thread; get() also rethrows any failure inside it as an
        // ExecutionException.
        scan.get();
        NoteEntity note = new NoteEntity(true, DateTime.now().getMillis());
        note.comment = "after lunch";
        wired.mDatabase.insertOrUpdateNote(note, null);

        runScheduledUploadJob();

        AccountApiStandIn.Account account = servers.accountApi.account(EMAIL);
        assertEquals(1, account.uploads.size());
        JsonObject log = account.uploads.get(0).getAsJsonObject().getAsJsonObject("measurementLog");
        // Every historic reading of the selected sensor, from time 0 on, must be sent as a
        // scheduled entry.
        assertEquals(sas.getHistoricGlucoseReadingsAfter(0, ResultFilter.ONLY_SELECTED).size(),
                log.getAsJsonArray("scheduledContinuousGlucoseEntries").size());
        JsonObject current = log.getAsJsonArray("unscheduledContinuousGlucoseEntries").get(0).getAsJsonObject();
        assertEquals(90 + 180 / 2, current.get("valueInMgPerDl").getAsDouble(), 0.0);
        boolean noteSent = false;
        for (JsonElement entry : log.getAsJsonArray("genericEntries")) {
            JsonObject properties = entry.getAsJsonObject().getAsJsonObject("extendedProperties");
            // Any generic entry whose text equals the note's comment counts; |= keeps the flag set
            // once one is found.
            noteSent |= properties.has("text") && "after lunch".equals(properties.get("text").getAsString());
        }
        assertTrue(noteSent);

        DataUploadJob.scheduleJob();
        runScheduledUploadJob();

        // The second run finds nothing new since the first upload, so the account still has
        // exactly one upload.
        assertEquals("nothing new, nothing sent", 1, account.uploads.size());
    }
}

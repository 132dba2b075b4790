/*
 * Drives the app from its launcher activity, with OlderAppStandIn installed beforehand, and checks
 * what ends up in the app's own storage. Before each test a new StandInServers is built and the
 * files directory reports free space; after each test the servers are closed. launch() starts
 * SplashActivity and lets StartApp.follow return the screen the app lands on. The main test
 * launches, completes the entry flow and launches again to reach home, then reads readings through
 * the SAS and notes through the app database. Another test blocks the initial notes copy and
 * unblocks it before the final copy, and a third covers having no older app.
 */
package com.torvodor.app.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.ResultFilter;
import com.renrorix.flashglucose.sensorabstractionservice.TimestampType;
import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.database.NoteEntity;
import com.torvodor.app.standin.OlderAppStandIn;
import com.torvodor.app.standin.StandInServers;
import com.torvodor.app.standin.StartApp;
import com.torvodor.app.ui.HomeActivity;
import com.torvodor.app.ui.SplashActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Taking over the older app's data, from the app's start as a new user meets it: the initial copy
 * right after the configuration download of a fresh install, the final copy once the entry flow is
 * done behind the licence check.
 */
@RunWith(RobolectricTestRunner.class)
public class DataMigrationActivityTest {
    /**
     * The Robolectric application cast to App; every test here reads storage and preferences
     * through it.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    private StandInServers servers;

    @Before
    public void phoneWithFreeStorage() throws Exception {
        // A fresh StandInServers for every test, so no server state leaks from one test into the
        // next.
        servers = new StandInServers(0);
        // Reports the files directory as 1,000,000 blocks with all of them free and available, so
        // a free-space query on that path during the copy does not find it full.
        ShadowStatFs.registerStats(app.getFilesDir(), 1_000_000, 1_000_000, 1_000_000);
    }

    @After
    public void stop() throws Exception {
        // Runs after every test, pass or fail, since JUnit runs @After methods either way.
        servers.close();
    }

    /**
     * Builds SplashActivity with the intent the home-screen icon sends and runs it through setup
     * (create, start, resume, visible); StartApp.follow then returns the activity the app ends on,
     * whose type the tests check.
     */
    private static Activity launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return StartApp.follow(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
    }

    @Test
    public void freshInstallTakesOverTheOlderAppsReadingsAndNotes() throws Exception {
        // Stamped one hour (3,600,000 ms) before now, so the note lies in the past, with the
        // phone's default zone ID as its local zone.
        NoteEntity note = new NoteEntity(true, System.currentTimeMillis() - 3_600_000);
        note.timeZoneLocal = TimeZone.getDefault().getID();
        note.comment = "pasta";
        // The older app holds three readings, 100, 120 and 140, plus this one note; kept so the
        // test can count its migrationCompleteCalls at the end.
        OlderAppStandIn olderApp = OlderAppStandIn.install(app, new double[] {100, 120, 140}, note);

        // On a fresh install the first launch passes through and stops on the licence screen.
        assertTrue(launch() instanceof LicenseCheckActivity);
        // Marks the entry flow done with the served configuration and a token, so the next launch
        // gets past the licence check to HomeActivity.
        AppStates.completeEntryFlow(app, servers.configJson(), "token");
        HomeActivity home = (HomeActivity) launch();

        ScanSensorFragment scan = new ScanSensorFragment();
        scan.injectWith(App.getDaggerComponent());
        // Reads the last day of readings through the SAS of a ScanSensorFragment injected from the
        // app's Dagger component; their order must be 100, 120, 140.
        DateTime now = DateTime.now(DateTimeZone.UTC);
        List<Double> glucose = new ArrayList<>();
        for (HistoricGlucose<DateTime> reading : scan.getSAS().getHistoricGlucoseReadings(now.minusDays(1), now,
                TimestampType.UTC, ResultFilter.ONLY_SELECTED)) {
            glucose.add(reading.getGlucoseValue());
        }
        assertEquals(List.of(100.0, 120.0, 140.0), glucose);
        List<NoteEntity> notes = home.mAppDatabase.findAllNotes();
        assertEquals(1, notes.size());
        assertEquals("pasta", notes.get(0).comment);
        // Exactly one call: the older app is told once that the migration is complete, not once
        // for each copy.
        assertEquals(1, olderApp.migrationCompleteCalls);
    }

    @Test
    public void notesTheInitialCopyFailedToTakeOverComeWithTheFinalCopy() throws Exception {
        NoteEntity note = new NoteEntity(true, System.currentTimeMillis() - 3_600_000);
        note.timeZoneLocal = TimeZone.getDefault().getID();
        note.comment = "pasta";
        OlderAppStandIn.install(app, new double[] {100, 120, 140}, note);
        // The initial copy fails after sas.db, where it copies the older app's notes database to.
        File notesCopy = new File(app.getCacheDir(), "apollo-migrated.db");
        // A directory now sits where the copied database file goes, so writing the file fails;
        // mkdirs returns false if nothing was created, which the assert catches.
        assertTrue(notesCopy.mkdirs());

        // Because the copy fails, the launch stays on DataMigrationActivity instead of moving on.
        assertTrue(launch() instanceof DataMigrationActivity);
        // Removes the empty directory so the final copy can write the file; delete fails on a
        // directory that is not empty.
        assertTrue(notesCopy.delete());
        AppStates.completeEntryFlow(app, servers.configJson(), "token");
        HomeActivity home = (HomeActivity) launch();

        List<NoteEntity> notes = home.mAppDatabase.findAllNotes();
        assertEquals(1, notes.size());
        assertEquals("pasta", notes.get(0).comment);
    }

    @Test
    public void withoutTheOlderAppAFreshInstallGoesOnToTheLicenceScreen() throws Exception {
        assertTrue(launch() instanceof LicenseCheckActivity);
        // Both flags stay false: there is nothing to migrate and no migration is left half done.
        assertFalse(DataMigrationActivity.shouldAttemptToMigrateData(app));
        assertFalse(DataMigrationActivity.migrationInProgress(app));
    }
}

/*
 * Puts a known byte string at the app's sensor database path, then runs
 * SendTroubleshootingDataService for case "00123" with "ABC". Each test completes the entry flow
 * with a served configuration and a token, then calls the service's work method directly, so
 * assertions can follow at once. The servers are built fresh before each test and closed after it.
 * The first test opens the uploaded zip and compares its entries. The second changes one
 * configuration field and checks that nothing arrives and that the failure notification is posted.
 */
package com.torvodor.app.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.torvodor.app.core.App;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.standin.StandInServers;
import com.torvodor.app.util.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The troubleshooting upload against the upload stand-in that the served configuration names: the
 * zip sent holds the named data file, and a refused token is reported as a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class SendTroubleshootingDataServiceTest {

    /**
     * Fixed content, so the copy read back from the zip can be compared byte for byte.
     */
    private static final byte[] SENSOR_DB = "sensor database".getBytes(StandardCharsets.UTF_8);

    private final App app = (App) RuntimeEnvironment.getApplication();
    private StandInServers servers;

    @Before
    public void setUp() throws Exception {
        servers = new StandInServers(AppUtils.getFullVersionIdentifierForNewYu());
        File sensorDb = app.getDatabasePath(AppConstants.SasConfig.DATABASE_FILENAME);
        // A fresh application may have no databases directory yet, and Files.write does not create
        // parent directories.
        sensorDb.getParentFile().mkdirs();
        Files.write(sensorDb.toPath(), SENSOR_DB);
    }

    @After
    public void tearDown() throws Exception {
        servers.close();
    }

    private void send(String config) {
        AppStates.completeEntryFlow(app, config, "token");
        // onHandleWork is called on the test thread rather than enqueued, so the service's work
        // has run by the time send returns.
        Robolectric.buildService(SendTroubleshootingDataService.class).create().get()
                .onHandleWork(SendTroubleshootingDataService.getSendIntent(app, "00123", "ABC"));
    }

    @Test
    public void sendsZipHoldingTheNamedFiles() throws Exception {
        send(servers.configJson());

        // The upload key joins the intent's two arguments with an underscore: "00123" and "ABC"
        // give "00123_ABC.zip".
        byte[] zip = servers.uploadApi.uploads.get("00123_ABC.zip");
        assertNotNull(zip);
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            // getNextEntry returns null after the last entry. ZipInputStream reports end of stream
            // at the end of each entry, so toByteArray reads exactly one entry's bytes.
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                entries.put(entry.getName(), IOUtils.toByteArray(in));
            }
        }
        // The database is stored under a "databases/" prefix inside the zip.
        assertArrayEquals(SENSOR_DB, entries.get("databases/" + AppConstants.SasConfig.DATABASE_FILENAME));
        assertEquals("00123", new JSONObject(new String(entries.get("case.json"), StandardCharsets.UTF_8))
                .getString("caseNumber"));
    }

    @Test
    public void refusedTokenIsReportedAsFailure() throws Exception {
        // An issuer the upload API doesn't know: it refuses the token.
        send(new JSONObject(servers.configJson()).put("oneStepIssuer", "someone else").toString());

        assertTrue(servers.uploadApi.uploads.isEmpty());
        // The failure notice is looked up by its tag with id 0.
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(AppConstants.Notifications.SEND_LOGS_FAILED_TAG, 0));
    }
}

/*
 * Runs the two entry-flow screens against StandInServers, which are built for each test with the
 * app's full version identifier and closed afterwards. Each test builds an activity and uses
 * MainThread.idleUntil to run main-thread work until the screen finishes or a
 * MessageDialogFragment appears. It then checks the stored preference, the dialog text or the next
 * started activity. The version-check tests first call versionCheckRequired, which completes the
 * entry flow and raises the flag that only a passing check clears. The failure cases change the
 * account server before the screen is built: a minimum version above the app's, or an answer of
 * 503 to every request.
 */
package com.torvodor.app.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.f2prateek.rx.preferences2.Preference;
import com.torvodor.app.core.App;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.core.modules.MainThread;
import com.torvodor.app.formatters.AppErrorFormat;
import com.torvodor.app.standin.StandInServers;
import com.torvodor.app.ui.HomeActivity;
import com.torvodor.app.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The entry flow's requests to the server stand-ins: the configuration download from the labeling
 * server and the version check against the account API.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryFlowServerTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private StandInServers servers;

    @Before
    public void startServers() throws Exception {
        // Built with the app's own full version identifier; with it the version check passes, as
        // versionCheckClearsItsFlagAndOpensHome expects.
        servers = new StandInServers(AppUtils.getFullVersionIdentifierForNewYu());
    }

    @After
    public void stopServers() throws Exception {
        servers.close();
    }

    @Test
    public void configurationDownloadStoresTheServedConfigurationAndGoesOn() throws Exception {
        Activity screen = Robolectric.buildActivity(AppConfigurationDownloadActivity.class).setup().get();

        // The screen finishes only once the download's result has been handled, so waiting for
        // that also covers the stored preference.
        MainThread.idleUntil(screen::isFinishing);

        // The key joins a fixed prefix, the labeling version and a fixed suffix; the stored string
        // must equal the served JSON exactly.
        String stored = AppStates.preferences(app)
                .getString("pref_app_configuration_" + AppUtils.getVersionForLabeling() + ".4751").get();
        assertEquals(servers.configJson(), stored);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        // A next screen must exist and must not be the download screen again, so the flow moved
        // forward instead of restarting.
        assertFalse(AppConfigurationDownloadActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    /**
     * Completes the entry flow, then sets pref_version_check_required to true and returns that
     * Preference so tests can read it after the screen runs. Setting the flag after
     * completeEntryFlow makes it the value the screen starts with.
     */
    private Preference<Boolean> versionCheckRequired() throws Exception {
        AppStates.completeEntryFlow(app, servers.configJson(), "token");
        Preference<Boolean> required = AppStates.preferences(app).getBoolean("pref_version_check_required");
        required.set(true);
        return required;
    }

    @Test
    public void versionCheckClearsItsFlagAndOpensHome() throws Exception {
        Preference<Boolean> required = versionCheckRequired();
        Activity screen = Robolectric.buildActivity(VersionCheckActivity.class).setup().get();

        MainThread.idleUntil(screen::isFinishing);

        assertFalse(required.get());
        // A passing check clears the flag and opens HomeActivity as the next screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void versionBelowTheServersMinimumShowsTheInvalidVersionError() throws Exception {
        Preference<Boolean> required = versionCheckRequired();
        int version = AppUtils.getFullVersionIdentifierForNewYu();
        // Both server bounds are one above the app's version, for example 101 for an app at 100,
        // so the app falls below the minimum.
        servers.accountApi.setVersions(version + 1, version + 1);
        VersionCheckActivity screen = Robolectric.buildActivity(VersionCheckActivity.class).setup().get();

        // A failing check shows a dialog instead of finishing, so the wait is for the fragment
        // with that TAG.
        MainThread.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) != null);

        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        TextView message = dialog.getDialog().findViewById(android.R.id.message);
        // The expected text is looked up through AppErrorFormat's message id for
        // NS_INVALID_VERSION, so a change of wording does not break the test.
        assertEquals(app.getString(AppErrorFormat.getMessageId(AppError.Reason.NS_INVALID_VERSION)), message.getText().toString());
        assertTrue(required.get());
        // The flag stays set and the screen stays open, so the user cannot get past the failed
        // check.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void serverAnsweringServiceUnavailableShowsThatError() throws Exception {
        versionCheckRequired();
        // Replaces the account server's dispatcher so that every request, whatever its path, gets
        // HTTP 503.
        servers.accountServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(503);
            }
        });
        VersionCheckActivity screen = Robolectric.buildActivity(VersionCheckActivity.class).setup().get();

        MainThread.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) != null);

        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        TextView message = dialog.getDialog().findViewById(android.R.id.message);
        // A 503 answer is shown with the message for HTTP_SERVICE_UNAVAILABLE.
        assertEquals(app.getString(AppErrorFormat.getMessageId(AppError.Reason.HTTP_SERVICE_UNAVAILABLE)), message.getText().toString());
    }
}

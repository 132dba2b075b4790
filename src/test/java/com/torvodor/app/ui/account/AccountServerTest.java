/*
 * Each test starts with a newly registered account. setUp starts the servers, completes the entry
 * flow with their configuration and no token, then fills and submits the registration screen.
 * Registration counts as done once that screen starts its next activity. Account requests are
 * answered off the main thread, so tests wait with MainThread.idleUntil on a visible outcome: a
 * started activity, a message dialog or a finishing screen. holdAccountServerAnswers delays those
 * answers so that a screen can be paused or stopped first. The token preference lets tests compare
 * the token stored by registration with the one stored by login.
 */
package com.torvodor.app.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.f2prateek.rx.preferences2.Preference;
import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.core.modules.MainThread;
import com.torvodor.app.formatters.AppErrorFormat;
import com.torvodor.app.standin.AccountApiStandIn;
import com.torvodor.app.standin.StandInServers;
import com.torvodor.app.ui.ShareDataActivity;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.common.VersionCheckActivity;
import com.torvodor.app.ui.setup.AdultRegistrationActivity;
import com.torvodor.app.util.AppUtils;

import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Creating an account on the registration screen and logging in with it on the login screen,
 * against the account API stand-in; changing its password and editing its profile; a wrong
 * password and a refused app version.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServerTest {
    /**
     * Every login uses EMAIL. NEW_PASSWORD differs from PASSWORD, so a successful login with it
     * shows that the password change reached the server.
     */
    private static final String EMAIL = "ada@example.com";
    private static final String PASSWORD = "Engine1843";
    private static final String NEW_PASSWORD = "Analytical1842";

    private final App app = (App) RuntimeEnvironment.getApplication();
    private StandInServers servers;
    /**
     * After setUp this holds the token registration stored. A successful login replaces it.
     */
    private Preference<String> token;

    @Before
    public void startServersAndRegister() throws Exception {
        servers = new StandInServers(0);
        // A null token leaves the app signed out, which registration needs.
        AppStates.completeEntryFlow(app, servers.configJson(), null);
        token = AppStates.preferences(app).getString("KEY_USER_TOKEN");

        // The birth date here must come back from the server as the profile value "19901210".
        Activity screen = Robolectric.buildActivity(AdultRegistrationActivity.class,
                AdultRegistrationActivity.makeIntent(app, "DE", "Ada", "Lovelace", new LocalDate(1990, 12, 10))).setup().get();
        this.<EditText>view(screen, R.id.email).setText(EMAIL);
        this.<EditText>view(screen, R.id.password).setText(PASSWORD);
        this.<EditText>view(screen, R.id.confirm).setText(PASSWORD);
        this.<RadioButton>view(screen, R.id.yes).setChecked(true);
        view(screen, R.id.submit).performClick();
        // getNextStartedActivity consumes the registration's started activity. Later peeks in the
        // tests therefore see only activities started after setUp.
        MainThread.idleUntil(() -> shadowOf(screen).getNextStartedActivity() != null);
    }

    @After
    public void stopServers() throws Exception {
        servers.close();
    }

    /**
     * The caller chooses V with an explicit type witness. A wrong type fails with
     * ClassCastException where the result is used, not inside this method.
     */
    @SuppressWarnings("unchecked")
    private <V extends android.view.View> V view(Activity screen, int id) {
        return (V) screen.findViewById(id);
    }

    private AccountLogInActivity logIn(String password) {
        // Built without an intent and returned right after the click, without waiting. Each caller
        // waits for its own outcome.
        AccountLogInActivity screen = Robolectric.buildActivity(AccountLogInActivity.class).setup().get();
        this.<EditText>view(screen, R.id.email).setText(EMAIL);
        this.<EditText>view(screen, R.id.password).setText(password);
        view(screen, R.id.submit).performClick();
        return screen;
    }

    /** The message of the dialog the screen shows, or null. */
    private static String message(BaseActivity screen) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        // Null when no fragment carries the tag or its dialog has not been created yet. Otherwise
        // the dialog's standard message TextView is read.
        return dialog == null || dialog.getDialog() == null ? null
                : ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The account server answers only once the returned latch is counted down. */
    private CountDownLatch holdAccountServerAnswers() {
        CountDownLatch answer = new CountDownLatch(1);
        // Replaces the dispatcher for the rest of the test. Each request blocks on the server's
        // thread until the latch is released, then gets the usual answer from accountApi.
        servers.accountServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                answer.await();
                return servers.accountApi.dispatch(request);
            }
        });
        return answer;
    }

    @Test
    public void registeredAccountLogsIn() throws Exception {
        // The server-side record holds the profile that registration sent.
        AccountApiStandIn.Account account = servers.accountApi.account(EMAIL);
        assertEquals("Ada", account.profile.get("FirstName").getAsString());
        assertEquals("19901210", account.profile.get("DateOfBirth").getAsString());
        String registrationToken = token.get();
        assertEquals(account.profile.get("UserToken").getAsString(), registrationToken);

        AccountLogInActivity screen = logIn(PASSWORD);
        MainThread.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // Login must issue a new token. The server also updated the same account record, whose
        // UserToken now matches the stored one.
        assertNotEquals(registrationToken, token.get());
        assertEquals(account.profile.get("UserToken").getAsString(), token.get());
    }

    @Test
    public void changedPasswordSignsIn() throws Exception {
        AccountChangePasswordActivity screen = Robolectric.buildActivity(AccountChangePasswordActivity.class,
                AccountChangePasswordActivity.makeIntent(app)).setup().get();
        this.<EditText>view(screen, R.id.currentPassword).setText(PASSWORD);
        this.<EditText>view(screen, R.id.password).setText(NEW_PASSWORD);
        this.<EditText>view(screen, R.id.confirm).setText(NEW_PASSWORD);
        view(screen, R.id.submit).performClick();
        // Finishing means success and a dialog means an error. The assertion then tells which of
        // the two ended the wait.
        MainThread.idleUntil(() -> screen.isFinishing() || message(screen) != null);
        assertNull(message(screen));

        AccountLogInActivity logIn = logIn(NEW_PASSWORD);
        MainThread.idleUntil(() -> shadowOf(logIn).peekNextStartedActivity() != null || message(logIn) != null);
        assertNull(message(logIn));
    }

    @Test
    public void passwordChangeLeftWhileSendingTakesDownItsProgressDialog() throws Exception {
        CountDownLatch answer = holdAccountServerAnswers();
        ActivityController<AccountChangePasswordActivity> screen = Robolectric.buildActivity(AccountChangePasswordActivity.class,
                AccountChangePasswordActivity.makeIntent(app)).setup();
        this.<EditText>view(screen.get(), R.id.currentPassword).setText(PASSWORD);
        this.<EditText>view(screen.get(), R.id.password).setText(NEW_PASSWORD);
        this.<EditText>view(screen.get(), R.id.confirm).setText(NEW_PASSWORD);
        view(screen.get(), R.id.submit).performClick();
        // Captured right after the click, while the request is still held at the latch.
        Dialog progress = ShadowDialog.getLatestDialog();

        // The screen is paused and stopped before the answer is released, so the reply arrives at
        // a screen that has been left.
        screen.pause().stop();
        answer.countDown();
        // ButterKnife's click debouncer, shared by every test, takes clicks again once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(progress.isShowing());
    }

    @Test
    public void wrongPasswordShowsTheInvalidLoginError() throws Exception {
        AccountLogInActivity screen = logIn(PASSWORD + "x");
        MainThread.idleUntil(() -> message(screen) != null);

        // The expected text is whatever AppErrorFormat maps the invalid-user reason to, so wording
        // changes do not break the test.
        assertEquals(app.getString(AppErrorFormat.getMessageId(AppError.Reason.NS_INVALID_USER)), message(screen));
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }

    @Test
    public void aMinorsDateOfBirthIsRefusedForAnAdultAccountWithoutParents() throws Exception {
        AccountProfileUpdateActivity screen = Robolectric.buildActivity(AccountProfileUpdateActivity.class,
                AccountProfileUpdateActivity.makeIntent(app)).setup().get();
        // Waits until the form with the date field exists, because the date below is set through
        // the form.
        MainThread.idleUntil(() -> screen.findViewById(R.id.dateOfBirth) != null);

        LocalDate tenYearsAgo = LocalDate.now().minusYears(10);
        // onDateSet takes a zero-based month, as Android's date picker listener does. Joda's month
        // 3 is passed as 2. The date is ten years before today.
        screen.onDateSet(null, tenYearsAgo.getYear(), tenYearsAgo.getMonthOfYear() - 1, tenYearsAgo.getDayOfMonth());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.invalidProfileDOB), message(screen));
    }

    @Test
    public void shareScreenLeftBeforeTheMinorCheckAnswersShowsItsPageOnReturn() throws Exception {
        CountDownLatch answer = holdAccountServerAnswers();
        // The share screen's request is held while the screen is paused and stopped. The answer is
        // released only after it is stopped.
        ActivityController<ShareDataActivity> share = Robolectric.buildActivity(ShareDataActivity.class).setup();
        share.pause().stop();
        answer.countDown();

        share.restart().resume();
        ViewSwitcher page = view(share.get(), R.id.viewSwitcher);
        // After restart and resume, the switcher must end up on its second child (index 1) even
        // though the answer came in while the screen was stopped.
        MainThread.idleUntil(() -> page.getDisplayedChild() == 1);
    }

    @Test
    public void loginRefusedForTheAppsVersionSendsTheAppToTheVersionCheck() throws Exception {
        int version = AppUtils.getFullVersionIdentifierForNewYu();
        // Both limits are set one above the app's own identifier, so the app's version is below
        // each of them.
        servers.accountApi.setVersions(version + 1, version + 1);

        AccountLogInActivity screen = logIn(PASSWORD);
        MainThread.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // The registration's activity was consumed in setUp, so the next started activity belongs
        // to this login.
        assertEquals(VersionCheckActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}

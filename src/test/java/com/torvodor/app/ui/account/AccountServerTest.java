package com.torvodor.app.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.f2prateek.rx.preferences2.Preference;
import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.core.modules.MainThread;
import com.torvodor.app.formatters.AppErrorFormat;
import com.torvodor.app.standin.AccountApiStandIn;
import com.torvodor.app.standin.StandInServers;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.common.VersionCheckActivity;
import com.torvodor.app.ui.setup.AdultRegistrationActivity;
import com.torvodor.app.util.AppUtils;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Creating an account on the registration screen and logging in with it on the login screen,
 * against the account API stand-in; a wrong password and a refused app version.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServerTest {
    private static final String EMAIL = "ada@example.com";
    private static final String PASSWORD = "Engine1843";

    private final App app = (App) RuntimeEnvironment.getApplication();
    private StandInServers servers;
    private Preference<String> token;

    @Before
    public void startServersAndRegister() throws Exception {
        servers = new StandInServers(0);
        AppStates.completeEntryFlow(app, servers.configJson(), null);
        token = AppStates.preferences(app).getString("KEY_USER_TOKEN");

        Activity screen = Robolectric.buildActivity(AdultRegistrationActivity.class,
                AdultRegistrationActivity.makeIntent(app, "DE", "Ada", "Lovelace", new LocalDate(1990, 12, 10))).setup().get();
        this.<EditText>view(screen, R.id.email).setText(EMAIL);
        this.<EditText>view(screen, R.id.password).setText(PASSWORD);
        this.<EditText>view(screen, R.id.confirm).setText(PASSWORD);
        this.<RadioButton>view(screen, R.id.yes).setChecked(true);
        view(screen, R.id.submit).performClick();
        MainThread.idleUntil(() -> shadowOf(screen).getNextStartedActivity() != null);
    }

    @After
    public void stopServers() throws Exception {
        servers.close();
    }

    @SuppressWarnings("unchecked")
    private <V extends android.view.View> V view(Activity screen, int id) {
        return (V) screen.findViewById(id);
    }

    private AccountLogInActivity logIn(String password) {
        AccountLogInActivity screen = Robolectric.buildActivity(AccountLogInActivity.class).setup().get();
        this.<EditText>view(screen, R.id.email).setText(EMAIL);
        this.<EditText>view(screen, R.id.password).setText(password);
        view(screen, R.id.submit).performClick();
        return screen;
    }

    @Test
    public void registeredAccountLogsIn() throws Exception {
        AccountApiStandIn.Account account = servers.accountApi.account(EMAIL);
        assertEquals("Ada", account.profile.get("FirstName").getAsString());
        assertEquals("19901210", account.profile.get("DateOfBirth").getAsString());
        String registrationToken = token.get();
        assertEquals(account.profile.get("UserToken").getAsString(), registrationToken);

        AccountLogInActivity screen = logIn(PASSWORD);
        MainThread.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertNotEquals(registrationToken, token.get());
        assertEquals(account.profile.get("UserToken").getAsString(), token.get());
    }

    @Test
    public void wrongPasswordShowsTheInvalidPasswordError() throws Exception {
        AccountLogInActivity screen = logIn(PASSWORD + "x");
        MainThread.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) != null);

        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        TextView message = dialog.getDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(AppErrorFormat.getMessageId(AppError.Reason.NS_INVALID_PASSWORD)), message.getText().toString());
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }

    @Test
    public void loginRefusedForTheAppsVersionSendsTheAppToTheVersionCheck() throws Exception {
        int version = AppUtils.getFullVersionIdentifierForNewYu();
        servers.accountApi.setVersions(version + 1, version + 1);

        AccountLogInActivity screen = logIn(PASSWORD);
        MainThread.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(VersionCheckActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}

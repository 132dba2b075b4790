/*
 * Runs account creation from the login screen against a StandInServers instance. The app gets that
 * instance's config before each test, and the instance is closed after each test. register() walks
 * the country screen, both agreements and the names screen with its birth date, confirms an age
 * dialog if one appears, and fills in email and password. submit() presses submit, waits until
 * another activity is started, and returns the profile the server holds for that email. The two
 * tests differ by birth date, which decides whether the adult or the minor screen comes next.
 */
package com.torvodor.app.ui.setup;

import static com.torvodor.app.standin.StartApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.core.modules.MainThread;
import com.torvodor.app.core.modules.Pickers;
import com.torvodor.app.standin.StandInServers;
import com.torvodor.app.ui.account.AccountLogInActivity;
import com.torvodor.app.ui.common.MessageDialogFragment;

import org.joda.time.LocalDate;
import org.joda.time.format.ISODateTimeFormat;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Creating an account as a new user does from the login screen: country, both agreements, name and
 * a birth date chosen in the date picker, then email and password (and a guardian for a minor),
 * against the account API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCreationTest {
    private static final String PASSWORD = "Engine1843";

    private final App app = (App) RuntimeEnvironment.getApplication();
    private StandInServers servers;

    @Before
    public void startServers() throws Exception {
        servers = new StandInServers(0);
        // The app is pointed at these servers through their config JSON, with a null token.
        AppStates.completeEntryFlow(app, servers.configJson(), null);
    }

    @After
    public void stopServers() throws Exception {
        // JUnit runs @After methods even when the test fails, so the servers are always closed.
        servers.close();
    }

    /** Login screen to the registration screen, with the birth date chosen in the picker. */
    private Activity register(String firstName, LocalDate birth) throws Exception {
        Activity login = Robolectric.buildActivity(AccountLogInActivity.class).setup().get();
        login.findViewById(R.id.createAccount).performClick();
        Activity country = next(login);
        country.findViewById(R.id.next).performClick();
        // The two agreements come one after the other. Robolectric does not deliver a finished
        // activity's result to its caller by itself, so each result is handed to the country
        // screen by hand.
        for (int agreement = 0; agreement < 2; agreement++) {
            Activity accept = next(country);
            accept.<CheckBox>findViewById(R.id.checkBox).setChecked(true);
            accept.findViewById(R.id.accept).performClick();
            // The accept screen's own intent stands for the request intent so the country screen
            // can match the result to its request, together with the result code the accept screen
            // set.
            shadowOf(country).receiveResult(accept.getIntent(), shadowOf(accept).getResultCode(), null);
        }

        Activity names = next(country);
        names.<EditText>findViewById(R.id.firstName).setText(firstName);
        names.<EditText>findViewById(R.id.lastName).setText("Lovelace");
        names.findViewById(R.id.dateOfBirth).performClick();
        // The date is chosen through the picker tagged calendar_picker, as a user would choose it,
        // rather than typed in.
        Pickers.chooseDate(names, "calendar_picker", birth);
        names.findViewById(R.id.submit).performClick();
        // Below the configuration's minimum age the user confirms before going on.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment tooYoung = (DialogFragment) ((FragmentActivity) names).getSupportFragmentManager()
                .findFragmentByTag(MessageDialogFragment.TAG);
        // The lookup is null when no dialog was shown, and the test goes straight on.
        if (tooYoung != null) {
            ((AlertDialog) tooYoung.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }

        Activity registration = next(names);
        registration.<EditText>findViewById(R.id.email).setText(firstName + "@example.com");
        registration.<EditText>findViewById(R.id.password).setText(PASSWORD);
        registration.<EditText>findViewById(R.id.confirm).setText(PASSWORD);
        registration.<RadioButton>findViewById(R.id.yes).setChecked(true);
        return registration;
    }

    private JsonObject submit(Activity registration, String firstName) throws Exception {
        registration.findViewById(R.id.submit).performClick();
        // Waits until the registration screen starts another activity; only then is the server's
        // record read.
        MainThread.idleUntil(() -> shadowOf(registration).peekNextStartedActivity() != null);
        // The account is looked up by the email register() built from the first name, so both
        // helpers must get the same name.
        return servers.accountApi.account(firstName + "@example.com").profile;
    }

    @Test
    public void adultCreatesAnAccountWithTheBirthDateFromThePicker() throws Exception {
        LocalDate birth = new LocalDate(1990, 12, 10);
        Activity registration = register("ada", birth);
        assertTrue(registration instanceof AdultRegistrationActivity);

        JsonObject profile = submit(registration, "ada");
        // basicDate prints year, month and day as eight digits with no separators, and the server
        // must hold the birth date in exactly that form.
        assertEquals(ISODateTimeFormat.basicDate().print(birth), profile.get("DateOfBirth").getAsString());
        // An adult's profile must have no guardian field at all, not an empty one.
        assertFalse(profile.has("GuardianFirstName"));
    }

    @Test
    public void minorCreatesAnAccountWithAGuardian() throws Exception {
        // Exactly 15 years before today; the test expects this age to lead to the minor
        // registration screen.
        LocalDate birth = LocalDate.now().minusYears(15);
        Activity registration = register("byron", birth);
        assertTrue(registration instanceof MinorRegistrationActivity);
        // The guardian's name fields on the minor screen use the same firstName and lastName ids
        // as the names screen.
        registration.<EditText>findViewById(R.id.firstName).setText("Annabella");
        registration.<EditText>findViewById(R.id.lastName).setText("Milbanke");

        JsonObject profile = submit(registration, "byron");
        assertEquals(ISODateTimeFormat.basicDate().print(birth), profile.get("DateOfBirth").getAsString());
        assertEquals("Annabella", profile.get("GuardianFirstName").getAsString());
    }
}

/*
 * Lets the user edit their profile and send it back to the server. It first obtains the account
 * data and whether the user counts as a minor, either from saved instance state or from two
 * chained network calls. It then inflates the adult or minor form into a ViewStub and binds the
 * views. Every view access depends on setLayout having run first. The chosen date of birth lives
 * in dateOfBirthSetting and is changed only through setDateOfBirth. Submitting trims and validates
 * the input, may ask for confirmation when the date is under the configured minimum age, and then
 * posts through doSubmit.
 */
package com.torvodor.app.ui.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.torvodor.app.R;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.core.modules.AppModule;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.types.ApplicationConfigurationValues;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.common.NetworkErrorHandler;
import com.torvodor.app.util.AppDateTimeUtils;
import com.torvodor.app.util.rx.LogicObservable;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Implements OnDateSetListener so the picker opened by dateOfBirthClicked reports the chosen day
 * back through onDateSet.
 */
public class AccountProfileUpdateActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    /**
     * Bundle key for the serialized account data, written in onSaveInstanceState and read back in
     * onCreate.
     */
    public static final String ACCOUNT_DATA = "accountData";
    protected static final String CALENDAR_PICKER = "calendar_picker";

    /**
     * Bundle key for the minor flag, used by the same save and restore pair as ACCOUNT_DATA.
     */
    private static final String IS_USER_A_MINOR = "isUserAMinor";

    /**
     * Carries no extras, because the activity fetches or restores its own data in onCreate.
     */
    public static Intent makeIntent(Context context) {
        return new Intent(context, AccountProfileUpdateActivity.class);
    }

    @Inject
    NetworkService networkService;

    /**
     * Injected as a Provider so onCreate and doSubmit ask for reachability at the moment of each
     * check, not once at injection.
     */
    @Inject
    @Qualifiers.NetworkReachable
    Provider<Boolean> isNetworkReachable;

    @Inject
    ApplicationConfigurationValues appConfig;

    @BindView(R.id.firstName)
    EditText firstNameView;

    @BindView(R.id.lastName)
    EditText lastNameView;

    @BindView(R.id.email)
    EditText emailView;

    @BindView(R.id.password)
    EditText passwordView;

    @BindView(R.id.submit)
    Button submitButton;

    @BindView(R.id.dateOfBirth)
    EditText dateOfBirthView;

    @BindView(R.id.country)
    EditText countryView;

    /**
     * Exists only in the minor layout, so it stays null after the adult layout is bound. Every use
     * checks for null first.
     */
    @Nullable
    @BindView(R.id.parentFirstName)
    EditText parentFirstNameView;

    @Nullable
    @BindView(R.id.parentLastName)
    EditText parentLastNameView;

    /**
     * Null until initialize runs or state is restored. isMinor and isDateOfBirthChangeProhibited
     * dereference it.
     */
    NetworkService.UserAccountData accountData;
    boolean isUserAMinor;
    /**
     * The date shown in dateOfBirthView, or null before one is loaded or picked.
     */
    protected LocalDate dateOfBirthSetting;

    @Override
    public void injectWith(AppComponent component) {
        component
                .injectAccountProfileUpdateActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_profile_update_activity);
        addBackButtonToActionBar();

        // Read before accountData is checked, so a date picked before a configuration change
        // replaces the server's value once the layout is rebuilt.
        String savedDateOfBirth = null;
        if (savedInstanceState != null) {
            accountData = (NetworkService.UserAccountData) savedInstanceState.getSerializable(ACCOUNT_DATA);
            isUserAMinor = savedInstanceState.getBoolean(IS_USER_A_MINOR);
            savedDateOfBirth = savedInstanceState.getString("KEY_DATE_OF_BIRTH");
        }

        // Non-null here only after a restore, so the form is rebuilt without any network call.
        if (accountData != null) {
            setLayout();
            // The saved text uses the basicDate format, the same formatter onSaveInstanceState
            // prints with.
            if (savedDateOfBirth != null)
                setDateOfBirth(ISODateTimeFormat.basicDate().parseLocalDate(savedDateOfBirth));
        } else {
            // Indeterminate spinner. The offline branch dismisses it directly; otherwise doFinally
            // dismisses it when the request ends.
            ProgressDialog progress = ProgressDialog.show(this, null, getString(R.string.loading), true);

            // With no network there is nothing to edit, so the dialog's OK finishes the activity.
            if (!isNetworkReachable.get()) {
                progress.dismiss();
                MessageDialogFragment
                        .okDialog(R.string.networkNotConnectedProfileUpdate)
                        .setOnPositiveClickListener(this::finish)
                        .show(getSupportFragmentManager());

            } else {
                // get the current account data.
                // determine if the user is a minor.
                Observable<Pair<NetworkService.UserAccountData, Boolean>> observable =
                        networkService.getUserProfile()
                                .flatMap(userAccountData -> networkService.isUserAMinor(userAccountData.country, userAccountData.dateOfBirth)
                                        .map(isMinor -> Pair.of(userAccountData, isMinor)))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());

                // doFinally dismisses the spinner on success, error or disposal. bindUntilEvent
                // disposes the request if the activity is destroyed first, so initialize is not
                // called afterwards.
                observable
                        .doFinally(progress::dismiss)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(
                                pair -> {
                                    initialize(pair.getLeft(), pair.getRight());
                                },
                                (throwable) -> {
                                    // Errors go to the shared handler with finish as the callback,
                                    // since the screen cannot work without the profile.
                                    NetworkErrorHandler.handleNetworkError(this, throwable, this::finish);
                                }
                        );
            }
        }
    }

    /**
     * Stores the fetched data and inflates the matching layout before filling any field, because
     * the EditText fields are bound only inside setLayout.
     */
    private void initialize(NetworkService.UserAccountData accountData, boolean isUserAMinor) {
        this.accountData = accountData;
        this.isUserAMinor = isUserAMinor;

        setLayout();

        // update layout
        firstNameView.setText(accountData.firstName);
        lastNameView.setText(accountData.lastName);
        emailView.setText(accountData.email);
        setDateOfBirth(accountData.dateOfBirth);
        // The country code is shown as a name. doSubmit sends the code from accountData, so this
        // text is never read back.
        countryView.setText(AppModule.getCountryNameForCode(this, accountData.country));

        if (parentFirstNameView != null && parentLastNameView != null) {
            parentFirstNameView.setText(accountData.parentFirstName);
            parentLastNameView.setText(accountData.parentLastName);
        }
    }

    /**
     * A ViewStub replaces itself with its inflated layout, so a second call would find no stub.
     * This must run once per activity instance.
     */
    private void setLayout() {
        ViewStub stub = (ViewStub) findViewById(R.id.content);
        stub.setLayoutResource(!isUserAMinor
                ? R.layout.account_profile_update_adult_content
                : R.layout.account_profile_update_minor_content);
        stub.inflate();

        // Binding happens after inflation so the fields inside the inflated content resolve,
        // including the optional parent fields.
        ButterKnife.bind(this);

        // The submit button's enabled state follows allFieldsSet. The subscription ends when the
        // button's view is detached.
        allFieldsSet()
                .compose(RxLifecycleAndroid.bindView(submitButton))
                .subscribe(RxView.enabled(submitButton));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Printed as basicDate text, for example year, month and day digits with no separators,
        // and parsed back with the same formatter.
        if (dateOfBirthSetting != null)
            outState.putString("KEY_DATE_OF_BIRTH", ISODateTimeFormat.basicDate().print(dateOfBirthSetting));

        // accountData is still null if the state is saved while the first load is running, and
        // onCreate then fetches again.
        outState.putSerializable(ACCOUNT_DATA, accountData);
        outState.putBoolean(IS_USER_A_MINOR, isUserAMinor);
    }

    /**
     * Opening the picker on focus as well as on click covers reaching the field by keyboard.
     * hasFocus filters out focus loss.
     */
    @OnFocusChange(R.id.dateOfBirth)
    void dateOfBirthFocused() {
        if (dateOfBirthView.hasFocus())
            dateOfBirthClicked();
    }

    @OnClick(R.id.dateOfBirth)
    void dateOfBirthClicked() {
        // Defaults to the current date of birth, or else today minus AppConstants.DEFAULT_AGE.
        DateTime now = AppDateTimeUtils.now(mTimeFunctions);
        final LocalDate defaults =
                dateOfBirthSetting != null
                        ? dateOfBirthSetting
                        : now.toLocalDate().minus(AppConstants.DEFAULT_AGE);

        // The picker counts months from zero and LocalDate from one, so a March default (3) is
        // passed as 2.
        DatePickerDialog dpd = DatePickerDialog.newInstance(this,
                defaults.getYear(),
                defaults.getMonthOfYear() - 1,
                defaults.getDayOfMonth()
        );

        // The year list opens first only while no date is set.
        dpd.showYearPickerFirst(dateOfBirthSetting == null);
        // Today is the latest selectable day, so no future birth date can be chosen.
        dpd.setMaxDate(now.toCalendar(Locale.getDefault()));
        dpd.dismissOnPause(true);
        dpd.show(getFragmentManager(), CALENDAR_PICKER);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Adds 1 back: picker month 0 becomes LocalDate month 1, January.
        setDateOfBirth(new LocalDate(year, monthOfYear + 1, dayOfMonth));

        // The date stays set even when the change is prohibited. validInput checks it again at
        // submit time and blocks the request.
        if (isDateOfBirthChangeProhibited())
            showDateOfBirthError();
    }

    /**
     * Counts whole years only: someone who turns 18 tomorrow is 17 today.
     */
    private int getAge(LocalDate dob) {
        LocalDate now = AppDateTimeUtils.now(mTimeFunctions).toLocalDate();
        return Years.yearsBetween(dob, now).getYears();
    }

    private boolean isMinor(LocalDate dob) {
        // A null date never counts as a minor. With minorRule 18, an age of 17 is a minor and 18
        // is not.
        return dob != null && getAge(dob) < accountData.minorRule;
    }

    /**
     * True only when the new date makes the user a minor, the stored date did not, and both stored
     * parent names are blank. That is, an account would become a minor's with no parent details on
     * file.
     */
    public boolean isDateOfBirthChangeProhibited() {
        return isMinor(dateOfBirthSetting)
                && !isMinor(accountData.dateOfBirth)
                && StringUtils.isBlank(accountData.parentFirstName)
                && StringUtils.isBlank(accountData.parentLastName);
    }

    public void showDateOfBirthError() {
        MessageDialogFragment
                .okDialog(R.string.invalidProfileDOB)
                .show(getSupportFragmentManager());
    }

    /**
     * The only writer of dateOfBirthSetting, which keeps the text field in step with it. A null
     * date clears the field.
     */
    private void setDateOfBirth(LocalDate dateOfBirth) {
        dateOfBirthSetting = dateOfBirth;
        if (dateOfBirthSetting != null) {
            // A null locale makes Joda use the default locale when printing.
            DateTimeFormatter formatter = DateTimeFormat.shortDate().withLocale(null);
            dateOfBirthView.setText(formatter.print(dateOfBirthSetting));
        } else
            dateOfBirthView.setText(null);
    }

    /**
     * Maps each field's text changes to whether it is non-blank and combines them through
     * LogicObservable.and. The parent fields join only when the minor layout bound them.
     */
    Observable<Boolean> allFieldsSet() {
        Observable<Boolean> fields =
                LogicObservable.and(
                        RxTextView.textChanges(firstNameView).map(StringUtils::isNotBlank),
                        RxTextView.textChanges(lastNameView).map(StringUtils::isNotBlank),
                        RxTextView.textChanges(emailView).map(StringUtils::isNotBlank),
                        RxTextView.textChanges(passwordView).map(StringUtils::isNotBlank),
                        RxTextView.textChanges(dateOfBirthView).map(StringUtils::isNotBlank));

        Observable<Boolean> parentFields =
                parentFirstNameView == null || parentLastNameView == null
                        ? fields // no parent field validation
                        : LogicObservable.and(
                        fields,
                        RxTextView.textChanges(parentFirstNameView).map(StringUtils::isNotBlank),
                        RxTextView.textChanges(parentLastNameView).map(StringUtils::isNotBlank));

        return parentFields;
    }

    @OnClick(R.id.submit)
    void submitClicked() {
        // trim text fields that should have no whitespace

        String firstName = firstNameView.getText().toString().trim();
        String lastName = lastNameView.getText().toString().trim();
        String userablePassword = passwordView.getText().toString();
        String email = emailView.getText().toString().trim();
        String parentFirstName;
        String parentLastName;

        // Whether the minor layout is shown is judged by the parent views being bound. For the
        // adult layout, null parent names are sent.
        boolean isMinor = parentFirstNameView != null && parentLastNameView != null;
        if (isMinor) {
            parentFirstName = parentFirstNameView.getText().toString().trim();
            parentLastName = parentLastNameView.getText().toString().trim();
        } else {
            parentFirstName = null;
            parentLastName = null;
        }

        // The too-young check runs only after validation passes. It asks for confirmation and
        // calls doSubmit only on OK.
        if (validInput(email, userablePassword)) {
            if (isTooYoung(dateOfBirthSetting))
                MessageDialogFragment
                        .okCancelDialog(0, 0, R.string.tooYoungWarningMessage)
                        .setOnPositiveClickListener(() -> {
                            doSubmit(firstName, lastName, userablePassword, email, parentFirstName, parentLastName);
                        })
                        .show(getSupportFragmentManager());

            else
                doSubmit(firstName, lastName, userablePassword, email, parentFirstName, parentLastName);
        }
    }

    /**
     * Clears errors from a previous attempt. All three checks then run without short-circuiting,
     * so every bad field gets its own mark.
     */
    private boolean validInput(String email, String password) {
        boolean valid = true;

        emailView.setError(null);
        passwordView.setError(null);

        if (com.torvodor.app.util.StringUtils.isEmailInvalid(email)) {
            emailView.setError(getString(R.string.invalidEmailAddressErrorMessage));
            valid = false;
        }

        // Any evaluation other than OK rejects the password.
        if (networkService.isAcceptablePassword(password) != NetworkService.PasswordEvaluation.OK) {
            passwordView.setError(getString(R.string.invalidPasswordErrorMessage));
            valid = false;
        }

        if (isDateOfBirthChangeProhibited()) {
            showDateOfBirthError();
            valid = false;
        }

        return valid;
    }

    /**
     * Compares with appConfig.appMinimumAge in whole years. With a minimum of 13, an age of 12
     * triggers the confirmation and 13 does not.
     */
    private boolean isTooYoung(LocalDate dob) {
        LocalDate now = AppDateTimeUtils.now(mTimeFunctions).toLocalDate();
        Years age = Years.yearsBetween(dob, now);
        return age.isLessThan(Years.years(appConfig.appMinimumAge));
    }

    private void doSubmit(String firstName, String lastName, String password, String email, @Nullable String parentFirstName, @Nullable String parentLastName) {
        // When offline it only shows a message and, unlike onCreate, keeps the screen open so the
        // user can retry.
        if (!isNetworkReachable.get()) {
            MessageDialogFragment
                    .okDialog(R.string.networkNotConnectedProfileUpdate)
                    .show(getSupportFragmentManager());

        } else {
            ProgressDialog progress = ProgressDialog.show(this, null, getString(R.string.accountUpdateProgressMessage), true);

            // post user info to server
            Observable observable = networkService
                    .updateUserProfile(firstName, lastName, email, dateOfBirthSetting, password, accountData.country, parentFirstName, parentLastName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

            // Success finishes the activity. The request is disposed on STOP, after which no
            // callback runs. The error handler gets no finish callback, so the form stays open.
            observable
                    .doFinally(progress::dismiss)
                    .compose(bindUntilEvent(ActivityEvent.STOP))
                    .subscribe(completion -> finish(), (throwable) -> NetworkErrorHandler.handleNetworkError(this, (Throwable) throwable));
        }
    }
}

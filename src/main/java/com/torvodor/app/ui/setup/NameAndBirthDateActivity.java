/*
 * First sign-up step after the country is chosen. It collects first name, last name and a date of
 * birth picked from a calendar dialog, and it enables submit only when all three are filled. It
 * then asks the server whether the user counts as a minor for the given country. The chosen date
 * is held in dateOfBirthSetting and survives recreation through the saved state. That date drives
 * both the too-young warning and the request, and the answer decides whether the minor or the
 * adult registration screen starts with the same names, date and country.
 */
package com.torvodor.app.ui.setup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class NameAndBirthDateActivity extends BaseActivity
        implements DatePickerDialog.OnDateSetListener {
    @Inject
    ApplicationConfigurationValues appConfig;

    public static Intent makeIntent(Context context, @NonNull String country) {
        Intent intent = new Intent(context, NameAndBirthDateActivity.class);
        intent.putExtra(COUNTRY_CODE, country);
        return intent;
    }

    private static final String CALENDAR_PICKER = "calendar_picker";
    /**
     * Extra key shared by makeIntent() and the reads in doSubmit() and gotoRegistrationActivity().
     */
    private static final String COUNTRY_CODE = "countryCode";

    @BindView(R.id.firstName)
    EditText firstName;
    @BindView(R.id.lastName)
    EditText lastName;
    @BindView(R.id.dateOfBirth)
    EditText dateOfBirth;
    @BindView(R.id.submit)
    Button submit;

    /**
     * The picked date. The dateOfBirth text view only displays it, and it stays null until a date
     * is set.
     */
    protected LocalDate dateOfBirthSetting;

    @Inject
    NetworkService networkService;
    @Inject
    @Qualifiers.NetworkReachable
    Provider<Boolean> isNetworkReachable;

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectNameAndBirthDateActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.name_and_birthdate_activity);
        addBackButtonToActionBar();
        ButterKnife.bind(this);
        // With no key listener the field can't be typed into, so its text changes only through
        // setDateOfBirth().
        dateOfBirth.setKeyListener(null);

        // Submit's enabled state follows the three fields, and the subscription is tied to the
        // submit view's lifetime.
        allFieldsSetObservable()
                .compose(RxLifecycleAndroid.bindView(submit))
                .subscribe(RxView.enabled(submit));

        if (savedInstanceState != null) {
            // Restores a date saved by onSaveInstanceState(). It is stored as eight digits (year,
            // then month, then day) and parsed back with the same basicDate format.
            String dob = savedInstanceState.getString("KEY_DATE_OF_BIRTH");
            if (dob != null) {
                setDateOfBirth(ISODateTimeFormat.basicDate().parseLocalDate(dob));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (dateOfBirthSetting != null) {
            outState.putString("KEY_DATE_OF_BIRTH", ISODateTimeFormat.basicDate().print(dateOfBirthSetting));
        }
    }

    @OnFocusChange(R.id.dateOfBirth)
    void dateOfBirthFocused() {
        // Focus changes fire on both gain and loss; only gaining focus opens the picker, so
        // leaving the field doesn't reopen it.
        if (dateOfBirth.hasFocus()) {
            dateOfBirthClicked();
        }
    }

    @OnClick(R.id.dateOfBirth)
    void dateOfBirthClicked() {
        DateTime now = AppDateTimeUtils.now(mTimeFunctions);
        LocalDate defaultDate;
        if (dateOfBirthSetting == null) {
            // No date chosen yet: start the picker DEFAULT_AGE before today
            defaultDate = now.toLocalDate().minus(AppConstants.DEFAULT_AGE);
        } else {
            defaultDate = dateOfBirthSetting;
        }

        DatePickerDialog calendarPicker = DatePickerDialog.newInstance(
                this,
                defaultDate.getYear(),
                // DatePicker month is 0 index based
                defaultDate.getMonthOfYear() - 1,
                defaultDate.getDayOfMonth()
        );

        // Start with the year picker when the date of birth has not been set
        calendarPicker.showYearPickerFirst(dateOfBirthSetting == null);
        // Future dates can't be picked, because the latest selectable day is the current time
        // taken from mTimeFunctions.
        calendarPicker.setMaxDate(now.toCalendar(Locale.getDefault()));
        // The dialog is dismissed when the activity pauses.
        calendarPicker.dismissOnPause(true);
        calendarPicker.show(getFragmentManager(), CALENDAR_PICKER);
    }

    /**
     * Example: monthOfYear 0 from the picker becomes month 1, January, in the LocalDate.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are 0-index based
        setDateOfBirth(new LocalDate(year, monthOfYear + 1, dayOfMonth));
    }

    private void setDateOfBirth(LocalDate localDate) {
        dateOfBirthSetting = localDate;

        if (dateOfBirthSetting != null) {
            // withLocale(null) makes Joda use the default locale, so the shown text follows the
            // device's short date style.
            DateTimeFormatter dtf = DateTimeFormat.shortDate().withLocale(null);
            dateOfBirth.setText(dtf.print(dateOfBirthSetting));
        } else {
            dateOfBirth.setText(null);
        }
    }

    /**
     * Each field maps to true only when its text is non-blank, and the result is true only while
     * all three are.
     */
    private Observable<Boolean> allFieldsSetObservable() {
        return LogicObservable.and(
                RxTextView.textChanges(firstName).map(StringUtils::isNotBlank),
                RxTextView.textChanges(lastName).map(StringUtils::isNotBlank),
                RxTextView.textChanges(dateOfBirth).map(StringUtils::isNotBlank)
        );
    }

    @OnClick(R.id.submit)
    protected void submitClicked() {
        // trim surrounding whitespace
        String first = firstName.getText().toString().trim();
        String last = lastName.getText().toString().trim();

        // The trimmed names are written back because gotoRegistrationActivity() reads them from
        // the views again.
        firstName.setText(first);
        lastName.setText(last);

        // Submit is enabled only when the date field has text, so dateOfBirthSetting is set here.
        // Below the minimum age the user must confirm an OK/Cancel warning, and only the positive
        // button continues to doSubmit().
        if (isTooYoung(dateOfBirthSetting)) {
            MessageDialogFragment
                    .okCancelDialog(0, 0, R.string.tooYoungWarningMessage)
                    .setOnPositiveClickListener(this::doSubmit)
                    .show(getSupportFragmentManager());
        } else {
            doSubmit();
        }
    }

    private boolean isTooYoung(LocalDate dateOfBirth) {
        // yearsBetween counts only whole years, so one day before the 13th birthday gives 12; with
        // appMinimumAge at 13 that is too young.
        Years yearsBetween = Years.yearsBetween(
                dateOfBirth,
                AppDateTimeUtils.now(mTimeFunctions).toLocalDate()
        );
        Years minimumAllowed = Years.years(appConfig.appMinimumAge);
        return yearsBetween.isLessThan(minimumAllowed);
    }

    private void doSubmit() {
        // Reachability is checked first, so while offline no spinner is shown and no request is
        // made.
        if (!isNetworkReachable.get()) {
            MessageDialogFragment.okDialog(R.string.networkNotConnectedSetup)
                    .show(getSupportFragmentManager());
            return;
        }

        String countryCode = getIntent().getExtras().getString(COUNTRY_CODE);
        // The indeterminate spinner is dismissed by doFinally on success, on error and at onStop.
        ProgressDialog spinner = ProgressDialog.show(this, null, getString(R.string.sending), true);
        // A null answer and a false answer both map to false through Boolean.TRUE::equals. The
        // call runs on the io scheduler, and its result is handled on the main thread, where the
        // next screen is started. bindUntilEvent drops the result if the activity stops first.
        networkService.isUserAMinor(countryCode, dateOfBirthSetting)
                .map(Boolean.TRUE::equals)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(spinner::dismiss)
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(
                        this::gotoRegistrationActivity,
                        t -> NetworkErrorHandler.handleNetworkError(this, t)
                );
    }

    private void gotoRegistrationActivity(boolean isMinor) {
        Intent intent;

        // Both branches pass the same country, names and date; only the target screen differs.
        if (isMinor) {
            intent = MinorRegistrationActivity.makeIntent(
                    this,
                    getIntent().getStringExtra(COUNTRY_CODE),
                    firstName.getText(),
                    lastName.getText(),
                    dateOfBirthSetting
            );
        } else {
            intent = AdultRegistrationActivity.makeIntent(
                    this,
                    getIntent().getStringExtra(COUNTRY_CODE),
                    firstName.getText(),
                    lastName.getText(),
                    dateOfBirthSetting
            );
        }

        startActivity(intent);
    }
}

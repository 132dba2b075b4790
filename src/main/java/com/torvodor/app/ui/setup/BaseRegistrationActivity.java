/*
 * A shared base for registration screens: subclasses supply the layout and the network call, and
 * this class does the rest. onPostCreate reads the user's details from the intent extras, binds
 * the views, and enables the submit button only while the email, password and confirmation fields
 * are non-blank and an opt-in choice is made. On submit the input is validated and network
 * reachability is checked. Then a progress dialog is shown, the email is stored, and the accepted
 * license-agreement versions are saved. The subclass's operation runs on the io scheduler; on
 * success those versions are written back and the initial intent is started, and any error goes to
 * the shared network error handler.
 */
package com.torvodor.app.ui.setup;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.LicenseAgreement;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.common.NetworkErrorHandler;
import com.torvodor.app.util.rx.LogicObservable;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDate;

public abstract class BaseRegistrationActivity extends BaseActivity {
  protected static final String COUNTRY_CODE = "countryCode";
  protected static final String FIRST_NAME = "firstName";
  protected static final String LAST_NAME = "lastName";
  protected static final String DATE_OF_BIRTH = "dateOfBirth";

  protected String firstName;
  protected String lastName;
  protected String country;
  protected LocalDate dateOfBirth;

  @Inject
  NetworkService networkService;
  @Qualifiers.InitialIntent
  @Inject
  Provider<Intent> initialIntent;
  @Qualifiers.Email
  @Inject
  SharedPreference<String> emailPreference;
  @Qualifiers.LicenseAgreements
  @Inject
  List<LicenseAgreement> licenseAgreements;
  @Qualifiers.NetworkReachable
  @Inject
  Provider<Boolean> isNetworkReachable;

  @BindView(R.id.email)
  EditText email;
  @BindView(R.id.password)
  EditText password;
  @BindView(R.id.confirm)
  EditText confirmView;
  @BindView(R.id.accountContactOptIn)
  RadioGroup accountContactOptIn;
  @BindView(R.id.submit)
  Button submit;

  protected abstract Observable<Boolean> getNetworkOperation();

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

    addBackButtonToActionBar();

    // The extras are read with the same keys that makeIntent in the subclass uses; a missing extra
    // leaves the field null.
    country = getIntent().getStringExtra(COUNTRY_CODE);
    firstName = getIntent().getStringExtra(FIRST_NAME);
    lastName = getIntent().getStringExtra(LAST_NAME);
    dateOfBirth = (LocalDate) getIntent().getSerializableExtra(DATE_OF_BIRTH);

    // Binding happens here because the subclass's onCreate has already set the content view by the
    // time onPostCreate runs.
    ButterKnife.bind(this);
    allFieldsSetObservable()
        .compose(RxLifecycleAndroid.bindView(submit))
        .subscribe(RxView.enabled(submit));
  }

  protected Observable<Boolean> allFieldsSetObservable() {
    // LogicObservable.and combines the four boolean streams that drive the submit button;
    // RxBinding emits the current state of each view straight away on subscription.
    return LogicObservable.and(
        RxTextView.textChanges(email).map(StringUtils::isNotBlank),
        RxTextView.textChanges(password).map(StringUtils::isNotBlank),
        RxTextView.textChanges(confirmView).map(StringUtils::isNotBlank),
        RxRadioGroup.checkedChanges(accountContactOptIn).map(integer -> integer != -1)
    );
  }

  @OnClick(R.id.submit)
  protected void submitClicked() {
    // validInput runs before the reachability check, so field errors show even while offline.
    if (!validInput()) return;

    if (!isNetworkReachable.get()) {
      MessageDialogFragment.okDialog(R.string.networkNotConnectedSetup).show(getSupportFragmentManager());
      return;
    }

    final ProgressDialog loading =
        ProgressDialog.show(this, null, getString(R.string.accountRegisteringProgressMessage), true);

    // The email is trimmed and stored before the request is sent, so the preference holds it even
    // if registration then fails.
    emailPreference.set(email.getText().toString().trim());

    // The accepted agreement versions are recorded before the request, so the same acceptances can
    // be re-applied after a successful registration.
    final Map<String, Pair<Integer, String>> acceptedVersionMap = saveAcceptedAgreementVersions();

    getNetworkOperation()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(loading::dismiss)
        .compose(BaseRegistrationActivity.this.bindUntilEvent(ActivityEvent.STOP))
        .subscribe(ignored -> {
              // Only the success path restores the versions and moves on; the error path leaves
              // them as they are.
              restoreAcceptedAgreementVersions(acceptedVersionMap);
              startActivity(initialIntent.get());
            },
            error -> NetworkErrorHandler.handleNetworkError(BaseRegistrationActivity.this, error));
  }

  private Map<String, Pair<Integer, String>> saveAcceptedAgreementVersions() {
    // Keyed by agreement identifier, with a pair of accepted version and language; if two
    // agreements share an identifier, the later one overwrites the earlier.
    final Map<String, Pair<Integer, String>> result =
        new HashMap<>();
    for (LicenseAgreement agreement : licenseAgreements) {
      result.put(agreement.getIdentifier(),
          Pair.create(agreement.getAcceptedVersion(this), agreement.getAcceptedLanguage(this)));
    }
    return result;
  }

  private void restoreAcceptedAgreementVersions(Map<String, Pair<Integer, String>> acceptedVersionMap) {
    for (LicenseAgreement agreement : licenseAgreements) {
      Pair<Integer, String> preservedVersion = acceptedVersionMap.get(agreement.getIdentifier());
      // Agreements that were not in the snapshot are skipped, so only versions recorded before the
      // request are re-applied.
      if (preservedVersion != null) {
        agreement.markAsAccepted(this, preservedVersion.first, preservedVersion.second);
      }
    }
  }

  private boolean validInput() {
    email.setText(email.getText().toString().trim());
    // All three checks always run, with no early return, so every invalid field shows its error at
    // once; errors are cleared first so stale messages from an earlier attempt disappear.
    boolean valid = true;
    email.setError(null);
    password.setError(null);
    confirmView.setError(null);
    if (com.torvodor.app.util.StringUtils.isEmailInvalid(email.getText())) {
      valid = false;
      email.setError(getString(R.string.invalidEmailAddressErrorMessage));
    }
    // The password is not trimmed, and anything other than the OK evaluation counts as invalid.
    if (networkService.isAcceptablePassword(password.getText()) != NetworkService.PasswordEvaluation.OK) {
      valid = false;
      password.setError(getString(R.string.invalidPasswordErrorMessage));
    }
    // The comparison is exact and case-sensitive; for example "Abc1" and "abc1" give the mismatch
    // error on the confirmation field.
    if (!password.getText().toString().equals(confirmView.getText().toString())) {
      valid = false;
      confirmView.setError(getString(R.string.passwordMismatchErrorMessage));
    }
    return valid;
  }

  boolean isContactOptInSelected() {
    int selectedButtonId = accountContactOptIn.getCheckedRadioButtonId();
    // Only the yes button counts as opting in; the other button, or no selection (-1), gives
    // false.
    return selectedButtonId == R.id.yes;
  }
}

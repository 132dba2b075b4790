/*
 * The adult variant of the registration screen. makeIntent packs the country, first and last name
 * and date of birth into extras that the base class reads back in onPostCreate. onCreate only sets
 * the layout, and the base class binds views afterwards. The network operation sends the entered
 * email and password together with those extras and the opt-in choice.
 */
package com.torvodor.app.ui.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;

import io.reactivex.Observable;

import org.joda.time.LocalDate;

public class AdultRegistrationActivity extends BaseRegistrationActivity {
  public static Intent makeIntent(Context context,
                                  @NonNull CharSequence country,
                                  @NonNull CharSequence firstName,
                                  @NonNull CharSequence lastName,
                                  @NonNull LocalDate dateOfBirth) {
    // Each CharSequence is converted to a String so the base class can read it back with
    // getStringExtra; the LocalDate goes in through the Serializable overload and is read back
    // with getSerializableExtra.
    return new Intent(context, AdultRegistrationActivity.class)
        .putExtra(COUNTRY_CODE, country.toString())
        .putExtra(FIRST_NAME, firstName.toString())
        .putExtra(LAST_NAME, lastName.toString())
        .putExtra(DATE_OF_BIRTH, dateOfBirth);
  }

  @Override
  public void injectWith(AppComponent appComponent) {
    appComponent.injectAdultRegistrationActivity(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout must be set here because the base class calls ButterKnife.bind in onPostCreate,
    // which runs after onCreate and needs these views to exist.
    setContentView(R.layout.setup_adult_registration_activity);
  }

  @Override
  protected Observable<Boolean> getNetworkOperation() {
    // Both arguments after lastName are passed as null in this variant; password and email are
    // read from the fields as entered, and at this point the email has already been trimmed by
    // validInput.
    return networkService.register(firstName,
        lastName,
        null,
        null,
        password.getText().toString(), email.getText().toString(),
        dateOfBirth,
        country,
        isContactOptInSelected());
  }

}

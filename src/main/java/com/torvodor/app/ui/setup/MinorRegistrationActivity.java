/*
 * Registration screen for a sign-up where the person is a minor. On top of the inherited
 * registration form it binds two text fields for the guardian's first and last name. Both must be
 * non-blank before the form counts as complete, and they are sent with the inherited user details
 * in a single register call.
 */
package com.torvodor.app.ui.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.util.rx.LogicObservable;

import io.reactivex.Observable;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDate;

public class MinorRegistrationActivity extends BaseRegistrationActivity {
    /**
     * Builds the start intent: each text argument is stored as a String under its key, and the
     * date of birth goes in as a LocalDate extra.
     */
    public static Intent makeIntent(Context c,
                                    @NonNull CharSequence countryCode,
                                    @NonNull CharSequence userFirstName,
                                    @NonNull CharSequence userLastName,
                                    @NonNull LocalDate userDateOfBirth) {
        return new Intent(c, com.torvodor.app.ui.setup.MinorRegistrationActivity.class)
                .putExtra("countryCode", countryCode.toString())
                .putExtra("firstName", userFirstName.toString())
                .putExtra("lastName", userLastName.toString())
                .putExtra("dateOfBirth", userDateOfBirth);
    }

    @BindView(R.id.firstName)
    EditText guardianFirstName;
    @BindView(R.id.lastName)
    EditText guardianLastName;

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectMinorRegistrationActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setup_minor_registration_activity);
    }

    @Override
    protected Observable<Boolean> allFieldsSetObservable() {
        // All inputs must be true together, so a guardian name made only of spaces maps to false
        // and keeps the combined result false.
        return LogicObservable.and(
                super.allFieldsSetObservable(),
                RxTextView.textChanges(guardianFirstName).map(StringUtils::isNotBlank),
                RxTextView.textChanges(guardianLastName).map(StringUtils::isNotBlank)
        );
    }

    @Override
    protected Observable<Boolean> getNetworkOperation() {
        // Field text is read at call time; the user's own names come from the inherited firstName
        // and lastName, and the guardian's names come from the views bound here.
        return networkService.register(
                firstName,
                lastName,
                guardianFirstName.getText().toString(),
                guardianLastName.getText().toString(),
                password.getText().toString(),
                email.getText().toString(),
                dateOfBirth,
                country,
                isContactOptInSelected()
        );
    }
}

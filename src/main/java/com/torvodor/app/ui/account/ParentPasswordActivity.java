/*
 * Asks for a password, signs in with the stored email and reports the outcome to the calling
 * activity through its result. onCreate sets a cancelled result up front, binds the views and ties
 * the submit button's enabled state to the password text. submitClicked validates the password,
 * checks reachability and runs the login off the main thread; only a successful login changes the
 * result to OK and finishes. A forgot-password link opens the reset dialog.
 */
package com.torvodor.app.ui.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.common.NetworkErrorHandler;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.StringUtils;

public class ParentPasswordActivity extends BaseActivity {

    @BindView(R.id.password)
    EditText passwordView;

    @BindView(R.id.submit)
    Button submit;

    /**
     * Injected as a provider, so the email is fetched at each submit rather than once.
     */
    @Qualifiers.Email
    @Inject
    public Provider<String> emailPreference;

    @Inject
    NetworkService networkService;

    @Qualifiers.NetworkReachable
    @Inject
    Provider<Boolean> isNetworkReachable;

    public static Intent makeIntent(Context context) {
        return new Intent(context, ParentPasswordActivity.class);
    }

    @Override
    public void injectWith(AppComponent component) {
        component.injectParentPasswordActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parent_password_activity);
        addBackButtonToActionBar();

        // Any exit other than a successful login, such as pressing back, leaves the result as
        // cancelled.
        setResult(RESULT_CANCELED);
        ButterKnife.bind(this);

        // Blank or whitespace-only text disables submit; the subscription ends when the button
        // detaches.
        RxTextView.textChanges(passwordView)
                .map(StringUtils::isNotBlank)
                .compose(RxLifecycleAndroid.bindView(submit))
                .subscribe(RxView.enabled(submit));
    }

    @OnClick(R.id.submit)
    protected void submitClicked() {
        // Unlike the email in the reset dialog, the password is not trimmed, so leading and
        // trailing spaces are checked and sent as typed.
        String password = passwordView.getText().toString();
        if (validInput(password)) {
            if (!isNetworkReachable.get()) {
                MessageDialogFragment.okDialog(R.string.networkNotConnectedProfileUpdate)
                        .show(getSupportFragmentManager());
            } else {
                // sign in
                ProgressDialog progressDialog = ProgressDialog.show(this, null,
                        getString(R.string.signingIn), true);
                networkService.login(emailPreference.get(), password, false, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(progressDialog::dismiss)
                        .compose(bindUntilEvent(ActivityEvent.STOP))
                        .subscribe(
                                result -> finishLogin(),
                                error -> NetworkErrorHandler.handleNetworkError(this, error));
            }
        }
    }

    @OnClick(R.id.forgotPassword)
    void forgotPasswordClicked() {
        // Shown under the tag "dialog"; its email field is prefilled from the stored email when
        // one is set.
        ForgotPasswordDialogFragment.newInstance().show(getSupportFragmentManager(), "dialog");
    }

    private boolean validInput(String password) {
        boolean valid;
        passwordView.setError(null);
        // Any evaluation other than OK counts as invalid; the error is shown and focus moves to
        // the field so the user can retype at once.
        if (networkService.isAcceptablePassword(password) != NetworkService.PasswordEvaluation.OK) {
            passwordView.setError(getString(R.string.invalidPasswordErrorMessage));
            passwordView.requestFocus();
            valid = false;
        } else {
            valid = true;
        }
        return valid;
    }

    private void finishLogin() {
        // RESULT_OK replaces the cancelled result set in onCreate before the activity closes.
        setResult(RESULT_OK);
        finish();
    }
}

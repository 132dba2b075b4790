/*
 * Shows a dialog that asks for an email address and, on confirmation, requests a password reset
 * over the network. onCreateDialog builds the alert dialog, and onCreateView inflates the email
 * field into it and binds emailField. The show listener then wires the positive button, which can
 * only be fetched once the dialog is shown. onClickOkButton saves the email, validates it, checks
 * reachability and runs the request off the main thread, with a progress dialog showing until the
 * request ends. Because the positive button's listener is replaced, tapping Done does not close
 * the dialog by itself; on success it closes when the user acknowledges the confirmation message.
 */
package com.torvodor.app.ui.account;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.torvodor.app.R;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.network.NetworkService;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.common.BaseDialogFragment;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.common.NetworkErrorHandler;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.StringUtils;

/**
 * Presents user with option to reset password.
 */
public class ForgotPasswordDialogFragment extends BaseDialogFragment {

    @Inject
    NetworkService networkService;

    @Inject @Qualifiers.Email
    SharedPreference<String> emailPreference;

    @Inject @Qualifiers.NetworkReachable
    Provider<Boolean> isNetworkReachable;

    @BindView(R.id.email)
    EditText emailField;

    public static ForgotPasswordDialogFragment newInstance() {
        return new ForgotPasswordDialogFragment();
    }

    @Override
    public void injectWith(AppComponent component) {
        component.injectForgotPasswordDialogFragment(this);
    }

    @Override @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both buttons get null listeners here; the positive button's real handler is attached in
        // the show listener.
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.Theme_Apollo_AppCompatDialog)
                .setMessage(R.string.passwordResetMessage)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.done, null)
                .create();

        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // dialog.getButton returns the button only after the dialog is shown, so the wiring waits
        // for the show event.
        dialog.setOnShowListener((d) -> {
            Button submitButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

            // Each text change maps to whether the text is non-blank, so an empty or
            // whitespace-only field keeps Done disabled. Binding to submitButton ends the
            // subscription when the button detaches.
            RxTextView.textChanges(emailField)
                    .compose(RxLifecycleAndroid.bindView(submitButton))
                    .map(StringUtils::isNotBlank)
                    .subscribe(RxView.enabled(submitButton));

            // Prefills the last saved email when one is set; setting the text fires the
            // text-change stream above, so the button state matches the prefilled text.
            emailField.setText(emailPreference.isSet() ? emailPreference.get() : null);
            submitButton.setOnClickListener(this::onClickOkButton);
            
            // The keyboard opens only when no usable email is stored, since isBlank treats null,
            // empty and whitespace-only strings alike.
            if (StringUtils.isBlank(emailPreference.get())) {
                imm.showSoftInput(emailField, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        
        dialog.setOnDismissListener((d) -> {
            // Hides the keyboard on any dismissal, cancel included.
            imm.hideSoftInputFromWindow(emailField.getWindowToken(), 0);
        });
        return dialog;
    }

    @Override @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_email_field_dialog, container, false);
        ((AlertDialog) getDialog()).setView(view);
        ButterKnife.bind(this, view);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void onClickOkButton(View view) {
        // Trimmed so that stray spaces neither fail validation nor get stored.
        String email = emailField.getText().toString().trim();
        // The email is stored before validation, so even an invalid entry is remembered and
        // prefilled next time.
        emailPreference.set(email);
        if (validInput(email)) {
            if (!isNetworkReachable.get()) {
                MessageDialogFragment.okDialog(R.string.networkNotConnectedSetup)
                        .show(getFragmentManager());
            } else {
                ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.sendingResetRequest), true);

                networkService.requestPasswordReset(email)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(progressDialog::dismiss)
                        .compose(bindUntilEvent(FragmentEvent.DETACH))
                        .subscribe(
                                result -> {
                                    MessageDialogFragment dialog = MessageDialogFragment.okDialog(R.string.passwordResetSent);
                                    // Acknowledging the success message also dismisses this reset
                                    // dialog.
                                    dialog.setOnPositiveClickListener(this::dismiss);
                                    dialog.show(getFragmentManager());
                                },
                                error -> NetworkErrorHandler.handleNetworkError(((BaseActivity) getActivity()), error));
            }
        }
    }

    private boolean validInput(String email) {
        // Clears any earlier error first, so a now-valid address shows none.
        emailField.setError(null);
        if (com.torvodor.app.util.StringUtils.isEmailInvalid(email)) {
            emailField.setError(getString(R.string.invalidEmailAddressErrorMessage));
            return false;
        }
        return true;
    }
}

/*
 * Runs the sign-in screen. Every edit of the email and password fields goes to the presenter, and
 * the presenter's answers come back through the View callbacks to the field errors and the submit
 * button. A login call shows the shared progress dialog while it runs and starts the injected
 * intent on success. On failure, errorHandlerLoginActivity can open one of two confirmation
 * dialogs, and the positive button of each retries login with one of the two flags set. bindView
 * in onCreate pairs with unbindView in onDestroy, and the dialog tags tie the shown dialogs to the
 * listeners set again after recreation.
 */
package com.torvodor.app.ui.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.torvodor.app.R;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.presenters.AccountLoginPresenter;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.common.NetworkErrorHandler;
import com.torvodor.app.ui.setup.CountrySelectionActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Provider;

public class AccountLogInActivity extends BaseActivity implements AccountLoginPresenter.View {
    /**
     * Extra key for a string resource id. makeIntent writes it and onCreate reads it for the
     * header.
     */
    public static final String TOP_TEXT = "topText";

    /**
     * Fragment manager tags. resetConfirmationDialogs finds restored dialogs by these same
     * constants, so the show and restore sides must use them alike.
     */
    public static final String SENSOR_TRANSITION_CONFIRMATION_TAG = "SENSOR_TRANSITION_CONFIRMATION";
    public static final String USER_CHANGED_CONFIRMATION_TAG = "USER_CHANGED_CONFIRMATION";

    /**
     * get() is called on each finishLogin, not at injection time.
     */
    @Inject @Qualifiers.InitialIntent Provider<Intent> initialIntent;

    @Inject AccountLoginPresenter presenter;

    @Qualifiers.Email
    @Inject SharedPreference<String> emailPreference;

    @BindView(R.id.topText)
    TextView topText;

    @BindView(R.id.email)
    EditText email;

    @BindView(R.id.password)
    EditText password;

    @BindView(R.id.submit)
    Button submit;

    @BindView(R.id.createAccount)
    View createAccountLink;

    /**
     * One dialog is shared by all three login chains, and each chain's caller sets its message
     * before subscribing.
     */
    ProgressDialog progress;

    /**
     * topText must be a string resource id, because onCreate hands it to setText as one.
     */
    public static Intent makeIntent(Context context, @StringRes int topText) {
        Intent i = new Intent(context, AccountLogInActivity.class);
        i.putExtra(TOP_TEXT, topText);
        return i;
    }

    @Override
    public void injectWith(AppComponent component) {
        component.injectAccountLogInActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_login_activity);
        ButterKnife.bind(this);

        progress = new ProgressDialog(this);
        progress.setIndeterminate(true);
        // When the extra is absent, as with a plain intent, the header falls back to
        // normal_user_login_text.
        topText.setText(getIntent().getIntExtra(TOP_TEXT, R.string.normal_user_login_text));

        presenter.bindView(this);

        // The streams are subscribed before the prefill below, so the prefilled email also reaches
        // emailChanged. textChanges emits the current text on subscribe, so the presenter starts
        // with both values.
        RxTextView.textChanges(email)
                .compose(RxLifecycleAndroid.bindView(email))
                .subscribe(presenter::emailChanged);
        RxTextView.textChanges(password)
                .compose(RxLifecycleAndroid.bindView(email))
                .subscribe(presenter::passwordChanged);

        // The prefill runs only on a fresh start, so it does not overwrite text kept across
        // recreation. An unset preference leaves the field empty.
        if (savedInstanceState == null) {
            email.setText(emailPreference.isSet() ? emailPreference.get() : null);
        }

        addBackButtonToActionBar();
        resetConfirmationDialogs(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unbindView(this);
    }

    /**
     * The first attempt passes false for both flags. Setting the message first matters, because
     * doOnSubscribe shows whatever text the dialog holds.
     */
    @OnClick(R.id.submit)
    void submitClicked() {
        progress.setMessage(getString(R.string.signingIn));
        // The progress dialog shows on subscribe and is dismissed on success, on error and when
        // the chain is dropped as the submit button detaches.
        presenter.login(false, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> progress.show())
                .doFinally(progress::dismiss)
                .compose(RxLifecycleAndroid.bindView(submit))
                .subscribe(obj -> finishLogin(), errorHandlerLoginActivity(R.string.networkNotConnectedSetup));
    }

    /**
     * finish() removes this screen, so Back from country selection does not return here.
     */
    @OnClick(R.id.createAccount)
    void createAccountClicked() {
        startActivity(CountrySelectionActivity.getDefaultIntent(this));
        finish();
    }

    /**
     * The tag "dialog" is not one that resetConfirmationDialogs looks up.
     */
    @OnClick(R.id.forgotPassword)
    void forgotPasswordClicked() {
        presenter.forgotPasswordRequested();
        ForgotPasswordDialogFragment.newInstance()
                .show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void canLogin(boolean isValid) {
        submit.setEnabled(isValid);
    }

    /**
     * The error is cleared first, so a false value removes an earlier message. A true value shows
     * the message and moves focus to the field.
     */
    @Override
    public void emailInvalid(boolean isInvalid) {
        email.setError(null);
        if(isInvalid) {
            email.setError(getString(R.string.invalidEmailAddressErrorMessage));
            email.requestFocus();
        }
    }

    /**
     * If both fields are flagged, focus ends on whichever callback runs last.
     */
    @Override
    public void passwordInvalid(boolean isInvalid) {
        password.setError(null);
        if(isInvalid) {
            password.setError(getString(R.string.invalidPasswordErrorMessage));
            password.requestFocus();
        }
    }

    /**
     * Setting the text fires textChanges, so the presenter also receives this value through
     * emailChanged.
     */
    @Override
    public void setEmail(CharSequence email) {
        this.email.setText(email);
    }

    @Override
    public void setPassword(CharSequence password) {
        this.password.setText(password);
    }

    /**
     * The listeners are set only when a dialog is shown, so a dialog restored by the fragment
     * manager gets its positive action set here again by tag.
     */
    private void resetConfirmationDialogs(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // assign listeners to previously created dialogs when activity is restored
            MessageDialogFragment sensorTransDialog = (MessageDialogFragment)
                    getSupportFragmentManager().findFragmentByTag(SENSOR_TRANSITION_CONFIRMATION_TAG);
            if (sensorTransDialog != null) {
                sensorTransDialog.setOnPositiveClickListener(this::registerActiveDevice);
            }
            MessageDialogFragment userChangedDialog = (MessageDialogFragment)
                    getSupportFragmentManager().findFragmentByTag(USER_CHANGED_CONFIRMATION_TAG);
            if (userChangedDialog != null) {
                userChangedDialog.setOnPositiveClickListener(this::changeLoggedInUser);
            }
        }
    }

    /**
     * This dialog answers APP_ACCOUNT_ID_CHANGED. Because it is not cancelable, the user must
     * choose, and yes calls changeLoggedInUser under the signingIn message.
     */
    private void showUserChangeDialog() {
        progress.setMessage(getString(R.string.signingIn));
        MessageDialogFragment userChangedDialog =
                MessageDialogFragment.yesNoDialog(0, 0, R.string.changeUserMessage);
        userChangedDialog.setOnPositiveClickListener(this::changeLoggedInUser);
        userChangedDialog.setCancelable(false);
        userChangedDialog.show(getSupportFragmentManager(), USER_CHANGED_CONFIRMATION_TAG);
    }

    /**
     * This dialog answers NS_INVALID_DEVICE. OK retries under the registeringDevice message, and
     * Cancel closes the activity.
     */
    private void showDeviceRegistrationDialog() {
        progress.setMessage(getString(R.string.registeringDevice));
        MessageDialogFragment sensorTransitionDialog =
                MessageDialogFragment.okCancelDialog(0, 0, R.string.changeDeviceMessage);
        sensorTransitionDialog.setOnPositiveClickListener(this::registerActiveDevice);
        sensorTransitionDialog.setOnNegativeClickListener(this::finish);
        sensorTransitionDialog.setCancelable(false);
        sensorTransitionDialog.show(getSupportFragmentManager(), SENSOR_TRANSITION_CONFIRMATION_TAG);
    }

    /**
     * Retries with the second flag set. Binding to STOP instead of a view means leaving the screen
     * drops the call, and doFinally then dismisses the progress dialog.
     */
    private void changeLoggedInUser() {
        presenter.login(false, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> progress.show())
                .doFinally(progress::dismiss)
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(obj -> finishLogin(),
                           errorHandlerLoginActivity(R.string.networkNotConnectedSetup));
    }

    /**
     * Retries with the first flag set. A network failure here reports
     * networkNotConnectedProfileUpdate instead of networkNotConnectedSetup.
     */
    private void registerActiveDevice() {
        presenter.login(true, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> progress.show())
                .doFinally(progress::dismiss)
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(obj -> finishLogin(),
                           errorHandlerLoginActivity(R.string.networkNotConnectedProfileUpdate));
    }

    private void finishLogin() {
        startActivity(initialIntent.get());
    }

    /**
     * getReason is reached only for AppError instances. For example, NS_INVALID_DEVICE opens the
     * device dialog, while any other reason, or a non-AppError throwable, goes to
     * NetworkErrorHandler with connectionErrorMsgID.
     */
    private Consumer<Throwable> errorHandlerLoginActivity(@StringRes final int connectionErrorMsgID) {
        return t -> {
            if (t instanceof AppError) {
                switch (AppError.getReason(t)) {
                    case APP_ACCOUNT_ID_CHANGED:
                        showUserChangeDialog();
                        break;
                    case NS_INVALID_DEVICE:
                        showDeviceRegistrationDialog();
                        break;
                    default:
                        NetworkErrorHandler.handleNetworkError(this, t, connectionErrorMsgID);
                }
            } else {
                NetworkErrorHandler.handleNetworkError(this, t, connectionErrorMsgID);
            }
        };
    }
}

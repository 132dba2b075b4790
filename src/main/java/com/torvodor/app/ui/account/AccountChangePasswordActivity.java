/*
 * Lets a signed-in user replace their password through three text fields and a submit button. The
 * button stays disabled until every field is non-blank. A click checks the new password and its
 * confirmation locally, then checks that the network is reachable. It then logs in again with the
 * stored email and the current password before sending the change. Dependencies come from the
 * component passed to injectWith, and views are bound in onPostCreate, so submitClicked and
 * validInput rely on both having happened first.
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
import com.torvodor.app.util.rx.LogicObservable;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.StringUtils;

public class AccountChangePasswordActivity extends BaseActivity {
  @BindView(R.id.currentPassword) EditText currentPasswordView;
  @BindView(R.id.password) EditText passwordView;
  @BindView(R.id.confirm) EditText confirmView;
  @BindView(R.id.submit) Button submit;

  @Inject NetworkService networkService;
  /**
   * A Provider rather than a plain String, so the email is read with get() on each submit and
   * reflects the value at that moment.
   */
  @Inject @Qualifiers.Email public Provider<String> emailPreference;
  /**
   * Also read per click, so reachability is judged when the user presses submit, not when the
   * screen opened.
   */
  @Inject @Qualifiers.NetworkReachable Provider<Boolean> isNetworkReachable;

  /**
   * Carries no extras; the screen reads everything it needs from injected providers.
   */
  public static Intent makeIntent(Context context) {
    return new Intent(context, AccountChangePasswordActivity.class);
  }

  @Override
  public void injectWith(AppComponent component) {
    component.injectAccountChangePasswordActivity(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.account_change_password_activity);
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

    // Must follow setContentView in onCreate, since the bound fields stay null until the layout is
    // inflated.
    ButterKnife.bind(this);

    // Submit is enabled only while all three fields are non-blank
    LogicObservable.and(
        RxTextView.textChanges(currentPasswordView).map(StringUtils::isNotBlank),
        RxTextView.textChanges(passwordView).map(StringUtils::isNotBlank),
        RxTextView.textChanges(confirmView).map(StringUtils::isNotBlank))
        .compose(RxLifecycleAndroid.bindView(submit))
        .subscribe(RxView.enabled(submit));

    addBackButtonToActionBar();
  }

  @OnClick(R.id.submit)
  protected void submitClicked() {
    // Only the current password is trimmed. The new password and its confirmation keep surrounding
    // spaces and are compared exactly.
    final String currentPassword = currentPasswordView.getText().toString().trim();
    final String password = passwordView.getText().toString();
    final String confirm = confirmView.getText().toString();
    final String email = emailPreference.get();

    // validInput has already shown its own field errors, so returning here sends nothing.
    if (!validInput(password, confirm)) return;

    if (!isNetworkReachable.get()) {
      MessageDialogFragment.okDialog(R.string.networkNotConnectedProfileUpdate).show(getSupportFragmentManager());
      return;
    }

    // The dialog is dismissed on success, on error and at onStop. Results stop arriving at onStop,
    // so neither finish nor the error handler runs on a stopped screen.
    ProgressDialog progressDialog = ProgressDialog.show(this, null, getString(R.string.sending), true);
    // Re-authenticate with the current password before changing it. The screen closes once both
    // have completed, so the stop that follows finish() can't cancel the change.
    networkService.login(email, currentPassword, false, false)
        .concatWith(networkService.changePassword(password))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(progressDialog::dismiss)
        .compose(bindUntilEvent(ActivityEvent.STOP))
        .subscribe(
            b -> {},
            e -> NetworkErrorHandler.handleNetworkError(this, e),
            this::finish);
  }

  /**
   * Clears old errors, then applies both checks independently, so both errors can show at once.
   * For example, an unacceptable password with a different confirmation gets two errors, ends with
   * focus on the confirm field because it is requested last, and returns false.
   */
  private boolean validInput(String password, String confirm) {
    boolean valid = true;

    // Without this reset, an error from an earlier attempt would stay visible after the user
    // corrected the field.
    passwordView.setError(null);
    confirmView.setError(null);

    NetworkService.PasswordEvaluation passwordEvaluation = networkService.isAcceptablePassword(password);
    // Any evaluation other than OK gets the same generic message, whatever the specific reason.
    if (passwordEvaluation != NetworkService.PasswordEvaluation.OK) {
      passwordView.setError(getString(R.string.invalidPasswordErrorMessage));
      passwordView.requestFocus();
      valid = false;
    }

    // Exact, case-sensitive match: "Secret" against "secret" fails.
    if (!password.equals(confirm)) {
      confirmView.setError(getString(R.string.passwordMismatchErrorMessage));
      confirmView.requestFocus();
      valid = false;
    }

    return valid;
  }
}

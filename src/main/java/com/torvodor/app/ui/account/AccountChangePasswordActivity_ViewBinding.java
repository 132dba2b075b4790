/*
 * Connects AccountChangePasswordActivity's four view fields to views found by id under a root
 * view, and routes submit clicks to submitClicked. unbind clears the fields and the listener and
 * can run only once.
 */
package com.torvodor.app.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class AccountChangePasswordActivity_ViewBinding implements Unbinder {
  private AccountChangePasswordActivity target;

  /**
   * Kept so unbind can still remove the listener after the activity's submit field has been
   * nulled.
   */
  private View view2131296731;

  @UiThread
  public AccountChangePasswordActivity_ViewBinding(AccountChangePasswordActivity target) {
    // Searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountChangePasswordActivity_ViewBinding(final AccountChangePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // The Required lookups fail at bind time when an id is missing, instead of leaving a field
    // null for later code to trip over.
    target.currentPasswordView = Utils.findRequiredViewAsType(source, R.id.currentPassword, "field 'currentPasswordView'", EditText.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordView'", EditText.class);
    target.confirmView = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirmView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submitClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131296731 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap doesn't start two
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountChangePasswordActivity target = this.target;
    // Guards against a second unbind, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPasswordView = null;
    target.passwordView = null;
    target.confirmView = null;
    target.submit = null;

    // Detaching the listener stops the view from keeping the activity reachable through the click
    // callback.
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
  }
}

/*
 * Connects AccountLogInActivity to its layout by looking up each view by id under a root view,
 * storing them in the activity's fields and attaching click listeners that call the matching
 * handler methods. unbind undoes all of this once.
 */
package com.torvodor.app.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class AccountLogInActivity_ViewBinding implements Unbinder {
  private AccountLogInActivity target;

  private View view7f0901db;

  private View view7f09008a;

  private View view7f0900bd;

  @UiThread
  public AccountLogInActivity_ViewBinding(AccountLogInActivity target) {
    // The decor view serves as the root, so the content view must already be set. onCreate calls
    // ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountLogInActivity_ViewBinding(final AccountLogInActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when a view is missing or has another type, and the quoted text names the
    // member in that message.
    target.topText = Utils.findRequiredViewAsType(source, R.id.topText, "field 'topText'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submitClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view7f0901db = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so a double tap does not run submitClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.createAccount, "field 'createAccountLink' and method 'createAccountClicked'");
    target.createAccountLink = view;
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createAccountClicked();
      }
    });
    // forgotPassword has no activity field, so view7f0900bd is the only reference used later to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.forgotPassword, "method 'forgotPasswordClicked'");
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLogInActivity target = this.target;
    // A second call fails here before it can touch any cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topText = null;
    target.email = null;
    target.password = null;
    target.submit = null;
    target.createAccountLink = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes.
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
  }
}

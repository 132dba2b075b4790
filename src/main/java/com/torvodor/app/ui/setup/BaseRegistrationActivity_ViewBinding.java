/*
 * Connects BaseRegistrationActivity's email, password, confirmation, submit and opt-in views to
 * its fields, and routes clicks on submit to submitClicked. The constructor looks up each view
 * under a root view and writes it into the activity. unbind reverses this by clearing the fields
 * and the click listener, and it may be called only once.
 */
package com.torvodor.app.ui.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class BaseRegistrationActivity_ViewBinding implements Unbinder {
  private BaseRegistrationActivity target;

  /**
   * Keeps the submit view so that unbind can still detach its click listener after the activity's
   * own field has been cleared.
   */
  private View view2131296731;

  @UiThread
  public BaseRegistrationActivity_ViewBinding(BaseRegistrationActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRegistrationActivity_ViewBinding(final BaseRegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirmView = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirmView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submitClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131296731 = view;
    // Clicks go through ButterKnife's debouncing listener, which filters out clicks that arrive in
    // quick succession before submitClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitClicked();
      }
    });
    target.accountContactOptIn = Utils.findRequiredViewAsType(source, R.id.accountContactOptIn, "field 'accountContactOptIn'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRegistrationActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.password = null;
    target.confirmView = null;
    target.submit = null;
    target.accountContactOptIn = null;

    view2131296731.setOnClickListener(null);
    view2131296731 = null;
  }
}

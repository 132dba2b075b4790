/*
 * Connects ParentPasswordActivity's password field, submit button and forgot-password view to its
 * layout through Butter Knife. Clicks on the two buttons are routed to submitClicked and
 * forgotPasswordClicked. Binding needs the content view already set, because the required-view
 * lookups throw when an id is absent. unbind reverses every assignment and may be called only
 * once.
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

public class ParentPasswordActivity_ViewBinding implements Unbinder {
  private ParentPasswordActivity target;

  /**
   * Kept only so unbind can detach the submit button's click listener.
   */
  private View view2131296731;

  /**
   * The forgot-password view, held for the same reason; the activity has no field for it.
   */
  private View view2131296445;

  @UiThread
  public ParentPasswordActivity_ViewBinding(ParentPasswordActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentPasswordActivity_ViewBinding(final ParentPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submitClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131296731 = view;
    // Butter Knife's debouncing listener ignores repeated clicks that arrive before it re-enables,
    // so a quick double tap reaches submitClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPassword, "method 'forgotPasswordClicked'");
    view2131296445 = view;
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
    ParentPasswordActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of writing to a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordView = null;
    target.submit = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}

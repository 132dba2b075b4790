/*
 * Connects a NameAndBirthDateActivity to its layout with Butter Knife. The constructor looks up
 * the first name, last name, submit and date-of-birth views and stores them in the activity's
 * fields. It also attaches listeners that forward clicks and focus changes to the activity's
 * handlers. unbind later reverses all of this.
 */
package com.torvodor.app.ui.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class NameAndBirthDateActivity_ViewBinding implements Unbinder {
  private NameAndBirthDateActivity target;

  private View submitView;

  private View dateOfBirthView;

  @UiThread
  public NameAndBirthDateActivity_ViewBinding(NameAndBirthDateActivity target) {
    // With no view given, the window's decor view is the root searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameAndBirthDateActivity_ViewBinding(final NameAndBirthDateActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the quoted field if the id is not
    // in the layout. A typed lookup also throws when the view has a different class.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submitClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap calls submitClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dateOfBirth, "field 'dateOfBirth', method 'dateOfBirthClicked', and method 'dateOfBirthFocused'");
    target.dateOfBirth = Utils.castView(view, R.id.dateOfBirth, "field 'dateOfBirth'", EditText.class);
    dateOfBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dateOfBirthClicked();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        // hasFocus is not passed on, so dateOfBirthFocused runs both when the field gains focus
        // and when it loses it.
        target.dateOfBirthFocused();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameAndBirthDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstName = null;
    target.lastName = null;
    target.submit = null;
    target.dateOfBirth = null;

    // Listeners are removed so the views no longer call into the released activity; a second
    // unbind fails earlier, at the null check.
    submitView.setOnClickListener(null);
    submitView = null;
    dateOfBirthView.setOnClickListener(null);
    dateOfBirthView.setOnFocusChangeListener(null);
    dateOfBirthView = null;
  }
}

/*
 * Extends the registration form's view binding for MinorRegistrationActivity by also binding the
 * two guardian name fields, which use the firstName and lastName view ids.
 */
package com.torvodor.app.ui.setup;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.torvodor.app.R;

public class MinorRegistrationActivity_ViewBinding extends BaseRegistrationActivity_ViewBinding {
  private MinorRegistrationActivity target;

  @UiThread
  public MinorRegistrationActivity_ViewBinding(MinorRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinorRegistrationActivity_ViewBinding(MinorRegistrationActivity target, View source) {
    // The base binding runs first, so the inherited views are bound before the guardian fields.
    super(target, source);

    this.target = target;

    target.guardianFirstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'guardianFirstName'", EditText.class);
    target.guardianLastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'guardianLastName'", EditText.class);
  }

  @Override
  public void unbind() {
    MinorRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guardianFirstName = null;
    target.guardianLastName = null;

    // Parent cleanup runs last. It comes after this binding's fields are cleared and after its
    // guard has thrown on any repeated call.
    super.unbind();
  }
}

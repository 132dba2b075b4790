/*
 * Binds the email field of a ForgotPasswordDialogFragment from a source view and clears it on
 * unbind; a second unbind throws because target is nulled on the first.
 */
package com.torvodor.app.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class ForgotPasswordDialogFragment_ViewBinding implements Unbinder {
    private ForgotPasswordDialogFragment target;


    @UiThread
    public ForgotPasswordDialogFragment_ViewBinding(ForgotPasswordDialogFragment target, View source) {
        this.target = target;

        // The lookup throws if the view is missing or is not an EditText.
        target.emailField = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailField'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgotPasswordDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailField = null;

    }
}

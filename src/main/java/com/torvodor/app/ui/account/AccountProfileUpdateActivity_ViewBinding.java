/*
 * Wires an AccountProfileUpdateActivity to its layout. The constructor looks up each widget from a
 * source view, stores it in the activity's fields and attaches click and focus listeners that
 * forward to the activity's handler methods. The two widgets that get listeners are also kept in
 * fields of their own, so unbind can detach those listeners later. Calls must go construct, then
 * unbind once; a second unbind throws because target is cleared on the first.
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

public class AccountProfileUpdateActivity_ViewBinding implements Unbinder {
    private AccountProfileUpdateActivity target;

    /**
     * Holds the submit view so unbind can remove its click listener.
     */
    private View view2131296731;
    /**
     * Holds the date-of-birth view so unbind can remove both its click listener and its focus
     * listener.
     */
    private View view2131296404;

    @UiThread
    public AccountProfileUpdateActivity_ViewBinding(AccountProfileUpdateActivity target) {
        // Uses the window's decor view as the root, so a view anywhere in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountProfileUpdateActivity_ViewBinding(final AccountProfileUpdateActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field, if the id is missing or the view is of
        // another type; the two parent-name fields below use optional lookups and may be left
        // null.
        target.firstNameView = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstNameView'", EditText.class);
        target.lastNameView = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastNameView'", EditText.class);
        target.parentFirstNameView = Utils.findOptionalViewAsType(source, R.id.parentFirstName, "field 'parentFirstNameView'", EditText.class);
        target.parentLastNameView = Utils.findOptionalViewAsType(source, R.id.parentLastName, "field 'parentLastNameView'", EditText.class);
        target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", EditText.class);
        target.countryView = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryView'", EditText.class);
        target.passwordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submitButton' and method 'submitClicked'");
        target.submitButton = Utils.castView(view, R.id.submit, "field 'submitButton'", Button.class);
        view2131296731 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not fire
        // submitClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dateOfBirth, "field 'dateOfBirthView', method 'dateOfBirthClicked', and method 'dateOfBirthFocused'");
        target.dateOfBirthView = Utils.castView(view, R.id.dateOfBirth, "field 'dateOfBirthView'", EditText.class);
        view2131296404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dateOfBirthClicked();
            }
        });
        // Every focus change, gained or lost, calls dateOfBirthFocused; the focus flag is not
        // passed on.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.dateOfBirthFocused();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountProfileUpdateActivity target = this.target;
        // Clearing target before anything else makes unbind one-shot: a second call sees null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstNameView = null;
        target.lastNameView = null;
        target.parentFirstNameView = null;
        target.parentLastNameView = null;
        target.emailView = null;
        target.countryView = null;
        target.passwordView = null;
        target.submitButton = null;
        target.dateOfBirthView = null;

        // Removing the listeners drops the anonymous listener objects, which hold the activity
        // through the captured target.
        view2131296731.setOnClickListener(null);
        view2131296731 = null;
        view2131296404.setOnClickListener(null);
        view2131296404.setOnFocusChangeListener(null);
        view2131296404 = null;
    }
}

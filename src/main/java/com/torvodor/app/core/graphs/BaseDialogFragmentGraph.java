/*
 * Groups the members-injection methods for three dialog types. AppComponent implements them, and
 * each dialog must call its own method to have its @Inject fields set.
 */
package com.torvodor.app.core.graphs;

import com.torvodor.app.ui.account.ForgotPasswordDialogFragment;
import com.torvodor.app.ui.common.CalendarPickerDialog;
import com.torvodor.app.ui.common.MessageDialogFragment;

public interface BaseDialogFragmentGraph {
    void injectCalendarPickerDialog(CalendarPickerDialog calendarPickerDialog);

    void injectMessageDialogFragment(MessageDialogFragment messageDialogFragment);

    void injectForgotPasswordDialogFragment(ForgotPasswordDialogFragment forgotPasswordDialogFragment);
}

package com.torvodor.app.core.modules;

import android.app.Activity;
import android.app.DialogFragment;

import com.wdullaer.materialdatetimepicker.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/** Choosing in the date and time pickers a screen opens, as the user's taps on them choose, then OK. */
public final class Pickers {
    private Pickers() {
    }

    private static DialogFragment picker(Activity screen, String tag) throws InterruptedException {
        MainThread.idleUntil(() -> screen.getFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) screen.getFragmentManager().findFragmentByTag(tag);
    }

    /** The date picker: what its year list and month view call when a year, then a day, is tapped. */
    public static void chooseDate(Activity screen, String tag, LocalDate date) throws InterruptedException {
        DatePickerDialog picker = (DatePickerDialog) picker(screen, tag);
        picker.onYearSelected(date.getYear());
        picker.onDayOfMonthSelected(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
    }

    /** The time picker: its dial set to the time its hour and minute taps choose. */
    public static void chooseTime(Activity screen, String tag, LocalTime time) throws InterruptedException {
        DialogFragment picker = picker(screen, tag);
        picker.getDialog().<RadialPickerLayout>findViewById(R.id.mdtp_time_picker)
                .setTime(new Timepoint(time.getHourOfDay(), time.getMinuteOfHour()));
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
    }
}

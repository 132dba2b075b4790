/*
 * Shows a single-selection calendar inside an AlertDialog and reports the chosen day as a Joda
 * LocalDate. newInstance sets the date range and the starting selection, setHighlightDates marks
 * extra days, and populatePicker pushes all of this into the CalendarPickerView whenever that view
 * exists. The values are saved to the instance-state bundle and restored in onCreate, so they
 * survive recreation. Tapping a day dismisses the dialog and sends a DateSetEvent to the target
 * fragment if it implements OnDateSetListener, and otherwise to the hosting activity.
 */
package com.torvodor.app.ui.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.squareup.timessquare.CalendarPickerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.danlew.android.joda.DateUtils;

import org.apache.commons.lang3.ArrayUtils;
import org.joda.time.LocalDate;

public class CalendarPickerDialog extends BaseDialogFragment implements CalendarPickerView.OnDateSelectedListener {

    /**
     * Bundle keys that onSaveInstanceState writes and onCreate reads; both sides must use the same
     * key.
     */
    private static final String ARG_DATE_MIN = "minDate";
    private static final String ARG_DATE_MAX = "maxDate";
    private static final String ARG_DATE_SELECTED = "selectedDate";
    private static final String ARG_HIGHLIGHTED_DATES = "highlightedDates";

    public interface OnDateSetListener {
        void onDateSet(DateSetEvent event);
    }

    public static class DateSetEvent {

        public final LocalDate date;

        public DateSetEvent(LocalDate date) {
            this.date = date;
        }
    }

    @BindView(R.id.calendarpicker_title)
    TextView mCalendarPickerTitle;

    @BindView(R.id.calendarpicker_picker)
    CalendarPickerView mCalendarPickerView;

    /**
     * Defaults used when newInstance is not called: one year before and one year after today, so
     * the range spans about two years with today selected.
     */
    private LocalDate mMinDate = LocalDate.now().minusYears(1);
    private LocalDate mMaxDate = LocalDate.now().plusYears(1);
    private LocalDate mSelectedDate = LocalDate.now();
    /**
     * Owned by this dialog; setHighlightDates replaces its contents in place rather than assigning
     * a new list.
     */
    private List<LocalDate> mHighlightDates = new ArrayList<>();

    /**
     * The values set here live only in fields until onSaveInstanceState stores them. A fragment
     * recreated through its no-argument constructor gets them back in onCreate.
     */
    public static CalendarPickerDialog newInstance(LocalDate minDate, LocalDate maxDate, LocalDate selectedDate) {
        CalendarPickerDialog dialog = new CalendarPickerDialog();
        dialog.initialize(minDate, maxDate, selectedDate);
        return dialog;
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectCalendarPickerDialog(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle is non-null only on recreation; the saved values then replace the defaults.
        if (savedInstanceState != null) {
            mMinDate = (LocalDate) savedInstanceState.getSerializable(ARG_DATE_MIN);
            mMaxDate = (LocalDate) savedInstanceState.getSerializable(ARG_DATE_MAX);
            mSelectedDate = (LocalDate) savedInstanceState.getSerializable(ARG_DATE_SELECTED);
            // Unchecked cast that relies on onSaveInstanceState having stored a list of LocalDate
            // under this key.
            mHighlightDates = (List<LocalDate>) savedInstanceState.getSerializable(ARG_HIGHLIGHTED_DATES);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns an empty dialog; onCreateView later fetches it with getDialog() and sets the
        // inflated layout as its view.
        return new AlertDialog.Builder(getActivity()).create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calendarpicker, container, false);
        ((AlertDialog) getDialog()).setView(view);
        ButterKnife.bind(this, view);

        // The title shows the selected date with its year, formatted for the view's locale.
        mCalendarPickerTitle.setText(DateUtils.formatDateTime(view.getContext(), mSelectedDate, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
        mCalendarPickerView.setOnDateSelectedListener(this);
        mCalendarPickerView.setSmoothScrollbarEnabled(true);

        // A no-op listener, so tapping a date outside the allowed range does nothing here.
        mCalendarPickerView.setOnInvalidDateSelectedListener(toast -> {});

        final Typeface typefaceRegular = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.text_font_regular));
        final Typeface typefaceSemibold = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.text_font_semibold));
        final Typeface typefaceLight = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.text_font_light));

        mCalendarPickerView.setTitleTypeface(typefaceSemibold);
        // Picks a font for each day cell: semibold if its drawable state includes the highlighted
        // attribute, regular if it is selectable, light otherwise.
        mCalendarPickerView.setDecorators(Collections.singletonList((datePickerView, localDate) -> {
            if (ArrayUtils.contains(datePickerView.getDrawableState(), R.attr.tsquare_state_highlighted)) {
                datePickerView.setTypeface(typefaceSemibold);
            } else if (datePickerView.isSelectable()) {
                datePickerView.setTypeface(typefaceRegular);
            } else {
                datePickerView.setTypeface(typefaceLight);
            }
        }));

        // The view exists from here on, so highlight dates set before the view was created appear
        // now.
        populatePicker();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(ARG_DATE_MIN, mMinDate);
        outState.putSerializable(ARG_DATE_MAX, mMaxDate);
        outState.putSerializable(ARG_DATE_SELECTED, mSelectedDate);
        // The cast requires the list to be Serializable, which the initial ArrayList is.
        outState.putSerializable(ARG_HIGHLIGHTED_DATES, (Serializable) mHighlightDates);
    }

    @Override
    public void onDateSelected(Date date) {
        // The Date is turned into a LocalDate in the default time zone.
        mSelectedDate = new LocalDate(date);
        // Dismissed before the callback, so the listener runs while the dialog is already closing.
        dismiss();

        DateSetEvent event = new DateSetEvent(mSelectedDate);

        // The target fragment takes priority over the activity. If neither implements
        // OnDateSetListener, the tap throws IllegalStateException after the dialog has already
        // been dismissed.
        Fragment listener = getTargetFragment();
        if (listener instanceof OnDateSetListener) {
            ((OnDateSetListener) listener).onDateSet(event);

        } else if (getActivity() instanceof OnDateSetListener) {
            ((OnDateSetListener) getActivity()).onDateSet(event);

        } else {
            throw new IllegalStateException("Could not find listener for Date set event");
        }
    }

    @Override
    public void onDateUnselected(Date date) {}

    /**
     * Safe to call before the view exists; the list is updated in any case, and populatePicker
     * applies it only once the picker view is bound.
     */
    public void setHighlightDates(Collection<LocalDate> dates) {
        mHighlightDates.clear();
        mHighlightDates.addAll(dates);
        populatePicker();
    }

    private void initialize(LocalDate minDate, LocalDate maxDate, LocalDate selectedDate) {
        mMinDate = minDate;
        mMaxDate = maxDate;
        mSelectedDate = selectedDate;
    }

    private void populatePicker() {
        // Null until ButterKnife binds the layout in onCreateView; until then only the fields are
        // updated.
        if (mCalendarPickerView != null) {
            // Re-runs init with the range, the single selection and the highlights together, so a
            // change to any one of them reapplies all of them.
            mCalendarPickerView
                    .init(mMinDate.toDate(), mMaxDate.toDate())
                    .inMode(CalendarPickerView.SelectionMode.SINGLE)
                    .withSelectedDate(mSelectedDate.toDate())
                    .withHighlightedDates(toJavaDates(mHighlightDates));
        }
    }

    /**
     * Each LocalDate becomes the Date at the start of that day in the default time zone.
     */
    private static Collection<Date> toJavaDates(Collection<LocalDate> dates) {
        return Stream.of(dates).map(LocalDate::toDate).collect(Collectors.toList());
    }
}

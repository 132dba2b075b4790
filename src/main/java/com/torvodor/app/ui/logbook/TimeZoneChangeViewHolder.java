/*
 * Shows one time zone change row in the logbook list by handing the note's TimeZoneChange to the
 * row's data binding.
 */
package com.torvodor.app.ui.logbook;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torvodor.app.databinding.LogbookTzchangeItemBinding;
import com.torvodor.app.ui.widget.mpchart.glucosechartmodel.TimeZoneChange;

public class TimeZoneChangeViewHolder extends LogbookListAdapter.ViewHolder<TimeZoneChangeNote, LogbookTzchangeItemBinding> {

    public TimeZoneChangeViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(LogbookTzchangeItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void bindEntry(LogbookEntry<TimeZoneChangeNote> entry) {

        bindEntry(entry.getNote().timeZoneChange);

        // Applies the binding now rather than on the next frame, so a recycled row never shows the
        // previous entry's values.
        binding.executePendingBindings();
    }

    /**
     * Sets the variable only; callers of this overload must apply pending bindings themselves.
     */
    public void bindEntry(TimeZoneChange change) {
        binding.setTimeZoneChange(change);
    }
}

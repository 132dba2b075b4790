/*
 * Adapts a list of logbook entries for a list view, choosing a row layout for each entry by its
 * note type and filling note rows through data binding. The constructor copies the entries and
 * reads the glucose target range and unit from the user profile once. Each note row later uses
 * them to classify its glucose reading. View holders are stored as the row view's tag so bindView
 * can reuse them for recycled rows.
 */
package com.torvodor.app.ui.logbook;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.torvodor.app.R;
import com.torvodor.app.database.NoteEntity;
import com.torvodor.app.database.TimeAware;
import com.torvodor.app.databinding.LogbookListItemBinding;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.types.GlucoseState;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.ui.widget.BindableAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class LogbookListAdapter extends BindableAdapter<LogbookEntry> {
  private List<LogbookEntry>  mLogbookItems       = Collections.emptyList();
  private float               mGlucoseTargetMin   = 0f;
  private float               mGlucoseTargetMax   = 0f;
  private GlucoseUnit         mGlucoseUnit        = GlucoseUnit.MG_PER_DECILITER;
  /**
   * Two row layouts; getViewTypeCount reports this length, so every note type ordinal must stay
   * below it.
   */
  private final int []        layoutIds           = new int[] {R.layout.logbook_list_item, R.layout.logbook_tzchange_item};

  public LogbookListAdapter(Context context, Collection<LogbookEntry> items,
      UserProfile profile) {
    super(context);
    // Copying means later adds or removals in the caller's collection do not change what the
    // adapter shows.
    mLogbookItems = new ArrayList<>(items);
    // Target bounds and unit are read once here, so profile changes made after construction do not
    // reach this adapter's rows.
    mGlucoseTargetMin = profile.getGlucoseTargetMin().get();
    mGlucoseTargetMax = profile.getGlucoseTargetMax().get();
    mGlucoseUnit = profile.getGlucoseUnits();

  }

  @Override
  public View newView(LayoutInflater inflater, int position, ViewGroup container) {
    // Type ordinal 1 gets the time-zone-change row; any other type gets a note row.
    return getItemViewType(position) != 1
        ? new NoteViewHolder(inflater, container).view
        : new TimeZoneChangeViewHolder(inflater, container).view;
  }

  @Override
  public void bindView(LogbookEntry item, int position, View view) {
    // The holder was set as this view's tag by the ViewHolder constructor.
    ViewHolder holder = (ViewHolder) view.getTag();
    holder.bindEntry(getItem(position));
  }

  @Override
  public int getCount() {
    return mLogbookItems.size();
  }

  @Override
  public LogbookEntry getItem(int position) {
    return mLogbookItems.get(position);
  }

  @Override
  public int getViewTypeCount() {
    return layoutIds.length;
  }

  @Override
  public int getItemViewType(int position)
  {
    // The enum ordinal doubles as the view type, which also drives newView's layout choice.
    return getItem(position).getNoteType().ordinal();
  }

  @Override
  public long getItemId(int position) {
    // Ids are just positions, so an entry's id changes when the entries before it change.
    return position;
  }

  abstract static class ViewHolder<T extends TimeAware, B extends ViewDataBinding> {
    public final View view;
    protected B           binding;

    public ViewHolder(B binding) {
      view = binding.getRoot();
      // Tagging lets bindView recover this holder from a recycled view.
      view.setTag(this);
      this.binding = binding;
    }

    public abstract void bindEntry(LogbookEntry<T> entry);
  }

  class NoteViewHolder extends ViewHolder<NoteEntity, LogbookListItemBinding>
  {
    private NoteViewHolder(LayoutInflater inflater, ViewGroup container)
    {
      super(LogbookListItemBinding.inflate(inflater, container, false));
    }

    @Override
    public void bindEntry(LogbookEntry<NoteEntity> entry)
    {
      final NoteEntity note = entry.getNote();
      final RealTimeGlucose<DateTime> glucose = note.realTimeGlucose;

      binding.setItem(note);
      binding.setGlucoseUnit(mGlucoseUnit);
      // Entries without a real-time reading show the NONE state instead of being classified
      // against the target range.
      if(glucose == null)
        binding.setGlucoseState(GlucoseState.NONE);
      else
        binding.setGlucoseState(GlucoseState.getState(glucose.getGlucoseValue(), mGlucoseTargetMin, mGlucoseTargetMax, mGlucoseUnit));
      // Applies the binding changes at once, so the row is up to date before it is measured or
      // drawn.
      binding.executePendingBindings();
    }
  }
}

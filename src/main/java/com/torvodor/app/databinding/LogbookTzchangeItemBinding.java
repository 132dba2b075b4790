/*
 * Binds a TimeZoneChange to the logbook_tzchange_item row as one styled message. The message is
 * built by filling the timeZoneChangeMessage string with the old zone's short name, the new zone's
 * short name and the change's formatted string, then parsing that text as HTML. setTimeZoneChange
 * sets bit 0x1 and invalidateAll sets 0x2. executeBindings rebuilds the text whenever either bit
 * is set. The clock icon is found by its id and never receives bound data.
 */
package com.torvodor.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodor.app.R;
import com.torvodor.app.ui.widget.mpchart.glucosechartmodel.TimeZoneChange;

public class LogbookTzchangeItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Listing the icon's id sends mapBindings to find it by id in slot 2 rather than by a
        // binding tag. That is why the constructor clears no tag for it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tz_clock_icon, 2);
    }
    @NonNull
    public final LinearLayout timezoneListItem;
    @NonNull
    public final TextView tzChangeMessage;
    @NonNull
    public final ImageView tzClockIcon;
    @Nullable
    private TimeZoneChange mTimeZoneChange;

    private long mDirtyFlags = -1;

    public LogbookTzchangeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 root row, 1 message text, 2 clock icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.timezoneListItem = (LinearLayout) bindings[0];
        this.timezoneListItem.setTag(null);
        this.tzChangeMessage = (TextView) bindings[1];
        this.tzChangeMessage.setTag(null);
        this.tzClockIcon = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the invalidate bit, covered by the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id setTimeZoneChange passes to notifyPropertyChanged. Any other id returns
        // false.
        if (6 == variableId) {
            setTimeZoneChange((TimeZoneChange) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimeZoneChange(@Nullable TimeZoneChange TimeZoneChange) {
        // Only the dirty bit is locked. The rebind reads whichever change is current when it runs.
        this.mTimeZoneChange = TimeZoneChange;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public TimeZoneChange getTimeZoneChange() {
        return mTimeZoneChange;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. Changes inside a TimeZoneChange need another
        // setTimeZoneChange to reach the view.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence tzChangeMessageText = null;
        java.lang.String timeZoneChangeGetTimeToShortName = null;
        java.lang.String timeZoneChangeGetTimeFromShortName = null;
        com.torvodor.app.ui.widget.mpchart.glucosechartmodel.TimeZoneChange timeZoneChange = mTimeZoneChange;
        java.lang.String timeZoneChangeGetTimeZoneChangeAsFormattedString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null change, all three format arguments stay null, and the message is
                // still built from the resource with them.
                if (timeZoneChange != null) {
                    // read timeZoneChange.getTimeZoneChangeAsFormattedString()
                    timeZoneChangeGetTimeZoneChangeAsFormattedString = timeZoneChange.getTimeZoneChangeAsFormattedString();
                    // read timeZoneChange.getTimeFromShortName()
                    timeZoneChangeGetTimeFromShortName = timeZoneChange.getTimeFromShortName();
                    // read timeZoneChange.getTimeToShortName()
                    timeZoneChangeGetTimeToShortName = timeZoneChange.getTimeToShortName();
                }


                // read Html.fromHtml(tzChangeMessage.getResources().getString(R.string.timeZoneChangeMessage, timeZoneChangeGetTimeFromShortName, timeZoneChangeGetTimeToShortName, timeZoneChangeGetTimeZoneChangeAsFormattedString))
                tzChangeMessageText = Html.fromHtml(tzChangeMessage.getResources().getString(R.string.timeZoneChangeMessage, timeZoneChangeGetTimeFromShortName, timeZoneChangeGetTimeToShortName, timeZoneChangeGetTimeZoneChangeAsFormattedString));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The styled CharSequence is set as the text, so the spans from the HTML are kept.
            TextViewBindingAdapter.setText(this.tzChangeMessage, tzChangeMessageText);
        }
    }

    @NonNull
    public static LogbookTzchangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LogbookTzchangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LogbookTzchangeItemBinding)DataBindingUtil.<LogbookTzchangeItemBinding>inflate(inflater, R.layout.logbook_tzchange_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LogbookTzchangeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LogbookTzchangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated detached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.logbook_tzchange_item, null, false), bindingComponent);
    }
    @NonNull
    public static LogbookTzchangeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LogbookTzchangeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as logbook_tzchange_item's first variant is accepted. Anything else
        // throws.
        if (!"layout/logbook_tzchange_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LogbookTzchangeItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): timeZoneChange
        flag 1 (0x2L): null
    flag mapping end*/
}

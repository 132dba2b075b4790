/*
 * Shows one time zone change as formatted text in a single TextView. executeBindings reads three
 * strings from the TimeZoneChange model, passes them in order as arguments to the
 * timeZoneChangeMessage string resource and parses the result as HTML. The model is a plain
 * variable: the text changes only through setTimeZoneChange or invalidateAll. Both set a bit in
 * mDirtyFlags under synchronized(this) and then request a rebind. Static inflate and bind methods
 * build the binding from the timezone_change_item layout or from an existing view that carries its
 * tag.
 */
package com.torvodor.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvodor.app.R;
import com.torvodor.app.ui.widget.mpchart.glucosechartmodel.TimeZoneChange;

public class TimezoneChangeItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView tzChangeMessage;
    // variables
    @Nullable
    private TimeZoneChange mTimeZoneChange;

    public TimezoneChangeItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout binds a single view, so the array has one slot, the TextView at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tzChangeMessage = (android.widget.TextView) bindings[0];
        this.tzChangeMessage.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind builds the message even if no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which executeBindings treats like a model change because both
                // fall in its mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 6 is accepted. Any other id returns false with no effect, and a value of the
        // wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 6: timeZoneChange
        if (6 == variableId) {
            setTimeZoneChange((TimeZoneChange) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setTimeZoneChange(@Nullable TimeZoneChange TimeZoneChange) {
        // Null is accepted. The next rebind still formats the message, passing null for all three
        // arguments instead of leaving the old text.
        this.mTimeZoneChange = TimeZoneChange;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding under id 6 before scheduling the rebind, so the text
        // changes on the next pass, not inside this call.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public TimeZoneChange getTimeZoneChange() {
        return mTimeZoneChange;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits inside a TimeZoneChange after binding show
        // only when the setter or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter call during this pass sets
        // bits for the next one instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // timeZoneChange
        TimeZoneChange timeZoneChange = mTimeZoneChange;
        // timeZoneChange.timeFromShortName
        java.lang.String timeZoneChangeTimeFromShortName = null;
        // timeZoneChange.timeZoneChangeAsFormattedString
        java.lang.String timeZoneChangeTimeZoneChangeAsFormattedString = null;
        // timeZoneChange.timeToShortName
        java.lang.String timeZoneChangeTimeToShortName = null;
        // timeZoneChange != null
        boolean timeZoneChangeJavaLangObjectNull = false;
        // Html.fromHtml(tzChangeMessage.getResources().getString(R.string.timeZoneChangeMessage, timeZoneChange.getTimeFromShortName(), timeZoneChange.getTimeToShortName(),timeZoneChange.getTimeZoneChangeAsFormattedString()))
        android.text.Spanned tzChangeMessageResourcesGetStringRStringTimeZoneChangeMessageTimeZoneChangeGetTimeFrom = null;


        // Either bit rebuilds the whole message. Example: with no model set, the three strings
        // stay null and getString receives three null arguments, so the view gets a freshly
        // formatted message rather than being cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                // read timeZoneChange != null
                timeZoneChangeJavaLangObjectNull = (timeZoneChange) != (null);
                // The three getters run only with a model present. Their order here matches the
                // argument order given to the string resource: from-name, to-name, then the
                // formatted change.
                if (timeZoneChangeJavaLangObjectNull) {
                    // read timeZoneChange.timeFromShortName
                    timeZoneChangeTimeFromShortName = timeZoneChange.getTimeFromShortName();
                    // read timeZoneChange.timeToShortName
                    timeZoneChangeTimeToShortName = timeZoneChange.getTimeToShortName();
                    // read timeZoneChange.timeZoneChangeAsFormattedString
                    timeZoneChangeTimeZoneChangeAsFormattedString = timeZoneChange.getTimeZoneChangeAsFormattedString();
                }

                // read Html.fromHtml(tzChangeMessage.getResources().getString(R.string.timeZoneChangeMessage, timeZoneChange.getTimeFromShortName(), timeZoneChange.getTimeToShortName(),timeZoneChange.getTimeZoneChangeAsFormattedString()))
                tzChangeMessageResourcesGetStringRStringTimeZoneChangeMessageTimeZoneChangeGetTimeFrom = android.text.Html.fromHtml(tzChangeMessage.getResources().getString(R.string.timeZoneChangeMessage, timeZoneChangeTimeFromShortName, timeZoneChangeTimeToShortName, timeZoneChangeTimeZoneChangeAsFormattedString));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Sets the Spanned from Html.fromHtml, so markup in the resource string shows as
            // styling rather than as literal tags.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tzChangeMessage, tzChangeMessageResourcesGetStringRStringTimeZoneChangeMessageTimeZoneChangeGetTimeFrom);
        }
    }

    @NonNull
    public static TimezoneChangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimezoneChangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates timezone_change_item into root, attaching it only when attachToRoot is true.
        // The cast fails if that layout binds to another class.
        return (TimezoneChangeItemBinding) DataBindingUtil.inflate(inflater, R.layout.timezone_change_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TimezoneChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimezoneChangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is returned detached and its layout params are not
        // resolved against a parent.
        return bind(inflater.inflate(R.layout.timezone_change_item, null, false), bindingComponent);
    }

    @NonNull
    public static TimezoneChangeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimezoneChangeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged layout/timezone_change_item_0 is accepted. Any other view throws a
        // RuntimeException that includes the tag it carried.
        if (!"layout/timezone_change_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimezoneChangeItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeZoneChange
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

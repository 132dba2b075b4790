/*
 * Binds a section header row in the reminder list. A ReminderListAdapter.ReminderHeader chooses
 * the icon and the title, and the swipe layout is turned off so the header cannot be swiped.
 * setItem sets bit 0x1 and invalidateAll sets 0x2, and executeBindings clears the flags, redraws
 * the icon and text when either bit is present, and disables swiping only on a full refresh. An
 * included trashcan binding is tracked alongside, so its pending work counts as this row's and
 * runs at the end of each pass.
 */
package com.torvodor.app.ui.reminders;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.SwipeLayout;
import com.torvodor.app.R;

public class ReminderListHeaderBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four views are bound, and the root swipe layout at index 0 contains an include of the
        // trashcan layout whose binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"trashcan"},
            new int[] {3},
            new int[] {R.layout.trashcan});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final TrashCanBinding mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final SwipeLayout swipe;
    // variables
    private long mDirtyFlags = -1;
    @Nullable
    private ReminderListAdapter.ReminderHeader mItem;

    public ReminderListHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (TrashCanBinding) bindings[3];
        // Registers the included binding as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.mboundView0);;
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.swipe = (com.daimajia.swipe.SwipeLayout) bindings[0];
        this.swipe.setTag(null);
        // The root tag lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces a pending item bit with 0x2, which the 0x3 mask still
                // matches, so the icon and title are redrawn anyway.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending while this binding has a dirty bit or the included trashcan binding has
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the header item, is accepted; other ids return false, and a value of
        // the wrong type fails the cast.
        if (4 == variableId) {
            setItem((ReminderListAdapter.ReminderHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ReminderListAdapter.ReminderHeader Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public ReminderListAdapter.ReminderHeader getItem() {
        return mItem;
    }

    /**
     * Only the included trashcan binding receives the owner; this header has no observed fields.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setItem made during this pass from being
        // lost, because its bit then triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvodor.app.ui.reminders.ReminderListAdapter.ReminderHeader item = mItem;
        java.lang.String mboundView2Android = null;
        boolean itemTimers = false;
        Drawable mboundView1AndroidReminderHeaderTIMERSMboundView1AndroidDrawableIcAlarmDrawableIcTimerDefault = null;

        // Example: after setItem alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the icon
        // and title are recomputed while swiping is left alone because 0x1 & 0x2 is zero. Any item
        // other than TIMERS, null included, gets the alarm icon and the reminders title.
        if ((dirtyFlags & 0x3L) != 0) {


                // read item == ReminderHeader.TIMERS
                itemTimers = (item) == (com.torvodor.app.ui.reminders.ReminderListAdapter.ReminderHeader.TIMERS);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTimers) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read item == ReminderHeader.TIMERS ? @drawable/ic_timer_default : @drawable/icon_alarm
                mboundView1AndroidReminderHeaderTIMERSMboundView1AndroidDrawableIcAlarmDrawableIcTimerDefault = ((itemTimers) ? (getDrawableFromResource(mboundView1, R.drawable.ic_timer_default)) : (getDrawableFromResource(mboundView1, R.drawable.icon_alarm)));
                // read item == ReminderHeader.TIMERS ? @string/timers : @string/reminders
                mboundView2Android = ((itemTimers) ? (mboundView2.getResources().getString(R.string.timers)) : (mboundView2.getResources().getString(R.string.reminders)));
        }
        // The drawable is loaded through the image view, and the string through the text view's
        // resources, so both follow those views' context.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1AndroidReminderHeaderTIMERSMboundView1AndroidDrawableIcAlarmDrawableIcTimerDefault);
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2Android);
        }
        // Only a full refresh sets 0x2, and it turns swiping off, whereas the alarm row turns it
        // on in the same case.
        if ((dirtyFlags & 0x2L) != 0) {

            this.swipe.setSwipeEnabled(false);
        }
        // The included trashcan binding's pending work runs last in each pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ReminderListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReminderListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating under a parent goes through DataBindingUtil.inflate, while the variants
        // without a parent inflate detached and go through bind.
        return (ReminderListHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.reminder_list_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReminderListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReminderListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.reminder_list_header, null, false), bindingComponent);
    }
    @NonNull
    public static ReminderListHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReminderListHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag belongs to another layout is rejected with a RuntimeException
        // instead of being mapped wrongly.
        if (!"layout/reminder_list_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReminderListHeaderBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

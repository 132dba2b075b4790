/*
 * Connects one reminder-list row to a timer entity and its list holder. setItem and setHolder
 * store their value, set a dirty bit and request a rebind, and executeBindings later reads and
 * clears those bits to push only the affected values into the row's views. Bit 1 marks the item,
 * bit 2 the holder and bit 4 a full refresh, so mask 5 means item work, mask 6 holder work and
 * mask 7 any work. An included trash-can binding shares the holder and is invalidated, checked and
 * executed along with this one.
 */
package com.torvodor.app.ui.reminders;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.torvodor.app.R;
import com.torvodor.app.database.TimerEntity;
import com.torvodor.app.ui.widget.CountDownTextView;

import org.joda.time.DateTime;

public class ReminderListTimerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final TrashCanBinding mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final CountDownTextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @Nullable
    private com.torvodor.app.ui.reminders.ReminderListAdapter.TimerHolder mHolder;
    @NonNull
    public final SwipeLayout swipe;
    @NonNull
    public final SwitchCompat timerSwitch;
    @Nullable
    private TimerEntity mItem;
    /**
     * Listener objects are reused across rebinds; each pass only points them at the current
     * holder.
     */
    private OnClickListenerImpl mItemClickedListener;
    private OnCheckedChangeListenerImpl mEnableChangedListener;
    /**
     * These hold the values pushed on the previous pass, so the adapters can compare old and new
     * before the values are replaced.
     */
    private SimpleSwipeListener mOldSwipeListener;
    private DateTime mOldExpireDateTime;
    /**
     * Pending-change bits, read and cleared under the lock in executeBindings. Bits above 4 are
     * only ever added to a local copy there, to pick which branches run.
     */
    private long mDirtyFlags;

    static {
        // Eight binding slots. The trash-can layout, included inside view index 1 (the swipe
        // layout), is placed in slot 7, which is why the constructor reads the trash-can binding
        // from bindings[7].
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"trashcan"}, new int[] {7}, new int[] {R.layout.trashcan});
        sViewsWithIds = null;
    }

    public ReminderListTimerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts fully dirty. invalidateAll below then narrows this to the full-refresh bit 4,
        // which still matches every mask in executeBindings.
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, ReminderListTimerBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TrashCanBinding) bindings[7];
        this.setContainedBinding(this.mboundView1);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CountDownTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.swipe = (SwipeLayout) bindings[1];
        this.swipe.setTag(null);
        this.timerSwitch = (SwitchCompat) bindings[6];
        this.timerSwitch.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone makes masks 5, 6 and 7 all match, so the next pass rewrites every view
            // whether or not the item or holder is set.
            this.mDirtyFlags = 4;
        }

        // The included binding is invalidated too, because executeBindings only asks it to run its
        // own pending work.
        this.mboundView1.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included trash-can binding counts as pending for this row.
        if(this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the timer item and id 3 is the holder. Any other id returns false and
        // leaves state unchanged, and a value of the wrong type fails the cast with a
        // ClassCastException.
        if(4 == variableId) {
            this.setItem(((TimerEntity)variable));
        } else {
            if(3 != variableId) {
                variableSet = false;
                return variableSet;
            }
            this.setHolder(((ReminderListAdapter.TimerHolder)variable));
        }

        return variableSet;
    }

    public void setItem(@Nullable TimerEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is ORed rather than assigned, so a pending holder change (bit 2) survives
            // when both setters run before the rebind.
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public TimerEntity getItem() {
        return this.mItem;
    }

    public void setHolder(@Nullable com.torvodor.app.ui.reminders.ReminderListAdapter.TimerHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public com.torvodor.app.ui.reminders.ReminderListAdapter.TimerHolder getHolder() {
        return this.mHolder;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so changes made while views are being
            // updated set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        boolean itemDirty = false;
        TimerEntity Item = this.mItem;
        com.torvodor.app.ui.reminders.ReminderListAdapter.TimerHolder Holder = this.mHolder;
        boolean isAutomatic = false;
        boolean enabled = false;
        boolean swipeEnabled = false;
        int visible = 0;
        // The derived bits work as follows. 64 or 32 records enabled or disabled. 16 plus 1024, or
        // 8 plus 512, records automatic or manual for any change. 256 plus 4096, or 128 plus 2048,
        // records the same for item changes. Later steps test these bits to decide which values to
        // read.
        if((dirtyFlags & 7) != 0) {
            if((dirtyFlags & 5) != 0) {
                if(Item != null) {
                    enabled = Item.isEnabled();
                }
                if((dirtyFlags & 5) != 0) {
                    if(enabled) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
            }
            // isAutomatic is read for holder-only changes too, because it decides which holder
            // listener gets attached.
            if(Item != null) {
                isAutomatic = Item.isAutomatic();
            }
            if((dirtyFlags & 7) != 0) {
                if(isAutomatic) {
                    dirtyFlags = dirtyFlags | 16 | 1024;
                } else {
                    dirtyFlags = dirtyFlags | 8 | 512;
                }
            }
            if((dirtyFlags & 5) != 0) {
                if(isAutomatic) {
                    dirtyFlags = dirtyFlags | 256 | 4096;
                } else {
                    dirtyFlags = dirtyFlags | 128 | 2048;
                }
            }
            if((dirtyFlags & 5) != 0) {
                swipeEnabled = !isAutomatic;
                // 0 and 8 are View.VISIBLE and View.GONE. The icon and switch show only for
                // automatic timers, while swiping is allowed only for manual ones.
                visible = isAutomatic ? 0 : 8;
            }
        }

        String Item_Label = null;
        com.daimajia.swipe.SimpleSwipeListener HolderSwipeListener = null;
        DateTime expireDateTime = null;
        OnClickListenerImpl ItemClickedAndroidViewViewOnClickListener = null;
        OnCheckedChangeListenerImpl EnableChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        // With a null holder the click listener stays null, which clears the row's click handler.
        if((dirtyFlags & 6) != 0 && Holder != null) {
            OnClickListenerImpl oldValue = null;
            if(this.mItemClickedListener == null) {
                oldValue = new OnClickListenerImpl();
                this.mItemClickedListener = oldValue;
            } else {
                oldValue = this.mItemClickedListener;
            }
            ItemClickedAndroidViewViewOnClickListener = oldValue.setValue(Holder);
        }
        // The label is read only when bit 2048 is set, meaning an item change on a manual timer;
        // automatic timers show a string resource instead.
        if((dirtyFlags & 2048) != 0 && Item != null) {
            Item_Label = Item.getLabel();
        }
        // The expiry is read only for enabled timers (bit 64).
        if((dirtyFlags & 64) != 0 && Item != null) {
            expireDateTime = Item.getExpireDateTime();
        }
        // 528 is 512 plus 16: the swipe listener is needed for manual timers and the
        // checked-change listener for automatic ones.
        if((dirtyFlags & 528) != 0) {
            if((dirtyFlags & 512) != 0 && Holder != null) {
                HolderSwipeListener = Holder.swipeListener;
            }
            if((dirtyFlags & 16) != 0 && Holder != null) {
                OnCheckedChangeListenerImpl oldValue = null;
                if(this.mEnableChangedListener == null) {
                    oldValue = new OnCheckedChangeListenerImpl();
                    this.mEnableChangedListener = oldValue;
                } else {
                    oldValue = this.mEnableChangedListener;
                }
                EnableChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = oldValue.setValue(Holder);
            }
        }
        // Exactly one holder listener is kept. An automatic timer gets the switch listener and a
        // null swipe listener; a manual timer gets the reverse.
        if((dirtyFlags & 7) != 0) {
            if(!isAutomatic) {
                EnableChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
            }
            if(isAutomatic) {
                HolderSwipeListener = null;
            }
        }
        String boundView4Id = null;
        if((dirtyFlags & 5) != 0) {
            // A disabled timer passes a null expiry to setTimer, so the countdown gets no target
            // time.
            if(!enabled) {
                expireDateTime = null;
            }
            if(isAutomatic) {
                boundView4Id = this.mboundView4.getResources().getString(R.string.scanSensor);
            } else {
                boundView4Id = Item_Label;
            }
            itemDirty = true;
        }
        boolean holderDirty = false;
        if((dirtyFlags & 6) != 0) {
            holderDirty = true;
        }
        if(holderDirty) {
            this.mboundView1.setHolder(Holder);
            this.mboundView2.setOnClickListener(ItemClickedAndroidViewViewOnClickListener);
        }
        // A holder-only change skips these updates, leaving text, visibility and switch state as
        // bound on the last item pass.
        if(itemDirty) {
            ReminderListAdapter.setTimer(this.mboundView3, this.mOldExpireDateTime, expireDateTime);
            TextViewBindingAdapter.setText(this.mboundView4, boundView4Id);
            this.mboundView5.setVisibility(visible);
            this.swipe.setSwipeEnabled(swipeEnabled);
            this.timerSwitch.setVisibility(visible);
            CompoundButtonBindingAdapter.setChecked(this.timerSwitch, enabled);
        }
        if((dirtyFlags & 7) != 0) {
            // This runs on any change, because the attached listener depends on both the item type
            // and the holder.
            ReminderListAdapter.setSwipeListener(this.swipe, this.mOldSwipeListener, HolderSwipeListener);
            // The inverse-binding listener is null, so toggling the switch does not write back
            // into the item through this binding; only the holder's listener sees it.
            CompoundButtonBindingAdapter.setListeners(this.timerSwitch, EnableChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (InverseBindingListener) null);
        }
        if(itemDirty) {
            // The old value is stored only after the adapter calls, so those calls receive the
            // previous pass's value as the old one.
            this.mOldExpireDateTime = expireDateTime;
        }
        if((dirtyFlags & 7) != 0) {
            this.mOldSwipeListener = HolderSwipeListener;
        }
        // The included trash-can binding runs last, after setHolder above has marked it dirty.
        this.executeBindingsOn(this.mboundView1);
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Only the included binding receives the lifecycle owner, since this binding tracks no
        // observable fields (onFieldChange always returns false).
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @NonNull
    public static ReminderListTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ReminderListTimerBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReminderListTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ReminderListTimerBinding)DataBindingUtil.inflate(inflater, R.layout.reminder_list_timer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReminderListTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return ReminderListTimerBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReminderListTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and never attached; bind then checks its tag.
        return ReminderListTimerBinding.bind(inflater.inflate(R.layout.reminder_list_timer, null, false), bindingComponent);
    }

    @NonNull
    public static ReminderListTimerBinding bind(@NonNull View view) {
        return ReminderListTimerBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReminderListTimerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is this layout's string is accepted. Any other tag, including
        // null, throws a RuntimeException that names it.
        if(!"layout/reminder_list_timer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ReminderListTimerBinding(bindingComponent, view);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * setValue returns null for a null holder, so the view gets no listener. onClick forwards the
     * clicked view to the holder's itemClicked.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.torvodor.app.ui.reminders.ReminderListAdapter.TimerHolder value;

        public OnClickListenerImpl setValue(com.torvodor.app.ui.reminders.ReminderListAdapter.TimerHolder value) {
            this.value = value;
            if(value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg1) {
            this.value.itemClicked(arg1);
        }
    }

    /**
     * Same pattern as the click listener, forwarding the button and its new checked state to the
     * holder's enableChanged.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener {
        private com.torvodor.app.ui.reminders.ReminderListAdapter.TimerHolder value;

        public OnCheckedChangeListenerImpl setValue(com.torvodor.app.ui.reminders.ReminderListAdapter.TimerHolder value) {
            this.value = value;
            if(value == null) {
                return null;
            }
            return this;
        }

        public void onCheckedChanged(CompoundButton arg1, boolean arg2) {
            this.value.enableChanged(arg1, arg2);
        }
    }
}

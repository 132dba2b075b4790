/*
 * Binds one alarm row. An AlarmEntity supplies the time text, the label, the repeat icon's
 * visibility and the switch state. A ReminderListAdapter.AlarmHolder supplies the row click,
 * switch change and swipe listeners, and is also passed to the included trashcan binding. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind; executeBindings later
 * takes and clears those bits and refreshes only the views whose inputs changed. Bit 0x1 marks the
 * item, 0x2 the holder and 0x4 a full refresh, so mask 0x5 means the item changed and mask 0x6
 * means the holder changed, and a full refresh matches both.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.torvodor.app.R;
import com.torvodor.app.database.AlarmEntity;

public class ReminderListAlarmBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight views are bound, and the view at index 1, the swipe layout, contains an include of
        // the trashcan layout whose binding lands in slot 7 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"trashcan"},
            new int[] {7},
            new int[] {R.layout.trashcan});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Binding of the included trashcan layout; it gets the same holder as this row, and its
     * pending work is folded into hasPendingBindings, invalidateAll and executeBindings.
     */
    @Nullable
    private final TrashCanBinding mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final SwitchCompat mboundView6;
    @NonNull
    public final SwipeLayout swipe;
    // variables
    private OnClickListenerImpl mHolderItemClickedAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl mHolderEnableChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Swipe listener applied in the previous pass, handed to ReminderListAdapter.setSwipeListener
     * together with the new one so the adapter can replace it.
     */
    private SimpleSwipeListener mOldHolderSwipeListener;
    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x4, the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private AlarmEntity mItem;
    @Nullable
    private ReminderListAdapter.AlarmHolder mHolder;

    public ReminderListAlarmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapBindings has found each view, the tag it used to locate the view is no longer
        // needed, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TrashCanBinding) bindings[7];
        // Registers the included binding as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.mboundView1);;
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.support.v7.widget.SwitchCompat) bindings[6];
        this.mboundView6.setTag(null);
        this.swipe = (com.daimajia.swipe.SwipeLayout) bindings[1];
        this.swipe.setTag(null);
        // The root tag lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        // Queues the first full pass, which is also the pass that enables swiping.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any pending item or holder bits are replaced
                // by 0x4, which both masks 0x5 and 0x6 already match.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 maps to the item and id 3 to the holder; any other id changes nothing and
        // returns false, and a value of the wrong type fails the cast with ClassCastException.
        if (4 == variableId) {
            setItem((AlarmEntity) variable);
        }
        else if (3 == variableId) {
            setHolder((ReminderListAdapter.AlarmHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable AlarmEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The views are not touched here; they change only when the requested rebind runs
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public AlarmEntity getItem() {
        return mItem;
    }
    public void setHolder(@Nullable ReminderListAdapter.AlarmHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public ReminderListAdapter.AlarmHolder getHolder() {
        return mHolder;
    }

    /**
     * Only the included trashcan binding receives the owner, since this row registers no observed
     * fields of its own.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and schedules another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabel = null;
        org.joda.time.LocalTime itemAlarmTime = null;
        java.lang.String mboundView3Android = null;
        boolean itemRepeatAny = false;
        com.daimajia.swipe.SimpleSwipeListener holderSwipeListener = null;
        boolean itemEnabled = false;
        com.torvodor.app.ui.reminders.ReminderListAdapter.AlarmHolder holder = mHolder;
        OnClickListenerImpl holder_itemClickedAndroidViewViewOnClickListener = null;
        OnCheckedChangeListenerImpl holder_enableChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        int mboundView5VisibilityJavaLangObjectNullViewVISIBLEViewGONE = 0;
        com.torvodor.app.database.AlarmEntity item = mItem;

        // Example: after setItem alone the flags are 0x1, so 0x1 & 0x5 is nonzero and the text,
        // icon and switch are refreshed, while 0x1 & 0x6 is zero and the listeners are left
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the defaults stand: null label and time, the repeat icon GONE
                // and the switch unchecked.
                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.alarmTime
                    itemAlarmTime = item.getAlarmTime();
                    // read item.repeatAny
                    itemRepeatAny = item.isRepeatAny();
                    // read item.enabled
                    itemEnabled = item.isEnabled();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemRepeatAny) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read DateUtils.formatDateTime(item.alarmTime)
                mboundView3Android = net.danlew.android.joda.DateUtils.formatDateTime(getRoot().getContext(), itemAlarmTime, 1);
                // read item.repeatAny ? View.VISIBLE : View.GONE
                mboundView5VisibilityJavaLangObjectNullViewVISIBLEViewGONE = ((itemRepeatAny) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null holder all three listeners stay null, so the row click, the switch
                // listener and the swipe listener are all cleared when they are applied below.
                if (holder != null) {
                    // read holder.swipeListener
                    holderSwipeListener = holder.swipeListener;
                    // read holder::itemClicked
                    holder_itemClickedAndroidViewViewOnClickListener = (((mHolderItemClickedAndroidViewViewOnClickListener == null) ? (mHolderItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHolderItemClickedAndroidViewViewOnClickListener).setValue(holder));
                    // read holder::enableChanged
                    holder_enableChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mHolderEnableChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mHolderEnableChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mHolderEnableChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(holder));
                }
        }
        // Listeners are applied before the item values, so a switch state change made by
        // setChecked further down also reaches holder.enableChanged.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setHolder(holder);
            this.mboundView2.setOnClickListener(((holder_itemClickedAndroidViewViewOnClickListener)));
            // With a null inverse listener the switch state is not written back into the item;
            // changes reach the holder only through enableChanged.
            CompoundButtonBindingAdapter.setListeners(this.mboundView6, holder_enableChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (InverseBindingListener)null);
            com.torvodor.app.ui.reminders.ReminderListAdapter.setSwipeListener(this.swipe, mOldHolderSwipeListener, holderSwipeListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, mboundView3Android);
            TextViewBindingAdapter.setText(this.mboundView4, itemLabel);
            this.mboundView5.setVisibility(mboundView5VisibilityJavaLangObjectNullViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.mboundView6, itemEnabled);
        }
        // Only invalidateAll sets 0x4, so swiping is switched on just during full-refresh passes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.swipe.setSwipeEnabled(true);
        }
        // Stored only after it has been applied, so the next holder change passes this listener to
        // setSwipeListener as the old one.
        if ((dirtyFlags & 0x6L) != 0) {
                    mOldHolderSwipeListener = holderSwipeListener;
        }
        // Runs the included trashcan binding's pending work now, after it has received the holder
        // above.
        executeBindingsOn(mboundView1);
    }

    @NonNull
    public static ReminderListAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReminderListAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ReminderListAlarmBinding) DataBindingUtil.inflate(inflater, R.layout.reminder_list_alarm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReminderListAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReminderListAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.reminder_list_alarm, null, false), bindingComponent);
    }
    @NonNull
    public static ReminderListAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReminderListAlarmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag belongs to another layout is rejected with a RuntimeException
        // instead of being mapped wrongly.
        if (!"layout/reminder_list_alarm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReminderListAlarmBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holder that receives the row click.
         */
        private com.torvodor.app.ui.reminders.ReminderListAdapter.AlarmHolder value;
        public OnClickListenerImpl setValue(com.torvodor.app.ui.reminders.ReminderListAdapter.AlarmHolder value) {
            this.value = value;
            // Returning null for a null holder makes the caller pass null to the view, which
            // removes the listener instead of installing one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through an instance that setValue returned, which happens only for a
            // non-null holder.
            this.value.itemClicked(arg0); 
        }
    }
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Holder that receives switch changes.
         */
        private com.torvodor.app.ui.reminders.ReminderListAdapter.AlarmHolder value;
        public OnCheckedChangeListenerImpl setValue(com.torvodor.app.ui.reminders.ReminderListAdapter.AlarmHolder value) {
            this.value = value;
            // Same rule as the click listener: a null holder yields null, so no listener is
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the switch and its new checked state.
            this.value.enableChanged(arg0, arg1); 
        }
    }
}

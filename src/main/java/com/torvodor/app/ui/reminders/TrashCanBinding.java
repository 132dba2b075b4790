package com.torvodor.app.ui.reminders;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torvodor.app.R;

/**
 * Binds the delete area behind a swiped reminder row (layout trashcan, root tag
 * layout/trashcan_0): a click on it runs the holder's deleteClicked. Dirty bits: 0x1 holder
 * changed, 0x2 full refresh.
 */
public class TrashCanBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One slot: the root is the only bound view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    private OnClickListenerImpl mHolderDeleteClickedAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1;
    @Nullable
    private ReminderListAdapter.SwipeableViewHolder mHolder;

    public TrashCanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the holder mask 0x3, so a full refresh rebinds the click
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the holder (id 3) is bound here; any other id returns false.
        if (3 == variableId) {
            setHolder((ReminderListAdapter.SwipeableViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Takes the alarm or timer row's holder, whose deleteClicked the click runs. A null holder
     * removes the click listener.
     */
    public void setHolder(@Nullable ReminderListAdapter.SwipeableViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public ReminderListAdapter.SwipeableViewHolder getHolder() {
        return mHolder;
    }

    /**
     * The rows hand their lifecycle owner on to the included trashcan. Nothing here observes
     * LiveData, and the data-binding library in use keeps no owner, so there is nothing to do.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvodor.app.ui.reminders.ReminderListAdapter.SwipeableViewHolder holder = mHolder;
        android.view.View.OnClickListener holderDeleteClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (holder != null) {
                    // read holder::deleteClicked
                    holderDeleteClickedAndroidViewViewOnClickListener = (((mHolderDeleteClickedAndroidViewViewOnClickListener == null) ? (mHolderDeleteClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHolderDeleteClickedAndroidViewViewOnClickListener).setValue(holder));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(holderDeleteClickedAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static TrashCanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TrashCanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TrashCanBinding) DataBindingUtil.inflate(inflater, R.layout.trashcan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TrashCanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TrashCanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.trashcan, null, false), bindingComponent);
    }
    @NonNull
    public static TrashCanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TrashCanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/trashcan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrashCanBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The holder is not observable, so no field change ever causes a rebind.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torvodor.app.ui.reminders.ReminderListAdapter.SwipeableViewHolder value;
        /**
         * Returns null for a null holder, so no listener is installed that would throw inside
         * onClick. One instance is reused across rebinds.
         */
        public OnClickListenerImpl setValue(com.torvodor.app.ui.reminders.ReminderListAdapter.SwipeableViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteClicked(arg0); 
        }
    }
}

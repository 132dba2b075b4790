/*
 * Binds an AlarmSoundItemViewModel to one radio button. The button's checked state comes from the
 * model's isSelected ObservableBoolean, and its label comes from getAlarmSoundName. Unlike the
 * model reference itself, isSelected is watched: executeBindings registers it as local field 0,
 * and onFieldChange turns its change reports into dirty bit 0x1. mDirtyFlags, guarded by
 * synchronized(this), uses 0x1 for isSelected, 0x2 for the model and 0x4 for invalidateAll.
 * executeBindings then updates only the parts those bits reach.
 */
package com.torvodor.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvodor.app.R;
import com.torvodor.app.ui.alarm.AlarmSoundItemViewModel;

public class SetupSoundListItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton soundRadio;
    // variables
    @Nullable
    private AlarmSoundItemViewModel mViewModel;

    public SetupSoundListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which updateRegistration fills with isSelected
        // as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.soundRadio = (android.widget.RadioButton) bindings[1];
        this.soundRadio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks used in executeBindings, 0x7 for the checked state
                // and 0x6 for the text, so a full invalidate refreshes both.
                mDirtyFlags = 0x4L;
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
        // An id other than 7 returns false and changes nothing. A matching id casts the value, so
        // an object of the wrong type throws ClassCastException.
        boolean variableSet = true;
        // 7: viewModel
        if (7 == variableId) {
            setViewModel((AlarmSoundItemViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable AlarmSoundItemViewModel ViewModel) {
        // A new model sets 0x2, which is in both masks. The rebind then re-reads the name and
        // moves the isSelected listener to the new model's observable.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public AlarmSoundItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered field, so any other id is ignored and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change report for any property (fieldId 0) counts. It sets 0x1, which is in 0x7 but
     * not in 0x6, so the next pass updates the checked state and leaves the label alone.
     */
    private boolean onChangeViewModelIsSelected(ObservableBoolean ViewModelIsSelected, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so a change arriving mid-pass is kept for the
        // next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.isSelected.get()
        boolean viewModelIsSelectedGet = false;
        // viewModel
        AlarmSoundItemViewModel viewModel = mViewModel;
        // viewModel.alarmSoundName
        java.lang.String viewModelAlarmSoundName = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.isSelected
        android.databinding.ObservableBoolean viewModelIsSelected = null;



        // Example: after only isSelected changes, dirtyFlags is 0x1. This block runs, but the 0x6
        // test fails, so viewModelJavaLangObjectNull stays false and the name is not read.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected;
                }
                // Runs even with a null model. Registering null drops the listener on the previous
                // model's isSelected, so an old model can no longer mark this row dirty.
                updateRegistration(0, viewModelIsSelected);


                if ((dirtyFlags & 0x6L) != 0) {
                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                }
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.alarmSoundName
                    viewModelAlarmSoundName = viewModel.getAlarmSoundName();
                }
                // A null model leaves viewModelIsSelected null, so the radio is set unchecked.
                if (viewModelIsSelected != null) {
                    // read viewModel.isSelected.get()
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.soundRadio, viewModelIsSelectedGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Reached only under 0x6, so toggling selection never rewrites the label. A null model
            // clears it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.soundRadio, viewModelAlarmSoundName);
        }
    }

    @NonNull
    public static SetupSoundListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SetupSoundListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates setup_sound_list_item into root, attaching it only if attachToRoot is true. The
        // cast fails if that layout binds to another class.
        return (SetupSoundListItemBinding) DataBindingUtil.inflate(inflater, R.layout.setup_sound_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SetupSoundListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SetupSoundListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.setup_sound_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static SetupSoundListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SetupSoundListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged layout/setup_sound_list_item_0 is accepted. Any other view throws a
        // RuntimeException showing the tag that was found.
        if (!"layout/setup_sound_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetupSoundListItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}

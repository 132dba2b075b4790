/*
 * Binds an AlarmMenuItemViewModel to one row of the row_alarm_settings_list_item layout. The
 * constructor maps the layout's views into fields. setMenuItem or setVariable stores the model and
 * marks it dirty, and executeBindings later copies the model's menu name, state text, previous
 * glucose alarm and alarm status into three text views. Pending work lives in one long,
 * mDirtyFlags, always read and written under synchronized(this). A setter call and a rebind pass
 * therefore never lose each other's bits. The static inflate and bind methods are the ways to
 * obtain an instance, either by inflating the row layout or by wrapping a view that already
 * carries the layout's root tag.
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
import com.torvodor.app.ui.alarm.AlarmMenuItemViewModel;

/**
 * Holds one row's views and its one bindable variable. The model is read only when a rebind runs,
 * not whenever something inside it changes, because the superclass is told there are zero observed
 * fields.
 */
public class RowAlarmSettingsListItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
	static {
        // Only imageNext is located by its resource id. The four views that show model data are
        // found through the layout's binding tags, so this array needs just one entry, mapped to
        // slot 4 after tagged slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageNext, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView imageNext;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView textGlucoseAlarm;
    @NonNull
    public final android.widget.TextView textMenuName;
    @NonNull
    public final android.widget.TextView textState;
    // variables
    @Nullable
    private AlarmMenuItemViewModel mMenuItem;

    public RowAlarmSettingsListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root view and fills a five-slot array, slots 0 to 3 from binding tags and slot
        // 4 from sViewsWithIds. Each cast below must match the view type at its slot, or
        // construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageNext = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Once the views are mapped, their binding tags are cleared. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.textGlucoseAlarm = (android.widget.TextView) bindings[2];
        this.textGlucoseAlarm.setTag(null);
        this.textMenuName = (android.widget.TextView) bindings[1];
        this.textMenuName.setTag(null);
        this.textState = (android.widget.TextView) bindings[3];
        this.textState.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind fills every view even if no model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 is the invalidateAll flag, and it triggers a
                // full refresh because executeBindings tests the mask 0x3, which covers it and the
                // model bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value of mDirtyFlags
            // before the constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id other than 5 leaves the binding untouched and returns false. A matching id casts
        // the value, so an object of another type throws ClassCastException.
        boolean variableSet = true;
        // 5: menuItem
        if (5 == variableId) {
            setMenuItem((AlarmMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setMenuItem(@Nullable AlarmMenuItemViewModel MenuItem) {
        // Null is allowed: the next rebind then clears all three texts, shows the state text in
        // gray_medium and hides the glucose alarm text.
        this.mMenuItem = MenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding under id 5, then schedules a rebind, so the views
        // update on the next pass rather than inside this call.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public AlarmMenuItemViewModel getMenuItem() {
        return mMenuItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside the model reaches the views only
        // after setMenuItem or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter running during this pass
        // sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // menuItem
        AlarmMenuItemViewModel menuItem = mMenuItem;
        // menuItem.previousGlucoseAlarm
        java.lang.String menuItemPreviousGlucoseAlarm = null;
        // menuItem.previousGlucoseAlarm != null
        boolean menuItemPreviousGlucoseAlarmJavaLangObjectNull = false;
        // menuItem.alarmStatus
        boolean menuItemAlarmStatus = false;
        // menuItem.menuName
        java.lang.String menuItemMenuName = null;
        // menuItem.stateText
        java.lang.String menuItemStateText = null;
        // menuItem.previousGlucoseAlarm != null && menuItem.alarmStatus
        boolean menuItemPreviousGlucoseAlarmJavaLangObjectNullMenuItemAlarmStatus = false;
        // visibility of textGlucoseAlarm
        int textGlucoseAlarmVISIBLE = 0x0;
        // (menuItem.alarmStatus) ? @color/theme_primary_text_accent : @color/gray_medium
        int menuItemAlarmStatusTextStateAndroidColorThemePrimaryTextAccentTextStateAndroidColorGrayMediumTextStateInt00001 = 0;

        // Either the model bit or invalidateAll lets every getter be read. With a null model the
        // defaults above remain: null texts and alarmStatus false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (menuItem != null) {
                    // read menuItem.previousGlucoseAlarm
                    menuItemPreviousGlucoseAlarm = menuItem.getPreviousGlucoseAlarm();
                    // read menuItem.alarmStatus
                    menuItemAlarmStatus = menuItem.getAlarmStatus();
                    // read menuItem.menuName
                    menuItemMenuName = menuItem.getMenuName();
                    // read menuItem.stateText
                    menuItemStateText = menuItem.getStateText();
                }


                // alarmStatus decides the state text color: true picks theme_primary_text_accent
                // and false picks gray_medium. Both are looked up through textState, so they
                // follow that view's resources.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(menuItemAlarmStatus) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read menuItem.previousGlucoseAlarm != null
                menuItemPreviousGlucoseAlarmJavaLangObjectNull = (menuItemPreviousGlucoseAlarm) != (null);
                // read (menuItem.alarmStatus) ? @color/theme_primary_text_accent : @color/gray_medium
                menuItemAlarmStatusTextStateAndroidColorThemePrimaryTextAccentTextStateAndroidColorGrayMediumTextStateInt00001 = ((menuItemAlarmStatus) ? (getColorFromResource(textState, R.color.theme_primary_text_accent)) : (getColorFromResource(textState, R.color.gray_medium)));
            if((dirtyFlags & 0x3L) != 0) {
                if(menuItemPreviousGlucoseAlarmJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(menuItemPreviousGlucoseAlarmJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // The glucose alarm text is visible only when previousGlucoseAlarm is non-null and
        // alarmStatus is true. For example, a non-null alarm with status false gives INVISIBLE,
        // which still keeps the view's space in the layout, unlike GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read menuItem.previousGlucoseAlarm != null && menuItem.alarmStatus
                menuItemPreviousGlucoseAlarmJavaLangObjectNullMenuItemAlarmStatus = ((menuItemPreviousGlucoseAlarmJavaLangObjectNull) ? (menuItemAlarmStatus) : (false));

                if ((dirtyFlags & 0x3L) != 0) {
                    if(menuItemPreviousGlucoseAlarmJavaLangObjectNullMenuItemAlarmStatus) {
                            dirtyFlags |= 0x80L;
                    } else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read (menuItem.previousGlucoseAlarm != null && menuItem.alarmStatus) ? View.VISIBLE : View.INVISIBLE
                textGlucoseAlarmVISIBLE = ((menuItemPreviousGlucoseAlarmJavaLangObjectNullMenuItemAlarmStatus) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // All five view updates share one mask, so a change to any part of the model rewrites
        // every text, the visibility and the color together. imageNext is never touched here.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textGlucoseAlarm, menuItemPreviousGlucoseAlarm);
            this.textGlucoseAlarm.setVisibility(textGlucoseAlarmVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textMenuName, menuItemMenuName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textState, menuItemStateText);
            this.textState.setTextColor(menuItemAlarmStatusTextStateAndroidColorThemePrimaryTextAccentTextStateAndroidColorGrayMediumTextStateInt00001);
        }
    }

    @NonNull
    public static RowAlarmSettingsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent. The four-argument overload takes an
        // explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowAlarmSettingsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the row layout into root, adding it there only when attachToRoot is true. The
        // cast fails if that layout's binding is another class.
        return (RowAlarmSettingsListItemBinding) DataBindingUtil.inflate(inflater, R.layout.row_alarm_settings_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowAlarmSettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowAlarmSettingsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row is returned detached and its root's layout params
        // are not resolved against any parent.
        return bind(inflater.inflate(R.layout.row_alarm_settings_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static RowAlarmSettingsListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowAlarmSettingsListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals layout/row_alarm_settings_list_item_0 is accepted. Any
        // other view throws a RuntimeException that includes the tag it actually found.
        if (!"layout/row_alarm_settings_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowAlarmSettingsListItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuItem
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

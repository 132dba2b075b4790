/*
 * Binds a logbook row from three inputs: a NoteEntity item, a GlucoseUnit and a GlucoseState. Each
 * setter sets its own dirty bit (0x1 item, 0x2 unit, 0x4 state) and requests a rebind, and
 * invalidateAll sets 0x8. executeBindings takes the bits, reads the item once, derives counts,
 * visibilities and time strings from it, and then updates only the views whose inputs changed.
 * State goes to the state layout and the trend view, the unit goes to the trend view, and the item
 * feeds the trend data, the note icons, the text, the manual blood glucose icon and the time and
 * zone labels.
 */
package com.torvodor.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.torvodor.app.R;
import com.torvodor.app.database.ManualBgEntity;
import com.torvodor.app.database.NoteEntity;
import com.torvodor.app.types.GlucoseState;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.ui.widget.AutoSizeTextView;
import com.torvodor.app.ui.widget.GlucoseStateLayout;
import com.torvodor.app.ui.widget.GlucoseTrendView;
import com.torvodor.app.ui.widget.NoteIconView;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class LogbookListItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final GlucoseStateLayout logbookItemGlucoseState;
    @NonNull
    public final GlucoseTrendView logbookItemGlucoseTrend;
    @NonNull
    public final NoteIconView logbookItemNote;
    @NonNull
    public final AutoSizeTextView logbookItemText;
    @NonNull
    public final LinearLayout logbookListItem;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @Nullable
    private GlucoseState mGlucoseState;
    @Nullable
    private NoteEntity mItem;
    @Nullable
    private GlucoseUnit mGlucoseUnit;

    /**
     * Starts with every bit set, so the binding reports pending work as soon as it is built.
     */
    private long mDirtyFlags = -1;

    public LogbookListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root row and its seven bound children. The constructor clears each
        // child's binding tag after mapping it.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.logbookItemGlucoseState = (GlucoseStateLayout) bindings[1];
        this.logbookItemGlucoseState.setTag(null);
        this.logbookItemGlucoseTrend = (GlucoseTrendView) bindings[2];
        this.logbookItemGlucoseTrend.setTag(null);
        this.logbookItemNote = (NoteIconView) bindings[4];
        this.logbookItemNote.setTag(null);
        this.logbookItemText = (AutoSizeTextView) bindings[3];
        this.logbookItemText.setTag(null);
        this.logbookListItem = (LinearLayout) bindings[0];
        this.logbookListItem.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is the full-invalidate bit. Every mask tested in executeBindings (0x9, 0xa,
                // 0xc) includes it, so an invalidate refreshes every view group.
                mDirtyFlags = 0x8L;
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
        // These ids match the ones each setter passes to notifyPropertyChanged: 4 item, 2
        // glucoseUnit, 1 glucoseState. An unknown id returns false.
        if (4 == variableId) {
            setItem((NoteEntity) variable);
        }
        else if (2 == variableId) {
            setGlucoseUnit((GlucoseUnit) variable);
        }
        else if (1 == variableId) {
            setGlucoseState((GlucoseState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable NoteEntity Item) {
        // The field is written outside the lock, and the rebind reads the latest value. Several
        // quick calls therefore give one pass with the last item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public NoteEntity getItem() {
        return mItem;
    }
    public void setGlucoseUnit(@Nullable GlucoseUnit glucoseUnit) {
        this.mGlucoseUnit = glucoseUnit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public GlucoseUnit getGlucoseUnit() {
        return mGlucoseUnit;
    }
    /**
     * A state change rebinds only the state layout and the trend view (mask 0xc), not the
     * item-driven views.
     */
    public void setGlucoseState(@Nullable GlucoseState glucoseState) {
        this.mGlucoseState = glucoseState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public GlucoseState getGlucoseState() {
        return mGlucoseState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes made inside a NoteEntity after setItem show up only
        // after another setItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared atomically, so a setter running concurrently sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemHasExercise = false;
        java.lang.String itemEntryTime = null;
        java.lang.String itemEntryTimeZone = null;
        int itemInsulinCount = 0;
        boolean itemHasFood = false;
        NoteEntity item = mItem;
        boolean itemHasComments = false;
        GlucoseUnit glucoseUnit = mGlucoseUnit;
        boolean itemManualBgEntityNull = false;
        boolean itemRealTimeGlucoseNull = false;
        boolean itemWithoutGlucose = false;
        int logbookItemNoteVisibility = 0;
        int logbookItemGlucoseTrendVisibility = 0;
        int logbookItemTextVisibility = 0;
        int mboundView5Visibility = 0;
        int itemExerciseCount = 0;
        int itemCommentCount = 0;
        int itemFoodCount = 0;
        boolean itemIsNotEmpty = false;
        GlucoseState glucoseState = mGlucoseState;
        RealTimeGlucose<DateTime> itemRealTimeGlucose = null;
        ManualBgEntity itemManualBgEntity = null;
        DateTime itemEntryDateTime = null;

        // Item-derived values are computed only when the item bit or the invalidate bit is set
        // (mask 0x9).
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item, every flag stays false, insulin count stays 0, and the entry
                // time and both glucose references stay null. The row is then treated as having no
                // glucose.
                if (item != null) {
                    // read item.hasExercise()
                    itemHasExercise = item.hasExercise();
                    // read item.hasComments()
                    itemHasComments = item.hasComments();
                    // read item.getInsulinCount()
                    itemInsulinCount = item.getInsulinCount();
                    // read item.getEntryDateTime()
                    itemEntryDateTime = item.getEntryDateTime();
                    // read item.manualBgEntity
                    itemManualBgEntity = item.manualBgEntity;
                    // read item.hasFood()
                    itemHasFood = item.hasFood();
                    // read item.isNotEmpty()
                    itemIsNotEmpty = item.isNotEmpty();
                    // read item.realTimeGlucose
                    itemRealTimeGlucose = item.realTimeGlucose;
                }


                if((dirtyFlags & 0x9L) != 0) {
                    if(itemHasExercise) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemHasComments) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemHasFood) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemIsNotEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            // Exercise, comment and food are shown as 0 or 1 from booleans, while the insulin
            // count is the item's own number. For example, hasFood true, hasExercise false and 3
            // insulin entries give food 1, exercise 0 and insulin 3.
            itemExerciseCount = ((itemHasExercise) ? (1) : (0));
            itemCommentCount = ((itemHasComments) ? (1) : (0));
            // The time is formatted with the view's Context, showing the time of day only. The
            // zone line prints the entry's zone with pattern "z", which is its short name.
            itemEntryTime = DateUtils.formatDateTime(getRoot().getContext(), itemEntryDateTime, DateUtils.FORMAT_SHOW_TIME);
            itemEntryTimeZone = DateTimeFormat.forPattern("z").print(itemEntryDateTime);
            itemManualBgEntityNull = (itemManualBgEntity) == (null);
            itemFoodCount = ((itemHasFood) ? (1) : (0));
            // read (item.isNotEmpty()) ? (VISIBLE : INVISIBLE)
            logbookItemNoteVisibility = ((itemIsNotEmpty) ? (0) : (4));
            itemRealTimeGlucoseNull = (itemRealTimeGlucose) == (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(itemManualBgEntityNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemRealTimeGlucoseNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read (item.manualBgEntity == null) ? (INVISIBLE : VISIBLE)
            mboundView5Visibility = ((itemManualBgEntityNull) ? (4) : (0));
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // neither a sensor reading nor a manual blood glucose value
                itemWithoutGlucose = itemRealTimeGlucoseNull && itemManualBgEntityNull;
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemWithoutGlucose) {
                            dirtyFlags |= 0x20L | 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L | 0x400L;
                    }
                }
                // 0 is VISIBLE and 8 is GONE, so exactly one of the text and the trend view takes
                // up space. For example, a null realTimeGlucose with a manual reading gives
                // itemWithoutGlucose false, so the trend view shows and the text is gone.
                logbookItemTextVisibility = ((itemWithoutGlucose) ? (0) : (8));
                logbookItemGlucoseTrendVisibility = ((itemWithoutGlucose) ? (8) : (0));
        }
        // Mask 0xc is the glucoseState bit or the invalidate bit. Both views receive the same
        // state.
        if ((dirtyFlags & 0xcL) != 0) {

            this.logbookItemGlucoseState.setGlucoseState(glucoseState);
            this.logbookItemGlucoseTrend.setGlucoseState(glucoseState);
        }
        // Mask 0xa is the glucoseUnit bit or the invalidate bit. Only the trend view uses the
        // unit.
        if ((dirtyFlags & 0xaL) != 0) {

            this.logbookItemGlucoseTrend.setGlucoseUnit(glucoseUnit);
        }
        // All item-derived values are pushed together. The trend view gets both the sensor reading
        // and the manual value, and either may be null.
        if ((dirtyFlags & 0x9L) != 0) {

            this.logbookItemGlucoseTrend.setVisibility(logbookItemGlucoseTrendVisibility);
            this.logbookItemGlucoseTrend.setSensorGlucose(itemRealTimeGlucose);
            this.logbookItemGlucoseTrend.setManualBg(itemManualBgEntity);
            this.logbookItemNote.setVisibility(logbookItemNoteVisibility);
            this.logbookItemNote.setFoodCount(itemFoodCount);
            this.logbookItemNote.setInsulinCount(itemInsulinCount);
            this.logbookItemNote.setExerciseCount(itemExerciseCount);
            this.logbookItemNote.setCommentCount(itemCommentCount);
            this.logbookItemText.setVisibility(logbookItemTextVisibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
            TextViewBindingAdapter.setText(this.mboundView6, itemEntryTime);
            TextViewBindingAdapter.setText(this.mboundView7, itemEntryTimeZone);
        }
    }

    @NonNull
    public static LogbookListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LogbookListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LogbookListItemBinding)DataBindingUtil.<LogbookListItemBinding>inflate(inflater, R.layout.logbook_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LogbookListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LogbookListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then passed through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.logbook_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static LogbookListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LogbookListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name logbook_list_item's first variant.
        if (!"layout/logbook_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LogbookListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): glucoseUnit
        flag 2 (0x4L): glucoseState
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds an AlarmTutorialItem to the fragment_alarm_tutorial layout. The static inflate and bind
 * methods build a binding from a view tagged for this layout, and the constructor caches four
 * views and marks everything dirty. Each setItem call sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the item's animation
 * resource id, loop flag, title and content, and pushes them into the Lottie view and the two text
 * views. mDirtyFlags is the only state the setter and the rebind pass share.
 */
package com.torvodor.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.torvodor.app.R;
import com.torvodor.app.ui.help.AlarmTutorialItem;

public class FragmentAlarmTutorialBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView helpTitle;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private AlarmTutorialItem mItem;

    /**
     * Starts at -1 with every bit set, so hasPendingBindings is already true before the
     * constructor's invalidateAll runs. Bit 0x1 marks a new item and bit 0x2 marks a full
     * invalidate.
     */
    private long mDirtyFlags = -1;

    public FragmentAlarmTutorialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the root and its three tagged children into a four-slot array. Each
        // view's binding tag is then cleared, and the root is tagged with this binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.helpTitle = (TextView) bindings[2];
        this.helpTitle.setTag(null);
        this.lottieAnimationView = (LottieAnimationView) bindings[1];
        this.lottieAnimationView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views are filled even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment rather than OR. This drops a pending 0x1 bit without losing
                // work, because executeBindings tests the mask 0x3, which covers both bits.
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
        // 4 is the same id that setItem passes to notifyPropertyChanged. Any other id returns
        // false, so the caller can tell that this layout has no such variable.
        if (4 == variableId) {
            setItem((AlarmTutorialItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable AlarmTutorialItem Item) {
        // Only the dirty bit is guarded by the lock. The pending rebind reads whatever mItem holds
        // at that moment, so two quick calls give one pass with the later item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public AlarmTutorialItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. Changes made inside an AlarmTutorialItem after setItem
        // reach the views only when setItem is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a setter that runs during this
        // pass sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemLottieRawResourceId = 0;
        java.lang.String itemContent = null;
        java.lang.String itemTitle = null;
        boolean itemLoopAnimation = false;
        com.torvodor.app.ui.help.AlarmTutorialItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults: resource id 0, loop off and null title and
                // content. These defaults are still pushed into the views below.
                if (item != null) {
                    // read item.lottieRawResourceId
                    itemLottieRawResourceId = item.getLottieRawResourceId();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.loopAnimation
                    itemLoopAnimation = item.getLoopAnimation();
                    // read item.content
                    itemContent = item.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Static adapter methods on AlarmTutorialItem apply the resource id and the loop flag
            // to the animation view.
            com.torvodor.app.ui.help.AlarmTutorialItem.setLottieRawResourceId(this.lottieAnimationView, itemLottieRawResourceId);
            com.torvodor.app.ui.help.AlarmTutorialItem.setLoopAnimation(this.lottieAnimationView, itemLoopAnimation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.helpTitle, itemTitle);
        }
    }

    @NonNull
    public static FragmentAlarmTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAlarmTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAlarmTutorialBinding)DataBindingUtil.<FragmentAlarmTutorialBinding>inflate(inflater, R.layout.fragment_alarm_tutorial, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAlarmTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAlarmTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent and attachToRoot false gives a detached view, which bind then
        // checks by its tag.
        return bind(inflater.inflate(R.layout.fragment_alarm_tutorial, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAlarmTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAlarmTutorialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's first variant is accepted, and any other view
        // throws. Inflating a different layout and binding it here fails fast.
        if (!"layout/fragment_alarm_tutorial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAlarmTutorialBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

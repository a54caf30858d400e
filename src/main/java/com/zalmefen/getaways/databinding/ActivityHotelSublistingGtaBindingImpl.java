/*
 * Binds the sublisting screen to one variable, showHorizontalProgress, and keeps the included
 * header binding in step. The setter stores the flag, sets bit 0x2 and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the lock. When 0x2 or the everything
 * bit 0x4 is set, it shows or hides the loading animation, its title, the horizontal bar and its
 * text together. The header is observed as local field 0, invalidated with this binding, given the
 * same lifecycle owner and rebound at the end of each pass.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmefen.getaways.BR;

public class ActivityHotelSublistingGtaBindingImpl extends ActivityHotelSublistingGtaBinding  {

    /**
     * Nine binding slots; slot 5 holds the item_header_gta binding included from the root at slot
     * 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"item_header_gta"},
            new int[] {5},
            new int[] {com.zalmefen.getaways.R.layout.item_header_gta});
        // Views found only by id take slots 6 to 8; slots 1 to 4 are the views with binding
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalmefen.getaways.R.id.verticalMainRecyclerView, 6);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.guideline, 7);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.bottomProgressBar, 8);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityHotelSublistingGtaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-entry array from root using the two tables above, and the private
        // constructor casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHotelSublistingGtaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the header, handled as case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[8]
            , (android.support.constraint.Guideline) bindings[7]
            , (com.zalmefen.getaways.databinding.ItemHeaderGtaBinding) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            );
        // The tags that mapBindings used to find these views are cleared once read, and setRootTag
        // attaches this binding to root before the first full invalidation.
        this.mLottieLoading.setTag(null);
        this.mPb.setTag(null);
        this.mTvProgress.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProgressTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any partial bits in favour of 0x4, which is part of the 0x6
                // mask, so a full pass reapplies the visibility.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only showHorizontalProgress is accepted; any other id returns false, and a non-Boolean value
     * for it throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showHorizontalProgress == variableId) {
            setShowHorizontalProgress((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowHorizontalProgress(@Nullable Boolean ShowHorizontalProgress) {
        this.mShowHorizontalProgress = ShowHorizontalProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showHorizontalProgress);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the header is observed; any other local field id returns false without marking
        // anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.zalmefen.getaways.databinding.ItemHeaderGtaBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.zalmefen.getaways.databinding.ItemHeaderGtaBinding Header, int fieldId) {
        // The header sets bit 0x1 only for BR._all notices; executeBindings rebinds the header on
        // every pass regardless of this bit.
        if (fieldId == BR._all) {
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
        // Clearing under the lock keeps any bit that a setter sets during this pass for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showHorizontalProgress = mShowHorizontalProgress;
        int showHorizontalProgressViewVISIBLEViewGONE = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxShowHorizontalProgress = false;

        if ((dirtyFlags & 0x6L) != 0) {

                // safeUnbox maps null to false, so an unset flag hides all four loading views.
                // Example: setShowHorizontalProgress(true) sets 0x2; 0x2 & 0x6 is nonzero, the
                // flag unboxes to true, and each of the four views becomes VISIBLE.
                androidDatabindingViewDataBindingSafeUnboxShowHorizontalProgress = ViewDataBinding.safeUnbox(showHorizontalProgress);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxShowHorizontalProgress) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            showHorizontalProgressViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxShowHorizontalProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Using the same mask as above keeps the default 0, which equals View.VISIBLE, from being
        // written when the flag did not change.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mLottieLoading.setVisibility(showHorizontalProgressViewVISIBLEViewGONE);
            this.mPb.setVisibility(showHorizontalProgressViewVISIBLEViewGONE);
            this.mTvProgress.setVisibility(showHorizontalProgressViewVISIBLEViewGONE);
            this.tvProgressTitle.setVisibility(showHorizontalProgressViewVISIBLEViewGONE);
        }
        executeBindingsOn(header);
    }
    // Pending changes: 0x1 header, 0x2 showHorizontalProgress, 0x4 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the hotel listing screen's layout to four variables and keeps an included header binding
 * in step with it. Each setter stores its value, sets one bit in mDirtyFlags and calls
 * requestRebind. executeBindings later takes and clears those bits under the lock, then touches
 * only the views whose bit, or the everything bit 0x20, is set. isProgress is an ObservableBoolean
 * watched as local field 1, so changing its value also marks the binding dirty without a setter
 * call. The header binding is invalidated, rebound and given the lifecycle owner together with
 * this one.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmefen.getaways.BR;

public class ActivityHotelListingGtaBindingImpl extends ActivityHotelListingGtaBinding {

    /**
     * Table of 24 binding slots; slot 8 holds the item_header_gta binding included from the root
     * at slot 0, and the constructor casts that entry to ItemHeaderGtaBinding rather than to a
     * view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"item_header_gta"},
            new int[] {8},
            new int[] {com.zalmefen.getaways.R.layout.item_header_gta});
        // Views found only by id take slots 7 and 9 to 23; slots 0 to 6 are the root and the views
        // with binding expressions, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalmefen.getaways.R.id.no_result_found, 7);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.headerBgView, 9);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.ivEdit, 10);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.filterRecyclerView, 11);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.guideline, 12);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.verticalMainRecyclerView, 13);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.bottomProgressBar, 14);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.filterByContainer, 15);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.ivFilter, 16);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.tvFilter, 17);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.tvFilterCount, 18);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.mViewVertical, 19);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.mapBtnContainer, 20);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.ivMap, 21);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.tvMap, 22);
        sViewsWithIds.put(com.zalmefen.getaways.R.id.mapContainer, 23);
    }
    /**
     * Root ConstraintLayout from slot 0, read here only so its binding tag can be cleared.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and fills a 24-entry array using the two slot tables; the
     * private constructor then casts each entry to its view type.
     */
    public ActivityHotelListingGtaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityHotelListingGtaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the header binding and 1 for
        // isProgress, matching the cases in onFieldChange. Each array index here must agree with
        // the slot tables above.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.constraint.Guideline) bindings[12]
            , (com.zalmefen.getaways.databinding.ItemHeaderGtaBinding) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[23]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            );
        // The layout tags that mapBindings used to find these views are cleared once read;
        // setRootTag then attaches this binding to root.
        this.bottomBtnContainer.setTag(null);
        this.mLottieLoading.setTag(null);
        this.mPb.setTag(null);
        this.mTvProgress.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLocation.setTag(null);
        this.tvProgressTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x20, so the first executeBindings pass sets
        // every bound view from the current variable values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any partial bits give way to 0x20, which each mask in
                // executeBindings (0x24, 0x22, 0x30, 0x28) includes.
                mDirtyFlags = 0x20L;
        }
        // The header is invalidated too, so a full rebind here also rebuilds the included header.
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or when the header still has its
     * own.
     */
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
     * Routes a generic variable id to the typed setter and returns false for ids this layout does
     * not declare. The casts throw ClassCastException on a mismatched type, e.g. a String passed
     * for isProgress.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showHorizontalProgress == variableId) {
            setShowHorizontalProgress((Boolean) variable);
        }
        else if (BR.location == variableId) {
            setLocation((String) variable);
        }
        else if (BR.isProgress == variableId) {
            setIsProgress((android.databinding.ObservableBoolean) variable);
        }
        else if (BR.isBottomBarEnable == variableId) {
            setIsBottomBarEnable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows one pattern: store the value, set its bit under the lock, notify
     * property listeners, then request a rebind. The views change only later, in executeBindings.
     */
    @Override
    public void setShowHorizontalProgress(@Nullable Boolean ShowHorizontalProgress) {
        this.mShowHorizontalProgress = ShowHorizontalProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showHorizontalProgress);
        super.requestRebind();
    }
    @Override
    public void setLocation(@Nullable String Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.location);
        super.requestRebind();
    }
    @Override
    public void setIsProgress(@Nullable android.databinding.ObservableBoolean IsProgress) {
        // Registers this ObservableBoolean as local field 1, so later changes to it reach
        // onFieldChange and set bit 0x2 without another setter call.
        updateRegistration(1, IsProgress);
        this.mIsProgress = IsProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isProgress);
        super.requestRebind();
    }
    @Override
    public void setIsBottomBarEnable(@Nullable Boolean IsBottomBarEnable) {
        this.mIsBottomBarEnable = IsBottomBarEnable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isBottomBarEnable);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the header, so the included binding follows the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed field reports a change; a true return means a dirty bit was set.
     * Local ids other than 0 and 1 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.zalmefen.getaways.databinding.ItemHeaderGtaBinding) object, fieldId);
            case 1 :
                return onChangeIsProgress((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.zalmefen.getaways.databinding.ItemHeaderGtaBinding Header, int fieldId) {
        // Only whole-object notices (BR._all) mark the header dirty; notices for a single field
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for isProgress: a BR._all notice sets 0x2, so the next pass reads get() again.
     */
    private boolean onChangeIsProgress(android.databinding.ObservableBoolean IsProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending bindings: snapshot and clear the dirty bits, derive each visibility only if
     * its input changed, then apply it to the views that depend on it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the bits are taken and cleared under the lock, a setter that runs during this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showHorizontalProgress = mShowHorizontalProgress;
        java.lang.String location = mLocation;
        int androidDatabindingViewDataBindingSafeUnboxShowHorizontalProgressViewVISIBLEViewGONE = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxIsProgressGet = false;
        android.databinding.ObservableBoolean isProgress = mIsProgress;
        java.lang.Boolean isBottomBarEnable = mIsBottomBarEnable;
        int isBottomBarEnableViewVISIBLEViewGONE = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxIsBottomBarEnable = false;
        int isProgressViewVISIBLEViewGONE = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxShowHorizontalProgress = false;

        if ((dirtyFlags & 0x24L) != 0) {

                // safeUnbox turns a null Boolean into false, so an unset showHorizontalProgress
                // hides the horizontal progress views. Example: setShowHorizontalProgress(null)
                // sets only 0x4. Here 0x4 & 0x24 is nonzero, while the 0x22, 0x30 and 0x28 checks
                // give 0, so only mPb and mTvProgress change, both to GONE.
                androidDatabindingViewDataBindingSafeUnboxShowHorizontalProgress = ViewDataBinding.safeUnbox(showHorizontalProgress);
            if((dirtyFlags & 0x24L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxShowHorizontalProgress) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            androidDatabindingViewDataBindingSafeUnboxShowHorizontalProgressViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxShowHorizontalProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // A null isProgress leaves the value false, so the loading animation and its title
                // become GONE instead of throwing.
                if (isProgress != null) {
                    androidDatabindingViewDataBindingSafeUnboxIsProgressGet = isProgress.get();
                }
            if((dirtyFlags & 0x22L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxIsProgressGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            isProgressViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxIsProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // A null isBottomBarEnable unboxes to false and hides bottomBtnContainer.
                androidDatabindingViewDataBindingSafeUnboxIsBottomBarEnable = ViewDataBinding.safeUnbox(isBottomBarEnable);
            if((dirtyFlags & 0x30L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxIsBottomBarEnable) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            isBottomBarEnableViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxIsBottomBarEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only under the same masks used to compute their values, so a
        // visibility left at its default 0, which equals View.VISIBLE, is never applied by
        // accident.
        if ((dirtyFlags & 0x30L) != 0) {

            this.bottomBtnContainer.setVisibility(isBottomBarEnableViewVISIBLEViewGONE);
        }
        // The Lottie animation and the progress title share one visibility, taken from isProgress.
        if ((dirtyFlags & 0x22L) != 0) {

            this.mLottieLoading.setVisibility(isProgressViewVISIBLEViewGONE);
            this.tvProgressTitle.setVisibility(isProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mPb.setVisibility(androidDatabindingViewDataBindingSafeUnboxShowHorizontalProgressViewVISIBLEViewGONE);
            this.mTvProgress.setVisibility(androidDatabindingViewDataBindingSafeUnboxShowHorizontalProgressViewVISIBLEViewGONE);
        }
        // location is applied only on bit 0x8 or on a full rebind, and its value is passed as is
        // to TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.tvLocation, location);
        }
        // The header is rebound at the end of every pass, whatever bits were set here.
        executeBindingsOn(header);
    }
    // Pending changes: 0x1 header, 0x2 isProgress, 0x4 showHorizontalProgress,
    // 0x8 location, 0x10 isBottomBarEnable, 0x20 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

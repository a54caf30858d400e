/*
 * Concrete binding for the hotel map fragment layout. It maps the inflated view tree into the base
 * class fields and keeps the visibility of bottomBtnContainer in step with isBottomBarEnable.
 * Setters and invalidateAll mark bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits and, if either low bit was set, writes VISIBLE
 * or GONE to the container. The layout has no observable fields, so only a setter call or
 * invalidation leads to a UI update.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class FragmentHotelMapGtaBindingImpl extends FragmentHotelMapGtaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 (the root) and slot 1
        // (bottomBtnContainer) are absent, so mapBindings finds those two by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterByContainer, 2);
        sViewsWithIds.put(R.id.ivFilter, 3);
        sViewsWithIds.put(R.id.tvFilter, 4);
        sViewsWithIds.put(R.id.tvFilterCount, 5);
        sViewsWithIds.put(R.id.listbtnContainer, 6);
        sViewsWithIds.put(R.id.ivList, 7);
        sViewsWithIds.put(R.id.tvList, 8);
        sViewsWithIds.put(R.id.mapItemRecyclerView, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.mPb, 11);
        sViewsWithIds.put(R.id.mTvProgress, 12);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentHotelMapGtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: one slot for each index from 0 through 12 read by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHotelMapGtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot numbers; for example, mPb
        // comes from slot 11 and tvList from slot 8. A localFieldCount of 0 matches onFieldChange
        // never reporting a change.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (ProgressBar) bindings[11]
            , (TextView) bindings[12]
            , (RecyclerView) bindings[9]
            , (ProgressBar) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        // Clears the tags that let mapBindings locate the two views that have no id-map entry.
        this.bottomBtnContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding. invalidateAll then queues the first pass, so the bar's
        // visibility is set even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 bit is dropped. That is
                // harmless, because 0x2 alone already passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after each setter call or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.isBottomBarEnable is accepted. Any other id returns false and changes nothing,
        // and a non-Boolean value for this id fails the cast.
        if (BR.isBottomBarEnable == variableId) {
            setIsBottomBarEnable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBottomBarEnable(@Nullable Boolean IsBottomBarEnable) {
        // The field is written before the flag is raised, so the pass requested below reads the
        // new value; notifyPropertyChanged then tells observers of this BR id.
        this.mIsBottomBarEnable = IsBottomBarEnable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isBottomBarEnable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means bits set by a concurrent setter are kept
            // for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isBottomBarEnable = mIsBottomBarEnable;
        boolean safeUnboxIsBottomBarEnable = false;
        int isBottomBarEnableViewVISIBLEViewGONE = 0;

        // safeUnbox turns null into false, so an unset or null value hides the bar. Example:
        // setIsBottomBarEnable(null) sets 0x1; 0x1 & 0x3 is nonzero, the unboxed value is false,
        // and the container gets GONE. Passing true instead gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read ViewDataBinding.safeUnbox(isBottomBarEnable)
                safeUnboxIsBottomBarEnable = ViewDataBinding.safeUnbox(isBottomBarEnable);
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsBottomBarEnable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read ViewDataBinding.safeUnbox(isBottomBarEnable) ? View.VISIBLE : View.GONE
                isBottomBarEnableViewVISIBLEViewGONE = ((safeUnboxIsBottomBarEnable) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // GONE rather than INVISIBLE, so a hidden bar takes up no space in the layout.
            this.bottomBtnContainer.setVisibility(isBottomBarEnableViewVISIBLEViewGONE);
        }
    }
    // bit 0x1: isBottomBarEnable changed, bit 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

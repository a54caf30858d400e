/*
 * Fills the search binding's view fields from an inflated view tree and tracks when the included
 * header must rebind. Two static tables give the slot layout: slot 0 includes the header layout at
 * slot 3, and view ids map to slots 2, 4 and 5. The constructor lets mapBindings fill a six-entry
 * array, casts the slots into fields, then calls invalidateAll. A long bit mask records pending
 * work: bit 0 means the header reported a change, bit 1 means everything was invalidated.
 * executeBindings clears the mask and rebinds only the header, because this binding has no
 * variables of its own.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ActivityGetAwaySearchGtaBindingImpl extends ActivityGetAwaySearchGtaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots cover every view this binding maps; slot 0, the root, holds the header
        // include, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_search_gta"},
            new int[] {3},
            new int[] {R.layout.layout_header_search_gta});
        // Only views with ids are listed here; slots 0 and 1 are found through their tags, which
        // the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_result, 2);
        sViewsWithIds.put(R.id.progressLoadingSearch, 4);
        sViewsWithIds.put(R.id.rv_search, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.zalmefen.getaways.utils.CustomFitSystemLayout mboundView1;

    public ActivityGetAwaySearchGtaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGetAwaySearchGtaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the header, which onFieldChange checks
        // as case 0.
        super(bindingComponent, root, 1
            , (com.zalmefen.getaways.databinding.LayoutHeaderSearchGtaBinding) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view no longer carries
        // it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zalmefen.getaways.utils.CustomFitSystemLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to 0x2 (the invalidate-all bit) instead of OR-ing it in, then
                // invalidates the header too, so both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit set, or if the header still has work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true without storing anything, since this binding
        // holds no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.zalmefen.getaways.databinding.LayoutHeaderSearchGtaBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.zalmefen.getaways.databinding.LayoutHeaderSearchGtaBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and returns true; any other field id
        // returns false and schedules nothing.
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
        synchronized(this) {
            // The mask is read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings now instead of waiting for its own frame callback.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}

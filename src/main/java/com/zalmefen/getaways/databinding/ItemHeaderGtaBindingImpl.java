/*
 * Connects a title string to the header's title text view and applies a top-padding adapter to the
 * header container. setTitle and setVariable store the value, set bit 0x1 and request a rebind;
 * invalidateAll, called once from the constructor, sets bit 0x2. executeBindings runs the padding
 * adapter only for 0x2 and updates the title text for either bit. A title change therefore leaves
 * the padding untouched.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ItemHeaderGtaBindingImpl extends ItemHeaderGtaBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two icons are located by id, at slots 2 and 3; the container at slot 0 and the
        // title at slot 1 are the views whose tags are cleared afterward.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_cross, 3);
    }

    public ItemHeaderGtaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHeaderGtaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the title view comes from slot 1 but is passed
        // as the last argument.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.headerConstraint.setTag(null);
        this.tvHeaderTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.title is handled, and a value that is not a String fails the cast with a
        // ClassCastException.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs once per full rebind with a null argument, leaving the padding decision to the
            // app's setCustomTopPadding adapter.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setCustomTopPadding(this.headerConstraint, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The stored title is passed on unchanged, including when it is null.
            TextViewBindingAdapter.setText(this.tvHeaderTitle, title);
        }
    }
    // 0x1: title changed, 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

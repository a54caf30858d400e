/*
 * Fills an info row from one list-item model: the model's title goes to tvInfoTitle and its
 * subtitle to tvInfoValue, each replaced by an empty string when null. The setter ORs bit 0x1 and
 * requests a rebind, invalidateAll sets 0x2, and executeBindings takes and clears the bits under
 * the object lock and rewrites both texts when either bit is set. There are no listeners or
 * observable fields.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmefen.getaways.BR;

public class ItemHomeSectionRecentSearcheInfoGtaBindingImpl extends ItemHomeSectionRecentSearcheInfoGtaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id; all three are found through their tags.
        sViewsWithIds = null;
    }

    public ItemHomeSectionRecentSearcheInfoGtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeSectionRecentSearcheInfoGtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that located these views during mapping.
        this.cardviewHomeRecentHotelInfo.setTag(null);
        this.tvInfoTitle.setTag(null);
        this.tvInfoValue.setTag(null);
        setRootTag(root);
        // Triggers the first pass, so a row with no model yet shows empty texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask in executeBindings, so both texts are rewritten.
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

    /**
     * Only the model id is accepted; other ids return false, and a value of the wrong type fails
     * the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.modelHomeSectionItemListItem == variableId) {
            setModelHomeSectionItemListItem((com.zalmefen.getaways.models.home.ModelHomeSectionItemListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelHomeSectionItemListItem(@Nullable com.zalmefen.getaways.models.home.ModelHomeSectionItemListItem ModelHomeSectionItemListItem) {
        this.mModelHomeSectionItemListItem = ModelHomeSectionItemListItem;
        synchronized(this) {
            // Bit 0x1 passes the 0x3 mask, so the next pass redraws both texts from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelHomeSectionItemListItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing in one locked step keeps bits set by a concurrent setter for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelHomeSectionItemListItemSubTitleText = null;
        java.lang.String modelHomeSectionItemListItemTitleText = null;
        com.zalmefen.getaways.models.home.ModelHomeSectionItemListItem modelHomeSectionItemListItem = mModelHomeSectionItemListItem;
        java.lang.String modelHomeSectionItemListItemTitle = null;
        boolean modelHomeSectionItemListItemTitleJavaLangObjectNull = false;
        java.lang.String modelHomeSectionItemListItemSubTitle = null;
        boolean modelHomeSectionItemListItemSubTitleJavaLangObjectNull = false;

        // Example: after invalidateAll with no model, the flags are 0x2, the title and subtitle
        // stay null, and both views get empty text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (modelHomeSectionItemListItem != null) {
                    // read modelHomeSectionItemListItem.title
                    modelHomeSectionItemListItemTitle = modelHomeSectionItemListItem.getTitle();
                    // read modelHomeSectionItemListItem.subTitle
                    modelHomeSectionItemListItemSubTitle = modelHomeSectionItemListItem.getSubTitle();
                }


                modelHomeSectionItemListItemTitleJavaLangObjectNull = (modelHomeSectionItemListItemTitle) != (null);
                modelHomeSectionItemListItemSubTitleJavaLangObjectNull = (modelHomeSectionItemListItemSubTitle) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelHomeSectionItemListItemTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelHomeSectionItemListItemSubTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: title "Check-in" and subtitle null give "Check-in" and an empty string,
                // so the TextViews never receive null.
                modelHomeSectionItemListItemTitleText = ((modelHomeSectionItemListItemTitleJavaLangObjectNull) ? (modelHomeSectionItemListItemTitle) : (""));
                modelHomeSectionItemListItemSubTitleText = ((modelHomeSectionItemListItemSubTitleJavaLangObjectNull) ? (modelHomeSectionItemListItemSubTitle) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask as the reads, so the views are only written in passes that
            // computed new texts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfoTitle, modelHomeSectionItemListItemTitleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfoValue, modelHomeSectionItemListItemSubTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: modelHomeSectionItemListItem
        0x2L: invalidateAll
        0x4L / 0x8L: subTitle null / not null
        0x10L / 0x20L: title null / not null
    flag mapping end*/
}

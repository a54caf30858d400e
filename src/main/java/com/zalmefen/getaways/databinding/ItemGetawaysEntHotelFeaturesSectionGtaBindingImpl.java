/*
 * Binds a hotel-detail section item to the features row: sectionTitle goes to tvProductTitle and
 * sectionSubTitle to tvSubTitle, and each becomes an empty string when null. The setter and
 * setVariable set bit 0x1 of mDirtyFlags, invalidateAll sets 0x2, and each call requests a rebind.
 * executeBindings takes and clears the flags under the instance lock and writes both texts only
 * when either bit is set. Unlike the amenities row, this binding has no id-only views and changes
 * no visibility.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem;

/**
 * Owns the root ConstraintLayout and the flag word shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings.
 */
public class ItemGetawaysEntHotelFeaturesSectionGtaBindingImpl extends ItemGetawaysEntHotelFeaturesSectionGtaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views here: all three slots of the bindings array hold the root and
        // the two text views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemGetawaysEntHotelFeaturesSectionGtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the layout into a 3-element array: root at 0, title at 1, subtitle at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGetawaysEntHotelFeaturesSectionGtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that marked the resolved views.
        this.mboundView0.setTag(null);
        this.tvProductTitle.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        // The first bind runs with a null item, so both texts start empty until an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole word; bit 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for the section-item BR id; any other id is ignored and reports false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.modelENTHotelDetailSectionsItem == variableId) {
            setModelENTHotelDetailSectionsItem((ModelENTHotelDetailSectionsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelENTHotelDetailSectionsItem(@Nullable ModelENTHotelDetailSectionsItem ModelENTHotelDetailSectionsItem) {
        this.mModelENTHotelDetailSectionsItem = ModelENTHotelDetailSectionsItem;
        synchronized(this) {
            // The OR keeps any 0x2 that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told first, then the rebind is queued.
        notifyPropertyChanged(BR.modelENTHotelDetailSectionsItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets the flags under the lock; bits set by another thread after
        // this point start a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelENTHotelDetailSectionsItemSectionTitle = null;
        java.lang.String modelENTHotelDetailSectionsItemSectionSubTitle = null;
        java.lang.String modelENTHotelDetailSectionsItemSectionTitleString = null;
        java.lang.String modelENTHotelDetailSectionsItemSectionSubTitleString = null;
        boolean modelENTHotelDetailSectionsItemSectionSubTitleJavaLangStringEmpty = false;
        com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem modelENTHotelDetailSectionsItem = mModelENTHotelDetailSectionsItem;
        boolean modelENTHotelDetailSectionsItemSectionTitleJavaLangStringEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, and the code below turns them into empty
                // text.
                if (modelENTHotelDetailSectionsItem != null) {
                    // read modelENTHotelDetailSectionsItem.sectionTitle
                    modelENTHotelDetailSectionsItemSectionTitle = modelENTHotelDetailSectionsItem.getSectionTitle();
                    // read modelENTHotelDetailSectionsItem.sectionSubTitle
                    modelENTHotelDetailSectionsItemSectionSubTitle = modelENTHotelDetailSectionsItem.getSectionSubTitle();
                }


                // read modelENTHotelDetailSectionsItem.sectionTitle != null
                modelENTHotelDetailSectionsItemSectionTitleJavaLangStringEmpty = (modelENTHotelDetailSectionsItemSectionTitle) != (null);
                // read modelENTHotelDetailSectionsItem.sectionSubTitle != null
                modelENTHotelDetailSectionsItemSectionSubTitleJavaLangStringEmpty = (modelENTHotelDetailSectionsItemSectionSubTitle) != (null);
            // Records the chosen branch in the local copy: a present title gives 0x20 and an
            // absent one 0x10; a present subtitle gives 0x8 and an absent one 0x4.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelENTHotelDetailSectionsItemSectionTitleJavaLangStringEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelENTHotelDetailSectionsItemSectionSubTitleJavaLangStringEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read modelENTHotelDetailSectionsItem.sectionSubTitle != null ? modelENTHotelDetailSectionsItem.sectionSubTitle : ""
                modelENTHotelDetailSectionsItemSectionSubTitleString = ((modelENTHotelDetailSectionsItemSectionSubTitleJavaLangStringEmpty) ? (modelENTHotelDetailSectionsItemSectionSubTitle) : (""));
                // read modelENTHotelDetailSectionsItem.sectionTitle != null ? modelENTHotelDetailSectionsItem.sectionTitle : ""
                modelENTHotelDetailSectionsItemSectionTitleString = ((modelENTHotelDetailSectionsItemSectionTitleJavaLangStringEmpty) ? (modelENTHotelDetailSectionsItemSectionTitle) : (""));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: sectionTitle "Pool" with sectionSubTitle null sets tvProductTitle to "Pool"
            // and tvSubTitle to "".
            TextViewBindingAdapter.setText(this.tvProductTitle, modelENTHotelDetailSectionsItemSectionTitleString);
            TextViewBindingAdapter.setText(this.tvSubTitle, modelENTHotelDetailSectionsItemSectionSubTitleString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

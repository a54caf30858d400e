/*
 * Binds one hotel-detail section item to an amenities row. The section title goes into
 * tvProductTitle and the how-it-works button text into tvSubTitle, and the showHowItWorksButton
 * flag makes tvSubTitle VISIBLE or GONE. Setting the item through setVariable or
 * setModelENTHotelDetailSectionsItem sets bit 0x1 in mDirtyFlags and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears those bits under the instance
 * lock and writes to the views only when either bit is set. The recycler and image view found by
 * id are handed to the base class and get no values here.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem;

/**
 * Implements the base binding's abstract setter and rebind hooks for the amenities layout. It owns
 * the root ConstraintLayout and a single dirty-flag word that the setter, invalidateAll,
 * hasPendingBindings and executeBindings all share.
 */
public class ItemGetawaysEntHotelAminatiesSectionGtaBindingImpl extends ItemGetawaysEntHotelAminatiesSectionGtaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are found through this map: the recycler
        // goes to slot 3 and the show-more image to slot 4 of the five-slot bindings array. Slots
        // 0 to 2 hold the root and the two text views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerAminaties, 3);
        sViewsWithIds.put(R.id.ivShowMore, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemGetawaysEntHotelAminatiesSectionGtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the root's views into a 5-element array using the id map above, then passes it
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes the views to the base in the order it expects:
     * image view, recycler, title, subtitle. The 0 means no observable fields are tracked.
     */
    private ItemGetawaysEntHotelAminatiesSectionGtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that marked the bound views once they are resolved, so the root and both
        // text views carry no leftover tag.
        this.mboundView0.setTag(null);
        this.tvProductTitle.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        // Queues a first full bind, so the text views get their values (empty text and a GONE
        // subtitle while no item is set) without waiting for a setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced; 0x2 alone is enough
                // because executeBindings only tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until executeBindings has taken the flags.
     */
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
     * Accepts only the section-item BR id and returns false for any other id. The cast throws
     * ClassCastException if a non-null object of another type is passed.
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
            // Bit 0x1 marks the item as changed; the OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the bindable item changed, then queues the rebind
        // that will read its fields.
        notifyPropertyChanged(BR.modelENTHotelDetailSectionsItem);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so there is never a field
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change that arrives during this pass
        // sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelENTHotelDetailSectionsItemShowHowItWorksButton = null;
        java.lang.String modelENTHotelDetailSectionsItemSectionTitle = null;
        java.lang.String modelENTHotelDetailSectionsItemHowItWorksButtonText = null;
        java.lang.String modelENTHotelDetailSectionsItemHowItWorksButtonTextString = null;
        java.lang.String modelENTHotelDetailSectionsItemSectionTitleString = null;
        boolean modelENTHotelDetailSectionsItemHowItWorksButtonTextJavaLangStringEmpty = false;
        boolean modelENTHotelDetailSectionsItemSectionTitleJavaLangStringEmpty = false;
        boolean modelENTHotelDetailSectionsItemShowHowItWorksButtonUnboxedX = false;
        int tvSubTitleViewVISIBLEViewGONE = 0;
        com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem modelENTHotelDetailSectionsItem = mModelENTHotelDetailSectionsItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three reads stay null, which gives an empty title, an empty
                // subtitle and a hidden subtitle.
                if (modelENTHotelDetailSectionsItem != null) {
                    // read modelENTHotelDetailSectionsItem.sectionTitle
                    modelENTHotelDetailSectionsItemSectionTitle = modelENTHotelDetailSectionsItem.getSectionTitle();
                    // read modelENTHotelDetailSectionsItem.howItWorksButtonText
                    modelENTHotelDetailSectionsItemHowItWorksButtonText = modelENTHotelDetailSectionsItem.getHowItWorksButtonText();
                    // read modelENTHotelDetailSectionsItem.showHowItWorksButton
                    modelENTHotelDetailSectionsItemShowHowItWorksButton = modelENTHotelDetailSectionsItem.getShowHowItWorksButton();
                }


                // read modelENTHotelDetailSectionsItem.sectionTitle != null
                modelENTHotelDetailSectionsItemSectionTitleJavaLangStringEmpty = (modelENTHotelDetailSectionsItemSectionTitle) != (null);
                // read modelENTHotelDetailSectionsItem.howItWorksButtonText != null
                modelENTHotelDetailSectionsItemHowItWorksButtonTextJavaLangStringEmpty = (modelENTHotelDetailSectionsItemHowItWorksButtonText) != (null);
                // read modelENTHotelDetailSectionsItem.showHowItWorksButton
                modelENTHotelDetailSectionsItemShowHowItWorksButtonUnboxedX = ViewDataBinding.safeUnbox(modelENTHotelDetailSectionsItemShowHowItWorksButton);
            // Each branch ORs a bit into the local copy only, recording which side was chosen. A
            // non-null title gives 0x20 and a null one 0x10; the button text gives 0x8 or 0x4; a
            // true show flag gives 0x80 and a false one 0x40.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelENTHotelDetailSectionsItemSectionTitleJavaLangStringEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelENTHotelDetailSectionsItemHowItWorksButtonTextJavaLangStringEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelENTHotelDetailSectionsItemShowHowItWorksButtonUnboxedX) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read modelENTHotelDetailSectionsItem.sectionTitle != null ? modelENTHotelDetailSectionsItem.sectionTitle : ""
                modelENTHotelDetailSectionsItemSectionTitleString = ((modelENTHotelDetailSectionsItemSectionTitleJavaLangStringEmpty) ? (modelENTHotelDetailSectionsItemSectionTitle) : (""));
                // read modelENTHotelDetailSectionsItem.howItWorksButtonText != null ? modelENTHotelDetailSectionsItem.howItWorksButtonText : ""
                modelENTHotelDetailSectionsItemHowItWorksButtonTextString = ((modelENTHotelDetailSectionsItemHowItWorksButtonTextJavaLangStringEmpty) ? (modelENTHotelDetailSectionsItemHowItWorksButtonText) : (""));

            // read modelENTHotelDetailSectionsItem.showHowItWorksButton ? View.VISIBLE : View.GONE
            tvSubTitleViewVISIBLEViewGONE = ((modelENTHotelDetailSectionsItemShowHowItWorksButtonUnboxedX) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked case: an item with sectionTitle null, button text "Details" and
            // showHowItWorksButton true sets tvProductTitle to "" and tvSubTitle to "Details",
            // visible. A null show flag unboxes to false, which sets the subtitle to GONE.
            this.tvSubTitle.setVisibility(tvSubTitleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvProductTitle, modelENTHotelDetailSectionsItemSectionTitleString);
            TextViewBindingAdapter.setText(this.tvSubTitle, modelENTHotelDetailSectionsItemHowItWorksButtonTextString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one hotel-detail section item to a layout that holds a title, a subtitle text and an
 * offers RecyclerView. Setting the item through setVariable or setModelENTHotelDetailSectionsItem
 * stores it, raises bit 0x1 in mDirtyFlags and asks for a rebind, while invalidateAll raises 0x2
 * instead. When the rebind runs, executeBindings takes and clears the flags under the object lock,
 * reads the item's title, button text, text color and show flag, and pushes them into the two text
 * views. The RecyclerView is only kept as a view reference here, and nothing in this class fills
 * it.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem;

public class ItemGetawaysEntHotelOffersSectionGtaBindingImpl extends ItemGetawaysEntHotelOffersSectionGtaBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the RecyclerView's id to slot 3 of the bindings array so mapBindings can find it by
        // id; mapBindings fills the other slots from the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerOffers, 3);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemGetawaysEntHotelOffersSectionGtaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, title, subtitle and RecyclerView, matching the indexes cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGetawaysEntHotelOffersSectionGtaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views, so
        // each of them ends with a null tag.
        this.mboundView0.setTag(null);
        this.tvProductTitle.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass writes every view, even if no item is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is folded into the full
                // rebind, which covers every view anyway.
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
     * Returns true only for the section item's BR id; any other id is ignored and reported as not
     * handled.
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
        // The reference is stored before the flag is raised, so a rebind sees the new item. A null
        // item is allowed and binds empty texts, a hidden subtitle and a null color.
        this.mModelENTHotelDetailSectionsItem = ModelENTHotelDetailSectionsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelENTHotelDetailSectionsItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside the item object go unnoticed;
        // the item must be set again to refresh the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means a setter that runs during binding raises its
            // bit again and schedules another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String modelENTHotelDetailSectionsItemHowItWorksButtonTextColor = null;
        java.lang.String modelENTHotelDetailSectionsItemHowItWorksButtonTextOrEmpty = null;
        int tvSubTitleAndroidVisibility = 0;
        java.lang.String modelENTHotelDetailSectionsItemSectionTitle = null;
        boolean modelENTHotelDetailSectionsItemHowItWorksButtonTextJavaLangObjectNull = false;
        boolean modelENTHotelDetailSectionsItemSectionTitleJavaLangObjectNull = false;
        boolean modelENTHotelDetailSectionsItemShowHowItWorksButton = false;
        java.lang.String modelENTHotelDetailSectionsItemSectionTitleOrEmpty = null;
        java.lang.String modelENTHotelDetailSectionsItemHowItWorksButtonText = null;
        com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelDetailSectionsItem modelENTHotelDetailSectionsItem = mModelENTHotelDetailSectionsItem;
        java.lang.Boolean modelENTHotelDetailSectionsItemShowHowItWorksButtonJavaLangBooleanFalse = null;

        // Either bit, 0x1 or 0x2, triggers a full read of the item; with a null item every local
        // keeps its default of null or false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (modelENTHotelDetailSectionsItem != null) {
                    // read modelENTHotelDetailSectionsItem.howItWorksButtonTextColor
                    modelENTHotelDetailSectionsItemHowItWorksButtonTextColor = modelENTHotelDetailSectionsItem.getHowItWorksButtonTextColor();
                    // read modelENTHotelDetailSectionsItem.sectionTitle
                    modelENTHotelDetailSectionsItemSectionTitle = modelENTHotelDetailSectionsItem.getSectionTitle();
                    // read modelENTHotelDetailSectionsItem.howItWorksButtonText
                    modelENTHotelDetailSectionsItemHowItWorksButtonText = modelENTHotelDetailSectionsItem.getHowItWorksButtonText();
                    // read modelENTHotelDetailSectionsItem.showHowItWorksButton
                    modelENTHotelDetailSectionsItemShowHowItWorksButtonJavaLangBooleanFalse = modelENTHotelDetailSectionsItem.getShowHowItWorksButton();
                }


                // read modelENTHotelDetailSectionsItem.sectionTitle != null
                modelENTHotelDetailSectionsItemSectionTitleJavaLangObjectNull = (modelENTHotelDetailSectionsItemSectionTitle) != (null);
                // read modelENTHotelDetailSectionsItem.howItWorksButtonText != null
                modelENTHotelDetailSectionsItemHowItWorksButtonTextJavaLangObjectNull = (modelENTHotelDetailSectionsItemHowItWorksButtonText) != (null);
                // read modelENTHotelDetailSectionsItem.showHowItWorksButton == true
                modelENTHotelDetailSectionsItemShowHowItWorksButton = android.databinding.ViewDataBinding.safeUnbox(modelENTHotelDetailSectionsItemShowHowItWorksButtonJavaLangBooleanFalse);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelENTHotelDetailSectionsItemSectionTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelENTHotelDetailSectionsItemHowItWorksButtonTextJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelENTHotelDetailSectionsItemShowHowItWorksButton) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read modelENTHotelDetailSectionsItem.sectionTitle != null ? modelENTHotelDetailSectionsItem.sectionTitle : ""
                modelENTHotelDetailSectionsItemSectionTitleOrEmpty = modelENTHotelDetailSectionsItemSectionTitleJavaLangObjectNull ? modelENTHotelDetailSectionsItemSectionTitle : "";
                // read modelENTHotelDetailSectionsItem.showHowItWorksButton == true ? View.VISIBLE : View.INVISIBLE
                tvSubTitleAndroidVisibility = ((modelENTHotelDetailSectionsItemShowHowItWorksButton) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read modelENTHotelDetailSectionsItem.howItWorksButtonText != null ? modelENTHotelDetailSectionsItem.howItWorksButtonText : ""
                modelENTHotelDetailSectionsItemHowItWorksButtonTextOrEmpty = modelENTHotelDetailSectionsItemHowItWorksButtonTextJavaLangObjectNull ? modelENTHotelDetailSectionsItemHowItWorksButtonText : "";
        }
        // Views are written in a fixed order: title text, then subtitle color, visibility and
        // text. For example, an item with a null sectionTitle, button text "Info" and
        // showHowItWorksButton false gives the title "" and a subtitle that holds "Info" but is
        // INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvProductTitle, modelENTHotelDetailSectionsItemSectionTitleOrEmpty);
            // The color string comes straight from the item and may be null; it is handed to the
            // app's setTextViewTextColor adapter.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setTextViewTextColor(this.tvSubTitle, modelENTHotelDetailSectionsItemHowItWorksButtonTextColor);
            // INVISIBLE rather than GONE keeps the subtitle's space when the button is hidden. A
            // null show flag unboxes to false and also hides it.
            this.tvSubTitle.setVisibility(tvSubTitleAndroidVisibility);
            TextViewBindingAdapter.setText(this.tvSubTitle, modelENTHotelDetailSectionsItemHowItWorksButtonTextOrEmpty);
        }
    }
    // 0x1: item variable changed, 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

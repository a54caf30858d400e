/*
 * Binds the traveller-location edit row. Two image views take URLs from the section model, and the
 * title comes from the static FilterUserConfiguration.modelSearchResult. Clicks on the container
 * are forwarded to the listener's onlocationClick. Dirty bits are: 0x1 for the search result
 * object, 0x2 for the section, 0x4 for the listener, 0x8 for the search result's title and 0x10
 * for a full invalidate. The search result is observed through local field 0, so a change to it
 * arrives in onFieldChange, sets 0x1 or 0x8, and leads to a rebind that re-reads the title.
 */
package com.zalmefen.getaways.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.adaptors.AdaptorTravellerDetailsNew;
import com.zalmefen.getaways.models.configurationdata.ModelEditTravelDetailSection;

public class ItemTravellerDeatailLocationEditGtaBindingImpl extends ItemTravellerDeatailLocationEditGtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is used, so all four views are found through the layout's own tagging, and the
        // constructor then clears those tags.
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ItemTravellerDeatailLocationEditGtaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTravellerDeatailLocationEditGtaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, for the search result that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.containerLocation.setTag(null);
        this.ivEdit.setTag(null);
        this.ivTravellEdit.setTag(null);
        this.tvTravellerTitle.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that the first binding pass has a listener to attach.
        mCallback17 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to each mask used in executeBindings (0x19, 0x12 and 0x10), so a
                // full invalidate runs every block.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.modelEditTravelDetailSection == variableId) {
            setModelEditTravelDetailSection((ModelEditTravelDetailSection) variable);
        }
        else if (BR.editClickListener == variableId) {
            setEditClickListener((AdaptorTravellerDetailsNew.TravellerDetailClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelEditTravelDetailSection(@Nullable ModelEditTravelDetailSection ModelEditTravelDetailSection) {
        this.mModelEditTravelDetailSection = ModelEditTravelDetailSection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.modelEditTravelDetailSection);
        super.requestRebind();
    }
    @Override
    public void setEditClickListener(@Nullable AdaptorTravellerDetailsNew.TravellerDetailClick EditClickListener) {
        this.mEditClickListener = EditClickListener;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings. A new listener therefore needs
            // no rebind, because the click handler reads mEditClickListener at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.editClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the search result, is ever registered, so any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterUserConfigurationModelSearchResult((com.zalmefen.getaways.models.ModelSearchResult) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterUserConfigurationModelSearchResult(com.zalmefen.getaways.models.ModelSearchResult FilterUserConfigurationModelSearchResult, int fieldId) {
        // A full change (_all) sets 0x1 and a title change sets 0x8. Both fall inside the 0x19
        // mask, so the title is read again. Returning true tells the caller the change was
        // handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterUserConfigurationModelSearchResultTitle = null;
        com.zalmefen.getaways.models.ModelSearchResult filterUserConfigurationModelSearchResult = null;
        java.lang.String modelEditTravelDetailSectionSectionImgUrl = null;
        com.zalmefen.getaways.models.configurationdata.ModelEditTravelDetailSection modelEditTravelDetailSection = mModelEditTravelDetailSection;
        java.lang.String modelEditTravelDetailSectionSectionAccessoryRightBtnImgUrl = null;
        com.zalmefen.getaways.adaptors.AdaptorTravellerDetailsNew.TravellerDetailClick editClickListener = mEditClickListener;

        // Example: a title change sets 0x8. Since 0x8 & 0x19 is nonzero, the static search result
        // is read again and the title view updated, while 0x8 & 0x12 is zero, so the images stay
        // as they are.
        if ((dirtyFlags & 0x19L) != 0) {
                // read FilterUserConfiguration.modelSearchResult and observe it
                filterUserConfigurationModelSearchResult = com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration.modelSearchResult;
                // Points observation slot 0 at whatever object the static field now holds. A later
                // replacement of that object is seen the next time this block runs.
                updateRegistration(0, filterUserConfigurationModelSearchResult);
                if (filterUserConfigurationModelSearchResult != null) {
                    filterUserConfigurationModelSearchResultTitle = filterUserConfigurationModelSearchResult.getTitle();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                if (modelEditTravelDetailSection != null) {
                    // read ModelEditTravelDetailSection.sectionImgUrl
                    modelEditTravelDetailSectionSectionImgUrl = modelEditTravelDetailSection.getSectionImgUrl();
                    // read ModelEditTravelDetailSection.sectionAccessoryRightBtnImgUrl
                    modelEditTravelDetailSectionSectionAccessoryRightBtnImgUrl = modelEditTravelDetailSection.getSectionAccessoryRightBtnImgUrl();
                }
        }

        // Only a full invalidate attaches the listener, because mCallback17 never changes after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.containerLocation.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivEdit, modelEditTravelDetailSectionSectionAccessoryRightBtnImgUrl);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivTravellEdit, modelEditTravelDetailSectionSectionImgUrl);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The title may be null here: when the search result is missing, null is passed to
            // setText unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTravellerTitle, filterUserConfigurationModelSearchResultTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean editClickListenerJavaLangObjectNull = false;
        com.zalmefen.getaways.adaptors.AdaptorTravellerDetailsNew.TravellerDetailClick editClickListener = mEditClickListener;



        // With no listener set, a click on the container does nothing.
        editClickListenerJavaLangObjectNull = (editClickListener) != (null);
        if (editClickListenerJavaLangObjectNull) {


            editClickListener.onlocationClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterUserConfiguration.modelSearchResult
        flag 1 (0x2L): modelEditTravelDetailSection
        flag 2 (0x4L): editClickListener
        flag 3 (0x8L): filterUserConfiguration.modelSearchResult.title
        flag 4 (0x10L): null
    flag mapping end*/
}

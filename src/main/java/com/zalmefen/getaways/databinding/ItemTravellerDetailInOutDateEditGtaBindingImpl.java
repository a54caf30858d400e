/*
 * Binds one editable row of the traveller details list, which shows the check-in/out date summary.
 * The two image views take URLs from a ModelEditTravelDetailSection through setImageUrl. The text
 * view shows dateDifferenceFormatted from the shared static
 * FilterUserConfiguration.filterUserTravellerTime, which is registered as observable slot 0 so
 * that its changes trigger a rebind. Setters and observer callbacks only set dirty bits and
 * request a rebind. executeBindings takes those bits under the lock and refreshes only the
 * affected views. A tap on the root goes through callback id 1 to _internalCallbackOnClick, which
 * calls onInOutDateClick on whatever listener is set at that moment.
 */
package com.zalmefen.getaways.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.adaptors.AdaptorTravellerDetailsNew;
import com.zalmefen.getaways.models.configurationdata.ModelEditTravelDetailSection;

public class ItemTravellerDetailInOutDateEditGtaBindingImpl extends ItemTravellerDetailInOutDateEditGtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so there are no included layouts and no views looked up by id;
     * mapBindings finds all bound views by their tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One listener object is created in the constructor and reused. It is attached to the root
     * only in the full-invalidation branch of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * The count 4 sizes the bindings array: slot 0 holds the root and slots 1 to 3 hold the three
     * bound child views.
     */
    public ItemTravellerDetailInOutDateEditGtaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTravellerDetailInOutDateEditGtaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the traveller time object. Array
        // slot 3 is ivEdit, slot 1 is ivTravellEdit and slot 2 is tvTravellerTitle.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags that mapBindings used to find these views are cleared once the views are
        // captured.
        this.ivEdit.setTag(null);
        this.ivTravellEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTravellerTitle.setTag(null);
        setRootTag(root);
        // The id 1 comes back as sourceId in _internalCallbackOnClick. This class has only one
        // callback, so that method does not check the id.
        mCallback18 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        // This runs last, so the first executeBindings pass sees every branch as dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 is contained in every mask that executeBindings tests (0x19, 0x12 and
                // 0x10), so this value refreshes every view and reattaches the root click
                // listener. Assigning the flag, rather than OR-ing it in, replaces the all-ones
                // starting value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This returns true while any dirty bit is still unconsumed; there are no child bindings
        // to ask.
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
        if (BR.modelEditInOutDate == variableId) {
            setModelEditInOutDate((ModelEditTravelDetailSection) variable);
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
    public void setModelEditInOutDate(@Nullable ModelEditTravelDetailSection ModelEditInOutDate) {
        // Bit 0x2 makes the next pass reread both image URLs from the new model.
        this.mModelEditInOutDate = ModelEditInOutDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.modelEditInOutDate);
        super.requestRebind();
    }
    /**
     * No branch of executeBindings tests bit 0x4. The click handler reads mEditClickListener at
     * tap time, so a new listener takes effect without any view update.
     */
    @Override
    public void setEditClickListener(@Nullable AdaptorTravellerDetailsNew.TravellerDetailClick EditClickListener) {
        this.mEditClickListener = EditClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.editClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the traveller time object that executeBindings registers with
        // updateRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeFilterUserConfigurationFilterUserTravellerTime((com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterUserConfigurationFilterUserTravellerTime(com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime FilterUserConfigurationFilterUserTravellerTime, int fieldId) {
        // A whole-object change (_all) sets 0x1 and a dateDifferenceFormatted change sets 0x8;
        // both bits fall inside mask 0x19, so the title text is refreshed. Any other property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.dateDifferenceFormatted) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change made while the views are
        // being updated marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterUserConfigurationFilterUserTravellerTimeDateDifferenceFormatted = null;
        com.zalmefen.getaways.models.filteruserconfiguration.FilterUserTraverllerTime filterUserConfigurationFilterUserTravellerTime = null;
        java.lang.String modelEditInOutDateSectionImgUrl = null;
        com.zalmefen.getaways.models.configurationdata.ModelEditTravelDetailSection modelEditInOutDate = mModelEditInOutDate;
        java.lang.String modelEditInOutDateSectionAccessoryRightBtnImgUrl = null;

        // This runs on mask 0x19: the object changed, its formatted difference changed, or
        // everything was invalidated. The static field is read again each time, and
        // updateRegistration moves the observer to whichever object the field now holds. If the
        // field is null, the title is set to null.
        if ((dirtyFlags & 0x19L) != 0) {
                // read FilterUserConfiguration.filterUserTravellerTime and observe it
                filterUserConfigurationFilterUserTravellerTime = com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration.filterUserTravellerTime;
                updateRegistration(0, filterUserConfigurationFilterUserTravellerTime);
                if (filterUserConfigurationFilterUserTravellerTime != null) {
                    // read FilterUserConfiguration.filterUserTravellerTime.dateDifferenceFormatted
                    filterUserConfigurationFilterUserTravellerTimeDateDifferenceFormatted = filterUserConfigurationFilterUserTravellerTime.getDateDifferenceFormatted();
                }
        }
        // This runs on mask 0x12: the model was replaced, or everything was invalidated. With a
        // null model, both URLs stay null and null is passed to setImageUrl.
        if ((dirtyFlags & 0x12L) != 0) {

                if (modelEditInOutDate != null) {
                    // read modelEditInOutDate.sectionImgUrl
                    modelEditInOutDateSectionImgUrl = modelEditInOutDate.getSectionImgUrl();
                    // read modelEditInOutDate.sectionAccessoryRightBtnImgUrl
                    modelEditInOutDateSectionAccessoryRightBtnImgUrl = modelEditInOutDate.getSectionAccessoryRightBtnImgUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivEdit, modelEditInOutDateSectionAccessoryRightBtnImgUrl);
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivTravellEdit, modelEditInOutDateSectionImgUrl);
        }
        // Only a full invalidation (from the constructor or invalidateAll) sets 0x10, so this is
        // where the root gets its click listener. No setter ever sets this bit.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTravellerTitle, filterUserConfigurationFilterUserTravellerTimeDateDifferenceFormatted);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // editClickListener != null
        boolean editClickListenerJavaLangObjectNull = false;
        // editClickListener
        com.zalmefen.getaways.adaptors.AdaptorTravellerDetailsNew.TravellerDetailClick editClickListener = mEditClickListener;



        // The listener was read once into a local, so the null check and the call use the same
        // reference even if setEditClickListener runs in between. A null listener makes the tap do
        // nothing.
        editClickListenerJavaLangObjectNull = (editClickListener) != (null);
        if (editClickListenerJavaLangObjectNull) {


            editClickListener.onInOutDateClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterUserConfiguration.filterUserTravellerTime
        flag 1 (0x2L): modelEditInOutDate
        flag 2 (0x4L): editClickListener
        flag 3 (0x8L): filterUserConfiguration.filterUserTravellerTime.dateDifferenceFormatted
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}

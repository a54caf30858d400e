/*
 * Binds one RoomOption to a row of two TextViews, showing its title and value. Empty text is shown
 * when the item or either field is null. setRoomOption and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings snapshots and clears those bits under the object lock,
 * computes both strings and writes them. The root LinearLayout is kept as a field but receives no
 * values.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.models.hoteldetails.RoomOption;

public class ItemHotelDetailRoomOptionsGtaBindingImpl extends ItemHotelDetailRoomOptionsGtaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds all ones until the constructor's invalidateAll sets 0x2; 0x1 marks a new roomOption.
     */
    private long mDirtyFlags = -1L;
    public ItemHotelDetailRoomOptionsGtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHotelDetailRoomOptionsGtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root row, for which the abstract class has no field, so it is cast and
        // kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRoomsOptionsTitle.setTag(null);
        this.tvRoomsOptionsValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit; nothing is lost, because both bits pass the 0x3
                // test in executeBindings.
                mDirtyFlags = 0x2l;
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
        // Ids other than roomOption are reported as not set, and the binding is left unchanged.
        if (BR.roomOption == variableId) {
            setRoomOption((RoomOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomOption(@Nullable RoomOption RoomOption) {
        this.mRoomOption = RoomOption;
        synchronized(this) {
            // Set under the lock so the bit is not lost to a concurrent executeBindings that is
            // clearing the flags.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.roomOption);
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
            // Once the flags are cleared here, a setter that runs after this point triggers a new
            // pass rather than being missed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomOptionTitle = null;
        boolean roomOptionTitleJavaLangObjectNull = false;
        com.zalmefen.getaways.models.hoteldetails.RoomOption roomOption = mRoomOption;
        java.lang.String roomOptionValueJavaLangObjectNullRoomOptionValueJavaLangString = null;
        java.lang.String roomOptionTitleJavaLangObjectNullRoomOptionTitleJavaLangString = null;
        boolean roomOptionValueJavaLangObjectNull = false;
        java.lang.String roomOptionValue = null;

        if ((dirtyFlags & 0x3l) != 0) {



                // A null roomOption leaves both reads null, and the checks below turn that into
                // empty text.
                if (roomOption != null) {
                    // read roomOption.title
                    roomOptionTitle = roomOption.getTitle();
                    // read roomOption.value
                    roomOptionValue = roomOption.getValue();
                }


                // read (roomOption.title) != (null)
                roomOptionTitleJavaLangObjectNull = (roomOptionTitle) != (null);
                // read (roomOption.value) != (null)
                roomOptionValueJavaLangObjectNull = (roomOptionValue) != (null);
            // These bits record which null branch was taken: 0x20 or 0x10 for the title, 0x8 or
            // 0x4 for the value. They go only into the local copy and are not stored back into
            // mDirtyFlags.
            if((dirtyFlags & 0x3l) != 0) {
                if(roomOptionTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x20l;
                }
                else {
                        dirtyFlags |= 0x10l;
                }
            }

            if((dirtyFlags & 0x3l) != 0) {
                if(roomOptionValueJavaLangObjectNull) {
                        dirtyFlags |= 0x8l;
                }
                else {
                        dirtyFlags |= 0x4l;
                }
            }



                // read (roomOption.title) != (null) ? (roomOption.title) : ""
                roomOptionTitleJavaLangObjectNullRoomOptionTitleJavaLangString = ((roomOptionTitleJavaLangObjectNull) ? (roomOptionTitle) : (""));
                // read (roomOption.value) != (null) ? (roomOption.value) : ""
                roomOptionValueJavaLangObjectNullRoomOptionValueJavaLangString = ((roomOptionValueJavaLangObjectNull) ? (roomOptionValue) : (""));
        }
        // Example: a RoomOption with title "Bed" and a null value shows "Bed" in the title view
        // and empty text, not null, in the value view.
        if ((dirtyFlags & 0x3l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomsOptionsTitle, roomOptionTitleJavaLangObjectNullRoomOptionTitleJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomsOptionsValue, roomOptionValueJavaLangObjectNullRoomOptionValueJavaLangString);
        }
    }
}

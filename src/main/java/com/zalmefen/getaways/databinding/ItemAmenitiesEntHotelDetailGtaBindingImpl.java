/*
 * Concrete binding for one amenity item: it fills the image view from the item's value and the
 * title view from its titleValue. Setting the item, or calling invalidateAll, marks mDirtyFlags
 * under the lock and requests a rebind. executeBindings then takes the flags, reads both strings
 * from the item and pushes them to the views. A null item or a null title yields an empty title,
 * so the text view never receives null from this class.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.models.enthoteldetail.ModelEATHotelAmenity;
import com.zalmefen.getaways.utils.BindAdapterAttributesKt;

public class ItemAmenitiesEntHotelDetailGtaBindingImpl extends ItemAmenitiesEntHotelDetailGtaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: with no id map and no included layouts, mapBindings finds every slot by
        // its layout tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemAmenitiesEntHotelDetailGtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the image and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAmenitiesEntHotelDetailGtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tag used to locate each view once it has been mapped.
        this.ivImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the views are written even before an item is set; with no
        // item, the title becomes the empty string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone is enough for executeBindings to refresh
                // both views.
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
        // Only BR.aminatiesItem is accepted. Other ids return false and leave the item untouched,
        // and a value of another type fails the cast.
        if (BR.aminatiesItem == variableId) {
            setAminatiesItem((ModelEATHotelAmenity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAminatiesItem(@Nullable ModelEATHotelAmenity AminatiesItem) {
        // Stored before the flag is raised, so the pass requested below reads this item.
        this.mAminatiesItem = AminatiesItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.aminatiesItem);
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
            // Taken and reset under the lock, so bits set by a concurrent setter wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String aminatiesItemTitleValueOrEmptyString = null;
        boolean aminatiesItemTitleValueJavaLangStringvalueNull = false;
        ModelEATHotelAmenity aminatiesItem = mAminatiesItem;
        String aminatiesItemTitleValue = null;
        String aminatiesItemValue = null;

        // Example: an item with a null titleValue and a non-null value gives tvTitle the text ""
        // and passes that value to setImageUrl. A null item passes null to setImageUrl and "" to
        // the title.
        if ((dirtyFlags & 0x3L) != 0) {
                // Both strings stay null when the item is null.
                if (aminatiesItem != null) {
                    // read aminatiesItem.value
                    aminatiesItemValue = aminatiesItem.getValue();
                    // read aminatiesItem.titleValue
                    aminatiesItemTitleValue = aminatiesItem.getTitleValue();
                }

                // read (aminatiesItem.titleValue) == (null)
                aminatiesItemTitleValueJavaLangStringvalueNull = (aminatiesItemTitleValue) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(aminatiesItemTitleValueJavaLangStringvalueNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (aminatiesItem.titleValue) == (null) ? ("") : (aminatiesItem.titleValue)
                aminatiesItemTitleValueOrEmptyString = ((aminatiesItemTitleValueJavaLangStringvalueNull) ? ("") : (aminatiesItemTitleValue));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setImageUrl receives whatever value holds, including null, so handling of a missing
            // value rests with that method.
            BindAdapterAttributesKt.setImageUrl(this.ivImage, aminatiesItemValue);
            TextViewBindingAdapter.setText(this.tvTitle, aminatiesItemTitleValueOrEmptyString);
        }
    }
    // bit 0x1: aminatiesItem changed, bit 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one RoomsItem to a room card: seven getters on the item feed one image, one text colour
 * and six text fields. A setter or invalidateAll sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, then pushes the values
 * to the views. The constructor must run mapBindings first, because that array supplies the views
 * stored in the superclass fields. It ends with invalidateAll, so the first pass always binds
 * every view.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.models.hoteldetails.RoomsItem;

public class ItemHotelDetailRoomGtaBindingImpl extends ItemHotelDetailRoomGtaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the RecyclerView and the divider view are listed here, at slots 7 and 8 of the
        // nine-slot view array; they get fields but no bound values, while slots 1 to 6 hold the
        // views that executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvRoomOptions, 7);
        sViewsWithIds.put(R.id.view1, 8);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2; bit 0x1
     * means roomsItem changed and bit 0x2 means a full rebind was asked for.
     */
    private long mDirtyFlags = -1L;
    public ItemHotelDetailRoomGtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass constructor's parameter order, with slot 0 as the root
     * card; a swapped slot would store the wrong view or fail the cast.
     */
    private ItemHotelDetailRoomGtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        // Clears the tags that mapBindings used to locate the bound views, then tags the root so
        // this binding can be found from it.
        this.cardviewHomeRecentHotelTile.setTag(null);
        this.ivInfoBg.setTag(null);
        this.tvActualPrice.setTag(null);
        this.tvBookNow.setTag(null);
        this.tvDuration.setTag(null);
        this.tvInfoTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is folded into the full-rebind
                // bit; executeBindings treats either bit the same through its 0x3 test.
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
        // Only the roomsItem variable id is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BR.roomsItem == variableId) {
            setRoomsItem((RoomsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomsItem(@Nullable RoomsItem RoomsItem) {
        // The dirty bit is set under the lock so that a concurrent executeBindings either picks it
        // up or leaves it for the next pass.
        this.mRoomsItem = RoomsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.roomsItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so there is no observed field whose change could mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the view updates
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomsItemStayDurationText = null;
        java.lang.String roomsItemInfoImageUrl = null;
        java.lang.String roomsItemInfoTitleTextColor = null;
        java.lang.String roomsItemTitle = null;
        java.lang.String roomsItemBookNowTitle = null;
        java.lang.String roomsItemInfoTitle = null;
        com.zalmefen.getaways.models.hoteldetails.RoomsItem roomsItem = mRoomsItem;
        java.lang.String roomsItemActualPrice = null;

        if ((dirtyFlags & 0x3l) != 0) {



                // With a null item every local stays null, so all six text views get null text and
                // the image adapter receives a null url.
                if (roomsItem != null) {
                    // read roomsItem.stayDurationText
                    roomsItemStayDurationText = roomsItem.getStayDurationText();
                    // read roomsItem.infoImageUrl
                    roomsItemInfoImageUrl = roomsItem.getInfoImageUrl();
                    // read roomsItem.infoTitleTextColor
                    roomsItemInfoTitleTextColor = roomsItem.getInfoTitleTextColor();
                    // read roomsItem.title
                    roomsItemTitle = roomsItem.getTitle();
                    // read roomsItem.bookNowTitle
                    roomsItemBookNowTitle = roomsItem.getBookNowTitle();
                    // read roomsItem.infoTitle
                    roomsItemInfoTitle = roomsItem.getInfoTitle();
                    // read roomsItem.actualPrice
                    roomsItemActualPrice = roomsItem.getActualPrice();
                }
        }
        if ((dirtyFlags & 0x3l) != 0) {

            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivInfoBg, roomsItemInfoImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvActualPrice, roomsItemActualPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookNow, roomsItemBookNowTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, roomsItemStayDurationText);
            // The colour and the title text of tvInfoTitle come from the same item snapshot, so
            // they change together.
            com.zalmefen.getaways.utils.BindAdapterAttributesKt.setTextViewTextColor(this.tvInfoTitle, roomsItemInfoTitleTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfoTitle, roomsItemInfoTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, roomsItemTitle);
        }
    }
}

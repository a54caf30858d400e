/*
 * Concrete binding for the recent-search tile that pushes the model's text into the views and
 * routes card taps to the click handler. A dirty bitmask records what changed: 0x1 is the handler,
 * 0x2 is the model and 0x4 means invalidate all. Each setter ORs in its bit, notifies property
 * observers and requests a rebind. executeBindings later takes a snapshot of the mask, clears it
 * under the lock and updates only the views the set bits affect. A card tap runs through
 * mCallback15 into _internalCallbackOnClick, which reads the current handler and model at that
 * moment.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;

public class ItemHomeSectionRecentSearchesGtaBindingImpl extends ItemHomeSectionRecentSearchesGtaBinding implements com.zalmefen.getaways.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the tile list is found by its view id; the other three views are found through
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 3 in the bindings array holds the recycler, so the constructor casts bindings[3]
        // to RecyclerView.
        sViewsWithIds.put(R.id.recyclerTiles, 3);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ItemHomeSectionRecentSearchesGtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 4 is the size of the bindings array, indices 0 through 3, one per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeSectionRecentSearchesGtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were only used to find these views during mapping, so they are cleared
        // afterwards.
        this.cardviewHomeRecentHotelTile.setTag(null);
        this.tvLocation.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.zalmefen.getaways.generated.callback.OnClickListener(this, 1);
        // This sets the 0x4 bit, so the first executeBindings attaches the click listener and
        // fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x4 alone already satisfies every check
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing; a value of the wrong type for a known
        // id throws ClassCastException at the cast.
        if (BR.activityHomeTileClickHandler == variableId) {
            setActivityHomeTileClickHandler((com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler) variable);
        }
        else if (BR.modelHomeRecentHotelItem == variableId) {
            setModelHomeRecentHotelItem((com.zalmefen.getaways.models.home.ModelHomeSectionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityHomeTileClickHandler(@Nullable com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler ActivityHomeTileClickHandler) {
        this.mActivityHomeTileClickHandler = ActivityHomeTileClickHandler;
        synchronized(this) {
            // 0x1 does not fall inside the 0x6 mask, so a handler change alone does not touch the
            // views; the new handler is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activityHomeTileClickHandler);
        super.requestRebind();
    }
    @Override
    public void setModelHomeRecentHotelItem(@Nullable com.zalmefen.getaways.models.home.ModelHomeSectionItem ModelHomeRecentHotelItem) {
        this.mModelHomeRecentHotelItem = ModelHomeRecentHotelItem;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so the next executeBindings rereads the title and
            // description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.modelHomeRecentHotelItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask together means a setter that runs during the rebind sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelHomeRecentHotelItemItemDescriptionJavaLangObjectNull = false;
        com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler activityHomeTileClickHandler = mActivityHomeTileClickHandler;
        java.lang.String modelHomeRecentHotelItemItemDescription = null;
        com.zalmefen.getaways.models.home.ModelHomeSectionItem modelHomeRecentHotelItem = mModelHomeRecentHotelItem;
        java.lang.String modelHomeRecentHotelItemItemTitleJavaLangObjectNullModelHomeRecentHotelItemItemTitleJavaLangString = null;
        java.lang.String modelHomeRecentHotelItemItemTitle = null;
        java.lang.String modelHomeRecentHotelItemItemDescriptionJavaLangObjectNullModelHomeRecentHotelItemItemDescriptionJavaLangString = null;
        boolean modelHomeRecentHotelItemItemTitleJavaLangObjectNull = false;


        // Runs when the model changed (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {


                // A null model leaves both strings null, and they become "" below, so the text
                // views are cleared rather than keeping old text.
                if (modelHomeRecentHotelItem != null) {
                    // read modelHomeRecentHotelItem.itemDescription
                    modelHomeRecentHotelItemItemDescription = modelHomeRecentHotelItem.getItemDescription();
                    // read modelHomeRecentHotelItem.itemTitle
                    modelHomeRecentHotelItemItemTitle = modelHomeRecentHotelItem.getItemTitle();
                }


                // read (modelHomeRecentHotelItem.itemDescription) != null
                modelHomeRecentHotelItemItemDescriptionJavaLangObjectNull = (modelHomeRecentHotelItemItemDescription) != (null);
                // read (modelHomeRecentHotelItem.itemTitle) != null
                modelHomeRecentHotelItemItemTitleJavaLangObjectNull = (modelHomeRecentHotelItemItemTitle) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(modelHomeRecentHotelItemItemDescriptionJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelHomeRecentHotelItemItemTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (modelHomeRecentHotelItem.itemDescription) != null ? modelHomeRecentHotelItem.itemDescription : ""
                modelHomeRecentHotelItemItemDescriptionJavaLangObjectNullModelHomeRecentHotelItemItemDescriptionJavaLangString = ((modelHomeRecentHotelItemItemDescriptionJavaLangObjectNull) ? (modelHomeRecentHotelItemItemDescription) : (""));
                // read (modelHomeRecentHotelItem.itemTitle) != null ? modelHomeRecentHotelItem.itemTitle : ""
                modelHomeRecentHotelItemItemTitleJavaLangObjectNullModelHomeRecentHotelItemItemTitleJavaLangString = ((modelHomeRecentHotelItemItemTitleJavaLangObjectNull) ? (modelHomeRecentHotelItemItemTitle) : (""));
        }
        // The listener is attached only on a full invalidation; it never needs replacing because
        // the callback looks up the handler on every tap.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardviewHomeRecentHotelTile.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // For example, title "Rome" with a null description gives tvLocation "Rome" and
            // tvSubTitle "".
            TextViewBindingAdapter.setText(this.tvLocation, modelHomeRecentHotelItemItemTitleJavaLangObjectNullModelHomeRecentHotelItemItemTitleJavaLangString);
            TextViewBindingAdapter.setText(this.tvSubTitle, modelHomeRecentHotelItemItemDescriptionJavaLangObjectNullModelHomeRecentHotelItemItemDescriptionJavaLangString);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // activityHomeTileClickHandler != null
        boolean activityHomeTileClickHandlerJavaLangObjectNull = false;
        // activityHomeTileClickHandler
        com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler activityHomeTileClickHandler = mActivityHomeTileClickHandler;
        // modelHomeRecentHotelItem
        com.zalmefen.getaways.models.home.ModelHomeSectionItem modelHomeRecentHotelItem = mModelHomeRecentHotelItem;



        // With no handler set, the tap is dropped; the model is passed even when it is null.
        activityHomeTileClickHandlerJavaLangObjectNull = (activityHomeTileClickHandler) != (null);
        if (activityHomeTileClickHandlerJavaLangObjectNull) {


            activityHomeTileClickHandler.onRecentSearchClick(modelHomeRecentHotelItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

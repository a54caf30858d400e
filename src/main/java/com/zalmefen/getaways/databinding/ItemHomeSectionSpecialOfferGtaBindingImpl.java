/*
 * Binds one special-offer tile in a home section. A ModelHomeSectionItem supplies the image URL,
 * title and description shown in a LinearLayout row, and a tap on that row goes to an
 * ActivityHomeTileClickHandler together with the item. Each setter stores its value, sets a dirty
 * bit (0x1 handler, 0x2 item, 0x4 full refresh) and requests a rebind. executeBindings later
 * copies and clears the bits under the object lock and pushes into the views only what those bits
 * cover. The handler is never written into a view; it is read from its field when the row is
 * tapped.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles;
import com.zalmefen.getaways.generated.callback.OnClickListener;
import com.zalmefen.getaways.models.home.ModelHomeSectionItem;

public class ItemHomeSectionSpecialOfferGtaBindingImpl extends ItemHomeSectionSpecialOfferGtaBinding implements OnClickListener.Listener {

	/**
	 * Both are null because this layout has no included layouts and no views located by id, so
	 * every slot in the bindings array comes from tagged views.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	@NonNull
	private final LinearLayout mboundView0;
	@Nullable
	private final View.OnClickListener mCallback2;

	/**
	 * Maps the inflated tree into four slots: 0 is the root LinearLayout, 1 the image, 2 the title
	 * and 3 the subtitle, matching the casts in the private constructor.
	 */
	public ItemHomeSectionSpecialOfferGtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(
			bindingComponent, root, mapBindings(
				bindingComponent, root, 4, sIncludes, sViewsWithIds
			)
		);
	}

	private ItemHomeSectionSpecialOfferGtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// localFieldCount is 0 and nothing is registered as an observable, so changes inside the
		// item reach the views only when the setter is called again.
		super(
			bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]
		);
		// Clears the view tags now that the views are held in fields.
		ivImage.setTag(null);
		mboundView0 = (LinearLayout) bindings[0];
		mboundView0.setTag(null);
		tvSubTitle.setTag(null);
		tvTitle.setTag(null);
		setRootTag(root);
		// listeners
		mCallback2 = new OnClickListener(this, 1);
		// Sets only the full-refresh bit, so the first executeBindings both fills the views and
		// attaches the row click listener.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs the flags; 0x4 on its own passes both the 0x6 view mask and
			// the 0x4 listener mask in executeBindings.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Stays true after any setter until executeBindings copies and zeroes the flags.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Any other variable id returns false and changes no state.
		if (BR.activityHomeTileClickHandler == variableId) {
			setActivityHomeTileClickHandler((AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler) variable);
		}
		else if (BR.modelHomeSpeicalOfferItem == variableId) {
			setModelHomeSpeicalOfferItem((ModelHomeSectionItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setActivityHomeTileClickHandler(@Nullable AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler ActivityHomeTileClickHandler) {
		this.mActivityHomeTileClickHandler = ActivityHomeTileClickHandler;
		synchronized(this) {
			// Bit 0x1 lies outside both masks in executeBindings, so the rebind this requests
			// updates no view; the new handler is simply used on the next tap.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.activityHomeTileClickHandler);
		super.requestRebind();
	}

	@Override
	public void setModelHomeSpeicalOfferItem(@Nullable ModelHomeSectionItem ModelHomeSpeicalOfferItem) {
		this.mModelHomeSpeicalOfferItem = ModelHomeSpeicalOfferItem;
		synchronized(this) {
			// Bit 0x2 falls inside the 0x6 mask, so the next pass re-reads the image URL, title
			// and description.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.modelHomeSpeicalOfferItem);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always false because no observable is registered, so no field change marks anything
		// dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and zeroing under the lock means bits set by a setter during this pass stay
			// in mDirtyFlags for a later pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String modelHomeSpeicalOfferItemItemTitle = null;
		com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler activityHomeTileClickHandler = mActivityHomeTileClickHandler;
		java.lang.String modelHomeSpeicalOfferItemItemImageUrl = null;
		java.lang.String modelHomeSpeicalOfferItemItemDescription = null;
		java.lang.String modelHomeSpeicalOfferItemItemTitleJavaLangObjectNullModelHomeSpeicalOfferItemItemTitleJavaLangString = null;
		java.lang.String modelHomeSpeicalOfferItemItemDescriptionJavaLangObjectNullModelHomeSpeicalOfferItemItemDescriptionJavaLangString = null;
		com.zalmefen.getaways.models.home.ModelHomeSectionItem modelHomeSpeicalOfferItem = mModelHomeSpeicalOfferItem;
		boolean modelHomeSpeicalOfferItemItemDescriptionJavaLangObjectNull = false;
		boolean modelHomeSpeicalOfferItemItemTitleJavaLangObjectNull = false;

		// Example: after only setModelHomeSpeicalOfferItem the flags are 0x2. 0x2 & 0x6 is
		// nonzero, so the text and image are rebound. 0x2 & 0x4 is zero, so the listener is not
		// reattached.
		if ((dirtyFlags & 0x6L) != 0) {



				// A null item leaves all three strings null.
				if (modelHomeSpeicalOfferItem != null) {
					// read modelHomeSpeicalOfferItem.itemTitle
					modelHomeSpeicalOfferItemItemTitle = modelHomeSpeicalOfferItem.getItemTitle();
					// read modelHomeSpeicalOfferItem.itemImageUrl
					modelHomeSpeicalOfferItemItemImageUrl = modelHomeSpeicalOfferItem.getItemImageUrl();
					// read modelHomeSpeicalOfferItem.itemDescription
					modelHomeSpeicalOfferItemItemDescription = modelHomeSpeicalOfferItem.getItemDescription();
				}


				// read (modelHomeSpeicalOfferItem.itemTitle) != null
				modelHomeSpeicalOfferItemItemTitleJavaLangObjectNull = (modelHomeSpeicalOfferItemItemTitle) != (null);
				// read (modelHomeSpeicalOfferItem.itemDescription) != null
				modelHomeSpeicalOfferItemItemDescriptionJavaLangObjectNull = (modelHomeSpeicalOfferItemItemDescription) != (null);
			if((dirtyFlags & 0x6L) != 0) {
				if(modelHomeSpeicalOfferItemItemTitleJavaLangObjectNull) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}
			if((dirtyFlags & 0x6L) != 0) {
				if(modelHomeSpeicalOfferItemItemDescriptionJavaLangObjectNull) {
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x20L;
				}
			}


				// read (modelHomeSpeicalOfferItem.itemTitle) != null ? modelHomeSpeicalOfferItem.itemTitle : ""
				modelHomeSpeicalOfferItemItemTitleJavaLangObjectNullModelHomeSpeicalOfferItemItemTitleJavaLangString = (modelHomeSpeicalOfferItemItemTitleJavaLangObjectNull) ? (modelHomeSpeicalOfferItemItemTitle) : ("");
				// read (modelHomeSpeicalOfferItem.itemDescription) != null ? modelHomeSpeicalOfferItem.itemDescription : ""
				modelHomeSpeicalOfferItemItemDescriptionJavaLangObjectNullModelHomeSpeicalOfferItemItemDescriptionJavaLangString = (modelHomeSpeicalOfferItemItemDescriptionJavaLangObjectNull) ? (modelHomeSpeicalOfferItemItemDescription) : ("");
		}
		if ((dirtyFlags & 0x6L) != 0) {

			// The URL is passed on as read and may be null when the item or its URL is null.
			com.zalmefen.getaways.utils.BindAdapterAttributesKt.setImageUrl(this.ivImage, modelHomeSpeicalOfferItemItemImageUrl);
			// A null description or title is replaced by an empty string, so a reused row shows
			// blank text rather than the text it held before.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, modelHomeSpeicalOfferItemItemDescriptionJavaLangObjectNullModelHomeSpeicalOfferItemItemDescriptionJavaLangString);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelHomeSpeicalOfferItemItemTitleJavaLangObjectNullModelHomeSpeicalOfferItemItemTitleJavaLangString);
		}
		if ((dirtyFlags & 0x4L) != 0) {

			// Attached only on a full refresh because mCallback2 never changes after construction;
			// it was built with this object as its listener and id 1.
			this.mboundView0.setOnClickListener(mCallback2);
		}
	}
	// callback impls
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// activityHomeTileClickHandler != null
		boolean activityHomeTileClickHandlerJavaLangObjectNull = false;
		// activityHomeTileClickHandler
		com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHomeSectionTiles.ActivityHomeTileClickHandler activityHomeTileClickHandler = mActivityHomeTileClickHandler;
		// modelHomeSpeicalOfferItem
		com.zalmefen.getaways.models.home.ModelHomeSectionItem modelHomeSpeicalOfferItem = mModelHomeSpeicalOfferItem;



		// The handler and item are each read once into locals, so the null check and the call see
		// the same handler. sourceId is not consulted, and the item passed on may be null.
		activityHomeTileClickHandlerJavaLangObjectNull = (activityHomeTileClickHandler) != (null);
		if (activityHomeTileClickHandlerJavaLangObjectNull) {








			activityHomeTileClickHandler.onSpecialOfferClick(modelHomeSpeicalOfferItem);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}

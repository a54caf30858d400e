/*
 * Binds a home section header row. A ModelHomeSection supplies the primary title, the clear-button
 * text and visibility, and a section identifier stored as the clear button's tag. A tap on that
 * button goes to an ActivityHomeClickHandler's onClearHistory together with the tapped view. The
 * section is also registered as an observable, so a whole-object change notification marks it
 * dirty just as its setter does. Setters and notifications set bits in mDirtyFlags (0x1 section,
 * 0x2 handler, 0x4 full refresh) and request a rebind. executeBindings copies and clears those
 * bits under the lock and updates only the views they cover, and the RecyclerView is held but not
 * bound here.
 */
package com.zalmefen.getaways.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmefen.getaways.BR;
import com.zalmefen.getaways.R;
import com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome;
import com.zalmefen.getaways.generated.callback.OnClickListener;
import com.zalmefen.getaways.models.home.ModelHomeSection;

public class ItemHomeTilesSectionGtaBindingImpl extends ItemHomeTilesSectionGtaBinding implements OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps the recycler's id to slot 3, so mapBindings finds it by id rather than by tag; the
		// other three slots come from tagged views.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.recycler_home_tiles, 3);
	}

	@NonNull
	private final LinearLayout mboundView0;
	@Nullable
	private final View.OnClickListener mCallback5;

	/**
	 * Four slots: 0 is the root LinearLayout, 1 the primary title, 2 the secondary title and 3 the
	 * recycler.
	 */
	public ItemHomeTilesSectionGtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(
			bindingComponent, root, mapBindings(
				bindingComponent, root, 4, sIncludes, sViewsWithIds
			)
		);
	}

	private ItemHomeTilesSectionGtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// localFieldCount 1 reserves observable slot 0 for the section registered in
		// setModelHomeSection.
		super(
			bindingComponent, root, 1, (RecyclerView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]
		);
		mboundView0 = (LinearLayout) bindings[0];
		mboundView0.setTag(null);
		// The recycler is left out of these setTag calls because it was located by id.
		tvSectionPrimaryTitle.setTag(null);
		tvSectionSecondaryTitle.setTag(null);
		setRootTag(root);
		// listeners
		mCallback5 = new OnClickListener(this, 1);
		// Sets only the full-refresh bit, so the first pass fills the texts and attaches the
		// clear-button listener.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x4L;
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
		if (BR.modelHomeSection == variableId) {
			setModelHomeSection((ModelHomeSection) variable);
		}
		else if (BR.activityHomeClickHandler == variableId) {
			setActivityHomeClickHandler((AdaptorGetAwaysHome.ActivityHomeClickHandler) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setModelHomeSection(@Nullable ModelHomeSection ModelHomeSection) {
		// Registers this section in observable slot 0, replacing the previous registration, so its
		// change notifications reach onFieldChange.
		updateRegistration(0, ModelHomeSection);
		this.mModelHomeSection = ModelHomeSection;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.modelHomeSection);
		super.requestRebind();
	}

	@Override
	public void setActivityHomeClickHandler(@Nullable AdaptorGetAwaysHome.ActivityHomeClickHandler ActivityHomeClickHandler) {
		this.mActivityHomeClickHandler = ActivityHomeClickHandler;
		synchronized(this) {
			// Bit 0x2 lies outside both masks in executeBindings, so a new handler changes no view
			// and is used from the next tap.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.activityHomeClickHandler);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only slot 0 exists; any other id reports no change.
		switch (localFieldId) {
			case 0 :
				return onChangeModelHomeSection((ModelHomeSection) object, fieldId);
			}
		return false;
	}
	private boolean onChangeModelHomeSection(ModelHomeSection ModelHomeSection, int fieldId) {
		// Only the BR._all notification marks the section dirty; a change to a single named
		// property returns false and leaves the views as they are.
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and zeroing under the lock keeps any bits set during this pass for the next
			// one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.zalmefen.getaways.models.home.ModelHomeSection modelHomeSection = mModelHomeSection;
		com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler = mActivityHomeClickHandler;
		java.lang.String modelHomeSectionSectionTitle = null;
		java.lang.String modelHomeSectionSectionTitleJavaLangObjectNullModelHomeSectionSectionTitleJavaLangString = null;
		boolean modelHomeSectionSectionTitleJavaLangObjectNull = false;
		int modelHomeSectionClearButtonTitleJavaLangObjectNullViewVISIBLEViewGONE = 0;
		java.lang.String modelHomeSectionClearButtonTitleJavaLangObjectNullModelHomeSectionClearButtonTitleJavaLangString = null;
		java.lang.String modelHomeSectionClearButtonTitle = null;
		boolean modelHomeSectionClearButtonTitleJavaLangObjectNull = false;
		java.lang.String modelHomeSectionSectionIdentifier = null;

		// Mask 0x5 means the section changed or a full refresh is due. Example: a BR._all
		// notification sets 0x1, and 0x1 & 0x5 is nonzero, so the titles, tag and visibility are
		// rebound. 0x1 & 0x4 is zero, so the listener is left alone.
		if ((dirtyFlags & 0x5L) != 0) {



				// A null section leaves all three strings null, which later hides the clear button
				// and blanks the primary title.
				if (modelHomeSection != null) {
					// read modelHomeSection.sectionTitle
					modelHomeSectionSectionTitle = modelHomeSection.getSectionTitle();
					// read modelHomeSection.clearButtonTitle
					modelHomeSectionClearButtonTitle = modelHomeSection.getClearButtonTitle();
					// read modelHomeSection.sectionIdentifier
					modelHomeSectionSectionIdentifier = modelHomeSection.getSectionIdentifier();
				}


				// read (modelHomeSection.sectionTitle) != null
				modelHomeSectionSectionTitleJavaLangObjectNull = (modelHomeSectionSectionTitle) != (null);
				// read (modelHomeSection.clearButtonTitle) != null
				modelHomeSectionClearButtonTitleJavaLangObjectNull = (modelHomeSectionClearButtonTitle) != (null);
			if((dirtyFlags & 0x5L) != 0) {
				if(modelHomeSectionSectionTitleJavaLangObjectNull) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}
			if((dirtyFlags & 0x5L) != 0) {
				if(modelHomeSectionClearButtonTitleJavaLangObjectNull) {
						dirtyFlags |= 0x40L;
						dirtyFlags |= 0x100L;
				}
				else {
						dirtyFlags |= 0x20L;
						dirtyFlags |= 0x80L;
				}
			}


				// read (modelHomeSection.sectionTitle) != null ? modelHomeSection.sectionTitle : ""
				modelHomeSectionSectionTitleJavaLangObjectNullModelHomeSectionSectionTitleJavaLangString = (modelHomeSectionSectionTitleJavaLangObjectNull) ? (modelHomeSectionSectionTitle) : ("");
				// read (modelHomeSection.clearButtonTitle) != null ? View.VISIBLE : View.GONE
				modelHomeSectionClearButtonTitleJavaLangObjectNullViewVISIBLEViewGONE = ((modelHomeSectionClearButtonTitleJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
				// read (modelHomeSection.clearButtonTitle) != null ? modelHomeSection.clearButtonTitle : ""
				modelHomeSectionClearButtonTitleJavaLangObjectNullModelHomeSectionClearButtonTitleJavaLangString = (modelHomeSectionClearButtonTitleJavaLangObjectNull) ? (modelHomeSectionClearButtonTitle) : ("");
		}
		if ((dirtyFlags & 0x5L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSectionPrimaryTitle, modelHomeSectionSectionTitleJavaLangObjectNullModelHomeSectionSectionTitleJavaLangString);
			// The identifier is stored as the tag of the same view that is later passed to
			// onClearHistory, so the handler receives it on the tapped view.
			this.tvSectionSecondaryTitle.setTag(modelHomeSectionSectionIdentifier);
			// A non-null clearButtonTitle gives VISIBLE and that text; a null one gives GONE and
			// an empty string.
			this.tvSectionSecondaryTitle.setVisibility(modelHomeSectionClearButtonTitleJavaLangObjectNullViewVISIBLEViewGONE);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSectionSecondaryTitle, modelHomeSectionClearButtonTitleJavaLangObjectNullModelHomeSectionClearButtonTitleJavaLangString);
		}
		if ((dirtyFlags & 0x4L) != 0) {

			// Attached only on a full refresh because mCallback5 never changes after construction.
			this.tvSectionSecondaryTitle.setOnClickListener(mCallback5);
		}
	}
	// callback impls
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// activityHomeClickHandler != null
		boolean activityHomeClickHandlerJavaLangObjectNull = false;
		// activityHomeClickHandler
		com.zalmefen.getaways.adaptors.home.AdaptorGetAwaysHome.ActivityHomeClickHandler activityHomeClickHandler = mActivityHomeClickHandler;



		// The handler is read once into a local, so the null check and the call use the same
		// reference. sourceId is ignored, and callbackArg_0 is the tapped secondary title view.
		activityHomeClickHandlerJavaLangObjectNull = (activityHomeClickHandler) != (null);
		if (activityHomeClickHandlerJavaLangObjectNull) {




			activityHomeClickHandler.onClearHistory(callbackArg_0);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * A full-screen dialog that the user cannot cancel, showing a filter section's options in a
 * searchable list and the options already selected in a second recycler view. Building the dialog
 * inflates the layout, wires both adapters and shows the dialog straight away. Typing in the
 * search field runs the list adapter's filter. The selected-options adapter calls back through
 * setDataList, which may switch its layout manager, and through RefreshAdapter, which unselects an
 * option. Tapping done notifies refreshFilterListener and then dismisses the dialog.
 */
package com.zalmefen.getaways.dialoges

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.AdapterSubFilters
import com.zalmefen.getaways.adaptors.FiltersSelectedViewAdapter
import com.zalmefen.getaways.interfaces.RefreshAdapterSubFilter
import com.zalmefen.getaways.interfaces.SetData
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filters.FilterSection
import com.zalmefen.getaways.models.filters.Option
import com.zalmefen.getaways.utils.ConstantFunctions

class DialogSubFilters(
    context: Context,
    var filteredList: ArrayList<Option>,
    var refreshFilterListener: RefreshFilterListener,
    var enum: Int,
    private var localSelectedFilters: ArrayList<Any>?,
    var filterSection: FilterSection?
) :
    Dialog(context, R.style.FullScreenDialogStyleTransparent_gta), View.OnClickListener,
    SetData, RefreshAdapterSubFilter {

    private var adopterSubFilters: AdapterSubFilters? = null
    var filtersSelectedViewAdapter: FiltersSelectedViewAdapter? = null
    private val context_: Context
    var flexboxLayoutManager: FlexboxLayoutManager? = null
    var horizontalLayoutManager: LinearLayoutManager? = null
    /**
     * Count of selected options at opening above which the selected row starts horizontal: 10
     * selected gives a horizontal list, 9 gives a wrapping flex layout.
     */
    val FLEX_ITEM_LIMIT = 9

    /**
     * The layout must be set before setViews looks up views, and show() comes last, so
     * constructing the dialog is enough to display it.
     */
    init {
        setContentView(R.layout.dialog_sub_filters_gta)
        context_ = context
        setViews()
        show()
    }

    private fun setViews() {
        setCancelable(false)
        if (!TextUtils.isEmpty(filterSection?.section_name)) {
            findViewById<TextView>(R.id.tv_title).text = filterSection?.section_name
        }

        Configuration.config?.modelConfigurationUiConfig?.let {
            ConstantFunctions.loadStartDrawableED(
                context,
                it.searchIcDark,
                context.resources.getDimensionPixelSize(R.dimen.d_17_getaway),
                findViewById(R.id.et_search_filters)
            )
        }
        adopterSubFilters =
            AdapterSubFilters(context_, filteredList, this, enum, localSelectedFilters)
        findViewById<ListView>(R.id.lv_subFilters).adapter = adopterSubFilters
        adopterSubFilters!!.notifyDataSetChanged()

        // From here on only the selected options are shown in the selected-filters list
        filteredList = filteredList.filterTo(mutableListOf<Option>(), {
            // filterTo copies references, so the new list holds the same Option objects as the
            // list already given to AdapterSubFilters, while that list itself is not shortened.
            it.is_selected
        }) as ArrayList<Option>

        flexboxLayoutManager =
            FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP);
        flexboxLayoutManager?.let {
            it.setJustifyContent(JustifyContent.FLEX_START)
        }
        horizontalLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Decided once from the selection at opening; later changes go through
        // changeLayoutManager.
        if ((filteredList?.size ?: 0) > FLEX_ITEM_LIMIT) {
            findViewById<RecyclerView>(R.id.recycler_filters_selected).setLayoutManager(
                horizontalLayoutManager
            );
        } else {
            findViewById<RecyclerView>(R.id.recycler_filters_selected).setLayoutManager(
                flexboxLayoutManager
            );
        }

        filtersSelectedViewAdapter =
            FiltersSelectedViewAdapter(
                context_,
                filteredList,
                this,
                enum,
                localSelectedFilters
            );
        findViewById<RecyclerView>(R.id.recycler_filters_selected).setAdapter(
            filtersSelectedViewAdapter
        );

        findViewById<TextView>(R.id.tv_done_subfilter).setOnClickListener(this)
        findViewById<EditText>(R.id.et_search_filters).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Android's Filter runs the filtering off the calling thread and publishes results
                // later, so the list updates after the keystroke is handled.
                adopterSubFilters!!.filter.filter(s)
            }

        }
        )
    }

    /**
     * Only the done button registers this listener; other ids fall through the when and do
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_done_subfilter -> {
                refreshFilterListener.refreshFilterListeners()
                dismiss();
            }
        }
    }

    /**
     * visible_filters is not used here; the new selection goes to the selected-options adapter,
     * then the layout is rechecked.
     */
    override fun setDataList(dataList: ArrayList<Option>?,visible_filters: Int?) {
        filtersSelectedViewAdapter?.setDataList(dataList);
        changeLayoutManager();
    }

    // Switches to a horizontal list once the flex layout wraps to more than two lines
    private fun changeLayoutManager() {
        // Reads flexLines from the flex manager's own layout, e.g. three wrapped lines switch to
        // horizontal. The switch goes only from flex to horizontal and is never undone when
        // options are removed.
        if (flexboxLayoutManager != null && flexboxLayoutManager!!.flexLines != null && flexboxLayoutManager!!.flexLines?.size    ?: 0 > 2) {
            if (findViewById<RecyclerView>(R.id.recycler_filters_selected).layoutManager is FlexboxLayoutManager) {
                findViewById<RecyclerView>(R.id.recycler_filters_selected).setLayoutManager(
                    horizontalLayoutManager
                );
                filtersSelectedViewAdapter?.notifyDataSetChanged();
            }
        }
    }

    /**
     * Marks every entry in the selected list with a matching uid as unselected. Since these are
     * the same objects the list adapter holds, redrawing that adapter shows the cleared state. The
     * selected list itself keeps the entries.
     */
    override fun RefreshAdapter(option: Option) {
        for (optionIn in filteredList){
            if (option.uid==optionIn.uid){
                optionIn.is_selected = false;
            }
        }
        adopterSubFilters!!.notifyDataSetChanged()
    }

    /**
     * Implemented by the dialog's creator and called once per done tap, before the dialog is
     * dismissed.
     */
    interface RefreshFilterListener {
        fun refreshFilterListeners()
    }
}

/*
 * Full-screen dialog that lets the user pick hotel filters and hands the chosen set back to the
 * hosting activity. onCreate reads the starting price range passed by newInstance. setViews styles
 * the show button and header and, when online, starts the filters request; that request's callback
 * fills filter_sections, builds the adapter and enables the show button. On show, onClick merges
 * the price range and the hotel-name choice into localSelectedFilters, reports the list through
 * filterResultItemClick and dismisses; the cross only dismisses.
 */
package com.zalmefen.getaways.fragments.search

import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import com.zalmefen.getaways.R
import com.zalmefen.getaways.activites.ActivityGetAwaysHotelListing
import com.zalmefen.getaways.adaptors.FiltersAdapter
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.databinding.FragmentFiltersDialogGtaBinding
import com.zalmefen.getaways.enums.EnumFiltersSectionIdentifiers
import com.zalmefen.getaways.interfaces.FilterResultItemClick
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.configurationdata.ModelConfigurationUiConfig
import com.zalmefen.getaways.models.filters.FilterSection
import com.zalmefen.getaways.models.filters.ModelPriceRangeSelected
import com.zalmefen.getaways.models.filters.Option
import com.zalmefen.getaways.utils.Connectivity
import com.zalmefen.getaways.utils.ConstantFunctions
import com.zalmefen.getaways.utils.FilterSingelton

/**
 * Bundle key for the lower price bound; newInstance and onCreate use the same literal rather than
 * this constant.
 */
const val ARG_MIN_PRICE_VALUE = "minValueSelected"

 /**
  * Bundle key for the upper price bound, matching the literal used in newInstance and onCreate.
  */
 const val ARG_MAX_PRICE_VALUE = "maxValueSelected"

class FiltersDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Price range the dialog was opened with, read from the arguments in onCreate and passed to
     * the adapter as its starting values.
     */
    internal var minValueSelected = 0L
    internal var maxValueSelected = 0L


    /**
     * Set when onClick finds an existing hotel-name Option in localSelectedFilters; while it is
     * false, the section's option is appended instead.
     */
    private var searchObjectFound: Boolean? = false


    /**
     * Filled by the request callback from the response; onClick scans it for the hotel-name
     * section.
     */
    internal var filter_sections = java.util.ArrayList<FilterSection>()
    /**
     * Handed to FiltersAdapter and then to filterResultItemClick on show; index 0 holds a
     * ModelPriceRangeSelected when one is present.
     */
    internal var localSelectedFilters: java.util.ArrayList<Any>? = java.util.ArrayList<Any>()
    internal lateinit var filter_adapter: FiltersAdapter
    /**
     * Set in onAttach from the activity; it stays null when the activity does not implement the
     * interface, and the show click then reports to no one.
     */
    var filterResultItemClick: FilterResultItemClick? = null
    /**
     * Assigned in onCreate; setViews and the request callback both read it, so neither may run
     * before onCreate.
     */
    internal lateinit var context_: Context

    /**
     * Latest range reported by the adapter's price listener; it stays 0 until the adapter calls
     * that listener.
     */
    internal var minPriceValue = 0L
    internal var maxPriceValue = 0L


    private lateinit var binding: FragmentFiltersDialogGtaBinding
    private var uiConfigData: ModelConfigurationUiConfig? = null
    /**
     * Read once, at construction, so configuration that loads after the fragment is created is not
     * seen.
     */
    init {
       uiConfigData= Configuration.config?.modelConfigurationUiConfig
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle_gta)
        // The host must be ActivityGetAwaysHotelListing; any other host makes this cast throw.
        context_ = context as ActivityGetAwaysHotelListing
        // Missing arguments leave both bounds at 0.
        arguments?.let {
            minValueSelected = it.getLong("minValueSelected")
        }
        arguments?.let {
            maxValueSelected = it.getLong("maxValueSelected")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is kept only for the header; other views are looked up by id on the
        // fragment's view.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_filters_dialog_gta,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews(view)
    }



    private fun setViews(view: View) {

        // A configured title replaces the show button's text; otherwise the layout's own text
        // stays.
        if (uiConfigData?.filterShowResultsBtnTitle != null) {
            this.view!!.findViewById<AppCompatTextView>(R.id.tvShow).text =
                uiConfigData?.filterShowResultsBtnTitle

        } else {
            context_.resources?.getString(R.string.show_results)
        }

        // When configured, the corporate image is loaded onto the show button; otherwise the local
        // gradient drawable is set.
        if (uiConfigData?.appCorporateImageUrl != null) {
            ConstantFunctions.loadRLDrawable(
                context_,
                uiConfigData?.appCorporateImageUrl!!,
                this.view!!.findViewById<AppCompatTextView>(R.id.tvShow)
            )
        } else {
            showLocalBG(
                this.view!!.findViewById<AppCompatTextView>(R.id.tvShow),
                ContextCompat.getDrawable(
                    context_,
                    R.drawable.shape_gradient_primary_color_left_right_gta
                )
            )
        }


        this.view!!.findViewById<AppCompatTextView>(R.id.tvShow).setOnClickListener(this)
        this.view!!.findViewById<ImageView>(R.id.iv_cross).visibility = View.VISIBLE
        this.view!!.findViewById<ImageView>(R.id.iv_cross).setOnClickListener(this)
        // The title falls back to the filters string when configuration gives none.
        binding.header.setTitle(uiConfigData?.filterTitle?:getString(R.string.filters))
        ConstantFunctions.loadRLDrawable(
            context_,
            Configuration.config?.modelConfigurationUiConfig?.appCorporateImageUrl,
            view.findViewById<View>(R.id.header)
        )

        // The button stays disabled until the callback has built the adapter; with no connection
        // no request is made, so only the cross works.
        this.view!!.findViewById<AppCompatTextView>(R.id.tvShow).isEnabled = false
        if (Connectivity.isConnected(activity)) {
            getFiltersData()
        }
    }

    /**
     * A null drawable leaves the button's existing background in place.
     */
    private fun showLocalBG(tvShow: AppCompatTextView, drawable: Drawable?) {
        if (drawable != null) {
            tvShow.background = drawable
        }
    }


    private fun getFiltersData() {
        // The callback hides this spinner again in both onResponse and onError.
        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // The callback keeps a reference to this fragment and writes filter_sections,
        // filter_adapter and the button state back into it.
        GetAwaysApisController.getFiltersDataFromApi(FiltersDialogFragmentGetFiltersDataClosure(this))
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.tvShow) {


            // Price handling runs only when the shared singleton holds a ModelPriceRangeSelected
            // at index 0.
            if ((FilterSingelton.instance.selected_filters?.size ?: 0) > 0 && FilterSingelton.instance.selected_filters?.get(0) is ModelPriceRangeSelected
            ) {

                val selectedPriceRangeModel = FilterSingelton.instance.selected_filters?.get(0) as ModelPriceRangeSelected
                // The price filter is dropped when the range is the default one or unchanged
                if (!((minValueSelected == minPriceValue && maxValueSelected == maxPriceValue)
                          || (selectedPriceRangeModel.minValueSelected == minValueSelected && selectedPriceRangeModel.maxValueSelected == maxValueSelected))) {
                    // When the range is kept, the singleton's model takes the adapter's values and
                    // sits at index 0 of the local list, replacing an existing price model or
                    // being inserted. Example: the dialog opens with 100..500, the model holds
                    // 50..500 and the adapter reports 150..500, so the model becomes 150..500.
                    selectedPriceRangeModel.minValueSelected = minPriceValue
                    selectedPriceRangeModel.maxValueSelected = maxPriceValue
                    if ((localSelectedFilters?.size ?: 0) > 0 && localSelectedFilters?.get(0) is ModelPriceRangeSelected) {
                        localSelectedFilters?.set(0, selectedPriceRangeModel)
                    } else {
                        localSelectedFilters?.add(0, selectedPriceRangeModel)
                    }
                }
                else{
                    // Removal matches by equals against the model taken from the singleton.
                    localSelectedFilters?.remove(selectedPriceRangeModel)
                }


            }

            for (filter_section in filter_sections) {
                // Only the hotel-name section is handled here; other selections stay as the
                // adapter left them.
                if (filter_section.section_identifier == EnumFiltersSectionIdentifiers.HOTEL_NAME.identifier) {
                    // The section's first option carries the typed name, and it counts as a search
                    // only when it is selected and its key is non-empty.
                    if (filter_section.options.get(0).is_selected && filter_section.options.get(
                            0
                        ).key.length > 0
                    ) {
                        // An existing Option with the same api_param_name gets the new key in
                        // place, so the list never gains a second name entry.
                        for (searchSelectedOption in localSelectedFilters.orEmpty()) {
                            if (searchSelectedOption is Option) {

                                if (searchSelectedOption.api_param_name == filter_section.options.get(
                                        0
                                    ).api_param_name
                                ) {
                                    searchObjectFound = true
                                    searchSelectedOption.key = filter_section.options.get(0).key
                                    break
                                }
                            }
                        }
                        if (searchObjectFound == false) {
                            // Adds the section's own option object, not a copy.
                            localSelectedFilters?.add(filter_section.options.get(0) as Any)
                        }
                    } else {
                        // Otherwise, the first Option whose api_param_name equals the hotel-name
                        // identifier is removed, and break ends the loop right after the removal.
                        for ((index, any) in localSelectedFilters.orEmpty().withIndex()) {
                            if (any is Option)
                                if (any.api_param_name == EnumFiltersSectionIdentifiers.HOTEL_NAME.identifier) {
                                    localSelectedFilters?.removeAt(index)
                                    break
                                }
                        }


                    }
                }
            }
            // The listener receives the same list object the adapter was given.
            filterResultItemClick?.OnFilterResultClick(localSelectedFilters)
            dismiss()
        } else if (v != null && v.id == R.id.iv_cross) {
            dismiss()
        }

    }
    companion object {
        /**
         * Builds the dialog with the starting price range stored under the keys that onCreate
         * reads.
         */
        fun newInstance(minValueSelected: Long, maxValueSelected: Long): FiltersDialogFragment {
            val fragment = FiltersDialogFragment()
            val args = Bundle()
            args.putLong("minValueSelected", minValueSelected)
            args.putLong("maxValueSelected", maxValueSelected)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        try {
            // If the host does not implement FilterResultItemClick, the cast throws here and the
            // catch leaves the listener null.
            filterResultItemClick = activity as FilterResultItemClick
        } catch (e: ClassCastException) {

        }
    }


}

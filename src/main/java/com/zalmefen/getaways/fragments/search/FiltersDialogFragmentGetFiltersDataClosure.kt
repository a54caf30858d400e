/*
 * Receives the filters request result for FiltersDialogFragment and fills the fragment's state
 * from it. Both callbacks return early when the fragment has no activity; otherwise they hide the
 * spinner. For a non-null response, a CommonHandlerThread runs onDoProcess, which replaces
 * filter_sections and marks the options chosen earlier in FilterSingelton. Its onProcessDone then
 * sets up the RecyclerView, builds FiltersAdapter from the fragment's lists and starting range,
 * wires price changes back into the fragment and enables the show button.
 */
package com.zalmefen.getaways.fragments.search

import android.content.Context
import android.os.Message
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar

import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.FiltersAdapter
import com.zalmefen.getaways.enums.EnumFiltersSectionIdentifiers
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.filters.FilterResponse
import com.zalmefen.getaways.models.filters.ModelPriceRangeSelected
import com.zalmefen.getaways.models.filters.Option
import com.zalmefen.getaways.utils.CommonHandlerListener
import com.zalmefen.getaways.utils.CommonHandlerThread
import com.zalmefen.getaways.utils.FilterSingelton

class FiltersDialogFragmentGetFiltersDataClosure (private val fragment: FiltersDialogFragment) : VolleyCallListener<FilterResponse> {

    override fun onResponse(objectResponse: FilterResponse?) {
        // With no activity the fragment is detached, so its view is not touched.
        if(this.fragment.activity == null) {
            return
        }
        val progressBar = fragment.view!!.findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.GONE

        // A null response leaves the list empty and the show button disabled.
        if (objectResponse != null) {

            CommonHandlerThread(fragment.context_, object : CommonHandlerListener {
                override fun onProcessStarted(context: Context) {
                }

                override fun onProcessDone(context: Context) {


                    // Any exception here is swallowed, which leaves the show button disabled.
                    try {
                        val layoutManager =
                            LinearLayoutManager(fragment.activity, RecyclerView.VERTICAL, false)
                        fragment.view!!.findViewById<RecyclerView>(R.id.rcvFilters).layoutManager =
                            layoutManager
                        // The adapter shares filter_sections and localSelectedFilters with the
                        // fragment, so onClick sees the same lists.
                        fragment.filter_adapter = FiltersAdapter(
                            fragment.context_,
                            fragment.filter_sections,fragment.localSelectedFilters,fragment.minValueSelected,fragment.maxValueSelected
                        )
                        // The price listener writes into minPriceValue and maxPriceValue, which
                        // onClick compares with the starting range.
                        fragment.filter_adapter.priceChangeListener = object : FiltersAdapter.PriceChangeListener{
                            override fun minValueSelected(minValue: Long) {
                                fragment.minPriceValue=minValue
                            }

                            override fun maxValueSelected(maxValue: Long) {
                                fragment.maxPriceValue=maxValue
                            }

                        }
                        fragment.view!!.findViewById<RecyclerView>(R.id.rcvFilters).adapter =
                            fragment.filter_adapter



                        fragment.filter_adapter.notifyDataSetChanged()
                        // Only from here on can onClick run its merge.
                        fragment.view!!.findViewById<AppCompatTextView>(R.id.tvShow).isEnabled =
                            true
                    } catch (ex: Exception) {
                    }

                }

                override fun onDoProcess(context: Context) {

                    // Cleared before refilling, so a repeated response does not duplicate
                    // sections; a null filter_sections in the response makes the !! throw.
                    fragment.filter_sections.clear()
                    fragment.filter_sections.addAll(objectResponse.data.filter_sections!!)


                    // Carry the previously selected filters over to the freshly loaded sections
                    FilterSingelton.instance.selected_filters?.forEach {
                        when (it) {
                            is Option -> {
                                val item = it

                                // Each earlier Option is checked against every section.
                                fragment.filter_sections.forEach {
                                    if (it.section_identifier == EnumFiltersSectionIdentifiers.HOTEL_NAME.identifier) {
                                        it.options.forEach {
                                            // In the hotel-name section, every option is marked
                                            // and takes the earlier key, but only when the earlier
                                            // Option is itself the hotel-name entry.
                                            if (item.api_param_name == EnumFiltersSectionIdentifiers.HOTEL_NAME.identifier) {
                                                it.is_selected = true
                                                it.key = item.key
                                            }

                                        }
                                    } else {
                                        it.options.forEach {
                                            // In other sections, options match by uid and take the
                                            // earlier key.
                                            if (it.uid == item.uid) {
                                                it.is_selected = true
                                                it.key = item.key
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                                if (it is ModelPriceRangeSelected) {

                                }
                            }
                        }
                    }


                }

                override fun onProcessUpdate(context: Context, msg: Message) {

                }

            }).start()
        }
    }

    override fun onError(errorModel: FilterResponse?) {
        if(this.fragment.activity == null) {
            return
        }
        // An error only hides the spinner; the show button stays disabled.
        val progressBar = fragment.view!!.findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.GONE

    }
}

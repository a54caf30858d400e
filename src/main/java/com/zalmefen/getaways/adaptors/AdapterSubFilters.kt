/*
 * A list adapter shows one checkbox row for each Option, narrows the rows with a case-insensitive
 * name search, and reports the checked set through SetData. getFilter builds a narrowed list from
 * the full list. publishResults swaps it into filteredFiltersList, which getView, getItem and
 * getCount read. A checkbox click writes is_selected into the shared Option, updates the caller's
 * localSelectedFilters, and then sends every selected Option in the full list to setDataList. The
 * filtered list holds the same Option objects as the full list, so a box checked while a query is
 * active is still checked in the full list.
 */
package com.zalmefen.getaways.adaptors

import android.content.Context
import android.support.v7.widget.AppCompatCheckBox
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.interfaces.SetData
import com.zalmefen.getaways.models.filters.Option

class AdapterSubFilters(context: Context, filterArrayList: ArrayList<Option>, private val setData: SetData, var enum: Int, localSelectedFilters: ArrayList<Any>?) : BaseAdapter(), View.OnClickListener, Filterable {

    private var layoutInflater: LayoutInflater? = null
    private var filterArrayList: ArrayList<Option>? = ArrayList()
    private var filteredFiltersList: ArrayList<Option>? = null
    private var position: Int? = null
    private val context: Context
    /**
     * The list passed in is kept by reference and changed in onClick, so the caller sees every
     * addition and removal.
     */
    private var localSelectedFilters: ArrayList<Any>?

    inner class ViewHolder(view: View) {
        val cbFilterSelection: AppCompatCheckBox? = view.findViewById(R.id.cb_filter_selector) as AppCompatCheckBox
        val tvFilterName: TextView? = view.findViewById(R.id.tv_filter_name) as TextView
        var ivLogo: ImageView? = null
            private set

    }


    init {
        this.localSelectedFilters = localSelectedFilters;
        filteredFiltersList = ArrayList();
        position = 0
        this.context = context
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.filterArrayList = filterArrayList;
        // Both fields start as one list, so every row shows until a filter runs.
        this.filteredFiltersList = filterArrayList;
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {

                val charString = charSequence.toString()
                val result = if (charString.isEmpty()) {
                    // An empty query returns the full list itself, not a copy, so publishResults
                    // makes both fields share one list again.
                    filterArrayList
                } else {

                    val filteredList = ArrayList<Option>()
                    for (row in filterArrayList!!.toTypedArray()) {

                        if (row is Option) {
                            // case-insensitive name match
                            if (row.name.toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row)
                            }
                        }


                    }

                    filteredList
                }

                val filterResults = Filter.FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                // From here on, row positions in getView and the checkbox tags index this new
                // list.
                filteredFiltersList = filterResults.values as ArrayList<Option>
                notifyDataSetChanged()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        this@AdapterSubFilters.position = position
        val holder: ViewHolder?

        val b: Option = filteredFiltersList!![position]

        // a fresh row view is inflated on every call
        val view = layoutInflater!!.inflate(R.layout.item_filter_gta, null)
        holder = ViewHolder(view)
        holder.cbFilterSelection!!.setOnClickListener(this)
        view.tag = holder
        holder.cbFilterSelection.isChecked = b.is_selected
        // The row position is stored on the checkbox so onClick can find the clicked Option. For
        // example, the third visible row gets tag 2, and onClick then reads
        // filteredFiltersList[2].
        holder.cbFilterSelection.tag = position
        holder.tvFilterName!!.text = filteredFiltersList!![position].name
        holder.tvFilterName.isSelected = b.is_selected
        return view
    }

    override fun getItem(position: Int): Any {

        return filteredFiltersList!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return if (filteredFiltersList!!.isNotEmpty()) {
            filteredFiltersList!!.size
        } else {
            0
        }
    }


    override fun onClick(v: View?) {
        val selected_object: Option
        val checked_position: Int
        val is_selected: Boolean
        when (v!!.id) {

            R.id.cb_filter_selector -> {
                val cb: AppCompatCheckBox = v as AppCompatCheckBox
                checked_position = cb.tag.toString().toInt()
                is_selected = cb.isChecked
                filteredFiltersList!![checked_position].is_selected = is_selected
                selected_object = filteredFiltersList!![checked_position]

                if (!is_selected) {
                    // Entries that are not Option are skipped. The first entry whose uid matches
                    // is removed, and the loop stops at once after changing the list it walks.
                    for (data in localSelectedFilters!!) {
                        if (data is Option) {
                            if (filteredFiltersList!![checked_position].uid == data.uid) {
                                localSelectedFilters!!.remove(data)
                                break
                            }
                        }

                    }

                } else {
                    // No duplicate check is made, so checking an Option whose uid is already
                    // present adds a second entry.
                    localSelectedFilters!!.add(selected_object)
                }

                // The reported set comes from the full list, so selections hidden by the current
                // query are still sent.
                val itemSltd = ArrayList<Option>()
                for (items in filterArrayList!!) {
                    if (items.is_selected) {
                        itemSltd.add(items)
                    }
                }
                setData.setDataList(itemSltd)
            }
        }
    }


}

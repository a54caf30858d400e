/*
 * Mirrors a search field's typed text into option 0 of the filter section at the holder's adapter
 * position, and only onTextChanged acts.
 */
package com.zalmefen.getaways.adaptors

import android.text.Editable
import android.text.TextWatcher
import com.zalmefen.getaways.enums.EnumFiltersSectionIdentifiers

class FiltersAdapterSearchViewHolderClosure(private val adapter: FiltersAdapter, private val holder: FiltersAdapter.SearchViewHolder) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The && short-circuits, so s is dereferenced only for the hotel-name section, where
        // non-empty text selects option 0 and stores the text as its key.
        if (adapter.filter_section_list.get(holder.adapterPosition).section_identifier == EnumFiltersSectionIdentifiers.HOTEL_NAME.identifier &&
                s!!.isNotEmpty()) {
            adapter.filter_section_list.get(holder.adapterPosition).options[0].is_selected = true
            adapter.filter_section_list.get(holder.adapterPosition).options[0].key = s.toString()
        } else {
            // Empty text, or any other section, leaves option 0 unselected with an empty key.
            adapter.filter_section_list.get(holder.adapterPosition).options[0].is_selected = false
            adapter.filter_section_list.get(holder.adapterPosition).options[0].key = ""
        }
    }

}

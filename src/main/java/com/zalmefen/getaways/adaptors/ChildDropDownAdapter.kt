/*
 * Supplies the entries of a child drop-down, each a booking data source with a title and a value.
 * An entry whose value is -1 is a hint. In the closed control its title appears as hint text, and
 * in the open list it reads as the reset string. Every other entry shows its title as normal text.
 */
package com.zalmefen.getaways.adaptors

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.models.ModelBookingDataSource

class ChildDropDownAdapter : ArrayAdapter<ModelBookingDataSource> {
    private val holder: AdaptorTravellerDetailCollapsable.ChildListViewHolder
    private val dropDownList: ArrayList<*>

    constructor(holder: AdaptorTravellerDetailCollapsable.ChildListViewHolder, list: ArrayList<*>, ctx: Context, txtViewResourceId: Int, objects: List<ModelBookingDataSource>) : super(ctx, txtViewResourceId, objects) {
        this.holder = holder
        this.dropDownList = list
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val data = getItem(position)
        // A TextView shows its hint only while its text is empty, so the text is cleared before
        // the hint is set.
        if (data != null && data.value == -1) {
            // Hint case
            view.findViewById<TextView>(R.id.tvTitle).text = ""
            view.findViewById<TextView>(R.id.tvTitle).hint = data.title
        } else if (data != null) {
            // Both text and hint are cleared because the recycled view may still carry a hint from
            // a hint entry.
            view.findViewById<TextView>(R.id.tvTitle).text = ""
            view.findViewById<TextView>(R.id.tvTitle).hint = ""
            view.findViewById<TextView>(R.id.tvTitle).text = data.title
        }

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Builds the open-list row from the same view as the closed control and changes only what
        // a hint entry shows.
        val view = super.getView(position, convertView, parent)
        val data = getItem(position)
        if (data != null && data.value == -1) {
            // Hint case
            view.findViewById<TextView>(R.id.tvTitle).text = ""
            view.findViewById<TextView>(R.id.tvTitle).hint = context.resources.getString(R.string.reset)
        } else if (data != null) {
            view.findViewById<TextView>(R.id.tvTitle).text = ""
            view.findViewById<TextView>(R.id.tvTitle).hint = ""
            view.findViewById<TextView>(R.id.tvTitle).text = data.title
        }

        return view
    }
}

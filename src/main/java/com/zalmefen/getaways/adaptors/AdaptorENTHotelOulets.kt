/*
 * Lists hotel outlets inside a dialog, showing each outlet's name, location text and distance in
 * one row layout. Tapping a row reports that outlet to the hosting activity through
 * OnOutletSelectListener and then dismisses the dialog that was passed in.
 */
package com.zalmefen.getaways.adaptors

import android.app.Activity
import android.app.Dialog
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.interfaces.OnOutletSelectListener
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelOutletItem

class AdaptorENTHotelOulets(
        val dialog: Dialog,
        var activity: Activity,
        var outletList: ArrayList<ModelENTHotelOutletItem>?
) :RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Taken from the activity in init, so the activity must implement OnOutletSelectListener or
     * construction throws a ClassCastException.
     */
    private val onOutletSelectListener: OnOutletSelectListener


    init {
        onOutletSelectListener = activity as OnOutletSelectListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_outlet_gta,parent,false)
        return  ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is not reached while outletList is
        // null.
        if (outletList?.size ?: 0> 0){
            return outletList!!.size}
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns ItemViewHolder, so this cast matches every holder.
        val itemHolder  =  holder as ItemViewHolder
        val data = outletList!![position]
        // Rows are recycled, so the text fields are reset before the new outlet's values are
        // written.
        itemHolder.outletName.text = ""
        itemHolder.outletAddress.text = ""
        itemHolder.outletDistance.text = ""
        itemHolder.outletName.text = data.name
        itemHolder.outletAddress.text = data.humanLocation
        itemHolder.outletDistance.text = getdistance(data.distance!!)

    }

    /**
     * Up to 1000 the value is shown in metres, above it in whole kilometres by integer division:
     * 1000 gives "1000 m", 1500 gives "1 km", 2999 gives "2 km".
     */
    fun getdistance(distance : Int):String{
        if (distance <= 1000){
            return "$distance m"
        }else{
            return  "${distance/1000} km"
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val outletName: TextView = itemView.findViewById(R.id.textview_outlet_name)
        val outletAddress: TextView = itemView.findViewById(R.id.textview_outlet_location)
        val outletDistance: TextView = itemView.findViewById(R.id.textview_distance)
        val imageViewMarcehntIcon: ImageView = itemView.findViewById(R.id.imageview_other_outlet_marchent)

        override fun onClick(v: View?) {
            // getOrNull passes null instead of throwing when the position is out of range, such as
            // NO_POSITION (-1), or when the list is null.
            onOutletSelectListener.onOutletSelected(outletList?.getOrNull(adapterPosition))
            dialog.dismiss()
        }

        init {
            itemView.setOnClickListener(this)

        }

    }

}

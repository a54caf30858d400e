/*
 * Lists previous bookings in a RecyclerView through MyBookingAdaptor, or shows an empty-state
 * message and image when there are none. newInstance packs the section lists into the arguments,
 * and onCreate reads them back. setViews creates the adapter over sectionLst. onDataSetChanged
 * later clears and refills that same list instance, notifies the adapter and turns the empty view
 * on or off.
 */
package com.zalmefen.getaways.fragments.bookings

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.MyBookingAdaptor
import com.zalmefen.getaways.interfaces.ItemDataSetChanged
import com.zalmefen.getaways.models.userbookings.ModelSection
import com.zalmefen.getaways.models.userbookings.ModelSectionEmptyBooking
import com.zalmefen.getaways.utils.ConstantFunctions

/**
 * A simple [Fragment] subclass.
 * Use the [FragmentBookingPrevious.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class FragmentBookingPrevious : Fragment(), ItemDataSetChanged {
    /**
     * Starts as an empty list, which is kept when the arguments hold no sectionList.
     * onDataSetChanged clears and refills this instance rather than replacing it.
     */
    var sectionLst: ArrayList<ModelSection>? = ArrayList()
    /**
     * Source of the empty-state title and image; only the first item of the first entry's
     * emptySectionList is read.
     */
    var emptysectionLst: ArrayList<ModelSectionEmptyBooking>? = null
    var myBookingAdaptor: MyBookingAdaptor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // newInstance omits sectionList when it is given null, but it always stores
            // emptysectionList, possibly as null.
            if (it.containsKey("sectionList")){
                this.sectionLst = it.getParcelableArrayList<ModelSection>("sectionList")
            }

            if (it.containsKey("emptysectionList")){
                this.emptysectionLst = it.getParcelableArrayList<ModelSectionEmptyBooking>("emptysectionList")
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_booking_previous_gta, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()

    }

    private fun setViews(){
        // A null or empty list shows the empty view. The RecyclerView is still set up, so later
        // data passed to onDataSetChanged can appear.
        if (sectionLst?.size?:0 == 0){
            showEmptyView(emptysectionLst)
        }
        view!!.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(activity)

            // The adapter stays null when no activity is attached, and onDataSetChanged then
            // ignores non-empty data. The onRefresh callback does nothing here.
            myBookingAdaptor = activity?.let { MyBookingAdaptor(it,sectionLst) }
            myBookingAdaptor?.myBookingEventChangeListener = object : MyBookingAdaptor.MyBookingEventChangeListener{
                override fun onRefresh() {
                }

            }
            adapter = myBookingAdaptor
        }
    }

    private fun showEmptyView(emptysectionLst:ArrayList<ModelSectionEmptyBooking>?){
        view!!.findViewById<View>(R.id.emptyscreen).apply {
            visibility = View.VISIBLE
        }
        // When non-null, both the outer list and its first emptySectionList must be non-empty,
        // since get(0) is used. A null list or a null title falls back to the no_booking_item
        // string.
        val emptySectObj = emptysectionLst?.get(0)?.emptySectionList?.get(0)
        view!!.findViewById<TextView>(R.id.txtw_empty_msg).text = emptySectObj?.title ?: activity?.resources?.getString(R.string.no_booking_item)
        // With an activity, the image is loaded from image_url; without one, a bundled calendar
        // icon is set.
        if(activity!=null) {
            ConstantFunctions.loadRGBImage(activity as Context, emptySectObj?.image_url, view!!.findViewById(R.id.img_vw))
        }else{
            view!!.findViewById<ImageView>(R.id.img_vw).setImageResource(R.mipmap.ic_calendar_dates_gta)
        }

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        fun newInstance(
            sectionLst: ArrayList<ModelSection>?,
            emptySectionList: ArrayList<ModelSectionEmptyBooking>?
        ) =
            FragmentBookingPrevious().apply {
                arguments = Bundle().apply {
                    // sectionList is stored only when non-null, so onCreate's containsKey check
                    // keeps the default empty list.
                    if (sectionLst != null) {
                        putParcelableArrayList("sectionList",sectionLst)
                    }
                    putParcelableArrayList("emptysectionList",emptySectionList)
                }
            }
    }

    override fun onDataSetChanged(
        _sectionLst: ArrayList<ModelSection>?,
        _emptySectionList: ArrayList<ModelSectionEmptyBooking>?
    ) {
        // Null or empty data clears the current list, notifies the adapter and shows the empty
        // view built from the new empty-section list.
        if (_sectionLst.isNullOrEmpty()) {
            this.sectionLst?.clear()
            myBookingAdaptor?.notifyDataSetChanged()
            showEmptyView(_emptySectionList)
            return
        }
        if (myBookingAdaptor != null) {
            // The incoming list must be a different instance from sectionLst, because clearing
            // first would also empty it before addAll. The empty view is hidden only on this path.
            this.sectionLst?.clear()
            this.sectionLst?.addAll(_sectionLst)
            myBookingAdaptor?.notifyDataSetChanged()
            view?.findViewById<View>(R.id.emptyscreen)?.visibility = View.GONE
        }
    }
}

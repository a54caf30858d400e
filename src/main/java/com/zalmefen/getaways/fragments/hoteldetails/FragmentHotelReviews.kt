/*
 * Shows a hotel's review comments in a list, or a no-reviews message when there are none.
 * newInstance stores one section item in the arguments, and onCreate reads it back. onViewCreated
 * then calls setViews, which either reveals the message panel or builds a mixed list for
 * ReviewsCommentsAdapter. setViews and its helpers read the view with !!, so they may run only
 * while the fragment has its view.
 */
@file:JvmName("FragmentHotelReviewsKt")

package com.zalmefen.getaways.fragments.hoteldetails

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.ReviewsCommentsAdapter
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailSectionItem
import kotlinx.android.synthetic.main.fragment_fragment_booking_details_gta.view.*

const val PARAM_HOTEL_REVIEWS = "hotel_reviews"

class FragmentHotelReviews : Fragment() {
    companion object {
        fun newInstance(modelHotelDetailSectionItem: ModelHotelDetailSectionItem?): FragmentHotelReviews {
            val fragmentHotelReviews = FragmentHotelReviews()
            val args = Bundle()
            // The item is stored even when it is null, in which case onCreate reads back null and
            // setViews shows the message.
            args.putParcelable(PARAM_HOTEL_REVIEWS, modelHotelDetailSectionItem)
            fragmentHotelReviews.arguments = args
            return fragmentHotelReviews
        }
    }

    /**
     * This list holds Any because it mixes the section item with its comments.
     */
    private val reviewList = ArrayList<Any>()
    var modelHotelDetailSectionItem: ModelHotelDetailSectionItem? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        modelHotelDetailSectionItem = arguments?.getParcelable<ModelHotelDetailSectionItem>(PARAM_HOTEL_REVIEWS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fragment_booking_details_gta, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setViews()
    }

    private fun setViews() {
        // The message texts are set every time, but the panel is only made visible through
        // showMessage.
        view!!.tvMessageTitle.text = getString(R.string.no_reviews_title)
        view!!.tvMessageDescipriton.text = getString(R.string.no_reviews_description)

        // The empty check comes last, after both null checks, so the !! on the result of isEmpty
        // cannot throw.
        if (modelHotelDetailSectionItem == null || modelHotelDetailSectionItem?.reviewComments == null || modelHotelDetailSectionItem?.reviewComments?.isEmpty()!!) {
            showMessage()
        } else {
            if (modelHotelDetailSectionItem != null) {
                // The view can be created again for the same fragment, so rebuild the list
                reviewList.clear()
                // The section item goes first, followed by its comments. With three comments, the
                // list holds four entries and index 0 is the section item.
                reviewList.add(modelHotelDetailSectionItem!!)
                reviewList.addAll(modelHotelDetailSectionItem?.reviewComments!!)
                setAdapter(reviewList)
            }
        }
    }

    private fun showMessage() {
        view!!.rlMessage.visibility = View.VISIBLE
    }


    private fun setAdapter(reviewComments: Any) {
        var adapter = ReviewsCommentsAdapter(activity as Context, reviewComments)
        view!!.rvReviews.adapter = adapter
    }
}

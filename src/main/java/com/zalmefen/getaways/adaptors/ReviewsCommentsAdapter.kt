/*
 * Drives a review screen whose rows mix one header summary and individual comments, all held in a
 * single untyped list. The runtime class of each element picks the view type. ReviewCommentsItem
 * gets a comment row, ModelHotelDetailSectionItem gets a header, and anything else gets an empty
 * placeholder view. Creating a header holder gives its rating list a nested RatingAdapter.
 * Binding a header then feeds the section's per-category ratings to that holder's own adapter.
 */
package com.zalmefen.getaways.adaptors

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalmefen.getaways.R
import com.zalmefen.getaways.ViewHolders.EmptyViewHolder
import com.zalmefen.getaways.enums.EnumHotelReviews
import com.zalmefen.getaways.models.hoteldetails.ModelHotelDetailSectionItem
import com.zalmefen.getaways.models.hoteldetails.ReviewCommentsItem
import com.zalmefen.getaways.utils.ConstantFunctions

/**
 * reviewComments must be a List at runtime, because getItemCount, onBindViewHolder and
 * getItemViewType all cast it to List<*>.
 */
class ReviewsCommentsAdapter(val context: Context, var reviewComments: Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The view type ids come from getItemViewType. An unknown id, such as the 0 returned for
        // unrecognised elements, gets a bare View wrapped in EmptyViewHolder.
        return when{
            viewType == EnumHotelReviews.VIEW_TYPE_CONTENT.viewType ->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reviews_comments_gta, parent, false)
                ReviewsViewHolder(view)
            }
            viewType == EnumHotelReviews.VIEW_TYPE_HEADER.viewType ->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_review_header_gta, parent, false)
                ReviewsHeaderHolder(view)
            }
            else -> EmptyViewHolder(View(parent.context))
        }


    }

    override fun getItemCount(): Int {
        return (reviewComments as List<*>).size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both the holder class and the element class are checked below, so a holder paired with
        // the wrong element type binds nothing.
        val review = (reviewComments as List<*>)[position]

        if (holder is ReviewsViewHolder){
            if (review is ReviewCommentsItem) {
                holder.tvReview?.text = review.commentText
                holder.tvUserName?.text = review.user?.title
                holder.tvDate?.text = review.user?.subTitle
                // The comment image and the TripAdvisor badge use the ARGB loader, while the user
                // avatar uses the RGB one; all three image views must exist in the comment layout.
                ConstantFunctions.loadARGBImage(context, review.commentImageUrl, holder.ivReviewTag!!)
                ConstantFunctions.loadARGBImage(context, review.tripAdvisorRatingImageUrl, holder.ivRating!!)
                ConstantFunctions.loadRGBImage(context, review.user?.imageUrl, holder.ivUserImage!!)
            }
        }  else if (holder is ReviewsHeaderHolder){
            if (review is ModelHotelDetailSectionItem){
                holder.tvRating?.text = "${review.rating}"
                holder.tvRatingTitle?.text = review.ratingTitle
                holder.tvTotalReview?.text = review.reviewText
                ConstantFunctions.loadARGBImage(context, review.tripAdvisorRatingImageUrl, holder.ivRating!!)
                // The section's reviewsList must be non-null. It replaces the nested adapter's
                // data, and the following notify is what redraws the rating rows, since setData
                // alone does not.
                (holder.rv_rating?.adapter as RatingAdapter?)?.setData(review.reviewsList!!)
                holder.rv_rating?.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * For example, a list of [header section, comment, comment] yields header, content and content
     * view types.
     */
    override fun getItemViewType(position: Int): Int {
        val data = (reviewComments as List<*>)[position]

        return when {
            data is ReviewCommentsItem -> EnumHotelReviews.VIEW_TYPE_CONTENT.viewType
            data is ModelHotelDetailSectionItem -> EnumHotelReviews.VIEW_TYPE_HEADER.viewType
            else -> 0
        }
    }

    inner class ReviewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var ivReviewTag: AppCompatImageView? = null
        internal var ivRating: AppCompatImageView? = null
        internal var ivUserImage: AppCompatImageView? = null
        internal var tvUserName: AppCompatTextView? = null
        internal var tvReview: AppCompatTextView? = null
        internal var tvDate: AppCompatTextView? = null

        init {
            ivReviewTag = itemView.findViewById(R.id.ivReviewTag)
            ivRating = itemView.findViewById(R.id.ivRating)
            ivUserImage = itemView.findViewById(R.id.ivUserImage)
            tvUserName = itemView.findViewById(R.id.tvUserName)
            tvReview = itemView.findViewById(R.id.tvReview)
            tvDate = itemView.findViewById(R.id.tvDate)
        }
    }

    /**
     * The holder is inner so that its init can read the outer context.
     */
    inner class ReviewsHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tvRating: AppCompatTextView? = null
        internal var tvTotalReview: AppCompatTextView? = null
        internal var tvRatingTitle: AppCompatTextView? = null
        internal var ivRating: AppCompatImageView? = null
        internal var rv_rating: RecyclerView? = null

        init {
            tvRating = itemView.findViewById(R.id.tvRating)
            tvTotalReview = itemView.findViewById(R.id.tvTotalReview)
            tvRatingTitle = itemView.findViewById(R.id.tvRatingTitle)
            ivRating = itemView.findViewById(R.id.ivRating)
            rv_rating = itemView.findViewById(R.id.rv_rating)
            // Each header gets a fresh rating adapter
            rv_rating?.adapter = RatingAdapter(context)
        }
    }
}

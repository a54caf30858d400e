/*
 * Shows one row per rating category, each with a title, a formatted value and a progress bar
 * filled from the item's rating. The list starts null and is replaced only through setData, which
 * does not notify the RecyclerView, so the caller must call notifyDataSetChanged afterwards for
 * new rows to appear.
 */
package com.zalmefen.getaways.adaptors

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.zalmefen.getaways.R
import com.zalmefen.getaways.models.hoteldetails.ReviewsListItem
import com.zalmefen.getaways.utils.Constants

class RatingAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var ratingList: List<ReviewsListItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reviews_rating_gta, parent, false)
        return RatingViewHolder(view)
    }

    fun setData(ratingList: List<ReviewsListItem>){
        this.ratingList = ratingList
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so nothing is drawn until setData supplies a list.
        return if(ratingList != null) ratingList!!.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RatingViewHolder){
            // Positions only reach here below getItemCount, so the list is set; each review must
            // carry a non-null rating, since it becomes the bar's progress value.
            val review = ratingList!![position]
            // The value is turned into a string first and inserted into the format_total_rating
            // resource, formatted with the app's default locale.
            holder.tvProgress?.text = String.format(Constants.localeDefault,
                    context.getString(R.string.format_total_rating), "${review.value}")
            holder.tvRatingTitle?.text = review.title
            holder.progressBar?.progress = review.rating!!
        }
    }

    class RatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tvRatingTitle: AppCompatTextView? = null
        internal var tvProgress: AppCompatTextView? = null
        internal var progressBar: ProgressBar? = null

        init {
            tvRatingTitle = itemView.findViewById(R.id.tvRatingTitle)
            tvProgress = itemView.findViewById(R.id.tvProgress)
            progressBar = itemView.findViewById(R.id.progressBar)
        }
    }
}

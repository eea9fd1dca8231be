/*
 * Binds a fixed list of DataModel reviews to rows inflated from item_user_review. Each holder
 * finds its four child views once, and onBindViewHolder fills them from the review at that
 * position, so the row count follows the list's size.
 */
package sms.app.messages.app.message.box.message.me.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.rate_us_feedback_exit_dialog_module.model.DataModel

/** The sample reviews scrolled through at the top of the rate-us dialog. */
class ReviewAdapter(private val reviews: List<DataModel>) : RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {

    class ReviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws when the layout lacks the id, so a layout mismatch fails when the
         * holder is created rather than at bind time.
         */
        val userImage: ImageView = ViewCompat.requireViewById<ImageView>(view, R.id.iv_review_user)
        val rateImage: ImageView = ViewCompat.requireViewById<ImageView>(view, R.id.iv_review_rate)
        val text: TextView = ViewCompat.requireViewById<TextView>(view, R.id.tv_review_text)
        val name: TextView = ViewCompat.requireViewById<TextView>(view, R.id.tv_review_name)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself, while the parent still
     * supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReviewViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_user_review, parent, false))

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val review = reviews[position]
        // img and reviewImg are used as drawable resource ids.
        holder.userImage.setImageResource(review.img)
        holder.rateImage.setImageResource(review.reviewImg)
        holder.text.text = review.txt
        holder.name.text = review.txtName
    }

    override fun getItemCount() = reviews.size
}

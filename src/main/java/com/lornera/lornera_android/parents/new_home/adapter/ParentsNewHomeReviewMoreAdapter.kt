/*
 * Shows a list of parent reviews in a RecyclerView, drawing each non-null entry as a review card
 * and each null entry as a loading row. getItemViewType picks the row kind from nullness,
 * onCreateViewHolder inflates the matching binding, and each holder fills its view in bindTo.
 * Clicking a card's declaration view passes that review to the completion callback, which the
 * owner sets. Item ids come from each review's idx, so the adapter can use stable ids.
 */
package com.lornera.lornera_android.parents.new_home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.HomepageReviewModel
import com.lornera.lornera_android.core.ui.WrapCompatImageView
import com.lornera.lornera_android.databinding.ViewParentsHomeReviewMoreItemBinding
import com.lornera.lornera_android.databinding.ViewRecyclerviewLoadingBinding
import com.lornera.lornera_android.utils.DateUtils

class ParentsNewHomeReviewMoreAdapter(val list: MutableList<HomepageReviewModel?>) :
    BaseAdapter<HomepageReviewModel?, ExtensionViewHolder<HomepageReviewModel?>>(
        list,
        false,
        true
    ) {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any type
     * other than REVIEW yields the loading row.
     */
    companion object {
        private const val REVIEW = 0
        private const val MORE = 1
    }

    /**
     * Set by the owner to handle a click on a card's declaration view; while it is null, clicks do
     * nothing.
     */
    var completion: ((HomepageReviewModel) -> Unit)? = null

    init {
        setHasStableIds(true)
    }

    /**
     * Null loading rows have no idx, so they get -1 as their id.
     */
    override fun getItemId(position: Int): Long = list[position]?.idx?.toLong() ?: -1

    override fun getItemViewType(position: Int): Int =
        if (list[position] == null) MORE else REVIEW

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExtensionViewHolder<HomepageReviewModel?> =
        if (viewType == REVIEW) {
            ViewHolder(
                ViewParentsHomeReviewMoreItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            MoreViewHolder(
                ViewRecyclerviewLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    /**
     * Draws one review: the header text, the trimmed body and a row of five star images built from
     * the points value.
     */
    inner class ViewHolder(val bind: ViewParentsHomeReviewMoreItemBinding) :
        ExtensionViewHolder<HomepageReviewModel?>(bind.root) {

        private val context by lazy {
            bind.root.context
        }

        override fun bindTo(
            viewType: Int,
            item: HomepageReviewModel?,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            // The review label lets the inner lambdas reach review fields such as writeDate and
            // points even though the binding is the receiver there.
            item?.run review@{
                bind.run {
                    parentsName.text = "${name} 부모님 후기"
                    date.text = "작성일 ${DateUtils.getDateWithFormat(
                        this@review.writeDate,
                        "yyyy.MM.dd"
                    )} ∙ ${sitterName} 선생님"

                    // this@review is needed because a bare contents here would resolve to the
                    // binding's TextView rather than the review text.
                    var contentText = this@review.contents
                    contentText = contentText.trim()
                    // A body that is blank after trimming hides the text view, so no empty gap is
                    // left; the else branch makes it visible again because a recycled holder may
                    // have hidden it.
                    if (contentText.isEmpty()) {
                        contents.visibility = View.GONE
                    } else {
                        contents.text = contentText
                        contents.visibility = View.VISIBLE
                    }

                    this@ViewHolder.bind.declaration.setOnClickListener {
                        completion?.invoke(item)
                    }

                    // Clears the stars left by an earlier bind of this recycled holder; otherwise
                    // each bind would append five more.
                    this@ViewHolder.bind.starContainer.removeAllViews()
                    // Converts 18 dp to pixels, so at density 2.0 each star is 36 px square.
                    val starSize =
                        (context.resources.displayMetrics.density * 18).toInt()

                    // For index it, a star is full when it+1 is at most the whole part of points,
                    // half when points lies strictly between it and it+1, and empty otherwise;
                    // with points 3.5, stars 0 to 2 are full, star 3 is half and star 4 is empty.
                    repeat(5) {
                        val starImage = WrapCompatImageView(context).apply {
                            val param = LinearLayoutCompat.LayoutParams(starSize, starSize)
                            layoutParams = param
                            if ((it + 1) <= this@review.points.toInt()) {
                                setImageResource(R.drawable.ic_parents_home_review_full_star)
                            } else {
                                if (this@review.points > it && this@review.points < it + 1) {
                                    setImageResource(R.drawable.ic_parents_home_review_half_star)
                                } else {
                                    setImageResource(R.drawable.ic_parents_home_review_empty_star)
                                }
                            }
                        }

                        this@ViewHolder.bind.starContainer.addView(starImage)
                    }
                }
            }
        }
    }

    /**
     * Loading row shown for a null entry; it starts the loading animation once the view is in a
     * window.
     */
    inner class MoreViewHolder(val bind: ViewRecyclerviewLoadingBinding) :
        ExtensionViewHolder<HomepageReviewModel?>(bind.root) {
        override fun bindTo(
            viewType: Int,
            item: HomepageReviewModel?,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            bind.loadingView.run {
                if (isAttachedToWindow) {
                    startAnimation()
                } else {
                    // When the view is not yet attached, starting the animation waits for
                    // attachment, and the listener removes itself so it fires only once.
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            removeOnAttachStateChangeListener(this)
                            startAnimation()
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                        }
                    })
                }
            }
        }

    }
}

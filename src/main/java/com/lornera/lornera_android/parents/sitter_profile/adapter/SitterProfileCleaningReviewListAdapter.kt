/*
 * Shows a sitter's cleaning reviews in a RecyclerView, where a null list entry stands for an
 * animated loading row. getItemViewType picks the row type by whether the entry is null,
 * onCreateViewHolder inflates the matching binding, and each holder's bindTo fills its views.
 * Stable ids come from each review's idx, and the report button passes the bound review to
 * onClickReportListener.
 */
package com.lornera.lornera_android.parents.sitter_profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.databinding.ViewRecyclerviewLoadingBinding
import com.lornera.lornera_android.databinding.ViewSitterDetailCleaningReviewItemBinding
import com.lornera.lornera_android.parents.sitter_profile.model.SitterReviewDetailModel
import com.lornera.lornera_android.utils.DateUtils

class SitterProfileCleaningReviewListAdapter(val reviewList: MutableList<SitterReviewDetailModel?>): BaseAdapter<SitterReviewDetailModel?, ExtensionViewHolder<SitterReviewDetailModel?>>(reviewList, isInfinite = false, enableLoading = true) {
    var onClickReportListener: ((item: SitterReviewDetailModel) -> Unit)? = null

    init {
        setHasStableIds(true)
    }

    /**
     * Null entries and reviews without idx all get -1, so stable ids stay unique only while at
     * most one such entry is in the list.
     */
    override fun getItemId(position: Int): Long {
        return reviewList[position]?.idx?.toLong() ?: -1
    }

    // A null entry marks the loading row
    override fun getItemViewType(position: Int): Int {
        return when(reviewList[position]) {
            null -> MORE
            else -> REVIEW
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExtensionViewHolder<SitterReviewDetailModel?> {
        if(viewType == REVIEW){
            return ViewHolder(ViewSitterDetailCleaningReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            return MoreViewHolder(ViewRecyclerviewLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    inner class MoreViewHolder(val bind: ViewRecyclerviewLoadingBinding): ExtensionViewHolder<SitterReviewDetailModel?>(bind.root) {
        /**
         * The animation starts at once if the view is attached; otherwise doOnAttach starts it
         * when the view is attached.
         */
        override fun bindTo(viewType: Int, item: SitterReviewDetailModel?, currentPosition: Int, payloads: MutableList<Any>) {
            bind.loadingView.let { animationImageView ->
                if(animationImageView.isAttachedToWindow){
                    animationImageView.startAnimation()
                } else {
                    animationImageView.doOnAttach { animationImageView.startAnimation() }
                }
            }
        }
    }

    inner class ViewHolder(val bind: ViewSitterDetailCleaningReviewItemBinding): ExtensionViewHolder<SitterReviewDetailModel?>(bind.root) {
        private val context = itemView.context
        private val dividerView = bind.sitterDetailReviewDivider
        private val reUseView = bind.sitterDetailReviewReUse
        private val writerInfoView = bind.sitterDetailReviewScoreWriterInfo
        private val contentsView = bind.sitterDetailReviewContents
        private val reviewInformation = bind.sitterDetailReviewInformation
        private val reviewReportButton = bind.reportReviewButton

        override fun bindTo(
            viewType: Int,
            item: SitterReviewDetailModel?,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            // Null items are handled by MoreViewHolder, so there is nothing to bind here.
            if (item == null) return
            // The divider is hidden on the first row only, so no line sits above the first review.
            dividerView.visibility = if(currentPosition == 0) View.GONE else View.VISIBLE
            reUseView.visibility = if(item.isReuse) View.VISIBLE else View.GONE
            if(item.contents.isNullOrEmpty()){
                contentsView.visibility = View.GONE
            } else {
                contentsView.text = item.contents
                contentsView.visibility = View.VISIBLE
            }
            // Joins the writer, the parents string, a bar separator and the formatted date with a
            // "written" suffix.
            writerInfoView.text = item.writer + context.getString(R.string.parents) + "   |   " + DateUtils.getDate(item.writeDate, ".") + " 작성"
            // Formatted to one decimal place in the default locale, e.g. points 4 shows "4.0".
            bind.reviewPoints.text = String.format("%.1f", item.points.toDouble())
            reviewInformation.text = "${item.contractTypeTitle} 청소 서비스"
            // The listener is read at click time, so one assigned after binding still receives
            // clicks.
            reviewReportButton.setOnClickListener { onClickReportListener?.invoke(item) }
        }
    }

    companion object {
        /**
         * View type codes returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val REVIEW = 0
        private const val MORE = 1
    }
}

/*
 * Binds a list of sitter reviews to a RecyclerView. Each non-null entry is shown as a review card,
 * and a null entry is shown as a loading row with a running animation. onCreateViewHolder picks
 * the holder from the type that getItemViewType reports, and each holder's bindTo fills its views
 * from the item at that position. A review card adds one hashtag view per hash entry and builds a
 * line from the children's ages and the contract usage. Cards read onClickReportListener only when
 * the report button is tapped.
 */
package com.lornera.lornera_android.parents.sitter_profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.databinding.ViewRecyclerviewLoadingBinding
import com.lornera.lornera_android.databinding.ViewSitterDetailReviewHashItemBinding
import com.lornera.lornera_android.databinding.ViewSitterDetailReviewItemBinding
import com.lornera.lornera_android.parents.sitter_profile.model.SitterReviewDetailModel
import com.lornera.lornera_android.utils.DateUtils

class SitterProfileReviewListAdapter(
    val reviewList: MutableList<SitterReviewDetailModel?>
) : BaseAdapter<SitterReviewDetailModel?, ExtensionViewHolder<SitterReviewDetailModel?>>(reviewList, false, true) {

    init {
        // Stable ids come from getItemId below, so rows are matched by review idx rather than by
        // position when the data changes.
        setHasStableIds(true)
    }

    /**
     * A null entry and any review whose idx is null both get the id -1, and reviews with the same
     * idx share one id.
     */
    override fun getItemId(position: Int) = reviewList[position]?.idx?.toLong() ?: -1L

    // A null entry stands for the loading row at the end of the list
    override fun getItemViewType(position: Int): Int = when (reviewList[position]) {
        null -> MORE
        else -> REVIEW
    }

    /**
     * Called with the bound review when its report button is tapped; while this is null, taps do
     * nothing.
     */
    var onClickReportListener: ((SitterReviewDetailModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder<SitterReviewDetailModel?> {
        // viewType comes from getItemViewType, and MORE is the only other value it returns, so any
        // value other than REVIEW inflates the loading row.
        return if (viewType == REVIEW) {
            ViewHolder(ViewSitterDetailReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            MoreViewHolder(ViewRecyclerviewLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    inner class MoreViewHolder(val bind: ViewRecyclerviewLoadingBinding) : ExtensionViewHolder<SitterReviewDetailModel?>(bind.root) {
        override fun bindTo(viewType: Int, item: SitterReviewDetailModel?, currentPosition: Int, payloads: MutableList<Any>) {
            with(bind.loadingView) {
                // startAnimation runs at once only when the view is already attached to a window;
                // otherwise it waits until the view is attached.
                if (isAttachedToWindow) {
                    startAnimation()
                } else {
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // The listener removes itself before starting the animation, so each
                            // registration fires only once.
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

    inner class ViewHolder(val bind: ViewSitterDetailReviewItemBinding) : ExtensionViewHolder<SitterReviewDetailModel?>(bind.root) {
        private val context: Context = itemView.context
        private val dividerView = bind.sitterDetailReviewDivider
        private val reUseView = bind.sitterDetailReviewReUse
        private val scoreView = bind.sitterDetailReviewScoreItem
        private val writerInfoView = bind.sitterDetailReviewScoreWriterInfo
        private val contentsView = bind.sitterDetailReviewContents
        private val scoreImageView = bind.sitterDetailReviewScoreImage
        private val scoreTextView = bind.sitterDetailReviewScoreText
        private val hashContainer = bind.sitterDetailReviewHashContainer
        private val reviewInformation = bind.sitterDetailReviewInformation
        private val reviewReportButton = bind.reportReviewButton

        override fun bindTo(viewType: Int, item: SitterReviewDetailModel?, currentPosition: Int, payloads: MutableList<Any>) {
            // getItemViewType gives this holder only to non-null entries; a null item leaves the
            // card as it was.
            if (item == null) return

            // The first row has no divider above it, and every later row shows one.
            dividerView.isVisible = currentPosition != 0
            // isReuse is nullable, so both null and false hide the badge.
            reUseView.isVisible = item.isReuse == true
            scoreView.setScore(item.categoryList)

            // Null or empty contents hide the text view. The elvis branch runs only in that case,
            // because the let block returns Unit, which is not null.
            item.contents?.takeIf { it.isNotEmpty() }?.let {
                contentsView.text = it
                contentsView.isVisible = true
            } ?: let {
                contentsView.isVisible = false
            }

            val writerInfo = "${item.writer}" + context.getString(R.string.parents) + "   |   " + DateUtils.getDate(item.writeDate, ".") + " 작성"
            writerInfoView.text = writerInfo

            // Only points of 5, 3 and 1 set the icon and the label; any other value changes
            // neither.
            when (item.points) {
                5 -> {
                    scoreImageView.setImageResource(R.drawable.ic_good_yellow)
                    scoreTextView.text = "만족해요"
                }
                3 -> {
                    scoreImageView.setImageResource(R.drawable.ic_normal_yellow)
                    scoreTextView.text = "보통이에요"
                }
                1 -> {
                    scoreImageView.setImageResource(R.drawable.ic_not_good_yellow)
                    scoreTextView.text = "아쉬워요"
                }
            }

            // Holders are recycled, so the previous review's hashtag views must be cleared before
            // this review's are added.
            hashContainer.removeAllViews()

            if (item.hashList?.isNotEmpty() == true) {
                val inflater = LayoutInflater.from(bind.root.context)
                item.hashList.forEach {
                    val itemView = ViewSitterDetailReviewHashItemBinding.inflate(
                        inflater,
                        hashContainer,
                        false
                    )
                    itemView. sitterReviewDetailHash.text = "#${it.hashName}"
                    hashContainer.addView(itemView.root)
                }
            }

            // Cleared first so that a recycled card never keeps the previous review's text when
            // this review has no child info.
            reviewInformation.text = ""
            item.babyInfo?.takeIf { it.isNotEmpty() }?.let { babyInfo ->
                var reviewInformationText = ""
                var index = 0
                // Each child becomes an age, a space and a sex label, where sex 0 picks the first
                // label and any other value picks the second. Every child after the first is
                // preceded by " / ", so two children give "age1 label1 / age2 label2".
                babyInfo.forEach {
                    val babyInfoText = StringBuilder()
                    babyInfoText.append(DateUtils.getBabyAgeFromReview(it.birthDate)).append(" ")
                        .append(if (it.sex == 0) "남아" else "여아")
                    if (index != 0) {
                        babyInfoText.insert(0, " / ")
                    }
                    reviewInformationText += babyInfoText.toString()
                    index++
                }
                item.parsedTimeInfo?.let { timeInfo ->
                    val contractType = StringBuilder()
                    // A contractType of 0 measures the period with getHowManyTime, and any other
                    // value uses getHowManyUsageFromReview. Both wrap the result with the same
                    // title and suffix.
                    if (item.contractType == 0) {
                        val contractTime = DateUtils.getHowManyTime(timeInfo.startDate, timeInfo.endDate)
                        contractType.append(item.contractTypeTitle).append(" ").append(contractTime).append(" 이용")
                    } else {
                        val contractTime = DateUtils.getHowManyUsageFromReview(timeInfo.startDate, timeInfo.endDate)
                        contractType.append(item.contractTypeTitle).append(" ").append(contractTime).append(" 이용")
                    }
                    val resultText: String
                    // With one child, the contract text follows on the same line after a separator
                    // character; with several, it starts a new line. Contract text appears only
                    // when there is at least one child, because this block sits inside the
                    // babyInfo check.
                    if (babyInfo.size == 1) resultText = "˙$contractType"
                    else resultText = "\n$contractType"

                    reviewInformationText += resultText
                }
                reviewInformation.text = reviewInformationText
            }


            // The listener is read at tap time, so a listener assigned after binding still
            // receives this item.
            reviewReportButton.setOnClickListener { onClickReportListener?.invoke(item) }
        }
    }

    companion object {
        /**
         * These are the view type codes that getItemViewType returns and onCreateViewHolder
         * checks.
         */
        private const val REVIEW = 0
        private const val MORE = 1
    }
}

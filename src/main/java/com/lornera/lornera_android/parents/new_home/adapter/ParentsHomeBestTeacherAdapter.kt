/*
 * Shows recommended sitters as cards with photo, name, a care-hours badge and the average rating,
 * and opens the sitter's profile when a card is tapped. The list goes to BaseAdapter as the same
 * object, together with the isInfinite flag. getItemId reads itemList directly by position. Each
 * holder caches its context and child views once and reuses them across binds.
 */
package com.lornera.lornera_android.parents.new_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.RecommendSitterModel
import com.lornera.lornera_android.core.ui.CircleImageView
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewParentsHomeBestTeacherItemBinding
import com.lornera.lornera_android.parents.sitter_profile.view.SitterInfoActivity
import com.lornera.lornera_android.utils.ImageUtils

class ParentsHomeBestTeacherAdapter(
    val itemList: List<RecommendSitterModel>,
    isInfinite: Boolean
) : BaseAdapter<RecommendSitterModel, ParentsHomeBestTeacherAdapter.ViewHolder>(itemList as MutableList<RecommendSitterModel?>, isInfinite) {

    init {
        setHasStableIds(true)
    }

    /**
     * The sitter's idx is the stable id, so a sitter listed twice would give two rows the same id.
     */
    override fun getItemId(position: Int): Long = itemList[position].idx.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewParentsHomeBestTeacherItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val bind: ViewParentsHomeBestTeacherItemBinding) : ExtensionViewHolder<RecommendSitterModel>(bind.root) {

        private val context: Context = bind.root.context

        private val imageView: CircleImageView = bind.image

        private val nameView: VectorDrawableTextView = bind.name

        private val workingTimeView: VectorDrawableTextView = bind.workingTime

        private val starPointView: VectorDrawableTextView = bind.starPoint

        override fun bindTo(viewType: Int, item: RecommendSitterModel, currentPosition: Int, payloads: MutableList<Any>) {
            val url = item.profileImage?.thumbnailUri
            // When the view's tag does not match the new URL, the placeholder is shown before the
            // new image is requested. This keeps a recycled card from showing the previous
            // sitter's photo. When the tag matches, this step is skipped.
            if (imageView.tag != url) {
                ImageUtils.setImageIntoView(context, R.drawable.ic_sitter_normal, imageView)
            }
            ImageUtils.setImageIntoView(context, url, imageView)

            nameView.text = "${item.name} 선생님"
            // A null total counts as 0, which falls into the newest bucket.
            val time = item.totalActiveTime ?: 0
            // Each branch is checked in order against an exclusive upper bound. For example, 150
            // fails the checks for 50 and 100 and matches the one for 200, so it shows the 100+
            // label. Values of 1000 or more show the 1000+ label, and negative values land in the
            // first bucket.
            workingTimeView.text = when {
                time < 50 -> {
                    "신규선생님"
                }
                time < 100 -> {
                    "돌봄시간 50+"
                }
                time < 200 -> {
                    "돌봄시간 100+"
                }
                time < 300 -> {
                    "돌봄시간 200+"
                }
                time < 400 -> {
                    "돌봄시간 300+"
                }
                time < 500 -> {
                    "돌봄시간 400+"
                }
                time < 1000 -> {
                    "돌봄시간 500+"
                }
                else -> {
                    "돌봄시간 1000+"
                }
            }
            starPointView.text = "별점 평균  ${item.points}"

            bind.root.setOnClickListener {
                // The click uses the context cached from the root view and passes the sitter's
                // idx.
                SitterInfoActivity.startActivity(context, item.idx)
            }
        }

    }
}

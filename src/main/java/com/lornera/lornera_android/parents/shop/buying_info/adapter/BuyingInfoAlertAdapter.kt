/*
 * Shows shop push notifications as rows, each with an image or placeholder, a title, contents, a
 * deal-category label, a relative sent time and a badge for items sent under an hour ago. The
 * owner sets listener and receives READ when a row is tapped, or DELETE when its delete button is
 * tapped, together with that row's item. Turning editMode on or off rebinds every row: delete
 * buttons appear and the unread tint is dropped. Item ids combine idx with readStatus, so a row
 * whose read state changes gets a new stable id.
 */
package com.lornera.lornera_android.parents.shop.buying_info.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.ShopPushInfo
import com.lornera.lornera_android.databinding.ViewBuyingInfoAlertBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils

/**
 * The same list instance is kept as list for id lookups and handed to BaseAdapter through an
 * unchecked cast to its nullable element type.
 */
class BuyingInfoAlertAdapter(val list: MutableList<ShopPushInfo>) :
    BaseAdapter<ShopPushInfo, BuyingInfoAlertAdapter.ViewHolder>(list as MutableList<ShopPushInfo?>) {

    companion object {
        /**
         * Action codes passed as the first argument of listener.
         */
        const val DELETE = 0
        const val READ = 1
    }

    /**
     * Receives DELETE or READ and the row's item; while null, taps do nothing.
     */
    var listener: ((Int, ShopPushInfo) -> Unit)? = null

    var editMode = false
        set(value) {
            field = value
            // A full refresh is needed because every visible row's delete button and background
            // depend on editMode.
            notifyDataSetChanged()
        }

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Because readStatus is part of the key, marking an item read changes its id, e.g. idx 5
        // moves from the hash of "5_0" to the hash of "5_1", so RecyclerView treats it as a
        // different item.
        return "${list[position].idx}_${list[position].readStatus}".hashCode().toLong()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ViewBuyingInfoAlertBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    inner class ViewHolder(val bind: ViewBuyingInfoAlertBinding) :
        ExtensionViewHolder<ShopPushInfo>(bind.root) {

        private val context = bind.root.context

        override fun bindTo(
            viewType: Int,
            item: ShopPushInfo,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            if (item.pushImage.isNullOrEmpty()) {
                bind.noImage.visibility = View.VISIBLE
                bind.imageView.visibility = View.GONE
            } else {
                bind.noImage.visibility = View.GONE
                bind.imageView.visibility = View.VISIBLE

                // Clears the old picture only when the view's tag differs from the new image, so a
                // recycled row does not briefly show another item's image while loading; the tag
                // is only read here, never set.
                if (item.pushImage != bind.imageView.tag) {
                    bind.imageView.setImageResource(0)
                }

                ImageUtils.setImageIntoView(context, item.pushImage, bind.imageView)
            }

            bind.title.text = item.title
            bind.contents.text = item.contents

            bind.dealCategory.apply {
                if (item.dealItemCategory == 0) { // 공구
                    text = "공구"
                    setTextColor(Color.parseColor("#3f50ea"))
                } else { // 핫딜
                    text = "핫딜"
                    setTextColor(Color.parseColor("#f02a2a"))
                }
            }

            // Reset to white on every bind because rows are recycled; otherwise an unread row's
            // tint would carry over to a read item.
            bind.root.setBackgroundColor(Color.parseColor("#ffffff"))

            // In edit mode, unread items are not tinted.
            if (editMode) {
                bind.deleteButton.visibility = View.VISIBLE
            } else {
                if (item.readStatus == 0) { // 아직 읽지않음
                    bind.root.setBackgroundColor(Color.parseColor("#80f5e8f9"))
                }
                bind.deleteButton.visibility = View.GONE
            }

            // Badge and time are computed from the clock at bind time, so they change only when
            // the row is rebound.
            bind.badge.visibility = if (isBadge(item.sendedTime)) View.VISIBLE else View.GONE
            bind.time.text = getTimeText(item.sendedTime)

            bind.root.setOnClickListener {
                listener?.invoke(READ, item)
            }

            bind.deleteButton.setOnClickListener {
                listener?.invoke(DELETE, item)
            }
        }

        /**
         * True when the sent time is less than an hour ago, including future times because diff is
         * then negative; a null or empty date gives false.
         */
        private fun isBadge(date: String?): Boolean {
            if (!date.isNullOrEmpty()) {
                val dateStamp = DateUtils.getTimeStampFromDate(date!!)
                val diff = System.currentTimeMillis() - dateStamp
                val HOUR = 60 * 60 * 1000L
                return diff < HOUR
            }
            return false
        }

        /**
         * Sorts the elapsed milliseconds into a relative label using a 28-day month and a 336-day
         * year. Example: 90 minutes is 5,400,000 ms, which fails the under-60-minutes test and
         * passes the under-24-hours test, and 5,400,000 / 3,600,000 gives 1 hour. Integer division
         * truncates the value, and a negative diff from a future time lands in the first branch.
         */
        private fun getTimeText(date: String?): String {
            if (!date.isNullOrEmpty()) {
                val dateStamp = DateUtils.getTimeStampFromDate(date!!)
                val diff = System.currentTimeMillis() - dateStamp
                val WEEK = 7 * 24 * 60 * 60 * 1000L
                val MONTH = 4 * WEEK
                val YEAR = 12 * MONTH
                val MINUTE = 60 * 1000L

                return when {
                    diff < MINUTE -> "방금 전"
                    diff < MINUTE * 60 -> "${diff / MINUTE}분 전"
                    diff < MINUTE * 60 * 24 -> "${diff / (MINUTE * 60)}시간 전"
                    diff < MONTH -> "${diff / (MINUTE * 60 * 24)}일 전"
                    diff < YEAR -> "${diff / MONTH}개월 전"
                    else -> "${diff / YEAR}년 전"
                }
            }

            // A null or empty date leaves the time text blank.
            return ""
        }

    }

}

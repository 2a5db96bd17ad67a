/*
 * Shows push messages in a RecyclerView, drawing each null list entry as an animated loading row
 * instead of a message. getItemViewType maps each position to PUSH or MORE, onCreateViewHolder
 * inflates the matching binding, and each holder's bindTo fills its views. Clicks on a message row
 * go to the lambda given to setListener. Stable ids are built from each message's idx and status.
 */
package com.lornera.lornera_android.common.push_center.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.common.push_center.model.PushMessageModel
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.databinding.ViewNotificationItemBinding
import com.lornera.lornera_android.databinding.ViewRecyclerviewLoadingBinding
import com.lornera.lornera_android.utils.DateUtils

class PushMessageListAdapter(val messageList: List<PushMessageModel>)
    : BaseAdapter<PushMessageModel?, ExtensionViewHolder<PushMessageModel?>>(messageList, false, true) {
    companion object {
        private const val PUSH = 0
        private const val MORE = 1
    }

    /**
     * Stays null until setListener is called, so clicks before that do nothing.
     */
    private var listener: ((item: PushMessageModel) -> Unit)? = null

    fun setListener(listener: (item: PushMessageModel) -> Unit) {
        this.listener = listener
    }

    init {
        setHasStableIds(true)
    }

    /**
     * Hashes the string idx_status, so a status change gives the row a new id; for example idx 5
     * and status 1 hash "5_1", and a null entry hashes "null_null".
     */
    override fun getItemId(position: Int): Long =
        "${messageList[position]?.idx}_${messageList[position]?.status}".hashCode().toLong()

    // A null entry marks the "load more" row
    override fun getItemViewType(position: Int): Int =
        messageList[position]?.let { PUSH } ?: MORE


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder<PushMessageModel?> =
        when (viewType) {
            PUSH -> {
                ViewHolder(ViewNotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                MoreViewHolder(ViewRecyclerviewLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }

    inner class ViewHolder(val bind: ViewNotificationItemBinding) :
        ExtensionViewHolder<PushMessageModel?>(bind.root) {
        override fun bindTo(viewType: Int, item: PushMessageModel?, currentPosition: Int, payloads: MutableList<Any>) {
            item ?: return
            bind.contentView.text = item.alert

            val now = System.currentTimeMillis()
            val timestamp = DateUtils.getTimeStampFromDate(item.createdDate)
            // A createdDate 30 minutes old gives diff 1,800,000 ms, under 3,600,000, so the
            // minutes branch runs; a future date makes diff negative and also lands there.
            val diff = now - timestamp

            // Under an hour: minutes ago, under a day: hours ago, otherwise the date
            bind.timeView.text = if (diff < 3600000L) {
                "${DateUtils.getHowManyMinutes(timestamp, now).toInt()}분 전"
            } else if (diff < 86400000L) {
                "${DateUtils.getHowManyHours(timestamp, now).toInt()}시간 전"
            } else {
                // Reached once diff is 86,400,000 ms (24 hours) or more.
                DateUtils.getDate(timestamp, " - ")
            }

            bind.root.setOnClickListener { listener?.invoke(item) }
        }
    }

    inner class MoreViewHolder(val bind: ViewRecyclerviewLoadingBinding):
        ExtensionViewHolder<PushMessageModel?>(bind.root) {
        override fun bindTo(viewType: Int, item: PushMessageModel?, currentPosition: Int, payloads: MutableList<Any>) {
            with(bind.loadingView) {
                // Starts the spinner now if the view is attached, otherwise waits for attachment;
                // the listener removes itself first so it fires only once.
                when(isAttachedToWindow) {
                    true -> startAnimation()
                    else -> addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            this@with.removeOnAttachStateChangeListener(this)
                            this@with.startAnimation()
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                }
            }
        }
    }
}

/*
 * Shows the user's group channels, one row each, with the partner's name, the last message, its
 * time, the unread count and a profile image. Outside edit mode a tap opens the room. In edit mode
 * a tap toggles the channel in checkedGroups and sends the whole selection to the listener.
 * Selection is matched by channel url, not by object, so it survives setItemList handing in fresh
 * channel objects, and setEditMode always empties it.
 */
package com.lornera.lornera_android.common.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.chat.view.ChattingRoomActivity
import com.lornera.lornera_android.core.model.CallInfo
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.databinding.ViewChatListItemBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.UserMessage

/**
 * 채팅 목록. 편집 모드에서는 항목을 누르면 선택되고, 아니면 채팅방으로 이동한다.
 * listener 는 선택이 바뀔 때마다 선택된 채널 목록을 받는다.
 */
class ChattingRoomListAdapter(
    private val context: Context,
    private val itemList: MutableList<GroupChannel>,
    private val userId: String,
    private val userType: UserType
) : RecyclerView.Adapter<ChattingRoomListAdapter.ViewHolder>() {

    /**
     * Changed only through setEditMode, so every mode change also clears the selection.
     */
    var isCheckedMode = false
        private set

    /**
     * The listener receives this same list, so a caller that keeps it sees later changes.
     */
    val checkedGroups: MutableList<GroupChannel> = mutableListOf()

    private var listener: ((List<GroupChannel>) -> Unit)? = null

    /**
     * Both the dev and live bot ids are excluded when looking for the conversation partner; they
     * are read from string resources once, on first use.
     */
    private val chatBotIds by lazy {
        arrayOf(context.getString(R.string.chat_bot_dev), context.getString(R.string.chat_bot_live))
    }

    fun setListener(listener: (List<GroupChannel>) -> Unit) {
        this.listener = listener
    }

    fun setItemList(itemList: MutableList<GroupChannel>) {
        // Items are copied into the list given at construction, so a caller holding that list sees
        // the new contents.
        this.itemList.clear()
        this.itemList.addAll(itemList)
        // 목록에서 사라진 채널은 선택에서도 뺀다.
        checkedGroups.retainAll { checked -> itemList.any { it.url == checked.url } }
        notifyDataSetChanged()
    }

    /**
     * 편집 모드를 바꾸면 선택은 비워진다.
     */
    fun setEditMode(isCheckedMode: Boolean) {
        this.isCheckedMode = isCheckedMode
        checkedGroups.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewChatListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindTo(itemList[position])
    }

    inner class ViewHolder(val bind: ViewChatListItemBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bindTo(channel: GroupChannel) {
            // 나와 챗봇을 뺀 대화 상대
            val other = channel.members.firstOrNull { it.userId != userId && it.userId !in chatBotIds }

            bind.ads.visibility = View.GONE

            // A missing partner or an empty nickname shows the no-partner text; when the signed-in
            // user is itself a bot id, the nickname shows with no suffix.
            bind.chatListItemTitle.text = when {
                other == null || other.nickname.isEmpty() -> "대화 상대 없음"
                userId in chatBotIds -> other.nickname
                userType == UserType.PARENT -> "${other.nickname} 선생님"
                else -> "${other.nickname} 부모님"
            }

            val lastMessage = channel.lastMessage
            // Same call check as the chat room: a UserMessage with a sendbird call plugin shows
            // only the call kind instead of its text.
            val callInfo = (lastMessage as? UserMessage)?.plugins
                ?.find { it.vendor == "sendbird" && it.type == "call" }
                ?.let { CallInfo(it) }
            bind.chatListItemMessage.text = when {
                lastMessage == null -> ""
                callInfo != null -> if (callInfo.isVideoCall) "영상통화" else "음성통화"
                else -> lastMessage.message
            }

            // 오늘 메세지는 시간, 그 전 메세지는 날짜를 보인다.
            bind.chatListItemTime.text = lastMessage?.let {
                // Compares day strings, so a message from earlier today shows its time and one
                // from yesterday shows its month and day.
                val today = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyyMMdd")
                if (DateUtils.getDateWithFormat(it.createdAt, "yyyyMMdd") == today) {
                    DateUtils.getDateWithFormat(it.createdAt, "a h:mm")
                } else {
                    DateUtils.getDateWithFormat(it.createdAt, "M월 d일")
                }
            } ?: ""

            val unreadCount = channel.unreadMessageCount
            // The badge hides in edit mode, where the check mark is shown; 150 unread messages
            // show as 99+.
            bind.chatListItemUnread.visibility = if (unreadCount > 0 && !isCheckedMode) View.VISIBLE else View.GONE
            bind.chatListItemUnread.text = if (unreadCount > 99) "99+" else unreadCount.toString()

            // 부모님에게는 선생님 프로필 사진, 선생님에게는 부모님 이름의 첫 글자를 보인다.
            if (userType == UserType.PARENT) {
                bind.chatListItemProfileImage.setImageResource(R.drawable.ic_sitter_normal)
                if (!other?.profileUrl.isNullOrEmpty()) {
                    ImageUtils.setImageIntoView(context, other?.profileUrl, bind.chatListItemProfileImage)
                }
            } else {
                val firstProfileLetter = (other?.nickname?.getOrNull(0) ?: "").toString()
                if (firstProfileLetter.isEmpty()) {
                    bind.chatListItemProfileImage.setImageResource(R.drawable.ic_parents_normal)
                } else {
                    // 48 dp in pixels; at density 2.0 this is 96.
                    val size = (48 * context.resources.displayMetrics.density).toInt()
                    bind.chatListItemProfileImage.setImageBitmap(ImageUtils.getCircleBitmap(context, firstProfileLetter, size))
                }
            }

            // The checked state is read by url at bind time and captured by the click handler
            // below; notifyItemChanged rebinds the row, so the next tap sees the new state.
            val isChecked = checkedGroups.any { it.url == channel.url }
            bind.chatListItemCheck.visibility = if (isCheckedMode) View.VISIBLE else View.GONE
            bind.chatListItemCheck.setImageResource(if (isChecked) R.drawable.ic_chat_checked else R.drawable.ic_chat_check_empty)

            bind.root.setOnClickListener {
                if (isCheckedMode) {
                    if (isChecked) {
                        checkedGroups.removeAll { it.url == channel.url }
                    } else {
                        checkedGroups.add(channel)
                    }
                    // The listener gets the live checkedGroups list after the change.
                    listener?.invoke(checkedGroups)
                    notifyItemChanged(bindingAdapterPosition)
                } else {
                    ChattingRoomActivity.startActivity(context, channel.url)
                }
            }
        }
    }
}

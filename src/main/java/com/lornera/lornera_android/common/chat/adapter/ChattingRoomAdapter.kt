/*
 * Keeps the message rows of one chat room and binds each to a layout for the current user's
 * messages or for another member's, chosen by comparing the sender id with userId. Callers change
 * the list only through the add, update and delete methods, each of which ends with a full
 * refresh. Row flags for the date header, the profile header and the time text are recomputed on
 * every bind from the neighbouring rows. Pending uploads are rows with no message, matched later
 * by tempId. Content is chosen in a fixed order: call, images, custom view, then plain text. User
 * actions leave through one listener tagged with an Int.
 */
package com.lornera.lornera_android.common.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.chat.model.WrapChatModel
import com.lornera.lornera_android.core.model.CallInfo
import com.lornera.lornera_android.core.model.ChannelUserInfoModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.databinding.ViewChatTextMessageMeItemBinding
import com.lornera.lornera_android.databinding.ViewChatTextMessageOtherItemBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.ViewUtils
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage

/**
 * 채팅방 메세지 목록. reverseLayout 으로 그려지므로 0번이 가장 최근 메세지이다.
 *
 * listener 타입: 0 이용 시 유의사항, 1 상대방 정보, 2 계약 정보 조회, 3 계약 정보 확인, 4 스토어 이동,
 * 5 계약 정보 삭제(다시 조회), 6 이미지 전체 보기(data: 경로 배열, extra: 위치), 7 음성통화, 8 영상통화
 */
class ChattingRoomAdapter(
    wrapMessageList: MutableList<WrapChatModel>?,
    private val userId: String,
    private val userType: UserType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types returned by getItemViewType; rows without a message, such as pending uploads,
     * also use ME.
     */
    companion object {
        private const val ME = 0
        private const val OTHER = 1
    }

    /**
     * A non-null argument is kept as the same list object, so changes made here are seen by
     * whoever passed it in; null starts an empty list.
     */
    val messageList: MutableList<WrapChatModel>? = wrapMessageList ?: mutableListOf()

    // "계약타입_계약번호" 키로 조회된 계약 정보. 값이 null 이면 조회에 실패한 계약이다.
    val storedContractInfo: MutableMap<String, ContractInfoModel?> = mutableMapOf()

    /**
     * The first argument is one of the type numbers listed above; nothing is sent until
     * setListener is called.
     */
    private var listener: ((type: Int, data: Any?, extra: Any?) -> Unit)? = null
    /**
     * Called with the newest row that has a message, after each insertion.
     */
    private var lastReadMessageListener: ((BaseMessage) -> Unit)? = null
    /**
     * Used only to count unread members; while it is null the unread badge stays hidden.
     */
    private var groupChannel: GroupChannel? = null
    private var channelData: Array<ChannelUserInfoModel>? = null
    private var hasNextPage = false
    private var hasPreviousPage = false

    fun setListener(listener: (type: Int, data: Any?, extra: Any?) -> Unit) {
        this.listener = listener
    }

    fun setLastReadMessage(listener: (BaseMessage) -> Unit) {
        lastReadMessageListener = listener
    }

    fun setGroupChannel(channel: GroupChannel?) {
        groupChannel = channel
    }

    fun setChannelData(data: Array<ChannelUserInfoModel>?) {
        channelData = data
    }

    fun setHasNextPage(hasNextPage: Boolean) {
        this.hasNextPage = hasNextPage
    }

    fun setHasPreviousPage(hasPreviousPage: Boolean) {
        this.hasPreviousPage = hasPreviousPage
    }

    /**
     * Merges into the existing map: a key already present is overwritten, and keys not in info are
     * kept.
     */
    fun setStoredContractInfo(info: Map<String, ContractInfoModel?>) {
        storedContractInfo.putAll(info)
    }

    /**
     * Inserting at 0 changes the newer neighbour of the previous first row, which decides whether
     * that row's time text shows; the full refresh rebinds it too.
     */
    fun addMessage(wrapChatModel: WrapChatModel) {
        messageList?.add(0, wrapChatModel)
        reportLastReadMessage()
        notifyDataSetChanged()
    }

    /**
     * 새로 받은 메세지(오래된 순). 이미 있는 메세지는 교체하고, 없는 메세지는 앞(최신)에 넣는다.
     */
    fun addMessages(list: List<WrapChatModel>) {
        // Each item is replaced in place or put at 0, so with input oldest first the last item
        // ends up at 0 as the newest. Example: [m5, m6] with m5 already present replaces m5 and
        // puts m6 at 0. Items with no message never match and are always inserted.
        list.forEach { wrapChat ->
            val index = indexOfMessage(wrapChat.message?.messageId)
            if (index >= 0) messageList?.set(index, wrapChat) else messageList?.add(0, wrapChat)
        }
        reportLastReadMessage()
        notifyDataSetChanged()
    }

    /**
     * 이전 메세지(최신 순)를 목록 끝에 붙인다.
     */
    fun addPreviousMessages(list: List<WrapChatModel>) {
        // Items whose message id is already present are skipped, so overlapping pages add no
        // duplicates; items without a message are always appended.
        list.forEach { wrapChat ->
            if (indexOfMessage(wrapChat.message?.messageId) < 0) messageList?.add(wrapChat)
        }
        reportLastReadMessage()
        notifyDataSetChanged()
    }

    /**
     * Only replaces rows already present; unknown ids are dropped, and the last-read listener is
     * not called.
     */
    fun updateMessages(list: List<WrapChatModel>) {
        list.forEach { wrapChat ->
            val index = indexOfMessage(wrapChat.message?.messageId)
            if (index >= 0) messageList?.set(index, wrapChat)
        }
        notifyDataSetChanged()
    }

    /**
     * 업로드 중인 임시 메세지(tempId)를 전송된 메세지로 바꾼다. 임시 메세지가 없으면 새로 추가한다.
     */
    fun updateFileMessage(wrapChatModel: WrapChatModel, tempId: Long) {
        // A pending row is one with no message and the same tempId; if none is found, for example
        // after it was removed, the message is inserted as a new newest row instead.
        val index = messageList?.indexOfFirst { it.message == null && it.tempId == tempId } ?: -1
        if (index >= 0) {
            messageList?.set(index, wrapChatModel)
            notifyDataSetChanged()
        } else {
            addMessage(wrapChatModel)
        }
    }

    /**
     * An unknown id changes nothing and triggers no refresh.
     */
    fun deleteMessage(msgId: Long) {
        val index = indexOfMessage(msgId)
        if (index < 0) return
        messageList?.removeAt(index)
        notifyDataSetChanged()
    }

    /**
     * Returns the first row whose message id matches, or -1; a null id never matches, which keeps
     * rows without a message out of id matching.
     */
    private fun indexOfMessage(messageId: Long?): Int {
        if (messageId == null) return -1
        return messageList?.indexOfFirst { it.message?.messageId == messageId } ?: -1
    }

    /**
     * Skips pending rows at the front and reports the newest sent message; with no such row the
     * listener is not called.
     */
    private fun reportLastReadMessage() {
        messageList?.firstOrNull { it.message != null }?.message?.let { lastReadMessageListener?.invoke(it) }
    }

    override fun getItemCount(): Int = messageList?.size ?: 0

    /**
     * Rows without a message, and positions past the end, count as ME, so OtherViewHolder never
     * receives a pending row.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messageList?.getOrNull(position)?.message ?: return ME
        return if (message.sender?.userId == userId) ME else OTHER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ME) {
            MeViewHolder(ViewChatTextMessageMeItemBinding.inflate(inflater, parent, false))
        } else {
            OtherViewHolder(ViewChatTextMessageOtherItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wrapChat = messageList?.getOrNull(position) ?: return
        // 한 칸 위(더 오래된) 메세지와 날짜가 다르면 날짜를, 보낸 사람이 다르면 프로필을 보인다.
        // 한 칸 아래(더 최신) 메세지와 보낸 사람이나 분이 다르면 시간을 보인다.
        val older = messageList?.getOrNull(position + 1)?.message
        val newer = messageList?.getOrNull(position - 1)?.message
        val message = wrapChat.message
        // Example, same day, newest first: row 0 is A at 10:05, row 1 is A at 10:05, row 2 is B at
        // 10:04. Row 1 has B above it, so no date but isTop is true; its newer row 0 has the same
        // sender and minute, so no time. Row 0 has no newer row, so its time shows.
        wrapChat.showDateText = message != null && (older == null || dayOf(older) != dayOf(message))
        // A date header always starts a new group, so the profile header shows even when the
        // sender matches the row above.
        wrapChat.isTop = message != null && (older == null || older.sender?.userId != message.sender?.userId || wrapChat.showDateText)
        // Pending rows get true here, but MeViewHolder still hides their time because it also
        // checks for a message.
        wrapChat.showTimeText = message == null || newer == null || newer.sender?.userId != message.sender?.userId ||
            minuteOf(newer) != minuteOf(message)

        // The flags are written into the row model first, so the holders read them from wrapChat
        // instead of looking at neighbours.
        when (holder) {
            is MeViewHolder -> holder.bindTo(wrapChat)
            is OtherViewHolder -> holder.bindTo(wrapChat)
        }
    }

    /**
     * Day and minute keys are compared as formatted strings, so two messages match when their
     * createdAt formats to the same day or minute string.
     */
    private fun dayOf(message: BaseMessage) = DateUtils.getDateWithFormat(message.createdAt, "yyyyMMdd")

    private fun minuteOf(message: BaseMessage) = DateUtils.getDateWithFormat(message.createdAt, "yyyyMMddHHmm")

    private fun getDateText(message: BaseMessage) = DateUtils.getDateWithFormat(message.createdAt, "yyyy년 M월 d일 EEEE")

    private fun getTimeText(message: BaseMessage) = DateUtils.getDateWithFormat(message.createdAt, "a h:mm")

    /**
     * A message counts as a call only when it is a UserMessage carrying a plugin with vendor
     * sendbird and type call; any other message gives null.
     */
    private fun getCallInfo(message: BaseMessage?): CallInfo? =
        (message as? UserMessage)?.plugins?.find { it.vendor == "sendbird" && it.type == "call" }?.let { CallInfo(it) }

    /**
     * 이미지 메세지의 data 는 업로드한 파일 이름을 ","로 이은 값이다.
     */
    private fun getImagePaths(wrapChat: WrapChatModel): Array<String>? {
        // Pending rows use their local imagePaths; sent rows need customType image and non-empty
        // data. Example: data a.jpg,b.jpg gives BASE_URL/chat/image/a.jpg and
        // BASE_URL/chat/image/b.jpg.
        val message = wrapChat.message ?: return wrapChat.imagePaths
        if (message.customType != "image" || message.data.isEmpty()) return null
        return message.data.split(",").map { "${Network.BASE_URL}/chat/image/$it" }.toTypedArray()
    }

    /**
     * 상대방의 메세지를 아직 읽지 않은 사람 수 (챗봇 제외)
     */
    private fun getUnreadCount(view: View, message: BaseMessage): Int {
        // Members with the live chat bot id are left out; a null channel or a null result counts
        // as 0.
        val chatBotId = view.context.getString(R.string.chat_bot_live)
        return groupChannel?.getUnreadMembers(message, false)?.count { it.userId != chatBotId } ?: 0
    }

    private fun getMessageText(wrapChat: WrapChatModel): String {
        // A row without a message uses an empty original; a translation, when present, goes on a
        // second line under it.
        val message = wrapChat.message?.message ?: ""
        return if (wrapChat.translatedMessage.isEmpty()) message else "$message\n${wrapChat.translatedMessage}"
    }

    private fun getCallText(callInfo: CallInfo): String {
        val label = if (callInfo.isVideoCall) "영상통화" else "음성통화"
        val statusText = callInfo.getStatusText()
        // When the status text equals the label itself, 해요 is appended instead of repeating the
        // label; otherwise label and status are joined with a space.
        return if (statusText == label) "$label 해요" else "$label $statusText"
    }

    /**
     * 사용자 지정 타입(계약 정보, 영상통화, 차단 안내...)은 view 를, 이미지는 분할 이미지 view 를 넣는다.
     * 둘 다 없으면 텍스트 말풍선을 보인다. 반환값은 텍스트 말풍선을 보일지 여부.
     */
    private fun bindContents(
        wrapChat: WrapChatModel,
        customContainer: FrameLayout,
        bottomContainer: FrameLayout,
        imageContainer: FrameLayout,
        callContainer: View,
        callStatusView: android.widget.ImageView,
        callTextView: android.widget.TextView
    ): Boolean {
        val context = customContainer.context
        val message = wrapChat.message

        // Holders are reused, so views added for an earlier row are removed first; the bottom
        // container is cleared and hidden, and nothing in this adapter fills it.
        customContainer.removeAllViews()
        bottomContainer.removeAllViews()
        bottomContainer.visibility = View.GONE
        imageContainer.removeAllViews()

        // A call row hides every other content and the text bubble; tapping it sends type 8 for a
        // video call and 7 for a voice call.
        val callInfo = getCallInfo(message)
        callContainer.visibility = if (callInfo != null) View.VISIBLE else View.GONE
        if (callInfo != null) {
            callStatusView.setImageResource(callInfo.getStatusImageRes())
            callTextView.text = getCallText(callInfo)
            callContainer.setOnClickListener { listener?.invoke(if (callInfo.isVideoCall) 8 else 7, null, null) }
            customContainer.visibility = View.GONE
            imageContainer.visibility = View.GONE
            return false
        }

        val imagePaths = getImagePaths(wrapChat)
        if (!imagePaths.isNullOrEmpty()) {
            // Pending uploads show a preview with no click handler; sent images send type 6 with
            // the path array and the tapped index.
            val isPreview = message == null
            // If no view is returned, the container is still made visible and left empty.
            ViewUtils.getChatImageContainerView(context, imagePaths, isPreview)?.let { splitImageView ->
                if (!isPreview) {
                    splitImageView.onClickListener = { index -> listener?.invoke(6, imagePaths, index) }
                }
                imageContainer.addView(splitImageView)
            }
            imageContainer.visibility = View.VISIBLE
            customContainer.visibility = View.GONE
            return false
        }
        imageContainer.visibility = View.GONE

        // Custom views get the shared contract map and forward their own type and data through the
        // listener with a null extra.
        val customView = ViewUtils.getChatCustomViewType(
            context,
            message?.customType,
            message?.data,
            storedContractInfo
        ) { type, data -> listener?.invoke(type, data, null) }
        if (customView != null) {
            customContainer.addView(customView)
            customContainer.visibility = View.VISIBLE
            return false
        }
        customContainer.visibility = View.GONE
        // Reached only when there is no call, no image and no custom view.
        return true
    }

    /**
     * Binds a row of the current user, including pending uploads that have no message yet.
     */
    inner class MeViewHolder(val bind: ViewChatTextMessageMeItemBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bindTo(wrapChat: WrapChatModel) {
            val message = wrapChat.message

            bind.chatDateTextMeContainer.visibility = if (wrapChat.showDateText) View.VISIBLE else View.GONE
            // Rows without a message show an empty date.
            bind.chatDateTextMe.text = message?.let { getDateText(it) } ?: ""

            val showText = bindContents(
                wrapChat,
                bind.chatMessageMeCustomTypeContainer,
                bind.chatMessageMeCustomTypeBottomContainer,
                bind.imageViewContainer,
                bind.callChatContainer,
                bind.callStatusView,
                bind.callTextView
            )
            bind.chatMeTextMessage.visibility = if (showText) View.VISIBLE else View.GONE
            bind.chatMeTextMessage.text = getMessageText(wrapChat)

            // 업로드 중인 메세지는 시간과 읽음 표시가 없다.
            bind.chatMeTextTime.visibility = if (message != null && wrapChat.showTimeText) View.VISIBLE else View.GONE
            bind.chatMeTextTime.text = message?.let { getTimeText(it) } ?: ""

            // Counts members who have not read this message; the badge hides at 0, which covers
            // pending rows and a missing channel.
            val unreadCount = message?.let { getUnreadCount(bind.root, it) } ?: 0
            bind.unreadView.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
            bind.unreadView.text = unreadCount.toString()
        }
    }

    /**
     * Binds another member's row; a row without a message is left untouched, since such rows are
     * typed ME.
     */
    inner class OtherViewHolder(val bind: ViewChatTextMessageOtherItemBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bindTo(wrapChat: WrapChatModel) {
            val message = wrapChat.message ?: return
            val sender = message.sender

            bind.chatDateTextOtherContainer.visibility = if (wrapChat.showDateText) View.VISIBLE else View.GONE
            bind.chatDateTextOther.text = getDateText(message)

            // 상대방 이름은 부모님에게는 "OO 선생님", 선생님에게는 "OO 부모님"으로 보인다.
            bind.chatTextOtherHeaderContainer.visibility = if (wrapChat.isTop) View.VISIBLE else View.GONE
            // A missing or empty nickname leaves the name blank instead of showing the suffix
            // alone.
            bind.chatTextOtherNickname.text = when {
                sender?.nickname.isNullOrEmpty() -> ""
                userType == UserType.PARENT -> "${sender?.nickname} 선생님"
                else -> "${sender?.nickname} 부모님"
            }
            val context = bind.root.context
            val profileUrl = sender?.profileUrl
            // The default drawable is set first, so a reused row never keeps the previous sender's
            // photo when the URL is empty.
            if (userType == UserType.PARENT) {
                bind.chatTextOtherProfileImage.setImageResource(R.drawable.ic_sitter_normal)
                if (!profileUrl.isNullOrEmpty()) {
                    ImageUtils.setImageIntoView(context, profileUrl, bind.chatTextOtherProfileImage)
                }
            } else {
                // Other users see a circle drawn from the first character of the nickname, or a
                // default drawable when there is none.
                val firstProfileLetter = (sender?.nickname?.getOrNull(0) ?: "").toString()
                if (firstProfileLetter.isEmpty()) {
                    bind.chatTextOtherProfileImage.setImageResource(R.drawable.ic_parents_normal)
                } else {
                    // 40 dp in pixels; at density 3.0 this is 120.
                    val size = (40 * context.resources.displayMetrics.density).toInt()
                    bind.chatTextOtherProfileImage.setImageBitmap(ImageUtils.getCircleBitmap(context, firstProfileLetter, size))
                }
            }
            // A profile tap sends type 1 with the sender, which may be null.
            bind.chatTextOtherProfileImage.setOnClickListener { listener?.invoke(1, sender, null) }

            // This view is always hidden here; images go to imageViewContainer through
            // bindContents.
            bind.imageView.visibility = View.GONE
            val showText = bindContents(
                wrapChat,
                bind.chatMessageOtherCustomTypeContainer,
                bind.chatMessageOtherCustomTypeBottomContainer,
                bind.imageViewContainer,
                bind.callChatContainer,
                bind.callStatusView,
                bind.callTextView
            )
            bind.chatTextOtherMessage.visibility = if (showText) View.VISIBLE else View.GONE
            bind.chatTextOtherMessage.text = getMessageText(wrapChat)

            bind.chatTextOtherTime.visibility = if (wrapChat.showTimeText) View.VISIBLE else View.GONE
            bind.chatTextOtherTime.text = getTimeText(message)
        }
    }
}

/*
 * Holds the state of one Sendbird group chat screen and exposes it through read-only LiveData
 * properties backed by private or internal SingleLiveData fields. getChannel must run first: it
 * loads the channel for channelUrl into groupChannel, and every send, load, unread-count and
 * mark-as-read step reads that value. Sendbird callback APIs are wrapped in
 * suspendCancellableCoroutine helpers, and public methods launch in viewModelScope to call them
 * and publish the results. The isPending flag is shared by the sitter lookup and batch
 * translation, so while one runs a call to either is dropped.
 */
package com.lornera.lornera_android.common.chat.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.chat.model.WrapChatModel
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.SendbirdUtils
import com.lornera.lornera_android.utils.StringUtils
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.Member
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File

class ChattingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Both message-list fields are internal, so code outside this class can also post to them.
     */
    internal val _messageList by lazy { SingleLiveData<List<WrapChatModel>>() }
    internal val _syncMessageList by lazy { SingleLiveData<List<WrapChatModel>>() }
    private val _latestMessage by lazy { SingleLiveData<WrapChatModel>() }
    private val _groupChannel by lazy { SingleLiveData<GroupChannel>() }
    private val _foundSitterIdx by lazy { SingleLiveData<Int>() }
    internal val _contractInfo by lazy { SingleLiveData<Map<String,ContractInfoModel?>>() }
    internal val _translatedMessage by lazy { SingleLiveData<Pair<Boolean,WrapChatModel>>() }
    internal val _translatedFloatingMessage by lazy { SingleLiveData<WrapChatModel>() }
    private val _updateTranslatedChatList by lazy { SingleLiveData<Array<WrapChatModel>>() }

    val translatedMessage :LiveData<Pair<Boolean,WrapChatModel>>
        get() = _translatedMessage

    val translatedFloatingMessage :LiveData<WrapChatModel>
        get() = _translatedFloatingMessage

    val messageList :LiveData<List<WrapChatModel>>
        get() = _messageList

    val syncMessageList :LiveData<List<WrapChatModel>>
        get() = _syncMessageList

    val latestMessage :LiveData<WrapChatModel>
        get() = _latestMessage

    val groupChannel :LiveData<GroupChannel>
        get() = _groupChannel

    val foundSitterIdx :LiveData<Int>
        get() = _foundSitterIdx

    val contractInfo :LiveData<Map<String,ContractInfoModel?>>
        get() = _contractInfo

    val updateTranslatedChatList :LiveData<Array<WrapChatModel>>
        get() = _updateTranslatedChatList

    var otherInfo : Member? = null
    var myInfo   : Member? = null
    internal var pendingList : MutableList<String> = mutableListOf()
    var requireTranslate : Boolean = false
    var isPending : Boolean = false
    /**
     * Only a message whose id equals this value is excluded in _getLatestMessage, so the starting
     * -1 excludes nothing until it is set.
     */
    var lastReceivedMessageId : Long = -1

    var tempImageFile : File? = null
    private var messageListJob : Job? = null
    private var syncMessageListJob : Job? = null

    var channelUrl     : String? = null

    var hasPreviousPage : Boolean = false
    var hasNextPage     : Boolean = false


    var isSendContractInfo : Boolean = false
    internal var storedContract : MutableMap<String,ContractInfoModel?> = mutableMapOf()

    fun getContractInfo(contractType: Int, contractIdx: Int) {
        viewModelScope.launch {
            loadContractInfo(contractType, contractIdx)
        }
    }

    /**
     * Checking and setting isPending happen before the first suspension, so a second call made
     * while the lookup runs returns at once and posts nothing.
     */
    fun findSitterIdxByEmail(email : String) {
        viewModelScope.launch {
            if(isPending) return@launch
            isPending = true

            val result = NetworkRepository.findSitterIdxByEmail(email)


            // The result is -1 for a failed response and for a response without data.
            _foundSitterIdx.value = if(result.resCode == 0){
                result.data?.idx ?: -1
            } else { -1}

            isPending = false
        }
    }

    // Words that mark a message as faulty
    val denialWordList = arrayOf("산업","기업","국민","외환","수협","농축","은행","씨티","수출","SC","새마을","신협","우체국","신한","저축","뱅크","산림조합","토스","카카오","금액","시급","월급","급여","직접고용","직거래","거래","계좌","입금","카뱅","카톡","페이","농협")

    /**
     * Reports false without a network call when channelUrl is null; on success it publishes the
     * channel and marks it read before reporting true.
     */
    fun getChannel(onResult: ((Boolean) -> Unit)? = null){
        if(channelUrl == null){
            onResult?.invoke(false)
            return
        }
        GroupChannel.getChannel(channelUrl!!){ channel , err ->
            if(err == null){
                _groupChannel.value = channel
                channel?.markAsRead{}
                onResult?.invoke(true)
            }else{
                onResult?.invoke(false)
            }
        }
    }

    fun readMessageAsMark(){
        groupChannel.value?.markAsRead{}
    }

    /**
     * The channel is checked up front because _sendMessage only sends through groupChannel.value.
     * When translation is on but returns nothing, the wrapped message still carries an empty
     * translatedMessage.
     */
    fun sendMessage(message: String, onResult: ((Boolean, WrapChatModel?) -> Unit)? = null){
        if (groupChannel.value == null) {
            onResult?.invoke(false,null)
            return
        }
        viewModelScope.launch {
            val sendMessage = _sendMessage(message)

            if(sendMessage == null){
                onResult?.invoke(false,null)
                return@launch
            }

            val wrappedMessage = WrapChatModel(sendMessage)

            if (requireTranslate) {
                val translatedMessage = StringUtils.textTranslation(arrayOf(sendMessage.message))?.firstOrNull()?.translatedText ?: ""
                wrappedMessage.translatedMessage = translatedMessage
            }

            onResult?.invoke(true,wrappedMessage)
        }
    }

    fun sendMessageWithData(
        message: String,
        data: String?,
        dataType: String?,
        onResult: ((Boolean, WrapChatModel?) -> Unit)? = null
    ){
        if (groupChannel.value == null) {
            onResult?.invoke(false,null)
            return
        }
        viewModelScope.launch {
            sendMessageWithDataBody(this, data, message, dataType, onResult)
        }
    }

    /**
     * Each file name joins the channel url, System.nanoTime() and the user type's intType. The
     * files are turned into multipart bodies on the calling thread, before the coroutine starts.
     */
    fun sendFileMessage(
        uris: Array<Uri>,
        userType : UserType,
        onResult: ((WrapChatModel.Status,WrapChatModel?) -> Unit)? = null
    ){
        if(groupChannel.value == null || myInfo == null){
            onResult?.invoke(WrapChatModel.Status.NONE,null)
            return
        }

        val imageArray = ArrayList<Pair<Uri, String>>().apply{
            uris.forEach {
                val fileName = "${groupChannel.value?.url}_${System.nanoTime()}_${userType.intType}"
                add(Pair(it, fileName))
            }
        }
        val attachmentArray =ImageUtils.toMultipartBodyArrayWithFileNames(imageArray, getApplication())
        viewModelScope.launch {
            sendFileMessageBody(onResult, attachmentArray, imageArray)
        }
    }

    /**
     * Waits for the previously started older-message load to finish before starting the next one,
     * so these loads run one after another; loads toward newer messages keep their own job in
     * getMessageListAfterTs.
     */
    fun getMessageListPreviousTs(ts : Long) {
        viewModelScope.launch{
            messageListJob?.join()
            messageListJob = launch { loadMessageListPreviousTs(ts) }
        }
    }

    fun getMessageListAfterTs(ts : Long) {
        viewModelScope.launch{
            syncMessageListJob?.join()
            syncMessageListJob = launch { loadMessageListAfterTs(ts) }
        }
    }

    /**
     * Loads up to 100 messages relative to ts, marks the channel read and resumes with the raw
     * BaseMessage list, which may be null.
     */
    internal suspend fun _getMessageListPreviousTs(ts: Long): List<BaseMessage>? = suspendCancellableCoroutine { task ->
        SendbirdUtils.loadChatList(groupChannel.value, ts, 100) { messageList, baseMessageList ->
            groupChannel.value?.markAsRead{}
            task.resume(baseMessageList, null)
        }
    }

    internal suspend fun _getMessageListAfterTs(ts: Long): List<BaseMessage>? = suspendCancellableCoroutine { task ->
        SendbirdUtils.loadAfterChatList(groupChannel.value, ts, 100) { _, baseMessageList ->
            groupChannel.value?.markAsRead{}
            task.resume(baseMessageList, null)
        }
    }

    // Resumes with null when there is no message; otherwise null unless it is unread by others, not yet received and not sent by the current user
    private suspend fun _getLatestMessage(): BaseMessage? = suspendCancellableCoroutine{ task ->
        SendbirdUtils.loadChatList(groupChannel.value , System.currentTimeMillis(), 1) {_, baseMessageList ->

            baseMessageList?.firstOrNull()?.let {
                val baseMessage = it.takeIf {
                     getUnreadCount(getApplication(),it) != 0 && lastReceivedMessageId != it.messageId && it.sender?.userId != SendbirdChat.getCurrentUser()?.userId
                }
                task.resume(baseMessage, null)
            } ?: task.resume(null, null)
        }
    }

    private suspend fun _sendMessage(message : String): UserMessage? = suspendCancellableCoroutine{ task ->
        groupChannel.value?.sendUserMessage(message) { baseMessage, sendBirdException ->
            if(sendBirdException != null) {
                task.resume(null, null)
                return@sendUserMessage
            }
            task.resume(baseMessage, null)
        }
    }

    /**
     * Sendbird also translates the message into Korean, because translationTargetLanguages is set
     * to the list "ko".
     */
    internal suspend fun _sendMessageWithData(
        message: String,
        data: String?,
        dataType: String?
    ): UserMessage? = suspendCancellableCoroutine{ task ->
        val targetLanguages: List<String> = mutableListOf("ko")
        val svcParams = UserMessageCreateParams().apply {
            this.message = message
            this.data = data
            this.customType = dataType
            this.translationTargetLanguages = targetLanguages // Set target languages for translation
        }

        groupChannel.value?.sendUserMessage(svcParams) { userMessage, e ->
            e?.let {
                task.resume(null, null)
                return@sendUserMessage
            }

            task.resume(userMessage, null)
        }
    }

    /**
     * A null latest message is wrapped too, so observers can receive a WrapChatModel with no
     * message; when translation is on, a null message is translated as an empty string.
     */
    fun getLatestMessage() {
        viewModelScope.launch {
            val wrappedMessage = _getLatestMessage()

            if(!requireTranslate){
                _latestMessage.value = WrapChatModel(wrappedMessage)
                return@launch
            }

            val message = WrapChatModel(wrappedMessage)
            val translatedMessage = StringUtils.textTranslation(
                arrayOf(wrappedMessage?.message ?: "")
            )?.firstOrNull()?.translatedText ?: ""

            message.translatedMessage = translatedMessage
            _latestMessage.value = message
        }
    }

    /**
     * Only members other than the current user and the chat bot, whose id comes from
     * R.string.chat_bot_live, are counted. Returns 0 when there is no channel or no unread-member
     * list.
     */
    private fun getUnreadCount(context: Context, baseMessage: BaseMessage): Int{
        return groupChannel.value?.getUnreadMembers(baseMessage,true)
            ?.let { members ->
                val chatBotId = context.getString(R.string.chat_bot_live)
                members.count {
                    it.userId != SendbirdChat.getCurrentUser()?.userId && it.userId != chatBotId
                }
            } ?: 0
    }

    /**
     * Counts channel members without the chat bot, and returns 1 when the channel or its member
     * list is null.
     */
    fun getMemberCount(context: Context) : Int{
        return groupChannel.value?.members?.let { members ->
            val chatBotId = context.getString(R.string.chat_bot_live)
            members.filter {
                it.userId != chatBotId
            }.count()
        } ?: 1
    }

    /**
     * False when the other member is unknown or has no preferred_language entry; any language
     * other than "ko" needs translation.
     */
    fun requireTranslation(): Boolean{
        val language = otherInfo?.metaData?.get("preferred_language") ?: return false

        return (language != "ko")
    }

    /**
     * Digits are pulled out first and checked two ways. "010-1234-5678" gives "01012345678", which
     * starts with 010. "call 123 456 7890" gives "1234567890", whose 10 digits also count as
     * faulty. The word check is a case-sensitive substring test on the original text.
     */
    fun isFaultMessage(text : String): Boolean{
        val str = text.replace("[^0-9]".toRegex(), "")

        if(str.startsWith("010")) return true

        //Check word
        if(denialWordList.any {text.contains(it)}) return true

        //Check number count
        return if(str.length >= 10){
            true
        }else{
            false
        }
    }

    fun translateMessage(
        message : BaseMessage,
        isAdd : Boolean
    ) {
        viewModelScope.launch {
            translateMessageBody(message, isAdd)
        }
    }

    fun translateFloatingMessage(
        message : BaseMessage
    ) {
        viewModelScope.launch{
            translateFloatingMessageBody(message)
        }
    }

    /**
     * Turning translation off clears translatedMessage on every item and posts the whole list
     * without a network call.
     */
    fun chunkTranslate(list: List<WrapChatModel>,enable: Boolean) {
        viewModelScope.launch {
            if(isPending) return@launch
            isPending = true

            if(!enable){
                list.forEach {it.translatedMessage=""}
                _updateTranslatedChatList.value = list.toTypedArray()

                isPending = false
                return@launch
            }

            // Untranslated messages are translated in chunks of 128, one lazy task per chunk
            val deferredList = list.asSequence()
                .filter { it.translatedMessage.isEmpty()}
                .chunked(128)
                .map { async(start = CoroutineStart.LAZY) { chunkTranslateCall(it) }}
                .toList()

            awaitAll(*deferredList.toTypedArray())
            _updateTranslatedChatList.value = list.toTypedArray()

            isPending = false
        }
    }
}

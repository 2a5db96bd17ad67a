/*
 * Keeps the shown list of Sendbird group channels as an array in LiveData and edits it as channel
 * events arrive. Each edit copies the current array into a mutable list, changes it by matching
 * channel url, and publishes a new array. One of the two init methods must first build the channel
 * collection with the event handler; either does nothing once a collection exists. exitChannel
 * leaves several channels at once and fires exitChannelFinish after every leave callback has
 * returned.
 */
package com.lornera.lornera_android.common.chat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.utils.CommonUtils
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.QueryType
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ChattingRoomListViewModel(application: Application) : AndroidViewModel(application) {

    private val _channelList: MutableLiveData<Array<GroupChannel>?> by lazy {
        MutableLiveData()
    }

    private val _refreshFinish: SingleLiveData<Unit> by lazy {
        SingleLiveData()
    }

    private val _exitChannelFinish: SingleLiveData<Unit> by lazy {
        SingleLiveData()
    }

    val refreshFinish: LiveData<Unit>
        get() = _refreshFinish

    val channelList: LiveData<Array<GroupChannel>?>
        get() = _channelList


    val exitChannelFinish: LiveData<Unit>
        get() = _exitChannelFinish

    /**
     * Kept so that exitChannel can tell whether an earlier exit is still running.
     */
    private var exitChannelJob: Job? = null

    var spinnerType:Int = 0
    var nameOrId:String = ""
    var channelCollection: GroupChannelCollection? = null
    /**
     * Starts as a query with default params and is replaced by whichever init method builds the
     * collection.
     */
    var listQuery: GroupChannelListQuery = GroupChannel.createMyGroupChannelListQuery(GroupChannelListQueryParams())

    /**
     * Pages 20 channels at a time and includes channels that have no messages.
     */
    fun initChannelCollection(handler: GroupChannelCollectionHandler) {
        if(channelCollection != null) return
        val channelListQueryParams = GroupChannelListQueryParams().apply {
            this.isIncludeEmpty = true
            limit = 20
        }

        listQuery = GroupChannel.createMyGroupChannelListQuery(channelListQueryParams)
        channelCollection = SendbirdChat.createGroupChannelCollection(
            GroupChannelCollectionCreateParams(listQuery).apply {
                this.groupChannelCollectionHandler = handler
            }
        )
    }

    /**
     * Works like initChannelCollection with a search filter added: filterType 0 matches searchWord
     * against nicknames, and 1 requires the user id searchWord to be a member. An empty searchWord
     * or any other filterType leaves the list unfiltered.
     */
    fun initAdminChannelCollection(filterType:Int, searchWord:String, handler: GroupChannelCollectionHandler) {
        if(channelCollection != null) return

        val channelListQueryParams = GroupChannelListQueryParams().apply {
            this.isIncludeEmpty = true
            limit = 20
            if(searchWord.isNotEmpty()) {
                if(filterType == 0) {
                    nicknameContainsFilter = searchWord
                }else if(filterType == 1){
                    setUserIdsIncludeFilter(listOf(searchWord), QueryType.AND)
                }
            }

        }

        listQuery = GroupChannel.createMyGroupChannelListQuery(channelListQueryParams)
        channelCollection = SendbirdChat.createGroupChannelCollection(
            GroupChannelCollectionCreateParams(listQuery).apply {
                this.groupChannelCollectionHandler = handler
            }
        )

    }


    fun exitChannel( channels: List<GroupChannel>){
        // While CommonUtils.isPending reports the earlier exit job, a new request is dropped
        // rather than queued.
        if(CommonUtils.isPending(exitChannelJob)) return

        exitChannelJob = viewModelScope.launch {
            _exitChannel(channels)
            _exitChannelFinish.value = Unit
        }

    }

    // Resumes once every channel's leave request has completed
    private suspend fun _exitChannel(channels: List<GroupChannel>) = suspendCancellableCoroutine<Unit> { con ->
        val currentJob = con.context[Job]

        // If CommonUtils.isPending reports this coroutine's job as not pending, the coroutine
        // resumes at once without leaving any channel.
        if(!CommonUtils.isPending(currentJob)){
            con.resume(Unit, null)
            return@suspendCancellableCoroutine
        }

        if(channels.isEmpty()){
            con.resume(Unit, null)
            return@suspendCancellableCoroutine
        }

        // Counts leave callbacks. The error argument is not checked, so a failed leave counts the
        // same as a successful one. With three channels, the coroutine resumes inside the third
        // callback.
        var count = 0

        for(channel in channels) {
            if(!(CommonUtils.isPending(currentJob))){
                continue
            }

            channel.leave { e ->
                count++

                if(count == channels.size){

                    con.resume(Unit, null)

                }

            }
        }
    }


    /**
     * Appends channels at the end after dropping any existing entries with the same url, so a
     * re-sent channel moves to the back: [A, B, C] with [B', D] gives [A, C, B', D]. Null or empty
     * input still republishes the current list, and a null list becomes an empty array.
     */
    fun insertChannels(channels: List<GroupChannel>?) {
        val list = (_channelList.value?.toMutableList() ?: mutableListOf())


        channels?.let {
            if (it.isNotEmpty()) {
                // 중복된 채널 제거
                it.forEach { newChannel ->
                    list.any { existingChannel ->
                        if (existingChannel.url == newChannel.url) {
                            list.removeAll { channel -> channel.url == newChannel.url }
                            true // 중복된 채널을 찾았으므로 반복문 종료
                        } else {
                            false // 중복되지 않았으므로 계속 반복
                        }
                    }
                }

                // 중복 제거 후 새 채널 삽입 (맨 뒤에 삽입)
                list.addAll(it)
            }
        }

        _channelList.value = list.toTypedArray()
    }


    /**
     * Works like insertChannels but prepends the new channels in their given order: [A, B, C] with
     * [B', D] gives [B', D, A, C].
     */
    fun insertChannelsFromFirst(channels: List<GroupChannel>?) {
        val list = (_channelList.value?.toMutableList() ?: mutableListOf())


        channels?.let {
            if (it.isNotEmpty()) {
                // 중복된 채널 제거
                it.forEach { newChannel ->
                    // 기존 리스트에서 같은 URL을 가진 채널이 있는지 확인
                    list.any { existingChannel ->
                        if (existingChannel.url == newChannel.url) {
                            // 중복된 채널 제거
                            list.removeAll { channel -> channel.url == newChannel.url }
                            true // 중복된 채널을 찾았으므로 반복문 종료
                        } else {
                            false // 중복되지 않았으므로 계속 반복
                        }
                    }
                }

                // 중복 제거 후 새 채널 삽입
                list.addAll(0, it)
            }
        }

        _channelList.value = list.toTypedArray()
    }


    fun clearChannels() {
        // Observers receive null here, not an empty array.
        _channelList.value = null
    }

    /**
     * Matches by url and removes the first match for each url. Urls not in the list are ignored,
     * and null or empty input publishes nothing.
     */
    fun removeChannels(channels: List<String>?) {
        if (!channels.isNullOrEmpty()) {
            val list = (_channelList.value?.toMutableList() ?: mutableListOf())
            channels.forEach { url ->
                val find = list.firstOrNull { it.url == url }
                find?.let { channel ->
                    list.remove(channel)
                }
            }
            _channelList.value = list.toTypedArray()
        }
    }



    /**
     * Replaces each known channel with the new object at the same index. Channels whose url is not
     * in the list are not added.
     */
    fun updateChannels(channels: List<GroupChannel>?) {
        if (!channels.isNullOrEmpty()) {
            val list = (_channelList.value?.toMutableList() ?: mutableListOf())
            channels.forEach { chatRoom ->
                val find = list.firstOrNull { it.url == chatRoom.url }
                find?.let { room ->
                    var index = list.indexOf(room)
                    list.removeAt(index)
                    list.add(index, chatRoom)
                }
            }
            _channelList.value = list.toTypedArray()
        }
    }

    /**
     * Moves existing entries to the front in the order given, keeping the old objects rather than
     * the passed ones: [A, B, C, D] with [C, A] gives [C, A, B, D].
     */
    fun moveChannels(channels: List<GroupChannel>?) {
        if (!channels.isNullOrEmpty()) {
            val list = _channelList.value?.toMutableList() ?: mutableListOf()
            val find = mutableListOf<GroupChannel>()
            channels.forEach { channel ->
                val channel = list.firstOrNull { it.url == channel.url }
                channel?.let { room ->
                    var index = list.indexOf(room)
                    list.removeAt(index)
                    find.add(room)
                }
            }
            list.addAll(0, find)
            _channelList.value = list.toTypedArray()
        }
    }

    /**
     * Each match is replaced by the passed object and put at index 0 one at a time, so later
     * channels end up ahead of earlier ones: [A, B, C] with [C', A'] gives [C', A, B] and then
     * [A', C', B]. Unknown urls are skipped.
     */
    fun updateAndMoveChannels(channels: List<GroupChannel>?) {
        if (!channels.isNullOrEmpty()) {
            val list = (_channelList.value?.toMutableList() ?: mutableListOf())
            channels.forEach { channel ->
                val find = list.firstOrNull { it.url == channel.url }
                find?.let { room ->
                    var index = list.indexOf(room)
                    list.removeAt(index)
                    list.add(0, channel)
                }
            }
            _channelList.value = list.toTypedArray()
        }
    }

}

// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members the app calls. The collection pages through its query; no server pushes change events.
package com.sendbird.android.collection

import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelListQueryResultHandler

sealed class EventDetail {
    object OnChannelChanged : EventDetail()
}

class GroupChannelContext internal constructor(val eventDetail: EventDetail)

class GroupChannelCollection internal constructor(
    private val query: GroupChannelListQuery,
    private var handler: GroupChannelCollectionHandler?,
) {
    val hasMore: Boolean get() = handler != null && query.hasNext

    fun loadMore(handler: GroupChannelListQueryResultHandler?) = query.next(handler)

    fun dispose() {
        handler = null
    }
}

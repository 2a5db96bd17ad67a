// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// parameter classes and fields the app sets.
package com.sendbird.android.params

import android.content.Context
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.QueryType
import com.sendbird.android.handler.GroupChannelCollectionHandler

class InitParams(val appId: String, val context: Context, val useCaching: Boolean)

class GroupChannelListQueryParams {
    var isIncludeEmpty: Boolean = false
    var limit: Int = 20
    var nicknameContainsFilter: String? = null
    var userIdsIncludeFilter: List<String>? = null
        private set
    var queryType: QueryType = QueryType.AND
        private set

    fun setUserIdsIncludeFilter(userIds: List<String>, queryType: QueryType) {
        userIdsIncludeFilter = userIds
        this.queryType = queryType
    }
}

class GroupChannelCollectionCreateParams(val query: GroupChannelListQuery) {
    var groupChannelCollectionHandler: GroupChannelCollectionHandler? = null
}

class GroupChannelCreateParams {
    var userIds: List<String> = emptyList()
    var isDistinct: Boolean = false
    var data: String? = null
}

class GroupChannelUpdateParams {
    var data: String? = null
}

class MessageListParams {
    var isInclusive: Boolean = false
    var previousResultSize: Int = 0
    var nextResultSize: Int = 0
    var isReverse: Boolean = false
}

class UserMessageCreateParams(var message: String = "") {
    var data: String? = null
    var customType: String? = null
    /**
     * This stub's sendUserMessage ignores these languages, so no translations appear; the SDK has
     * the server translate the message into them.
     */
    var translationTargetLanguages: List<String> = emptyList()
}

class UserUpdateParams {
    var nickname: String? = null
    var profileImageUrl: String? = null
}

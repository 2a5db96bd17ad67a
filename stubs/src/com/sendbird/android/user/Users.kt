// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members the app calls.
package com.sendbird.android.user

import com.sendbird.android.handler.MetaDataHandler

open class User internal constructor(val userId: String) {
    var nickname: String = ""
        internal set
    var profileUrl: String = ""
        internal set
    internal val meta = LinkedHashMap<String, String>()

    val metaData: Map<String, String> get() = meta.toMap()

    fun getMetaData(key: String): String? = meta[key]

    fun createMetaData(metaDataMap: Map<String, String>, handler: MetaDataHandler?) {
        meta.putAll(metaDataMap)
        handler?.onResult(metaDataMap, null)
    }

    fun updateMetaData(metaDataMap: Map<String, String>, handler: MetaDataHandler?) {
        meta.putAll(metaDataMap)
        handler?.onResult(metaDataMap, null)
    }
}

/** A channel member: a snapshot of the user as it stands when the member list is read. */
class Member internal constructor(user: User) : User(user.userId) {
    init {
        nickname = user.nickname
        profileUrl = user.profileUrl
        meta.putAll(user.meta)
    }
}

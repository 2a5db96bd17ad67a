/*
 * Turns a parents-info server response into a cached parent User row and reports the result as a
 * LocalUserResponse. saveToLocalCache needs the local database and parent info, treats a
 * non-positive idx as deactivated, builds a User with empty-string defaults, then updates or
 * inserts it keyed by uidx and user type.
 */
package com.lornera.lornera_android.parents.write_profile_new.model

import android.content.Context
import com.lornera.lornera_android.core.caches.LocalCacheDatabase
import com.lornera.lornera_android.core.caches.entity.User
import com.lornera.lornera_android.core.model.SendbirdResponseModel
import com.lornera.lornera_android.core.type.LocalUserResponse
import com.lornera.lornera_android.core.type.UserType
import com.google.gson.annotations.SerializedName

data class ParentsInfoResponseModel(
    @SerializedName("parents_info")
    val parentsInfo: ParentsInfoModel?,

    @SerializedName("sendbird")
    val sendbird: SendbirdResponseModel?
) {
    suspend fun saveToLocalCache(context: Context): LocalUserResponse {

        val localDB = LocalCacheDatabase.getInstance(context)
            ?: return LocalUserResponse.NotFoundLocalDatabase()

        val parentInfo = parentsInfo
            ?: return LocalUserResponse.NotFoundUserFromRemote()

        // Missing sendbird data or token gives an empty chat token rather than a failure.
        val chatToken = sendbird?.accessToken?.accessToken ?: ""

        parentInfo.idx
        // An idx of -1 or 0 returns IsDeactivatedUser before anything is written.
        if (parentInfo.idx < 0)
            return LocalUserResponse.IsDeactivatedUser()

        if (parentInfo.idx == 0)
            return LocalUserResponse.IsDeactivatedUser()

        // Gson이 null을 넣을 수 있으므로 빈 문자열로 대체
        val newParent = User(
            userType = UserType.PARENT.intType,
            uidx = parentInfo.idx.toLong(),
            name = parentInfo.name ?: "",
            email = parentInfo.email ?: "",
            address = parentInfo.address ?: "",
            detailAddress = parentInfo.detailAddress ?: "",
            mobilePhone = parentInfo.mobilePhone ?: "",
            residentNumber = parentInfo.residentNumber ?: "",
            profileImageUrl = "",         // 보호자는 프로필 이미지 없음
            profileThumbnailImageUrl = "", // 보호자는 의미 없음
            sendbirdAccessToken = chatToken
        )

        // Copying existing.id makes update overwrite the matching row instead of adding a
        // duplicate.
        val existing = localDB.UserDao().firstOrNull(newParent.uidx, newParent.userType)
        if (existing != null) {
            newParent.id = existing.id
            localDB.UserDao().update(newParent)
        } else {
            // The row id that insert returns is stored so the returned User carries it.
            val newId = localDB.UserDao().insert(newParent)
            newParent.id = newId
        }

        return LocalUserResponse.Success(newParent)
    }
}

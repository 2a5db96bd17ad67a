/*
 * Converts a remote sitter-info response into a local User row and saves it in the local cache
 * database. saveToLocalCache checks, in order, that the database exists, that sitter info is
 * present and that the sitter index is positive, and returns a different LocalUserResponse for
 * each failure. Otherwise it builds the User, with empty strings for missing fields, and updates
 * the stored row for the same uidx and user type or inserts a new one.
 */
package com.lornera.lornera_android.core.model

import android.content.Context
import com.lornera.lornera_android.core.caches.LocalCacheDatabase
import com.lornera.lornera_android.core.caches.entity.User
import com.lornera.lornera_android.core.type.LocalUserResponse
import com.lornera.lornera_android.core.type.UserType
import com.google.gson.annotations.SerializedName

data class SitterInfoResponseModel (
    @SerializedName("sitter_info")
    val sitterInfo: SitterInfoModel?,

    @SerializedName("sendbird")
    val sendbird: SendbirdResponseModel?
) {

    suspend fun saveToLocalCache(context: Context): LocalUserResponse {

        val db = LocalCacheDatabase.getInstance(context) ?: return LocalUserResponse.NotFoundLocalDatabase()

        val sitter = sitterInfo ?: return LocalUserResponse.NotFoundUserFromRemote()
        // Only the first profile image is used, so a null or empty list leaves both image URLs
        // empty.
        val profile = sitter.profileImage?.firstOrNull()?.image
        val at = sendbird?.accessToken?.accessToken ?: ""

        // A non-positive sitter index is treated as a deactivated user
        if (sitter.idx < 0 || sitter.idx == 0) {
            return LocalUserResponse.IsDeactivatedUser()
        }

        val user = User(
            userType = UserType.SITTER.intType,
            uidx = sitter.idx.toLong(),
            name = sitter.name ?: "",
            email = sitter.email ?: "",
            address = sitter.address ?: "",
            detailAddress = sitter.detailAddress ?: "",
            mobilePhone = sitter.phone ?: "",
            residentNumber = sitter.residentNumber ?: "",
            profileImageUrl = profile?.uri ?: "",
            profileThumbnailImageUrl = profile?.thumbnailUri ?: "",
            sendbirdAccessToken = at,
        )

        val userItem = db.UserDao().firstOrNull(user.uidx, user.userType)
        if (userItem != null) {
            // Copying the stored id makes update overwrite that row instead of adding a duplicate.
            user.id = userItem.id
            db.UserDao().update(user)
        } else {
            // Keeping the id that insert returns means the Success result carries it.
            user.id = db.UserDao().insert(user)
        }
        return LocalUserResponse.Success(user)
    }
}

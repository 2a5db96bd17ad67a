/*
 * Holds the user table's column names as string constants; each value must match the column name
 * used in that table's SQL, such as the queries of the user DAO.
 */
package com.lornera.lornera_android.core.caches

/**
 * Column names of the local cache's user table (as LocalCacheDatabase_Impl creates it).
 */
object DatabaseConstants {
    const val KEY_USER_TYPE = "user_type"
    const val KEY_USER_IDX = "uidx"
    const val KEY_USER_NAME = "name"
    const val KEY_USER_EMAIL = "email"
    const val KEY_USER_ADDRESS = "address"
    const val KEY_USER_DETAIL_ADDRESS = "detail_address"
    const val KEY_USER_MOBILE_PHONE = "mobile_phone"
    const val KEY_RESIDENT_NUMBER = "resident_number"
    const val KEY_PROFILE_IMAGE_URL = "profile_image_url"
    const val KEY_PROFILE_THUMBNAIL_IMAGE_URL = "profile_thumbnail_image_url"
    const val KEY_SENDBIRD_ACCESS_TOKEN = "sendbird_access_token"
}

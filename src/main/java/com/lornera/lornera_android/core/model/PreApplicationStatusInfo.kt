/*
 * Wraps the single numeric status from the server. The companion constants name the codes 0
 * through 7 that the status field takes.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class PreApplicationStatusInfo(
    @SerializedName("status")
    val status : Int,
) {
    companion object {
        const val NOT_APPLIED = 0
        const val UNDER_REVIEW = 1
        const val DOC_MODIFICATION_REQUIRE = 2
        const val ACCEPTED = 3
        const val WRITABLE = 4
        const val NOT_ACCEPTED = 5

        const val END_RECRUIT = 6

        const val ACCEPTED_NOT_WRITABLE = 7
    }
}

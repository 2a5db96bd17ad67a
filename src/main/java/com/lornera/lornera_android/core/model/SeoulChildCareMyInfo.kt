/*
 * Combines an applicant record with active and expired ticket arrays from one JSON response. Gson
 * can leave any of these null, so callers should check isValid on the parsed result before using
 * it.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SeoulChildCareMyInfo(
    @SerializedName("applicant_info")
    val applicantInfo: SeoulChildCareApplicantInfo?,
    @SerializedName("tickets")
    val tickets: SeoulChildCareTicketStatusInfo?
) {
    data class SeoulChildCareTicketStatusInfo(
        @SerializedName("expired")
        val expired: Array<SeoulChildCareTicketInfo>?,
        @SerializedName("active")
        val active: Array<SeoulChildCareTicketInfo>?
    )

    // Valid when applicant info is present and there is at least one active or expired ticket.
    fun isValid(): Boolean {
        /**
         * For example, an applicant with active null and expired empty gives false, while a single
         * expired ticket and no active ones gives true.
         */
        return this.applicantInfo != null && this.tickets != null && !(
                (this.tickets.active == null || this.tickets.active.isEmpty()) && (
                        this.tickets.expired == null || this.tickets.expired.isEmpty())
                )
    }
}

/*
 * Gson maps a JSON object with applicant_info, tickets and bundle keys here; a missing key leaves
 * its field null.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class KBMyInfoResponse(
    @SerializedName("applicant_info")
    val applicantInfo : KBApplicantInfo?,
    @SerializedName("tickets")
    val tickets: Array<KBTicketInfo>?,
    @SerializedName("bundle")
    val ticketBundle : KBTicketBundleInfo?
)

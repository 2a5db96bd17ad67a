/*
 * Wraps the care partner list that Gson reads from a response, each entry an index and category
 * name. Equality is overridden so two responses compare by list contents.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class CarePartnerResponseModel(
    @SerializedName("care_partner_list")
    val carePartnerList: Array<CarePartnerModel>

) {
    // Compare the list by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CarePartnerResponseModel

        if (!carePartnerList.contentEquals(other.carePartnerList)) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses contentHashCode to match contentEquals in equals, so equal lists give equal hashes.
        return carePartnerList.contentHashCode()
    }

    data class CarePartnerModel(
        @SerializedName("idx")
        val idx: Int,

        @SerializedName("partner_category_name")
        val partnerCategoryName: String
    )
}

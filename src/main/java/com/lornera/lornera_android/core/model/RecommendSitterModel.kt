/*
 * A recommended sitter profile as mapped by Gson, with hand-written equality and a check on the
 * resident registration number. Several fields are arrays, which the generated data-class equals
 * and hashCode would compare by reference. Both overrides therefore compare array contents, and
 * any new field has to be added to both in the same way. isForeigner depends only on
 * residentNumber, the one field the overrides skip.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class RecommendSitterModel(
    @SerializedName("name") val name: String,
    @SerializedName("age") val age: Int,
    @SerializedName("idx") val idx: Int,
    @SerializedName("intro_text") val introText: String,
    @SerializedName("profile_image") val profileImage: FileResponseModel?,
    @SerializedName("possible_location") val possibleLocation: Array<LocationModel>?,
    @SerializedName("review_count") val reviewCount: Int,
    @SerializedName("points") val points: String,
    @SerializedName("new_review_percent") val reviewPercent: Int?,
    @SerializedName("total_lornera_time") val totalActiveTime: Int?,
    @SerializedName("sitter_sub_category_average_info") val subCategoryList: Array<SitterSubCategoryInfoModel>?,
    @SerializedName("sitter_getting_hashes") val hashList: Array<SitterHashModel>?,
    @SerializedName("license_info") val licenseInfo: Array<LicenseModel>?,
    @SerializedName("badge_list") val badgeList: Array<BadgeInfoModel>?,
    @SerializedName("resident_registration_number") val residentNumber: String?
) {
    // residentNumber is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other also fails here, because its javaClass is null.
        if (javaClass != other?.javaClass) return false

        // The smart cast lets the checks below read other's properties directly.
        other as RecommendSitterModel

        if (name != other.name) return false
        if (age != other.age) return false
        if (idx != other.idx) return false
        if (introText != other.introText) return false
        if (profileImage != other.profileImage) return false
        // Each array field uses contentEquals: two nulls count as equal, and one null against a
        // non-null array counts as unequal.
        if (possibleLocation != null) {
            if (other.possibleLocation == null) return false
            if (!possibleLocation.contentEquals(other.possibleLocation)) return false
        } else if (other.possibleLocation != null) return false
        if (reviewCount != other.reviewCount) return false
        if (points != other.points) return false
        if (reviewPercent != other.reviewPercent) return false
        if (totalActiveTime != other.totalActiveTime) return false
        if (subCategoryList != null) {
            if (other.subCategoryList == null) return false
            if (!subCategoryList.contentEquals(other.subCategoryList)) return false
        } else if (other.subCategoryList != null) return false
        if (hashList != null) {
            if (other.hashList == null) return false
            if (!hashList.contentEquals(other.hashList)) return false
        } else if (other.hashList != null) return false
        if (licenseInfo != null) {
            if (other.licenseInfo == null) return false
            if (!licenseInfo.contentEquals(other.licenseInfo)) return false
        } else if (other.licenseInfo != null) return false
        if (badgeList != null) {
            if (other.badgeList == null) return false
            if (!badgeList.contentEquals(other.badgeList)) return false
        } else if (other.badgeList != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold over the same fields that equals compares, with nullable
        // ones adding 0 when null.
        var result = name.hashCode()
        result = 31 * result + age
        result = 31 * result + idx
        result = 31 * result + introText.hashCode()
        result = 31 * result + (profileImage?.hashCode() ?: 0)
        // contentHashCode matches the contentEquals checks in equals, so instances that compare
        // equal also hash alike.
        result = 31 * result + (possibleLocation?.contentHashCode() ?: 0)
        result = 31 * result + reviewCount
        result = 31 * result + points.hashCode()
        result = 31 * result + (reviewPercent ?: 0)
        result = 31 * result + (totalActiveTime ?: 0)
        result = 31 * result + (subCategoryList?.contentHashCode() ?: 0)
        result = 31 * result + (hashList?.contentHashCode() ?: 0)
        result = 31 * result + (licenseInfo?.contentHashCode() ?: 0)
        result = 31 * result + (badgeList?.contentHashCode() ?: 0)
        return result
    }

    // Decided by the first digit after the last "-" of the resident registration number
    fun isForeigner() : Boolean {
        // A null or empty residentNumber gives false.
        return residentNumber?.let {
            if (it.isEmpty()) return false
            // With "000000-5000000" the last segment is "5000000" and its first character is 5, so
            // 5 >= 5 gives true, while "000000-2000000" gives false. Without a "-", the whole
            // string is taken as that segment.
            it.split("-").lastOrNull()?.let { back ->
                if (back.isEmpty()) return false
                val startNumber = back[0].toString()
                // An "x" as the first character returns false before the integer parse.
                if (startNumber == "x") return false
                // Any other non-digit first character makes toInt throw NumberFormatException.
                val startNumberInt = startNumber.toInt()
                // True for 0 and for 5 through 9, false for 1 through 4.
                1 > startNumberInt || startNumberInt >= 5
            } ?: false
        } ?: false
    }
}

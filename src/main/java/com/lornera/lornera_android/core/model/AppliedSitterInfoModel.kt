/*
 * Holds one applied sitter's profile as Gson builds it from JSON, plus two helpers that only read
 * it. getRepresentCategoryList turns the loosely typed represent_category entries into typed
 * models by looking for a marker key in each entry's string form. isForeigner classifies the
 * sitter from the digits after the hyphen in resident_registration_number.
 */
package com.lornera.lornera_android.core.model

import com.lornera.lornera_android.sitter.write_profile.model.CareerInfoModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleActivityModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleAgeModel
import com.lornera.lornera_android.sitter.write_profile.model.SelfHashModel
import com.lornera.lornera_android.utils.GsonUtils
import com.google.gson.annotations.SerializedName

data class AppliedSitterInfoModel(
    @SerializedName(alternate = ["sidx"], value = "idx") val idx      : Int,
    @SerializedName("type"             ) val type     : Int,
    @SerializedName("intro_text"       ) val introText: String,
    @SerializedName("name"             ) val name     : String,
    @SerializedName("email"            ) val email    : String,
    @SerializedName("is_available"     ) val isAvailable: String,
    @SerializedName("check_available_expire_date") val expire_date : String?,
    @SerializedName("apply_status"     ) var applyStatus: Int,
    @SerializedName("isactive"         ) val isActive : String,
    @SerializedName("desired_pay_per_hour") val desiredPayPerHour : String,
    @SerializedName("possible_location") val possibleLocation : Array<LocationModel>,
    @SerializedName("profile_image"    ) val profileImage : FileResponseModel?,
    @SerializedName("points"           ) val points       : String,
    @SerializedName("total_lornera_time") val totalActivedTime : Int?,
    @SerializedName("cscidx"           ) var cscidx       : Int,
    @SerializedName("age"              ) val age          : Int,
    @SerializedName("address"          ) val address      : String,
    @SerializedName("is_favorite"      ) val isFavorite   : Boolean,
    @SerializedName("new_review_percent") val reviewPercent : Int?,
    @SerializedName("selected_hash_list") val hashList        : Array<SelfHashModel>,
    @SerializedName("career")          val careerList     : Array<CareerInfoModel>,
    @SerializedName(value = "possible_age") val possibleAgeList: Array<PossibleAgeModel>,
    @SerializedName("possible_activity") val possibleActivityList: Array<PossibleActivityModel>,
    @SerializedName("represent_category") val representCategory: Array<Any>?,
    @SerializedName("education_info") val educationInfo: EducationModel,
    @SerializedName("health_certificate_info") val healthCertificateInfo: HealthCertificateModel,
    @SerializedName("crime_certificate_info") val crimeCertificateInfo: CrimeCertificateModel,
    @SerializedName("lecture_certification_info") val lectureCertificationList: Array<LectureCertInfoModel>?,
    @SerializedName("badge_list")       val badgeList: Array<BadgeInfoModel>?,
    @SerializedName("resident_registration_number") val residentNumber : String?,
    @SerializedName("attention_count") val attentionCount : Int? = 0,
    @SerializedName("nationality")      val nationality : Int? = 0,
    @SerializedName("is_sitter_premium")      val isSitterPremium: Boolean?,
    @SerializedName("original_price") val originalPrice: Int?,
    @SerializedName("coupon_adjusted_price") val couponAdjustedPrice: Int?,
    @SerializedName("sales_price") val salesPrice: Int?,
    @SerializedName("pay_per_hour_per_tier") val payPerHourPerTier: Int?,
) {
    // These body properties are left out of the data class's equals, hashCode, toString and copy;
    // productType starts at the NONE value.
    var existUnreadMessage : Boolean? = null
    var productType        : Int      =  ProductInfoModel.ProductType.NONE.value
    fun getRepresentCategoryList(): Array<Any>? {
        // Null or empty input gives null, not an empty array, the same result as when every entry
        // is dropped below.
        if (representCategory.isNullOrEmpty()) {
            return null
        }

        val representCategoryList = mutableListOf<Any>()
        val gsonUtils = GsonUtils()
        repeat(representCategory.size) {
            // Each entry's toString is checked for marker keys in this order: activity, hash,
            // career, license; the first match wins. An entry holding both "activity_name" and
            // "hash_name" is parsed as PossibleActivityModel. Entries with no marker become null
            // and are skipped.
            val dto = when {
                representCategory[it].toString().contains("activity_name") -> {
                    gsonUtils.getParsedData(representCategory[it], PossibleActivityModel::class.java)
                }
                representCategory[it].toString().contains("hash_name") -> {
                    gsonUtils.getParsedData(representCategory[it], SelfHashModel::class.java)
                }
                representCategory[it].toString().contains("career_name") -> {
                    gsonUtils.getParsedData(representCategory[it], CareerInfoModel::class.java)
                }
                representCategory[it].toString().contains("license_name") -> {
                    gsonUtils.getParsedData(representCategory[it], LicenseModel::class.java)
                }
                else -> null
            }
            if (dto != null) {
                // License entries are kept only when their status is 1; every other parsed type is
                // always kept.
                if (dto !is LicenseModel || dto.status == 1) {
                    representCategoryList.add(dto)
                }
            }
        }
        // Callers get null when nothing survived the filtering, so null means there is nothing to
        // show.
        if (representCategoryList.isEmpty()) {
            return null
        }
        return representCategoryList.toTypedArray()
    }

    fun isForeigner():Boolean{
        // 주민번호 뒷자리 첫 숫자가 1~4가 아니면 외국인
        residentNumber?.let { rnb ->
            if (rnb.isNotEmpty()) {
                // Uses the text after the last hyphen, or the whole string if there is no hyphen;
                // for example "900101-2xxxxxx" yields "2xxxxxx".
                rnb.split("-").lastOrNull()?.let { number ->
                    if (number.isEmpty()) {
                        return false
                    }
                    // A leading "x" is read as not foreign.
                    if (number[0].toString() == "x") {
                        return false
                    }
                    // The first character must parse as a digit: 1 to 4 return false, while 0 or 5
                    // to 9 return true. Any other non-digit character other than "x" makes toInt
                    // throw NumberFormatException.
                    if (1 > number[0].toString().toInt() || number[0].toString().toInt() >= 5) {
                        return true
                    }
                    return false
                }
            }
        }
        // A null or empty resident number is treated as not foreign.
        return false
    }
}

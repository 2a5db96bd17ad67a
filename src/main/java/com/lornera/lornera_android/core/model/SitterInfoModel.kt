/*
 * Holds one sitter's profile as read from JSON through Gson, with each property bound to its key
 * by SerializedName. Phone is also accepted under the alternate key mobile_phone. Equality and
 * hashing cover only sixteen of the properties, so two instances that differ only in others, such
 * as wage, credit or timeTable, count as equal and share a hash. isForeigner reads residentNumber
 * alone to classify the sitter.
 */
package com.lornera.lornera_android.core.model

import com.lornera.lornera_android.sitter.write_profile.model.CareerInfoModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleActivityModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleAgeModel
import com.lornera.lornera_android.sitter.write_profile.model.SelfHashModel
import com.google.gson.annotations.SerializedName

/*
  돌봄사 정보 모델
  필드명을 달때 dorbom에서 넘어온 필드명을 사용하고 다르게 달고 싶은 경우 SerializedName 어노테이션을 사용하자
 */
data class SitterInfoModel(
    @SerializedName("idx") val idx: Int,
    @SerializedName("email") val email: String,
    @SerializedName("name") val name: String,
    @SerializedName("resident_registration_number")
    val residentNumber: String?,
    @SerializedName("require_modify_resident_number")
    val requireModifyResidentNumber: Boolean,
    @SerializedName(value = "phone", alternate = ["mobile_phone"])
    val phone: String,
    @SerializedName("bank_code") val bankCode: String?,
    @SerializedName("bank_account") val bankAccount: String?,
    @SerializedName("signed_date") val signedDate: String,
    @SerializedName("detail_address") val detailAddress: String?,
    @SerializedName("education_info") val educationInfo: EducationModel?,
    @SerializedName("health_certificate_info")
    val healthCertificateInfo: HealthCertificateModel?,
    @SerializedName("license_info") val licenseInfo: Array<LicenseModel>,
    @SerializedName("possible_location")
    val possibleLocation: Array<LocationModel>,
    @SerializedName("profile_image")
    val profileImage: Array<ProfileImageModel>?,
    @SerializedName("cleaning_points") val cleaningPoints: String,
    @SerializedName("new_review_percent") val reviewPercent: Int?,
    @SerializedName("new_review_cleaning_percent")
    val reviewCleaningPercent: Int?,
    @SerializedName("selected_hash_list")
    val selectedHashList: Array<SelfHashModel>,
    @SerializedName("career") val careerList: Array<CareerInfoModel>,
    @SerializedName("possible_age") val possibleAgeList: Array<PossibleAgeModel>,
    @SerializedName("possible_activity")
    val possibleActivityList: Array<PossibleActivityModel>,
    @SerializedName("review_count") val reviewCount: Int,
    @SerializedName("cleaning_review_count") val cleaningReviewCount: Int,
    @SerializedName("crime_certificate_info")
    val crimeCertificateInfo: CrimeCertificateModel?,
    @SerializedName("total_lornera_time") val totalActivedTime: Int?,
    @SerializedName("total_cleaning_time") val totalCleaningTime: Int?,
    @SerializedName("new_timetable") val timeTable: Array<com.lornera.lornera_android.sitter.write_profile.model.TimeTableModel>,
    @SerializedName("credit") val credit: Long?,
    @SerializedName("age") val age: Int,
    @SerializedName("address") val address: String,
    @SerializedName("wage") val wage: String,
    @SerializedName("is_favorite") val isFavorite: Boolean,
    @SerializedName("review") val review: Array<ReviewModel>?,
    @SerializedName("is_active_available") val isActiveAvailable: String,
    @SerializedName("corportion_education_info")
    val corportionEducationInfo: Array<CorportionEducationInfoModel>,
    @SerializedName("is_sitter_profile_input_required")
    val requiredInputProfile: Boolean?,
    @SerializedName("represent_category") val representCategory: Array<Any>?,
    @SerializedName("lecture_certification_info")
    val lectureCertificationList: Array<LectureCertInfoModel>?,
    @SerializedName("badge_list") val badgeList: Array<BadgeInfoModel>?,
    @SerializedName("additional_profile_info")
    val additionalProfileInfo: Array<SitterAdditionalProfileModel>?,
    @SerializedName("profile_filled_point") val profilePoint: Int = 0,
    @SerializedName("profile_filled_point_average_amount")
    val profilePointAverageAmount: Int = 0,
    @SerializedName("profile_filled_point_info")
    val profilePointCategories: Array<SitterProfilePointCategory>?,
    @SerializedName("nationality") val nationality: Int? = 0,
    @SerializedName("is_sitter_premium") val isSitterPremium: Boolean?,
    @SerializedName("working_types") val workingTypes: List<SitterWorkingType>?
) {
    // 일부 필드만 비교하며 배열은 내용으로 비교
    override fun equals(other: Any?): Boolean {
        // Same reference means equal without checking any field.
        if (this === other) return true
        // Requires the exact same runtime class. A null other fails here too, because
        // other?.javaClass is then null and never matches.
        if (javaClass != other?.javaClass) return false

        // Smart cast, so the field checks below can read other's properties directly.
        other as SitterInfoModel

        // Checks run one by one and return false at the first differing field; the remaining
        // fields are then not compared.
        if (idx != other.idx) return false
        if (email != other.email) return false
        if (name != other.name) return false
        if (signedDate != other.signedDate) return false
        if (detailAddress != other.detailAddress) return false
        if (educationInfo != other.educationInfo) return false
        if (healthCertificateInfo != other.healthCertificateInfo) return false
        // A data class's generated equals would compare array properties by reference, so each
        // array is compared element by element here, using each element's own equals.
        if (!licenseInfo.contentEquals(other.licenseInfo)) return false
        if (!possibleLocation.contentEquals(other.possibleLocation)) return false
        // profileImage is nullable. Two null arrays count as equal, while one null and one empty
        // array do not.
        if (!profileImage.contentEquals(other.profileImage)) return false
        if (reviewCount != other.reviewCount) return false
        if (crimeCertificateInfo != other.crimeCertificateInfo) return false
        if (age != other.age) return false
        if (address != other.address) return false
        if (isFavorite != other.isFavorite) return false
        // review follows the same null rule as profileImage.
        if (!review.contentEquals(other.review)) return false

        return true
    }

    // Combines exactly the sixteen fields that equals compares, so equal instances always get
    // equal hashes. A field added to or removed from one method must be changed in the other as
    // well.
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with Int overflow wrapping
        // silently. For example, idx 5 gives 5, and the next step gives 155 plus email's hash.
        var result = idx
        result = 31 * result + email.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + signedDate.hashCode()
        // A null nullable field adds 0, matching equals, where two nulls count as equal.
        result = 31 * result + (detailAddress?.hashCode() ?: 0)
        result = 31 * result + (educationInfo?.hashCode() ?: 0)
        result = 31 * result + (healthCertificateInfo?.hashCode() ?: 0)
        // contentHashCode hashes the elements, which agrees with contentEquals in equals.
        result = 31 * result + licenseInfo.contentHashCode()
        result = 31 * result + possibleLocation.contentHashCode()
        result = 31 * result + (profileImage?.contentHashCode() ?: 0)
        result = 31 * result + reviewCount
        result = 31 * result + (crimeCertificateInfo?.hashCode() ?: 0)
        result = 31 * result + age
        result = 31 * result + address.hashCode()
        result = 31 * result + isFavorite.hashCode()
        // A null review adds 0, the same as a null profileImage.
        result = 31 * result + (review?.contentHashCode() ?: 0)
        return result
    }

    /*
        주민번호로 외국인 판별
     */
    fun isForeigner(): Boolean {
        // A null or empty resident number is never treated as foreign.
        return if (residentNumber.isNullOrEmpty()) {
            false
        } else {
            // Only the text after the last dash is examined. With no dash, split returns the whole
            // string as its single part. For example, "9001015234567" is judged by its leading
            // '9', which lies outside 1 to 4 and so gives true. A number ending in a dash, such as
            // "900101-", leaves an empty last part and gives false.
            when (val divBack = residentNumber.split("-").lastOrNull()) {
                null -> false
                "" -> false
                else -> {
                    // Only the first character of that part decides. "x" yields false, and digits
                    // 1 to 4 mean not foreign. For example, "900101-1234567" gives false and
                    // "900101-5234567" gives true. Any other non-digit, including uppercase "X",
                    // also yields false.
                    when (val firstChar = divBack[0].toString()) {
                        "x" -> false
                        else -> firstChar.toIntOrNull()?.let { it !in 1..4 } ?: false
                    }
                }
            }
        }
    }
}

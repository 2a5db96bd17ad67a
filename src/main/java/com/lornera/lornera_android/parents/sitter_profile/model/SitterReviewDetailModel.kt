/*
 * Holds one parent-written review of a sitter, filled by Gson from the JSON keys named in the
 * annotations. Two computed getters turn raw fields into display values: one builds a contract
 * label from contractType, isEmergency and type, and the other reads time_info, which may arrive
 * as a Boolean or as an object. Both are recomputed on every access and nothing is cached.
 */
package com.lornera.lornera_android.parents.sitter_profile.model

import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.model.SitterHashModel
import com.lornera.lornera_android.core.model.SitterSubCategoryInfoModel
import com.lornera.lornera_android.sitter.usage_history.model.TimeInfoModel
import com.lornera.lornera_android.utils.GsonUtils
import com.google.gson.annotations.SerializedName

data class SitterReviewDetailModel(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("pidx")
    val pidx: Int,
    @SerializedName("contents")
    val contents: String,
    @SerializedName("is_reuse")
    val isReuse: Boolean,
    @SerializedName("points")
    val points: Int,
    @SerializedName("writer")
    val writer: String,
    @SerializedName("write_date")
    val writeDate: String,
    @SerializedName("contract_type")
    val contractType: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("is_emergency")
    val isEmergency: Boolean,
    @SerializedName("hash_list")
    val hashList: Array<SitterHashModel>,
    @SerializedName("sub_category_score")
    val categoryList: Array<SitterSubCategoryInfoModel>,
    @SerializedName("baby_info")
    val babyInfo: Array<BabyInfoModel>,
    @SerializedName("time_info")
    val timeInfo: Any? = null
) {
    /**
     * contractType 0 picks between "긴급" and "하루" using isEmergency alone, ignoring type. Any other
     * contractType maps type 1 to "정기" and type 2 to "입주", and everything else falls back to "단기".
     * For example, contractType 1 with type 5 yields "단기".
     */
    val contractTypeTitle: String get() {
        return if (contractType == 0) {
            if (isEmergency) "긴급" else "하루"
        } else {
            if (type == 1) "정기" else if (type == 2) "입주" else "단기"
        }
    }

    // A boolean time_info value means there is no time info to parse
    val parsedTimeInfo: TimeInfoModel? get() {
        return if (timeInfo is Boolean) {
            null
        } else {
            // Each read passes the raw value to GsonUtils again, so callers that use the parsed
            // result repeatedly should hold it in a local variable.
            GsonUtils().getParsedData(timeInfo, TimeInfoModel::class.java)
        }
    }
}

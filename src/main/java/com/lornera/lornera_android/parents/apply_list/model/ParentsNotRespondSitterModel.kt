package com.lornera.lornera_android.parents.apply_list.model

import com.lornera.lornera_android.core.model.AppliedSitterInfoModel
import com.lornera.lornera_android.utils.GsonUtils
import com.google.gson.annotations.SerializedName

/**
 * 부모에게 오퍼 뜬 시터의 응답 여부 정보
 * 만료 기한이 지난 정보이면 클라이언트 사용자에서 필터링해야 함.
 */
data class ParentsNotRespondSitterModel(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("contract_type")
    val contractType: Int,
    @SerializedName("cidx")
    val cidx: Int,
    @SerializedName("cscidx")
    val cscidx: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("expire_date")
    val expireDate: String,
    @SerializedName("sitter_info")
    val sitterInfo: Any?
) {
    /**
     * sitter_info 가 Boolean 이거나, 파싱 결과가 없거나 이름이 비어 있으면 null 을 리턴한다.
     */
    fun getSitterInfo(): AppliedSitterInfoModel? {
        if (this.sitterInfo is Boolean) return null
        val parsedData = GsonUtils().getParsedData(this.sitterInfo, AppliedSitterInfoModel::class.java)
        return if (parsedData?.name.isNullOrEmpty()) null else parsedData
    }
}

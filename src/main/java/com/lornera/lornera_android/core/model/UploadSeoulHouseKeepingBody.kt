/*
 * Holds the values of a housekeeping request, each with a Gson key, and turns them into an OkHttp
 * multipart form body through getRequestBody.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName
import okhttp3.MultipartBody
import okhttp3.RequestBody

data class UploadSeoulHouseKeepingBody(
    @SerializedName("start_date") val startDate:String,
    @SerializedName("end_date") val endDate:String,
    @SerializedName("address") val address:String,
    @SerializedName("address_eng") val addressEng:String,
    @SerializedName("latitude") val latitude:String,
    @SerializedName("longitude") val longitude:String,
    @SerializedName("detail_address") val detailAddress:String,
    @SerializedName("address_depth_1") val addressDepth1:String,
    @SerializedName("address_depth_2") val addressDepth2:String,
    @SerializedName("address_depth_3") val addressDepth3:String,
    @SerializedName("parents_english_skill_idx") val engSkillIdx:Int?,
    @SerializedName("is_foreigner_allowable") val isForeignerAllowable:Int,
    @SerializedName("floor_area_option_idx") val floorAreaOptionIdx:Int,
    @SerializedName("customer_uid") val customerUid:String,
    val signImage: MultipartBody.Part?
) {
    /**
     * Builds a multipart/form-data body whose part names repeat the SerializedName keys, sending
     * every number as decimal text, for example floorAreaOptionIdx 3 becomes "3".
     */
    fun getRequestBody(): RequestBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        // A null image adds no part, leaving only the text fields; otherwise the prebuilt image
        // part is placed first, ahead of the text fields.
        signImage?.let { builder.addPart(signImage) }

        builder.addFormDataPart("start_date",startDate)
        builder.addFormDataPart("end_date", endDate)
        builder.addFormDataPart("address", address)
        builder.addFormDataPart("address_eng", addressEng)
        builder.addFormDataPart("latitude", latitude)
        builder.addFormDataPart("longitude", longitude)
        builder.addFormDataPart("detail_address", detailAddress)
        builder.addFormDataPart("address_depth_1", addressDepth1)
        builder.addFormDataPart("address_depth_2", addressDepth2)
        builder.addFormDataPart("address_depth_3", addressDepth3)
        // A null English-skill index is still sent, as an empty value under the same key, rather
        // than being left out of the form.
        builder.addFormDataPart("parents_english_skill_idx", engSkillIdx?.toString() ?: "")
        builder.addFormDataPart("is_foreigner_allowable", isForeignerAllowable.toString())
        builder.addFormDataPart("floor_area_option_idx", floorAreaOptionIdx.toString())
        builder.addFormDataPart("customer_uid", customerUid)
        return builder.build()
    }
}

package com.lornera.lornera_android.core.network

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.UnreadShopPushCountInfo
import com.lornera.lornera_android.core.model.UploadInHouseContractBody
import com.lornera.lornera_android.core.model.UploadOnedayContractBody
import com.lornera.lornera_android.core.model.UploadOnedayHouseKeepingBody
import com.lornera.lornera_android.core.model.UploadPeriodicHouseKeepingBody
import com.lornera.lornera_android.core.model.UploadRegularContractBody
import com.lornera.lornera_android.core.model.UploadShortContractBody
import com.lornera.lornera_android.core.model.UploadedContractInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL, which must end in
 * "/". Suspend methods throw HttpException on a non-2xx status and also fail on a 2xx with no
 * body, because their return type is non-null. Call methods send nothing until executed or
 * enqueued. Several Call/suspend pairs share one endpoint, so a field change must be made in both.
 */
interface NetworkApi {


    @POST("pedometer/add/step")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun updatePedometerSteps(
        @Field("steps") steps: String
    ): ResponseModel<Unit>

    @POST("pedometer/get/reward/{date}")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun takePedometerReward(
        @Path("date") date: String,
        @Field("reward_category_idx") categoryIndex: Int
    ): ResponseModel<Unit>

    @GET("dp-shop/keyword/unread/count")
    @Headers("Accept: application/json")
    suspend fun unreadShopPushCountInfo(): ResponseModel<UnreadShopPushCountInfo>

    @POST("letter/unsubscribe")
    @Headers("Accept: application/json")
    suspend fun unsubscribeNightLetter(): ResponseModel<Unit>

    @POST("dp-shop/tag/unsubscribe")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun unsubscribeShopTag(
        @Field("tag_idx") tagIdx: Int
    ): ResponseModel<Unit>

    @PUT("access/time")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun updateAccessTime(
        @Field("device_id") deviceId: String,
        @Field("app_version") version: String,
        @Field("device_type") deviceType: Int,
    ): ResponseModel<Unit>

    /**
     * A PUT with no body parameter still carries a zero-length body. Both values travel only in
     * the path.
     */
    @PUT("parents/approve/working_diff_time/{idx}/{status}")
    @Headers("Accept: application/json")
    fun updateAdditionalStatus(
        @Path("idx") contractPreIndex: Int,
        @Path("status") status: Int
    ): Call<ResponseModel<Unit>>

    @PUT("parents/address")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun updateAddress(
        @Field("address") address: String,
        @Field("detail_address") detailAddress : String,
        @Field("address_eng") addressEng : String,
        @Field("depth1") depth1 : String,
        @Field("depth2") depth2 : String,
        @Field("depth3") depth3 : String,
    ): ResponseModel<Unit>

    /**
     * This shares its endpoint and fields with updateBabyInfoV2. An Int field is written as its
     * decimal text, e.g. isPregnant 1 becomes "1".
     */
    @PUT("baby/info/{bidx}")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun updateBabyInfo(
        @Path("bidx") babyIndex: Int,
        @Field("name") name: String,
        @Field("birth_date") birthDate: String,
        @Field("sex") sex: Int,
        @Field("precaution") petCare: String,
        @Field("personality_idxs") personality: String,
        @Field(value = "is_pregnant") isPregnant: Int
    ): Call<ResponseModel<Unit>>

    /**
     * This is the suspend twin of updateBabyInfo. Keep the field names identical to it.
     */
    @PUT("baby/info/{bidx}")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun updateBabyInfoV2(
        @Path("bidx") babyIndex: Int,
        @Field("name") name: String,
        @Field("birth_date") birthDate: String,
        @Field("sex") sex: Int,
        @Field("precaution") petCare: String,
        @Field("personality_idxs") personality: String,
        @Field(value = "is_pregnant") isPregnant: Int
    ): ResponseModel<Unit>

    @PUT("payment/modify/card/nickname")
    @FormUrlEncoded
    suspend fun updateCardNicknameV2(
        @Field("customer_uid") customerUid: String,
        @Field("nick_name") nickname: String,
    ): ResponseModel<Unit>

    @PUT("contract_long/modify_working_except_days/{cidx}")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun updateContractExceptDaysV2(
        @Path("cidx") contractIdx: Int,
        @Field("working_except_days") workingExceptDays: String
    ): ResponseModel<Unit>

    @PUT("sitter/crime/is_signed")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun updateCrimeCertCompleted(
        @Field("is_signed") isCompleted: Int
    ): Call<ResponseModel<Unit>>

    @PUT("parents/favorite/sitter/category")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun updateFavoriteCategory(
        @Field(value = "favorite_sitter_category_idxs") favoriteSitterCategory: String
    ): Call<ResponseModel<Unit>>

    @PUT("parents/payment_password")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun updateParentsPayPassword(
        @Field("new_payment_password") newPassword: String
    ): Call<ResponseModel<Unit>>

    /**
     * No parameters are sent, so the server has to identify the user some other way. The PUT body
     * is empty.
     */
    @PUT("parents/access/time")
    @Headers("Accept: application/json")
    suspend fun updateParentsAccessTimeV2(): ResponseModel<Unit>

    @PUT("sitter/access/time")
    @Headers("Accept: application/json")
    suspend fun updateSitterAccessTimeV2(): ResponseModel<Unit>

    @PUT("sitter_profile/address")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun updateSitterAddressV2(
        @Field("sidx") sitterIndex: Int,
        @Field("address") address: String,
        @Field("detail_address") detailAddress: String
    ): ResponseModel<Unit>

    @PUT("sitter/possible/location")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun updateSitterAvailableLocation(
        @Field(value = "sitter_possible_location_idxs") sitterPossibleLocationIdxs: String
    ): Call<ResponseModel<Unit>>

    @PUT("sitter/possible/location")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun updateSitterAvailableLocationV2(
        @Field(value = "sitter_possible_location_idxs") sitterPossibleLocationIdxs: String
    ): ResponseModel<Unit>

    @PUT("sitter/bank/info")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun updateSitterBankInfoV2(
        @Field("payment_password") payPassword: String,
        @Field("bank_code") bankCode: String,
        @Field("bank_account") bankAccount: String,
        @Field("regislation_number") residentNumber: String
    ): ResponseModel<Unit>

    @PUT("sitter/default/info")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun updateSitterDefaultInfo(
        @Field(value = "address") address: String,
        @Field(value = "detail_address") addressDetail: String,
        @Field(value = "intro_text") introduction: String,
        @Field(value = "job") job: String,
        @Field(value = "desired_pay_per_hour") payPerHour: Int,
        @Field(value = "is_available_negotiation") isAvailableNegotiation: Int,
        @Field(value = "sitter_category_idxs") areas: String
    ): Call<ResponseModel<Unit>>
    

    /**
     * Doubles are written with toString, e.g. 37.5665 becomes "37.5665", but 0.0001 becomes
     * "1.0E-4".
     */
    @PUT("sitter/location")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun updateSitterLocation(
        @Field(value = "latitude") latitude: Double,
        @Field(value = "longitude") longitude: Double,
    ): Call<ResponseModel<Unit>>

    @PUT("sitter/payment_password")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun updateSitterPayPassword(
        @Field("new_payment_password") newPassword: String
    ): Call<ResponseModel<Unit>>

    @PUT("sitter/timetable") // 활동시간 변경
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun updateSitterTimetable(
        @Field("timetable") timetable: String
    ): Call<ResponseModel<Unit>>

    @PUT("sitter/timetable") // 활동시간 변경
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun updateSitterTimetableV2(
        @Field("timetable") timetable: String
    ): ResponseModel<Unit>

    @POST("sitter/education/info")
    @Multipart
    @Headers("Accept: application/json")
    fun uploadAcademyInfo(
        @Part("level") level: Int,
        @Part("school_name") schoolName: RequestBody,
        @Part verifyImage: MultipartBody.Part
    ): Call<ResponseModel<Unit>>

    @POST("baby/profile_image")
    @Headers("Accept: application/json")
    @Multipart
    fun uploadBabyProfileImage(
        @Part("bidx") babyIndex: Int,
        @Part profile_image: MultipartBody.Part
    ): Call<ResponseModel<Unit>>

    @POST("baby/profile_image")
    @Headers("Accept: application/json")
    @Multipart
    suspend fun uploadBabyProfileImageV2(
        @Part("bidx") babyIndex: Int,
        @Part profile_image: MultipartBody.Part
    ): ResponseModel<Unit>

    @POST("sitter/education/info")
    @Headers("Accept: application/json")
    @Multipart
    suspend fun uploadEducationInfo(
        @Part("level") level: Int,
        @Part("school_name") schoolName: RequestBody,
        @Part verifyImage: MultipartBody.Part
    ): ResponseModel<Unit>

    @POST("contract/emergency")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun uploadEmergencyContract(
        @Field(value = "start_date") startOfDate: String,
        @Field(value = "end_date") endOfDate: String,
        @Field(value = "address") address: String,
        @Field(value = "detail_address") addressDetail: String,
        @Field(value = "latitude") latitude: Double,
        @Field(value = "longitude") longitude: Double,
        @Field(value = "pay_per_hour") payPerHour: Int,
        @Field(value = "description") desc: String,
        @Field(value = "bidxs") babyIdx: String,
        @Field(value = "scidxs") sitterCategoryIdxs: String,
        @Field(value = "wish_age_type") ageType: String,
        @Field(value = "wish_sex") sex: String,
        @Field(value = "epidx") epidx: String,
        @Field(value = "mission") missionIdxes: String,
    ): Call<ResponseModel<Unit>>

    /**
     * The body is serialized by the converter instead of being form-encoded, yet it goes to the
     * same path as the field-based uploadEmergencyContract.
     */
    @POST("contract/emergency")
    @Headers("Accept: application/json")
    suspend fun uploadEmergencyContractV2(
        @Body uploadOneDayContractModel: UploadOnedayContractBody
    ): ResponseModel<UploadedContractInfo>

    @POST("sitter/health/certificate/info")
    @Headers("Accept: application/json")
    @Multipart
    fun uploadHealthInfo(
        @Part verifyImage: MultipartBody.Part,
    ): Call<ResponseModel<Unit>>

    @POST("sitter/health/certificate/info")
    @Headers("Accept: application/json")
    @Multipart
    suspend fun uploadHealthInfoV2(
        @Part verifyImage: MultipartBody.Part,
    ): ResponseModel<Unit>

    @POST("contract_long/add/inhouse")
    @Headers("Accept: application/json")
    suspend fun uploadInHouseContractV2(
        @Body uploadInHouseContractBody: UploadInHouseContractBody
    ): ResponseModel<UploadedContractInfo>

    @POST("sitter/license/info")
    @Headers("Accept: application/json")
    @Multipart
    fun uploadLicense(
        @Part("license_name") title: RequestBody,
        @Part("issued_date") issueDate: RequestBody,
        @Part verifyImage: MultipartBody.Part
    ): Call<ResponseModel<Unit>>

    @POST("sitter/license/info")
    @Headers("Accept: application/json")
    @Multipart
    suspend fun uploadLicenseV2(
        @Part("license_name") title: RequestBody,
        @Part("issued_date") issueDate: RequestBody,
        @Part verifyImage: MultipartBody.Part
    ): ResponseModel<Unit>

    @POST("sitter/license/info")
    @Headers("Accept: application/json")
    @Multipart
    fun uploadLicenseInfo(
        @Part("license_name") licenseName: RequestBody,
        @Part("issued_date") issueDate: RequestBody,
        @Part verifyImage: MultipartBody.Part
    ): Call<ResponseModel<Unit>>

    /**
     * The string fields, such as bidxs, scidxs and timetable, are sent unchanged. Callers must
     * build whatever list format the server expects.
     */
    @POST("contract_long/add")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun uploadLongContract(
        @Field(value = "start_date") startDate: String,
        @Field(value = "end_date") endDate: String,
        @Field(value = "address") address: String,
        @Field(value = "interview_type") interviewType : String,
        @Field(value = "latitude") latitude: Double,
        @Field(value = "longitude") longitude: Double,
        @Field(value = "pay_per_hour") payPerHour: Int,
        @Field(value = "pay_per_month") payPerMonth: Int,
        @Field(value = "description") desc: String,
        @Field(value = "detail_address") addressDetail: String,
        @Field(value = "wish_sex") sex: String,
        @Field(value = "wish_age_type") ageType : String,
        @Field(value = "bidxs") babyIdx: String,
        @Field(value = "scidxs") sitterCategoryIdxs: String,
        @Field(value = "timetable") timetable: String
    ): Call<ResponseModel<Unit>>

    @POST("contract/opened")
    @Headers("Accept: application/json")
    suspend fun uploadOneDayContractV2(
        @Body uploadOneDayContractModel: UploadOnedayContractBody
    ): ResponseModel<UploadedContractInfo>

    /**
     * The result is ResponseModel<Int>, not UploadedContractInfo like the other contract uploads.
     */
    @POST("contract/cleaning")
    @Headers("Accept: application/json")
    suspend fun uploadOnedayHouseKeeping(@Body body : UploadOnedayHouseKeepingBody): ResponseModel<Int>

    @POST("parents/profile_image")
    @Multipart
    @Headers("Accept: application/json")
    fun uploadParentsProfileImage(
        @Part image: MultipartBody.Part
    ) : Call<ResponseModel<Unit>>

    @POST("contract_long/cleaning")
    @Headers("Accept: application/json")
    suspend fun uploadPeriodicHouseKeeping(@Body body : UploadPeriodicHouseKeepingBody): ResponseModel<Int>

    @POST("contract_long/add")
    @Headers("Accept: application/json")
    suspend fun uploadRegularContractV2(
        @Body uploadRegularContractBody: UploadRegularContractBody
    ): ResponseModel<UploadedContractInfo>

    /**
     * Each array element becomes its own part, in array order.
     */
    @POST("chat/store")
    @Headers("Accept: application/json")
    @Multipart
    suspend fun uploadSendbirdImages(@Part images : Array<MultipartBody.Part>): ResponseModel<Unit>

    /**
     * A raw RequestBody bypasses the converter. Its own media type becomes the request
     * Content-Type.
     */
    @POST("contract/seoul_cleaning")
    @Headers("Accept: application/json")
    suspend fun uploadSeoulHouseKeeping(@Body body : RequestBody): ResponseModel<Int>

    @POST("contract/opened")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun uploadShortContract(
        @Field(value = "start_date") startOfDate: String,
        @Field(value = "end_date") endOfDate: String,
        @Field(value = "address") address: String,
        @Field(value = "detail_address") addressDetail: String,
        @Field(value = "latitude") latitude: Double,
        @Field(value = "longitude") longitude: Double,
        @Field(value = "pay_per_hour") payPerHour: Int,
        @Field(value = "description") desc: String,
        @Field(value = "bidxs") babyIdx: String,
        @Field(value = "scidxs") sitterCategoryIdxs: String,
        @Field(value = "wish_age_type") ageType: String,
        @Field(value = "wish_sex") sex: String,
        @Field(value = "mission") missionIdxes: String,
    ): Call<ResponseModel<Unit>>

    @POST("contract_long/add/short_time")
    @Headers("Accept: application/json")
    suspend fun uploadShortContractV2(
        @Body uploadShortContractBody: UploadShortContractBody
    ): ResponseModel<UploadedContractInfo>

    /**
     * If image is null, no part is added. OkHttp cannot build a multipart body with zero parts, so
     * the call then fails before anything is sent.
     */
    @POST("sitter/profile_image")
    @Multipart
    @Headers("Accept: application/json")
    fun uploadSitterProfileImage(
        @Part image: Array<MultipartBody.Part>?
    ) : Call<ResponseModel<Unit>>

    @POST("sitter/profile_image")
    @Multipart
    @Headers("Accept: application/json")
    suspend fun uploadSitterProfileImageV2(
        @Part image: Array<MultipartBody.Part>?
    ) : ResponseModel<Unit>

    /**
     * The Boolean is sent as "true" or "false", not as 1 or 0 like the Int flags elsewhere. A null
     * reason drops that field from the form.
     */
    @POST("check/secession_user")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun withdrawMember(
        @Field("reason") content: String?,
        @Field("is_disagree_statement") isDisagree: Boolean
    ): Call<ResponseModel<Unit>>

    /**
     * This overload leaves out is_disagree_statement entirely. If content is also null, the form
     * body is empty.
     */
    @POST("check/secession_user")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun withdrawMember(
        @Field("reason") content: String?
    ): Call<ResponseModel<Unit>>

    @POST("check/secession_user")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun withdrawMemberV2(
        @Field("reason") content: String?
    ): ResponseModel<Unit>
}

package com.lornera.lornera_android.core.network

import com.lornera.lornera_android.common.auth.model.AuthModel
import com.lornera.lornera_android.common.register.model.PhoneAuthModel
import com.lornera.lornera_android.core.model.BabyUploadResponseModel
import com.lornera.lornera_android.core.model.ChangeCommuteRecordStatusRequestBody
import com.lornera.lornera_android.core.model.CheckConflictingContractInfo
import com.lornera.lornera_android.core.model.PostnatalCareCenterInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.UnavailableMessage
import com.lornera.lornera_android.parents.write_baby_info.model.BabyRegisterModel
import com.lornera.lornera_android.sitter.additional_profile.model.AdditionalQuestionAddResponseModel
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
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
 * Paths have no leading slash, so Retrofit resolves them against the base URL's path, which must
 * end in "/" or its last segment is dropped. Suspend methods return the parsed body directly and
 * throw HttpException on a non-2xx status. Methods returning Call send nothing until the caller
 * executes or enqueues them.
 */
interface NetworkApi {

    /**
     * Suspend form of addBaby. The model is serialized by the registered converter.
     */
    @Headers("Accept: application/json")
    @POST("baby")
    suspend fun addBabyV2(
        @Body babyRegisterModel: BabyRegisterModel,
    ): ResponseModel<BabyUploadResponseModel>

    /**
     * Posts to the same "baby" endpoint as addBabyV2, but returns a Call instead of suspending.
     */
    @Headers("Accept: application/json")
    @POST("baby")
    fun addBaby(
        @Body babyRegisterModel: BabyRegisterModel,
    ): Call<ResponseModel<BabyUploadResponseModel>>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("sitter_profile/add/career")
    suspend fun addCareerV2(
        @Field("career") career: String
    ): ResponseModel<Unit>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("sitter_profile/add/possible_activity")
    suspend fun addPossibleActivityV2(
        @Field("sitter_possible_activity_idxs") idxs: String
    ): ResponseModel<Unit>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("sitter_profile/add/possible_age")
    suspend fun addPossibleAgeV2(
        @Field("sitter_possible_age_idxs") idxs: String
    ): ResponseModel<Unit>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("sitter_profile/add/sitter_self_hash")
    suspend fun addSelfHashV2(
        @Field("sitter_self_hash_idxs") idxs: String
    ): ResponseModel<Unit>

    /**
     * The coupon code is sent as a percent-encoded path segment, not as a query or form field.
     */
    @GET("coupon/add/{code}")
    @Headers("Accept: application/json")
    suspend fun addCouponV2(
        @Path("code") code: String
    ): ResponseModel<Unit>

    @FormUrlEncoded
    @POST("contract/sitter/favorite")
    @Headers("Accept: application/json")
    fun addFavoriteContract(
        @Field("cidx") cidx: Int
    ): Call<ResponseModel<Unit>>

    @FormUrlEncoded
    @POST("sitter/favorite/long_contract")
    @Headers("Accept: application/json")
    fun addFavoriteLongContract(
        @Field("clidx") clidx: Int
    ): Call<ResponseModel<Unit>>

    @FormUrlEncoded
    @POST("dp-shop/keyword")
    @Headers("Accept: application/json")
    suspend fun addMyKeyword(
        @Field("keyword") keyword: String
    ): ResponseModel<Unit>

    @FormUrlEncoded
    @POST("parents/me/postnatal-care-center")
    @Headers("Accept: application/json")
    suspend fun addPostnatalInviteCode(
        @Field("invite_code") inviteCode: String
    ): ResponseModel<PostnatalCareCenterInfo>

    @FormUrlEncoded
    @POST("review/contract/sitter/add")
    @Headers("Accept: application/json")
    suspend fun addReviewV2(
        @Field("cidx") cidx: Int,
        @Field("contract_type") contractType: Int,
        @Field("contents") contents: String,
        @Field("points") points: Int,
        @Field("hash_idxs") hashIdxs: String,
        @Field("sidx") sidx: Int,
        @Field("product_type") productType: Int,
        @Field("sub_categories") subCategories: String
    ): ResponseModel<Unit>

    @FormUrlEncoded
    @POST("dp-shop/product-search-log/my")
    @Headers("Accept: application/json")
    suspend fun addShopSearchKeyword(
        @Field("sequence_code") sequenceCode: String,
        @Field("keyword") keyword: String
    ): ResponseModel<Unit>

    @FormUrlEncoded
    @POST("sitter/working_type/add")
    @Headers("Accept: application/json")
    suspend fun addWorkingTypes(
        @Field("working_type_category_idxs") idxes: String
    ): ResponseModel<Any>

    @FormUrlEncoded
    @POST("sitter_profile/add/answer")
    @Headers("Accept: application/json")
    fun additionalQuestionAddAnswer(@Field("answers") answers: String): Call<ResponseModel<AdditionalQuestionAddResponseModel>>

    @FormUrlEncoded
    @POST("sitter_profile/add/answer")
    @Headers("Accept: application/json")
    suspend fun additionalQuestionAddAnswerV2(@Field("answers") answers: String): ResponseModel<AdditionalQuestionAddResponseModel>

    @FormUrlEncoded
    @POST("ads/record/click")
    @Headers("Accept: application/json")
    suspend fun adsClickedRecord(
        @Field("adcidx") aidx: Int,
        @Field("clicked_zone") clickedZone: Int
    ): ResponseModel<Unit>

    /**
     * The argument named clickedZone is sent under the key exposed_zone. The click record below
     * uses the same argument name for clicked_zone.
     */
    @FormUrlEncoded
    @POST("ads/record/exposed")
    @Headers("Accept: application/json")
    suspend fun adsExposedRecord(
        @Field("adcidx") aidx: Int,
        @Field("exposed_zone") clickedZone: Int
    ): ResponseModel<Unit>

    @FormUrlEncoded
    @POST("education/apply")
    @Headers("Accept: application/json")
    suspend fun applyEducation(@Field("eidx") eidx: Int): ResponseModel<Any>

    @Headers("Accept: application/json")
    @Multipart
    @POST("contract_long/sitter/apply")
    suspend fun applyLongContractV2(
        @Part("clidx") clidx: Int,
        @Part sign_image: MultipartBody.Part
    ): ResponseModel<Unit>

    @Headers("Accept: application/json")
    @Multipart
    @POST("contract/sitter/apply/opened")
    suspend fun applyShortContractV2(
            @Part("cidx") cidx: Int,
            @Part sign: MultipartBody.Part
    ): ResponseModel<Unit>

    @Headers("Accept: application/json")
    @Multipart
    @POST("contract/sitter/apply/opened")
    fun applyShortContract(
            @Part("cidx") cidx: Int,
            @Part sign: MultipartBody.Part
    ): Call<ResponseModel<Unit>>

    /**
     * Both values become path segments. userType is written as decimal text, and a uuid containing
     * "/" is percent-encoded instead of adding a segment.
     */
    @GET("device/auto_login/{uuid}/{user_type}")
    @Headers("Accept: application/json")
    suspend fun autoLoginByUUIDV2(
        @Path("uuid") uuid: String,
        @Path("user_type") userType: Int
    ): ResponseModel<AuthModel>

    @FormUrlEncoded
    @POST("growth/ticket/buy")
    @Headers("Accept: application/json")
    suspend fun buyGrowthTicket(
        @Field("customer_uid") customerUid: String,
        @Field("payment_password") paymentPassword: String,
        @Field("product_idx") productIdx: Int,
        @Field("quantity") quantity: Int
    ): ResponseModel<Unit>

    @PUT("contract/sitter/cancel/opened/{cidx}")
    @Headers("Accept: application/json")
    suspend fun cancelAppliedContractV2(
            @Path("cidx") cidx: Int
    ): ResponseModel<Unit>

    /**
     * The argument named cidx fills the {clidx} segment.
     */
    @PUT("contract_long/apply/cancel/{clidx}")
    @Headers("Accept: application/json")
    suspend fun cancelAppliedLongContractV2(
        @Path("clidx") cidx: Int
    ): ResponseModel<Unit>

    @PUT("education/cancel/apply/{education_idx}")
    @Headers("Accept: application/json")
    suspend fun cancelEducation(@Path("education_idx") eidx: Int): ResponseModel<Any>

    @PUT("contract/parents/cancel/emergency/{cidx}")
    @Headers("Accept: application/json")
    fun cancelEmergencyContract(@Path("cidx") cidx: Int): Call<ResponseModel<Unit>>

    @PUT("contract/parents/cancel/emergency/{cidx}")
    @Headers("Accept: application/json")
    suspend fun cancelEmergencyContractV2(@Path("cidx") cidx: Int): ResponseModel<Unit>

    @DELETE("seoul-foreigner-gasa/pre-registration")
    @Headers("Accept: application/json")
    suspend fun cancelPreApplication(): ResponseModel<Unit>

    @PUT("contract/modify/{cidx}")
    @Headers("Accept: application/json")
    fun cancelPreviousContract(@Path("cidx") cidx: Int): Call<ResponseModel<Unit>>

    @PUT("contract_long/modify/{cidx}")
    @Headers("Accept: application/json")
    fun cancelPreviousLongContract(@Path("cidx") cidx: Int): Call<ResponseModel<Unit>>

    @PUT("cleaning-service/subscribe/seoul_gasa/selling/product/cancel/request/{payment_idx}")
    @Headers("Accept: application/json")
    suspend fun cancelProcessingSeoulGasaProduct(@Path("payment_idx") paymentIdx: Int): ResponseModel<Any>

    @PUT("contract_long/repay_contract/cancel/{cidx}")
    @Headers("Accept: application/json")
    suspend fun cancelResubscribeContractV2(@Path("cidx") cidx: Int): ResponseModel<Unit>

    @PUT("contract-commute-record/{idx}/status")
    @Headers("Accept: application/json")
    suspend fun changeCommuteRecordStatus(@Path("idx") cidx: Int, @Body body: ChangeCommuteRecordStatusRequestBody) : ResponseModel<Unit>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("sitter/sign/change_name_user/in")
    fun changedNameSitterLogin(
        @Field("name") name: String,
        @Field("phone_number") phoneNumber: String,
        @Field("birth_date") birthDate: String,
        @Field("sex") sex: String
    ) : Call<ResponseModel<AuthModel>>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("sitter/sign/change_name_user/in")
    suspend fun changedNameSitterLoginV2(
        @Field("name") name: String,
        @Field("phone_number") phoneNumber: String,
        @Field("birth_date") birthDate: String,
        @Field("sex") sex: String
    ) : ResponseModel<AuthModel>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("chat/log")
    suspend fun chatLog(
        @Field("contract_type") contractType: Int,
        @Field("cidx") cidx: Int,
        @Field("pidx") pidx: Int,
        @Field("sidx") sidx: Int,
        @Field("first_send_type") firstSendType: Int
    ) : ResponseModel<Unit>

    // 계좌 예금주 명 확인
    @GET("payment/vbank/check/account_owner/{bank_code}/{account_number}")
    @Headers("Accept: application/json")
    suspend fun checkBankAccount(@Path("bank_code") bankCode: String?,
            @Path("account_number") account: String?) : ResponseModel<Unit>


    // 채팅서비스 오픈 여부 확인
    @GET("check/chatbot/open")
    @Headers("Accept: application/json")
    fun checkChatBotOpen() : Call<ResponseModel<Unit>>


    /**
     * Same endpoint as checkChatBotOpen, as a suspend call that throws on a non-2xx status.
     */
    @GET("check/chatbot/open")
    @Headers("Accept: application/json")
    suspend fun checkChatBotOpenV2() : ResponseModel<Unit>


    @GET("check/app-available")
    @Headers("Accept: application/json")
    suspend fun checkAppAvailable(): ResponseModel<UnavailableMessage>

    /**
     * isLong is written into the path as decimal text, so 1 yields ".../1/check-applicable".
     */
    @GET("contract/{cidx}/{is_long}/check-applicable")
    @Headers("Accept: application/json")
    suspend fun checkConflictingContract(@Path("cidx") cidx: Int, @Path("is_long") isLong: Int): ResponseModel<CheckConflictingContractInfo>

    /**
     * The email fills a single path segment that Retrofit percent-encodes, so a "/" in it cannot
     * split the URL.
     */
    @GET("check/email/{email}")
    fun checkEmailRegistered(@Path("email") email: String): Call<ResponseModel<Unit>>

    @GET("certificate/exam/check/ticket/{category_idx}")
    @Headers("Accept: application/json")
    fun checkExam(@Path("category_idx") categoryIdx: Int) : Call<ResponseModel<Unit>>

    @GET("certificate/exam/check/ticket/{category_idx}")
    @Headers("Accept: application/json")
    suspend fun checkExamV2(@Path("category_idx") categoryIdx: Int) : ResponseModel<Unit>

    /**
     * Non-String fields are sent through toString(), so isAndroid goes out as "true" or "false".
     * The Call has to be executed or enqueued before anything is sent.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("parents/sign_up/check/is_user_signed")
    fun checkParentsSigned(
            @Field("phone_number") phoneNumber: String,
            @Field("name") name: String,
            @Field("telecom") telecom: String,
            @Field("nation") nation: String,
            @Field("birthday") birthday: String,
            @Field("sex") sex: String,
            @Field("is_android") isAndroid: Boolean,
            @Field("sequence_number") sequenceNumber: String,
            @Field("is_resend") isResend: String) : Call<ResponseModel<PhoneAuthModel>>

}

package com.lornera.lornera_android.core.network

import com.lornera.lornera_android.common.auth.model.AuthPhoneModel
import com.lornera.lornera_android.common.register.model.PhoneAuthModel
import com.lornera.lornera_android.core.model.AdsInfo
import com.lornera.lornera_android.core.model.AllCertificationInfoModel
import com.lornera.lornera_android.core.model.AllClockInOut
import com.lornera.lornera_android.core.model.ApplyListResponseModel
import com.lornera.lornera_android.core.model.AvailableCommuteRecord
import com.lornera.lornera_android.core.model.BabyInfoResponseModel
import com.lornera.lornera_android.core.model.BabySpecInfo
import com.lornera.lornera_android.core.model.CheckRefundMoneyInfo
import com.lornera.lornera_android.core.model.CheckSeoulTicketPayment
import com.lornera.lornera_android.core.model.CleaningServiceManualInfo
import com.lornera.lornera_android.core.model.ClockInout
import com.lornera.lornera_android.core.model.CommuteRecordResponse
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ExpectedPayModel
import com.lornera.lornera_android.core.model.HolidayInfo
import com.lornera.lornera_android.core.model.KBMyInfoResponse
import com.lornera.lornera_android.core.model.KBSmallBusinessPaymentStatus
import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.core.model.LocationResponseModel
import com.lornera.lornera_android.core.model.NewSeoulTicketCount
import com.lornera.lornera_android.core.model.PreRegistrationTimetableAndProduct
import com.lornera.lornera_android.core.model.PushCategory
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.SeoulGasaSellingProduct
import com.lornera.lornera_android.core.model.SeoulGasaSellingProductResponse
import com.lornera.lornera_android.core.model.SeoulGasaTicketCountInfo
import com.lornera.lornera_android.core.model.SitterAdditionalQuestionModel
import com.lornera.lornera_android.core.model.SitterFindIdxModel
import com.lornera.lornera_android.core.model.SitterWorkingType
import com.lornera.lornera_android.core.model.UnavailableMessage
import com.lornera.lornera_android.core.model.WorkingExceptHolidayRequestBody

import kotlin.Unit
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit builds the implementation. Methods returning Call do nothing until execute or enqueue
 * is called. Suspend methods run when invoked. Those that return a model directly throw
 * HttpException on a non-2xx status, while downloadFile, which returns Response, hands every
 * status back to the caller. Many endpoints have two methods, an older Call one and a suspend V2
 * or differently named twin on the same path. A change to fields or paths must be made in both.
 */
interface NetworkApi {

    @FormUrlEncoded
    @POST("parents/sign/v3/in/request_auth")
    @Headers("Accept: application/json")
    fun checkParentsSignedByLogin(
        @Field("phone_number") phoneNumber:String,
        @Field("telecom") telecom:String,
        @Field("is_android") isAndroid:Int
    ): Call<ResponseModel<AuthPhoneModel>>

    @GET("kb-small-business/payment-status/{ticket_idx}")
    @Headers("Accept: application/json")
    suspend fun checkPaymentStatus(
        @Path("ticket_idx") ticketIdx: Int
    ): ResponseModel<KBSmallBusinessPaymentStatus>

    /**
     * The amount is a Long placed in the path, so its decimal text, including any minus sign,
     * becomes the segment.
     */
    @GET("cash/refund/check_detail/{refund_amount}")
    @Headers("Accept: application/json")
    suspend fun checkRefundMoney(
        @Path("refund_amount") refundAmount: Long
    ) : ResponseModel<CheckRefundMoneyInfo>

    @GET("cleaning-service/seoul_gasa/selling/product/payment_info/{payment_idx}")
    @Headers("Accept: application/json")
    suspend fun checkSeoulTicketPayment(
        @Path("payment_idx") paymentIdx: Int
    ) : ResponseModel<CheckSeoulTicketPayment>

    @FormUrlEncoded
    @POST("check/sign_up/step")
    @Headers("Accept: application/json")
    fun checkSingUpStep(
        @Field("user_type") userType:Int,
        @Field("device_id") deviceId:String,
        @Field("device_type") deviceType:Int,
        @Field("step") step:Int,
        @Field("device_name") deviceName:String
    ): Call<ResponseModel<Unit>>

    @FormUrlEncoded
    @POST("check/sign_up/step")
    @Headers("Accept: application/json")
    suspend fun checkSingUpStepV2(
        @Field("user_type") userType:Int,
        @Field("device_id") deviceId:String,
        @Field("device_type") deviceType:Int,
        @Field("step") step:Int,
        @Field("device_name") deviceName:String
    ): ResponseModel<Unit>

    /**
     * The password travels as a form field in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("sitter/check/payments_password")
    @Headers("Accept: application/json")
    fun checkSitterPaymentPassword(
        @Field("payment_password") paymentPassword:String
    ): Call<ResponseModel<Unit>>

    /**
     * isAndroid is a Boolean here, so under Retrofit's default string conversion it goes out as
     * "true" or "false". The login endpoints send is_android as an Int instead.
     */
    @FormUrlEncoded
    @POST("sitter/sign_up/check/is_user_signed")
    @Headers("Accept: application/json")
    fun checkSitterSigned(
        @Field("phone_number") phoneNumber:String,
        @Field("name") name:String,
        @Field("telecom") telecom:String,
        @Field("nation") nation:String,
        @Field("birthday") birthday: String,
        @Field("sex") sex:String,
        @Field("is_android") isAndroid: Boolean,
        @Field("sequence_number") sequenceNumber:String,
        @Field("is_resend") isResend: String
    ): Call<ResponseModel<PhoneAuthModel>>

    @FormUrlEncoded
    @POST("sitter/sign/v3/in/request_auth")
    @Headers("Accept: application/json")
    fun checkSitterSignedByLogin(
        @Field("phone_number") phoneNumber:String,
        @Field("telecom") telecom:String,
        @Field("is_android") isAndroid:Int
    ): Call<ResponseModel<AuthPhoneModel>>

    @DELETE("dp-shop/product-search-log/my/all")
    @Headers("Accept: application/json")
    suspend fun deleteAllShopSearchKeyword() : ResponseModel<String>

    @DELETE("baby/{bidx}")
    @Headers("Accept: application/json")
    suspend fun deleteBaby(@Path("bidx")bidx: Int): ResponseModel<Unit>

    @DELETE("baby/profile_image/{idx}")
    @Headers("Accept: application/json")
    fun deleteBabyProfileImage(@Path("idx")bidx: Int): Call<ResponseModel<Unit>>

    @DELETE("sitter/education/certificate/info/{sidx}")
    @Headers("Accept: application/json")
    suspend fun deleteEducation(@Path("sidx")sidx: Int): ResponseModel<Unit>

    @DELETE("contract/sitter/favorite/{cidx}")
    @Headers("Accept: application/json")
    fun deleteFavoriteContract(@Path("cidx")cidx: Int): Call<ResponseModel<Unit>>

    @DELETE("sitter/health/certificate/info/{sidx}")
    @Headers("Accept: application/json")
    suspend fun deleteHealth(@Path("sidx")sidx: Int): ResponseModel<Unit>

    /**
     * This uses the same DELETE path as deleteHealth. Only the calling style differs.
     */
    @DELETE("sitter/health/certificate/info/{sidx}")
    @Headers("Accept: application/json")
    fun deleteHealthInfo(@Path("sidx")sidx: Int): Call<ResponseModel<Unit>>

    @DELETE("sitter/license/info/{slidx}")
    @Headers("Accept: application/json")
    suspend fun deleteLicense(@Path("slidx")slidx: Int): ResponseModel<Unit>

    @DELETE("dp-shop/keyword/{keyword_idx}")
    @Headers("Accept: application/json")
    suspend fun deleteMyKeyword(
        @Path("keyword_idx") keywordIdx: Int,
    ): ResponseModel<Unit>

    @DELETE("parents/me/postnatal-care-center")
    @Headers("Accept: application/json")
    suspend fun deletePostnatalInviteCode() : ResponseModel<Unit>

    /**
     * Both segments are required. allDelete is sent as an Int in the path, so a history index must
     * be given even when allDelete is set.
     */
    @DELETE("dp-shop/push/history/{push_history_idx}/{all_history_delete}")
    @Headers("Accept: application/json")
    suspend fun deleteShopPush(
        @Path("push_history_idx")historyIdx: Int,
        @Path("all_history_delete")allDelete: Int
    ) : ResponseModel<Unit>

    @DELETE("dp-shop/product-search-log/my/{log_idx}")
    @Headers("Accept: application/json")
    suspend fun deleteShopSearchKeyword(@Path("log_idx")idx : Int) : ResponseModel<Unit>

    /**
     * The doc index is a String but still fills a single segment, since a "/" in it is
     * percent-encoded.
     */
    @DELETE("seoul-foreigner-gasa/pre-registration/docs/{doc_idx}")
    @Headers("Accept: application/json")
    suspend fun deleteSubmittedDoc(
        @Path("doc_idx") docsSubmittedIdx: String,
    ): ResponseModel<Any>

    @DELETE("payment/vbank/cancel/processing/{imp_uid}")
    @Headers("Accept: application/json")
    suspend fun deleteVirtualAccount(@Path("imp_uid") impUid: String): ResponseModel<Unit>

    /**
     * The body is serialized by the configured converter. The reply carries the resulting category
     * array, not just a status.
     */
    @PUT("push/category")
    @Headers("Accept: application/json")
    suspend fun denyPushCategory(@Body body: PushCategory.RequestBody): ResponseModel<Array<PushCategory>>

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>

    @PUT("letter/like/{lidx}")
    @Headers("Accept: application/json")
    suspend fun empathyNightLetter(@Path("lidx") lidx: Int): ResponseModel<Unit>

    /**
     * Household, periodic and short estimates all POST to the same amount/1 path. The request
     * differs only in which fields it carries: pay_per_month here, pay_per_hour in the others.
     * Dates and working_except_days are omitted in the short form. Keep field names exact, because
     * nothing else tells these requests apart.
     */
    @FormUrlEncoded
    @POST("contract/expected/payment/amount/1")
    @Headers("Accept: application/json")
    fun expectedHouseHoldContractPay(
        @Field("pay_per_month") payPerMonth: Int,
        @Field("timetable") timetable: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("working_except_days") workingExceptDays: String,
        @Field("long_contract_type") longContractType: Int
    ): Call<ResponseModel<ExpectedPayModel>>

    @FormUrlEncoded
    @POST("contract/expected/payment/amount/1")
    @Headers("Accept: application/json")
    suspend fun expectedHouseHoldContractPayV2(
        @Field("pay_per_month") payPerMonth: Int,
        @Field("timetable") timetable: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("working_except_days") workingExceptDays: String,
        @Field("long_contract_type") longContractType: Int
    ): ResponseModel<ExpectedPayModel>

    /**
     * The one-day estimate uses the amount/0 path and sends no timetable or working_except_days.
     */
    @FormUrlEncoded
    @POST("contract/expected/payment/amount/0")
    @Headers("Accept: application/json")
    fun expectedOneDayContractPay(
        @Field("pay_per_hour") payPerHour: Int,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("long_contract_type") longContractType: Int
    ): Call<ResponseModel<ExpectedPayModel>>

    @FormUrlEncoded
    @POST("contract/expected/payment/amount/0")
    @Headers("Accept: application/json")
    suspend fun expectedOneDayContractPayV2(
        @Field("pay_per_hour") payPerHour: Int,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("long_contract_type") longContractType: Int
    ): ResponseModel<ExpectedPayModel>

    @FormUrlEncoded
    @POST("contract/expected/payment/amount/1")
    @Headers("Accept: application/json")
    fun expectedPeriodicContractPay(
        @Field("pay_per_hour") payPerHour: Int,
        @Field("timetable") timetable: String,
        @Field("working_except_days") workingExceptDays: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("long_contract_type") longContractType: Int
    ): Call<ResponseModel<ExpectedPayModel>>

    @FormUrlEncoded
    @POST("contract/expected/payment/amount/1")
    @Headers("Accept: application/json")
    suspend fun expectedPeriodicContractPayV2(
        @Field("pay_per_hour") payPerHour: Int,
        @Field("timetable") timetable: String,
        @Field("working_except_days") workingExceptDays: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("long_contract_type") longContractType: Int
    ): ResponseModel<ExpectedPayModel>

    @FormUrlEncoded
    @POST("contract/expected/payment/amount/1")
    @Headers("Accept: application/json")
    fun expectedShortContractPay(
        @Field("pay_per_hour") payPerHour: Int,
        @Field("timetable") timetable: String,
        @Field("long_contract_type") longContractType: Int,
    ): Call<ResponseModel<ExpectedPayModel>>

    @FormUrlEncoded
    @POST("contract/expected/payment/amount/1")
    @Headers("Accept: application/json")
    suspend fun expectedShortContractPayV2(
        @Field("pay_per_hour") payPerHour: Int,
        @Field("timetable") timetable: String,
        @Field("long_contract_type") longContractType: Int,
    ): ResponseModel<ExpectedPayModel>

    @PUT("payment/expire/card/{customer_uid}")
    @Headers("Accept: application/json")
    suspend fun expireCardV2(
        @Path("customer_uid") uid: String
    ) : ResponseModel<Unit>

    /**
     * This GET uses the same path as the no-argument fetchRequireClockInoutContracts, but the
     * result is decoded as AllClockInOut there as an Array<ClockInout>. A change in the server
     * payload affects both decodings.
     */
    @GET("sitter/me/seoul-cleaning/work-schedule/request/commute-record-required")
    @Headers("Accept: application/json")
    suspend fun fetchAllClockInouts(): ResponseModel<AllClockInOut>

    @GET("check/contract/{contract_type}/{contract_idx}/can-apply")
    @Headers("Accept: application/json")
    suspend fun fetchApplicationUnavailableMessage(
        @Path("contract_type") contractType: Int,
        @Path("contract_idx") contractIdx: Int
    ): ResponseModel<UnavailableMessage>

    @GET("sitter/me/seoul-cleaning/work-schedule/available-commute-record")
    @Headers("Accept: application/json")
    suspend fun fetchAvailableCommuteRecord(): ResponseModel<AvailableCommuteRecord>

    /**
     * Any leaves the payload's shape unchecked, so callers must test its runtime type before use.
     * The same applies to the other ResponseModel<Any> endpoints.
     */
    @GET("sitter/me/seoul-cleaning/work-schedule/request/commute-record-required/count")
    @Headers("Accept: application/json")
    suspend fun fetchCommuteAllRecordCount(): ResponseModel<Any>

    /**
     * Paging is by path segment. Each page index is a separate request, and an empty array is the
     * only signal in the type that a page holds nothing.
     */
    @GET("contract/commute-record/pending/{page}")
    @Headers("Accept: application/json")
    suspend fun fetchCommuteRecordPendingContracts(@Path("page") page: Int): ResponseModel<Array<ContractInfoModel>>

    @GET("contract/commute-record/pending-count")
    @Headers("Accept: application/json")
    suspend fun fetchCommuteRecordPendingCount(): ResponseModel<Int>

    @GET("sitter/me/seoul-cleaning/work-schedule/commute-record-required/count")
    @Headers("Accept: application/json")
    suspend fun fetchCommuteRecordRequiredCount(): ResponseModel<Int>

    /**
     * isLong is an Int in the path, so the server receives its decimal text rather than a boolean.
     */
    @GET("contract/{cidx}/{is_long}/commute-record")
    @Headers("Accept: application/json")
    suspend fun fetchCommuteRecords(
        @Path("cidx") cidx: Int,
        @Path("is_long") isLong: Int
    ): ResponseModel<CommuteRecordResponse>

    /**
     * Both years are path segments, so a single-year lookup passes the same year twice.
     */
    @GET("check/holiday/{start_year}/{end_year}")
    @Headers("Accept: application/json")
    suspend fun fetchHolidays(
        @Path("start_year") startYear: Int,
        @Path("end_year") endYear: Int
    ): ResponseModel<Array<HolidayInfo>>

    @GET("check/contract/{contract_type}/{contract_idx}/can-match")
    @Headers("Accept: application/json")
    suspend fun fetchMatchingUnavailableMessage(
        @Path("contract_type") contractType: Int,
        @Path("contract_idx") contractIdx: Int
    ): ResponseModel<UnavailableMessage>

    @GET("kb-small-business/parents/my/activation-status")
    @Headers("Accept: application/json")
    suspend fun fetchMyActivationStatus(): ResponseModel<Any>

    @GET("kb-small-business/parents/my/info")
    @Headers("Accept: application/json")
    suspend fun fetchMyKBInfo(): ResponseModel<KBMyInfoResponse>

    @GET("sitter/me/possible-location")
    @Headers("Accept: application/json")
    suspend fun fetchMyLocations(): ResponseModel<Array<LocationModel>>

    @GET("parents/check/seoul_gasa/user")
    @Headers("Accept: application/json")
    suspend fun fetchNewSeoulTicketCount(
    ) : ResponseModel<NewSeoulTicketCount>

    @GET("contract/product/type/{type}/penalty-notices")
    @Headers("Accept: application/json")
    suspend fun fetchPenaltyNotice(@Path("type") productType: Int): ResponseModel<String>

    @GET("seoul-foreigner-gasa/pre-registration/timetable-and-product")
    @Headers("Accept: application/json")
    suspend fun fetchPreRegistrationInfo(): ResponseModel<PreRegistrationTimetableAndProduct>

    @GET("cleaning-service/subscribe/seoul_gasa/selling/product/processing")
    @Headers("Accept: application/json")
    suspend fun fetchProcessingSeoulGasaProduct(): ResponseModel<SeoulGasaSellingProductResponse>

    /**
     * The date is inserted as a path segment verbatim apart from percent-encoding, so its format
     * must match what the server parses.
     */
    @GET("sitter/me/seoul-cleaning/work-schedule/all/date/{date}")
    @Headers("Accept: application/json")
    suspend fun fetchRequireClockInoutContracts(@Path("date") date: String): ResponseModel<Array<ClockInout>>

    /**
     * This overload takes no date and shares its path with fetchAllClockInouts. The other overload
     * adds a date segment to a different path.
     */
    @GET("sitter/me/seoul-cleaning/work-schedule/commute-record-required")
    @Headers("Accept: application/json")
    suspend fun fetchRequireClockInoutContracts(): ResponseModel<Array<ClockInout>>

    @GET("cleaning-service/seoul_gasa/selling/product")
    @Headers("Accept: application/json")
    suspend fun fetchSeoulGasaSellingProducts(): ResponseModel<Array<SeoulGasaSellingProduct>>

    @GET("cleaning-service/seoul_gasa/available/coupon")
    @Headers("Accept: application/json")
    suspend fun fetchSeoulTicketCount(): ResponseModel<SeoulGasaTicketCountInfo>

    @POST("check/working-except-holiday")
    @Headers("Accept: application/json")
    suspend fun fetchWorkingExceptHolidays(@Body body: WorkingExceptHolidayRequestBody): ResponseModel<Array<String>>

    @GET("sitter/working_type/list")
    @Headers("Accept: application/json")
    suspend fun fetchWorkingTypes(): ResponseModel<List<SitterWorkingType>>

    /**
     * Path values are percent-encoded by default, so reserved characters in the email, such as "/"
     * or "?", cannot split or end the path segment.
     */
    @GET("sitter/find/idx/{email}")
    @Headers("Accept: application/json")
    fun finSitterIdxByEmail(@Path("email") email:String): Call<ResponseModel<SitterFindIdxModel>>

    @GET("sitter/find/idx/{email}")
    @Headers("Accept: application/json")
    suspend fun findSitterIdxByEmailV2(@Path("email") email:String): ResponseModel<SitterFindIdxModel>

    @GET("cleaning-service/2025/seoul-basic/manuals")
    @Headers("Accept: application/json")
    suspend fun get2025SeoulCleaningServiceBasicManuals() : ResponseModel<Array<CleaningServiceManualInfo>>

    @GET("sitter_profile/additional/question/{category_idx}")
    @Headers("Accept: application/json")
    fun getAdditionalQuestionInfo(@Path("category_idx") categoryIdx:Int): Call<ResponseModel<SitterAdditionalQuestionModel>>

    @GET("sitter_profile/additional/question/{category_idx}")
    @Headers("Accept: application/json")
    suspend fun getAdditionalQuestionInfoV2(@Path("category_idx") categoryIdx:Int): ResponseModel<SitterAdditionalQuestionModel>

    @GET("sitter_profile/additional/question")
    @Headers("Accept: application/json")
    fun getAdditionalQuestionList(): Call<ResponseModel<Array<SitterAdditionalQuestionModel>>>

    @GET("sitter_profile/additional/question")
    @Headers("Accept: application/json")
    suspend fun getAdditionalQuestionListV2(): ResponseModel<Array<SitterAdditionalQuestionModel>>

    /**
     * Every argument is a path segment, and the order of segments in the template, not the
     * parameter order, fixes the URL. The version segment is bound to minVersion.
     */
    @GET("ads/{zone}/{version}/{is_android}/{width}/{height}")
    @Headers("Accept: application/json")
    suspend fun getAds(
        @Path("zone") zone: Int,
        @Path("version") minVersion:String,
        @Path("is_android") isAndroid:Int,
        @Path("width") width:Int,
        @Path("height") height:Int
    ) : ResponseModel<AdsInfo>

    @GET("sitter/certification/allinfo")
    @Headers("Accept: application/json")
    fun getAllCertificationInfo(): Call<ResponseModel<AllCertificationInfoModel>>

    @GET("location/all")
    @Headers("Accept: application/json")
    fun getAllLocation(): Call<ResponseModel<LocationResponseModel>>

    @GET("location/all")
    @Headers("Accept: application/json")
    suspend fun getAllLocationV2(): ResponseModel<LocationResponseModel>

    @GET("sitter/me/work-schedule/all/year-month")
    @Headers("Accept: application/json")
    suspend fun getAllScheduleYearMonths(): ResponseModel<Array<String>>

    /**
     * The 0 segment before the page is fixed in the template. Only the page varies per call.
     */
    @GET("contract/sitter/apply/short_long/list/0/{page}")
    @Headers("Accept: application/json")
    suspend fun getAppliedContractListV2(
        @Path("page")page: Int
    ) : ResponseModel<ApplyListResponseModel>

    @GET("baby/info/{bidx}")
    @Headers("Accept: application/json")
    suspend fun getBabyInfo(@Path("bidx")bidx: Int): ResponseModel<BabyInfoResponseModel>

    /**
     * Blocking-style twin of getBabyInfo on the same path.
     */
    @GET("baby/info/{bidx}")
    @Headers("Accept: application/json")
    fun getBabyInfoRegacy(@Path("bidx")bidx: Int): Call<ResponseModel<BabyInfoResponseModel>>

    @GET("health/baby/spec/at_date/{bidx}/{spec_date}")
    @Headers("Accept: application/json")
    suspend fun getBabySpecByDate(
        @Path("bidx") bidx: Int,
        @Path("spec_date") specDate: String,
    ): ResponseModel<BabySpecInfo>

    @GET("health/baby/spec/in_month/{bidx}/{month}")
    @Headers("Accept: application/json")
    suspend fun getBabySpecByMonth(
        @Path("bidx") bidx: Int,
        @Path("month") month: String,
    ): ResponseModel<Array<BabySpecInfo>>
}

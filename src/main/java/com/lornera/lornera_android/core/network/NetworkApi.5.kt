package com.lornera.lornera_android.core.network

import com.lornera.lornera_android.common.register.model.PhoneAuthModel
import com.lornera.lornera_android.core.model.BabyTotalSpecRecentInfo
import com.lornera.lornera_android.core.model.BizCompany
import com.lornera.lornera_android.core.model.ContractDiffTimeResponseModel
import com.lornera.lornera_android.core.model.IssuedCashCouponInfo
import com.lornera.lornera_android.core.model.IssuedVBankInfo
import com.lornera.lornera_android.core.model.ModifyHouseKeepingAddressBody
import com.lornera.lornera_android.core.model.PedometerStepModel
import com.lornera.lornera_android.core.model.PreApplicationRequestBody
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.ReviewReportReasonResponseModel
import com.lornera.lornera_android.core.model.ShopMyKeywordIsRegistInfo
import com.lornera.lornera_android.core.model.SitterProfilePointAverageInfo
import com.lornera.lornera_android.core.model.SitterRewardInfo
import com.lornera.lornera_android.core.model.SitterWageSummaryInfo
import com.lornera.lornera_android.core.model.SitterYoutubeInterviewInfo
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.model.UnreadSitterCountInfo
import com.lornera.lornera_android.core.model.UpdateNewsCategoryInfo
import com.lornera.lornera_android.core.model.UpdateNewsInfo
import com.lornera.lornera_android.core.model.UploadOnedayHouseKeepingBody
import com.lornera.lornera_android.core.model.UploadPeriodicHouseKeepingBody
import com.lornera.lornera_android.core.model.UploadSeoulHouseKeepingBody
import com.lornera.lornera_android.core.model.WorkingBoundaryCategoryModel
import com.lornera.lornera_android.core.model.WorkingWaitSitterCountModel
import com.lornera.lornera_android.parents.sitter_profile.model.SitterReviewDetailModel
import com.lornera.lornera_android.parents.sitter_profile.model.SitterReviewScoreModel
import com.lornera.lornera_android.parents.write_review.model.HashCategoryModel
import com.lornera.lornera_android.parents.write_review.model.SubCategoryModel
import com.lornera.lornera_android.sitter.usage_history_new.model.UsageHistoryListResponseModel
import com.lornera.lornera_android.sitter.usage_history_new.model.UsageHistoryResponseModel

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit service interface. Paths have no leading slash, so they resolve under the base URL's
 * own path; a leading "/" would drop that path. Suspend methods return the parsed body and throw
 * HttpException on a non-2xx status. Because their return types are non-null, an empty body also
 * throws. Methods returning Call send nothing until the caller executes or enqueues them, and
 * leave the status check to the caller.
 */
interface NetworkApi {

    @GET("review/sub_category/list")
    @Headers("Accept: application/json")
    suspend fun getWriteReviewSubCategory(): ResponseModel<SubCategoryModel>

    @GET("sitter/invite/reward/info")
    @Headers("Accept: application/json")
    suspend fun getSitterRewardInfo(): ResponseModel<SitterRewardInfo>

    /**
     * Form-encoded body. The Int is sent as its decimal string, e.g. amount=10000.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("payment/vbank/issue")
    suspend fun issueVirtualAccount(
        @Field("amount") amount: Int,
        @Field("vbank_code") bankCode: String
    ): ResponseModel<IssuedVBankInfo.IssuedVBankInfoResponse>

    @GET("parents/working_wait_sitter_count")
    @Headers("Accept: application/json")
    suspend fun getWorkingWaitSitterCountV2(): ResponseModel<WorkingWaitSitterCountModel>

    @GET("contract/unread/sitter")
    @Headers("Accept: application/json")
    suspend fun getUnreadSitterCount(): ResponseModel<UnreadSitterCountInfo>

    @GET("review/hash")
    @Headers("Accept: application/json")
    suspend fun getWriteReviewHashCategory(): ResponseModel<HashCategoryModel>

    @GET("parents/ban/report/category/list")
    @Headers("Accept: application/json")
    suspend fun getUserReportReasonList(): ResponseModel<ReviewReportReasonResponseModel>

    @GET("review/sitter/list/{sidx}/{page}")
    @Headers("Accept: application/json")
    suspend fun getSitterProfileReviewList(
        @Path("sidx") sidx: Int,
        @Path("page") page: Int
    ): ResponseModel<Array<SitterReviewDetailModel>>

    /**
     * The segment after list is fixed at 0. Only the sort condition and page are substituted.
     */
    @GET("contract/sitter/working_completed/list/0/{sort_condition}/{page}")
    @Headers("Accept: application/json")
    suspend fun getSitterUsageHistoryListV2(
        @Path("sort_condition") sortCondition: Int,
        @Path("page") page: Int
    ): ResponseModel<UsageHistoryListResponseModel>

    /**
     * type comes before page in the parameter list but after it in the URL. For example, sidx=7,
     * type=2, page=1 requests review/sitter/list/7/1/2.
     */
    @GET("review/sitter/list/{sidx}/{page}/{type}")
    @Headers("Accept: application/json")
    suspend fun getSitterProfileCleaningReviewList(
        @Path("sidx") sidx: Int,
        @Path("type") type: Int,
        @Path("page") page: Int
    ): ResponseModel<Array<SitterReviewDetailModel>>

    @GET("sitter_profile/filled/average/point")
    @Headers("Accept: application/json")
    suspend fun getSitterProfilePointAverageInfo(
    ): ResponseModel<Array<SitterProfilePointAverageInfo>>


    /**
     * Call-based twin of getSitterReviewScoreV2 with the same URL.
     */
    @GET("review/sitter/info/{sidx}")
    @Headers("Accept: application/json")
    fun getSitterReviewScore(
        @Path("sidx") sidx: Int
    ): Call<ResponseModel<SitterReviewScoreModel>>

    @GET("review/sitter/info/{sidx}")
    @Headers("Accept: application/json")
    suspend fun getSitterReviewScoreV2(
        @Path("sidx") sidx: Int
    ): ResponseModel<SitterReviewScoreModel>

    @GET("parents/update/category/list")
    @Headers("Accept: application/json")
    suspend fun getUpdateNewsCategories(): ResponseModel<Array<UpdateNewsCategoryInfo>>

    @GET("parents/update/news/{category_idx}/{page}")
    @Headers("Accept: application/json")
    suspend fun getUpdateNews(
        @Path("category_idx") categoryIdx: Int,
        @Path("page") page: Int
    ): ResponseModel<Array<UpdateNewsInfo>>

    @GET("chat/already/logged/{cidx}/{pidx}/{sidx}/{contract_type}")
    @Headers("Accept: application/json")
    suspend fun isChatAlreadyLogged(
        @Path("contract_type") contractType: Int,
        @Path("cidx") cidx: Int,
        @Path("pidx") pidx: Int,
        @Path("sidx") sidx: Int,
    ): ResponseModel<Unit>

    /**
     * The placeholder is {cidx} while the parameter is named clidx. Only the annotation value
     * binds, so the argument fills {cidx}.
     */
    @Headers("Accept: application/json")
    @PUT("contract/cleaning/{cidx}/address")
    suspend fun modifyHouseKeepingOnedayAddress(
        @Path("cidx") clidx: Int,
        @Body body: ModifyHouseKeepingAddressBody
    ): ResponseModel<Unit>

    @Headers("Accept: application/json")
    @PUT("contract_long/cleaning/{clidx}/address")
    suspend fun modifyHouseKeepingPeriodicAddress(
        @Path("clidx") clidx: Int,
        @Body body: ModifyHouseKeepingAddressBody
    ): ResponseModel<Unit>

    @GET("pedometer/week/avg")
    @Headers("Accept: application/json")
    suspend fun getWeekPedometerWorkInfo(): ResponseModel<Array<PedometerStepModel>>

    /**
     * The same binding applies to the cidx-path calls below: the clidx parameter fills {cidx}.
     */
    @Headers("Accept: application/json")
    @PUT("contract/cleaning/{cidx}/service-options")
    suspend fun modifyHouseKeepingOnedayFloorOption(
        @Path("cidx") clidx: Int,
        @Body body: UploadOnedayHouseKeepingBody
    ): ResponseModel<Unit>

    @Headers("Accept: application/json")
    @PUT("contract/cleaning/{cidx}/foreigner-allowable")
    suspend fun modifyHouseKeepingOnedayForeignerAllowable(
        @Path("cidx") clidx: Int,
        @Body body: UploadOnedayHouseKeepingBody
    ): ResponseModel<Unit>

    @Headers("Accept: application/json")
    @PUT("contract/cleaning/{cidx}/extra-cleaning-services")
    suspend fun modifyHouseKeepingOnedayService(
        @Path("cidx") clidx: Int,
        @Body body: UploadOnedayHouseKeepingBody
    ): ResponseModel<Unit>

    @Headers("Accept: application/json")
    @PUT("contract/cleaning/{cidx}/service-schedule")
    suspend fun modifyHouseKeepingOnedaySchedule(
        @Path("cidx") clidx: Int,
        @Body body: UploadOnedayHouseKeepingBody
    ): ResponseModel<Unit>

    @Headers("Accept: application/json")
    @PUT("contract_long/cleaning/{clidx}/service-options")
    suspend fun modifyHouseKeepingPeriodicFloorOption(
        @Path("clidx") clidx: Int,
        @Body body: UploadPeriodicHouseKeepingBody
    ): ResponseModel<Unit>

    @Headers("Accept: application/json")
    @PUT("contract_long/cleaning/{clidx}/foreigner-allowable")
    suspend fun modifyHouseKeepingPeriodicForeignerAllowable(
        @Path("clidx") clidx: Int,
        @Body body: UploadPeriodicHouseKeepingBody
    ): ResponseModel<Unit>

    @Headers("Accept: application/json")
    @PUT("contract_long/cleaning/{clidx}/extra-cleaning-services")
    suspend fun modifyHouseKeepingPeriodicService(
        @Path("clidx") clidx: Int,
        @Body body: UploadPeriodicHouseKeepingBody
    ): ResponseModel<Unit>

    @Headers("Accept: application/json")
    @PUT("contract_long/cleaning/{clidx}/service-schedule")
    suspend fun modifyHouseKeepingPeriodicSchedule(
        @Path("clidx") clidx: Int,
        @Body body: UploadPeriodicHouseKeepingBody
    ): ResponseModel<Unit>

    @Headers("Accept: application/json")
    @PUT("contract/2025-seoul-cleaning/{cidx}/service-options")
    suspend fun modifyHouseKeepingSeoulFloorOption(
        @Path("cidx") clidx: Int,
        @Body body: UploadSeoulHouseKeepingBody
    ): ResponseModel<Int>

    /**
     * Unlike the PUT Seoul cleaning call above, this one is a POST and takes a raw okhttp
     * RequestBody. Retrofit sends that body unchanged, so the caller chooses its serialization and
     * content type.
     */
    @POST("contract/2025-seoul-cleaning/{cidx}/service-schedule")
    @Headers("Accept: application/json")
    suspend fun modifyHouseKeepingSeoulSchedule(
        @Path("cidx") clidx: Int,
        @Body body: RequestBody
    ): ResponseModel<Int>

    @PUT("seoul-foreigner-gasa/pre-registration")
    @Headers("Accept: application/json")
    suspend fun modifyPreApplication(
        @Body body: PreApplicationRequestBody
    ): ResponseModel<Any>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract/modify_contract_time/{cidx}")
    suspend fun modifyOnedayContractSchedule(
        @Path("cidx") cidx: Int,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
    ): ResponseModel<Any>

    /**
     * Call-based twin of modifyOnedayContractSchedule: same URL and fields, but the result is
     * typed ResponseModel<Unit>. Changes to the endpoint's fields must be made in both methods.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract/modify_contract_time/{cidx}")
    fun modifyContractOneDayTime(
        @Path("cidx") cidx: Int,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
    ): Call<ResponseModel<Unit>>

    /**
     * The {clidx} placeholder is filled by the parameter named cidx. is_meal_provide goes as an
     * Int, while is_sleep_room_provide is sent as whatever string is passed.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract_long/modify_sleeproom_meal/{clidx}")
    suspend fun modifyProvideMealAndRoom(
        @Path("clidx") cidx: Int,
        @Field("is_meal_provide") isMealProvide: Int,
        @Field("is_sleep_room_provide") roomText: String
    ): ResponseModel<Unit>

    /**
     * The {idx} placeholder is filled by cidx. timetable and working_except_days must already be
     * serialized by the caller, because this interface applies no formatting to them.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract_long/modify_timetable/{idx}")
    suspend fun modifyRegularContractSchedule(
        @Path("idx") cidx: Int,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("timetable") timeTable: String,
        @Field("working_except_days") exceptDays: String
    ): ResponseModel<Any>

    /**
     * Call-based twin of modifyRegularContractSchedule with the same URL and fields. Keep the two
     * in step.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract_long/modify_timetable/{idx}")
    fun modifyContractPeriodicTime(
        @Path("idx") cidx: Int,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("timetable") timeTable: String,
        @Field("working_except_days") exceptDays: String
    ): Call<ResponseModel<Unit>>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract_long/modify_short_time_timetable/{clidx}")
    suspend fun modifyShortContractScheduleV2(
        @Path("clidx") cidx: Int,
        @Field("timetable") timeTable: String
    ): ResponseModel<Any>

    /**
     * Call-based twin of modifyShortContractScheduleV2 with the same URL and field.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract_long/modify_short_time_timetable/{clidx}")
    fun modifyContractShortTime(
        @Path("clidx") cidx: Int,
        @Field("timetable") timeTable: String
    ): Call<ResponseModel<Unit>>

    /**
     * bidxs and working_boundary_categories are single String fields. Any list must be joined into
     * one string before the call, since Retrofit sends each value as one form entry.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract/modify_baby_product/{cidx}/{contract_type}")
    suspend fun modifyBabyAndProduct(
        @Path("cidx") cidx: Int,
        @Path("contract_type") contractType: Int,
        @Field("bidxs") bidxs: String,
        @Field("product_idx") productIdx: Int,
        @Field("pay_per_hour") payPerHour: Int,
        @Field("pay_per_month") payPerMonth: Int,
        @Field("working_boundary_categories") boundaryIdxs: String,
    ): ResponseModel<Any>

    /**
     * Call-based twin of modifyBabyAndProduct with the same URL and fields. Keep the two in step.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract/modify_baby_product/{cidx}/{contract_type}")
    fun modifyContractProduct(
        @Path("cidx") cidx: Int,
        @Path("contract_type") contractType: Int,
        @Field("bidxs") bidxs: String,
        @Field("product_idx") productIdx: Int,
        @Field("pay_per_hour") payPerHour: Int,
        @Field("pay_per_month") payPerMonth: Int,
        @Field("working_boundary_categories") boundaryIdxs: String,
    ): Call<ResponseModel<Unit>>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract/modify_description_etc/{cidx}/{contract_type}")
    suspend fun modifyCautionInformation(
        @Path("cidx") cidx: Int,
        @Path("contract_type") contractType: Int,
        @Field("sub_care_partner_idxs") scpidxs: String,
        @Field("is_cctv_installed") isCCTVInstalled: Int,
        @Field("is_pet_inhouse") isPetInHouse: Int,
        @Field("description") description: String,
    ): ResponseModel<Any>

    /**
     * Call-based twin of modifyCautionInformation with the same URL and fields.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract/modify_description_etc/{cidx}/{contract_type}")
    fun modifyContractRequirement(
        @Path("cidx") cidx: Int,
        @Path("contract_type") contractType: Int,
        @Field("sub_care_partner_idxs") scpidxs: String,
        @Field("is_cctv_installed") isCCTVInstalled: Int,
        @Field("is_pet_inhouse") isPetInHouse: Int,
        @Field("description") description: String,
    ): Call<ResponseModel<Unit>>

    /**
     * Every field is a non-null String, so a missing value has to be passed as "", which arrives
     * as an empty field such as detail_address=. lat and long are sent as the given text with no
     * numeric formatting. The longitude key is "long".
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract/modify_address/{cidx}/{contract_type}")
    suspend fun modifyContractAddress(
        @Path("cidx") cidx: Int,
        @Path("contract_type") contractType: Int,
        @Field("address") address: String,
        @Field("detail_address") detailAddress: String,
        @Field("address_eng") addressEng: String,
        @Field("depth_1") depth1: String,
        @Field("depth_2") depth2: String,
        @Field("depth_3") depth3: String,
        @Field("lat") lat: String,
        @Field("long") lng: String,

        ): ResponseModel<Any>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract/modify_change_time/{cidx}/{contract_type}")
    suspend fun modifyNegotiable(
        @Path("cidx") cidx: Int,
        @Path("contract_type") contractType: Int,
        @Field("possible_change_time_type") changeTimeType: Int,
    ): ResponseModel<Any>

    /**
     * Same endpoint and field as modifyNegotiable. Only the declared response data type differs.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract/modify_change_time/{cidx}/{contract_type}")
    suspend fun modifyChangeTimeType(
        @Path("cidx") cidx: Int,
        @Path("contract_type") contractType: Int,
        @Field("possible_change_time_type") changeTimeType: Int,
    ): ResponseModel<Unit>

    /**
     * In this path contract_type precedes cidx, the reverse of the other contract endpoints here.
     * For example, contractType=1, cidx=500 yields cash/contract/receipt/modify/1/500.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("cash/contract/receipt/modify/{contract_type}/{cidx}")
    suspend fun modifyCashReceiptInfo(
        @Path("contract_type") contractType: Int,
        @Path("cidx") cidx: Int,
        @Field("name") name: String,
        @Field("mobile_phone") mobilePhone: String
    ): ResponseModel<Unit>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract/2025-seoul-cleaning/{cidx}/payment-card")
    suspend fun modifyContractPaymentCard(
        @Path("cidx") cidx: Int,
        @Field("customer_uid") customerUid: String,
    ): ResponseModel<Any>

    /**
     * The Boolean is sent in string form, so the form carries is_android=true or is_android=false.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("sitter/sign_up/check/result")
    fun getSitterRegisterToken(
        @Field("token") token: String,
        @Field("cert_code") certCode: String,
        @Field("is_android") isAndroid: Boolean
    ): Call<ResponseModel<PhoneAuthModel>>

    /**
     * Call-based twin of getWorkingBoundaryCategoryListV2 with the same URL.
     */
    @GET("contract/working_boundary/list/{product_idx}/{contract_type}")
    @Headers("Accept: application/json")
    fun getWorkingBoundaryCategoryList(
        @Path("product_idx") productIdx: Int,
        @Path("contract_type") contractType: Int
    ): Call<ResponseModel<Array<WorkingBoundaryCategoryModel>>>

    @GET("contract/working_boundary/list/{product_idx}/{contract_type}")
    @Headers("Accept: application/json")
    suspend fun getWorkingBoundaryCategoryListV2(
        @Path("product_idx") productIdx: Int,
        @Path("contract_type") contractType: Int
    ): ResponseModel<Array<WorkingBoundaryCategoryModel>>

    @GET("biz/{biz-company-idx}/domains")
    @Headers("Accept: application/json")
    suspend fun getVerifiableBizCompanyEmails(
        @Path("biz-company-idx") companyIdx: Int
    ): ResponseModel<Array<String>>

    /**
     * Call-based twin of logoutV2. Both send a PUT with no body.
     */
    @PUT("device/logout")
    @Headers("Accept: application/json")
    fun logout(): Call<ResponseModel<Unit>>

    @PUT("device/logout")
    @Headers("Accept: application/json")
    suspend fun logoutV2(): ResponseModel<Unit>

    /**
     * Call-based twin of getWorkingDiffTimeListV2 with the same URL.
     */
    @GET("contract_long/add/working_diff_time/{clidx}/{type}")
    @Headers("Accept: application/json")
    fun getWorkingDiffTimeList(
        @Path("clidx") clidx: Int,
        @Path("type") type: Int
    ): Call<ResponseModel<ContractDiffTimeResponseModel>>

    @GET("contract_long/add/working_diff_time/{clidx}/{type}")
    @Headers("Accept: application/json")
    suspend fun getWorkingDiffTimeListV2(
        @Path("clidx") clidx: Int,
        @Path("type") type: Int
    ): ResponseModel<ContractDiffTimeResponseModel>

    @GET("contract/sitter/working_completed/info/{cidx}/{contract_type}")
    @Headers("Accept: application/json")
    suspend fun getSitterUsageHistoryV2(
        @Path("cidx") cidx: Int,
        @Path("contract_type") contractType: Int
    ): ResponseModel<UsageHistoryResponseModel>

    @GET("sitter/youtube/list")
    @Headers("Accept: application/json")
    suspend fun getSitterYoutbueInterviewList(): ResponseModel<Array<SitterYoutubeInterviewInfo>>

    @FormUrlEncoded
    @POST("cash/issue/coupon")
    @Headers("Accept: application/json")
    suspend fun issueCashCoupon(
        @Field("code") code: String
    ): ResponseModel<IssuedCashCouponInfo>

    @GET("biz/user-verification-method/email")
    @Headers("Accept: application/json")
    suspend fun getVerifiableBizCompanies(): ResponseModel<Array<BizCompany>>

    @GET("sitter/me/profile/required")
    @Headers("Accept: application/json")
    suspend fun isProfileRequired(): ResponseModel<Any>

    @GET("sitter/me/profile/working-types/required")
    @Headers("Accept: application/json")
    suspend fun isWorkingTypeProfileRequired(): ResponseModel<Any>

    @GET("sitter/wage/summary")
    @Headers("Accept: application/json")
    suspend fun getSitterWageSummary(): ResponseModel<SitterWageSummaryInfo>

    /**
     * Each element of the outer array is itself an array of time pairs.
     */
    @GET("sitter/timetable/{sidx}")
    @Headers("Accept: application/json")
    fun getSitterTimetableBySidx(
        @Path("sidx") sidx: Int
    ): Call<ResponseModel<Array<Array<TimePairModel>>>>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("chat/mark-as-read")
    suspend fun markAsReadChatMessage(
        @Field("channel_url") channelUrl: String,
        @Field("user_id") userId: String
    ): ResponseModel<Any>


    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("banner/record/click")
    suspend fun loggingBannerClick(
        @Field("bidx") banenrIdx: Int
    ): ResponseModel<Unit>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("parents/record/tab/click/log")
    suspend fun loggingTabMenuClick(
        @Field("tab_page") tabPage: Int
    ): ResponseModel<Unit>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("health/baby/recent/spec/info")
    suspend fun getTotalRecentBabySpec(
        @Field("bidx") bidx: Int,
        @Field("spec_type") specType: String
    ): ResponseModel<BabyTotalSpecRecentInfo>

    /**
     * Path values are percent-encoded because encoded defaults to false. A keyword such as "a b/c"
     * is sent as a%20b%2Fc and stays a single segment.
     */
    @GET("dp-shop/my/keyword/is_regist/{keyword}")
    @Headers("Accept: application/json")
    suspend fun isRegistKeyowrd(
        @Path("keyword") input: String
    ): ResponseModel<ShopMyKeywordIsRegistInfo>

}

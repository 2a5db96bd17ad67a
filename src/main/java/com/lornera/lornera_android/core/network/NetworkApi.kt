/*
 * Declares the Retrofit service for the app's HTTP API. Retrofit builds the implementation at
 * runtime and turns each method's annotations into one request whose relative path is resolved
 * against the base URL given to the Retrofit builder. Two calling styles sit side by side. Suspend
 * methods return the decoded body directly and raise non-2xx statuses as HttpException. Methods
 * returning Call only build a request, which runs on execute() or enqueue(). Many endpoints are
 * declared twice on the same path, once per style, so a change to a path or field name has to be
 * made in both declarations. Request data goes out as form fields, multipart parts, path segments,
 * headers or a converter-encoded body. All but a handful of responses are wrapped in
 * ResponseModel, and the interface holds no state of its own.
 */
package com.lornera.lornera_android.core.network

import com.lornera.lornera_android.common.auth.model.AuthModel
import com.lornera.lornera_android.common.auth.model.AuthPhoneModel
import com.lornera.lornera_android.common.push_center.model.PushListResponseModel
import com.lornera.lornera_android.common.question_answer.model.QuestionListModel
import com.lornera.lornera_android.common.register.model.ParentsRegisterModel
import com.lornera.lornera_android.common.register.model.PhoneAuthModel
import com.lornera.lornera_android.common.register.model.RegisterSuccessedModel
import com.lornera.lornera_android.common.register.model.SitterRegisterModel
import com.lornera.lornera_android.core.model.AdsInfo
import com.lornera.lornera_android.core.model.AllCertificationInfoModel
import com.lornera.lornera_android.core.model.AllClockInOut
import com.lornera.lornera_android.core.model.ApplyListResponseModel
import com.lornera.lornera_android.core.model.AvailableCommuteRecord
import com.lornera.lornera_android.core.model.BabyInfoResponseModel
import com.lornera.lornera_android.core.model.BabyListModel
import com.lornera.lornera_android.core.model.BabySpecChartInfo
import com.lornera.lornera_android.core.model.BabySpecInfo
import com.lornera.lornera_android.core.model.BabySpecRecentInfo
import com.lornera.lornera_android.core.model.BabyTotalSpecRecentInfo
import com.lornera.lornera_android.core.model.BabyUploadResponseModel
import com.lornera.lornera_android.core.model.BankInfo
import com.lornera.lornera_android.core.model.BizCompany
import com.lornera.lornera_android.core.model.BizCompanyRequestEmailBody
import com.lornera.lornera_android.core.model.BizCompanyVerification
import com.lornera.lornera_android.core.model.CarePartnerResponseModel
import com.lornera.lornera_android.core.model.CashReceiptsInfo
import com.lornera.lornera_android.core.model.ChangeCommuteRecordStatusRequestBody
import com.lornera.lornera_android.core.model.CheckConflictingContractInfo
import com.lornera.lornera_android.core.model.CheckRefundMoneyInfo
import com.lornera.lornera_android.core.model.CheckSeoulTicketPayment
import com.lornera.lornera_android.core.model.CleaningServiceManualInfo
import com.lornera.lornera_android.core.model.ClockInout
import com.lornera.lornera_android.core.model.ClockInoutRequest
import com.lornera.lornera_android.core.model.ClockInoutRequestLog
import com.lornera.lornera_android.core.model.CommuteRecordResponse
import com.lornera.lornera_android.core.model.ContractDefaultResponseModel
import com.lornera.lornera_android.core.model.ContractDiffTimeResponseModel
import com.lornera.lornera_android.core.model.ContractExtraPayModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ContractManageListForParentsResponseModel
import com.lornera.lornera_android.core.model.ContractOneDayInfoResponseModel
import com.lornera.lornera_android.core.model.ContractScheduleInfoResponseModel
import com.lornera.lornera_android.core.model.ContractStateListResponseModel
import com.lornera.lornera_android.core.model.DaumAddressInfoResponseModel
import com.lornera.lornera_android.core.model.EditableContractCountInfo
import com.lornera.lornera_android.core.model.EducationCategoryModel
import com.lornera.lornera_android.core.model.EducationDateModel
import com.lornera.lornera_android.core.model.ExpectedPayModel
import com.lornera.lornera_android.core.model.ExtraCleaningServiceInfo
import com.lornera.lornera_android.core.model.FixSystemNoticeModel
import com.lornera.lornera_android.core.model.GeoLocationInfo
import com.lornera.lornera_android.core.model.GrowthTicketInfo
import com.lornera.lornera_android.core.model.GrowthTicketProductInfo
import com.lornera.lornera_android.core.model.HolidayInfo
import com.lornera.lornera_android.core.model.HomePageReviewResponseModel
import com.lornera.lornera_android.core.model.HomepageImageResponseModel
import com.lornera.lornera_android.core.model.HouseSizeOptionInfo
import com.lornera.lornera_android.core.model.IncomingRouteModel
import com.lornera.lornera_android.core.model.IssuedCashCouponInfo
import com.lornera.lornera_android.core.model.IssuedVBankInfo
import com.lornera.lornera_android.core.model.KBBabyInfo
import com.lornera.lornera_android.core.model.KBMyInfoResponse
import com.lornera.lornera_android.core.model.KBSmallBusinessPaymentStatus
import com.lornera.lornera_android.core.model.LifelongEducationCategoryModel
import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.core.model.LocationResponseModel
import com.lornera.lornera_android.core.model.LorneraCategoryInfo
import com.lornera.lornera_android.core.model.ModifyHouseKeepingAddressBody
import com.lornera.lornera_android.core.model.MoneyHistoryInfo
import com.lornera.lornera_android.core.model.MyInviteCodeModel
import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.model.MyRefundableMoneyInfo
import com.lornera.lornera_android.core.model.NewSeoulTicketCount
import com.lornera.lornera_android.core.model.NightLetterInfo
import com.lornera.lornera_android.core.model.NightLetterSubscribeInfo
import com.lornera.lornera_android.core.model.ParentsHomeFeatureMenuInfo
import com.lornera.lornera_android.core.model.PaymentEmergencyResponseModel
import com.lornera.lornera_android.core.model.PedometerLastUpdateModel
import com.lornera.lornera_android.core.model.PedometerMonthWorkModel
import com.lornera.lornera_android.core.model.PedometerRewardModel
import com.lornera.lornera_android.core.model.PedometerStepModel
import com.lornera.lornera_android.core.model.PedometerTotalCreditModel
import com.lornera.lornera_android.core.model.PossibleWorkingBoundaryInfo
import com.lornera.lornera_android.core.model.PostnatalCareCenterInfo
import com.lornera.lornera_android.core.model.PreApplicationRequestBody
import com.lornera.lornera_android.core.model.PreApplicationStatusDetailInfo
import com.lornera.lornera_android.core.model.PreApplicationStatusInfo
import com.lornera.lornera_android.core.model.PreApplicationUploadModel
import com.lornera.lornera_android.core.model.PreRegistrationTimetableAndProduct
import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.ProductResponseModel
import com.lornera.lornera_android.core.model.PushCategory
import com.lornera.lornera_android.core.model.RecommendContractListResponseModel
import com.lornera.lornera_android.core.model.RecommendSitterResponseModel
import com.lornera.lornera_android.core.model.RefundResultMoneyInfo
import com.lornera.lornera_android.core.model.RequestSeoulTicketPaymentResponse
import com.lornera.lornera_android.core.model.RespondContractInfoResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.ReviewContractListModel
import com.lornera.lornera_android.core.model.ReviewInfoModel
import com.lornera.lornera_android.core.model.ReviewModel
import com.lornera.lornera_android.core.model.ReviewReportReasonResponseModel
import com.lornera.lornera_android.core.model.SearchContractBody
import com.lornera.lornera_android.core.model.SearchContractInfo
import com.lornera.lornera_android.core.model.SeoulBabyInfo
import com.lornera.lornera_android.core.model.SeoulChildCareMyInfo
import com.lornera.lornera_android.core.model.SeoulChildCareNotice
import com.lornera.lornera_android.core.model.SeoulGasaSellingProduct
import com.lornera.lornera_android.core.model.SeoulGasaSellingProductResponse
import com.lornera.lornera_android.core.model.SeoulGasaTicketCountInfo
import com.lornera.lornera_android.core.model.SeoulSitterWorkedCertificateInfo
import com.lornera.lornera_android.core.model.SeoulSitterWorkedTimeInfo
import com.lornera.lornera_android.core.model.ShareNightLetterInfo
import com.lornera.lornera_android.core.model.ShopBannerInfo
import com.lornera.lornera_android.core.model.ShopCategoryInfo
import com.lornera.lornera_android.core.model.ShopHotKeyword
import com.lornera.lornera_android.core.model.ShopKeywordAutoCompleteInfo
import com.lornera.lornera_android.core.model.ShopMyKeywordCountInfo
import com.lornera.lornera_android.core.model.ShopMyKeywordInfo
import com.lornera.lornera_android.core.model.ShopMyKeywordIsRegistInfo
import com.lornera.lornera_android.core.model.ShopProductInfo
import com.lornera.lornera_android.core.model.ShopPushInfo
import com.lornera.lornera_android.core.model.ShopSearchKeywordInfo
import com.lornera.lornera_android.core.model.ShopThemeInfo
import com.lornera.lornera_android.core.model.SitterAdditionalQuestionModel
import com.lornera.lornera_android.core.model.SitterCreditSummaryInfo
import com.lornera.lornera_android.core.model.SitterFindIdxModel
import com.lornera.lornera_android.core.model.SitterInfoResponseModel
import com.lornera.lornera_android.core.model.SitterPaymentStateDetailInfo
import com.lornera.lornera_android.core.model.SitterPaymentStateInfo
import com.lornera.lornera_android.core.model.SitterProfilePointAverageInfo
import com.lornera.lornera_android.core.model.SitterRewardInfo
import com.lornera.lornera_android.core.model.SitterWageSummaryInfo
import com.lornera.lornera_android.core.model.SitterWorkingType
import com.lornera.lornera_android.core.model.SitterYoutubeInterviewInfo
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.model.UnavailableMessage
import com.lornera.lornera_android.core.model.UnreadShopPushCountInfo
import com.lornera.lornera_android.core.model.UnreadSitterCountInfo
import com.lornera.lornera_android.core.model.UpdateNewsCategoryInfo
import com.lornera.lornera_android.core.model.UpdateNewsInfo
import com.lornera.lornera_android.core.model.UploadInHouseContractBody
import com.lornera.lornera_android.core.model.UploadOnedayContractBody
import com.lornera.lornera_android.core.model.UploadOnedayHouseKeepingBody
import com.lornera.lornera_android.core.model.UploadPeriodicHouseKeepingBody
import com.lornera.lornera_android.core.model.UploadRegularContractBody
import com.lornera.lornera_android.core.model.UploadSeoulHouseKeepingBody
import com.lornera.lornera_android.core.model.UploadShortContractBody
import com.lornera.lornera_android.core.model.UploadedContractInfo
import com.lornera.lornera_android.core.model.WorkingBoundaryCategoryModel
import com.lornera.lornera_android.core.model.WorkingExceptHolidayRequestBody
import com.lornera.lornera_android.core.model.WorkingWaitSitterCountModel
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import com.lornera.lornera_android.parents.apply_list.model.ContractApplicantListModel
import com.lornera.lornera_android.parents.apply_list.model.ParentsNotRespondSitterModel
import com.lornera.lornera_android.parents.coupon_box.model.CouponListModel
import com.lornera.lornera_android.parents.credit_history.model.CreditHistoryListModel
import com.lornera.lornera_android.parents.credit_history.model.CreditMyModel
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.parents.sitter_profile.model.SitterReviewDetailModel
import com.lornera.lornera_android.parents.sitter_profile.model.SitterReviewScoreModel
import com.lornera.lornera_android.parents.usage_history_new.model.UsageHistoryDetailModel
import com.lornera.lornera_android.parents.usage_history_new.model.UsageHistoryModel
import com.lornera.lornera_android.parents.write_baby_info.model.BabyRegisterModel
import com.lornera.lornera_android.parents.write_profile_new.model.ParentsInfoResponseModel
import com.lornera.lornera_android.parents.write_review.model.HashCategoryModel
import com.lornera.lornera_android.parents.write_review.model.SubCategoryModel
import com.lornera.lornera_android.sitter.additional_profile.model.AdditionalQuestionAddResponseModel
import com.lornera.lornera_android.sitter.contract_manage_new.model.ContractManageListForSitterResponseModel
import com.lornera.lornera_android.sitter.invite_friend.model.TimeInfoModel
import com.lornera.lornera_android.sitter.mileage.model.MileageHistoryListModel
import com.lornera.lornera_android.sitter.usage_history_new.model.UsageHistoryListResponseModel
import com.lornera.lornera_android.sitter.usage_history_new.model.UsageHistoryResponseModel
import com.lornera.lornera_android.sitter.write_profile.model.CareerCategoryModel
import com.lornera.lornera_android.sitter.write_profile.model.CareerPeriodModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleActivityModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleAgeModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleTimeModel
import com.lornera.lornera_android.sitter.write_profile.model.SelfHashModel
import kotlin.Unit
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface NetworkApi {

    /**
     * Suspending form of addBaby below, on the same path and with the same BabyRegisterModel body.
     * The body is serialised by the configured converter, and a non-2xx status is thrown as
     * HttpException instead of being returned.
     */
    @Headers("Accept: application/json")
    @POST("baby")
    suspend fun addBabyV2(
        @Body babyRegisterModel: BabyRegisterModel,
    ): ResponseModel<BabyUploadResponseModel>

    /**
     * Call form of the same request. Nothing is sent until execute() or enqueue() runs, and one
     * Call instance can run only once, so a retry needs clone().
     */
    @Headers("Accept: application/json")
    @POST("baby")
    fun addBaby(
        @Body babyRegisterModel: BabyRegisterModel,
    ): Call<ResponseModel<BabyUploadResponseModel>>

    /**
     * The whole career entry goes out as one form field, career, whose inner format is up to the
     * caller. This add endpoint uses POST, while the three add endpoints that follow use PUT, so
     * keep each verb as declared.
     */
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

    /**
     * Same pattern as addPossibleActivityV2, but it writes sitter_possible_age_idxs under the
     * possible_age path. The string is passed through exactly as the caller formatted it.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("sitter_profile/add/possible_age")
    suspend fun addPossibleAgeV2(
        @Field("sitter_possible_age_idxs") idxs: String
    ): ResponseModel<Unit>

    /**
     * Writes the self-hash indices as one joined string in sitter_self_hash_idxs. getSelfHashV2
     * reads the category list the indices are chosen from.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("sitter_profile/add/sitter_self_hash")
    suspend fun addSelfHashV2(
        @Field("sitter_self_hash_idxs") idxs: String
    ): ResponseModel<Unit>

    /**
     * The coupon code is a path segment, so Retrofit percent-encodes it. A code containing a slash
     * becomes %2F inside one segment rather than adding a path level.
     */
    @GET("coupon/add/{code}")
    @Headers("Accept: application/json")
    suspend fun addCouponV2(
        @Path("code") code: String
    ): ResponseModel<Unit>

    /**
     * Marks a one-day contract as a favourite by sending cidx as a form field.
     * deleteFavoriteContract removes the mark, but it carries the same index as a path segment
     * instead.
     */
    @FormUrlEncoded
    @POST("contract/sitter/favorite")
    @Headers("Accept: application/json")
    fun addFavoriteContract(
        @Field("cidx") cidx: Int
    ): Call<ResponseModel<Unit>>

    /**
     * Long-contract counterpart of addFavoriteContract, keyed by clidx and posted under the sitter
     * path rather than under contract/sitter.
     */
    @FormUrlEncoded
    @POST("sitter/favorite/long_contract")
    @Headers("Accept: application/json")
    fun addFavoriteLongContract(
        @Field("clidx") clidx: Int
    ): Call<ResponseModel<Unit>>

    /**
     * Registers a shop keyword as plain form text. deleteMyKeyword removes it by the numeric
     * keyword_idx, and isRegistKeyowrd checks the same text as a path segment.
     */
    @FormUrlEncoded
    @POST("dp-shop/keyword")
    @Headers("Accept: application/json")
    suspend fun addMyKeyword(
        @Field("keyword") keyword: String
    ): ResponseModel<Unit>

    /**
     * Posts the invite code and receives the linked PostnatalCareCenterInfo in the same response.
     * deletePostnatalInviteCode uses the same path with DELETE to unlink it.
     */
    @FormUrlEncoded
    @POST("parents/me/postnatal-care-center")
    @Headers("Accept: application/json")
    suspend fun addPostnatalInviteCode(
        @Field("invite_code") inviteCode: String
    ): ResponseModel<PostnatalCareCenterInfo>

    /**
     * Eight form fields, all non-null, so every field is present in the body even when a string is
     * empty. hash_idxs and sub_categories are strings the caller joins beforehand.
     */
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

    /**
     * Logs a search under sequence_code. getShopSearchKeywords, deleteShopSearchKeyword and
     * deleteAllShopSearchKeyword read and clear the same product-search-log/my history.
     */
    @FormUrlEncoded
    @POST("dp-shop/product-search-log/my")
    @Headers("Accept: application/json")
    suspend fun addShopSearchKeyword(
        @Field("sequence_code") sequenceCode: String,
        @Field("keyword") keyword: String
    ): ResponseModel<Unit>

    /**
     * The Kotlin name scpidxes is sent on the wire as working_type_category_idxs, because only the
     * annotation decides the field name. The payload is typed Any, so its structure is left to the
     * converter and the caller must inspect it.
     */
    @FormUrlEncoded
    @POST("sitter/working_type/add")
    @Headers("Accept: application/json")
    suspend fun addWorkingTypes(
        @Field("working_type_category_idxs") scpidxes: String
    ): ResponseModel<Any>

    /**
     * All answers travel in the single answers field. additionalQuestionAddAnswerV2 below posts to
     * the same path and decodes the same response model.
     */
    @FormUrlEncoded
    @POST("sitter_profile/add/answer")
    @Headers("Accept: application/json")
    fun additionalQuestionAddAnswer(@Field("answers") answers: String): Call<ResponseModel<AdditionalQuestionAddResponseModel>>

    /**
     * Same path, field and response type as the Call form above; only the calling style differs.
     */
    @FormUrlEncoded
    @POST("sitter_profile/add/answer")
    @Headers("Accept: application/json")
    suspend fun additionalQuestionAddAnswerV2(@Field("answers") answers: String): ResponseModel<AdditionalQuestionAddResponseModel>

    /**
     * The ad index is sent as adcidx and the zone as clicked_zone. adsExposedRecord below reuses
     * the Kotlin names but sends the zone under a different field name.
     */
    @FormUrlEncoded
    @POST("ads/record/click")
    @Headers("Accept: application/json")
    suspend fun adsClickedRecord(
        @Field("adcidx") aidx: Int,
        @Field("clicked_zone") clickedZone: Int
    ): ResponseModel<Unit>

    @FormUrlEncoded
    @POST("ads/record/exposed")
    @Headers("Accept: application/json")
    suspend fun adsExposedRecord(
        @Field("adcidx") aidx: Int,
        @Field("exposed_zone") clickedZone: Int
    ): ResponseModel<Unit>

    /**
     * Applies for one education session by eidx as a form field. cancelEducation reverses it with
     * the same index placed in the path. The payload is untyped.
     */
    @FormUrlEncoded
    @POST("education/apply")
    @Headers("Accept: application/json")
    suspend fun applyEducation(@Field("eidx") eidx: Int): ResponseModel<Any>

    /**
     * Multipart request. clidx is turned into its own named part by the configured converter,
     * while sign_image is a prebuilt part that carries its own name and content type. Passing null
     * for the image leaves that part out of the body.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("contract_long/sitter/apply")
    suspend fun applyLongContractV2(
        @Part("clidx") clidx: Int,
        @Part sign_image: MultipartBody.Part?
    ): ResponseModel<Unit>

    /**
     * Same shape for one-day contracts. The signature part is nullable here but required in the
     * Call form below, so a caller without a signature can only use this method.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("contract/sitter/apply/opened")
    suspend fun applyShortContractV2(
            @Part("cidx") cidx: Int,
            @Part sign: MultipartBody.Part?
    ): ResponseModel<Unit>

    /**
     * Call variant of applyShortContractV2 with a non-null signature part, on the same
     * opened-contract apply path.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("contract/sitter/apply/opened")
    fun applyShortContract(
            @Part("cidx") cidx: Int,
            @Part sign: MultipartBody.Part
    ): Call<ResponseModel<Unit>>

    /**
     * Both the device uuid and the numeric user_type are path segments, so the uuid is
     * percent-encoded into the URL. registerAutoLogin and registerAutoLoginV2 post a uuid to
     * device/add/auto_login.
     */
    @GET("device/auto_login/{uuid}/{user_type}")
    @Headers("Accept: application/json")
    suspend fun autoLoginByUUIDV2(
        @Path("uuid") uuid: String,
        @Path("user_type") userType: Int
    ): ResponseModel<AuthModel>

    /**
     * Buys quantity units of product_idx against the stored card named by customer_uid, with
     * payment_password sent as a form field. All four parameters are non-null, so every field is
     * sent.
     */
    @FormUrlEncoded
    @POST("growth/ticket/buy")
    @Headers("Accept: application/json")
    suspend fun buyGrowthTicket(
        @Field("customer_uid") customerUid: String,
        @Field("payment_password") paymentPassword: String,
        @Field("product_idx") productIdx: Int,
        @Field("quantity") quantity: Int
    ): ResponseModel<Unit>

    /**
     * A PUT without a body: the contract index in the path is the only input.
     * cancelAppliedLongContractV2 is the long-contract counterpart.
     */
    @PUT("contract/sitter/cancel/opened/{cidx}")
    @Headers("Accept: application/json")
    suspend fun cancelAppliedContractV2(
            @Path("cidx") cidx: Int
    ): ResponseModel<Unit>

    /**
     * The path placeholder is clidx while the Kotlin parameter is named cidx. Retrofit binds by
     * the annotation name, so the value still lands in the right segment.
     */
    @PUT("contract_long/apply/cancel/{clidx}")
    @Headers("Accept: application/json")
    suspend fun cancelAppliedLongContractV2(
        @Path("clidx") cidx: Int
    ): ResponseModel<Unit>

    /**
     * Cancels an education application by the education_idx segment. The response is typed Any, so
     * the caller has to inspect its shape.
     */
    @PUT("education/cancel/apply/{education_idx}")
    @Headers("Accept: application/json")
    suspend fun cancelEducation(@Path("education_idx") eidx: Int): ResponseModel<Any>

    /**
     * Call form of cancelEmergencyContractV2; both issue the same bodiless PUT on the emergency
     * cancel path.
     */
    @PUT("contract/parents/cancel/emergency/{cidx}")
    @Headers("Accept: application/json")
    fun cancelEmergencyContract(@Path("cidx") cidx: Int): Call<ResponseModel<Unit>>

    /**
     * Suspending twin of cancelEmergencyContract, with the same path and Unit payload.
     */
    @PUT("contract/parents/cancel/emergency/{cidx}")
    @Headers("Accept: application/json")
    suspend fun cancelEmergencyContractV2(@Path("cidx") cidx: Int): ResponseModel<Unit>

    /**
     * DELETE on the same path that submitPreApplication POSTs to and modifyPreApplication PUTs to,
     * so only the HTTP verb selects create, update or cancel. No parameters are needed.
     */
    @DELETE("seoul-foreigner-gasa/pre-registration")
    @Headers("Accept: application/json")
    suspend fun cancelPreApplication(): ResponseModel<Unit>

    /**
     * Sends only the index in the path with an empty PUT to contract/modify.
     * cancelPreviousLongContract below does the same under contract_long.
     */
    @PUT("contract/modify/{cidx}")
    @Headers("Accept: application/json")
    fun cancelPreviousContract(@Path("cidx") cidx: Int): Call<ResponseModel<Unit>>

    /**
     * Long-contract variant of cancelPreviousContract. The path placeholder is cidx even though it
     * sits under contract_long.
     */
    @PUT("contract_long/modify/{cidx}")
    @Headers("Accept: application/json")
    fun cancelPreviousLongContract(@Path("cidx") cidx: Int): Call<ResponseModel<Unit>>

    /**
     * Cancels a pending purchase by payment_idx. fetchProcessingSeoulGasaProduct lists pending
     * purchases, and resendProcessingSeoulGasaProduct takes the same index.
     */
    @PUT("cleaning-service/subscribe/seoul_gasa/selling/product/cancel/request/{payment_idx}")
    @Headers("Accept: application/json")
    suspend fun cancelProcessingSeoulGasaProduct(@Path("payment_idx") paymentIdx: Int): ResponseModel<Any>

    /**
     * Bodiless PUT that identifies the repay contract to cancel only by the cidx path segment.
     */
    @PUT("contract_long/repay_contract/cancel/{cidx}")
    @Headers("Accept: application/json")
    suspend fun cancelResubscribeContractV2(@Path("cidx") cidx: Int): ResponseModel<Unit>

    /**
     * The idx placeholder is filled from the parameter named cidx, and the new status travels as a
     * converter-encoded body. The non-null body type keeps Retrofit's null-body check from firing.
     */
    @PUT("contract-commute-record/{idx}/status")
    @Headers("Accept: application/json")
    suspend fun changeCommuteRecordStatus(@Path("idx") cidx: Int, @Body changeCommuteRecordStatusRequestBody: ChangeCommuteRecordStatusRequestBody) : ResponseModel<Unit>

    /**
     * Login lookup keyed on name, phone_number, birth_date and sex, all non-null form fields. It
     * decodes the same AuthModel as sitterLogin.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("sitter/sign/change_name_user/in")
    fun changedNameSitterLogin(
        @Field("name") name: String,
        @Field("phone_number") phoneNumber: String,
        @Field("birth_date") birthDate: String,
        @Field("sex") sex: String
    ) : Call<ResponseModel<AuthModel>>

    /**
     * Suspending twin of changedNameSitterLogin, with the same path, fields and AuthModel result.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("sitter/sign/change_name_user/in")
    suspend fun changedNameSitterLoginV2(
        @Field("name") name: String,
        @Field("phone_number") phoneNumber: String,
        @Field("birth_date") birthDate: String,
        @Field("sex") sex: String
    ) : ResponseModel<AuthModel>

    /**
     * Records a chat log entry for one contract and parent-sitter pair, with first_send_type.
     * isChatAlreadyLogged queries the same four identifiers.
     */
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
     * Suspending twin of checkChatBotOpen. The payload type is Unit, so the answer lies in the
     * ResponseModel wrapper or in a thrown HttpException.
     */
    @GET("check/chatbot/open")
    @Headers("Accept: application/json")
    suspend fun checkChatBotOpenV2() : ResponseModel<Unit>


    /**
     * Decoded into UnavailableMessage, the same type returned by
     * fetchApplicationUnavailableMessage and fetchMatchingUnavailableMessage.
     */
    @GET("check/app-available")
    @Headers("Accept: application/json")
    suspend fun checkAppAvailable(): ResponseModel<UnavailableMessage>

    /**
     * is_long is an Int path segment, so callers pass a number rather than a Boolean. For example,
     * (42, 1) requests contract/42/1/check-applicable.
     */
    @GET("contract/{cidx}/{is_long}/check-applicable")
    @Headers("Accept: application/json")
    suspend fun checkConflictingContract(@Path("cidx") cidx: Int, @Path("is_long") isLong: Int): ResponseModel<CheckConflictingContractInfo>

    /**
     * Unlike most endpoints here, this one carries no Accept header. The email is percent-encoded
     * as a single path segment.
     */
    @GET("check/email/{email}")
    fun checkEmailRegistered(@Path("email") email: String): Call<ResponseModel<Unit>>

    /**
     * Call form of checkExamV2. category_idx selects the exam category whose ticket is checked.
     */
    @GET("certificate/exam/check/ticket/{category_idx}")
    @Headers("Accept: application/json")
    fun checkExam(@Path("category_idx") categoryIdx: Int) : Call<ResponseModel<Unit>>

    /**
     * Suspending twin of checkExam on the same certificate/exam/check/ticket path.
     */
    @GET("certificate/exam/check/ticket/{category_idx}")
    @Headers("Accept: application/json")
    suspend fun checkExamV2(@Path("category_idx") categoryIdx: Int) : ResponseModel<Unit>

    /**
     * is_android is a Boolean here, while the login-time variants send it as an Int.
     * sequence_number and is_resend are nullable and are dropped from the form when null.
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
            @Field("sequence_number") sequenceNumber: String?,
            @Field("is_resend") isResend: String?) : Call<ResponseModel<PhoneAuthModel>>

    /**
     * Login-time request on parents/sign/v3/in/request_auth, with is_android as an Int. It decodes
     * AuthPhoneModel rather than the PhoneAuthModel used by checkParentsSigned.
     */
    @FormUrlEncoded
    @POST("parents/sign/v3/in/request_auth")
    @Headers("Accept: application/json")
    fun checkParentsSignedByLogin(
        @Field("phone_number") phoneNumber:String,
        @Field("telecom") telecom:String,
        @Field("is_android") isAndroid:Int
    ): Call<ResponseModel<AuthPhoneModel>>

    /**
     * Polls the payment status for one ticket via the ticket_idx segment and decodes
     * KBSmallBusinessPaymentStatus.
     */
    @GET("kb-small-business/payment-status/{ticket_idx}")
    @Headers("Accept: application/json")
    suspend fun checkPaymentStatus(
        @Path("ticket_idx") ticketIdx: Int
    ): ResponseModel<KBSmallBusinessPaymentStatus>

    /**
     * The amount is a Long path segment: 15000 requests cash/refund/check_detail/15000.
     * refundMoney later posts an amount as refund_amount.
     */
    @GET("cash/refund/check_detail/{refund_amount}")
    @Headers("Accept: application/json")
    suspend fun checkRefundMoney(
        @Path("refund_amount") refundAmount: Long
    ) : ResponseModel<CheckRefundMoneyInfo>

    /**
     * Reads payment details for one seoul_gasa purchase by payment_idx, the index also used by the
     * cancel and resend endpoints.
     */
    @GET("cleaning-service/seoul_gasa/selling/product/payment_info/{payment_idx}")
    @Headers("Accept: application/json")
    suspend fun checkSeoulTicketPayment(
        @Path("payment_idx") paymentIdx: Int
    ) : ResponseModel<CheckSeoulTicketPayment>

    /**
     * Logs the sign-up step reached. device_id and device_name are nullable and are left out of
     * the form when null.
     */
    @FormUrlEncoded
    @POST("check/sign_up/step")
    @Headers("Accept: application/json")
    fun checkSingUpStep(
        @Field("user_type") userType:Int,
        @Field("device_id") deviceId:String?,
        @Field("device_type") deviceType:Int,
        @Field("step") step:Int,
        @Field("device_name") deviceName:String?
    ): Call<ResponseModel<Unit>>

    /**
     * Suspending twin whose device_id and device_name are non-null, so both fields are present in
     * every request.
     */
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
     * Sends the sitter's payment password as one form field. The result is carried by the wrapper,
     * since the payload type is Unit.
     */
    @FormUrlEncoded
    @POST("sitter/check/payments_password")
    @Headers("Accept: application/json")
    fun checkSitterPaymentPassword(
        @Field("payment_password") paymentPassword:String
    ): Call<ResponseModel<Unit>>

    /**
     * Sitter counterpart of checkParentsSigned. The nullable sequence_number and is_resend are
     * dropped when null, and is_android is a Boolean.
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
        @Field("sequence_number") sequenceNumber:String?,
        @Field("is_resend") isResend: String?
    ): Call<ResponseModel<PhoneAuthModel>>

    /**
     * Sitter login-time counterpart of checkParentsSignedByLogin, with is_android sent as an Int.
     */
    @FormUrlEncoded
    @POST("sitter/sign/v3/in/request_auth")
    @Headers("Accept: application/json")
    fun checkSitterSignedByLogin(
        @Field("phone_number") phoneNumber:String,
        @Field("telecom") telecom:String,
        @Field("is_android") isAndroid:Int
    ): Call<ResponseModel<AuthPhoneModel>>

    /**
     * Clears the whole search history with a bodiless DELETE. Its payload is typed String, unlike
     * the Unit of the single-entry delete.
     */
    @DELETE("dp-shop/product-search-log/my/all")
    @Headers("Accept: application/json")
    suspend fun deleteAllShopSearchKeyword() : ResponseModel<String>

    /**
     * Deletes a baby record by bidx. getParentsBabyList reads the list the index comes from.
     */
    @DELETE("baby/{bidx}")
    @Headers("Accept: application/json")
    suspend fun deleteBaby(@Path("bidx")bidx: Int): ResponseModel<Unit>

    /**
     * The placeholder is named idx while the parameter is bidx. uploadBabyProfileImage posts the
     * image under a bidx part.
     */
    @DELETE("baby/profile_image/{idx}")
    @Headers("Accept: application/json")
    fun deleteBabyProfileImage(@Path("idx")bidx: Int): Call<ResponseModel<Unit>>

    /**
     * The placeholder is named sidx; the value removes the education certificate record at that
     * path.
     */
    @DELETE("sitter/education/certificate/info/{sidx}")
    @Headers("Accept: application/json")
    suspend fun deleteEducation(@Path("sidx")sidx: Int): ResponseModel<Unit>

    /**
     * DELETE counterpart of addFavoriteContract, taking cidx in the path rather than as a form
     * field.
     */
    @DELETE("contract/sitter/favorite/{cidx}")
    @Headers("Accept: application/json")
    fun deleteFavoriteContract(@Path("cidx")cidx: Int): Call<ResponseModel<Unit>>

    /**
     * Suspending delete of a health certificate record; deleteHealthInfo below targets the same
     * path.
     */
    @DELETE("sitter/health/certificate/info/{sidx}")
    @Headers("Accept: application/json")
    suspend fun deleteHealth(@Path("sidx")sidx: Int): ResponseModel<Unit>

    /**
     * Same path as deleteHealth above, exposed as a Call.
     */
    @DELETE("sitter/health/certificate/info/{sidx}")
    @Headers("Accept: application/json")
    fun deleteHealthInfo(@Path("sidx")sidx: Int): Call<ResponseModel<Unit>>

    /**
     * Suspending delete by slidx; removeLicense further down is a Call on the same path.
     */
    @DELETE("sitter/license/info/{slidx}")
    @Headers("Accept: application/json")
    suspend fun deleteLicense(@Path("slidx")slidx: Int): ResponseModel<Unit>

    /**
     * Removes a registered keyword by its numeric index rather than by its text.
     */
    @DELETE("dp-shop/keyword/{keyword_idx}")
    @Headers("Accept: application/json")
    suspend fun deleteMyKeyword(
        @Path("keyword_idx") keywordIdx: Int,
    ): ResponseModel<Unit>

    /**
     * DELETE on the path that addPostnatalInviteCode posts to and the no-argument
     * getPostnatalCareCenterInfo reads.
     */
    @DELETE("parents/me/postnatal-care-center")
    @Headers("Accept: application/json")
    suspend fun deletePostnatalInviteCode() : ResponseModel<Unit>

    /**
     * Two path segments, with all_history_delete as an Int in the URL. For example, (7, 1)
     * requests dp-shop/push/history/7/1.
     */
    @DELETE("dp-shop/push/history/{push_history_idx}/{all_history_delete}")
    @Headers("Accept: application/json")
    suspend fun deleteShopPush(
        @Path("push_history_idx")historyIdx: Int,
        @Path("all_history_delete")allDelete: Int
    ) : ResponseModel<Unit>

    /**
     * Deletes one search-history entry by log_idx; deleteAllShopSearchKeyword clears all of them.
     */
    @DELETE("dp-shop/product-search-log/my/{log_idx}")
    @Headers("Accept: application/json")
    suspend fun deleteShopSearchKeyword(@Path("log_idx")idx : Int) : ResponseModel<Unit>

    /**
     * The document index is a String here, while submitPreApplicationDocument sends docs_idx as an
     * Int part. The value is percent-encoded into the path.
     */
    @DELETE("seoul-foreigner-gasa/pre-registration/docs/{doc_idx}")
    @Headers("Accept: application/json")
    suspend fun deleteSubmittedDoc(
        @Path("doc_idx") docsSubmittedIdx: String,
    ): ResponseModel<Any>

    /**
     * Deletes under payment/vbank/cancel/processing, keyed by the imp_uid string in the path.
     */
    @DELETE("payment/vbank/cancel/processing/{imp_uid}")
    @Headers("Accept: application/json")
    suspend fun deleteVirtualAccount(@Path("imp_uid") impUid: String): ResponseModel<Unit>

    /**
     * PUTs a PushCategory.RequestBody and receives the full category array, the same type
     * getPushCategories returns.
     */
    @PUT("push/category")
    @Headers("Accept: application/json")
    suspend fun denyPushCategory(@Body body: PushCategory.RequestBody): ResponseModel<Array<PushCategory>>

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>

    /**
     * Bodiless PUT that records a like for letter lidx.
     */
    @PUT("letter/like/{lidx}")
    @Headers("Accept: application/json")
    suspend fun empathyNightLetter(@Path("lidx") lidx: Int): ResponseModel<Unit>

    /**
     * Posts to the payment-amount path ending in 1 with a monthly pay field. timetable and
     * working_except_days are strings the caller formats.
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

    /**
     * The default null for long_contract_type makes Retrofit omit that field. A caller that leaves
     * the argument out sends only the other five fields.
     */
    @FormUrlEncoded
    @POST("contract/expected/payment/amount/1")
    @Headers("Accept: application/json")
    suspend fun expectedHouseHoldContractPayV2(
        @Field("pay_per_month") payPerMonth: Int,
        @Field("timetable") timetable: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("working_except_days") workingExceptDays: String,
        @Field("long_contract_type") longContractType: Int? = null
    ): ResponseModel<ExpectedPayModel>

    /**
     * Uses the amount path ending in 0 and sends hourly pay plus start and end dates, with no
     * timetable.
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

    /**
     * Suspending twin whose long_contract_type defaults to null and is then dropped from the form.
     */
    @FormUrlEncoded
    @POST("contract/expected/payment/amount/0")
    @Headers("Accept: application/json")
    suspend fun expectedOneDayContractPayV2(
        @Field("pay_per_hour") payPerHour: Int,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("long_contract_type") longContractType: Int? = null
    ): ResponseModel<ExpectedPayModel>

    /**
     * Same path as expectedHouseHoldContractPay, but sends pay_per_hour instead of pay_per_month.
     */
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

    /**
     * Suspending twin with the nullable, omittable long_contract_type.
     */
    @FormUrlEncoded
    @POST("contract/expected/payment/amount/1")
    @Headers("Accept: application/json")
    suspend fun expectedPeriodicContractPayV2(
        @Field("pay_per_hour") payPerHour: Int,
        @Field("timetable") timetable: String,
        @Field("working_except_days") workingExceptDays: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("long_contract_type") longContractType: Int? = null
    ): ResponseModel<ExpectedPayModel>

    /**
     * Sends no dates, only hourly pay, timetable and long_contract_type, to the amount path ending
     * in 1.
     */
    @FormUrlEncoded
    @POST("contract/expected/payment/amount/1")
    @Headers("Accept: application/json")
    fun expectedShortContractPay(
        @Field("pay_per_hour") payPerHour: Int,
        @Field("timetable") timetable: String,
        @Field("long_contract_type") longContractType: Int,
    ): Call<ResponseModel<ExpectedPayModel>>

    /**
     * With the default null, the body has just pay_per_hour and timetable.
     */
    @FormUrlEncoded
    @POST("contract/expected/payment/amount/1")
    @Headers("Accept: application/json")
    suspend fun expectedShortContractPayV2(
        @Field("pay_per_hour") payPerHour: Int,
        @Field("timetable") timetable: String,
        @Field("long_contract_type") longContractType: Int? = null,
    ): ResponseModel<ExpectedPayModel>

    /**
     * PUT whose only input is the customer_uid path segment that identifies the stored card.
     */
    @PUT("payment/expire/card/{customer_uid}")
    @Headers("Accept: application/json")
    suspend fun expireCardV2(
        @Path("customer_uid") uid: String
    ) : ResponseModel<Unit>

    /**
     * The same path is read by the no-argument fetchRequireClockInoutContracts into
     * Array<ClockInout>, so one response is decoded into two different models.
     */
    @GET("sitter/me/seoul-cleaning/work-schedule/request/commute-record-required")
    @Headers("Accept: application/json")
    suspend fun fetchAllClockInouts(): ResponseModel<AllClockInOut>

    /**
     * For example, (1, 42) requests check/contract/1/42/can-apply. fetchMatchingUnavailableMessage
     * uses the same pair with can-match.
     */
    @GET("check/contract/{contract_type}/{contract_idx}/can-apply")
    @Headers("Accept: application/json")
    suspend fun fetchApplicationUnavailableMessage(
        @Path("contract_type") contractType: Int,
        @Path("contract_idx") contractIdx: Int
    ): ResponseModel<UnavailableMessage>

    /**
     * Reads the available commute record for the sitter; the current user is not named in the
     * path.
     */
    @GET("sitter/me/seoul-cleaning/work-schedule/available-commute-record")
    @Headers("Accept: application/json")
    suspend fun fetchAvailableCommuteRecord(): ResponseModel<AvailableCommuteRecord>

    /**
     * Decoded as Any, while fetchCommuteRecordRequiredCount on a sibling path decodes an Int.
     */
    @GET("sitter/me/seoul-cleaning/work-schedule/request/commute-record-required/count")
    @Headers("Accept: application/json")
    suspend fun fetchCommuteAllRecordCount(): ResponseModel<Any>

    /**
     * Pages through pending contracts via the page segment, returning an array per page.
     */
    @GET("contract/commute-record/pending/{page}")
    @Headers("Accept: application/json")
    suspend fun fetchCommuteRecordPendingContracts(@Path("page") page: Int): ResponseModel<Array<ContractInfoModel>>

    /**
     * Returns the pending total as a plain Int payload.
     */
    @GET("contract/commute-record/pending-count")
    @Headers("Accept: application/json")
    suspend fun fetchCommuteRecordPendingCount(): ResponseModel<Int>

    /**
     * Int count on the sitter's work-schedule path, without the request segment used by
     * fetchCommuteAllRecordCount.
     */
    @GET("sitter/me/seoul-cleaning/work-schedule/commute-record-required/count")
    @Headers("Accept: application/json")
    suspend fun fetchCommuteRecordRequiredCount(): ResponseModel<Int>

    /**
     * For example, (42, 0) requests contract/42/0/commute-record.
     */
    @GET("contract/{cidx}/{is_long}/commute-record")
    @Headers("Accept: application/json")
    suspend fun fetchCommuteRecords(
        @Path("cidx") cidx: Int,
        @Path("is_long") isLong: Int
    ): ResponseModel<CommuteRecordResponse>

    /**
     * startYear and endYear each fill one path segment. getHolidayList and getHolidayListV2 ask
     * for a single year.
     */
    @GET("check/holiday/{start_year}/{end_year}")
    @Headers("Accept: application/json")
    suspend fun fetchHolidays(
        @Path("start_year") startYear: Int,
        @Path("end_year") endYear: Int
    ): ResponseModel<Array<HolidayInfo>>

    /**
     * Same two-index URL scheme as fetchApplicationUnavailableMessage, ending in can-match.
     */
    @GET("check/contract/{contract_type}/{contract_idx}/can-match")
    @Headers("Accept: application/json")
    suspend fun fetchMatchingUnavailableMessage(
        @Path("contract_type") contractType: Int,
        @Path("contract_idx") contractIdx: Int
    ): ResponseModel<UnavailableMessage>

    /**
     * Payload typed Any, so the caller interprets the activation status shape.
     */
    @GET("kb-small-business/parents/my/activation-status")
    @Headers("Accept: application/json")
    suspend fun fetchMyActivationStatus(): ResponseModel<Any>

    /**
     * Decodes the parent's own info into KBMyInfoResponse with no parameters.
     */
    @GET("kb-small-business/parents/my/info")
    @Headers("Accept: application/json")
    suspend fun fetchMyKBInfo(): ResponseModel<KBMyInfoResponse>

    /**
     * Reads the sitter's possible locations. updateSitterAvailableLocation writes them under the
     * differently spelled sitter/possible/location path.
     */
    @GET("sitter/me/possible-location")
    @Headers("Accept: application/json")
    suspend fun fetchMyLocations(): ResponseModel<Array<LocationModel>>

    /**
     * Empty parameter list; the result is decoded into NewSeoulTicketCount.
     */
    @GET("parents/check/seoul_gasa/user")
    @Headers("Accept: application/json")
    suspend fun fetchNewSeoulTicketCount(
    ) : ResponseModel<NewSeoulTicketCount>

    /**
     * productType fills the type segment, and the notice comes back as a plain String payload.
     */
    @GET("contract/product/type/{type}/penalty-notices")
    @Headers("Accept: application/json")
    suspend fun fetchPenaltyNotice(@Path("type") productType: Int): ResponseModel<String>

    /**
     * Reads the timetable and product data used for pre-registration, with no inputs.
     */
    @GET("seoul-foreigner-gasa/pre-registration/timetable-and-product")
    @Headers("Accept: application/json")
    suspend fun fetchPreRegistrationInfo(): ResponseModel<PreRegistrationTimetableAndProduct>

    /**
     * Lists the pending purchases that cancelProcessingSeoulGasaProduct and
     * resendProcessingSeoulGasaProduct act on by payment_idx.
     */
    @GET("cleaning-service/subscribe/seoul_gasa/selling/product/processing")
    @Headers("Accept: application/json")
    suspend fun fetchProcessingSeoulGasaProduct(): ResponseModel<SeoulGasaSellingProductResponse>

    /**
     * The date string fills one segment. It overloads the no-argument form below, which reads the
     * commute-record-required list instead.
     */
    @GET("sitter/me/seoul-cleaning/work-schedule/all/date/{date}")
    @Headers("Accept: application/json")
    suspend fun fetchRequireClockInoutContracts(@Path("date") date: String): ResponseModel<Array<ClockInout>>

    /**
     * Same path as fetchAllClockInouts, decoded here as an array.
     */
    @GET("sitter/me/seoul-cleaning/work-schedule/commute-record-required")
    @Headers("Accept: application/json")
    suspend fun fetchRequireClockInoutContracts(): ResponseModel<Array<ClockInout>>

    /**
     * Product list offered for purchase; requestSeoulTicketPayment posts a chosen
     * selling_product_idx.
     */
    @GET("cleaning-service/seoul_gasa/selling/product")
    @Headers("Accept: application/json")
    suspend fun fetchSeoulGasaSellingProducts(): ResponseModel<Array<SeoulGasaSellingProduct>>

    /**
     * Reads the available coupon count into SeoulGasaTicketCountInfo.
     */
    @GET("cleaning-service/seoul_gasa/available/coupon")
    @Headers("Accept: application/json")
    suspend fun fetchSeoulTicketCount(): ResponseModel<SeoulGasaTicketCountInfo>

    /**
     * POST rather than GET because the query travels in a converter-encoded body; the dates come
     * back as strings.
     */
    @POST("check/working-except-holiday")
    @Headers("Accept: application/json")
    suspend fun fetchWorkingExceptHolidays(@Body body: WorkingExceptHolidayRequestBody): ResponseModel<Array<String>>

    /**
     * Decodes a List rather than an Array. addWorkingTypes posts the chosen indices as a joined
     * string.
     */
    @GET("sitter/working_type/list")
    @Headers("Accept: application/json")
    suspend fun fetchWorkingTypes(): ResponseModel<List<SitterWorkingType>>

    /**
     * Call form of findSitterIdxByEmailV2; the email is percent-encoded as one path segment.
     */
    @GET("sitter/find/idx/{email}")
    @Headers("Accept: application/json")
    fun finSitterIdxByEmail(@Path("email") email:String): Call<ResponseModel<SitterFindIdxModel>>

    /**
     * Suspending twin of finSitterIdxByEmail, with the same path and model.
     */
    @GET("sitter/find/idx/{email}")
    @Headers("Accept: application/json")
    suspend fun findSitterIdxByEmailV2(@Path("email") email:String): ResponseModel<SitterFindIdxModel>

    /**
     * Reads a separate path from getSeoulCleaningServiceBasicManuals and
     * getCleaningServiceBasicManuals, and decodes the same manual array type.
     */
    @GET("cleaning-service/2025/seoul-basic/manuals")
    @Headers("Accept: application/json")
    suspend fun get2025SeoulCleaningServiceBasicManuals() : ResponseModel<Array<CleaningServiceManualInfo>>

    /**
     * Fetches one question set by category_idx; the suspending twin follows two declarations
     * below.
     */
    @GET("sitter_profile/additional/question/{category_idx}")
    @Headers("Accept: application/json")
    fun getAdditionalQuestionInfo(@Path("category_idx") categoryIdx:Int): Call<ResponseModel<SitterAdditionalQuestionModel>>

    /**
     * Suspending twin of getAdditionalQuestionInfo.
     */
    @GET("sitter_profile/additional/question/{category_idx}")
    @Headers("Accept: application/json")
    suspend fun getAdditionalQuestionInfoV2(@Path("category_idx") categoryIdx:Int): ResponseModel<SitterAdditionalQuestionModel>

    /**
     * The whole question list, returned as an array of the same model the single-category call
     * returns.
     */
    @GET("sitter_profile/additional/question")
    @Headers("Accept: application/json")
    fun getAdditionalQuestionList(): Call<ResponseModel<Array<SitterAdditionalQuestionModel>>>

    /**
     * Suspending twin of getAdditionalQuestionList.
     */
    @GET("sitter_profile/additional/question")
    @Headers("Accept: application/json")
    suspend fun getAdditionalQuestionListV2(): ResponseModel<Array<SitterAdditionalQuestionModel>>

    /**
     * Five path segments. For example, zone 3, isAndroid 1 and a 1080 by 400 slot request
     * ads/3/{version}/1/1080/400. minVersion is non-null here.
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

    /**
     * Call returning all certification info in one model.
     */
    @GET("sitter/certification/allinfo")
    @Headers("Accept: application/json")
    fun getAllCertificationInfo(): Call<ResponseModel<AllCertificationInfoModel>>

    /**
     * Call form of getAllLocationV2 on location/all.
     */
    @GET("location/all")
    @Headers("Accept: application/json")
    fun getAllLocation(): Call<ResponseModel<LocationResponseModel>>

    /**
     * Suspending twin of getAllLocation.
     */
    @GET("location/all")
    @Headers("Accept: application/json")
    suspend fun getAllLocationV2(): ResponseModel<LocationResponseModel>

    /**
     * Returns month keys as plain strings, with no parameters.
     */
    @GET("sitter/me/work-schedule/all/year-month")
    @Headers("Accept: application/json")
    suspend fun getAllScheduleYearMonths(): ResponseModel<Array<String>>

    /**
     * The 0 segment is fixed in the path, and only page varies.
     */
    @GET("contract/sitter/apply/short_long/list/0/{page}")
    @Headers("Accept: application/json")
    suspend fun getAppliedContractListV2(
        @Path("page")page: Int
    ) : ResponseModel<ApplyListResponseModel>

    /**
     * Suspending read of one baby's info by bidx.
     */
    @GET("baby/info/{bidx}")
    @Headers("Accept: application/json")
    suspend fun getBabyInfo(@Path("bidx")bidx: Int): ResponseModel<BabyInfoResponseModel>

    /**
     * Call form of getBabyInfo on the same path.
     */
    @GET("baby/info/{bidx}")
    @Headers("Accept: application/json")
    fun getBabyInfoRegacy(@Path("bidx")bidx: Int): Call<ResponseModel<BabyInfoResponseModel>>

    /**
     * specDate is a string segment whose format the server defines; the response is a single spec
     * record.
     */
    @GET("health/baby/spec/at_date/{bidx}/{spec_date}")
    @Headers("Accept: application/json")
    suspend fun getBabySpecByDate(
        @Path("bidx") bidx: Int,
        @Path("spec_date") specDate: String,
    ): ResponseModel<BabySpecInfo>

    /**
     * Same scheme with a month string, returning an array of spec records for that month.
     */
    @GET("health/baby/spec/in_month/{bidx}/{month}")
    @Headers("Accept: application/json")
    suspend fun getBabySpecByMonth(
        @Path("bidx") bidx: Int,
        @Path("month") month: String,
    ): ResponseModel<Array<BabySpecInfo>>

    // Retrofit endpoint declarations; each endpoint is either a suspend function or a Call.
    // bank
    @Headers("Accept: application/json")
    @GET("payment/bank/list/{bank_type}")
    suspend fun getBankList(
        @Path("bank_type") bankType: Int
    ): ResponseModel<Array<BankInfo>>

    // location
    @Headers("Accept: application/json")
    @GET("location/lat_long/{address}")
    suspend fun getLatLongByAddress(
        @Path("address") address: String
    ): ResponseModel<DaumAddressInfoResponseModel>

    // 스마트 배너
    @Headers("Accept: application/json")
    @GET("banner/v2/{device_width}/{min_version}/0/{is_android}")
    suspend fun getBannerListV2(
        @Path("device_width") width: Int,
        @Path("min_version") minVersion: String?,
        @Path("is_android") isAndroid: Int
    ): ResponseModel<Array<SmartBannerModel>>

    // kb
    @Headers("Accept: application/json")
    @GET("contract/lornera/category/kb")
    suspend fun getKBLorneraCategories(): ResponseModel<LorneraCategoryInfo.LorneraCategoryResponseInfo>

    /**
     * getKBLorneraCategories and getSeoulLorneraCategories read sibling paths into this same
     * response type.
     */
    @Headers("Accept: application/json")
    @GET("contract/lornera/category")
    suspend fun getLorneraCategories(): ResponseModel<LorneraCategoryInfo.LorneraCategoryResponseInfo>

    /**
     * Reads product info by the idx segment.
     */
    @Headers("Accept: application/json")
    @GET("contract/product/{idx}/info")
    suspend fun getLorneraProduct(@Path("idx") idx: Int): ResponseModel<ProductInfoModel>

    // contract
    @Headers("Accept: application/json")
    @POST("contract/cleaning/coupon-adjust-price-info")
    suspend fun getHouseKeepingOnedayCouponAdjustPriceInfo(@Body body: UploadOnedayHouseKeepingBody): ResponseModel<ExpectedPayModel>

    /**
     * Posts the whole periodic booking body only to get a price. uploadPeriodicHouseKeeping posts
     * the same body type to create the booking, and the one-day variant above does the same for
     * its own body.
     */
    @Headers("Accept: application/json")
    @POST("contract_long/cleaning/coupon-adjust-price-info")
    suspend fun getHouseKeepingPeriodicCouponAdjustPriceInfo(@Body body: UploadPeriodicHouseKeepingBody): ResponseModel<ExpectedPayModel>

    /**
     * Call form of getContractInfoV2 on contract/info/{cidx}.
     */
    @Headers("Accept: application/json")
    @GET("contract/info/{cidx}")
    fun getContractInfoByCidx(
        @Path("cidx") cidx: Int
    ): Call<ResponseModel<ContractOneDayInfoResponseModel>>

    /**
     * Suspending twin of getContractInfoByCidx.
     */
    @Headers("Accept: application/json")
    @GET("contract/info/{cidx}")
    suspend fun getContractInfoV2(
        @Path("cidx") cidx: Int
    ): ResponseModel<ContractOneDayInfoResponseModel>

    /**
     * Paged recommended-contract list, decoded into the same model as getRecommendContractListV2.
     */
    @Headers("Accept: application/json")
    @GET("contract/sitter/club/recommand/contract/list/{page}")
    suspend fun getClubRecommendContractListV2(
        @Path("page") page: Int
    ): ResponseModel<RecommendContractListResponseModel>

    /**
     * Call form of getCarePartnerListV2.
     */
    @Headers("Accept: application/json")
    @GET("contract/sub_care_partner/list")
    fun getCarePartnerList(): Call<ResponseModel<CarePartnerResponseModel>>

    /**
     * Suspending twin of getCarePartnerList.
     */
    @Headers("Accept: application/json")
    @GET("contract/sub_care_partner/list")
    suspend fun getCarePartnerListV2(): ResponseModel<CarePartnerResponseModel>

    // 청소서비스 매뉴얼
    @Headers("Accept: application/json")
    @GET("cleaning-service/basic/manuals")
    suspend fun getCleaningServiceBasicManuals(): ResponseModel<Array<CleaningServiceManualInfo>>

    /**
     * Extra manuals, the sibling of the basic-manuals path above, in the same array type.
     */
    @Headers("Accept: application/json")
    @GET("cleaning-service/extra/manuals")
    suspend fun getCleaningServiceExtraManuals(): ResponseModel<Array<CleaningServiceManualInfo>>

    // 공통 평수
    @Headers("Accept: application/json")
    @GET("cleaning-service/floor-area-options")
    suspend fun getHouseSizeOptions(): ResponseModel<Array<HouseSizeOptionInfo>>

    /**
     * Overload of the no-argument getHouseSizeOptions above; the code is percent-encoded into one
     * segment.
     */
    @Headers("Accept: application/json")
    @GET("cleaning-service/floor-area-options/{code}")
    suspend fun getHouseSizeOptions(
        @Path("code") code: String
    ): ResponseModel<Array<HouseSizeOptionInfo>>

    /**
     * A third size-option path, with no code segment.
     */
    @Headers("Accept: application/json")
    @GET("cleaning-service/floor-area-options-all")
    suspend fun getHouseSizeOptionsAll(): ResponseModel<Array<HouseSizeOptionInfo>>

    /**
     * Lists the extra services that the extra-cleaning-services modify endpoints send back inside
     * booking bodies.
     */
    @Headers("Accept: application/json")
    @GET("cleaning-service/extra/options")
    suspend fun getExtraCleaningServices(): ResponseModel<Array<ExtraCleaningServiceInfo>>

    // kb, 아기 목록
    @Headers("Accept: application/json")
    @GET("kb-small-business/parents/my/babies/available")
    suspend fun getKBBabies(): ResponseModel<Array<KBBabyInfo?>>

    // 제출 가능한 계약서 개수 조회
    @Headers("Accept: application/json")
    @GET("contract/editable/count")
    suspend fun getEditableContractCount(): ResponseModel<EditableContractCountInfo>

    // 제출 가능한 계약서 리스트 조회
    @Headers("Accept: application/json")
    @GET("contract/editable")
    suspend fun getEditableContracts(): ResponseModel<Array<ContractInfoModel>>

    /**
     * Returns the parent's babies wrapped in BabyListModel rather than as a bare array.
     */
    @Headers("Accept: application/json")
    @GET("parents/baby/list")
    suspend fun getParentsBabyList(): ResponseModel<BabyListModel>

    /**
     * Applicants for a one-day contract; getContractLongApplicantListV2 does the same for clidx.
     */
    @Headers("Accept: application/json")
    @GET("contract/sitter/candidate/list/{cidx}")
    suspend fun getContractApplicantListV2(
        @Path("cidx") cidx: Int
    ): ResponseModel<ContractApplicantListModel>

    // 원데이 계약서
    @Headers("Accept: application/json")
    @GET("contract/paper/{cidx}/{cscidx}")
    fun getContractPaper(
        @Path("cidx") cidx: Int,
        @Path("cscidx") cscIdx: Int
    ): Call<ResponseBody>

    /**
     * Suspending twin of getContractPaper. Response<ResponseBody> bypasses the converter, so the
     * document bytes arrive unparsed and the body must be closed after reading.
     */
    @Headers("Accept: application/json")
    @GET("contract/paper/{cidx}/{cscidx}")
    suspend fun getContractPaperV2(
        @Path("cidx") cidx: Int,
        @Path("cscidx") cscIdx: Int
    ): Response<ResponseBody>

    // 장기 계약서
    @Headers("Accept: application/json")
    @GET("contract_long/paper/{cidx}/{cscidx}")
    fun getContractLongPaper(
        @Path("cidx") cidx: Int,
        @Path("cscidx") cscIdx: Int
    ): Call<ResponseBody>

    /**
     * Long-contract twin of getContractLongPaper, raw body as above.
     */
    @Headers("Accept: application/json")
    @GET("contract_long/paper/{cidx}/{cscidx}")
    suspend fun getContractLongPaperV2(
        @Path("cidx") cidx: Int,
        @Path("cscidx") cscIdx: Int
    ): Response<ResponseBody>

    /**
     * Call form reading a long contract by clidx into ContractDefaultResponseModel.
     */
    @Headers("Accept: application/json")
    @GET("contract_long/info/{clidx}")
    fun getContractLongInfo(
        @Path("clidx") clidx: Int
    ): Call<ResponseModel<ContractDefaultResponseModel>>

    /**
     * Suspending twin of getContractLongInfo.
     */
    @Headers("Accept: application/json")
    @GET("contract_long/info/{clidx}")
    suspend fun getContractLongInfoV2(
        @Path("clidx") clidx: Int
    ): ResponseModel<ContractDefaultResponseModel>

    /**
     * Applicants for a long contract, decoded into the same model as the one-day list.
     */
    @Headers("Accept: application/json")
    @GET("contract_long/sitter/candidate/list/{clidx}")
    suspend fun getContractLongApplicantListV2(
        @Path("clidx") clidx: Int
    ): ResponseModel<ContractApplicantListModel>

    /**
     * Call form of getExtraPayInfoListV2.
     */
    @Headers("Accept: application/json")
    @GET("contract/extra_pay/list")
    fun getExtraPayInfoList(): Call<ResponseModel<Array<ContractExtraPayModel>>>

    /**
     * Suspending twin of getExtraPayInfoList.
     */
    @Headers("Accept: application/json")
    @GET("contract/extra_pay/list")
    suspend fun getExtraPayInfoListV2(): ResponseModel<Array<ContractExtraPayModel>>

    // 연장 요청 시터 리스트
    @Headers("Accept: application/json")
    @GET("contract/extension/list/{contract_idx}/{contract_type}")
    suspend fun getNotRespondSitterListV2(
        @Path("contract_type") contractType: Int,
        @Path("contract_idx") cidx: Int
    ): ResponseModel<List<ParentsNotRespondSitterModel>>

    /**
     * Overload of the two-argument getNotRespondSitterListV2 above, which binds its placeholders
     * by name regardless of argument order. Thus (contractType = 1, cidx = 42) requests
     * contract/extension/list/42/1.
     */
    @Headers("Accept: application/json")
    @GET("contract/required/extension/list")
    suspend fun getNotRespondSitterListV2(): ResponseModel<RespondContractInfoResponseModel>

    // education
    @Headers("Accept: application/json")
    @GET("education/category/list/{is_offline}")
    suspend fun getEducationCategory(
        @Path("is_offline") isOffline: Int
    ): ResponseModel<EducationCategoryModel.EducationCategoryResponseModel>

    /**
     * Lists sessions for one category; applyEducation posts a chosen eidx.
     */
    @Headers("Accept: application/json")
    @GET("education/list/{education_category_idx}")
    suspend fun getEducationDateList(
        @Path("education_category_idx") educationCategoryIdx: Int
    ): ResponseModel<Array<EducationDateModel>>

    /**
     * Reads one session by education_idx, the same index cancelEducation takes.
     */
    @Headers("Accept: application/json")
    @GET("education/info/{education_idx}")
    suspend fun getEducationAppliedInfo(
        @Path("education_idx") educationIdx: Int
    ): ResponseModel<EducationDateModel>

    // 시터 경력
    @Headers("Accept: application/json")
    @GET("sitter_profile/career/category")
    suspend fun getCareerCategoryV2(): ResponseModel<Array<CareerCategoryModel>>

    /**
     * Period options for a career entry; addCareerV2 posts the resulting string.
     */
    @Headers("Accept: application/json")
    @GET("sitter_profile/career/period")
    suspend fun getCareerPeriodV2(): ResponseModel<Array<CareerPeriodModel>>

    // 사업자 인증
    @Headers("Accept: application/json")
    @GET("user/me/biz/verification")
    suspend fun getBizCompanyVerificationStatus(): ResponseModel<BizCompanyVerification>

    // faq
    @Headers("Accept: application/json")
    @GET("question/list/{type}")
    suspend fun getFaqListV2(
        @Path("type") type: Int
    ): ResponseModel<QuestionListModel>

    // 건강 - 성장 그래프
    @Headers("Accept: application/json")
    @GET("health/baby/spec/graph/{bidx}/{date_type}/{type}")
    suspend fun getChartSpecInfo(
        @Path("bidx") bidx: Int,
        @Path("date_type") dateType: String,
        @Path("type") type: String,
    ): ResponseModel<Array<BabySpecChartInfo>>

    // 월별 걸음 기록
    @Headers("Accept: application/json")
    @GET("pedometer/month/walk/info")
    suspend fun getMonthPedometerWorkInfo(): ResponseModel<PedometerMonthWorkModel.PedometerMonthWorkResponseModel>

    // 영수증
    @Headers("Accept: application/json")
    @GET("cash/contract/receipt/{contract_type}/{cidx}")
    suspend fun getCashReceiptInfo(
        @Path("contract_type") contractType: Int,
        @Path("cidx") cidx: Int,
    ): ResponseModel<CashReceiptsInfo>

    /**
     * The date string and the one_week_ago Int fill two segments, and the agreement comes back as
     * a raw body.
     */
    @Headers("Accept: application/json")
    @GET("seoul-gasa/paper/{yyyymmdd}/{one_week_ago}")
    suspend fun getSeoulCleaningAgreement(
        @Path("yyyymmdd") yyyymmdd: String,
        @Path("one_week_ago") oneWeekAgo: Int,
    ): Response<ResponseBody>

    /**
     * Same raw-body pattern, keyed by service_date and an Int time_type.
     */
    @Headers("Accept: application/json")
    @GET("contract/seoul-gasa/paper/{service_date}/{time_type}")
    suspend fun getNewSeoulCleaningAgreement(
        @Path("service_date") serviceDate: String,
        @Path("time_type") timeType: Int,
    ): Response<ResponseBody>

    /**
     * The same credit/list path is read by getMileageListV2 into MileageHistoryListModel, so one
     * response is decoded into two models.
     */
    @Headers("Accept: application/json")
    @GET("credit/list")
    suspend fun getCreditListV2(): ResponseModel<CreditHistoryListModel>

    /**
     * Reads credit/list into the mileage model; see getCreditListV2.
     */
    @Headers("Accept: application/json")
    @GET("credit/list")
    suspend fun getMileageListV2(): ResponseModel<MileageHistoryListModel>

    // 쿠팡 버튼 클릭 적립금 조회
    @Headers("Accept: application/json")
    @GET("button-click-credit/received-today/user/me")
    suspend fun getCoupangCreditStatus(): ResponseModel<Boolean>

    /**
     * Reads the parent's available credit into CreditMyModel.
     */
    @Headers("Accept: application/json")
    @GET("credit/available/my")
    suspend fun getMyCreditV2(): ResponseModel<CreditMyModel>

    /**
     * Paged long-contract coupons; getShortCouponListV2 is the short counterpart.
     */
    @Headers("Accept: application/json")
    @GET("coupon/long/list/{page}")
    suspend fun getLongCouponListV2(
        @Path("page") page: Int,
    ): ResponseModel<CouponListModel>

    /**
     * Equivalent to getPaymentCoupons(-1, -1, -1, page), because the three leading segments are
     * fixed at -1.
     */
    @Headers("Accept: application/json")
    @GET("coupon/v2/list/-1/-1/-1/{page}")
    suspend fun getCouponListV2(
        @Path("page") page: Int,
    ): ResponseModel<CouponListModel>

    /**
     * Same path as getPaymentCardList, here suspending.
     */
    @Headers("Accept: application/json")
    @GET("payment/my/card/list")
    suspend fun getNewPaymentCardList(): ResponseModel<Array<PaymentCardModel>>

    /**
     * The 0 segment is fixed, and only page varies.
     */
    @Headers("Accept: application/json")
    @GET("contract/sitter/short_long/completed/list/0/{page}")
    suspend fun getContractManageListForSitterV2(
        @Path("page") page: Int
    ): ResponseModel<ContractManageListForSitterResponseModel>

    /**
     * Reads the extra services stored on one one-day cleaning contract.
     */
    @Headers("Accept: application/json")
    @GET("contract/cleaning/{cidx}/extra-cleaning-services")
    suspend fun getOnedayCleaningServiceExtraManualsFromCidx(
        @Path("cidx") cidx: Int
    ): ResponseModel<Array<CleaningServiceManualInfo>>

    /**
     * Paged completed list for parents, decoded into ContractManageListForParentsResponseModel.
     */
    @Headers("Accept: application/json")
    @GET("contract/parents/complete/short_long/list/{page}")
    suspend fun getContractManageListForParentsV2(
        @Path("page") page: Int
    ): ResponseModel<ContractManageListForParentsResponseModel>

    // 나에게 온 편지
    @Headers("Accept: application/json")
    @GET("letter/my/like")
    suspend fun getNightLikeLetters(): ResponseModel<Array<NightLetterInfo>>

    /**
     * Letters on letter/my, in the same array type as the liked list above.
     */
    @Headers("Accept: application/json")
    @GET("letter/my")
    suspend fun getNightLetters(): ResponseModel<Array<NightLetterInfo>>

    // 오늘의 편지
    @Headers("Accept: application/json")
    @GET("letter/today")
    suspend fun getNightLetterSubscribeInfo(): ResponseModel<NightLetterSubscribeInfo>

    /**
     * Reads the available cash balance into MyMoneyInfo.
     */
    @Headers("Accept: application/json")
    @GET("cash/available")
    suspend fun getMyMoneyInfo(): ResponseModel<MyMoneyInfo>

    // 출금 기록
    @Headers("Accept: application/json")
    @GET("cash/history/{status}")
    suspend fun getMoneyHistory(@Path("status") status: Int): ResponseModel<Array<MoneyHistoryInfo>>

    /**
     * Refundable amount, which checkRefundMoney and refundMoney then use.
     */
    @Headers("Accept: application/json")
    @GET("cash/refund/available")
    suspend fun getMyRefundableMoneyInfo(): ResponseModel<MyRefundableMoneyInfo>

    // 그로스 티켓
    @Headers("Accept: application/json")
    @GET("growth/sales/product/list")
    suspend fun getGrowthTicketProductList(): ResponseModel<Array<GrowthTicketProductInfo>>

    /**
     * Full ticket history; the next call limits the same type to usable tickets.
     */
    @Headers("Accept: application/json")
    @GET("growth/ticket/history")
    suspend fun getGrowthTicketList(): ResponseModel<Array<GrowthTicketInfo>>

    /**
     * Available tickets, sharing GrowthTicketInfo with the history call.
     */
    @Headers("Accept: application/json")
    @GET("growth/ticket/available")
    suspend fun getGrowthAvailableTicketList(): ResponseModel<Array<GrowthTicketInfo>>

    // 돌봄마켓 키워드
    @Headers("Accept: application/json")
    @GET("dp-shop/my/keyword")
    suspend fun getMyShopKeywords(): ResponseModel<Array<ShopMyKeywordInfo>>

    /**
     * Keyword count info, with no parameters.
     */
    @Headers("Accept: application/json")
    @GET("dp-shop/my/keyword/total_count")
    suspend fun getMyKeywordCountInfo(): ResponseModel<ShopMyKeywordCountInfo>

    /**
     * Call that returns system maintenance notice data.
     */
    @Headers("Accept: application/json")
    @GET("check/fix_system")
    fun getFixSystemNotice(): Call<ResponseModel<FixSystemNoticeModel>>

    /**
     * The parameter is named page but fills the year segment.
     */
    @Headers("Accept: application/json")
    @GET("check/holiday/{year}")
    fun getHolidayList(@Path("year") page: Int): Call<ResponseModel<Array<HolidayInfo>>>

    /**
     * Suspending twin of getHolidayList.
     */
    @Headers("Accept: application/json")
    @GET("check/holiday/{year}")
    suspend fun getHolidayListV2(@Path("year") page: Int): ResponseModel<Array<HolidayInfo>>

    /**
     * Call form listing exam categories; category_idx values feed checkExam.
     */
    @Headers("Accept: application/json")
    @GET("certificate/exam/category")
    fun getLifelongEducationCategoryList(): Call<ResponseModel<Array<LifelongEducationCategoryModel>>>

    /**
     * Suspending twin of getLifelongEducationCategoryList.
     */
    @Headers("Accept: application/json")
    @GET("certificate/exam/category")
    suspend fun getLifelongEducationCategoryListV2(): ResponseModel<Array<LifelongEducationCategoryModel>>

    /**
     * Contracts with sitter applications still awaiting the parent, as a bare array.
     */
    @Headers("Accept: application/json")
    @GET("contract/parents/processing/sitter-applied")
    suspend fun getNotConfirmedContracts(): ResponseModel<Array<ContractInfoModel>>

    /**
     * Call returning the sitter's monthly working time.
     */
    @Headers("Accept: application/json")
    @GET("sitter/monthly/working_time")
    fun getMyWorkTime(): Call<ResponseModel<TimeInfoModel>>

    /**
     * Same TimeInfoModel for friend working time.
     */
    @Headers("Accept: application/json")
    @GET("sitter/friend/working_time")
    fun getFriendWorkTime(): Call<ResponseModel<TimeInfoModel>>

    /**
     * Paged reviews by sidx, as an array of ReviewModel.
     */
    @Headers("Accept: application/json")
    @GET("sitter/{sidx}/review/{page}")
    fun getMoreReviewBySidx(@Path("sidx") sidx: Int, @Path("page") page: Int): Call<ResponseModel<Array<ReviewModel>>>

    /**
     * The path segment incomming_route is spelled as the server expects; user_type is an Int
     * segment.
     */
    @Headers("Accept: application/json")
    @GET("parents/incomming_route/{user_type}")
    fun getIncomingRoute(@Path("user_type") userType: Int): Call<ResponseModel<Array<IncomingRouteModel>>>

    /**
     * Suspending twin of getIncomingRoute.
     */
    @Headers("Accept: application/json")
    @GET("parents/incomming_route/{user_type}")
    suspend fun getIncomingRouteV2(@Path("user_type") userType: Int): ResponseModel<Array<IncomingRouteModel>>

    /**
     * Suspending twin of getMyInviteCode on coupon/my/code.
     */
    @Headers("Accept: application/json")
    @GET("coupon/my/code")
    suspend fun getMyInviteCodeV2(): ResponseModel<MyInviteCodeModel>

    /**
     * Call form of getMyInviteCodeV2.
     */
    @Headers("Accept: application/json")
    @GET("coupon/my/code")
    fun getMyInviteCode(): Call<ResponseModel<MyInviteCodeModel>>

    /**
     * Menu entries for the parent home, with no parameters.
     */
    @Headers("Accept: application/json")
    @GET("parents/additional/feature/menu/list")
    suspend fun getParentsHomeFeatureMenuInfo(): ResponseModel<Array<ParentsHomeFeatureMenuInfo>>

    /**
     * Posts token and cert_code with a Boolean is_android under parents/sign_up/check, beside
     * checkParentsSigned.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("parents/sign_up/check/result")
    fun getParentsRegisterToken(
        @Field("token") token: String,
        @Field("cert_code") certCode: String,
        @Field("is_android") isAndroid: Boolean
    ): Call<ResponseModel<PhoneAuthModel>>

    /**
     * Search uses POST form fields rather than path segments, so the keyword is form-encoded, not
     * path-encoded. category_idxes is a string the caller joins.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("dp-shop/product/search")
    suspend fun getShopProducts(
        @Field("keyword") keyword: String,
        @Field("order_condition") orderCondition: Int,
        @Field("category_idxes") categoryIdxs: String,
        @Field("type_no") typeNo: Int,
        @Field("page") page: Int,
    ) : ResponseModel<Array<ShopProductInfo>>
    
    @GET("review/web/{itemOffset}/{exceptList}")
    @Headers("Accept: application/json")
    suspend fun getParentsHomeReviewListV2(
        @Path("itemOffset") itemOffset: Int,
        @Path("exceptList") exceptList: String?
    ) : ResponseModel<HomePageReviewResponseModel>

    /**
     * Empty parameter list; decodes an array of UpdateNewsInfo.
     */
    @GET("parents/main/update/list")
    @Headers("Accept: application/json")
    suspend fun getParentsHomeUpdateNews(

    ) : ResponseModel<Array<UpdateNewsInfo>>

    /**
     * Reads the signed-in parent's info into ParentsInfoResponseModel.
     */
    @GET("parents/info")
    @Headers("Accept: application/json")
    suspend fun getParentsInfo(

    ) : ResponseModel<ParentsInfoResponseModel>

    /**
     * For example, (42, 1) requests payment/history/detail/42/1.
     */
    @GET("payment/history/detail/{cidx}/{is_long}")
    @Headers("Accept: application/json")
    suspend fun getParentsUsageDetailInfoV2(
        @Path("cidx") cidx: Int,
        @Path("is_long") isLong: Int
    ) : ResponseModel<UsageHistoryDetailModel>

    /**
     * The contract type and page fill two Int segments.
     */
    @GET("payment/history/list/{contract_type}/{page}")
    @Headers("Accept: application/json")
    suspend fun getParentsUsageHistoryListV2(
        @Path("contract_type") type: Int,
        @Path("page") page: Int
    ) : ResponseModel<Array<UsageHistoryModel>>

    /**
     * Call form sharing its path with getNewPaymentCardList.
     */
    @GET("payment/my/card/list")
    @Headers("Accept: application/json")
    fun getPaymentCardList(

    ): Call<ResponseModel<Array<PaymentCardModel>>>

    /**
     * General form of getCouponListV2 with all four segments supplied by the caller.
     */
    @GET("coupon/v2/list/{service_category}/{contract_type}/{coupon_category}/{page}")
    @Headers("Accept: application/json")
    suspend fun getPaymentCoupons(
        @Path("service_category") serviceCategory: Int,
        @Path("contract_type") contractType: Int,
        @Path("coupon_category") couponCategory: Int,
        @Path("page") page: Int,
    ) : ResponseModel<CouponListModel>

    /**
     * Reads the last pedometer update time.
     */
    @GET("pedometer/last/walk/updatetime")
    @Headers("Accept: application/json")
    suspend fun getPedometerLastUpdateTime(

    ) : ResponseModel<PedometerLastUpdateModel>

    @GET("pedometer/today/reward/info/{date}")
    @Headers("Accept: application/json")
    suspend fun getPedometerRewardInfo(
        @Path("date") date: String?
    ) : ResponseModel<PedometerRewardModel.PedometerRewardResponseModel>

    /**
     * Reads the total credit saved through the pedometer.
     */
    @GET("pedometer/total/saved/credit")
    @Headers("Accept: application/json")
    suspend fun getPedometerTotalCredit(

    ) : ResponseModel<PedometerTotalCreditModel>

    /**
     * Periodic twin of getOnedayCleaningServiceExtraManualsFromCidx under contract_long.
     */
    @GET("contract_long/cleaning/{cidx}/extra-cleaning-services")
    @Headers("Accept: application/json")
    suspend fun getPeriodicCleaningServiceExtraManualsFromCidx(
        @Path("cidx") cidx: Int
    ) : ResponseModel<Array<CleaningServiceManualInfo>>

    @GET("popup/v2/{device_width}/{min_version}/0/{is_android}")
    @Headers("Accept: application/json")
    suspend fun getPopupListV2(
        @Path("device_width") width: Int,
        @Path("min_version") minVersion: String?,
        @Path("is_android") isAndroid: Int
    ): ResponseModel<Array<SmartBannerModel>>

    /**
     * Activity options; addPossibleActivityV2 posts the chosen indices.
     */
    @GET("sitter_profile/possible_activity")
    @Headers("Accept: application/json")
    suspend fun getPossibleActivityV2(

    ) : ResponseModel<Array<PossibleActivityModel>>

    /**
     * Age options; addPossibleAgeV2 posts the chosen indices.
     */
    @GET("sitter_profile/possible_age")
    @Headers("Accept: application/json")
    suspend fun getPossibleAgeV2(

    ) : ResponseModel<Array<PossibleAgeModel>>

    /**
     * Time category options for the sitter profile.
     */
    @GET("sitter_profile/time_category")
    @Headers("Accept: application/json")
    suspend fun getPossibleTimeV2(

    ) : ResponseModel<Array<PossibleTimeModel>>

    /**
     * Reads boundary categories for one product into PossibleWorkingBoundaryInfo.
     */
    @GET("contract/working/possible/category/{product_idx}")
    @Headers("Accept: application/json")
    suspend fun getPossibleWorkingBoundaryCategoryList(
        @Path("product_idx") productIdx: Int
    ) : ResponseModel<PossibleWorkingBoundaryInfo>

    /**
     * Looks up a center by invite code. It overloads the no-argument form below, which reads the
     * center already linked to the parent.
     */
    @GET("postnatal-care-center/invite-code/{invite_code}")
    @Headers("Accept: application/json")
    suspend fun getPostnatalCareCenterInfo(
        @Path("invite_code") inviteCode: String
    ) : ResponseModel<PostnatalCareCenterInfo>

    /**
     * Reads the center linked through addPostnatalInviteCode, using that same path.
     */
    @GET("parents/me/postnatal-care-center")
    @Headers("Accept: application/json")
    suspend fun getPostnatalCareCenterInfo(

    ) : ResponseModel<PostnatalCareCenterInfo>

    /**
     * Summary status of the pre-registration whose create, update and cancel share one path.
     */
    @GET("seoul-foreigner-gasa/pre-registration/status")
    @Headers("Accept: application/json")
    suspend fun getPreApplicationStatus(

    ) : ResponseModel<PreApplicationStatusInfo>

    /**
     * Detailed view read from the base pre-registration path with GET.
     */
    @GET("seoul-foreigner-gasa/pre-registration")
    @Headers("Accept: application/json")
    suspend fun getPreApplicationStatusDetail(

    ) : ResponseModel<PreApplicationStatusDetailInfo>

    /**
     * Reads the processing virtual-account state into ProcessingBankInfo.
     */
    @GET("payment/vbank/processing")
    @Headers("Accept: application/json")
    suspend fun getProcessingBankInfo(

    ) : ResponseModel<ProcessingBankInfo>

    /**
     * Both the array and the payload may be null, so callers must handle a missing list.
     */
    @GET("contract/parents/processing/short_long/list/{page}")
    @Headers("Accept: application/json")
    suspend fun getProcessingContractListForParentV2(
        @Path("page") page: Int
    ) : ResponseModel<Array<ContractInfoModel>?>

    /**
     * Paged list wrapped in ContractStateListResponseModel.
     */
    @GET("contract/parents/processing/seoul-childcare/list/{page}")
    @Headers("Accept: application/json")
    suspend fun getProcessingSeoulContractListForParent(
        @Path("page") page: Int
    ) : ResponseModel<ContractStateListResponseModel>

    /**
     * Four Int flags sent as form fields select the product list; all are non-null and all are
     * sent.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("contract/product/list/v2")
    suspend fun getProductListV2(
        @Field("is_emergency") isEmergency: Int,
        @Field("is_seoul_childcare") isSeoulContract: Int,
        @Field("is_kb_small_business") isKBContract: Int,
        @Field("contract_type") contractType: Int
    ) : ResponseModel<ProductResponseModel>

    /**
     * Unfiltered product list, in the same response type as getProductListV2.
     */
    @GET("contract/product/list")
    @Headers("Accept: application/json")
    suspend fun getProductsAll(

    ) : ResponseModel<ProductResponseModel>

    /**
     * Reads the push categories that denyPushCategory updates.
     */
    @GET("push/category")
    @Headers("Accept: application/json")
    suspend fun getPushCategories(

    ) : ResponseModel<Array<PushCategory>>

    /**
     * device_type is a String segment here, while the logging endpoints send device_type as an Int
     * field.
     */
    @GET("push/{device_type}/list/{page}")
    @Headers("Accept: application/json")
    suspend fun getPushMessageListV2(
        @Path("device_type") deviceType: String,
        @Path("page") page: Int
    ) : ResponseModel<PushListResponseModel>

    /**
     * Same path as getTotalRecentBabySpec, which makes spec_type optional and decodes a different
     * model.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("health/baby/recent/spec/info")
    suspend fun getRecentBabySpec(
        @Field("bidx") bidx: Int,
        @Field("spec_type") specType: String
    ) : ResponseModel<BabySpecRecentInfo>

    @GET("contract/sitter/manager/recommand/contract/list/product-type/{product_type}")
    @Headers("Accept: application/json")
    suspend fun getRecommendContractListV2(
        @Path("product_type") productType: String?
    ) : ResponseModel<RecommendContractListResponseModel>

    /**
     * Recommended contracts not yet confirmed, in the same model as the other recommendation
     * lists.
     */
    @GET("contract/sitter/manager/recommand/contract/not/confirm/list")
    @Headers("Accept: application/json")
    suspend fun getRecommendContractPopupForSitter(

    ) : ResponseModel<RecommendContractListResponseModel>

    /**
     * Recommended sitters for the parent, with no parameters.
     */
    @GET("parents/recommand_sitter/list")
    @Headers("Accept: application/json")
    suspend fun getRecommendSitterListV2(

    ) : ResponseModel<RecommendSitterResponseModel>

    /**
     * Reads one refund by refund_idx.
     */
    @GET("cash/refund/info/{refund_idx}")
    @Headers("Accept: application/json")
    suspend fun getRefundResultInfo(
        @Path("refund_idx") refundIdx: Int
    ) : ResponseModel<RefundResultMoneyInfo>

    /**
     * The path segment hompage is spelled as the server expects.
     */
    @GET("hompage/review/image")
    @Headers("Accept: application/json")
    suspend fun getReviewImageV2(

    ) : ResponseModel<Array<HomepageImageResponseModel>>

    /**
     * Reads review info by ridx from the payment history path.
     */
    @GET("payment/history/review/{ridx}")
    @Headers("Accept: application/json")
    suspend fun getReviewInfoV2(
        @Path("ridx") ridx: Int
    ) : ResponseModel<ReviewInfoModel>

    /**
     * Report reasons for reviews; getUserReportReasonList decodes user-report reasons into the
     * same type.
     */
    @GET("review/ban_category/list")
    @Headers("Accept: application/json")
    suspend fun getReviewReportReasonList(

    ) : ResponseModel<ReviewReportReasonResponseModel>

    /**
     * Hyphenated placeholder names such as year-month are valid in Retrofit and must match the
     * annotation exactly.
     */
    @GET("sitter/me/work-schedule/all/{year-month}")
    @Headers("Accept: application/json")
    suspend fun getScheduleList(
        @Path("year-month") yearMonth: String,
    ) : ResponseModel<ContractScheduleInfoResponseModel>

    @GET("contract/short/long/{sort_condition}/{location}/0/{page}")
    @Headers("Accept: application/json")
    suspend fun getSearchContractListV2(
        @Header("type") contractType: Int,
        @Header("product") productType: String?,
        @Path("sort_condition") sortCondition: String?,
        @Path("location") location: String?,
        @Path("page") page: Int
    ) : ResponseModel<Array<ContractInfoModel>>

    @Headers("Accept: application/json")
    @POST("contract/search-for-sitter")
    suspend fun getSearchContractListV3(
        @Body body: SearchContractBody?
    ) : ResponseModel<SearchContractInfo>

    /**
     * Hash categories that addSelfHashV2 posts indices from.
     */
    @GET("sitter_profile/hash_category")
    @Headers("Accept: application/json")
    suspend fun getSelfHashV2(

    ) : ResponseModel<Array<SelfHashModel>>

    /**
     * contractDate fills one segment, so the available babies depend on that date.
     */
    @GET("seoul-childcare/parents/my/babies/available/{contract_date}")
    @Headers("Accept: application/json")
    suspend fun getSeoulBabies(
        @Path("contract_date") contractDate: String
    ) : ResponseModel<Array<SeoulBabyInfo>>

    /**
     * The payload is nullable, so a parent without this info yields null data.
     */
    @GET("seoul-childcare/parents/my/info")
    @Headers("Accept: application/json")
    suspend fun getSeoulChildCareMyInfo(

    ) : ResponseModel<SeoulChildCareMyInfo?>

    /**
     * Notices for a user_type, with a nullable array payload.
     */
    @GET("seoul-childcare/notices/active/{user_type}")
    @Headers("Accept: application/json")
    suspend fun getSeoulChildCareNotices(
        @Path("user_type") userType: Int
    ) : ResponseModel<Array<SeoulChildCareNotice>?>

    /**
     * Seoul basic manuals, sharing the array type with the other manual endpoints.
     */
    @GET("cleaning-service/seoul-basic/manuals")
    @Headers("Accept: application/json")
    suspend fun getSeoulCleaningServiceBasicManuals(

    ) : ResponseModel<Array<CleaningServiceManualInfo>>

    /**
     * Paged completed list, in the same model as getContractManageListForParentsV2.
     */
    @GET("contract/parents/completed/seoul-childcare/list/{page}")
    @Headers("Accept: application/json")
    suspend fun getSeoulContractManageListForParents(
        @Path("page") page: Int
    ) : ResponseModel<ContractManageListForParentsResponseModel>

    /**
     * Seoul categories, in the same response type as getLorneraCategories.
     */
    @GET("contract/lornera/category/seoul")
    @Headers("Accept: application/json")
    suspend fun getSeoulLorneraCategories(

    ) : ResponseModel<LorneraCategoryInfo.LorneraCategoryResponseInfo>

    /**
     * Reads the work certificate info with no parameters.
     */
    @GET("seoul-childcare/sitters/works-cert")
    @Headers("Accept: application/json")
    suspend fun getSeoulSitterWorkedCertificateInfo(

    ) : ResponseModel<SeoulSitterWorkedCertificateInfo>

    /**
     * Reads worked time for the Seoul childcare service.
     */
    @GET("sitter/worked/time/seoul-childcare")
    @Headers("Accept: application/json")
    suspend fun getSeoulSitterWorkedTimeInfo(

    ) : ResponseModel<SeoulSitterWorkedTimeInfo>

    /**
     * For example, width 1080 and isAndroid 1 request
     * dp-shop/banner/main/{clientVersion}/0/1080/1.
     */
    @GET("dp-shop/banner/main/{client_version}/0/{device_width}/{is_android}")
    @Headers("Accept: application/json")
    suspend fun getShopBanners(
        @Path("client_version") clientVersion: String,
        @Path("device_width") deviceWidth: Int,
        @Path("is_android") isAndroid: Int
    ) : ResponseModel<Array<ShopBannerInfo>>

    /**
     * Active shop categories; their indices feed getShopProducts and getShopDueSoonProducts.
     */
    @GET("dp-shop/category/active")
    @Headers("Accept: application/json")
    suspend fun getShopCategories(

    ) : ResponseModel<Array<ShopCategoryInfo>>

    /**
     * Category indices go in a single path segment as one string, so a slash in it would be
     * encoded as %2F.
     */
    @GET("dp-shop/product/closing-24h/category/{category_idxes}/list/{page}")
    @Headers("Accept: application/json")
    suspend fun getShopDueSoonProducts(
        @Path("category_idxes") categoryIdxs: String,
        @Path("page") page: Int
    ) : ResponseModel<Array<ShopProductInfo>>

    /**
     * order-num is a hyphenated placeholder; orderNum picks the fixed theme slot.
     */
    @GET("dp-shop/theme/fixed/order/{order-num}")
    @Headers("Accept: application/json")
    suspend fun getShopFixedTheme(
        @Path("order-num") orderNum: Int
    ) : ResponseModel<ShopThemeInfo>

    /**
     * Hot keyword list, with no parameters.
     */
    @GET("dp-shop/hot/keyword")
    @Headers("Accept: application/json")
    suspend fun getShopHotKeywords(

    ) : ResponseModel<Array<ShopHotKeyword>>

    /**
     * The typed text is percent-encoded into one segment, so spaces and slashes survive as
     * escapes.
     */
    @GET("dp-shop/product/search/auto-completed-keyword/{input}")
    @Headers("Accept: application/json")
    suspend fun getShopKeywordAutoCompleted(
        @Path("input") input: String
    ) : ResponseModel<Array<ShopKeywordAutoCompleteInfo>>

    /**
     * Active themes that are not fixed, as an array of the same ShopThemeInfo.
     */
    @GET("dp-shop/theme/not-fixed/active")
    @Headers("Accept: application/json")
    suspend fun getShopNonFixedTheme(

    ) : ResponseModel<Array<ShopThemeInfo>>

    /**
     * Push history; readShopPush marks an entry and deleteShopPush removes it.
     */
    @GET("dp-shop/push/history")
    @Headers("Accept: application/json")
    suspend fun getShopPushList(

    ) : ResponseModel<Array<ShopPushInfo>>

    /**
     * Paged search history written by addShopSearchKeyword.
     */
    @GET("dp-shop/product-search-log/my/list/{page}")
    @Headers("Accept: application/json")
    suspend fun getShopSearchKeywords(
        @Path("page") page: Int
    ) : ResponseModel<Array<ShopSearchKeywordInfo>>

    /**
     * Products for one tag, paged.
     */
    @GET("dp-shop/product/tag/{tag_idx}/list/{page}")
    @Headers("Accept: application/json")
    suspend fun getShopThemeProducts(
        @Path("tag_idx") tagIdx: Int,
        @Path("page") page: Int
    ) : ResponseModel<Array<ShopProductInfo>>

    /**
     * Paged short-contract coupons.
     */
    @GET("coupon/short/list/{page}")
    @Headers("Accept: application/json")
    suspend fun getShortCouponListV2(
        @Path("page") page: Int
    ) : ResponseModel<CouponListModel>

    /**
     * Contracts awaiting a review from the parent.
     */
    @GET("review/parents/should/write")
    @Headers("Accept: application/json")
    suspend fun getShouldWriteReviewListV2(

    ) : ResponseModel<ReviewContractListModel>

    /**
     * Reads the sitter credit summary.
     */
    @GET("sitter/credit/summary")
    @Headers("Accept: application/json")
    suspend fun getSitterCreditSummary(

    ) : ResponseModel<SitterCreditSummaryInfo>

    /**
     * Call form on the same path as getSitterProfileReviewList.
     */
    @GET("review/sitter/list/{sidx}/{page}")
    @Headers("Accept: application/json")
    fun getSitterDetailList(
        @Path("sidx") sidx: Int,
        @Path("page") page: Int
    ): Call<ResponseModel<Array<SitterReviewDetailModel>>>

    /**
     * Reads the sitter's stored position into GeoLocationResponse; updateSitterLocation writes
     * latitude and longitude.
     */
    @GET("sitter/geo")
    @Headers("Accept: application/json")
    suspend fun getSitterGeoLocation(

    ) : ResponseModel<GeoLocationInfo.GeoLocationResponse>

    /**
     * Banner list sized by the width segment.
     */
    @GET("sitter/main/banner/{width}")
    @Headers("Accept: application/json")
    suspend fun getSitterHomeBannerList(
        @Path("width") width: Int
    ) : ResponseModel<Array<SmartBannerModel>>

    /**
     * Call reading the signed-in sitter's info; getSitterInfoBySidx reads another sitter.
     */
    @GET("sitter/info")
    @Headers("Accept: application/json")
    fun getSitterInfo(): Call<ResponseModel<SitterInfoResponseModel>>

    /**
     * Call form of the one-argument getSitterInfoV2.
     */
    @GET("sitter/info/{sidx}")
    @Headers("Accept: application/json")
    fun getSitterInfoBySidx(
        @Path("sidx") sidx: Int
    ): Call<ResponseModel<SitterInfoResponseModel>>

    /**
     * Overloaded with the no-argument getSitterInfoV2 below, which omits the sidx segment.
     */
    @GET("sitter/info/{sidx}")
    @Headers("Accept: application/json")
    suspend fun getSitterInfoV2(
        @Path("sidx") sidx: Int
    ): ResponseModel<SitterInfoResponseModel>

    /**
     * Suspending twin of getSitterInfo.
     */
    @GET("sitter/info")
    @Headers("Accept: application/json")
    suspend fun getSitterInfoV2(

    ) : ResponseModel<SitterInfoResponseModel>

    /**
     * paidDate fills the will_paid_date segment.
     */
    @GET("sitter/wage/details/{will_paid_date}")
    @Headers("Accept: application/json")
    suspend fun getSitterPaymentStateDetailInfo(
        @Path("will_paid_date") paidDate: String
    ) : ResponseModel<SitterPaymentStateDetailInfo>

    /**
     * For example, (1, "202401") requests sitter/wage/will_paid_date/list/1/202401.
     */
    @GET("sitter/wage/will_paid_date/list/{paid_status}/{year_month}")
    @Headers("Accept: application/json")
    suspend fun getSitterPaymentStateList(
        @Path("paid_status") paidStatus: Int,
        @Path("year_month") yearMonth: String
    ) : ResponseModel<Array<SitterPaymentStateInfo>>

    /**
     * Month keys as strings, usable as yearMonth for getSitterPaymentStateList.
     */
    @GET("sitter/wage/paid_month/list")
    @Headers("Accept: application/json")
    suspend fun getSitterPaymentStateYearMonth(

    ) : ResponseModel<Array<String>>

    /**
     * Sub categories whose indices addReviewV2 sends in sub_categories.
     */
    @GET("review/sub_category/list")
    @Headers("Accept: application/json")
    suspend fun getWriteReviewSubCategory(): ResponseModel<SubCategoryModel>

    /**
     * Reads invite reward info.
     */
    @GET("sitter/invite/reward/info")
    @Headers("Accept: application/json")
    suspend fun getSitterRewardInfo(): ResponseModel<SitterRewardInfo>

    /**
     * Posts an amount and bank code. The nullable payload means the issued account may be absent
     * even on success.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("payment/vbank/issue")
    suspend fun issueVirtualAccount(
        @Field("amount") amount: Int,
        @Field("vbank_code") bankCode: String
    ): ResponseModel<IssuedVBankInfo.IssuedVBankInfoResponse?>

    /**
     * Reads the waiting sitter count with no inputs.
     */
    @GET("parents/working_wait_sitter_count")
    @Headers("Accept: application/json")
    suspend fun getWorkingWaitSitterCountV2(): ResponseModel<WorkingWaitSitterCountModel>

    /**
     * Reads the unread sitter count.
     */
    @GET("contract/unread/sitter")
    @Headers("Accept: application/json")
    suspend fun getUnreadSitterCount(): ResponseModel<UnreadSitterCountInfo>

    /**
     * Hash categories whose indices addReviewV2 sends in hash_idxs.
     */
    @GET("review/hash")
    @Headers("Accept: application/json")
    suspend fun getWriteReviewHashCategory(): ResponseModel<HashCategoryModel>

    /**
     * User report reasons, in the same type as getReviewReportReasonList.
     */
    @GET("parents/ban/report/category/list")
    @Headers("Accept: application/json")
    suspend fun getUserReportReasonList(): ResponseModel<ReviewReportReasonResponseModel>

    /**
     * Suspending counterpart of getSitterDetailList on the same path.
     */
    @GET("review/sitter/list/{sidx}/{page}")
    @Headers("Accept: application/json")
    suspend fun getSitterProfileReviewList(
        @Path("sidx") sidx: Int,
        @Path("page") page: Int
    ): ResponseModel<Array<SitterReviewDetailModel>>

    /**
     * sortCondition is an Int segment between the fixed 0 and the page.
     */
    @GET("contract/sitter/working_completed/list/0/{sort_condition}/{page}")
    @Headers("Accept: application/json")
    suspend fun getSitterUsageHistoryListV2(
        @Path("sort_condition") sortCondition: Int,
        @Path("page") page: Int
    ): ResponseModel<UsageHistoryListResponseModel>

    /**
     * The isLong value fills the trailing type segment, so (7, 1, 2) requests
     * review/sitter/list/7/2/1.
     */
    @GET("review/sitter/list/{sidx}/{page}/{type}")
    @Headers("Accept: application/json")
    suspend fun getSitterProfileCleaningReviewList(
        @Path("sidx") sidx: Int,
        @Path("type") isLong: Int,
        @Path("page") page: Int
    ): ResponseModel<Array<SitterReviewDetailModel>>

    /**
     * Reads average point info as an array.
     */
    @GET("sitter_profile/filled/average/point")
    @Headers("Accept: application/json")
    suspend fun getSitterProfilePointAverageInfo(
    ): ResponseModel<Array<SitterProfilePointAverageInfo>>


    /**
     * Call form of getSitterReviewScoreV2.
     */
    @GET("review/sitter/info/{sidx}")
    @Headers("Accept: application/json")
    fun getSitterReviewScore(
        @Path("sidx") sidx: Int
    ): Call<ResponseModel<SitterReviewScoreModel>>

    /**
     * Suspending twin of getSitterReviewScore.
     */
    @GET("review/sitter/info/{sidx}")
    @Headers("Accept: application/json")
    suspend fun getSitterReviewScoreV2(
        @Path("sidx") sidx: Int
    ): ResponseModel<SitterReviewScoreModel>

    /**
     * Categories whose indices getUpdateNews takes.
     */
    @GET("parents/update/category/list")
    @Headers("Accept: application/json")
    suspend fun getUpdateNewsCategories(): ResponseModel<Array<UpdateNewsCategoryInfo>>

    /**
     * For example, (3, 1) requests parents/update/news/3/1.
     */
    @GET("parents/update/news/{category_idx}/{page}")
    @Headers("Accept: application/json")
    suspend fun getUpdateNews(
        @Path("category_idx") categoryIdx: Int,
        @Path("page") page: Int
    ): ResponseModel<Array<UpdateNewsInfo>>

    /**
     * Placeholders bind by name, so although contractType is declared first, (1, 42, 5, 9)
     * requests chat/already/logged/42/5/9/1.
     */
    @GET("chat/already/logged/{cidx}/{pidx}/{sidx}/{contract_type}")
    @Headers("Accept: application/json")
    suspend fun isChatAlreadyLogged(
        @Path("contract_type") contractType: Int,
        @Path("cidx") cidx: Int,
        @Path("pidx") pidx: Int,
        @Path("sidx") sidx: Int,
    ): ResponseModel<Unit>

    /**
     * The cidx placeholder is filled from a parameter named clidx. The address change goes in a
     * converter-encoded body.
     */
    @Headers("Accept: application/json")
    @PUT("contract/cleaning/{cidx}/address")
    suspend fun modifyHouseKeepingOnedayAddress(
        @Path("cidx") clidx: Int,
        @Body body: ModifyHouseKeepingAddressBody
    ): ResponseModel<Unit>

    /**
     * Periodic twin under contract_long with a clidx placeholder.
     */
    @Headers("Accept: application/json")
    @PUT("contract_long/cleaning/{clidx}/address")
    suspend fun modifyHouseKeepingPeriodicAddress(
        @Path("clidx") clidx: Int,
        @Body body: ModifyHouseKeepingAddressBody
    ): ResponseModel<Unit>

    /**
     * Weekly step averages as an array.
     */
    @GET("pedometer/week/avg")
    @Headers("Accept: application/json")
    suspend fun getWeekPedometerWorkInfo(): ResponseModel<Array<PedometerStepModel>>

    /**
     * Sends the whole UploadOnedayHouseKeepingBody to a per-aspect path. The path chooses which
     * aspect the server updates.
     */
    @Headers("Accept: application/json")
    @PUT("contract/cleaning/{cidx}/service-options")
    suspend fun modifyHouseKeepingOnedayFloorOption(
        @Path("cidx") clidx: Int,
        @Body body: UploadOnedayHouseKeepingBody
    ): ResponseModel<Unit>

    /**
     * Same body type as the other one-day modify calls, sent to the foreigner-allowable path.
     */
    @Headers("Accept: application/json")
    @PUT("contract/cleaning/{cidx}/foreigner-allowable")
    suspend fun modifyHouseKeepingOnedayForeignerAllowable(
        @Path("cidx") clidx: Int,
        @Body body: UploadOnedayHouseKeepingBody
    ): ResponseModel<Unit>

    /**
     * Same full body, sent to the extra-cleaning-services path.
     */
    @Headers("Accept: application/json")
    @PUT("contract/cleaning/{cidx}/extra-cleaning-services")
    suspend fun modifyHouseKeepingOnedayService(
        @Path("cidx") clidx: Int,
        @Body body: UploadOnedayHouseKeepingBody
    ): ResponseModel<Unit>

    /**
     * Same full body, sent to the service-schedule path.
     */
    @Headers("Accept: application/json")
    @PUT("contract/cleaning/{cidx}/service-schedule")
    suspend fun modifyHouseKeepingOnedaySchedule(
        @Path("cidx") clidx: Int,
        @Body body: UploadOnedayHouseKeepingBody
    ): ResponseModel<Unit>

    /**
     * Periodic floor-option update carrying the whole UploadPeriodicHouseKeepingBody.
     */
    @Headers("Accept: application/json")
    @PUT("contract_long/cleaning/{clidx}/service-options")
    suspend fun modifyHouseKeepingPeriodicFloorOption(
        @Path("clidx") clidx: Int,
        @Body body: UploadPeriodicHouseKeepingBody
    ): ResponseModel<Unit>

    /**
     * Periodic foreigner-allowable update with the full periodic body.
     */
    @Headers("Accept: application/json")
    @PUT("contract_long/cleaning/{clidx}/foreigner-allowable")
    suspend fun modifyHouseKeepingPeriodicForeignerAllowable(
        @Path("clidx") clidx: Int,
        @Body body: UploadPeriodicHouseKeepingBody
    ): ResponseModel<Unit>

    /**
     * Periodic extra-services update with the full periodic body.
     */
    @Headers("Accept: application/json")
    @PUT("contract_long/cleaning/{clidx}/extra-cleaning-services")
    suspend fun modifyHouseKeepingPeriodicService(
        @Path("clidx") clidx: Int,
        @Body body: UploadPeriodicHouseKeepingBody
    ): ResponseModel<Unit>

    /**
     * Periodic schedule update with the full periodic body.
     */
    @Headers("Accept: application/json")
    @PUT("contract_long/cleaning/{clidx}/service-schedule")
    suspend fun modifyHouseKeepingPeriodicSchedule(
        @Path("clidx") clidx: Int,
        @Body body: UploadPeriodicHouseKeepingBody
    ): ResponseModel<Unit>

    /**
     * Unlike the other modify calls, this returns an Int payload.
     */
    @Headers("Accept: application/json")
    @PUT("contract/2025-seoul-cleaning/{cidx}/service-options")
    suspend fun modifyHouseKeepingSeoulFloorOption(
        @Path("cidx") clidx: Int,
        @Body body: UploadSeoulHouseKeepingBody
    ): ResponseModel<Int>

    /**
     * Uses POST with a raw RequestBody that Retrofit passes through without conversion, so the
     * caller sets the content type. It returns an Int.
     */
    @POST("contract/2025-seoul-cleaning/{cidx}/service-schedule")
    @Headers("Accept: application/json")
    suspend fun modifyHouseKeepingSeoulSchedule(
        @Path("cidx") clidx: Int,
        @Body body: RequestBody
    ): ResponseModel<Int>

    /**
     * PUT on the shared pre-registration path with the same body type submitPreApplication posts.
     */
    @PUT("seoul-foreigner-gasa/pre-registration")
    @Headers("Accept: application/json")
    suspend fun modifyPreApplication(
        @Body body: PreApplicationRequestBody
    ): ResponseModel<Any>

    /**
     * Suspending form on the same path as modifyContractOneDayTime, with an untyped payload.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract/modify_contract_time/{cidx}")
    suspend fun modifyOnedayContractSchedule(
        @Path("cidx") cidx: Int,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
    ): ResponseModel<Any>

    /**
     * Call form sending the same start_date and end_date fields.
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
     * is_meal_provide is an Int while is_sleep_room_provide takes the String roomText. The
     * placeholder is clidx, filled from cidx.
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
     * Four string fields. The idx placeholder comes from cidx.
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
     * Call form of modifyRegularContractSchedule on the same path.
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

    /**
     * Sends only the timetable, with clidx filled from cidx.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract_long/modify_short_time_timetable/{clidx}")
    suspend fun modifyShortContractScheduleV2(
        @Path("clidx") cidx: Int,
        @Field("timetable") timeTable: String
    ): ResponseModel<Any>

    /**
     * Call form of modifyShortContractScheduleV2.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract_long/modify_short_time_timetable/{clidx}")
    fun modifyContractShortTime(
        @Path("clidx") cidx: Int,
        @Field("timetable") timeTable: String
    ): Call<ResponseModel<Unit>>

    /**
     * Two path segments plus five form fields. bidxs and working_boundary_categories are joined
     * strings.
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
     * Call form of modifyBabyAndProduct with identical fields.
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

    /**
     * Flags are Ints, and sub_care_partner_idxs is a joined string.
     */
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
     * Call form of modifyCautionInformation.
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
     * Coordinates are sent as strings in lat and long, and the depth fields use underscore names,
     * unlike updateAddress.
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

    /**
     * Same path and field as modifyChangeTimeType below, decoded as Any instead of Unit.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract/modify_change_time/{cidx}/{contract_type}")
    suspend fun modifyNegotiable(
        @Path("cidx") cidx: Int,
        @Path("contract_type") contractType: Int,
        @Field("possible_change_time_type") changeTimeType: Int,
    ): ResponseModel<Any>

    /**
     * Twin of modifyNegotiable with a Unit payload.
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
     * For example, (1, 42) targets cash/contract/receipt/modify/1/42.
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

    /**
     * Swaps the card on one contract by customer_uid.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("contract/2025-seoul-cleaning/{cidx}/payment-card")
    suspend fun modifyContractPaymentCard(
        @Path("cidx") cidx: Int,
        @Field("customer_uid") customerUid: String,
    ): ResponseModel<Any>

    /**
     * Sitter twin of getParentsRegisterToken, with a Boolean is_android.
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
     * Call form of getWorkingBoundaryCategoryListV2.
     */
    @GET("contract/working_boundary/list/{product_idx}/{contract_type}")
    @Headers("Accept: application/json")
    fun getWorkingBoundaryCategoryList(
        @Path("product_idx") productIdx: Int,
        @Path("contract_type") contractType: Int
    ): Call<ResponseModel<Array<WorkingBoundaryCategoryModel>>>

    /**
     * For example, (5, 1) requests contract/working_boundary/list/5/1.
     */
    @GET("contract/working_boundary/list/{product_idx}/{contract_type}")
    @Headers("Accept: application/json")
    suspend fun getWorkingBoundaryCategoryListV2(
        @Path("product_idx") productIdx: Int,
        @Path("contract_type") contractType: Int
    ): ResponseModel<Array<WorkingBoundaryCategoryModel>>

    /**
     * biz-company-idx is a hyphenated placeholder. The result is the email domains as strings.
     */
    @GET("biz/{biz-company-idx}/domains")
    @Headers("Accept: application/json")
    suspend fun getVerifiableBizCompanyEmails(
        @Path("biz-company-idx") companyIdx: Int
    ): ResponseModel<Array<String>>

    /**
     * Bodiless PUT; its suspending twin follows.
     */
    @PUT("device/logout")
    @Headers("Accept: application/json")
    fun logout(): Call<ResponseModel<Unit>>

    /**
     * Suspending twin of logout.
     */
    @PUT("device/logout")
    @Headers("Accept: application/json")
    suspend fun logoutV2(): ResponseModel<Unit>

    /**
     * Call form of getWorkingDiffTimeListV2.
     */
    @GET("contract_long/add/working_diff_time/{clidx}/{type}")
    @Headers("Accept: application/json")
    fun getWorkingDiffTimeList(
        @Path("clidx") clidx: Int,
        @Path("type") type: Int
    ): Call<ResponseModel<ContractDiffTimeResponseModel>>

    /**
     * Reads entries that requestUpdateDiffWork posts and updateAdditionalStatus approves.
     */
    @GET("contract_long/add/working_diff_time/{clidx}/{type}")
    @Headers("Accept: application/json")
    suspend fun getWorkingDiffTimeListV2(
        @Path("clidx") clidx: Int,
        @Path("type") type: Int
    ): ResponseModel<ContractDiffTimeResponseModel>

    /**
     * Reads one completed contract by cidx and contract_type.
     */
    @GET("contract/sitter/working_completed/info/{cidx}/{contract_type}")
    @Headers("Accept: application/json")
    suspend fun getSitterUsageHistoryV2(
        @Path("cidx") cidx: Int,
        @Path("contract_type") contractType: Int
    ): ResponseModel<UsageHistoryResponseModel>

    /**
     * Reads the sitter interview list.
     */
    @GET("sitter/youtube/list")
    @Headers("Accept: application/json")
    suspend fun getSitterYoutbueInterviewList(): ResponseModel<Array<SitterYoutubeInterviewInfo>>

    /**
     * Redeems a cash coupon code sent as a form field.
     */
    @FormUrlEncoded
    @POST("cash/issue/coupon")
    @Headers("Accept: application/json")
    suspend fun issueCashCoupon(
        @Field("code") code: String
    ): ResponseModel<IssuedCashCouponInfo>

    /**
     * Lists companies verifiable by email; getVerifiableBizCompanyEmails takes one index.
     */
    @GET("biz/user-verification-method/email")
    @Headers("Accept: application/json")
    suspend fun getVerifiableBizCompanies(): ResponseModel<Array<BizCompany>>

    /**
     * Payload typed Any, interpreted by the caller.
     */
    @GET("sitter/me/profile/required")
    @Headers("Accept: application/json")
    suspend fun isProfileRequired(): ResponseModel<Any>

    /**
     * Same Any-typed pattern as isProfileRequired.
     */
    @GET("sitter/me/profile/working-types/required")
    @Headers("Accept: application/json")
    suspend fun isWorkingTypeProfileRequired(): ResponseModel<Any>

    /**
     * Reads the wage summary.
     */
    @GET("sitter/wage/summary")
    @Headers("Accept: application/json")
    suspend fun getSitterWageSummary(): ResponseModel<SitterWageSummaryInfo>

    /**
     * Nested arrays: the outer array holds inner arrays of TimePairModel.
     */
    @GET("sitter/timetable/{sidx}")
    @Headers("Accept: application/json")
    fun getSitterTimetableBySidx(
        @Path("sidx") sidx: Int
    ): Call<ResponseModel<Array<Array<TimePairModel>>>>

    /**
     * The channel URL and user id are both sent as form fields.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("chat/mark-as-read")
    suspend fun markAsReadChatMessage(
        @Field("channel_url") channelUrl: String,
        @Field("user_id") userId: String
    ): ResponseModel<Any>


    /**
     * Form field bidx takes the banner index.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("banner/record/click")
    suspend fun loggingBannerClick(
        @Field("bidx") banenrIdx: Int
    ): ResponseModel<Unit>

    /**
     * tab_page is an Int form field.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("parents/record/tab/click/log")
    suspend fun loggingTabMenuClick(
        @Field("tab_page") tabPage: Int
    ): ResponseModel<Unit>

    /**
     * Shares a path with getRecentBabySpec. The default null drops spec_type from the form.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("health/baby/recent/spec/info")
    suspend fun getTotalRecentBabySpec(
        @Field("bidx") bidx: Int,
        @Field("spec_type") specType: String? = null
    ): ResponseModel<BabyTotalSpecRecentInfo>

    /**
     * Keyword text is percent-encoded as a path segment.
     */
    @GET("dp-shop/my/keyword/is_regist/{keyword}")
    @Headers("Accept: application/json")
    suspend fun isRegistKeyowrd(
        @Path("keyword") input: String
    ): ResponseModel<ShopMyKeywordIsRegistInfo>

    /**
     * Network API: the Retrofit endpoint declarations that
     * open, pay for, record, register, remove, reply to, request, save, send,
     * share, submit and subscribe to the service's data. Each suspending call
     * returns the decoded response wrapper.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("push/send/me")
    suspend fun pushSendMe(
        @Field("message_data_code") pushCode: Int
    ): ResponseModel<Unit>

    /**
     * POST without parameters, for which Retrofit sends an empty body.
     */
    @Headers("Accept: application/json")
    @POST("button-click-credit/user/me")
    suspend fun takeCoupangCredit(
    ): ResponseModel<Unit>

    /**
     * Bodiless PUT keyed by push_idx.
     */
    @Headers("Accept: application/json")
    @PUT("push/user/check/{push_idx}")
    fun requestPushLogging(
        @Path("push_idx") pushIdx: Int
    ): Call<ResponseModel<Unit>>

    /**
     * Int parts go through the converter, and RequestBody parts pass through as is. Null parts
     * such as coupon_idx, sign, point or the defaulted extras are left out of the body.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("payment/subscribe/contract")
    suspend fun payContractV2(
        @Part("contract_idx") cidx: Int,
        @Part("cscidx") cscIdx: Int,
        @Part("customer_uid") customerUid: RequestBody,
        @Part("payment_password") paymentPassword: RequestBody,
        @Part("coupon_idx") couponIdx: RequestBody?,
        // 파일 파라미터 (multipart)
        @Part sign: MultipartBody.Part?,
        @Part("point") point: Long?,
        @Part("voucher_point") voucherPoint: Long?,
        @Part("dp_cash") cash: Long?,
        @Part("cash_receipt_name") cashReceiptName: RequestBody,
        @Part("cash_receipt_identifier") cashReceiptIdentifier: RequestBody,
        @Part("goverment_voucher_amount") govermentVoucherAmount: Long? = null,
        @Part("ticket_valid_at") ticketValidAt: RequestBody? = null,
        @Part("is_agree_to_over_working_penalty") isAgreeToOverWorkingPenalty: Int? = null,
        @Part("sitter_tier_system") sitterTierSystem: Int? = null,
        @Part("coupon_eligible") couponEligible: Int? = null,
        @Part("free_slot_ids") freeSlotIds: RequestBody? = null,
    ): ResponseModel<String>


    /**
     * Same path as payContractV2. It replaces government_voucher, ticket_valid_at, coupon_eligible
     * and free_slot_ids with kb_voucher_amount and kb_ticket_idx.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("payment/subscribe/contract")
    suspend fun payKBContractV2(
        @Part("contract_idx") cidx: Int,
        @Part("cscidx") cscIdx: Int,
        @Part("customer_uid") customerUid: RequestBody,
        @Part("payment_password") paymentPassword: RequestBody,
        @Part("coupon_idx") couponIdx: RequestBody?,
        @Part sign: MultipartBody.Part?,
        @Part("point") point: Long?,
        @Part("voucher_point") voucherPoint: Long?,
        @Part("dp_cash") cash: Long?,
        @Part("cash_receipt_name") cashReceiptName: RequestBody,
        @Part("cash_receipt_identifier") cashReceiptIdentifier: RequestBody,
        @Part("kb_voucher_amount") kbVoucherAmount: Long?,
        @Part("kb_ticket_idx") kbTicketIdx: Int?,
        @Part("is_agree_to_over_working_penalty") isAgreeToOverWorkingPenalty: Int? = null,
        @Part("sitter_tier_system") sitterTierSystem: Int? = null,
    ): ResponseModel<String>

    /**
     * Long-contract payment with the same part set as payContractV2. contract_idx takes clidx.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("payment/subscribe/long_contract")
    suspend fun payContractLongV2(
        @Part("contract_idx") clidx: Int,
        @Part("cscidx") cscIdx: Int,
        @Part("customer_uid") customerUid: RequestBody,
        @Part("payment_password") paymentPassword: RequestBody,
        @Part("coupon_idx") couponIdx: RequestBody?,
        @Part sign: MultipartBody.Part?,
        @Part("point") point: Long?,
        @Part("voucher_point") voucherPoint: Long?,
        @Part("dp_cash") cash: Long?,
        @Part("cash_receipt_name") cashReceiptName: RequestBody,
        @Part("cash_receipt_identifier") cashReceiptIdentifier: RequestBody,
        @Part("goverment_voucher_amount") govermentVoucherAmount: Long? = null,
        @Part("ticket_valid_at") ticketValidAt: RequestBody? = null,
        @Part("is_agree_to_over_working_penalty") isAgreeToOverWorkingPenalty: Int? = null,
        @Part("sitter_tier_system") sitterTierSystem: Int? = null,
        @Part("coupon_eligible") couponEligible: Int? = null,
        @Part("free_slot_ids") freeSlotIds: RequestBody? = null,
    ): ResponseModel<String>

    /**
     * Long path with the kb_voucher_amount and kb_ticket_idx parts, mirroring payKBContractV2.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("payment/subscribe/long_contract")
    suspend fun payKBContractLongV2(
        @Part("contract_idx") clidx: Int,
        @Part("cscidx") cscIdx: Int,
        @Part("customer_uid") customerUid: RequestBody,
        @Part("payment_password") paymentPassword: RequestBody,
        @Part("coupon_idx") couponIdx: RequestBody?,
        @Part sign: MultipartBody.Part?,
        @Part("point") point: Long?,
        @Part("voucher_point") voucherPoint: Long?,
        @Part("dp_cash") cash: Long?,
        @Part("cash_receipt_name") cashReceiptName: RequestBody,
        @Part("cash_receipt_identifier") cashReceiptIdentifier: RequestBody,
        @Part("kb_voucher_amount") kbVoucherAmount: Long?,
        @Part("kb_ticket_idx") kbTicketIdx: Int?,
        @Part("is_agree_to_over_working_penalty") isAgreeToOverWorkingPenalty: Int? = null,
        @Part("sitter_tier_system") sitterTierSystem: Int? = null,
    ): ResponseModel<String>


    /**
     * Adds a contract_type part and has no signature part, unlike the other payment calls.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("payment/subscribe/cleaning")
    suspend fun payContractForCleaning(
        @Part("contract_idx") cidx: Int,
        @Part("contract_type") type: Int,
        @Part("cscidx") cscIdx: Int,
        @Part("customer_uid") customerUid: RequestBody,
        @Part("payment_password") paymentPassword: RequestBody,
        @Part("coupon_idx") couponIdx: RequestBody?,
        @Part("point") point: Long?,
        @Part("voucher_point") voucherPoint: Long?,
        @Part("dp_cash") cash: Long?, //사용한 캐시 금액
        @Part("cash_receipt_name") cashReceiptName: RequestBody,
        @Part("cash_receipt_identifier") cashReceiptIdentifier: RequestBody,
        @Part("goverment_voucher_amount") govermentVoucherAmount: Long? = null,
        @Part("ticket_valid_at") ticketValidAt: RequestBody? = null,
        @Part("is_agree_to_over_working_penalty") isAgreeToOverWorkingPenalty: Int? = null,
        @Part("sitter_tier_system") sitterTierSystem: Int? = null,
    ): ResponseModel<String>

    /**
     * Login fields are nullable, so null values are left out of the form. is_android is an Int.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("sitter/sign/in")
    fun sitterLogin(
        @Field("cert_code") certCode: String?,
        @Field("phone_number") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("is_android") isAndroid: Int
    ): Call<ResponseModel<AuthModel>>

    @Headers("Accept: application/json")
    @POST("parents/sign/up")
    fun signUpParents(@Body parentsRegisterModel: ParentsRegisterModel?): Call<ResponseModel<RegisterSuccessedModel>>

    /**
     * Sitter twin of signUpParents, with the same null-body rule.
     */
    @Headers("Accept: application/json")
    @POST("sitter/sign/up")
    fun signUpSitter(@Body sitterRegisterModel: SitterRegisterModel?): Call<ResponseModel<RegisterSuccessedModel>>

    /**
     * Logs a verification attempt with errorcode as an Int. All nine fields are non-null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("check/sign_up/cert/log")
    fun sendPhoneAuthLog(
        @Field("name") name: String,
        @Field("birth_date") birthDate: String,
        @Field("sex") sex: String,
        @Field("nation") nation: String,
        @Field("telecom") telecom: String,
        @Field("phone_number") phoneNumber: String,
        @Field("errorcode") errorCode: Int,
        @Field("uuid") uuid: String,
        @Field("device_name") deviceName: String,
    ): Call<ResponseModel<Unit>>

    /**
     * Parent twin of sitterLogin with the same nullable fields.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("parents/sign/in")
    fun parentsLogin(
        @Field("cert_code") certCode: String?,
        @Field("phone_number") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("is_android") isAndroid: Int
    ): Call<ResponseModel<AuthModel>>

    /**
     * Nullable token and id are left out of the form when null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("device/add")
    fun registerDevice(
        @Field("type") deviceType: Int,
        @Field("token") firebaseToken: String?,
        @Field("id") uuid: String?,
    ): Call<ResponseModel<Unit>>

    /**
     * Nullable fields are omitted when null. autoLoginByUUIDV2 reads by a uuid.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("device/add/auto_login")
    fun registerAutoLogin(
        @Field("uuid") uuid: String?,
        @Field("device_name") deviceName: String?,
        @Field("os_version") osVersion: String?,
    ): Call<ResponseModel<Unit>>

    /**
     * A single unnamed image part carrying its own disposition.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("letter/share_image")
    suspend fun shareNightLetter(
        @Part image: MultipartBody.Part
    ): ResponseModel<ShareNightLetterInfo>

    /**
     * PUT with a form field that marks one history entry as read.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("dp-shop/push/history")
    suspend fun readShopPush(
        @Field("push_history_idx") pushIdx: Int
    ): ResponseModel<Unit>

    /**
     * Bodiless POST; unsubscribeNightLetter reverses it.
     */
    @Headers("Accept: application/json")
    @POST("letter/subscribe")
    suspend fun subscribeNightLetter(): ResponseModel<Unit>

    /**
     * Bodiless PUT that marks letter lidx as read.
     */
    @Headers("Accept: application/json")
    @PUT("letter/read/{lidx}")
    suspend fun readNightLetter(@Path("lidx") lidx: Int): ResponseModel<Unit>

    /**
     * Bodiless POST that opens letter lidx.
     */
    @Headers("Accept: application/json")
    @POST("letter/open/{lidx}")
    suspend fun openTodayNightLetter(@Path("lidx") lidx: Int): ResponseModel<Unit>

    /**
     * Four non-null fields, with the amount sent as a Long.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("cash/refund")
    suspend fun refundMoney(
        @Field("refund_amount")
        amount: Long,

        @Field("refund_bank_account")
        account: String,

        @Field("refund_bank_code")
        bankCode: String,

        @Field("refund_bank_owner")
        owner: String
    ): ResponseModel<Unit>

    /**
     * Bodiless PUT that cancels an opened contract.
     */
    @Headers("Accept: application/json")
    @PUT("contract/parents/cancel/opened/{cidx}")
    suspend fun removeProcessingContractV2(
        @Path("cidx") contractIdx: Int
    ): ResponseModel<Unit>

    /**
     * The extra parentheses in the annotation still yield a plain string path.
     */
    @Headers("Accept: application/json")
    @PUT(("contract_long/parents/cancel/{clidx}"))
    suspend fun removeProcessingContractLongV2(
        @Path("clidx") contractIdx: Int
    ): ResponseModel<Unit>

    /**
     * Four Int segments. For example, (1, 42, 7, 2) requests contract/candidate/status/1/42/7/2.
     */
    @Headers("Accept: application/json")
    @PUT("contract/candidate/status/{contract_type}/{contract_idx}/{candidate_idx}/{status}")
    suspend fun requestSitterApplyStatusV2(
        @Path("contract_type") contractType: Int,
        @Path("contract_idx") contractIdx: Int,
        @Path("candidate_idx") candidateIdx: Int,
        @Path("status") status: Int
    ): ResponseModel<Unit>

    /**
     * Two Int segments, eidx and type.
     */
    @Headers("Accept: application/json")
    @PUT("contract/extension/status/{eidx}/{type}")
    suspend fun requireSitterApplyExtensionStatusV2(
        @Path("eidx") eidx: Int,
        @Path("type") type: Int
    ): ResponseModel<Unit>

    /**
     * bank_code and account_number are nullable and omitted when null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("credit/withdraw")
    suspend fun requestWithdrawMileageV2(
        @Field("amount") amount: Int,
        @Field("bank_code") bankCode: String?,
        @Field("account_number") accountNumber: String?,
        @Field("account_owner_name") userName: String
    ): ResponseModel<Unit>

    /**
     * Call form with non-null bank fields and a Unit? payload.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("credit/withdraw")
    fun requestWithdrawMileage(
        @Field("amount") amount: Int,
        @Field("bank_code") bankCode: String,
        @Field("account_number") accountNumber: String,
        @Field("account_owner_name") userName: String
    ): Call<ResponseModel<Unit?>>

    /**
     * Call on the same path as deleteLicense.
     */
    @DELETE("sitter/license/info/{slidx}")
    @Headers("Accept: application/json")
    fun removeLicense(@Path("slidx") slidx: Int): Call<ResponseModel<Unit?>>

    /**
     * Seven non-null fields. clidx takes cidx.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("contract_long/add/working_diff_time")
    fun requestUpdateDiffWork(
        @Field("clidx") cidx: Int,
        @Field("contract_type") contractType: Int,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("type") type: Int,
        @Field("memo") memo: String,
        @Field("is_last") isLast: Int
    ): Call<ResponseModel<Unit?>>

    /**
     * Nullable customer_uid and payment_password are dropped when null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("payment/subscribe/emergency_fee")
    suspend fun payContractEmergencyV2(
        @Field("customer_uid") customerUid: String?,
        @Field("end_date") endDate: String,
        @Field("payment_password") paymentPassword: String?
    ): ResponseModel<PaymentEmergencyResponseModel>

    /**
     * ban_report_type defaults to null and is then omitted.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("parents/ban/report/user")
    suspend fun requestUserReport(
        @Field("user_idx") userIdx: Int,
        @Field("etc_reason") etcReason: String?,
        @Field("category_idx") categoryIdx: Int,
        @Field("banned_user_type") banUserType: Int,
        @Field("ban_report_type") reportType: Int? = null
    ): ResponseModel<Unit>

    /**
     * Two Int fields, ban_user_idx and ban_user_type.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("parents/ban/user")
    suspend fun requestUserBan(
        @Field("ban_user_idx") banUserIdx: Int,
        @Field("ban_user_type") banUserType: Int
    ): ResponseModel<Unit>

    /**
     * Posts a reason string for one contract.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("check/cancel_parents")
    suspend fun requestCancelReasonV2(
        @Field("cidx") cidx: Int,
        @Field("contract_type") contractType: Int,
        @Field("reason") reason: String
    ): ResponseModel<Unit>

    /**
     * Seven fields, with is_seoul_childcare as an Int.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("check/contract/log")
    suspend fun sendContractLogV2(
        @Field("sequence_code") sequenceCode: String,
        @Field("contract_type") contractType: Int,
        @Field("step") step: Int,
        @Field("device_type") deviceType: Int,
        @Field("device_name") deviceName: String,
        @Field("parameter") contents: String,
        @Field("is_seoul_childcare") isSeoulChildcare: Int
    ): ResponseModel<Unit>

    /**
     * Seven non-null fields that log one apply step.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("check/sitter_apply/log")
    suspend fun sendSitterApplyLogV2(
        @Field("sequence_code") sequenceCode: String,
        @Field("cidx") cidx: Int,
        @Field("contract_type") contractType: Int,
        @Field("step") step: Int,
        @Field("device_type") deviceType: Int,
        @Field("device_name") deviceName: String,
        @Field("parameter") parameter: String
    ): ResponseModel<Unit>

    /**
     * Call form with a Unit? payload.
     */
    @Headers("Accept: application/json")
    @PUT("parents/user/incomming_route/{category_idx}")
    fun saveIncomingRoute(
        @Path("category_idx") categoryIdx: Int
    ): Call<ResponseModel<Unit?>>

    /**
     * Suspending twin of saveIncomingRoute.
     */
    @Headers("Accept: application/json")
    @PUT("parents/user/incomming_route/{category_idx}")
    suspend fun saveIncomingRouteV2(
        @Path("category_idx") categoryIdx: Int
    ): ResponseModel<Unit>

    /**
     * Three form fields; the payload is typed Any.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("chat/reply")
    suspend fun replyChatMessage(
        @Field("channel_url") channelUrl: String,
        @Field("user_id") userId: String,
        @Field("message") message: String
    ): ResponseModel<Any>

    /**
     * etc_reason is nullable and omitted when null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("review/ban")
    suspend fun requestReviewReport(
        @Field("review_idx") reviewIdx: Int,
        @Field("ban_report_type") reportType: Int,
        @Field("etc_reason") etcReason: String?,
        @Field("category_idx") categoryIdx: Int
    ): ResponseModel<Unit>

    /**
     * No Accept header. The birth date goes in birth_date.
     */
    @POST("payment/register/card")
    @FormUrlEncoded
    suspend fun registerPaymentCardV2(
        @Field("card_number")
        cardNumber: String,                       // 카드번호

        @Field("expiry")
        expiry: String,                           // 유효년도

        @Field("pwd_2digit")
        pwdCheck: String,                     // 카드 비밀번호 앞에 2자리

        @Field("birth_date")
        birthDate: String
    ): ResponseModel<String>

    /**
     * The birth date goes in birth and is omitted when null.
     */
    @POST("payment/register/company_card")
    @FormUrlEncoded
    suspend fun registerCompanyPaymentCardV2(
        @Field("card_number")
        cardNumber: String,                       // 카드번호

        @Field("expiry")
        expiry: String,                           // 유효년도

        @Field("pwd_2digit")
        pwdCheck: String,                     // 카드 비밀번호 앞에 2자리

        @Field("birth")
        birthDate: String?
    ): ResponseModel<String>

    /**
     * Suspending twin of registerDevice.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("device/add")
    suspend fun registerDeviceV2(
        @Field("type") deviceType: Int,
        @Field("token") firebaseToken: String?,
        @Field("id") uuid: String?
    ): ResponseModel<Unit>

    /**
     * Suspending twin of registerAutoLogin.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("device/add/auto_login")
    suspend fun registerAutoLoginV2(
        @Field("uuid") uuid: String?,
        @Field("device_name") deviceName: String?,
        @Field("os_version") osVersion: String?
    ): ResponseModel<Unit>

    /**
     * cidx and pidx are path segments, and the contents is a form field.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("apartment/community/comment/{cidx}/{pidx}")
    suspend fun requestWriteCommentV2(
        @Path("cidx") cidx: Int,
        @Path("pidx") pidx: Int,
        @Field("contents") contents: String
    ): ResponseModel<Unit>

    /**
     * Bodiless POST for the article at cidx.
     */
    @Headers("Accept: application/json")
    @POST("apartment/like/{cidx}")
    suspend fun requestLikeArticleV2(@Path("cidx") cidx: Int): ResponseModel<Unit>

    /**
     * Bodiless POST for the comment at coidx.
     */
    @Headers("Accept: application/json")
    @POST("apartment/like/comment/{coidx}")
    suspend fun requestLikeCommentV2(@Path("coidx") coidx: Int): ResponseModel<Unit>

    /**
     * Returns the verification status, the same type getBizCompanyVerificationStatus reads.
     */
    @Headers("Accept: application/json")
    @POST("user/me/biz/verification-email")
    suspend fun requestBizEmail(
        @Body body: BizCompanyRequestEmailBody
    ): ResponseModel<BizCompanyVerification>

    /**
     * unsubscribeShopTag uses the same tag_idx field.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("dp-shop/tag/subscribe")
    suspend fun subscribeShopTag(@Field("tag_idx") tagIdx: Int): ResponseModel<Unit>

    /**
     * Logs a product click by product_idx.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("dp-shop/product/click")
    suspend fun recordProductClickLog(
        @Field("product_idx") productIdx: Int
    ): ResponseModel<Unit>

    /**
     * Logs a category click by category_idx.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("dp-shop/category/click")
    suspend fun recordCategoryClickLog(
        @Field("category_idx") categoryIdx: Int
    ): ResponseModel<Unit>

    /**
     * Posts tag_idx to dp-shop/tag.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("dp-shop/tag")
    suspend fun recordThemeClickLog(
        @Field("tag_idx") tagIdx: Int
    ): ResponseModel<Unit>

    /**
     * Logs a shop banner click by bidx.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("dp-shop/banner/click/log")
    suspend fun recordShopBannerClick(
        @Field("bidx") bidx: Int
    ): ResponseModel<Unit>

    /**
     * Posts product_idx to the report path.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("dp-shop/report/exit")
    suspend fun reportShopProduct(
        @Field("product_idx") productIdx: Int
    ): ResponseModel<Unit>

    /**
     * Six non-null string or Int fields describing one link click.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("deeplink/log/firebase")
    suspend fun recordClickDynamicLink(
        @Field("utm_source") utmSource: String,
        @Field("utm_medium") utmMedium: String,
        @Field("utm_campaign") utmCampaign: String,
        @Field("deeplink_url") deepLinkUrl: String,
        @Field("action_type") actionType: Int,
        @Field("clicked_at") clickedAt: String
    ): ResponseModel<Unit>

    /**
     * Returns the payment info for the purchase request.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("cleaning-service/subscribe/seoul_gasa/selling/product")
    suspend fun requestSeoulTicketPayment(
        @Field("selling_product_idx") sellingProductIdx: Int,
        @Field("quantity") quantity: Int
    ): ResponseModel<RequestSeoulTicketPaymentResponse>

    /**
     * Bodiless POST keyed by payment_idx.
     */
    @Headers("Accept: application/json")
    @POST("cleaning-service/subscribe/seoul_gasa/selling/product/resend/{payment_idx}")
    suspend fun resendProcessingSeoulGasaProduct(
        @Path("payment_idx") paymentIdx: Int
    ): ResponseModel<Any>

    /**
     * Nullable measurements are omitted when null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("health/baby/spec")
    suspend fun recordBabySpec(
        @Field("bidx") bidx: Int,
        @Field("height") height: String?,
        @Field("weight") weight: String?,
        @Field("head_size") headSize: String?,
        @Field("spec_date") specDate: String?
    ): ResponseModel<Unit>

    /**
     * Converter-encoded ClockInoutRequest body.
     */
    @Headers("Accept: application/json")
    @POST("contract-commute-record")
    suspend fun recordCommute(
        @Body commuteBody: ClockInoutRequest
    ): ResponseModel<Unit>

    /**
     * Converter-encoded log body.
     */
    @Headers("Accept: application/json")
    @POST("contract-commute-record/log")
    suspend fun recordCommuteLog(
        @Body commuteBody: ClockInoutRequestLog
    ): ResponseModel<Unit>

    // 사전등록 제출 API
    @Headers("Accept: application/json")
    @POST("seoul-foreigner-gasa/pre-registration")
    suspend fun submitPreApplication(
        @Body body: PreApplicationRequestBody
    ): ResponseModel<Any>

    /**
     * subject and work_type are nullable Int parts that are left out when null.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("seoul-foreigner-gasa/pre-registration/docs")
    suspend fun submitPreApplicationDocument(
        @Part("docs_idx") docsIdx: Int,
        @Part("subject") subject: Int?,
        @Part("work_type") workType: Int?,
        @Part("category") category: Int,
        @Part docs: MultipartBody.Part
    ): ResponseModel<PreApplicationUploadModel>

    /**
     * Steps are sent as a nullable string.
     */
    @POST("pedometer/add/step")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun updatePedometerSteps(
        @Field("steps") steps: String?
    ): ResponseModel<Unit>

    /**
     * Nullable date path segment plus one Int field.
     */
    @POST("pedometer/get/reward/{date}")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun takePedometerReward(
        @Path("date") date: String?,
        @Field("reward_category_idx") categoryIndex: Int
    ): ResponseModel<Unit>

    /**
     * Reads the unread keyword push count.
     */
    @GET("dp-shop/keyword/unread/count")
    @Headers("Accept: application/json")
    suspend fun unreadShopPushCountInfo(): ResponseModel<UnreadShopPushCountInfo>

    /**
     * Bodiless POST reversing subscribeNightLetter.
     */
    @POST("letter/unsubscribe")
    @Headers("Accept: application/json")
    suspend fun unsubscribeNightLetter(): ResponseModel<Unit>

    /**
     * Counterpart of subscribeShopTag with the same tag_idx field.
     */
    @POST("dp-shop/tag/unsubscribe")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun unsubscribeShopTag(
        @Field("tag_idx") tagIdx: Int
    ): ResponseModel<Unit>

    /**
     * All three fields may be null; device_type defaults to null.
     */
    @PUT("access/time")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun updateAccessTime(
        @Field("device_id") deviceId: String?,
        @Field("app_version") version: String?,
        @Field("device_type") deviceType: Int? = null,
    ): ResponseModel<Unit>

    /**
     * Call PUT with idx and status placed in the path.
     */
    @PUT("parents/approve/working_diff_time/{idx}/{status}")
    @Headers("Accept: application/json")
    fun updateAdditionalStatus(
        @Path("idx") contractPreIndex: Int,
        @Path("status") status: Int
    ): Call<ResponseModel<Unit>>

    /**
     * The depth fields are named depth1 to depth3 without underscores.
     */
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
     * petCare is sent as precaution.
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
     * allergy is sent as precaution and delYn as personality_idxs.
     */
    @PUT("baby/info/{bidx}")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun updateBabyInfoV2(
        @Path("bidx") babyIdx: Int,
        @Field("name") name: String,
        @Field("birth_date") birthDate: String,
        @Field("sex") sex: Int,
        @Field("precaution") allergy: String,
        @Field("personality_idxs") delYn: String,
        @Field(value = "is_pregnant") isPregnant: Int
    ): ResponseModel<Unit>

    /**
     * No Accept header. Two non-null fields.
     */
    @PUT("payment/modify/card/nickname")
    @FormUrlEncoded
    suspend fun updateCardNicknameV2(
        @Field("customer_uid") customerUid: String,
        @Field("nick_name") nickname: String,
    ): ResponseModel<Unit>

    /**
     * One string field for the contract at cidx.
     */
    @PUT("contract_long/modify_working_except_days/{cidx}")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun updateContractExceptDaysV2(
        @Path("cidx") contractIdx: Int,
        @Field("working_except_days") workingExceptDays: String
    ): ResponseModel<Unit>

    /**
     * is_signed is sent as an Int.
     */
    @PUT("sitter/crime/is_signed")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun updateCrimeCertCompleted(
        @Field("is_signed") isCompleted: Int
    ): Call<ResponseModel<Unit>>

    /**
     * Joined string of favorite_sitter_category_idxs.
     */
    @PUT("parents/favorite/sitter/category")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun updateFavoriteCategory(
        @Field(value = "favorite_sitter_category_idxs") favoriteSitterCategory: String
    ): Call<ResponseModel<Unit>>

    /**
     * new_payment_password is sent as a form field.
     */
    @PUT("parents/payment_password")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun updateParentsPayPassword(
        @Field("new_payment_password") newPassword: String
    ): Call<ResponseModel<Unit>>

    /**
     * Bodiless PUT.
     */
    @PUT("parents/access/time")
    @Headers("Accept: application/json")
    suspend fun updateParentsAccessTimeV2(): ResponseModel<Unit>

    /**
     * Bodiless PUT for the sitter.
     */
    @PUT("sitter/access/time")
    @Headers("Accept: application/json")
    suspend fun updateSitterAccessTimeV2(): ResponseModel<Unit>

    /**
     * sidx is sent as a form field.
     */
    @PUT("sitter_profile/address")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun updateSitterAddressV2(
        @Field("sidx") sitterIndex: Int,
        @Field("address") address: String,
        @Field("detail_address") detailAddress: String
    ): ResponseModel<Unit>

    /**
     * Call form of updateSitterAvailableLocationV2.
     */
    @PUT("sitter/possible/location")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun updateSitterAvailableLocation(
        @Field(value = "sitter_possible_location_idxs") sitterPossibleLocationIdxs: String
    ): Call<ResponseModel<Unit>>

    /**
     * Joined index string in sitter_possible_location_idxs.
     */
    @PUT("sitter/possible/location")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun updateSitterAvailableLocationV2(
        @Field(value = "sitter_possible_location_idxs") sitterPossibleLocationIdxs: String
    ): ResponseModel<Unit>

    /**
     * residentNumber is sent as regislation_number.
     */
    @PUT("sitter/bank/info")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun updateSitterBankInfoV2(
        @Field("payment_password") payPassword: String,
        @Field("bank_code") bankCode: String,
        @Field("bank_account") bankAccount: String,
        @Field("regislation_number") residentNumber: String
    ): ResponseModel<Unit>

    /**
     * Seven fields with Int flags.
     */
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
     * Doubles are sent as decimal text.
     */
    @PUT("sitter/location")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun updateSitterLocation(
        @Field(value = "latitude") latitude: Double,
        @Field(value = "longitude") longitude: Double,
    ): Call<ResponseModel<Unit>>

    /**
     * Sitter twin of updateParentsPayPassword.
     */
    @PUT("sitter/payment_password")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun updateSitterPayPassword(
        @Field("new_payment_password") newPassword: String
    ): Call<ResponseModel<Unit>>

    /**
     * Call form of updateSitterTimetableV2.
     */
    @PUT("sitter/timetable") // 활동시간 변경
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun updateSitterTimetable(
        @Field("timetable") timetable: String
    ): Call<ResponseModel<Unit>>

    /**
     * One timetable string.
     */
    @PUT("sitter/timetable") // 활동시간 변경
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun updateSitterTimetableV2(
        @Field("timetable") timetable: String
    ): ResponseModel<Unit>

    /**
     * Same path as uploadEducationInfo.
     */
    @POST("sitter/education/info")
    @Multipart
    @Headers("Accept: application/json")
    fun uploadAcademyInfo(
        @Part("level") level: Int,
        @Part("school_name") schoolName: RequestBody,
        @Part verifyImage: MultipartBody.Part
    ): Call<ResponseModel<Unit>>

    /**
     * bidx part plus an image part.
     */
    @POST("baby/profile_image")
    @Headers("Accept: application/json")
    @Multipart
    fun uploadBabyProfileImage(
        @Part("bidx") babyIndex: Int,
        @Part profile_image: MultipartBody.Part
    ): Call<ResponseModel<Unit>>

    /**
     * Suspending twin of uploadBabyProfileImage.
     */
    @POST("baby/profile_image")
    @Headers("Accept: application/json")
    @Multipart
    suspend fun uploadBabyProfileImageV2(
        @Part("bidx") babyIdx: Int,
        @Part profileImage: MultipartBody.Part
    ): ResponseModel<Unit>

    /**
     * Suspending twin of uploadAcademyInfo.
     */
    @POST("sitter/education/info")
    @Headers("Accept: application/json")
    @Multipart
    suspend fun uploadEducationInfo(
        @Part("level") level: Int,
        @Part("school_name") schoolName: RequestBody,
        @Part verifyImage: MultipartBody.Part
    ): ResponseModel<Unit>

    /**
     * Fourteen form fields.
     */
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
     * Converter-encoded UploadOnedayContractBody.
     */
    @POST("contract/emergency")
    @Headers("Accept: application/json")
    suspend fun uploadEmergencyContractV2(
        @Body uploadOneDayContractModel: UploadOnedayContractBody
    ): ResponseModel<UploadedContractInfo>

    /**
     * Call form of uploadHealthInfoV2.
     */
    @POST("sitter/health/certificate/info")
    @Headers("Accept: application/json")
    @Multipart
    fun uploadHealthInfo(
        @Part verifyImage: MultipartBody.Part,
    ): Call<ResponseModel<Unit>>

    /**
     * One image part.
     */
    @POST("sitter/health/certificate/info")
    @Headers("Accept: application/json")
    @Multipart
    suspend fun uploadHealthInfoV2(
        @Part verifyImage: MultipartBody.Part,
    ): ResponseModel<Unit>

    /**
     * Converter-encoded UploadInHouseContractBody.
     */
    @POST("contract_long/add/inhouse")
    @Headers("Accept: application/json")
    suspend fun uploadInHouseContractV2(
        @Body uploadInHouseContractBody: UploadInHouseContractBody
    ): ResponseModel<UploadedContractInfo>

    /**
     * Same path as uploadLicenseV2 and uploadLicenseInfo.
     */
    @POST("sitter/license/info")
    @Headers("Accept: application/json")
    @Multipart
    fun uploadLicense(
        @Part("license_name") title: RequestBody,
        @Part("issued_date") issueDate: RequestBody,
        @Part verifyImage: MultipartBody.Part
    ): Call<ResponseModel<Unit>>

    /**
     * Suspending twin of uploadLicense.
     */
    @POST("sitter/license/info")
    @Headers("Accept: application/json")
    @Multipart
    suspend fun uploadLicenseV2(
        @Part("license_name") title: RequestBody,
        @Part("issued_date") issueDate: RequestBody,
        @Part verifyImage: MultipartBody.Part
    ): ResponseModel<Unit>

    /**
     * Call identical to uploadLicense.
     */
    @POST("sitter/license/info")
    @Headers("Accept: application/json")
    @Multipart
    fun uploadLicenseInfo(
        @Part("license_name") licenseName: RequestBody,
        @Part("issued_date") issueDate: RequestBody,
        @Part verifyImage: MultipartBody.Part
    ): Call<ResponseModel<Unit>>

    /**
     * Fifteen form fields.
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

    /**
     * Same path as uploadShortContract.
     */
    @POST("contract/opened")
    @Headers("Accept: application/json")
    suspend fun uploadOneDayContractV2(
        @Body uploadOneDayContractModel: UploadOnedayContractBody
    ): ResponseModel<UploadedContractInfo>

    /**
     * Returns an Int payload.
     */
    @POST("contract/cleaning")
    @Headers("Accept: application/json")
    suspend fun uploadOnedayHouseKeeping(@Body body : UploadOnedayHouseKeepingBody): ResponseModel<Int>

    /**
     * One image part.
     */
    @POST("parents/profile_image")
    @Multipart
    @Headers("Accept: application/json")
    fun uploadParentsProfileImage(
        @Part image: MultipartBody.Part
    ) : Call<ResponseModel<Unit>>

    /**
     * Returns an Int payload.
     */
    @POST("contract_long/cleaning")
    @Headers("Accept: application/json")
    suspend fun uploadPeriodicHouseKeeping(@Body body : UploadPeriodicHouseKeepingBody): ResponseModel<Int>

    /**
     * Same path as uploadLongContract.
     */
    @POST("contract_long/add")
    @Headers("Accept: application/json")
    suspend fun uploadRegularContractV2(
        @Body uploadRegularContractBody: UploadRegularContractBody
    ): ResponseModel<UploadedContractInfo>

    /**
     * Each array element becomes its own part.
     */
    @POST("chat/store")
    @Headers("Accept: application/json")
    @Multipart
    suspend fun uploadSendbirdImages(@Part images : Array<MultipartBody.Part>): ResponseModel<Unit>

    /**
     * Raw RequestBody returning an Int.
     */
    @POST("contract/seoul_cleaning")
    @Headers("Accept: application/json")
    suspend fun uploadSeoulHouseKeeping(@Body body : RequestBody): ResponseModel<Int>

    /**
     * Call form on contract/opened.
     */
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

    /**
     * Converter-encoded UploadShortContractBody.
     */
    @POST("contract_long/add/short_time")
    @Headers("Accept: application/json")
    suspend fun uploadShortContractV2(
        @Body uploadShortContractBody: UploadShortContractBody
    ): ResponseModel<UploadedContractInfo>

    /**
     * Nullable part array; a null array is omitted.
     */
    @POST("sitter/profile_image")
    @Multipart
    @Headers("Accept: application/json")
    fun uploadSitterProfileImage(
        @Part image: Array<MultipartBody.Part>?
    ) : Call<ResponseModel<Unit>>

    /**
     * Suspending twin of uploadSitterProfileImage.
     */
    @POST("sitter/profile_image")
    @Multipart
    @Headers("Accept: application/json")
    suspend fun uploadSitterProfileImageV2(
        @Part image: Array<MultipartBody.Part>?
    ) : ResponseModel<Unit>

    /**
     * Boolean is_disagree_statement field.
     */
    @POST("check/secession_user")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun withdrawMember(
        @Field("reason") content: String?,
        @Field("is_disagree_statement") isDisagree: Boolean
    ): Call<ResponseModel<Unit>>

    /**
     * Overload without the disagree field.
     */
    @POST("check/secession_user")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun withdrawMember(
        @Field("reason") content: String?
    ): Call<ResponseModel<Unit>>

    /**
     * Suspending twin of the one-field overload.
     */
    @POST("check/secession_user")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun withdrawMemberV2(
        @Field("reason") content: String?
    ): ResponseModel<Unit>
}

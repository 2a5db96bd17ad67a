package com.lornera.lornera_android.core.network

import com.lornera.lornera_android.common.question_answer.model.QuestionListModel
import com.lornera.lornera_android.core.model.BabyListModel
import com.lornera.lornera_android.core.model.BabySpecChartInfo
import com.lornera.lornera_android.core.model.BankInfo
import com.lornera.lornera_android.core.model.BizCompanyVerification
import com.lornera.lornera_android.core.model.CarePartnerResponseModel
import com.lornera.lornera_android.core.model.CashReceiptsInfo
import com.lornera.lornera_android.core.model.CleaningServiceManualInfo
import com.lornera.lornera_android.core.model.ContractDefaultResponseModel
import com.lornera.lornera_android.core.model.ContractExtraPayModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ContractManageListForParentsResponseModel
import com.lornera.lornera_android.core.model.ContractOneDayInfoResponseModel
import com.lornera.lornera_android.core.model.DaumAddressInfoResponseModel
import com.lornera.lornera_android.core.model.LorneraCategoryInfo
import com.lornera.lornera_android.core.model.EditableContractCountInfo
import com.lornera.lornera_android.core.model.EducationCategoryModel
import com.lornera.lornera_android.core.model.EducationDateModel
import com.lornera.lornera_android.core.model.ExpectedPayModel
import com.lornera.lornera_android.core.model.ExtraCleaningServiceInfo
import com.lornera.lornera_android.core.model.FixSystemNoticeModel
import com.lornera.lornera_android.core.model.GrowthTicketInfo
import com.lornera.lornera_android.core.model.GrowthTicketProductInfo
import com.lornera.lornera_android.core.model.HolidayInfo
import com.lornera.lornera_android.core.model.HouseSizeOptionInfo
import com.lornera.lornera_android.core.model.IncomingRouteModel
import com.lornera.lornera_android.core.model.KBBabyInfo
import com.lornera.lornera_android.core.model.LifelongEducationCategoryModel
import com.lornera.lornera_android.core.model.MoneyHistoryInfo
import com.lornera.lornera_android.core.model.MyInviteCodeModel
import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.model.MyRefundableMoneyInfo
import com.lornera.lornera_android.core.model.NightLetterInfo
import com.lornera.lornera_android.core.model.NightLetterSubscribeInfo
import com.lornera.lornera_android.core.model.ParentsHomeFeatureMenuInfo
import com.lornera.lornera_android.core.model.PedometerMonthWorkModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.RecommendContractListResponseModel
import com.lornera.lornera_android.core.model.RespondContractInfoResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.ReviewModel
import com.lornera.lornera_android.core.model.ShopMyKeywordCountInfo
import com.lornera.lornera_android.core.model.ShopMyKeywordInfo
import com.lornera.lornera_android.core.model.UploadOnedayHouseKeepingBody
import com.lornera.lornera_android.core.model.UploadPeriodicHouseKeepingBody
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import com.lornera.lornera_android.parents.apply_list.model.ContractApplicantListModel
import com.lornera.lornera_android.parents.apply_list.model.ParentsNotRespondSitterModel
import com.lornera.lornera_android.parents.coupon_box.model.CouponListModel
import com.lornera.lornera_android.parents.credit_history.model.CreditHistoryListModel
import com.lornera.lornera_android.parents.credit_history.model.CreditMyModel
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.sitter.contract_manage_new.model.ContractManageListForSitterResponseModel
import com.lornera.lornera_android.sitter.invite_friend.model.TimeInfoModel
import com.lornera.lornera_android.sitter.mileage.model.MileageHistoryListModel
import com.lornera.lornera_android.sitter.write_profile.model.CareerCategoryModel
import com.lornera.lornera_android.sitter.write_profile.model.CareerPeriodModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

// Retrofit endpoint declarations; each endpoint is either a suspend function or a Call.
interface NetworkApi {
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
        @Path("min_version") minVersion: String,
        @Path("is_android") isAndroid: Int
    ): ResponseModel<Array<SmartBannerModel>>

    // kb
    @Headers("Accept: application/json")
    @GET("contract/lornera/category/kb")
    suspend fun getKBLorneraCategories(): ResponseModel<LorneraCategoryInfo.LorneraCategoryResponseInfo>

    /**
     * This shares its response type with the kb category call above, so one parser serves both
     * routes.
     */
    @Headers("Accept: application/json")
    @GET("contract/lornera/category")
    suspend fun getLorneraCategories(): ResponseModel<LorneraCategoryInfo.LorneraCategoryResponseInfo>

    /**
     * idx is placed directly in the path as a decimal integer.
     */
    @Headers("Accept: application/json")
    @GET("contract/product/{idx}/info")
    suspend fun getLorneraProduct(@Path("idx") idx: Int): ResponseModel<ProductInfoModel>

    // contract
    @Headers("Accept: application/json")
    @POST("contract/cleaning/coupon-adjust-price-info")
    suspend fun getHouseKeepingOnedayCouponAdjustPriceInfo(@Body body: UploadOnedayHouseKeepingBody): ResponseModel<ExpectedPayModel>

    /**
     * The periodic body goes to the contract_long route and the one-day body to the contract
     * route. Both are serialized by the converter and answer with the same ExpectedPayModel.
     */
    @Headers("Accept: application/json")
    @POST("contract_long/cleaning/coupon-adjust-price-info")
    suspend fun getHouseKeepingPeriodicCouponAdjustPriceInfo(@Body body: UploadPeriodicHouseKeepingBody): ResponseModel<ExpectedPayModel>

    /**
     * This Call sends nothing until execute() or enqueue() is invoked. getContractInfoV2 reaches
     * the same route as a suspend function, which throws HttpException on a non-2xx status
     * instead.
     */
    @Headers("Accept: application/json")
    @GET("contract/info/{cidx}")
    fun getContractInfoByCidx(
        @Path("cidx") cidx: Int
    ): Call<ResponseModel<ContractOneDayInfoResponseModel>>

    /**
     * This suspend form of getContractInfoByCidx throws on a non-2xx status or a body the
     * converter cannot parse, so callers need try/catch rather than a Call callback.
     */
    @Headers("Accept: application/json")
    @GET("contract/info/{cidx}")
    suspend fun getContractInfoV2(
        @Path("cidx") cidx: Int
    ): ResponseModel<ContractOneDayInfoResponseModel>

    /**
     * page is a path segment, not a query parameter, so each page is a separate URL.
     */
    @Headers("Accept: application/json")
    @GET("contract/sitter/club/recommand/contract/list/{page}")
    suspend fun getClubRecommendContractListV2(
        @Path("page") page: Int
    ): ResponseModel<RecommendContractListResponseModel>

    /**
     * This Call twin of getCarePartnerListV2 must be enqueued or executed to send the request.
     */
    @Headers("Accept: application/json")
    @GET("contract/sub_care_partner/list")
    fun getCarePartnerList(): Call<ResponseModel<CarePartnerResponseModel>>

    /**
     * This suspend twin of getCarePartnerList throws on failure instead of returning it through a
     * callback.
     */
    @Headers("Accept: application/json")
    @GET("contract/sub_care_partner/list")
    suspend fun getCarePartnerListV2(): ResponseModel<CarePartnerResponseModel>

    // 청소서비스 매뉴얼
    @Headers("Accept: application/json")
    @GET("cleaning-service/basic/manuals")
    suspend fun getCleaningServiceBasicManuals(): ResponseModel<Array<CleaningServiceManualInfo>>

    /**
     * This uses the same model as the basic manuals.
     */
    @Headers("Accept: application/json")
    @GET("cleaning-service/extra/manuals")
    suspend fun getCleaningServiceExtraManuals(): ResponseModel<Array<CleaningServiceManualInfo>>

    // 공통 평수
    @Headers("Accept: application/json")
    @GET("cleaning-service/floor-area-options")
    suspend fun getHouseSizeOptions(): ResponseModel<Array<HouseSizeOptionInfo>>

    /**
     * This overload narrows the options by a code segment, while the no-argument version lists
     * them without one. Kotlin selects between them by argument count.
     */
    @Headers("Accept: application/json")
    @GET("cleaning-service/floor-area-options/{code}")
    suspend fun getHouseSizeOptions(
        @Path("code") code: String
    ): ResponseModel<Array<HouseSizeOptionInfo>>

    /**
     * Unlike the other two options calls, this one uses the separate -all route.
     */
    @Headers("Accept: application/json")
    @GET("cleaning-service/floor-area-options-all")
    suspend fun getHouseSizeOptionsAll(): ResponseModel<Array<HouseSizeOptionInfo>>

    /**
     * This list uses its own model, distinct from the manual info.
     */
    @Headers("Accept: application/json")
    @GET("cleaning-service/extra/options")
    suspend fun getExtraCleaningServices(): ResponseModel<Array<ExtraCleaningServiceInfo>>

    // kb, 아기 목록
    @Headers("Accept: application/json")
    @GET("kb-small-business/parents/my/babies/available")
    suspend fun getKBBabies(): ResponseModel<Array<KBBabyInfo>>

    // 제출 가능한 계약서 개수 조회
    @Headers("Accept: application/json")
    @GET("contract/editable/count")
    suspend fun getEditableContractCount(): ResponseModel<EditableContractCountInfo>

    // 제출 가능한 계약서 리스트 조회
    @Headers("Accept: application/json")
    @GET("contract/editable")
    suspend fun getEditableContracts(): ResponseModel<Array<ContractInfoModel>>

    /**
     * This returns a single wrapper model rather than an array.
     */
    @Headers("Accept: application/json")
    @GET("parents/baby/list")
    suspend fun getParentsBabyList(): ResponseModel<BabyListModel>

    /**
     * This route takes a one-day contract cidx; getContractLongApplicantListV2 serves long
     * contracts with the same model.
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
     * Returning Response<ResponseBody> hands back the raw, unparsed body, and a non-2xx status
     * does not throw. Callers must check isSuccessful and read or close the body stream
     * themselves.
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
     * This has the same raw-body contract as getContractPaperV2. Check isSuccessful, then consume
     * and close the stream.
     */
    @Headers("Accept: application/json")
    @GET("contract_long/paper/{cidx}/{cscidx}")
    suspend fun getContractLongPaperV2(
        @Path("cidx") cidx: Int,
        @Path("cscidx") cscIdx: Int
    ): Response<ResponseBody>

    /**
     * This route takes clidx for long contracts, which is a different key from the cidx used by
     * the contract/info routes.
     */
    @Headers("Accept: application/json")
    @GET("contract_long/info/{clidx}")
    fun getContractLongInfo(
        @Path("clidx") clidx: Int
    ): Call<ResponseModel<ContractDefaultResponseModel>>

    /**
     * This suspend twin of getContractLongInfo keys on clidx.
     */
    @Headers("Accept: application/json")
    @GET("contract_long/info/{clidx}")
    suspend fun getContractLongInfoV2(
        @Path("clidx") clidx: Int
    ): ResponseModel<ContractDefaultResponseModel>

    /**
     * This route takes clidx and answers with the same applicant model as the one-day version.
     */
    @Headers("Accept: application/json")
    @GET("contract_long/sitter/candidate/list/{clidx}")
    suspend fun getContractLongApplicantListV2(
        @Path("clidx") clidx: Int
    ): ResponseModel<ContractApplicantListModel>

    /**
     * This Call twin of getExtraPayInfoListV2 uses the same route and response type.
     */
    @Headers("Accept: application/json")
    @GET("contract/extra_pay/list")
    fun getExtraPayInfoList(): Call<ResponseModel<Array<ContractExtraPayModel>>>

    /**
     * This suspend twin of getExtraPayInfoList reaches the same route.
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
     * Kotlin picks this overload by arity: it takes no arguments and hits a different route with a
     * different response type from the two-argument version above. That version binds contract_idx
     * and contract_type by annotation name, not by argument order, so its contractType-first
     * signature still fills the URL as contract_idx/contract_type.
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
     * The category index comes from the education category response.
     */
    @Headers("Accept: application/json")
    @GET("education/list/{education_category_idx}")
    suspend fun getEducationDateList(
        @Path("education_category_idx") educationCategoryIdx: Int
    ): ResponseModel<Array<EducationDateModel>>

    /**
     * This answers with the same EducationDateModel used in the date list.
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
     * This returns an array, like the career category call above it.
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
     * A String path value is URL-encoded by Retrofit, so yyyymmdd must already be in the exact
     * form the route expects. The response comes back as a raw body with the non-throwing Response
     * contract.
     */
    @Headers("Accept: application/json")
    @GET("seoul-gasa/paper/{yyyymmdd}/{one_week_ago}")
    suspend fun getSeoulCleaningAgreement(
        @Path("yyyymmdd") yyyymmdd: String,
        @Path("one_week_ago") oneWeekAgo: Int,
    ): Response<ResponseBody>

    /**
     * serviceDate is inserted verbatim after encoding. The result is a raw Response, so check
     * isSuccessful before reading the body.
     */
    @Headers("Accept: application/json")
    @GET("contract/seoul-gasa/paper/{service_date}/{time_type}")
    suspend fun getNewSeoulCleaningAgreement(
        @Path("service_date") serviceDate: String,
        @Path("time_type") timeType: Int,
    ): Response<ResponseBody>

    /**
     * getMileageListV2 shares this route, so any server change to credit/list must suit both
     * models.
     */
    @Headers("Accept: application/json")
    @GET("credit/list")
    suspend fun getCreditListV2(): ResponseModel<CreditHistoryListModel>

    /**
     * This is the same credit/list route as getCreditListV2, parsed into a different model. The
     * converter maps whatever fields MileageHistoryListModel declares, so changing the shared
     * response shape affects both.
     */
    @Headers("Accept: application/json")
    @GET("credit/list")
    suspend fun getMileageListV2(): ResponseModel<MileageHistoryListModel>

    // 쿠팡 버튼 클릭 적립금 조회
    @Headers("Accept: application/json")
    @GET("button-click-credit/received-today/user/me")
    suspend fun getCoupangCreditStatus(): ResponseModel<Boolean>

    /**
     * This reports available credit, separate from the credit/list history.
     */
    @Headers("Accept: application/json")
    @GET("credit/available/my")
    suspend fun getMyCreditV2(): ResponseModel<CreditMyModel>

    /**
     * page is a path segment here, as it is in getCouponListV2.
     */
    @Headers("Accept: application/json")
    @GET("coupon/long/list/{page}")
    suspend fun getLongCouponListV2(
        @Path("page") page: Int,
    ): ResponseModel<CouponListModel>

    /**
     * The three -1 segments are sent literally on every call; only the page segment varies.
     */
    @Headers("Accept: application/json")
    @GET("coupon/v2/list/-1/-1/-1/{page}")
    suspend fun getCouponListV2(
        @Path("page") page: Int,
    ): ResponseModel<CouponListModel>

    /**
     * This returns every saved card as an array.
     */
    @Headers("Accept: application/json")
    @GET("payment/my/card/list")
    suspend fun getNewPaymentCardList(): ResponseModel<Array<PaymentCardModel>>

    /**
     * The 0 segment is fixed in the path; only the page varies.
     */
    @Headers("Accept: application/json")
    @GET("contract/sitter/short_long/completed/list/0/{page}")
    suspend fun getContractManageListForSitterV2(
        @Path("page") page: Int
    ): ResponseModel<ContractManageListForSitterResponseModel>

    /**
     * The extras are fetched per contract cidx rather than from the general extra manuals list.
     */
    @Headers("Accept: application/json")
    @GET("contract/cleaning/{cidx}/extra-cleaning-services")
    suspend fun getOnedayCleaningServiceExtraManualsFromCidx(
        @Path("cidx") cidx: Int
    ): ResponseModel<Array<CleaningServiceManualInfo>>

    /**
     * This parents list pages by path segment, as the sitter list does.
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
     * Compare getNightLikeLetters, which uses the same model for liked letters only.
     */
    @Headers("Accept: application/json")
    @GET("letter/my")
    suspend fun getNightLetters(): ResponseModel<Array<NightLetterInfo>>

    // 오늘의 편지
    @Headers("Accept: application/json")
    @GET("letter/today")
    suspend fun getNightLetterSubscribeInfo(): ResponseModel<NightLetterSubscribeInfo>

    /**
     * Refundable money comes from a separate route, cash/refund/available.
     */
    @Headers("Accept: application/json")
    @GET("cash/available")
    suspend fun getMyMoneyInfo(): ResponseModel<MyMoneyInfo>

    // 출금 기록
    @Headers("Accept: application/json")
    @GET("cash/history/{status}")
    suspend fun getMoneyHistory(@Path("status") status: Int): ResponseModel<Array<MoneyHistoryInfo>>

    /**
     * This model is separate from MyMoneyInfo although both sit under cash.
     */
    @Headers("Accept: application/json")
    @GET("cash/refund/available")
    suspend fun getMyRefundableMoneyInfo(): ResponseModel<MyRefundableMoneyInfo>

    // 그로스 티켓
    @Headers("Accept: application/json")
    @GET("growth/sales/product/list")
    suspend fun getGrowthTicketProductList(): ResponseModel<Array<GrowthTicketProductInfo>>

    /**
     * This route returns ticket history; getGrowthAvailableTicketList returns only available
     * tickets using the same GrowthTicketInfo type.
     */
    @Headers("Accept: application/json")
    @GET("growth/ticket/history")
    suspend fun getGrowthTicketList(): ResponseModel<Array<GrowthTicketInfo>>

    /**
     * This list shares its model with the history list, so model changes affect both screens.
     */
    @Headers("Accept: application/json")
    @GET("growth/ticket/available")
    suspend fun getGrowthAvailableTicketList(): ResponseModel<Array<GrowthTicketInfo>>

    // 돌봄마켓 키워드
    @Headers("Accept: application/json")
    @GET("dp-shop/my/keyword")
    suspend fun getMyShopKeywords(): ResponseModel<Array<ShopMyKeywordInfo>>

    /**
     * This returns a count wrapper rather than the keyword array.
     */
    @Headers("Accept: application/json")
    @GET("dp-shop/my/keyword/total_count")
    suspend fun getMyKeywordCountInfo(): ResponseModel<ShopMyKeywordCountInfo>

    /**
     * This is a Call, so it can run with execute() outside a coroutine, or with enqueue() when the
     * caller wants a callback instead.
     */
    @Headers("Accept: application/json")
    @GET("check/fix_system")
    fun getFixSystemNotice(): Call<ResponseModel<FixSystemNoticeModel>>

    @Headers("Accept: application/json")
    @GET("check/holiday/{year}")
    fun getHolidayList(@Path("year") page: Int): Call<ResponseModel<Array<HolidayInfo>>>

    /**
     * Like the Call version, this binds the page argument into the year segment.
     */
    @Headers("Accept: application/json")
    @GET("check/holiday/{year}")
    suspend fun getHolidayListV2(@Path("year") page: Int): ResponseModel<Array<HolidayInfo>>

    /**
     * This Call twin of getLifelongEducationCategoryListV2 uses the same route and model.
     */
    @Headers("Accept: application/json")
    @GET("certificate/exam/category")
    fun getLifelongEducationCategoryList(): Call<ResponseModel<Array<LifelongEducationCategoryModel>>>

    /**
     * This suspend version throws on a non-2xx status.
     */
    @Headers("Accept: application/json")
    @GET("certificate/exam/category")
    suspend fun getLifelongEducationCategoryListV2(): ResponseModel<Array<LifelongEducationCategoryModel>>

    /**
     * This returns the same ContractInfoModel array type as getEditableContracts.
     */
    @Headers("Accept: application/json")
    @GET("contract/parents/processing/sitter-applied")
    suspend fun getNotConfirmedContracts(): ResponseModel<Array<ContractInfoModel>>

    /**
     * This route covers the signed-in sitter's own monthly time; getFriendWorkTime uses the same
     * TimeInfoModel.
     */
    @Headers("Accept: application/json")
    @GET("sitter/monthly/working_time")
    fun getMyWorkTime(): Call<ResponseModel<TimeInfoModel>>

    /**
     * This shares TimeInfoModel with getMyWorkTime.
     */
    @Headers("Accept: application/json")
    @GET("sitter/friend/working_time")
    fun getFriendWorkTime(): Call<ResponseModel<TimeInfoModel>>

    /**
     * Both sidx and page are path segments, so each page is a distinct URL.
     */
    @Headers("Accept: application/json")
    @GET("sitter/{sidx}/review/{page}")
    fun getMoreReviewBySidx(@Path("sidx") sidx: Int, @Path("page") page: Int): Call<ResponseModel<Array<ReviewModel>>>

    /**
     * The route string must stay exactly as written to match the server; the V2 form below uses
     * the same one.
     */
    @Headers("Accept: application/json")
    @GET("parents/incomming_route/{user_type}")
    fun getIncomingRoute(@Path("user_type") userType: Int): Call<ResponseModel<Array<IncomingRouteModel>>>

    /**
     * This suspend twin of getIncomingRoute takes the same user_type segment.
     */
    @Headers("Accept: application/json")
    @GET("parents/incomming_route/{user_type}")
    suspend fun getIncomingRouteV2(@Path("user_type") userType: Int): ResponseModel<Array<IncomingRouteModel>>

    /**
     * This suspend twin of getMyInviteCode uses the same route.
     */
    @Headers("Accept: application/json")
    @GET("coupon/my/code")
    suspend fun getMyInviteCodeV2(): ResponseModel<MyInviteCodeModel>

    /**
     * This Call twin of getMyInviteCodeV2 hits the same route.
     */
    @Headers("Accept: application/json")
    @GET("coupon/my/code")
    fun getMyInviteCode(): Call<ResponseModel<MyInviteCodeModel>>

    /**
     * This returns an array of menu entries.
     */
    @Headers("Accept: application/json")
    @GET("parents/additional/feature/menu/list")
    suspend fun getParentsHomeFeatureMenuInfo(): ResponseModel<Array<ParentsHomeFeatureMenuInfo>>
}

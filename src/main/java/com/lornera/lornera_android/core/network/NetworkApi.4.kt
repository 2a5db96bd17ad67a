package com.lornera.lornera_android.core.network

import com.lornera.lornera_android.common.push_center.model.PushListResponseModel
import com.lornera.lornera_android.common.register.model.PhoneAuthModel
import com.lornera.lornera_android.core.model.BabySpecRecentInfo
import com.lornera.lornera_android.core.model.CleaningServiceManualInfo
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ContractManageListForParentsResponseModel
import com.lornera.lornera_android.core.model.ContractScheduleInfoResponseModel
import com.lornera.lornera_android.core.model.ContractStateListResponseModel
import com.lornera.lornera_android.core.model.LorneraCategoryInfo
import com.lornera.lornera_android.core.model.GeoLocationInfo
import com.lornera.lornera_android.core.model.HomePageReviewResponseModel
import com.lornera.lornera_android.core.model.HomepageImageResponseModel
import com.lornera.lornera_android.core.model.PedometerLastUpdateModel
import com.lornera.lornera_android.core.model.PedometerRewardModel
import com.lornera.lornera_android.core.model.PedometerTotalCreditModel
import com.lornera.lornera_android.core.model.PossibleWorkingBoundaryInfo
import com.lornera.lornera_android.core.model.PostnatalCareCenterInfo
import com.lornera.lornera_android.core.model.PreApplicationStatusDetailInfo
import com.lornera.lornera_android.core.model.PreApplicationStatusInfo
import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.model.ProductResponseModel
import com.lornera.lornera_android.core.model.PushCategory
import com.lornera.lornera_android.core.model.RecommendContractListResponseModel
import com.lornera.lornera_android.core.model.RecommendSitterResponseModel
import com.lornera.lornera_android.core.model.RefundResultMoneyInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.ReviewContractListModel
import com.lornera.lornera_android.core.model.ReviewInfoModel
import com.lornera.lornera_android.core.model.ReviewReportReasonResponseModel
import com.lornera.lornera_android.core.model.SearchContractBody
import com.lornera.lornera_android.core.model.SearchContractInfo
import com.lornera.lornera_android.core.model.SeoulBabyInfo
import com.lornera.lornera_android.core.model.SeoulChildCareMyInfo
import com.lornera.lornera_android.core.model.SeoulChildCareNotice
import com.lornera.lornera_android.core.model.SeoulSitterWorkedCertificateInfo
import com.lornera.lornera_android.core.model.SeoulSitterWorkedTimeInfo
import com.lornera.lornera_android.core.model.ShopBannerInfo
import com.lornera.lornera_android.core.model.ShopCategoryInfo
import com.lornera.lornera_android.core.model.ShopHotKeyword
import com.lornera.lornera_android.core.model.ShopKeywordAutoCompleteInfo
import com.lornera.lornera_android.core.model.ShopProductInfo
import com.lornera.lornera_android.core.model.ShopPushInfo
import com.lornera.lornera_android.core.model.ShopSearchKeywordInfo
import com.lornera.lornera_android.core.model.ShopThemeInfo
import com.lornera.lornera_android.core.model.SitterCreditSummaryInfo
import com.lornera.lornera_android.core.model.SitterInfoResponseModel
import com.lornera.lornera_android.core.model.SitterPaymentStateDetailInfo
import com.lornera.lornera_android.core.model.SitterPaymentStateInfo
import com.lornera.lornera_android.core.model.UpdateNewsInfo
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import com.lornera.lornera_android.parents.coupon_box.model.CouponListModel
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.parents.sitter_profile.model.SitterReviewDetailModel
import com.lornera.lornera_android.parents.usage_history_new.model.UsageHistoryDetailModel
import com.lornera.lornera_android.parents.usage_history_new.model.UsageHistoryModel
import com.lornera.lornera_android.parents.write_profile_new.model.ParentsInfoResponseModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleActivityModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleAgeModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleTimeModel
import com.lornera.lornera_android.sitter.write_profile.model.SelfHashModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Every path here is relative with no leading slash, so it resolves against the Retrofit base URL
 * and keeps that URL's path prefix. Retrofit requires that base URL to end in '/'. Each method
 * declares its own Accept: application/json header, so a method added without that annotation gets
 * no Accept header from this interface.
 */
interface NetworkApi {
    /**
     * is_android is a Boolean form field here and goes out as the text "true" or "false". The
     * popup and shop banner endpoints instead take is_android as an Int path value, so the two are
     * not interchangeable. This method returns a Call, so nothing is sent until the caller
     * executes or enqueues it. A non-2xx status comes back in the Response instead of being
     * thrown.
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
     * Each form field is sent as text, with the Ints in decimal. categoryIdxs goes out exactly as
     * the caller built it, so joining several category indexes is the caller's job. Any separator
     * in it is form-encoded on the wire.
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
    
    /**
     * exceptList fills one path segment, so any slash inside it is percent-encoded instead of
     * splitting the URL. However many items the list holds, the server receives them in that one
     * segment.
     */
    @GET("review/web/{itemOffset}/{exceptList}")
    @Headers("Accept: application/json")
    suspend fun getParentsHomeReviewListV2(
        @Path("itemOffset") itemOffset: Int,
        @Path("exceptList") exceptList: String
    ) : ResponseModel<HomePageReviewResponseModel>

    @GET("parents/main/update/list")
    @Headers("Accept: application/json")
    suspend fun getParentsHomeUpdateNews(

    ) : ResponseModel<Array<UpdateNewsInfo>>

    @GET("parents/info")
    @Headers("Accept: application/json")
    suspend fun getParentsInfo(

    ) : ResponseModel<ParentsInfoResponseModel>

    @GET("payment/history/detail/{cidx}/{is_long}")
    @Headers("Accept: application/json")
    suspend fun getParentsUsageDetailInfoV2(
        @Path("cidx") cidx: Int,
        @Path("is_long") isLong: Int
    ) : ResponseModel<UsageHistoryDetailModel>

    /**
     * The type argument is sent as the contract_type segment and page follows it. Swapping these
     * two Ints at a call site still compiles but requests a different list.
     */
    @GET("payment/history/list/{contract_type}/{page}")
    @Headers("Accept: application/json")
    suspend fun getParentsUsageHistoryListV2(
        @Path("contract_type") type: Int,
        @Path("page") page: Int
    ) : ResponseModel<Array<UsageHistoryModel>>

    @GET("payment/my/card/list")
    @Headers("Accept: application/json")
    fun getPaymentCardList(

    ): Call<ResponseModel<Array<PaymentCardModel>>>

    @GET("coupon/v2/list/{service_category}/{contract_type}/{coupon_category}/{page}")
    @Headers("Accept: application/json")
    suspend fun getPaymentCoupons(
        @Path("service_category") serviceCategory: Int,
        @Path("contract_type") contractType: Int,
        @Path("coupon_category") couponCategory: Int,
        @Path("page") page: Int,
    ) : ResponseModel<CouponListModel>

    @GET("pedometer/last/walk/updatetime")
    @Headers("Accept: application/json")
    suspend fun getPedometerLastUpdateTime(

    ) : ResponseModel<PedometerLastUpdateModel>

    @GET("pedometer/today/reward/info/{date}")
    @Headers("Accept: application/json")
    suspend fun getPedometerRewardInfo(
        @Path("date") date: String
    ) : ResponseModel<PedometerRewardModel.PedometerRewardResponseModel>

    @GET("pedometer/total/saved/credit")
    @Headers("Accept: application/json")
    suspend fun getPedometerTotalCredit(

    ) : ResponseModel<PedometerTotalCreditModel>

    @GET("contract_long/cleaning/{cidx}/extra-cleaning-services")
    @Headers("Accept: application/json")
    suspend fun getPeriodicCleaningServiceExtraManualsFromCidx(
        @Path("cidx") cidx: Int
    ) : ResponseModel<Array<CleaningServiceManualInfo>>

    /**
     * Only width, minimum version and is_android vary. The 0 between min_version and is_android is
     * a fixed segment. A dotted version string such as 1.2.3 stays inside its one segment.
     */
    @GET("popup/v2/{device_width}/{min_version}/0/{is_android}")
    @Headers("Accept: application/json")
    suspend fun getPopupListV2(
        @Path("device_width") width: Int,
        @Path("min_version") minVersion: String,
        @Path("is_android") isAndroid: Int
    ): ResponseModel<Array<SmartBannerModel>>

    @GET("sitter_profile/possible_activity")
    @Headers("Accept: application/json")
    suspend fun getPossibleActivityV2(

    ) : ResponseModel<Array<PossibleActivityModel>>

    @GET("sitter_profile/possible_age")
    @Headers("Accept: application/json")
    suspend fun getPossibleAgeV2(

    ) : ResponseModel<Array<PossibleAgeModel>>

    @GET("sitter_profile/time_category")
    @Headers("Accept: application/json")
    suspend fun getPossibleTimeV2(

    ) : ResponseModel<Array<PossibleTimeModel>>

    @GET("contract/working/possible/category/{product_idx}")
    @Headers("Accept: application/json")
    suspend fun getPossibleWorkingBoundaryCategoryList(
        @Path("product_idx") productIdx: Int
    ) : ResponseModel<PossibleWorkingBoundaryInfo>

    @GET("postnatal-care-center/invite-code/{invite_code}")
    @Headers("Accept: application/json")
    suspend fun getPostnatalCareCenterInfo(
        @Path("invite_code") inviteCode: String
    ) : ResponseModel<PostnatalCareCenterInfo>

    /**
     * This shares its name with the invite-code lookup above but calls a different endpoint.
     * Kotlin picks the overload by its arguments, so dropping the invite code silently switches
     * the request to parents/me/postnatal-care-center.
     */
    @GET("parents/me/postnatal-care-center")
    @Headers("Accept: application/json")
    suspend fun getPostnatalCareCenterInfo(

    ) : ResponseModel<PostnatalCareCenterInfo>

    @GET("seoul-foreigner-gasa/pre-registration/status")
    @Headers("Accept: application/json")
    suspend fun getPreApplicationStatus(

    ) : ResponseModel<PreApplicationStatusInfo>

    @GET("seoul-foreigner-gasa/pre-registration")
    @Headers("Accept: application/json")
    suspend fun getPreApplicationStatusDetail(

    ) : ResponseModel<PreApplicationStatusDetailInfo>

    @GET("payment/vbank/processing")
    @Headers("Accept: application/json")
    suspend fun getProcessingBankInfo(

    ) : ResponseModel<ProcessingBankInfo>

    @GET("contract/parents/processing/short_long/list/{page}")
    @Headers("Accept: application/json")
    suspend fun getProcessingContractListForParentV2(
        @Path("page") page: Int
    ) : ResponseModel<Array<ContractInfoModel>>

    @GET("contract/parents/processing/seoul-childcare/list/{page}")
    @Headers("Accept: application/json")
    suspend fun getProcessingSeoulContractListForParent(
        @Path("page") page: Int
    ) : ResponseModel<ContractStateListResponseModel>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("contract/product/list/v2")
    suspend fun getProductListV2(
        @Field("is_emergency") isEmergency: Int,
        @Field("is_seoul_childcare") isSeoulContract: Int,
        @Field("is_kb_small_business") isKBContract: Int,
        @Field("contract_type") contractType: Int
    ) : ResponseModel<ProductResponseModel>

    @GET("contract/product/list")
    @Headers("Accept: application/json")
    suspend fun getProductsAll(

    ) : ResponseModel<ProductResponseModel>

    @GET("push/category")
    @Headers("Accept: application/json")
    suspend fun getPushCategories(

    ) : ResponseModel<Array<PushCategory>>

    @GET("push/{device_type}/list/{page}")
    @Headers("Accept: application/json")
    suspend fun getPushMessageListV2(
        @Path("device_type") deviceType: String,
        @Path("page") page: Int
    ) : ResponseModel<PushListResponseModel>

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
        @Path("product_type") productType: String
    ) : ResponseModel<RecommendContractListResponseModel>

    @GET("contract/sitter/manager/recommand/contract/not/confirm/list")
    @Headers("Accept: application/json")
    suspend fun getRecommendContractPopupForSitter(

    ) : ResponseModel<RecommendContractListResponseModel>

    @GET("parents/recommand_sitter/list")
    @Headers("Accept: application/json")
    suspend fun getRecommendSitterListV2(

    ) : ResponseModel<RecommendSitterResponseModel>

    @GET("cash/refund/info/{refund_idx}")
    @Headers("Accept: application/json")
    suspend fun getRefundResultInfo(
        @Path("refund_idx") refundIdx: Int
    ) : ResponseModel<RefundResultMoneyInfo>

    @GET("hompage/review/image")
    @Headers("Accept: application/json")
    suspend fun getReviewImageV2(

    ) : ResponseModel<Array<HomepageImageResponseModel>>

    @GET("payment/history/review/{ridx}")
    @Headers("Accept: application/json")
    suspend fun getReviewInfoV2(
        @Path("ridx") ridx: Int
    ) : ResponseModel<ReviewInfoModel>

    @GET("review/ban_category/list")
    @Headers("Accept: application/json")
    suspend fun getReviewReportReasonList(

    ) : ResponseModel<ReviewReportReasonResponseModel>

    @GET("sitter/me/work-schedule/all/{year-month}")
    @Headers("Accept: application/json")
    suspend fun getScheduleList(
        @Path("year-month") yearMonth: String,
    ) : ResponseModel<ContractScheduleInfoResponseModel>

    /**
     * The type and product values travel as HTTP request headers, not as path or query values, so
     * they never appear in the URL. The Int is sent as its decimal text. The literal 0 segment is
     * fixed and is not a parameter.
     */
    @GET("contract/short/long/{sort_condition}/{location}/0/{page}")
    @Headers("Accept: application/json")
    suspend fun getSearchContractListV2(
        @Header("type") contractType: Int,
        @Header("product") productType: String,
        @Path("sort_condition") sortCondition: String,
        @Path("location") location: String,
        @Path("page") page: Int
    ) : ResponseModel<Array<ContractInfoModel>>

    /**
     * This is the only method here whose request body is built by a converter rather than from
     * form fields. The wire format of SearchContractBody therefore depends on the converter
     * factory the Retrofit instance is built with, and renaming its properties can change the keys
     * sent.
     */
    @Headers("Accept: application/json")
    @POST("contract/search-for-sitter")
    suspend fun getSearchContractListV3(
        @Body body: SearchContractBody
    ) : ResponseModel<SearchContractInfo>

    @GET("sitter_profile/hash_category")
    @Headers("Accept: application/json")
    suspend fun getSelfHashV2(

    ) : ResponseModel<Array<SelfHashModel>>

    @GET("seoul-childcare/parents/my/babies/available/{contract_date}")
    @Headers("Accept: application/json")
    suspend fun getSeoulBabies(
        @Path("contract_date") contractDate: String
    ) : ResponseModel<Array<SeoulBabyInfo>>

    @GET("seoul-childcare/parents/my/info")
    @Headers("Accept: application/json")
    suspend fun getSeoulChildCareMyInfo(

    ) : ResponseModel<SeoulChildCareMyInfo>

    @GET("seoul-childcare/notices/active/{user_type}")
    @Headers("Accept: application/json")
    suspend fun getSeoulChildCareNotices(
        @Path("user_type") userType: Int
    ) : ResponseModel<Array<SeoulChildCareNotice>>

    @GET("cleaning-service/seoul-basic/manuals")
    @Headers("Accept: application/json")
    suspend fun getSeoulCleaningServiceBasicManuals(

    ) : ResponseModel<Array<CleaningServiceManualInfo>>

    @GET("contract/parents/completed/seoul-childcare/list/{page}")
    @Headers("Accept: application/json")
    suspend fun getSeoulContractManageListForParents(
        @Path("page") page: Int
    ) : ResponseModel<ContractManageListForParentsResponseModel>

    @GET("contract/lornera/category/seoul")
    @Headers("Accept: application/json")
    suspend fun getSeoulLorneraCategories(

    ) : ResponseModel<LorneraCategoryInfo.LorneraCategoryResponseInfo>

    @GET("seoul-childcare/sitters/works-cert")
    @Headers("Accept: application/json")
    suspend fun getSeoulSitterWorkedCertificateInfo(

    ) : ResponseModel<SeoulSitterWorkedCertificateInfo>

    @GET("sitter/worked/time/seoul-childcare")
    @Headers("Accept: application/json")
    suspend fun getSeoulSitterWorkedTimeInfo(

    ) : ResponseModel<SeoulSitterWorkedTimeInfo>

    /**
     * Segment order comes from the template, not from the parameter order: client version, the
     * fixed 0, device width, then is_android. Reordering the Kotlin parameters does not change the
     * URL.
     */
    @GET("dp-shop/banner/main/{client_version}/0/{device_width}/{is_android}")
    @Headers("Accept: application/json")
    suspend fun getShopBanners(
        @Path("client_version") clientVersion: String,
        @Path("device_width") deviceWidth: Int,
        @Path("is_android") isAndroid: Int
    ) : ResponseModel<Array<ShopBannerInfo>>

    @GET("dp-shop/category/active")
    @Headers("Accept: application/json")
    suspend fun getShopCategories(

    ) : ResponseModel<Array<ShopCategoryInfo>>

    /**
     * categoryIdxs is a path segment here but a form field in getShopProducts. Any slash in it is
     * percent-encoded here, whereas getShopProducts form-encodes it.
     */
    @GET("dp-shop/product/closing-24h/category/{category_idxes}/list/{page}")
    @Headers("Accept: application/json")
    suspend fun getShopDueSoonProducts(
        @Path("category_idxes") categoryIdxs: String,
        @Path("page") page: Int
    ) : ResponseModel<Array<ShopProductInfo>>

    @GET("dp-shop/theme/fixed/order/{order-num}")
    @Headers("Accept: application/json")
    suspend fun getShopFixedTheme(
        @Path("order-num") orderNum: Int
    ) : ResponseModel<ShopThemeInfo>

    @GET("dp-shop/hot/keyword")
    @Headers("Accept: application/json")
    suspend fun getShopHotKeywords(

    ) : ResponseModel<Array<ShopHotKeyword>>

    /**
     * Raw user input goes into a single path segment. Retrofit percent-encodes it, so spaces and
     * slashes stay inside this segment rather than adding new ones. An input of exactly "." or
     * ".." makes Retrofit throw IllegalArgumentException before any request is sent.
     */
    @GET("dp-shop/product/search/auto-completed-keyword/{input}")
    @Headers("Accept: application/json")
    suspend fun getShopKeywordAutoCompleted(
        @Path("input") input: String
    ) : ResponseModel<Array<ShopKeywordAutoCompleteInfo>>

    @GET("dp-shop/theme/not-fixed/active")
    @Headers("Accept: application/json")
    suspend fun getShopNonFixedTheme(

    ) : ResponseModel<Array<ShopThemeInfo>>

    @GET("dp-shop/push/history")
    @Headers("Accept: application/json")
    suspend fun getShopPushList(

    ) : ResponseModel<Array<ShopPushInfo>>

    @GET("dp-shop/product-search-log/my/list/{page}")
    @Headers("Accept: application/json")
    suspend fun getShopSearchKeywords(
        @Path("page") page: Int
    ) : ResponseModel<Array<ShopSearchKeywordInfo>>

    @GET("dp-shop/product/tag/{tag_idx}/list/{page}")
    @Headers("Accept: application/json")
    suspend fun getShopThemeProducts(
        @Path("tag_idx") tagIdx: Int,
        @Path("page") page: Int
    ) : ResponseModel<Array<ShopProductInfo>>

    @GET("coupon/short/list/{page}")
    @Headers("Accept: application/json")
    suspend fun getShortCouponListV2(
        @Path("page") page: Int
    ) : ResponseModel<CouponListModel>

    @GET("review/parents/should/write")
    @Headers("Accept: application/json")
    suspend fun getShouldWriteReviewListV2(

    ) : ResponseModel<ReviewContractListModel>

    @GET("sitter/credit/summary")
    @Headers("Accept: application/json")
    suspend fun getSitterCreditSummary(

    ) : ResponseModel<SitterCreditSummaryInfo>

    /**
     * Like getPaymentCardList, this returns a Call rather than suspending. Paging through reviews
     * therefore means executing or enqueuing one Call per page.
     */
    @GET("review/sitter/list/{sidx}/{page}")
    @Headers("Accept: application/json")
    fun getSitterDetailList(
        @Path("sidx") sidx: Int,
        @Path("page") page: Int
    ): Call<ResponseModel<Array<SitterReviewDetailModel>>>

    @GET("sitter/geo")
    @Headers("Accept: application/json")
    suspend fun getSitterGeoLocation(

    ) : ResponseModel<GeoLocationInfo.GeoLocationResponse>

    @GET("sitter/main/banner/{width}")
    @Headers("Accept: application/json")
    suspend fun getSitterHomeBannerList(
        @Path("width") width: Int
    ) : ResponseModel<Array<SmartBannerModel>>

    /**
     * getSitterInfo and getSitterInfoBySidx hit the same URLs as the two getSitterInfoV2 overloads
     * and differ only in how the caller runs them. A suspend method throws HttpException on a
     * non-2xx status and is cancelled along with its coroutine. A Call reports the status in its
     * Response and has to be executed or enqueued explicitly.
     */
    @GET("sitter/info")
    @Headers("Accept: application/json")
    fun getSitterInfo(): Call<ResponseModel<SitterInfoResponseModel>>

    @GET("sitter/info/{sidx}")
    @Headers("Accept: application/json")
    fun getSitterInfoBySidx(
        @Path("sidx") sidx: Int
    ): Call<ResponseModel<SitterInfoResponseModel>>

    @GET("sitter/info/{sidx}")
    @Headers("Accept: application/json")
    suspend fun getSitterInfoV2(
        @Path("sidx") sidx: Int
    ): ResponseModel<SitterInfoResponseModel>

    @GET("sitter/info")
    @Headers("Accept: application/json")
    suspend fun getSitterInfoV2(

    ) : ResponseModel<SitterInfoResponseModel>

    @GET("sitter/wage/details/{will_paid_date}")
    @Headers("Accept: application/json")
    suspend fun getSitterPaymentStateDetailInfo(
        @Path("will_paid_date") paidDate: String
    ) : ResponseModel<SitterPaymentStateDetailInfo>

    @GET("sitter/wage/will_paid_date/list/{paid_status}/{year_month}")
    @Headers("Accept: application/json")
    suspend fun getSitterPaymentStateList(
        @Path("paid_status") paidStatus: Int,
        @Path("year_month") yearMonth: String
    ) : ResponseModel<Array<SitterPaymentStateInfo>>

    @GET("sitter/wage/paid_month/list")
    @Headers("Accept: application/json")
    suspend fun getSitterPaymentStateYearMonth(

    ) : ResponseModel<Array<String>>

}

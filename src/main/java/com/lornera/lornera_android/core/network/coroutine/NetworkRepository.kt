/*
 * Wraps the Retrofit interface NetworkApi in one Kotlin object of suspend functions, so coroutine
 * callers get a ResponseModel back instead of handling retrofit2.HttpException themselves. Each
 * function takes a NetworkApi proxy from one of the Retrofit instances held by Network:
 * coroutineRetrofit for most requests, retrofitForLogging for click, chat, commute-log,
 * sign-up-step and access-time reports, expandedTimeoutCoroutineRetrofit for pre-application
 * submissions, and coroutineRetrofitWithoutAdapter for the few calls that return a raw
 * Response<ResponseBody>. Where the API needs a different shape than the arguments, the wrapper
 * builds it first: joined index strings, multipart RequestBody parts, or request-model objects
 * such as ClockInoutRequest. The object keeps no fields of its own, and a fresh proxy is created
 * on every call, so functions can be called in any order. Only HttpException is caught; every
 * other throwable, including coroutine cancellation, reaches the caller unchanged.
 */
package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.common.auth.model.AuthModel
import com.lornera.lornera_android.common.push_center.model.PushListResponseModel
import com.lornera.lornera_android.common.question_answer.model.QuestionListModel
import com.lornera.lornera_android.core.model.AdsInfo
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
import com.lornera.lornera_android.core.model.DynamicLinkInfo
import com.lornera.lornera_android.core.model.EditableContractCountInfo
import com.lornera.lornera_android.core.model.EducationCategoryModel
import com.lornera.lornera_android.core.model.EducationDateModel
import com.lornera.lornera_android.core.model.ExpectedPayModel
import com.lornera.lornera_android.core.model.ExtraCleaningServiceInfo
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
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.core.type.UserType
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
import com.lornera.lornera_android.sitter.mileage.model.MileageHistoryListModel
import com.lornera.lornera_android.sitter.usage_history_new.model.UsageHistoryListResponseModel
import com.lornera.lornera_android.sitter.usage_history_new.model.UsageHistoryResponseModel
import com.lornera.lornera_android.sitter.write_profile.model.CareerCategoryModel
import com.lornera.lornera_android.sitter.write_profile.model.CareerPeriodModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleActivityModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleAgeModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleTimeModel
import com.lornera.lornera_android.sitter.write_profile.model.SelfHashModel
import com.lornera.lornera_android.utils.StringUtils
import java.net.HttpURLConnection
import kotlin.Unit
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.create

// Suspend calls that read and change profile, working-type and contract data through the
// network API. An HTTP failure yields an error response with code -4 instead of throwing.
object NetworkRepository {

    /**
     * Forwards to NetworkApi.isProfileRequired with no arguments. The data type is Any, so a
     * caller must inspect or cast whatever the converter produced for the body. The catch turns
     * only retrofit2.HttpException into ResponseModel(-4, null, 500). The real status code and
     * error body are dropped, so a 401 and a 503 look the same to the caller.
     */
    suspend fun isProfileRequired(
    ): ResponseModel<Any> {
        return try {
            // A new NetworkApi proxy is created from Network.coroutineRetrofit on every call. This
            // object caches none, so each request reads Network.coroutineRetrofit at the moment it
            // runs.
            val retrofitService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofitService.isProfileRequired()
        } catch (he: HttpException) {
            // The fallback always carries -4, null data and 500 in that order, whatever status the
            // server sent. The caught exception itself is discarded and not logged here.
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Same shape as isProfileRequired but calls NetworkApi.isWorkingTypeProfileRequired. The
     * result is again typed Any, so the caller decides how to read it.
     */
    suspend fun isWorkingTypeProfileRequired(
    ): ResponseModel<Any> {
        return try {
            val retrofitService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofitService.isWorkingTypeProfileRequired()
        } catch (he: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Sends the selected working types as one comma-separated string of their idx values, not as a
     * list. No other field of a SitterWorkingType is transmitted, so only idx matters to this
     * call.
     */
    suspend fun addWorkingTypes(
        workingTypes: List<SitterWorkingType>
    ): ResponseModel<Any> {
        return try {
            val retrofitService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // joinToString keeps list order and adds no spaces or trailing comma. Types with idx
            // 3, 7 and 12 become "3,7,12"; a single idx 5 becomes "5"; an empty list becomes the
            // empty string, which is still sent. Duplicate idx values are kept, not removed.
            val scpidxesJoined = workingTypes.joinToString(separator = ",", transform = {it.idx.toString()})
            // The named argument binds the joined string to the scpidxes parameter of
            // NetworkApi.addWorkingTypes, whatever position that parameter holds.
            retrofitService.addWorkingTypes(scpidxes = scpidxesJoined)
        } catch (he: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Returns the typed list from NetworkApi.fetchWorkingTypes. On HttpException the data is null
     * rather than an empty list, so callers must handle null before treating the result as "no
     * working types".
     */
    suspend fun fetchWorkingTypes(
    ): ResponseModel<List<SitterWorkingType>> {
        return try {
            val retrofitService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofitService.fetchWorkingTypes()
        } catch (he: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }


    /**
     * Passes all six values straight through in declaration order. scpidxes is forwarded as given:
     * nothing here joins, splits or checks it, unlike addWorkingTypes, which builds its own
     * string. The two flags are Int, not Boolean, so the caller picks the numeric encoding.
     */
    suspend fun modifyCautionInformation(
        contractIdx: Int,
        contractType: Int,
        scpidxes: String,
        isCCTVInstalled: Int,
        isPetInHouse: Int,
        description: String,
    ): ResponseModel<Any> {
        return try {
            val retrofitService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofitService.modifyCautionInformation(
                contractIdx, contractType, scpidxes, isCCTVInstalled, isPetInHouse, description
            )
        } catch (he: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Forwards contractIdx, contractType and changeTimeType positionally to
     * NetworkApi.modifyNegotiable. modifyChangeTimeType further down sends the same three values
     * to a different NetworkApi method and returns ResponseModel<Unit> instead of Any.
     */
    suspend fun modifyNegotiable(
        contractIdx: Int,
        contractType: Int,
        changeTimeType: Int
    ): ResponseModel<Any> {
        return try {
            val retrofitService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofitService.modifyNegotiable(
                contractIdx, contractType, changeTimeType
            )
        } catch (he: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun modifyBabyAndProduct(
        cidx: Int,
        contractType: Int,
        bidxes: String,
        boundaryIdxes: String,
        productIdx: Int,
        payPerHour: Int,
        payPerMonth: Int,
    ):ResponseModel<Any> {
        return try {
            val retrofitService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // The positional order given to NetworkApi.modifyBabyAndProduct differs from this
            // wrapper's parameter order: boundaryIdxes moves from the second string slot to the
            // end, after payPerMonth. bidxes and boundaryIdxes are both String, so swapping them
            // by mistake would still compile; edit both lists together.
            retrofitService.modifyBabyAndProduct(
                cidx, contractType, bidxes, productIdx, payPerHour, payPerMonth, boundaryIdxes
            )
        } catch (he: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Start and end are sent as raw strings. No date parsing and no start-before-end check happen
     * on the client, so any format or range rule shows up only in the server's response.
     */
    suspend fun modifyOnedayContractSchedule(
        cidx: Int,
        startDate: String,
        endDate: String,
    ): ResponseModel<Any> {
        return try {
            val retrofitService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofitService.modifyOnedayContractSchedule(cidx, startDate, endDate)
        } catch (he: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Like modifyOnedayContractSchedule, with two more preformatted strings, timeTable and
     * exceptDates. All five values are forwarded in the order they are declared here.
     */
    suspend fun modifyRegularContractSchedule(
        cidx: Int,
        startDate: String,
        endDate: String,
        timeTable: String,
        exceptDates: String,
    ): ResponseModel<Any> {
        return try {
            val retrofitService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            retrofitService.modifyRegularContractSchedule(cidx, startDate, endDate, timeTable, exceptDates)
        } catch (he: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /*
     * Suspend request functions that call NetworkApi through the coroutine
     * Retrofit instance and turn HTTP failures into a fallback ResponseModel.
     */
    suspend fun fetchProcessingSeoulGasaProduct(): ResponseModel<SeoulGasaSellingProductResponse> {
        // Reads NetworkApi.fetchProcessingSeoulGasaProduct with no arguments and returns its
        // SeoulGasaSellingProductResponse. The resend and cancel wrappers below act on a payment
        // identified only by the paymentIdx the caller supplies.
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.fetchProcessingSeoulGasaProduct()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * No arguments. Returns the NewSeoulTicketCount model, or a null-data fallback when the call
     * throws HttpException, which callers must not read as a count of zero.
     */
    suspend fun fetchNewSeoulTicketCount(): ResponseModel<NewSeoulTicketCount> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.fetchNewSeoulTicketCount()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Passes ticketIdx to NetworkApi.checkPaymentStatus and returns a
     * KBSmallBusinessPaymentStatus. checkSeoulTicketPayment near the end queries a different
     * NetworkApi method and returns a different model, so the two cannot be swapped.
     */
    suspend fun checkPaymentStatus(ticketIdx: Int): ResponseModel<KBSmallBusinessPaymentStatus> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.checkPaymentStatus(ticketIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Expression-bodied overload without a date. Kotlin picks between this and the next overload
     * by argument count, so a call with no argument never sends a date.
     */
    suspend fun fetchRequireClockInoutContracts(): ResponseModel<Array<ClockInout>> =
        try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.fetchRequireClockInoutContracts()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    /**
     * The date string goes out exactly as given; formatting it to what the API accepts is left to
     * the caller.
     */
    suspend fun fetchRequireClockInoutContracts(date: String): ResponseModel<Array<ClockInout>> =
        try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.fetchRequireClockInoutContracts(date)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    /**
     * Forwards paymentIdx to NetworkApi.resendProcessingSeoulGasaProduct. The Any result leaves
     * interpretation of the body to the caller.
     */
    suspend fun resendProcessingSeoulGasaProduct(paymentIdx: Int): ResponseModel<Any> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.resendProcessingSeoulGasaProduct(paymentIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Same pattern as the resend call, but targets NetworkApi.cancelProcessingSeoulGasaProduct
     * with the same paymentIdx type.
     */
    suspend fun cancelProcessingSeoulGasaProduct(paymentIdx: Int): ResponseModel<Any> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.cancelProcessingSeoulGasaProduct(paymentIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Sends channelUrl, userId and message as three strings. Nothing here trims or rejects an
     * empty message, so an empty string is sent as is.
     */
    suspend fun replyChatMessage(channelUrl: String, userId: String, message: String): ResponseModel<Any> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.replyChatMessage(channelUrl, userId, message)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Takes the same channelUrl and userId pair as replyChatMessage, without a message, and
     * forwards them to NetworkApi.markAsReadChatMessage.
     */
    suspend fun markAsReadChatMessage(channelUrl: String, userId: String): ResponseModel<Any> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.markAsReadChatMessage(channelUrl, userId)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * This wrapper has no version suffix but calls NetworkApi.modifyShortContractScheduleV2.
     * shortTimeTable is one preformatted string that the client does not parse.
     */
    suspend fun modifyShortContractSchedule(cidx: Int, shortTimeTable: String): ResponseModel<Any> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.modifyShortContractScheduleV2(cidx, shortTimeTable)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Creates the proxy and makes the call in a single expression. The result is an AllClockInOut
     * model, or the fallback with null data.
     */
    suspend fun fetchAllClockInouts(): ResponseModel<AllClockInOut> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).fetchAllClockInouts()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Data is an Int. On HttpException it is null, so a caller that defaults null to zero cannot
     * tell a failed request from a real zero count.
     */
    suspend fun fetchCommuteRecordRequiredCount(): ResponseModel<Int> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).fetchCommuteRecordRequiredCount()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Unlike fetchCommuteRecordRequiredCount, the count here is typed Any, so the caller must cast
     * or convert it before use.
     */
    suspend fun fetchCommuteAllRecordCount(): ResponseModel<Any> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).fetchCommuteAllRecordCount()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Builds a ClockInoutRequest with manualRecordEvent set to true and the caller's
     * eventDatetime, then posts it through NetworkApi.recordCommute. recordCommute below posts to
     * the same endpoint with manualRecordEvent false and eventDatetime null; those two fields are
     * the only difference between the wrappers.
     */
    suspend fun manualRecordCommute(
        contractIdx: Int,
        contractType: Int,
        eventType: Int,
        recordingDayIdx: Int?,
        latitude: Double,
        longitude: Double,
        eventDatetime: String?
    ): ResponseModel<Unit> {
        return try {
            // Named arguments make the order irrelevant: longitude is listed before latitude, yet
            // each lands in its own field. recordingDayIdx and eventDatetime may be null and are
            // passed through unchanged.
            Network.coroutineRetrofit.create(NetworkApi::class.java).recordCommute(
                commuteBody = ClockInoutRequest(
                    contractIdx = contractIdx,
                    contractType = contractType,
                    eventType = eventType,
                    recordingDayIdx = recordingDayIdx,
                    longitude = longitude,
                    latitude = latitude,
                    manualRecordEvent = true,
                    eventDatetime = eventDatetime
                )
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * The automatic variant. It takes no event time at all, and its body always sets eventDatetime
     * to null and manualRecordEvent to false.
     */
    suspend fun recordCommute(
        contractIdx: Int,
        contractType: Int,
        eventType: Int,
        recordingDayIdx: Int?,
        latitude: Double,
        longitude: Double
    ): ResponseModel<Unit> {
        return try {
            // Same Retrofit instance and same NetworkApi.recordCommute method as
            // manualRecordCommute, so a change to the request model affects both wrappers.
            Network.coroutineRetrofit.create(NetworkApi::class.java).recordCommute(
                commuteBody = ClockInoutRequest(
                    contractIdx = contractIdx,
                    contractType = contractType,
                    eventType = eventType,
                    recordingDayIdx = recordingDayIdx,
                    longitude = longitude,
                    latitude = latitude,
                    manualRecordEvent = false,
                    eventDatetime = null
                )
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Sends a ClockInoutRequestLog through Network.retrofitForLogging rather than
     * coroutineRetrofit. status, distance and accuracy are Int, so the caller must round any
     * fractional value before this call.
     */
    suspend fun recordCommuteLog(
        contractIdx: Int,
        contractType: Int,
        eventType: Int,
        recordingDayIdx: Int?,
        status: Int,
        distance: Int,
        accuracy: Int,
        lat: Double,
        longitude: Double
    ): ResponseModel<Unit> {
        return try {
            // The parameter longitude fills the model field named long, while lat keeps its name.
            // The mapping is by name, so renaming a field in ClockInoutRequestLog needs the
            // matching change here.
            Network.retrofitForLogging.create(NetworkApi::class.java).recordCommuteLog(
                commuteBody = ClockInoutRequestLog(
                    contractIdx = contractIdx,
                    contractType = contractType,
                    eventType = eventType,
                    recordingDayIdx = recordingDayIdx,
                    status = status,
                    distance = distance,
                    accuracy = accuracy,
                    lat = lat,
                    long = longitude
                )
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Returns the notice text as the data String for the given productType. On HttpException the
     * data is null, not an empty string.
     */
    suspend fun fetchPenaltyNotice(productType: Int): ResponseModel<String> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).fetchPenaltyNotice(productType)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * status is wrapped in a ChangeCommuteRecordStatusRequestBody, while cidx goes as a separate
     * argument. The named argument binds the wrapper object to its NetworkApi parameter regardless
     * of position.
     */
    suspend fun changeCommuteRecordStatus(cidx: Int, status: Int): ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).changeCommuteRecordStatus(
                cidx, changeCommuteRecordStatusRequestBody = ChangeCommuteRecordStatusRequestBody(status)
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Suspend wrappers that call the network API for commute records, working days,
    // pre-registration, pre-application, schedule and pedometer requests, and return
    // a fallback response when an HTTP error occurs.
    suspend fun fetchCommuteRecords(cidx: Int, isLong: Int): ResponseModel<CommuteRecordResponse> {
        // cidx and isLong are forwarded unchanged to NetworkApi.fetchCommuteRecords. No check here
        // limits isLong to particular values.
        return try {
            val apiService =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            apiService.fetchCommuteRecords(cidx, isLong)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun fetchWorkingExceptHolidays(
        startDate: String,
        endDate: String,
        dayOfWeeks: Array<Int>
    ): ResponseModel<Array<String>> {
        // Packs startDate, endDate and dayOfWeeks into one WorkingExceptHolidayRequestBody in
        // constructor order. An empty dayOfWeeks array is sent as is, not rejected, and the result
        // is an array of strings.
        return try {
            val apiService =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            val body = WorkingExceptHolidayRequestBody(startDate, endDate, dayOfWeeks)
            apiService.fetchWorkingExceptHolidays(body)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun fetchPreRegistrationInfo(
    ): ResponseModel<PreRegistrationTimetableAndProduct> {
        // No arguments. Returns one PreRegistrationTimetableAndProduct model, or the fallback with
        // null data on HttpException.
        return try {
            val apiService =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            apiService.fetchPreRegistrationInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Uses Network.expandedTimeoutCoroutineRetrofit, the instance shared with modifyPreApplication
     * and submitPreApplicationDocument. Moving this call to coroutineRetrofit would give it
     * whatever client settings that other instance has.
     */
    suspend fun submitPreApplication(body: PreApplicationRequestBody): ResponseModel<Any> {
        return try {
            val apiService =
                Network.expandedTimeoutCoroutineRetrofit.create(NetworkApi::class.java)
            apiService.submitPreApplication(body)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Sends the same PreApplicationRequestBody type as submitPreApplication, but to
     * NetworkApi.modifyPreApplication, over the same Retrofit instance.
     */
    suspend fun modifyPreApplication(body: PreApplicationRequestBody): ResponseModel<Any> {
        return try {
            val apiService =
                Network.expandedTimeoutCoroutineRetrofit.create(NetworkApi::class.java)
            apiService.modifyPreApplication(body)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Uploads one MultipartBody.Part along with four identifying values. subject and workType may
     * be null and are forwarded as null. The caller builds the part, including its form name and
     * media type, since nothing here sets them.
     */
    suspend fun submitPreApplicationDocument(
        docsIdx: Int,
        subject: Int?,
        workType: Int?,
        category: Int,
        doc: MultipartBody.Part
    ): ResponseModel<PreApplicationUploadModel> {
        return try {
            val apiService =
                Network.expandedTimeoutCoroutineRetrofit.create(NetworkApi::class.java)
            apiService.submitPreApplicationDocument(docsIdx, subject, workType, category, doc)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Returns the year-month strings for which schedules exist. Their format is whatever the API
     * sends, and getScheduleList takes one of them back.
     */
    suspend fun getAllScheduleYearMonths(): ResponseModel<Array<String>> {
        return try {
            val apiService =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            apiService.getAllScheduleYearMonths()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Fetches the schedule list for one year-month through NetworkApi.getScheduleList.
     */
    suspend fun getScheduleList(yearMonth: String?): ResponseModel<ContractScheduleInfoResponseModel> {
        return try {
            val apiService =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            // A null yearMonth is replaced by the four-letter string "null", not omitted:
            // getScheduleList(null) sends "null", while any non-null value goes out unchanged.
            apiService.getScheduleList(yearMonth ?: "null")
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * No arguments. Returns the PedometerTotalCreditModel from NetworkApi.getPedometerTotalCredit.
     */
    suspend fun getPedometerTotalCredit(): ResponseModel<PedometerTotalCreditModel> {
        return try {
            val apiService =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            apiService.getPedometerTotalCredit()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /*
     * Suspend functions that fetch and send pedometer data, rewards, and review
     * and user report reasons through the coroutine Retrofit API, returning an
     * error response when an HTTP failure occurs.
     */
    suspend fun getMonthPedometerWorkInfo() : ResponseModel<PedometerMonthWorkModel.PedometerMonthWorkResponseModel> {
        // Returns the nested PedometerMonthWorkModel.PedometerMonthWorkResponseModel type. The
        // caught exception is named but never read, as in every other catch here.
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getMonthPedometerWorkInfo()
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Returns an array of PedometerStepModel. On HttpException the array is null, not empty, so
     * callers must handle null before reading the steps.
     */
    suspend fun getWeekPedometerWorkInfo() : ResponseModel<Array<PedometerStepModel>> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getWeekPedometerWorkInfo()
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * date is nullable and forwarded as is. Whether a null date means a default day is decided by
     * the API, not here.
     */
    suspend fun getPedometerRewardInfo(date : String?) : ResponseModel<PedometerRewardModel.PedometerRewardResponseModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getPedometerRewardInfo(date)
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * No arguments. Returns the PedometerLastUpdateModel from
     * NetworkApi.getPedometerLastUpdateTime.
     */
    suspend fun getPedometerLastUpdateTime() : ResponseModel<PedometerLastUpdateModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getPedometerLastUpdateTime()
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * steps is a nullable String, not a number, so the caller serialises the step data itself. A
     * null value is forwarded without a check.
     */
    suspend fun updatePedometerSteps(steps : String?) : ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).updatePedometerSteps(steps)
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Sends the nullable date together with rewardCategoryIdx. The Unit data means only the status
     * fields of the ResponseModel carry a result.
     */
    suspend fun takePedometerReward(date : String?, rewardCategoryIdx: Int) : ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).takePedometerReward(date, rewardCategoryIdx)
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Review report reasons. getUserReportReasonList below returns the same
     * ReviewReportReasonResponseModel type from a different endpoint.
     */
    suspend fun getReviewReportReasonList() : ResponseModel<ReviewReportReasonResponseModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getReviewReportReasonList()
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * User report reasons, in the same model type as the review reasons, so both lists can feed
     * one UI model.
     */
    suspend fun getUserReportReasonList() : ResponseModel<ReviewReportReasonResponseModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getUserReportReasonList()
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Argument order changes on the way through. This wrapper takes categoryIdx before etcReason,
     * but NetworkApi.requestReviewReport receives reviewIdx, reportType, etcReason, categoryIdx.
     * Both ends are positional, so editing either list must keep this mapping.
     */
    suspend fun requestReviewReport(reviewIdx : Int, reportType : Int, categoryIdx : Int, etcReason : String?) : ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).requestReviewReport(reviewIdx, reportType, etcReason, categoryIdx)
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Also reordered. The wrapper takes userIdx, banUserType, categoryIdx, etcReason and passes
     * userIdx, etcReason, categoryIdx, banUserType. banUserType and categoryIdx are both Int, so a
     * swap would still compile.
     */
    suspend fun requestUserReport(userIdx : Int, banUserType : Int, categoryIdx : Int, etcReason : String?) : ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).requestUserReport(userIdx, etcReason, categoryIdx, banUserType)
        } catch (httpException : HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Suspending calls to the network API.
    // Each call returns a failure response instead of throwing when an HTTP error occurs.
    suspend fun requestUserBan(banUserIdx : Int, banUserType : Int): ResponseModel<Unit> = try {
        // Forwards banUserIdx and banUserType as given. The expression-bodied try returns either
        // the API result or the fallback.
        Network.coroutineRetrofit.create(NetworkApi::class.java).requestUserBan(banUserIdx, banUserType)
    } catch (e : HttpException) {
        ResponseModel(-4, null, 500)
    }

    suspend fun modifyChangeTimeType(contractIdx: Int, contractType: Int, changeTimeType: Int): ResponseModel<Unit> = try {
        // Same three values as modifyNegotiable but a different NetworkApi method, typed Unit
        // instead of Any.
        Network.coroutineRetrofit.create(NetworkApi::class.java).modifyChangeTimeType(contractIdx, contractType, changeTimeType)
    }catch (e : HttpException) {
        ResponseModel(-4, null, 500)
    }

    suspend fun modifyProvideMealAndRoom(contractIdx: Int, isMealProvide: Int, isSleepRoomProvide: String): ResponseModel<Unit> = try {
        // isMealProvide is an Int but isSleepRoomProvide is a String, and both pass through
        // unchanged. The caller supplies the sleep-room value in whatever string form the API
        // expects.
        Network.coroutineRetrofit.create(NetworkApi::class.java).modifyProvideMealAndRoom(contractIdx, isMealProvide, isSleepRoomProvide)
    }catch (e : HttpException) {
        ResponseModel(-4, null, 500)
    }

    suspend fun modifyContractAddress(contractIdx: Int, contractType: Int, address : String,
                                      detailAddress : String, addressEng : String,
                                      depth1 : String, depth2 : String,
                                      depth3 : String, lat : String,
                                      lng : String): ResponseModel<Any> = try {
        // Ten values forwarded positionally, most of them Strings. lat and lng are text, so no
        // numeric range check happens before sending. The depth values go in the order depth1,
        // depth2, depth3.
        Network.coroutineRetrofit.create(NetworkApi::class.java).modifyContractAddress(contractIdx, contractType, address, detailAddress, addressEng, depth1, depth2, depth3, lat, lng)
    }catch (e : HttpException) {
        ResponseModel(-4, null, 500)
    }

    suspend fun getParentsInfo(): ResponseModel<ParentsInfoResponseModel> = try {
        // No arguments. Returns the ParentsInfoResponseModel from NetworkApi.getParentsInfo.
        Network.coroutineRetrofit.create(NetworkApi::class.java).getParentsInfo()
    }catch (e : HttpException) {
        ResponseModel(-4, null, 500)
    }

    suspend fun getSitterInfo(): ResponseModel<SitterInfoResponseModel> = try {
        // The no-argument overload calls getSitterInfoV2 without an index, while the overload
        // below passes sidx. Kotlin selects between them by argument count.
        Network.coroutineRetrofit.create(NetworkApi::class.java).getSitterInfoV2()
    }catch (e : HttpException) {
        ResponseModel(-4, null, 500)
    }

    suspend fun getSitterInfo(sidx : Int): ResponseModel<SitterInfoResponseModel> = try {
        // Forwards the given sidx to the indexed getSitterInfoV2 overload.
        Network.coroutineRetrofit.create(NetworkApi::class.java).getSitterInfoV2(sidx)
    }catch (e : HttpException) {
        ResponseModel(-4, null, 500)
    }

    suspend fun getLatLongByAddress(address : String): ResponseModel<DaumAddressInfoResponseModel> = try {
        // Sends the address text unchanged and returns a DaumAddressInfoResponseModel. There is no
        // client-side encoding or trimming.
        Network.coroutineRetrofit.create(NetworkApi::class.java).getLatLongByAddress(address)
    }catch (e : HttpException) {
        ResponseModel(-4, null, 500)
    }

    suspend fun getParentsBabyList(): ResponseModel<BabyListModel> = try {
        // No arguments. Returns the BabyListModel from NetworkApi.getParentsBabyList.
        Network.coroutineRetrofit.create(NetworkApi::class.java).getParentsBabyList()
    }catch (e : HttpException) {
        ResponseModel(-4, null, 500)
    }

    // Suspend calls that reach the network API for babies, addresses, and contract
    // uploads, and return a response model, falling back to a fixed error response
    // on HTTP failure.
    suspend fun getBabyInfo(bidx:Int): ResponseModel<BabyInfoResponseModel>{
        // Uses the statement form of try: a successful call returns from inside the try. A caught
        // retrofit2.HttpException runs the empty catch block, and control falls through to the
        // return after it, with the same effect as the expression form used elsewhere.
        try {
            return Network.coroutineRetrofit.create(NetworkApi::class.java).getBabyInfo(bidx)
        }catch (e: retrofit2.HttpException){

        }

        // Reached only after the catch above ran, since the successful path has already returned.
        return ResponseModel(-4, null, 500)
    }

    suspend fun updateAddress(address:String, detailAddress:String, addressEng:String, depth1:String, depth2:String, depth3:String): ResponseModel<Unit>{
        try {
            // Six address strings forwarded positionally in declaration order. The three depth
            // values may not be swapped, as all are String and the compiler cannot catch it.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).updateAddress(address, detailAddress, addressEng, depth1, depth2, depth3)
        }catch (e: retrofit2.HttpException){

        }

        return ResponseModel(-4, null, 500)
    }

    suspend fun deleteBaby(bidx: Int): ResponseModel<Unit>{
        try {
            // Forwards the baby index to NetworkApi.deleteBaby. A Unit result carries only status
            // information.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).deleteBaby(bidx)
        }catch (e: retrofit2.HttpException){

        }

        return ResponseModel(-4, null, 500)
    }

    suspend fun uploadEmergencyContractV2(uploadOneDayContractModel: UploadOnedayContractBody): ResponseModel<UploadedContractInfo>{
        try {
            // Takes the same UploadOnedayContractBody type as uploadOneDayContractV2 but posts it
            // to NetworkApi.uploadEmergencyContractV2. Both return an UploadedContractInfo.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).uploadEmergencyContractV2(
                uploadOneDayContractModel
            )
        }catch (e: retrofit2.HttpException){

        }

        return ResponseModel(-4, null, 500)
    }

    suspend fun uploadOneDayContractV2(uploadOneDayContractModel: UploadOnedayContractBody): ResponseModel<UploadedContractInfo>{
        try {
            // The one-day counterpart of the emergency upload. The body object is passed through
            // without change.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).uploadOneDayContractV2(
                uploadOneDayContractModel
            )
        }catch (e: retrofit2.HttpException){

        }

        return ResponseModel(-4, null, 500)
    }


    suspend fun uploadRegularContractV2(uploadRegularContractBody: UploadRegularContractBody): ResponseModel<UploadedContractInfo>{
        try {
            // Posts an UploadRegularContractBody. Like the other upload wrappers, it returns
            // UploadedContractInfo or the null-data fallback.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).uploadRegularContractV2(
                uploadRegularContractBody
            )
        }catch (e: retrofit2.HttpException){

        }

        return ResponseModel(-4, null, 500)
    }


    suspend fun uploadShortContractV2(uploadShortContractBody: UploadShortContractBody): ResponseModel<UploadedContractInfo>{
        try {
            // Posts an UploadShortContractBody to NetworkApi.uploadShortContractV2, using the same
            // statement-try pattern.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).uploadShortContractV2(
                uploadShortContractBody
            )
        }catch (e: retrofit2.HttpException){

        }

        return ResponseModel(-4, null, 500)
    }


    suspend fun uploadInHouseContractV2(uploadInHouseContractBody: UploadInHouseContractBody): ResponseModel<UploadedContractInfo>{
        try {
            // Posts an UploadInHouseContractBody. This is the last of the upload wrappers sharing
            // the UploadedContractInfo result.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).uploadInHouseContractV2(
                uploadInHouseContractBody
            )
        }catch (e: retrofit2.HttpException){

        }

        return ResponseModel(-4, null, 500)
    }


    suspend fun getNotRespondSitterList(): ResponseModel<RespondContractInfoResponseModel>{
        try {
            // The no-argument overload returns RespondContractInfoResponseModel. The two-argument
            // overload further down returns a List of ParentsNotRespondSitterModel, so the two are
            // not interchangeable.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).getNotRespondSitterListV2()
        }catch (e: retrofit2.HttpException){

        }

        return ResponseModel(-4, null, 500)
    }

    // Suspend calls that go through the coroutine Retrofit client and fall back to
    // a generic error response when an HTTP error occurs.
    // Baby Spec Record API (coroutine version)
    suspend fun recordBabySpec(bidx: Int, height: String?, weight: String?, headSize: String?, specDate: String?): ResponseModel<Unit> {
        // height, weight, headSize and specDate are nullable strings forwarded as given. The
        // client does no unit conversion or number parsing.
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).recordBabySpec(bidx, height, weight, headSize, specDate)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Register Device API (coroutine version)
    suspend fun registerDevice(deviceType: Int, fbToken: String?, uuid: String?): ResponseModel<Unit> {
        // Calls registerDeviceV2. fbToken and uuid may be null and are sent as null; deviceType is
        // an Int chosen by the caller.
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).registerDeviceV2(deviceType, fbToken, uuid)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // App Availability Check API (coroutine version)
    suspend fun checkAppAvailable(): ResponseModel<UnavailableMessage> {
        // Returns an UnavailableMessage model. A null-data fallback means the request failed, not
        // that the app is available.
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).checkAppAvailable()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Marked deprecated with an IDE replacement of updateAccessTime(). That function takes
     * deviceId and appVersion, so a call site switched over needs those two values added.
     */
    @Deprecated("API is deprecated", ReplaceWith("updateAccessTime()"))
    suspend fun updateSitterAccessTime(): ResponseModel<Unit> {
        return try {
            // Still calls updateSitterAccessTimeV2 on coroutineRetrofit, not the logging instance
            // used by updateAccessTime.
            Network.coroutineRetrofit.create(NetworkApi::class.java).updateSitterAccessTimeV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * The parents counterpart of updateSitterAccessTime, with the same deprecation and the same
     * replacement target.
     */
    @Deprecated("API is deprecated", ReplaceWith("updateAccessTime()"))
    suspend fun updateParentsAccessTime(): ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).updateParentsAccessTimeV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Access time is reported through the logging Retrofit client
    suspend fun updateAccessTime(deviceId: String?, appVersion: String?): ResponseModel<Unit> {
        // deviceId and appVersion may be null and are forwarded as they are. The explicit
        // NetworkApi type on api does not change behaviour.
        return try {
            val api: NetworkApi = Network.retrofitForLogging.create(NetworkApi::class.java)
            api.updateAccessTime(deviceId, appVersion)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Popup List API (coroutine version)
    suspend fun getPopupList(deviceWidth: Int, minVersion: String?, apartIdx: Int): ResponseModel<Array<SmartBannerModel>> {
        // Sends deviceWidth, minVersion and apartIdx to getPopupListV2. getBannerList takes the
        // same three values for a different endpoint and returns the same Array<SmartBannerModel>
        // type.
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getPopupListV2(deviceWidth, minVersion, apartIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Recommend Contract Popup API (coroutine version)
    suspend fun getRecommendContractPopupForSitter(): ResponseModel<RecommendContractListResponseModel> {
        // No arguments. Returns the RecommendContractListResponseModel from
        // NetworkApi.getRecommendContractPopupForSitter.
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getRecommendContractPopupForSitter()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Should Write Review List API (coroutine version)
    suspend fun getShouldWriteReviewList(): ResponseModel<ReviewContractListModel> {
        // Calls getShouldWriteReviewListV2 and returns a ReviewContractListModel, or the null-data
        // fallback.
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getShouldWriteReviewListV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // My Credit API (coroutine version)
    suspend fun getMyCredit(): ResponseModel<CreditMyModel> {
        // Calls getMyCreditV2. The data is a CreditMyModel.
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getMyCreditV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Suspend calls that fetch logout, banner, review, contract and sitter data from the network API.
    // Each call returns a ResponseModel, or a failure model when an HTTP error occurs.
    suspend fun logout(): ResponseModel<Unit> =
        try {
            // Only the server call. Nothing here clears local tokens or session state, so callers
            // that need that must do it after reading the result.
            Network.coroutineRetrofit.create(NetworkApi::class.java).logoutV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getBannerList(deviceWidth: Int, minVersion: String?, apartIdx: Int): ResponseModel<Array<SmartBannerModel>> =
        try {
            // Same three arguments as getPopupList, sent to getBannerListV2.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getBannerListV2(deviceWidth, minVersion, apartIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getWorkingWaitSitterCount(): ResponseModel<WorkingWaitSitterCountModel> =
        try {
            // No arguments. Returns the WorkingWaitSitterCountModel from
            // getWorkingWaitSitterCountV2.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getWorkingWaitSitterCountV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getReviewImage(): ResponseModel<Array<HomepageImageResponseModel>> =
        try {
            // Returns an array of HomepageImageResponseModel from getReviewImageV2. On failure the
            // array is null.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getReviewImageV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getParentsHomeReviewList(offset: Int, exceptList: String?): ResponseModel<HomePageReviewResponseModel> =
        try {
            // offset and the nullable exceptList string are forwarded unchanged. The caller builds
            // exceptList, since nothing here joins indexes.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getParentsHomeReviewListV2(offset, exceptList)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getRecommendSitterList(): ResponseModel<RecommendSitterResponseModel> =
        try {
            // No arguments. Returns the RecommendSitterResponseModel from
            // getRecommendSitterListV2.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getRecommendSitterListV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    /**
     * The five-argument overload calls getSearchContractListV2 and returns a plain array. The
     * body-based overload below calls V3 and returns a SearchContractInfo, so switching between
     * them changes the result type.
     */
    suspend fun getSearchContractList(
        contractType: Int,
        productType: String?,
        sortCondition: String?,
        location: String?,
        page: Int
    ): ResponseModel<Array<ContractInfoModel>> =
        try {
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .getSearchContractListV2(contractType, productType, sortCondition, location, page)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    /**
     * A null body is forwarded as null to getSearchContractListV3. No default SearchContractBody
     * is built here.
     */
    suspend fun getSearchContractList(body: SearchContractBody?): ResponseModel<SearchContractInfo> =
        try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getSearchContractListV3(body)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getRecommendContractList(productType: String?): ResponseModel<RecommendContractListResponseModel> =
        try {
            // productType is nullable and passed as is to getRecommendContractListV2.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getRecommendContractListV2(productType)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getClubRecommendContractList(page: Int): ResponseModel<RecommendContractListResponseModel> =
        try {
            // Paged by the page Int and returns the same RecommendContractListResponseModel type
            // as getRecommendContractList.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getClubRecommendContractListV2(page)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    // Suspend calls that wrap the coroutine API requests for login, contract lists and
    // details, sitter apply logging and profile image upload, each returning a response
    // model and falling back to an error model on HTTP failure.
    suspend fun autoLoginByUUID(uuid: String, userType: UserType): ResponseModel<AuthModel> {
        // Turns the UserType enum into its intType value before sending, so only that Int reaches
        // the API.
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // This return exits the function directly with the API result. The outer return only
            // takes effect when the catch supplies the fallback.
            return api.autoLoginByUUIDV2(uuid, userType.intType)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getAppliedContractList(page: Int): ResponseModel<ApplyListResponseModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // page is forwarded unchanged to getAppliedContractListV2.
            return api.getAppliedContractListV2(page)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun cancelAppliedContract(cidx: Int): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Cancels by cidx through cancelAppliedContractV2. The long-contract variant below
            // uses a separate NetworkApi method.
            return api.cancelAppliedContractV2(cidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun cancelAppliedLongContract(cidx: Int): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Same as cancelAppliedContract but calls cancelAppliedLongContractV2. The caller
            // picks the variant that matches the contract kind.
            return api.cancelAppliedLongContractV2(cidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun checkChatBotOpen(): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // No arguments and a Unit result, so the outcome is carried only by the
            // ResponseModel's status fields.
            return api.checkChatBotOpenV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getContractInfo(cidx: Int): ResponseModel<ContractOneDayInfoResponseModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns a ContractOneDayInfoResponseModel. getContractLongInfo returns a different
            // model for the same cidx type.
            return api.getContractInfoV2(cidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getContractLongInfo(cidx: Int): ResponseModel<ContractDefaultResponseModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // The long-contract detail call, returning ContractDefaultResponseModel.
            return api.getContractLongInfoV2(cidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getContractManageListForSitter(page: Int): ResponseModel<ContractManageListForSitterResponseModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // page is forwarded unchanged to getContractManageListForSitterV2.
            return api.getContractManageListForSitterV2(page)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun sendSitterApplyLog(sequenceCode:String, cidx: Int, contractType: Int, step: Int, deviceType: Int, deviceName: String, parameter: String): ResponseModel<Unit> {
        return try {
            // Sends the apply log through Network.retrofitForLogging. All seven values pass
            // through in declaration order, and parameter is a preformatted string.
            val api = Network.retrofitForLogging.create(NetworkApi::class.java)
            return api.sendSitterApplyLogV2(sequenceCode, cidx, contractType, step, deviceType, deviceName, parameter)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun uploadSitterProfileImage(image: Array<MultipartBody.Part>): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Uploads the whole array of image parts in one request. An empty array is still sent.
            return api.uploadSitterProfileImageV2(image)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Suspend functions that fetch contract, usage history and review data from the
    // network API and return a ResponseModel, falling back to an error model when an
    // HTTP error occurs.
    suspend fun getProcessingContractListForParent(page: Int) : ResponseModel<Array<ContractInfoModel>?>{
        return try {
            // The data type is a nullable array, so even a successful response may carry null
            // data.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getProcessingContractListForParentV2(page)
        }catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getProcessingSeoulContractListForParent(page: Int): ResponseModel<ContractStateListResponseModel> {
        return try {
            // The Seoul variant returns ContractStateListResponseModel, a different type from the
            // plain processing list above.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getProcessingSeoulContractListForParent(page)
        }catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getContractManageListForParents(page: Int): ResponseModel<ContractManageListForParentsResponseModel> {
        return try {
            // page is forwarded to getContractManageListForParentsV2.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getContractManageListForParentsV2(page)
        }catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getSeoulContractManageListForParents(page: Int) : ResponseModel<ContractManageListForParentsResponseModel> {
        return try {
            // Same result type as getContractManageListForParents but calls the Seoul-specific
            // NetworkApi method.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getSeoulContractManageListForParents(page)
        }catch (e: HttpException){
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getParentsUsageHistoryList(contractType: Int, page: Int): ResponseModel<Array<UsageHistoryModel>> {
        return try {
            // contractType and page are forwarded in that order.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getParentsUsageHistoryListV2(contractType, page)
        }catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getParentsUsageDetailInfo(cidx: Int, isLong: Int): ResponseModel<UsageHistoryDetailModel> {
        return try {
            // cidx and isLong are forwarded unchanged. No value check is made on isLong.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getParentsUsageDetailInfoV2(cidx, isLong)
        }catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getReviewInfo(ridx: Int): ResponseModel<ReviewInfoModel> {
        return try {
            // Looks up one review by ridx through getReviewInfoV2.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getReviewInfoV2(ridx)
        }catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getSitterReviewScore(sidx: Int): ResponseModel<SitterReviewScoreModel> {
        return try {
            // Returns the SitterReviewScoreModel for one sidx.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getSitterReviewScoreV2(sidx)
        }catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getSitterProfileReviewList(sidx: Int, page: Int) : ResponseModel<Array<SitterReviewDetailModel>> {
        return try {
            // Named arguments bind sidx and page to the API parameters regardless of their order
            // there.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getSitterProfileReviewList(sidx = sidx, page = page)
        }catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getSitterProfileCleaningReviewList(sidx: Int, page: Int) : ResponseModel<Array<SitterReviewDetailModel>> {
        return try {
            // Always sends isLong = 2; callers cannot choose another value. Otherwise the same
            // shape as getSitterProfileReviewList, with the same result type.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getSitterProfileCleaningReviewList(sidx = sidx, isLong = 2, page = page)
        }catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Each call falls back to a failure response (-4 / 500) when the request ends in an HTTP error.
    suspend fun updateSitterBankInfo(
        paymentPassword: String,
        bankCode: String,
        bankAccount: String,
        residentNumber: String
    ): ResponseModel<Unit> {
        return try {
            // V2 Code
            val coroutineRetrofit = Network.coroutineRetrofit
            // Forwards payment password, bank code, account and resident number in declaration
            // order. All four are String, so a reordering would compile unnoticed.
            coroutineRetrofit.create(NetworkApi::class.java)
                .updateSitterBankInfoV2(
                    paymentPassword,
                    bankCode,
                    bankAccount,
                    residentNumber
                )
        } catch (e: HttpException) {
            // Spells out ResponseModel<Unit>, which Kotlin would infer from the return type
            // anyway.
            ResponseModel<Unit>(-4, null, 500)
        }
    }

    suspend fun getSitterUsageHistoryList(
        sortCondition: Int,
        page: Int
    ): ResponseModel<UsageHistoryListResponseModel> {
        return try {
            // V2 Code
            val coroutineRetrofit = Network.coroutineRetrofit
            // sortCondition and page are forwarded in that order.
            coroutineRetrofit.create(NetworkApi::class.java)
                .getSitterUsageHistoryListV2(
                    sortCondition,
                    page
                )
        } catch (e: HttpException) {
            ResponseModel<UsageHistoryListResponseModel>(-4, null, 500)
        }
    }

    suspend fun getSitterUsageHistory(
        cidx: Int,
        contractType: Int,
    ): ResponseModel<UsageHistoryResponseModel> {
        return try {
            // V2 Code
            val coroutineRetrofit = Network.coroutineRetrofit
            // cidx and contractType are forwarded to getSitterUsageHistoryV2.
            coroutineRetrofit.create(NetworkApi::class.java)
                .getSitterUsageHistoryV2(
                    cidx,
                    contractType
                )

        } catch (e: HttpException) {
            ResponseModel<UsageHistoryResponseModel>(-4, null, 500)
        }
    }

    suspend fun getExtraPayInfoList(): ResponseModel<Array<ContractExtraPayModel>> {
        return try {
            // V2 Code
            val coroutineRetrofit = Network.coroutineRetrofit
            // No arguments. Returns an array of ContractExtraPayModel.
            coroutineRetrofit.create(NetworkApi::class.java)
                .getExtraPayInfoListV2()
        } catch (e: HttpException) {
            ResponseModel<Array<ContractExtraPayModel>>(-4, null, 500)
        }
    }

    suspend fun getPushMessageList(deviceType : String, page : Int): ResponseModel<PushListResponseModel> {
        return try {
            // V2 Code
            val coroutineRetrofit = Network.coroutineRetrofit
            // deviceType is a String here, unlike the Int device types sent by other wrappers such
            // as registerDevice.
            coroutineRetrofit.create(NetworkApi::class.java)
                .getPushMessageListV2(deviceType, page)
        } catch (e: HttpException) {
            ResponseModel<PushListResponseModel>(-4, null, 500)
        }
    }

    suspend fun getContractApplicantList(
        cidx: Int
    ): ResponseModel<ContractApplicantListModel> {
        return try {
            // V2 Code
            val coroutineRetrofit = Network.coroutineRetrofit
            // Returns the applicant list for one cidx through getContractApplicantListV2.
            coroutineRetrofit.create(NetworkApi::class.java)
                .getContractApplicantListV2(cidx)
        } catch (e: HttpException) {
            ResponseModel<ContractApplicantListModel>(-4, null, 500)
        }
    }

    suspend fun getContractLongApplicantList(
        cidx: Int
    ): ResponseModel<ContractApplicantListModel> {
        return try {
            // V2 Code
            val coroutineRetrofit = Network.coroutineRetrofit
            // Same result type as getContractApplicantList but calls the long-contract method.
            coroutineRetrofit.create(NetworkApi::class.java)
                .getContractLongApplicantListV2(cidx)
        } catch (e: HttpException) {
            ResponseModel<ContractApplicantListModel>(-4, null, 500)
        }
    }

    suspend fun requireSitterApplyExtensionStatus(
        eidx : Int,
        status: Int
    ): ResponseModel<Unit> {
        return try {
            // V2 Code
            val coroutineRetrofit = Network.coroutineRetrofit
            // eidx and status are forwarded as given.
            coroutineRetrofit.create(NetworkApi::class.java)
                .requireSitterApplyExtensionStatusV2(eidx, status)
        } catch (e: HttpException) {
            ResponseModel<Unit>(-4, null, 500)
        }
    }

    suspend fun requestSitterApplyStatus(
        contractType: Int,
        contractIdx: Int,
        candidateIdx: Int,
        status: Int
    ): ResponseModel<Unit> {
        return try {
            // V2 Code
            val coroutineRetrofit = Network.coroutineRetrofit
            // Four Ints forwarded positionally. All share one type, so swapping any two would
            // compile and send wrong values.
            coroutineRetrofit.create(NetworkApi::class.java)
                .requestSitterApplyStatusV2(contractType, contractIdx, candidateIdx, status)

        } catch (e: HttpException) {
            ResponseModel<Unit>(-4, null, 500)
        }
    }

    // Each call asks the API through the coroutine Retrofit instance and falls back
    // to a failure response when an HTTP error is thrown.
    suspend fun getNotRespondSitterList(contractType: Int, contractIdx: Int): ResponseModel<List<ParentsNotRespondSitterModel>> {
        // This overload returns a List rather than an Array. HTTP_INTERNAL_ERROR is the JDK
        // constant for 500, so this fallback equals the literal 500 used elsewhere.
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getNotRespondSitterListV2(contractType, contractIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    suspend fun getEducationCategory(isOffline: Int): ResponseModel<EducationCategoryModel.EducationCategoryResponseModel> {
        return try {
            // isOffline is an Int flag forwarded unchanged.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getEducationCategory(isOffline)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    suspend fun getEducationDateList(educationCategoryIdx: Int): ResponseModel<Array<EducationDateModel>> {
        return try {
            // Returns the date array for one educationCategoryIdx.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getEducationDateList(educationCategoryIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    suspend fun getEducationAppliedInfo(educationIdx: Int): ResponseModel<EducationDateModel> {
        return try {
            // Returns a single EducationDateModel for one educationIdx.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getEducationAppliedInfo(educationIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    suspend fun applyEducation(educationIdx: Int): ResponseModel<Any> {
        return try {
            // Forwards educationIdx to applyEducation. The Any result is left for the caller to
            // interpret.
            Network.coroutineRetrofit.create(NetworkApi::class.java).applyEducation(educationIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    suspend fun cancelEducation(educationIdx: Int): ResponseModel<Any> {
        return try {
            // The cancelEducation counterpart, with the same index and result type.
            Network.coroutineRetrofit.create(NetworkApi::class.java).cancelEducation(educationIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    /*
    * PARENTS LOG API REPOSITORY
    * */

    suspend fun getBabySpecByDate(bidx: Int, specDate: String): ResponseModel<BabySpecInfo> {
        return try {
            // specDate is sent as given, and the data is one BabySpecInfo.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getBabySpecByDate(bidx, specDate)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    suspend fun getBabySpecByMonth(bidx: Int, month: String): ResponseModel<Array<BabySpecInfo>> {
        return try {
            // The month variant returns an array of BabySpecInfo, null on failure.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getBabySpecByMonth(bidx, month)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    suspend fun getRecentBabySpec(bidx: Int, specType: String): ResponseModel<BabySpecRecentInfo> {
        return try {
            // specType is a String chosen by the caller and forwarded unchanged.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getRecentBabySpec(bidx, specType)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    suspend fun getTotalRecentBabySpec(bidx: Int): ResponseModel<BabyTotalSpecRecentInfo> {
        return try {
            // Returns a BabyTotalSpecRecentInfo for one bidx.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getTotalRecentBabySpec(bidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    // Suspend calls that fetch and send data through the coroutine Retrofit API.
    // Each call returns its response, or a failure response with code -4 when an
    // HTTP error is thrown.
    suspend fun getChartSpecInfo(
        bidx: Int,
        dateType: String,
        type: String,
    ): ResponseModel<Array<BabySpecChartInfo>> {
        return try {
            // bidx, dateType and type are forwarded in that order. Both strings are passed without
            // checks.
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            coroutineApi.getChartSpecInfo(bidx, dateType, type)
        } catch (e: HttpException) {
            ResponseModel(
                -4, null, HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    // 구매 가능 목록 조회
    suspend fun getGrowthTicketProductList(): ResponseModel<Array<GrowthTicketProductInfo>>? {
        // The declared return type is nullable, but neither branch here produces null from this
        // code: the catch always builds a model.
        return try {
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            coroutineApi.getGrowthTicketProductList()
        } catch (e: HttpException) {
            ResponseModel(
                -4, null, HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    // 사용 가능 이용권 목록 조회
    suspend fun getGrowthAvailableTicketList(): ResponseModel<Array<GrowthTicketInfo>>? {
        // Same nullable return shape as getGrowthTicketProductList, returning the usable ticket
        // list.
        return try {
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            coroutineApi.getGrowthAvailableTicketList()
        } catch (e: HttpException) {
            ResponseModel(
                -4, null, HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    // 구매 가능한 카드 목록 조회
    suspend fun getPaymentCardList(): ResponseModel<Array<PaymentCardModel>> {
        return try {
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Calls getNewPaymentCardList although the wrapper is named getPaymentCardList. The
            // return type is not nullable here, unlike its neighbours.
            coroutineApi.getNewPaymentCardList()
        } catch (e: HttpException) {
            ResponseModel(
                -4, null, HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    // 이용권 구매
    suspend fun buyGrowthTicket(
        customerUid: String, paymentPassword: String, productIdx: Int, quantity: Int
    ): ResponseModel<Unit>? {
        return try {
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Named arguments bind customerUid, paymentPassword, productIdx and quantity. Nothing
            // here checks that quantity is positive.
            coroutineApi.buyGrowthTicket(
                customerUid = customerUid,
                paymentPassword = paymentPassword,
                productIdx = productIdx,
                quantity = quantity
            )
        } catch (e: HttpException) {
            ResponseModel(
                -4, null, HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    // 이용권 이력 조회
    suspend fun getGrowthTicketList(): ResponseModel<Array<GrowthTicketInfo>>? {
        return try {
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Ticket history, in the same GrowthTicketInfo array type as the available-ticket
            // list.
            coroutineApi.getGrowthTicketList()
        } catch (e: HttpException) {
            ResponseModel(
                -4, null, HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    suspend fun requestLikeArticle(
        cidx: Int
    ): ResponseModel<Unit>? {
        return try {
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Forwards cidx to requestLikeArticleV2. The result is nullable like the other
            // wrappers in this block.
            coroutineApi.requestLikeArticleV2(cidx)
        } catch (e: HttpException) {
            ResponseModel(
                -4, null, HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    suspend fun requestLikeComment(
        coidx: Int,
    ): ResponseModel<Unit>? {
        return try {
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // coidx is bound by name to requestLikeCommentV2.
            coroutineApi.requestLikeCommentV2(coidx = coidx)
        } catch (e: HttpException) {
            ResponseModel(
                -4, null, HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    suspend fun requestWriteComment(
        cidx: Int,
        pidx: Int,
        contents: String,
    ): ResponseModel<Unit>? {

        return try {
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // cidx, pidx and contents are forwarded positionally. An empty contents string is sent
            // as is.
            coroutineApi.requestWriteCommentV2(cidx, pidx, contents)
        } catch (e: HttpException) {
            ResponseModel(
                -4, null, HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    suspend fun getCreditList(
    ): ResponseModel<CreditHistoryListModel>? {
        return try {
            val coroutineApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // No arguments. Returns a CreditHistoryListModel from getCreditListV2.
            coroutineApi.getCreditListV2()
        } catch (e: HttpException) {
            ResponseModel(
                -4, null, HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }
    }

    // Suspend wrappers that call the coroutine Retrofit API for mileage, additional questions,
    // coupons, invite codes, geo location and Sendbird image uploads. Each wrapper returns a
    // fallback response with code -4 when an HTTP error occurs.
    /**
     * 마일리지 내역 조회
     * */
    suspend fun getMileageList(): ResponseModel<MileageHistoryListModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // No arguments. Returns the MileageHistoryListModel from getMileageListV2.
            api.getMileageListV2()
        } catch (e: HttpException) {
            // -4번은 에러 케이스
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * 추가정보입력 항목 목록 조회
     * */
    suspend fun getAdditionalQuestionList(): ResponseModel<Array<SitterAdditionalQuestionModel>>{
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns an array of question models, null on failure.
            api.getAdditionalQuestionListV2()
        } catch (e: HttpException){
            // if exception occurs, return response with -4 code
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * 이메일로 시터 idx 찾기
     * */
    suspend fun findSitterIdxByEmail(email: String): ResponseModel<SitterFindIdxModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // The email is sent unchanged, with no format check on the client.
            api.findSitterIdxByEmailV2(email)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * 추가정보입력 카테고리 입력 화면
     * */
    suspend fun getAdditionalQuestionInfo(categoryIdx: Int): ResponseModel<SitterAdditionalQuestionModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns one SitterAdditionalQuestionModel for categoryIdx.
            api.getAdditionalQuestionInfoV2(categoryIdx)
        } catch (e: HttpException) {
            // if exception occurs, return response with -4 code
            ResponseModel(-4, null, 500)
        }

    }

    /**
     * 추가정보입력 답변하기
     * */
    suspend fun additionalQuestionAddAnswer(answers: String): ResponseModel<AdditionalQuestionAddResponseModel>{
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // answers is one preformatted string; serialising the individual answers is the
            // caller's job.
            api.additionalQuestionAddAnswerV2(answers)
        } catch (e: HttpException) {
            // if exception occurs, return response with -4 code
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * 쿠폰 등록
     * */
    suspend fun addCoupon(code: String): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // The coupon code is sent exactly as typed, with no trimming or case change.
            api.addCouponV2(code)
        } catch (e: HttpException) {
            // if exception occurs, return response with -4 code
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * 쿠폰 목록 조회
     * */
    suspend fun getCouponList(page: Int): ResponseModel<CouponListModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // page is forwarded to getCouponListV2.
            api.getCouponListV2(page)
        } catch (e: HttpException) {
            // if exception occurs, return response with -4 code
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * 내 초대코드 조회
     * */
    suspend fun getMyInviteCode(): ResponseModel<MyInviteCodeModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // No arguments. Returns the MyInviteCodeModel.
            api.getMyInviteCodeV2()
        } catch (e: HttpException) {
            // if exception occurs, return response with -4 code
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * 좌표 조회
     */
    suspend fun getSitterGeoLocation(): ResponseModel<GeoLocationInfo.GeoLocationResponse> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns the nested GeoLocationInfo.GeoLocationResponse type.
            api.getSitterGeoLocation()
        } catch (e: HttpException) {
            // if exception occurs, return response with -4 code
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Sendbird 이미지 업로드
     * */
    suspend fun uploadSendbirdImages(imagesMultiPart: Array<MultipartBody.Part>): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // All image parts go in one request, and an empty array is still sent.
            api.uploadSendbirdImages(imagesMultiPart)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Suspending wrappers around NetworkApi; calls returning a ResponseModel fall back
    // to a -4 / 500 model when the request fails with an HttpException.
    suspend fun requestWithdrawMileage(amount: Int, bankCode: String?, accountNumber: String?, userName: String): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // amount is an Int. bankCode and accountNumber may be null and are forwarded as null;
            // userName is required.
            api.requestWithdrawMileageV2(amount, bankCode, accountNumber, userName)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getFaqList(type: Int): ResponseModel<QuestionListModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // type is forwarded to getFaqListV2, and the data is a QuestionListModel.
            api.getFaqListV2(type)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Returns the raw Retrofit Response<ResponseBody> with no try: every exception reaches the
     * caller. A non-2xx status does not throw for a Response return type; the caller reads it from
     * the response and must close the body.
     */
    suspend fun getNewSeoulCleaningAgreement(serviceDate: String, timeType: Int): Response<ResponseBody> {
        // coroutineRetrofitWithoutAdapter is the instance used by each wrapper here that returns
        // Response<ResponseBody>; the ResponseModel wrappers use other instances.
        val api = Network.coroutineRetrofitWithoutAdapter.create(NetworkApi::class.java)

        return api.getNewSeoulCleaningAgreement(serviceDate, timeType)
    }


    suspend fun requestCancelReason(contractIdx: Int, contractType: Int, reason: String): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Three values forwarded to requestCancelReasonV2. reason is sent even when empty.
            api.requestCancelReasonV2(contractIdx, contractType, reason)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getLifelongEducationCategoryList(): ResponseModel<Array<LifelongEducationCategoryModel>> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // No arguments. Returns an array of LifelongEducationCategoryModel.
            api.getLifelongEducationCategoryListV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun checkExam(categoryIdx: Int): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // A Unit result: the outcome is read from the ResponseModel status fields only.
            api.checkExamV2(categoryIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun checkSingUpStep(userType: Int, deviceId: String, step: Int): ResponseModel<Unit> {
        return try {
            // The device name comes from StringUtils.getDeviceName() and is read inside the try,
            // on each call.
            val deviceName = StringUtils.getDeviceName()
            val api = Network.retrofitForLogging.create(NetworkApi::class.java)
            // Sends through Network.retrofitForLogging. The third argument is always 5, so callers
            // cannot vary it; only userType, deviceId, step and the device name come from outside.
            api.checkSingUpStepV2(userType, deviceId, 5, step, deviceName)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    }

    /**
     * Like getNewSeoulCleaningAgreement, returns the raw response without catching anything. The
     * url is forwarded as given, and the caller owns closing the body.
     */
    suspend fun downloadFile(url: String): Response<ResponseBody> {
        val api = Network.coroutineRetrofitWithoutAdapter.create(NetworkApi::class.java)

        return api.downloadFile(url)
    }

    suspend fun withdrawMember(reason: String): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // reason is forwarded to withdrawMemberV2 unchanged.
            api.withdrawMemberV2(reason)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Raw-response variant with no try, forwarding cidx and cscidx to getContractPaperV2.
     */
    suspend fun getContractPaper(cidx: Int, cscidx: Int): Response<ResponseBody> {
        val api = Network.coroutineRetrofitWithoutAdapter.create(NetworkApi::class.java)

        return api.getContractPaperV2(cidx, cscidx)
    }

    /**
     * The long-contract paper, using the same raw-response pattern and the same two indexes.
     */
    suspend fun getContractLongPaper(cidx: Int, cscidx: Int): Response<ResponseBody> {
        val api = Network.coroutineRetrofitWithoutAdapter.create(NetworkApi::class.java)

        return api.getContractLongPaperV2(cidx, cscidx)
    }

    suspend fun cancelResubscribeContract(contractIdx: Int): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Forwards contractIdx to cancelResubscribeContractV2.
            api.cancelResubscribeContractV2(contractIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun cancelEmergencyContract(contractIdx: Int): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Forwards contractIdx to cancelEmergencyContractV2.
            api.cancelEmergencyContractV2(contractIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun removeProcessingContract(contractIdx: Int): ResponseModel<Unit> {
        // The proxy is created before the try. Only the call inside the try can throw the
        // HttpException that gets caught, so the placement does not change what is handled.
        val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
        return try {
            api.removeProcessingContractV2(
                contractIdx = contractIdx
            )
        } catch (exception: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun removeProcessingContractLong(contractIdx: Int): ResponseModel<Unit> {
        // Long-contract counterpart of removeProcessingContract, with the same pattern of creating
        // the proxy first.
        val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
        return try {
            api.removeProcessingContractLongV2(
                contractIdx = contractIdx
            )
        } catch (exception: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun addBaby(
        babyRegisterModel: BabyRegisterModel
    ): ResponseModel<BabyUploadResponseModel> {
        // The whole BabyRegisterModel goes to addBabyV2, and the result carries a
        // BabyUploadResponseModel.
        val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
        return try {
            api.addBabyV2(
                babyRegisterModel
            )
        } catch (exception: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun uploadBabyProfileImage(
        babyIdx: Int,
        profileImage: MultipartBody.Part
    ): ResponseModel<Unit> {
        // babyIdx and the image part are bound by name. The part's form name is set by the caller.
        val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
        return try {
            api.uploadBabyProfileImageV2(
                babyIdx = babyIdx, profileImage = profileImage
            )
        } catch (exception: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun updateBabyInfo(
        babyIdx: Int,
        name: String,
        birthDate: String,
        sex: Int,
        precaution: String,
        isPregnant: Int
    ): ResponseModel<Unit> {
        // The caller's precaution value is sent under the API parameter named allergy, and delYn
        // is always the string "1", which callers cannot change. sex and isPregnant are Ints
        // forwarded unchanged.
        val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
        return try {
            api.updateBabyInfoV2(
                babyIdx = babyIdx,
                name = name,
                birthDate = birthDate,
                sex = sex,
                allergy = precaution,
                delYn = "1",
                isPregnant = isPregnant,
            )
        } catch (exception: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun expireCard(
        uid: String
    ): ResponseModel<Unit> {
        val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
        return try {
            // Forwards uid to expireCardV2.
            api.expireCardV2(
                uid
            )
        } catch (exception: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun updateCardNickname(
        uid: String,
        nickName: String
    ): ResponseModel<Unit> {
        val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
        return try {
            // uid and nickName are forwarded positionally; both are String, so their order
            // matters.
            api.updateCardNicknameV2(
                uid, nickName
            )
        } catch (exception: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun registerPaymentCard(
        cardNumber: String,
        expiry: String,
        pwd2Digit: String,
        birthDate: String
    ): ResponseModel<String> {
        val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
        return try {
            // pwd2Digit is sent under the API name pwdCheck. All four values are strings bound by
            // name.
            api.registerPaymentCardV2(
                cardNumber = cardNumber,
                expiry = expiry,
                pwdCheck = pwd2Digit,
                birthDate = birthDate
            )
        } catch (exception: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun registerCompanyPaymentCard(
        cardNumber: String,
        expiry: String,
        pwd2Digit: String,
        birthDate: String
    ): ResponseModel<String> {
        val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
        return try {
            // Same argument mapping as registerPaymentCard, sent to the company-card method
            // registerCompanyPaymentCardV2.
            api.registerCompanyPaymentCardV2(
                cardNumber = cardNumber,
                expiry = expiry,
                pwdCheck = pwd2Digit,
                birthDate = birthDate
            )
        } catch (exception: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Suspend calls that wrap the coroutine Retrofit API for reviews, locations
    // and sitter information. Each call returns a failure response when the
    // request throws an HttpException.
    suspend fun getWriteReviewSubCategory(): ResponseModel<SubCategoryModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            // No arguments. Returns the SubCategoryModel.
            api.getWriteReviewSubCategory()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getWriteReviewHashCategory(): ResponseModel<HashCategoryModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            // No arguments. Returns the HashCategoryModel.
            api.getWriteReviewHashCategory()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun addReview(
        cidx: Int,
        contractType: Int,
        contents: String,
        points: Int,
        hashIdxs: String,
        sidx: Int,
        productType: Int,
        subCategories: String,
    ): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            // All eight values are bound by name, so their order in addReviewV2 does not matter.
            // hashIdxs and subCategories are preformatted strings built by the caller.
            api.addReviewV2(
                cidx = cidx,
                contractType = contractType,
                contents = contents,
                points = points,
                hashIdxs = hashIdxs,
                sidx = sidx,
                productType = productType,
                subCategories = subCategories,
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getAllLocation(): ResponseModel<LocationResponseModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            // Returns the full LocationResponseModel from getAllLocationV2.
            api.getAllLocationV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun fetchMyLocations(): ResponseModel<Array<LocationModel>> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            // Returns the caller's own locations as an array of LocationModel.
            api.fetchMyLocations()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun updateSitterAvailableLocation(
        sitterPossibleLocationIdxs: String,
    ): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            // The index list arrives already joined as one string and is forwarded unchanged.
            api.updateSitterAvailableLocationV2(sitterPossibleLocationIdxs)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getSitterRewardInfo(): ResponseModel<SitterRewardInfo> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            // No arguments. Returns a SitterRewardInfo.
            api.getSitterRewardInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getSitterYoutubeInterviewList(): ResponseModel<Array<SitterYoutubeInterviewInfo>> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            // The NetworkApi method is spelled getSitterYoutbueInterviewList; the wrapper name
            // differs from it.
            api.getSitterYoutbueInterviewList()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getSitterWageSummary(): ResponseModel<SitterWageSummaryInfo> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            // No arguments. Returns a SitterWageSummaryInfo.
            api.getSitterWageSummary()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getSitterCreditSummary(): ResponseModel<SitterCreditSummaryInfo> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            // No arguments. Returns a SitterCreditSummaryInfo.
            api.getSitterCreditSummary()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Suspend wrappers around NetworkApi; an HttpException comes back as a ResponseModel
    // with code -4 and status code 500.
    suspend fun getSitterHomeBannerList(width: Int): ResponseModel<Array<SmartBannerModel>> {
        // Statement-form try with a return in each branch. width is bound by name.
        try {
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return coroutineApiService.getSitterHomeBannerList(width = width)
        } catch (e: HttpException) {
            return ResponseModel(
                -4, null, 500
            )
        }
    }

    suspend fun uploadLicense(
        licenseName: String,
        issuedDate: String,
        verifyImage: MultipartBody.Part
    ): ResponseModel<Unit> {
        try {
            // The two text fields become RequestBody objects through
            // StringUtils.convertStringToRequestBody, so they travel as multipart parts next to
            // verifyImage.
            val licenseNameRequestBody = StringUtils.convertStringToRequestBody(licenseName)
            val issuedDateRequestBody = StringUtils.convertStringToRequestBody(issuedDate)
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return coroutineApiService.uploadLicenseV2(
                licenseNameRequestBody, issuedDateRequestBody, verifyImage
            )
        } catch (e: HttpException) {
            return ResponseModel(
                -4, null, 500
            )
        }
    }

    suspend fun uploadHealth(
        verifyImage: MultipartBody.Part,
    ): ResponseModel<Unit> {
        try {
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Only the image part is sent. Its form name and media type come from the caller.
            return coroutineApiService.uploadHealthInfoV2(verifyImage)
        } catch (e: HttpException) {
            return ResponseModel(
                -4, null, 500
            )
        }
    }

    suspend fun uploadEducation(
        verifyImage: MultipartBody.Part
    ): ResponseModel<Unit> {
        try {
            // The student-id part is always built from an empty string, and 0 is always passed
            // first. Only verifyImage comes from the caller.
            val studentIdRequestBody = StringUtils.convertStringToRequestBody("")
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return coroutineApiService.uploadEducationInfo(
                0,
                studentIdRequestBody,
                verifyImage
            )
        } catch (e: HttpException) {
            return ResponseModel(
                -4, null, 500
            )
        }
    }

    suspend fun deleteLicense(
        slidx: Int,
    ): ResponseModel<Unit> {
        try {
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Deletes by slidx through deleteLicense.
            return coroutineApiService.deleteLicense(slidx)
        } catch (e: HttpException) {
            return ResponseModel(
                -4, null, 500
            )
        }
    }


    suspend fun deleteHealth(
        sidx: Int,
    ): ResponseModel<Unit> {
        try {
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Forwards sidx to deleteHealth.
            return coroutineApiService.deleteHealth(sidx)
        } catch (e: HttpException) {
            return ResponseModel(
                -4, null, 500
            )
        }
    }

    suspend fun deleteEducation(
        sidx: Int,
    ): ResponseModel<Unit> {
        try {
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Forwards sidx to deleteEducation.
            return coroutineApiService.deleteEducation(sidx)
        } catch (e: HttpException) {
            return ResponseModel(
                -4, null, 500
            )
        }
    }

    suspend fun getProductList(
        isEmergency: Int,
        isSeoulContract: Int,
        isKBContract: Int,
        contractType: Int
    ): ResponseModel<ProductResponseModel> {
        try {
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // The three flags and contractType are Ints forwarded positionally. A swap between
            // them would still compile.
            return coroutineApiService.getProductListV2(
                isEmergency,
                isSeoulContract,
                isKBContract,
                contractType
            )
        } catch (e: HttpException) {
            return ResponseModel(
                -4, null, 500
            )
        }
    }

    suspend fun getLorneraProduct(
        idx: Int
    ): ResponseModel<ProductInfoModel> {
        try {
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Fetches one ProductInfoModel by idx.
            return coroutineApiService.getLorneraProduct(idx)
        } catch (e: HttpException) {
            return ResponseModel(
                -4, null, 500
            )
        }
    }

    suspend fun getProductsAll(): ResponseModel<ProductResponseModel> {
        try {
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // No filters. Returns the same ProductResponseModel type as getProductList.
            return coroutineApiService.getProductsAll()
        } catch (e: HttpException) {
            return ResponseModel(
                -4, null, 500
            )
        }
    }

    // Suspend calls that fetch and submit contract and working-boundary data through the
    // coroutine Retrofit API.
    suspend fun updateContractExceptDays(cidx: Int, exceptDays: String): ResponseModel<Unit> {
        return try {
            val service = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // exceptDays is one preformatted string sent with cidx.
            service.updateContractExceptDaysV2(cidx, exceptDays)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
    suspend fun getWorkingBoundaryCategoryList(productIdx: Int, contractType: Int): ResponseModel<Array<WorkingBoundaryCategoryModel>> {
        return try {
            val service = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Both Ints are bound by name, so their order in the API does not matter.
            service.getWorkingBoundaryCategoryListV2(productIdx = productIdx, contractType = contractType)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
    suspend fun getPossibleWorkingBoundaryCategoryList(productIdx: Int): ResponseModel<PossibleWorkingBoundaryInfo> {
        return try {
            val service = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns a PossibleWorkingBoundaryInfo for productIdx.
            service.getPossibleWorkingBoundaryCategoryList(productIdx = productIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
    /**
     * Converts the text values into multipart RequestBody parts and sends them with the sign image
     * and the amounts to payContractV2.
     */
    suspend fun payContract(
        cidx: Int, cscidx: Int, customerUid: String, paymentPassword: String?, couponIdx: Int?,
        sign: MultipartBody.Part?, point: Long?, voucherPoint: Long?, cash: Long?, cashReceiptName: String?, cashReceiptIdentifier: String?,
    ): ResponseModel<String> {
        return try {
            // A null couponIdx leaves the coupon part null; 7 becomes a body holding "7".
            val cpIdxRequestBody = couponIdx?.let { StringUtils.convertStringToRequestBody(it.toString()) }
            val customerUIDRequestBody = StringUtils.convertStringToRequestBody(customerUid)
            val payPassRequestBody = StringUtils.convertStringToRequestBody(paymentPassword)

            // The receipt name is sent only when cash is non-null and above zero. cash = 15000
            // sends the caller's name; cash = 0 or null sends an empty-string body, even if a name
            // was given.
            val cashName = if(cash != null && cash > 0) {
                StringUtils.convertStringToRequestBody(
                    cashReceiptName
                )
            } else {
                StringUtils.convertStringToRequestBody("")
            }

            // Same cash rule for the receipt identifier, so name and identifier are always both
            // real or both empty.
            val cashNumber = if(cash != null && cash > 0) {
                StringUtils.convertStringToRequestBody(
                    cashReceiptIdentifier
                )
            } else {
                StringUtils.convertStringToRequestBody("")
            }

            // retrofit
            val service = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // couponEligible is always 0 and freeSlotIds is always null here; callers of this
            // wrapper cannot set them.
            service.payContractV2(
                cidx = cidx, cscIdx = cscidx, customerUid = customerUIDRequestBody, paymentPassword = payPassRequestBody,
                couponIdx = cpIdxRequestBody, sign = sign, point = point, voucherPoint = voucherPoint, cash = cash,
                cashReceiptName = cashName, cashReceiptIdentifier = cashNumber, couponEligible = 0,
                freeSlotIds = null,
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Long-contract twin of payContract with identical conversion and cash-receipt rules.
     */
    suspend fun payContractLong(
        cidx: Int, cscidx: Int, customerUid: String, paymentPassword: String?, couponIdx: Int?,
        sign: MultipartBody.Part?, point: Long?, voucherPoint: Long?, cash: Long?, cashReceiptName: String?, cashReceiptIdentifier: String?,
    ): ResponseModel<String> {
        return try {
            val cpIdxRequestBody = couponIdx?.let { StringUtils.convertStringToRequestBody(it.toString()) }
            val customerUIDRequestBody = StringUtils.convertStringToRequestBody(customerUid)
            val payPassRequestBody = StringUtils.convertStringToRequestBody(paymentPassword)

            val cashName = if(cash != null && cash > 0) {
                StringUtils.convertStringToRequestBody(
                    cashReceiptName
                )
            } else {
                StringUtils.convertStringToRequestBody("")
            }

            val cashNumber = if(cash != null && cash > 0) {
                StringUtils.convertStringToRequestBody(
                    cashReceiptIdentifier
                )
            } else {
                StringUtils.convertStringToRequestBody("")
            }

            // retrofit
            val service = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // The caller's cidx is passed under the API name clidx. couponEligible and freeSlotIds
            // are fixed exactly as in payContract.
            service.payContractLongV2(
                clidx = cidx, cscIdx = cscidx, customerUid = customerUIDRequestBody, paymentPassword = payPassRequestBody,
                couponIdx = cpIdxRequestBody, sign = sign, point = point, voucherPoint = voucherPoint, cash = cash,
                cashReceiptName = cashName, cashReceiptIdentifier = cashNumber, couponEligible = 0,
                freeSlotIds = null,
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Suspending payment contract calls that build request bodies from their arguments and send
    // them through the coroutine Retrofit API, returning a failure model when an HttpException is thrown.
    suspend fun payCleaningContract(
        cidx: Int,
        type: Int,
        cscidx: Int,
        customerUid: String?,
        paymentPassword: String?,
        couponIdx: Int?,
        point: Long?,
        voucherPoint: Long?,
        cash: Long?,
        cashReceiptName: String?,
        cashReceiptIdentifier: String?,
    ): ResponseModel<String> {
        // Takes a type value and no sign part. customerUid is nullable here, unlike payContract,
        // and is converted the same way.
        return try {
            val requestCouponIdx =
                couponIdx?.let { StringUtils.convertStringToRequestBody(couponIdx.toString()) }

            val requestCustomerUid = StringUtils.convertStringToRequestBody(customerUid)
            val requestPaymentPw =
                StringUtils.convertStringToRequestBody(paymentPassword)

            // Cash receipt fields are only sent when part of the payment is made in cash
            val requestCashReceiptName = if ((cash ?: 0) > 0) {
                StringUtils.convertStringToRequestBody(cashReceiptName)
            } else {
                StringUtils.convertStringToRequestBody("")
            }
            val requestCashReceiptPhone = if ((cash ?: 0) > 0) {
                StringUtils.convertStringToRequestBody(cashReceiptIdentifier)
            } else {
                StringUtils.convertStringToRequestBody("")
            }
            // Positional call. The trailing 0L and null fill the slots that
            // paySeoulCleaningContractLong sets by name as govermentVoucherAmount and
            // ticketValidAt.
            Network
                .coroutineRetrofit
                .create(NetworkApi::class.java)
                .payContractForCleaning(
                    cidx,
                    type,
                    cscidx,
                    requestCustomerUid,
                    requestPaymentPw,
                    requestCouponIdx,
                    point,
                    voucherPoint,
                    cash,
                    requestCashReceiptName,
                    requestCashReceiptPhone,
                    0L,
                    null,
                )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Adds govermentVoucherAmount and ticketValidAt to the payContract inputs. ticketValidAt is
     * converted into a RequestBody even when null.
     */
    suspend fun paySeoulContract(
        cidx: Int,
        cscidx: Int,
        customerUid: String?,
        paymentPassword: String?,
        couponIdx: Int?,
        sign: MultipartBody.Part?,
        point: Long?,
        voucherPoint: Long?,
        cash: Long?,
        cashReceiptName: String?,
        cashReceiptIdentifier: String?,
        govermentVoucherAmount: Long,
        ticketValidAt: String?,
    ): ResponseModel<String> {
        return try {
            val requestCouponIdx =
                couponIdx?.let { StringUtils.convertStringToRequestBody(couponIdx.toString()) }

            val requestCustomerUid = StringUtils.convertStringToRequestBody(customerUid)
            val requestPaymentPw =
                StringUtils.convertStringToRequestBody(paymentPassword)

            val requestCashReceiptName = if ((cash ?: 0) > 0) {
                StringUtils.convertStringToRequestBody(cashReceiptName)
            } else {
                StringUtils.convertStringToRequestBody("")
            }
            val requestCashReceiptPhone = if ((cash ?: 0) > 0) {
                StringUtils.convertStringToRequestBody(cashReceiptIdentifier)
            } else {
                StringUtils.convertStringToRequestBody("")
            }
            // All thirteen values are positional, so their order must match the parameter order of
            // payContractV2 exactly.
            Network
                .coroutineRetrofit
                .create(NetworkApi::class.java)
                .payContractV2(
                    cidx,
                    cscidx,
                    requestCustomerUid,
                    requestPaymentPw,
                    requestCouponIdx,
                    sign,
                    point,
                    voucherPoint,
                    cash,
                    requestCashReceiptName,
                    requestCashReceiptPhone,
                    govermentVoucherAmount,
                    StringUtils.convertStringToRequestBody(
                        ticketValidAt
                    ),
                )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * KB variant: the trailing values are kbVoucherAmount and kbTicketIdx instead of the
     * government voucher fields.
     */
    suspend fun payKBContract(
        cidx: Int,
        cscidx: Int,
        customerUid: String?,
        paymentPassword: String?,
        couponIdx: Int?,
        sign: MultipartBody.Part?,
        point: Long?,
        voucherPoint: Long?,
        cash: Long?,
        cashReceiptName: String?,
        cashReceiptIdentifier: String?,
        kbVoucherAmount: Long,
        kbTicketIdx: Int,
    ): ResponseModel<String> {
        return try {
            val requestCouponIdx =
                couponIdx?.let { StringUtils.convertStringToRequestBody(couponIdx.toString()) }

            val requestCustomerUid = StringUtils.convertStringToRequestBody(customerUid)
            val requestPaymentPw =
                StringUtils.convertStringToRequestBody(paymentPassword)

            val requestCashReceiptName = if ((cash ?: 0) > 0) {
                StringUtils.convertStringToRequestBody(cashReceiptName)
            } else {
                StringUtils.convertStringToRequestBody("")
            }
            val requestCashReceiptPhone = if ((cash ?: 0) > 0) {
                StringUtils.convertStringToRequestBody(cashReceiptIdentifier)
            } else {
                StringUtils.convertStringToRequestBody("")
            }
            // Calls payKBContractV2 positionally with the same first eleven values as
            // paySeoulContract.
            Network
                .coroutineRetrofit
                .create(NetworkApi::class.java)
                .payKBContractV2(
                    cidx,
                    cscidx,
                    requestCustomerUid,
                    requestPaymentPw,
                    requestCouponIdx,
                    sign,
                    point,
                    voucherPoint,
                    cash,
                    requestCashReceiptName,
                    requestCashReceiptPhone,
                    kbVoucherAmount,
                    kbTicketIdx,
                )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * This object holds no state. Each call converts its inputs and performs one request.
     */
    // 서울형 시간제 돌봄 결제
    suspend fun paySeoulContractLong(
        cidx : Int,
        cscidx : Int,
        customerUid : String?,
        paymentPassword : String?,
        couponIdx : Int?,
        sign: MultipartBody.Part?,
        point: Long?,
        voucherPoint: Long?,
        cash: Long?,
        cashReceiptName: String?,
        cashReceiptIdentifier: String?,
        govermentVoucherAmount : Long,
        ticketValidAt : String?
    ): ResponseModel<String> {
        // Builds the same parts as paySeoulContract, then calls payContractLongV2 by name, so the
        // caller's cidx lands in clidx.
        try {
            // couponIdx?.toString()?.let gives null for a null coupon and a text body otherwise,
            // matching the let form used above.
            val couponIdxRequestBody = couponIdx?.toString()?.let {
                StringUtils.convertStringToRequestBody(it)
            }
            val customerUidRequestBody = StringUtils.convertStringToRequestBody(customerUid)
            val customerPasswordRequestBody = StringUtils.convertStringToRequestBody(paymentPassword)
            // Cash receipt fields are only sent when part of the amount is paid in cash
            val cashReceiptNameRequestBody = if ((cash ?: 0) > 0)
                StringUtils.convertStringToRequestBody(cashReceiptName)
            else StringUtils.convertStringToRequestBody("")
            val cashReceiptIdentifierRequestBody = if ((cash ?: 0) > 0)
                StringUtils.convertStringToRequestBody(cashReceiptIdentifier)
            else StringUtils.convertStringToRequestBody("")

            // The government voucher amount and the converted ticketValidAt body are passed by
            // name, so their place in payContractLongV2 does not matter.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).payContractLongV2(
                clidx = cidx,
                cscIdx = cscidx,
                customerUid = customerUidRequestBody,
                paymentPassword = customerPasswordRequestBody,
                couponIdx = couponIdxRequestBody,
                sign = sign,
                point = point,
                voucherPoint = voucherPoint,
                cash = cash,
                cashReceiptName =  cashReceiptNameRequestBody,
                cashReceiptIdentifier = cashReceiptIdentifierRequestBody,
                govermentVoucherAmount = govermentVoucherAmount,
                ticketValidAt = StringUtils.convertStringToRequestBody(ticketValidAt)
            )
        } catch (e : HttpException) {
            return ResponseModel(
                -4,
                null,
                500
            )
        }
    }

    // KB시간제 돌봄 결제
    suspend fun payKBContractLong(
        cidx : Int,
        cscidx : Int,
        customerUid : String?,
        paymentPassword : String?,
        couponIdx : Int?,
        sign: MultipartBody.Part?,
        point: Long?,
        voucherPoint: Long?,
        cash: Long?,
        cashReceiptName: String?,
        cashReceiptIdentifier: String?,
        kbVoucherAmount : Long,
        kbTicketIdx : Int
    ): ResponseModel<String> {
        // Long-contract KB payment. The part building matches paySeoulContractLong, and the
        // voucher fields are replaced by kbVoucherAmount and kbTicketIdx.
        try {
            val couponIdxRequestBody = couponIdx?.toString()?.let {
                StringUtils.convertStringToRequestBody(it)
            }
            val customerUidRequestBody = StringUtils.convertStringToRequestBody(customerUid)
            val customerPasswordRequestBody = StringUtils.convertStringToRequestBody(paymentPassword)
            val cashReceiptNameRequestBody = if ((cash ?: 0) > 0)
                StringUtils.convertStringToRequestBody(cashReceiptName)
            else StringUtils.convertStringToRequestBody("")
            val cashReceiptIdentifierRequestBody = if ((cash ?: 0) > 0)
                StringUtils.convertStringToRequestBody(cashReceiptIdentifier)
            else StringUtils.convertStringToRequestBody("")

            // Named call to payKBContractLongV2, so the caller's cidx again becomes clidx.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).payKBContractLongV2(
                clidx = cidx,
                cscIdx = cscidx,
                customerUid = customerUidRequestBody,
                paymentPassword = customerPasswordRequestBody,
                couponIdx = couponIdxRequestBody,
                sign = sign,
                point = point,
                voucherPoint = voucherPoint,
                cash = cash,
                cashReceiptName =  cashReceiptNameRequestBody,
                cashReceiptIdentifier = cashReceiptIdentifierRequestBody,
                kbVoucherAmount = kbVoucherAmount,
                kbTicketIdx = kbTicketIdx
            )
        } catch (e : HttpException) {
            return ResponseModel(
                -4,
                null,
                500
            )
        }
    }

    // 서울형 방문가사 결제
    suspend fun paySeoulCleaningContractLong(
        cidx: Int,
        type: Int,
        cscidx: Int,
        customerUid: String?,
        paymentPassword: String?,
        couponIdx: Int?,
        point: Long?,
        voucherPoint: Long?,
        cash: Long?,
        cashReceiptName: String?,
        cashReceiptIdentifier: String?,
        govermentVoucherAmount: Long,
        ticketValidAt: String?
    ): ResponseModel<String> {
        // Uses the same cash-receipt and coupon conversions as the other payment wrappers, but
        // sends them to payContractForCleaning.
        try {
            val couponIdxRequestBody = couponIdx?.toString()?.let {
                StringUtils.convertStringToRequestBody(it)
            }
            val customerUidRequestBody = StringUtils.convertStringToRequestBody(customerUid)
            val customerPasswordRequestBody =
                StringUtils.convertStringToRequestBody(paymentPassword)
            val cashReceiptNameRequestBody = if ((cash ?: 0) > 0)
                StringUtils.convertStringToRequestBody(cashReceiptName)
            else StringUtils.convertStringToRequestBody("")
            val cashReceiptIdentifierRequestBody = if ((cash ?: 0) > 0)
                StringUtils.convertStringToRequestBody(cashReceiptIdentifier)
            else StringUtils.convertStringToRequestBody("")

            // The arguments are wired as written: cidx goes to contract_idx and type to contract_type. No
            // sign file is sent for this payment.
            return Network.coroutineRetrofit.create(NetworkApi::class.java)
                .payContractForCleaning(
                    cidx = cidx,
                    type = type,
                    cscIdx = cscidx,
                    customerUid = customerUidRequestBody,
                    paymentPassword = customerPasswordRequestBody,
                    couponIdx = couponIdxRequestBody,
                    point = point,
                    voucherPoint = voucherPoint,
                    cash = cash,
                    cashReceiptName = cashReceiptNameRequestBody,
                    cashReceiptIdentifier = cashReceiptIdentifierRequestBody,
                    govermentVoucherAmount = govermentVoucherAmount,
                    ticketValidAt = StringUtils.convertStringToRequestBody(ticketValidAt)
                )
        } catch (e: HttpException) {
            return ResponseModel(
                -4,
                null,
                500
            )
        }
    }

    // 짧은 돌봄 쿠폰함
    suspend fun getShortCouponList(page : Int) : ResponseModel<CouponListModel> {
        try {
            // page is forwarded to getShortCouponListV2.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).getShortCouponListV2(page)
        } catch (e : HttpException) {
            return ResponseModel(
                -4,
                null,
                500
            )
        }
    }

    /**
     * Every call here turns an HttpException into ResponseModel(-4, null, 500). Any other exception,
     * such as a network IOException, is not caught and reaches the caller.
     */
    // 쿠폰 긴 리스트 (V2)
    suspend fun getLongCouponListV2(
        page: Int,
    ): ResponseModel<CouponListModel> {
        // The wrapper and the NetworkApi method share the name getLongCouponListV2. page is
        // forwarded unchanged.
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.getLongCouponListV2(
                page
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 로깅 - 기록 여부 확인
    suspend fun isChatAlreadyLogged(
        contractType: Int,
        cidx: Int,
        pidx: Int,
        sidx: Int,
    ): ResponseModel<Unit> {
        // Goes through coroutineRetrofit, not the logging instance that chatLog uses, although the
        // two take the same four indexes.
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.isChatAlreadyLogged(
                contractType,
                cidx,
                pidx,
                sidx,
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 로깅 - 채팅 기록
    suspend fun chatLog(
        contractType: Int,
        cidx: Int,
        pidx: Int,
        sidx: Int,
        firstSendType: Int,
    ): ResponseModel<Unit> {
        return try {
            // Sends via retrofitForLogging. firstSendType is the only value beyond the four
            // indexes shared with isChatAlreadyLogged.
            val api = Network.retrofitForLogging.create(NetworkApi::class.java)
            api.chatLog(
                contractType,
                cidx,
                pidx,
                sidx,
                firstSendType,
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 시터 주소 수정
    suspend fun updateSitterAddress(
        sidx: Int,
        address: String,
        detailAddress: String,
    ): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // sidx, address and detailAddress are forwarded in that order; both addresses are
            // strings.
            api.updateSitterAddressV2(
                sidx,
                address,
                detailAddress,
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 시터 프로필 - 평균 점수 정보
    suspend fun getSitterProfilePointAverageInfo(): ResponseModel<Array<SitterProfilePointAverageInfo>> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns an array of SitterProfilePointAverageInfo.
            api.getSitterProfilePointAverageInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 광고 클릭 기록
    suspend fun adsClickedRecord(
        adcidx: Int,
        clickedZone: Int,
    ): ResponseModel<Unit> {
        return try {
            // Click logs go through the logging Retrofit instance, with adcidx and clickedZone in
            // that order.
            val api = Network.retrofitForLogging.create(NetworkApi::class.java)
            api.adsClickedRecord(
                adcidx,
                clickedZone
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 광고 노출 기록
    suspend fun adsExposedRecord(
        adcidx: Int,
        exposedZone: Int,
    ): ResponseModel<Unit> {
        return try {
            // Exposure logs use the same logging instance and argument shape as adsClickedRecord.
            val api = Network.retrofitForLogging.create(NetworkApi::class.java)
            api.adsExposedRecord(
                adcidx,
                exposedZone
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 광고 호출
    suspend fun getAds(
        zone: Int,
        width: Int,
        height: Int,
    ): ResponseModel<AdsInfo> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Besides zone, width and height, two fixed values go out on every call: the string
            // "2.16.35" second and 1 third. Callers cannot override them.
            api.getAds(
                zone,
                "2.16.35",
                1,
                width,
                height
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 탭 메뉴 클릭 기록
    suspend fun loggingTabMenuClick(
        tabPage: Int,
    ): ResponseModel<Unit> {
        return try {
            // tabPage is forwarded through the logging instance.
            val api = Network.retrofitForLogging.create(NetworkApi::class.java)
            api.loggingTabMenuClick(
                tabPage
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getNightLetters(): ResponseModel<Array<NightLetterInfo>> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns an array of NightLetterInfo, null on failure.
            api.getNightLetters()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Each call asks the coroutine Retrofit service and falls back to a
    // failure response when an HTTP error occurs.
    // 타인의 밤편지 목록 조회
    suspend fun getNightLikeLetters(): ResponseModel<Array<NightLetterInfo>> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Same NightLetterInfo array type as getNightLetters, from getNightLikeLetters.
            networkApi.getNightLikeLetters()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 나의 밤편지 공유
    suspend fun shareNightLetter(image: MultipartBody.Part): ResponseModel<ShareNightLetterInfo> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Uploads one image part and returns a ShareNightLetterInfo.
            networkApi.shareNightLetter(image)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 타인의 밤편지에 공감 표시
    suspend fun empathyNightLetter(lidx: Int): ResponseModel<Unit> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Forwards lidx to empathyNightLetter.
            networkApi.empathyNightLetter(lidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 당일 밤편지 한번만 보기
    suspend fun openTodayNightLetter(lidx: Int): ResponseModel<Unit> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Forwards lidx to openTodayNightLetter.
            networkApi.openTodayNightLetter(lidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 밤편지 읽음 상태 변경
    suspend fun readNightLetter(lidx: Int): ResponseModel<Unit> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Forwards lidx to readNightLetter.
            networkApi.readNightLetter(lidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 밤편지 구독 정보 조회
    suspend fun getNightLetterSubscribeInfo(): ResponseModel<NightLetterSubscribeInfo> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns a NightLetterSubscribeInfo.
            networkApi.getNightLetterSubscribeInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 밤편지 구독
    suspend fun subscribeNightLetter(): ResponseModel<Unit> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // No arguments; pairs with unsubscribeNightLetter below.
            networkApi.subscribeNightLetter()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 밤편지 구독 종료
    suspend fun unsubscribeNightLetter(): ResponseModel<Unit> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // No arguments; the counterpart of subscribeNightLetter.
            networkApi.unsubscribeNightLetter()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 보호자 모드 업데이트 소식 목록 조회
    suspend fun getParentsHomeUpdateNews(): ResponseModel<Array<UpdateNewsInfo>> {
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns an array of UpdateNewsInfo.
            networkApi.getParentsHomeUpdateNews()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 가상계좌 데이터 요청
    suspend fun issueVirtualAccount(
        amount: Int,
        bankCode: String
    ): ResponseModel<IssuedVBankInfo.IssuedVBankInfoResponse?> {
        // The data type itself is nullable, so a successful response may still carry no
        // IssuedVBankInfoResponse.
        return try {
            val networkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.issueVirtualAccount(amount, bankCode)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Suspend functions that call the network API through the coroutine Retrofit client
    // and wrap HTTP failures in a fallback response.
    suspend fun getUpdateNewsCategories(): ResponseModel<Array<UpdateNewsCategoryInfo>> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns the category array used by getUpdateNews.
            networkApi.getUpdateNewsCategories()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun deleteVirtualAccount(impUid: String): ResponseModel<Unit> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            // impUid is forwarded unchanged to deleteVirtualAccount.
            networkApi.deleteVirtualAccount(impUid)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getUpdateNews(categoryIdx: Int, page: Int): ResponseModel<Array<UpdateNewsInfo>> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            // categoryIdx and page are forwarded in that order.
            networkApi.getUpdateNews(categoryIdx, page)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getBankList(bankType: Int): ResponseModel<Array<BankInfo>> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            // bankType is forwarded to getBankList.
            networkApi.getBankList(bankType)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getParentsHomeFeatureMenuInfo(): ResponseModel<Array<ParentsHomeFeatureMenuInfo>> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns an array of ParentsHomeFeatureMenuInfo.
            networkApi.getParentsHomeFeatureMenuInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getMyMoneyInfo(): ResponseModel<MyMoneyInfo> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns a MyMoneyInfo.
            networkApi.getMyMoneyInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getMyRefundableMoneyInfo(): ResponseModel<MyRefundableMoneyInfo> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns a MyRefundableMoneyInfo.
            networkApi.getMyRefundableMoneyInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getProcessingBankInfo(): ResponseModel<ProcessingBankInfo> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns a ProcessingBankInfo.
            networkApi.getProcessingBankInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun checkBankAccount(bankCode: String, account: String): ResponseModel<Unit> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            // bankCode and account are forwarded as given; the Unit result means only status is
            // reported.
            networkApi.checkBankAccount(bankCode, account)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun refundMoney(
        amount: Long,
        account: String,
        bankCode: String,
        owner: String
    ): ResponseModel<Unit> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            // amount is a Long, and account, bankCode and owner are sent positionally; all three
            // are String, so their order matters.
            networkApi.refundMoney(amount, account, bankCode, owner)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun checkRefundMoney(amount: Long): ResponseModel<CheckRefundMoneyInfo> {
        return try {
            // Checks a Long amount and returns a CheckRefundMoneyInfo.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .checkRefundMoney(amount)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun issueCashCoupon(code: String): ResponseModel<IssuedCashCouponInfo> {
        return try {
            // The code is sent unchanged, and the data is an IssuedCashCouponInfo.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .issueCashCoupon(code)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getMoneyHistory(status: Int): ResponseModel<Array<MoneyHistoryInfo>> {
        return try {
            // status is forwarded, and the data is an array of MoneyHistoryInfo.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .getMoneyHistory(status)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getCashReceiptInfo(contractType: Int, cidx: Int): ResponseModel<CashReceiptsInfo> {
        return try {
            // contractType and cidx are forwarded in that order.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .getCashReceiptInfo(contractType, cidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun modifyCashReceiptInfo(
        contractType: Int,
        cidx: Int,
        name: String,
        mobilePhone: String
    ): ResponseModel<Unit> {
        return try {
            // Four values forwarded positionally. name and mobilePhone are both String.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .modifyCashReceiptInfo(contractType, cidx, name, mobilePhone)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getRefundResultInfo(refundIdx: Int): ResponseModel<RefundResultMoneyInfo> {
        return try {
            // Returns a RefundResultMoneyInfo for refundIdx.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .getRefundResultInfo(refundIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun loggingBannerClick(bannerIdx: Int): ResponseModel<Unit> {
        return try {
            // Banner clicks are logged through retrofitForLogging.
            Network.retrofitForLogging
                .create(NetworkApi::class.java)
                .loggingBannerClick(bannerIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getUnreadSitterCount(): ResponseModel<UnreadSitterCountInfo> {
        return try {
            // Returns an UnreadSitterCountInfo.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .getUnreadSitterCount()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getEditableContractCount(): ResponseModel<EditableContractCountInfo> {
        return try {
            // Returns an EditableContractCountInfo.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .getEditableContractCount()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun updateSitterTimetable(timetable: String): ResponseModel<Unit> {
        return try {
            // timetable is a preformatted string sent to updateSitterTimetableV2.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .updateSitterTimetableV2(timetable)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun addPossibleActivity(
        idxs: String
    ) : ResponseModel<Unit> {
        return try {
            // idxs is one preformatted string; nothing here joins or checks it.
            Network.coroutineRetrofit.create(NetworkApi::class.java).addPossibleActivityV2(idxs)
        } catch (e : HttpException) {
            ResponseModel(
                -4,
                null,
                500
            )
        }
    }

    suspend fun addPossibleAge(
        idxs: String
    ) : ResponseModel<Unit> {
        return try {
            // Same idxs shape as addPossibleActivity, sent to addPossibleAgeV2.
            Network.coroutineRetrofit.create(NetworkApi::class.java).addPossibleAgeV2(idxs)
        } catch (e : HttpException) {
            ResponseModel(
                -4,
                null,
                500
            )
        }
    }

    suspend fun addSelfHash(
        idxs: String
    ) : ResponseModel<Unit> {
        return try {
            // Same idxs shape, sent to addSelfHashV2.
            Network.coroutineRetrofit.create(NetworkApi::class.java).addSelfHashV2(idxs)
        } catch (e : HttpException) {
            ResponseModel(
                -4,
                null,
                500
            )
        }
    }

    suspend fun addCareer(
        career: String,
    ): ResponseModel<Unit> {
        return try {
            // career is one preformatted string forwarded to addCareerV2.
            Network.coroutineRetrofit.create(NetworkApi::class.java).addCareerV2(career)
        } catch (e : HttpException) {
            ResponseModel(
                -4,
                null,
                500
            )
        }
    }

    suspend fun getPossibleAge() : ResponseModel<Array<PossibleAgeModel>> {
        return try {
            // Returns the PossibleAgeModel options array.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getPossibleAgeV2()
        } catch (e : HttpException) {
            ResponseModel(
                -4,
                null,
                500
            )
        }
    }

    suspend fun getPossibleActivity() : ResponseModel<Array<PossibleActivityModel>> {
        return try {
            // Returns the PossibleActivityModel options array.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getPossibleActivityV2()
        } catch (e : HttpException) {
            ResponseModel(
                -4,
                null,
                500
            )
        }
    }

    suspend fun getPossibleTime() : ResponseModel<Array<PossibleTimeModel>> {
        return try {
            // Returns the PossibleTimeModel options array.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getPossibleTimeV2()
        } catch (e: HttpException) {
            ResponseModel(
                -4,
                null,
                500
            )
        }
    }

    suspend fun getCareerCategory() : ResponseModel<Array<CareerCategoryModel>> {
        return try {
            // Returns the CareerCategoryModel array.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getCareerCategoryV2()
        } catch (e: HttpException) {
            ResponseModel(
                -4,
                null,
                500
            )
        }
    }

    suspend fun getCareerPeriod() : ResponseModel<Array<CareerPeriodModel>> {
        return try {
            // Returns the CareerPeriodModel array.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getCareerPeriodV2()
        } catch (e: HttpException) {
            ResponseModel(
                -4,
                null,
                500
            )
        }
    }

    suspend fun getSelfHash() : ResponseModel<Array<SelfHashModel>> {
        return try {
            // Returns the SelfHashModel array.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getSelfHashV2()
        } catch (e: HttpException) {
            ResponseModel(
                -4,
                null,
                500
            )
        }
    }

    // Object of Repository which uses NetworkApi
    ////////////////////////////////////////// Lornera
    // 정산 관련 API 정보 - 연월
    suspend fun getSitterPaymentStateYearMonth(): ResponseModel<Array<String>> {
        // Returns the year-month strings that getSitterPaymentStateList takes back as its
        // yearMonth argument.
        return try {
            val apiClient: NetworkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)

            apiClient.getSitterPaymentStateYearMonth()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 정산 관련 API 정보 - 정산 정보 리스트
    suspend fun getSitterPaymentStateList(
        paidStatus: Int,
        yearMonth: String
    ): ResponseModel<Array<SitterPaymentStateInfo>> {
        return try {
            val apiClient: NetworkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)

            // paidStatus and yearMonth are forwarded in that order.
            apiClient.getSitterPaymentStateList(
                paidStatus,
                yearMonth
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 정산 관련 API 정보 - 정산 상세 정보
    suspend fun getSitterPaymentStateDetailInfo(paidDate: String): ResponseModel<SitterPaymentStateDetailInfo> {
        return try {
            val apiClient: NetworkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)

            // paidDate is forwarded unchanged.
            apiClient.getSitterPaymentStateDetailInfo(
                paidDate
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // API: 돌봄 카테고리 정보
    suspend fun getLorneraCategories(): ResponseModel<LorneraCategoryInfo.LorneraCategoryResponseInfo> {
        // Returns the nested LorneraCategoryInfo.LorneraCategoryResponseInfo type.
        return try {
            val apiClient: NetworkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            apiClient.getLorneraCategories()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // API: 서울 돌봄 카테고리 정보
    suspend fun getSeoulLorneraCategories(): ResponseModel<LorneraCategoryInfo.LorneraCategoryResponseInfo> {
        // Same result type as getLorneraCategories, from the Seoul-specific method.
        return try {
            val apiClient: NetworkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            apiClient.getSeoulLorneraCategories()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // API: KB 돌봄 카테고리 정보
    suspend fun getKBLorneraCategories(): ResponseModel<LorneraCategoryInfo.LorneraCategoryResponseInfo> {
        // Same result type again, from the KB-specific method.
        return try {
            val apiClient: NetworkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            apiClient.getKBLorneraCategories()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 내 활성화 상태 조회 API
    suspend fun fetchMyActivationStatus(): ResponseModel<Any> {
        // The result is Any, left for the caller to interpret.
        return try {
            val apiClient: NetworkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            apiClient.fetchMyActivationStatus()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
    
    // KB 정보 API 
    suspend fun fetchMyKBInfo(): ResponseModel<KBMyInfoResponse> {
        // Returns a KBMyInfoResponse.
        return try {
            val apiClient: NetworkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            apiClient.fetchMyKBInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
    ////////////////////////////////////////// End Lornera

    //////////////////////////////////////////  Facility, Shop
    // GET : 샵 배너 목록
    suspend fun getShopBanners(clientVersion: String, apartIdx: Int, deviceWidth: Int): ResponseModel<Array<ShopBannerInfo>> {
        // clientVersion, apartIdx and deviceWidth are forwarded in that order.
        return try {
            val apiClient: NetworkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
    
            apiClient.getShopBanners(clientVersion, apartIdx, deviceWidth)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 배너 클릭 기록 (로깅용 Retrofit 사용)
    suspend fun recordShopBannerClick(bidx: Int): ResponseModel<Unit> {
        // Banner clicks go through the logging Retrofit instance.
        return try {
            val apiClient: NetworkApi =
                Network.retrofitForLogging.create(NetworkApi::class.java)

            apiClient.recordShopBannerClick(bidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
    //////////////////////////////////////////  End Shop

    // Suspend calls that read and change a user's keywords and shop push notifications,
    // plus the shop category list, each returning a ResponseModel. An HttpException
    // yields a ResponseModel with code -4 and status 500.
    suspend fun getMyShopKeywords(): ResponseModel<Array<ShopMyKeywordInfo>> {
        return try {
            // Returns an array of ShopMyKeywordInfo.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getMyShopKeywords()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }

    suspend fun addMyKeyword(keyowrd: String): ResponseModel<Unit> {
        return try {
            // The parameter keyowrd is forwarded unchanged to addMyKeyword.
            Network.coroutineRetrofit.create(NetworkApi::class.java).addMyKeyword(keyowrd)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }

    suspend fun deleteMyKeyword(keywordIdx: Int): ResponseModel<Unit> {
        return try {
            // Deletes one keyword by keywordIdx.
            Network.coroutineRetrofit.create(NetworkApi::class.java).deleteMyKeyword(keywordIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }

    suspend fun getShopPushList(): ResponseModel<Array<ShopPushInfo>> {
        return try {
            // Returns an array of ShopPushInfo.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getShopPushList()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }

    suspend fun getMyKeywordCountInfo(): ResponseModel<ShopMyKeywordCountInfo> {
        return try {
            // Returns a ShopMyKeywordCountInfo.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getMyKeywordCountInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }

    suspend fun unreadShopPushCountInfo(): ResponseModel<UnreadShopPushCountInfo> {
        return try {
            // Returns an UnreadShopPushCountInfo.
            Network.coroutineRetrofit.create(NetworkApi::class.java).unreadShopPushCountInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }

    suspend fun readShopPush(pushIdx: Int): ResponseModel<Unit> {
        return try {
            // Forwards pushIdx to readShopPush.
            Network.coroutineRetrofit.create(NetworkApi::class.java).readShopPush(pushIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }

    suspend fun deleteAllShopPush(): ResponseModel<Unit> {
        return try {
            // Uses the same NetworkApi.deleteShopPush as deleteShopPush below, passing -1 in place
            // of a push index and 1 second. The single-item variant passes the real pushIdx and 0.
            Network.coroutineRetrofit.create(NetworkApi::class.java).deleteShopPush(-1, 1)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }

    suspend fun deleteShopPush(pushIdx: Int): ResponseModel<Unit> {
        return try {
            // Single deletion: the real pushIdx with 0 as the second argument.
            Network.coroutineRetrofit.create(NetworkApi::class.java).deleteShopPush(pushIdx, 0)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }

    suspend fun getShopCategories(): ResponseModel<Array<ShopCategoryInfo>> {
        return try {
            // Returns an array of ShopCategoryInfo.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getShopCategories()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)

        }
    }

    // Suspend wrappers that fetch shop products, search keywords and keyword suggestions,
    // and send click logs. Each wrapper calls the Retrofit API and falls back to an error
    // model on HTTP failure.
    suspend fun getShopProducts(
        keyword: String,
        orderCondition: Int,
        categoryIdxs: String,
        typeNo: Int,
        page: Int
    ): ResponseModel<Array<ShopProductInfo>> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Five values forwarded in declaration order. categoryIdxs is a preformatted string.
            api.getShopProducts(keyword, orderCondition, categoryIdxs, typeNo, page)
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getShopSearchKeywords(page: Int): ResponseModel<Array<ShopSearchKeywordInfo>> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Paged search keywords.
            api.getShopSearchKeywords(page)
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun addShopSearchKeyword(sequenceCode: String, keyword: String): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // sequenceCode and keyword are forwarded in that order.
            api.addShopSearchKeyword(sequenceCode, keyword)
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun deleteShopSearchKeyword(logIdx: Int): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Deletes one keyword log by logIdx.
            api.deleteShopSearchKeyword(logIdx)
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun deleteAllShopSearchKeyword(): ResponseModel<String> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // The data is a String, unlike the Unit result of the single deletion.
            api.deleteAllShopSearchKeyword()
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getShopKeywordAutoCompleted(input: String): ResponseModel<Array<ShopKeywordAutoCompleteInfo>> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // input is sent as typed, without trimming.
            api.getShopKeywordAutoCompleted(input)
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun isRegistKeyowrd(input: String): ResponseModel<ShopMyKeywordIsRegistInfo> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns a ShopMyKeywordIsRegistInfo for input.
            api.isRegistKeyowrd(input)
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getShopDueSoonProducts(
        categoryIdxs: String,
        page: Int
    ): ResponseModel<Array<ShopProductInfo>> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // categoryIdxs and page are forwarded in that order.
            api.getShopDueSoonProducts(categoryIdxs, page)
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun recordCategoryClickLog(categoryIdx: Int): ResponseModel<Unit> {
        return try {
            val api = Network.retrofitForLogging.create(NetworkApi::class.java)
            // Logged through retrofitForLogging, with categoryIdx bound by name.
            api.recordCategoryClickLog(categoryIdx = categoryIdx)
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun recordProductClickLog(productIdx: Int): ResponseModel<Unit> {
        return try {
            val api = Network.retrofitForLogging.create(NetworkApi::class.java)
            // Same logging instance; productIdx is bound by name.
            api.recordProductClickLog(productIdx = productIdx)
        } catch (e: HttpException) {
            // HTTP 응답 코드 오류
            ResponseModel(-4, null, 500)
        }
    }

    // Suspend functions for theme, shop product, tag subscription, keyword, dynamic link
    // and Seoul baby requests. Each one returns the response model, or an error model
    // when an HTTP exception is thrown.
    suspend fun recordThemeClickLog(tagIdx: Int): ResponseModel<Unit> =
        try {
            // Theme clicks also use the logging instance.
            val networkApi: NetworkApi = Network.retrofitForLogging.create(NetworkApi::class.java)
            networkApi.recordThemeClickLog(tagIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getShopFixedTheme(orderNum: Int): ResponseModel<ShopThemeInfo> =
        try {
            val networkApi: NetworkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Fetches one ShopThemeInfo for orderNum.
            networkApi.getShopFixedTheme(orderNum)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getShopNonFixedTheme(): ResponseModel<Array<ShopThemeInfo>> =
        try {
            val networkApi: NetworkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns an array of ShopThemeInfo.
            networkApi.getShopNonFixedTheme()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getShopThemeProducts(tagIdx: Int, page: Int): ResponseModel<Array<ShopProductInfo>> =
        try {
            val networkApi: NetworkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // tagIdx and page are forwarded in that order.
            networkApi.getShopThemeProducts(tagIdx, page)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun reportShopProduct(productIdx: Int): ResponseModel<Unit> =
        try {
            val networkApi: NetworkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Forwards productIdx to reportShopProduct.
            networkApi.reportShopProduct(productIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun subscribeShopTag(tagIdx: Int): ResponseModel<Unit> =
        try {
            val networkApi: NetworkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Pairs with unsubscribeShopTag, using the same tagIdx.
            networkApi.subscribeShopTag(tagIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun unsubscribeShopTag(tagIdx: Int): ResponseModel<Unit> =
        try {
            val networkApi: NetworkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // The counterpart of subscribeShopTag.
            networkApi.unsubscribeShopTag(tagIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getShopHotKeywords(): ResponseModel<Array<ShopHotKeyword>> =
        try {
            val networkApi: NetworkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns an array of ShopHotKeyword.
            networkApi.getShopHotKeywords()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun recordClickDynamicLink(dynamicLinkInfo: DynamicLinkInfo): ResponseModel<Unit> =
        try {
            val networkApi = Network.retrofitForLogging.create(NetworkApi::class.java)
            // with(dynamicLinkInfo) reads the six fields from the info object and passes them in a
            // fixed order to recordClickDynamicLink through the logging instance.
            with(dynamicLinkInfo) {
                networkApi.recordClickDynamicLink(
                    utmSource,
                    utmMedium,
                    utmCampaign,
                    deepLinkUrl,
                    actionType,
                    clickedAt,
                )
            }
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    suspend fun getSeoulBabies(contractDate: String): ResponseModel<Array<SeoulBabyInfo>> =
        try {
            val networkApi: NetworkApi = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // contractDate is forwarded unchanged.
            networkApi.getSeoulBabies(contractDate)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }

    // Each call returns a failure response (-4, 500) when the request throws an HttpException.
    suspend fun getKBBabies(): ResponseModel<Array<KBBabyInfo?>> {
        return try {
            val retrofit = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Each element of the returned array is itself nullable, so callers must skip null
            // entries.
            retrofit.getKBBabies()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getSeoulChildCareMyInfo(): ResponseModel<SeoulChildCareMyInfo?> {
        return try {
            val retrofit = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // The data type is nullable even on success.
            retrofit.getSeoulChildCareMyInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getSeoulSitterWorkedTimeInfo(): ResponseModel<SeoulSitterWorkedTimeInfo> {
        return try {
            val retrofit = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns a SeoulSitterWorkedTimeInfo.
            retrofit.getSeoulSitterWorkedTimeInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getSeoulChildCareNotices(userType: Int): ResponseModel<Array<SeoulChildCareNotice>?> {
        return try {
            val retrofit = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // userType is an Int here, and the returned array type is nullable.
            retrofit.getSeoulChildCareNotices(userType)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // 서울돌보미 근무 증명 정보 조회
    suspend fun getSeoulSitterWorkedCertificateInfo(): ResponseModel<SeoulSitterWorkedCertificateInfo> {
        return try {
            val retrofit = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns a SeoulSitterWorkedCertificateInfo.
            retrofit.getSeoulSitterWorkedCertificateInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // contract 로그를 로깅용 Retrofit으로 전송
    suspend fun sendContractLog(
        sequenceCode: String,
        contractType: Int,
        step: Int,
        deviceType: Int,
        deviceName: String,
        parameter: String,
        isSeoulChildcare: Int
    ): ResponseModel<Unit> {
        return try {
            val retrofit = Network.retrofitForLogging.create(NetworkApi::class.java)
            // Seven values forwarded positionally. isSeoulChildcare is an Int flag.
            retrofit.sendContractLogV2(sequenceCode, contractType, step, deviceType, deviceName, parameter, isSeoulChildcare)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getNotConfirmedContracts(): ResponseModel<Array<ContractInfoModel>> {
        return try {
            val retrofit = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns an array of ContractInfoModel.
            retrofit.getNotConfirmedContracts()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getEditableContracts(): ResponseModel<Array<ContractInfoModel>> {
        return try {
            val retrofit = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Same ContractInfoModel array type as getNotConfirmedContracts.
            retrofit.getEditableContracts()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getCarePartnerList(): ResponseModel<CarePartnerResponseModel> {
        return try {
            val retrofit = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns a CarePartnerResponseModel.
            retrofit.getCarePartnerListV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Wraps coroutine calls to the network API; each request returns a ResponseModel
    // and falls back to a failure model on HTTP errors.
    /*
    * ResponseCode
    * ErrorCode
    * -4 : UnknownError
    *  */
    // 프리미엄 결제
    suspend fun payContractEmergency(
        customerUid: String,
        endDate: String,
        paymentPassword: String
    ): ResponseModel<PaymentEmergencyResponseModel> = try {
        // Inside with, the unqualified call resolves to the NetworkApi method, because the lambda
        // receiver is the innermost implicit receiver.
        with(Network.coroutineRetrofit.create(NetworkApi::class.java)) {
            payContractEmergencyV2(customerUid, endDate, paymentPassword)
        }
    } catch (e: HttpException) {
        ResponseModel(-4, null, 500)
    }

    // 비용 계산(정기)
    suspend fun expectedPeriodicContractPay(
        payPerHour: Int,
        timetable: String,
        workingExceptDays: String,
        startDate: String,
        endDate: String
    ): ResponseModel<ExpectedPayModel> = try {
        with(Network.coroutineRetrofit.create(NetworkApi::class.java)) {
            // Five values forwarded positionally; four of them are String, so their order matters.
            expectedPeriodicContractPayV2(
                payPerHour,
                timetable,
                workingExceptDays,
                startDate,
                endDate
            )
        }
    } catch (e: HttpException) {
        ResponseModel(-4, null, 500)
    }

    // 비용 계산(단기)
    suspend fun expectedOneDayContractPay(
        payPerHour: Int,
        startDate: String,
        endDate: String
    ): ResponseModel<ExpectedPayModel> = try {
        with(Network.coroutineRetrofit.create(NetworkApi::class.java)) {
            // payPerHour, startDate and endDate are forwarded in that order.
            expectedOneDayContractPayV2(payPerHour, startDate, endDate)
        }
    } catch (e: HttpException) {
        ResponseModel(-4, null, 500)
    }

    // 비용 계산(긴급)
    suspend fun expectedShortContractPay(
        payPerHour: Int,
        timetable: String
    ): ResponseModel<ExpectedPayModel> = try {
        with(Network.coroutineRetrofit.create(NetworkApi::class.java)) {
            // payPerHour and timetable only.
            expectedShortContractPayV2(payPerHour, timetable)
        }
    } catch (e: HttpException) {
        ResponseModel(-4, null, 500)
    }

    // 비용 계산(고용주정기)
    suspend fun expectedHouseHoldContractPay(
        payPerMonth: Int,
        timetable: String,
        startDate: String,
        endDate: String,
        workingExceptDays: String
    ): ResponseModel<ExpectedPayModel> = try {
        with(Network.coroutineRetrofit.create(NetworkApi::class.java)) {
            // payPerMonth comes first, and workingExceptDays is last, unlike its position in
            // expectedPeriodicContractPay.
            expectedHouseHoldContractPayV2(
                payPerMonth,
                timetable,
                startDate,
                endDate,
                workingExceptDays
            )
        }
    } catch (e: HttpException) {
        ResponseModel(-4, null, 500)
    }

    // 쿠팡 적립금 상태 조회
    suspend fun getCoupangCreditStatus(): ResponseModel<Boolean> = try {
        with(Network.coroutineRetrofit.create(NetworkApi::class.java)) {
            // The wrapper has the same name and no arguments. with makes NetworkApi the innermost
            // receiver, so this calls the API method; written without with, it would call this
            // wrapper itself and recurse.
            getCoupangCreditStatus()
        }
    } catch (e: HttpException) {
        ResponseModel(-4, null, 500)
    }

    // 적립금 획득
    suspend fun takeCoupangCredit(): ResponseModel<Unit> = try {
        with(Network.coroutineRetrofit.create(NetworkApi::class.java)){
            // Same receiver rule as getCoupangCreditStatus: takeCoupangCredit here resolves to
            // NetworkApi, not to this wrapper.
            takeCoupangCredit()
        }
    } catch (e : HttpException){
        ResponseModel(-4,  null,  500)
    }

    // 등록된 경로 가져오기
    suspend fun getIncomingRoute(userType: Int): ResponseModel<Array<IncomingRouteModel>> = try {
        with(Network.coroutineRetrofit.create(NetworkApi::class.java)) {
            // userType is forwarded to getIncomingRouteV2.
            getIncomingRouteV2(userType)
        }
    } catch (e: HttpException) {
        ResponseModel(-4,  null,  500)
    }

    // 등록된 경로 변경하기
    suspend fun saveIncomingRoute(categoryIdx: Int): ResponseModel<Unit> = try {
        with(Network.coroutineRetrofit.create(NetworkApi::class.java)) {
            // categoryIdx is forwarded to saveIncomingRouteV2.
            saveIncomingRouteV2(categoryIdx)
        }
    } catch (e: HttpException) {
        ResponseModel(-4,  null,  500)
    }

    // Suspend request functions: each one calls the coroutine Retrofit API and returns
    // its response, or a failure model when the HTTP call throws.
    //postnatal care center
    suspend fun getPostnatalCareCenterInfo(inviteCode: String): ResponseModel<PostnatalCareCenterInfo> =
        try {
            // This overload sends an inviteCode; the next one takes none. Both return a
            // PostnatalCareCenterInfo.
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .getPostnatalCareCenterInfo(inviteCode)
        }catch (e: HttpException){
            ResponseModel(-4 , null , 500)
        }

    suspend fun getPostnatalCareCenterInfo(): ResponseModel<PostnatalCareCenterInfo> =
        try {
            // The no-argument overload of getPostnatalCareCenterInfo.
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .getPostnatalCareCenterInfo()
        }catch (e: HttpException){
            ResponseModel(-4 , null , 500)
        }

    suspend fun addPostnatalInviteCode(inviteCode: String): ResponseModel<PostnatalCareCenterInfo> =
        try {
            // Sends the inviteCode and returns the PostnatalCareCenterInfo.
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .addPostnatalInviteCode(inviteCode)
        }catch (e: HttpException){
            ResponseModel(-4 , null , 500)
        }

    suspend fun deletePostnatalInviteCode(): ResponseModel<Unit> =
        try {
            // No arguments; the Unit result carries only status.
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .deletePostnatalInviteCode()
        }catch (e: HttpException){
            ResponseModel(-4 , null , 500)
        }

    //register auto login
    suspend fun registerAutoLogin(uuid: String, deviceName: String, osVersion: String): ResponseModel<Unit> =
        try {
            // uuid, deviceName and osVersion are forwarded in that order.
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .registerAutoLoginV2(uuid, deviceName, osVersion)
        }catch (e: HttpException){
            ResponseModel(-4 , null , 500)
        }

    //sitter change name
    suspend fun changedNameSitterLogin(name: String, phoneNumber: String, birthDate: String, sex: String): ResponseModel<AuthModel> =
        try {
            // Four strings forwarded positionally and returns an AuthModel.
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .changedNameSitterLoginV2(name, phoneNumber, birthDate, sex)
        }catch (e: HttpException){
            ResponseModel(-4 , null , 500)
        }

    //contract accept
    suspend fun applyShortContract(cidx: Int, sign: MultipartBody.Part?): ResponseModel<Unit> =
        try {
            // sign may be null and is forwarded as null.
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .applyShortContractV2(cidx, sign)
        }catch (e: HttpException){
            ResponseModel(-4 , null , 500)
        }

    suspend fun applyLongContract(cidx: Int, sign: MultipartBody.Part?): ResponseModel<Unit> =
        try {
            // Long-contract variant with the same nullable sign part.
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .applyLongContractV2(cidx, sign)
        }catch (e: HttpException){
            ResponseModel(-4 , null , 500)
        }

    //holiday list
    suspend fun getHolidayList(year: Int): ResponseModel<Array<HolidayInfo>> =
        try {
            // Returns the HolidayInfo array for one year.
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .getHolidayListV2(year)
        }catch (e: HttpException){
            ResponseModel(-4 , null , 500)
        }

    // Suspend requests for holiday data, house size options,
    // and cleaning service manuals, each returning a fallback response on HTTP failure.
    // ======================================
    //               Network
    // ======================================

    suspend fun fetchHolidays(startYear: Int, endYear: Int): ResponseModel<Array<HolidayInfo>> {
        try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // startYear and endYear are bound by name. No check here requires startYear not to
            // exceed endYear.
            return api.fetchHolidays(
                startYear = startYear,
                endYear = endYear,
            )
        } catch (exception: HttpException) {
            return ResponseModel(
                -4,
                null,
                500,
            )
        }
    }

    suspend fun pushSendMe(pushCode: Int): ResponseModel<Unit> {
        try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // pushCode is bound by name.
            return api.pushSendMe(
                pushCode = pushCode,
            )
        } catch (exception: HttpException) {
            return ResponseModel(
                -4,
                null,
                500,
            )
        }
    }

    /**
     * Chooses between two NetworkApi overloads depending on whether a code is given.
     */
    suspend fun getHouseSizeOptions(
        code: String?,
    ): ResponseModel<Array<HouseSizeOptionInfo>> {
        try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)

            // A null or empty code calls the no-argument overload; any other string, such as "A",
            // is sent as code.
            return if (code.isNullOrEmpty() == false) {
                api.getHouseSizeOptions(
                    code = code,
                )
            } else {
                api.getHouseSizeOptions()
            }
        } catch (exception: HttpException) {
            return ResponseModel(
                -4,
                null,
                500,
            )
        }
    }

    suspend fun getHouseSizeOptionsAll(): ResponseModel<Array<HouseSizeOptionInfo>> {
        try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // No arguments. Returns the full HouseSizeOptionInfo array.
            return api.getHouseSizeOptionsAll()
        } catch (exception: HttpException) {
            return ResponseModel(
                -4,
                null,
                500,
            )
        }
    }

    suspend fun getCleaningServiceBasicManuals(): ResponseModel<Array<CleaningServiceManualInfo>> {
        try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Returns the basic manual list.
            return api.getCleaningServiceBasicManuals()
        } catch (exception: HttpException) {
            return ResponseModel(
                -4,
                null,
                500,
            )
        }
    }

    suspend fun get2025SeoulCleaningServiceBasicManuals(): ResponseModel<Array<CleaningServiceManualInfo>> {
        try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // Same CleaningServiceManualInfo array type as the other manual calls, from a separate
            // NetworkApi method.
            return api.get2025SeoulCleaningServiceBasicManuals()
        } catch (exception: HttpException) {
            return ResponseModel(
                -4,
                null,
                500,
            )
        }
    }

    suspend fun getSeoulCleaningServiceBasicManuals(): ResponseModel<Array<CleaningServiceManualInfo>> {
        try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // The Seoul basic manual list.
            return api.getSeoulCleaningServiceBasicManuals()
        } catch (exception: HttpException) {
            return ResponseModel(
                -4,
                null,
                500,
            )
        }
    }

    suspend fun getCleaningServiceExtraManuals(): ResponseModel<Array<CleaningServiceManualInfo>> {
        try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // The extra manual list.
            return api.getCleaningServiceExtraManuals()
        } catch (exception: HttpException) {
            return ResponseModel(
                -4,
                null,
                500,
            )
        }
    }

    suspend fun getPeriodicCleaningServiceExtraManualsFromCidx(
        cidx: Int,
    ): ResponseModel<Array<CleaningServiceManualInfo>> {
        try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // cidx is bound by name.
            return api.getPeriodicCleaningServiceExtraManualsFromCidx(
                cidx = cidx,
            )
        } catch (exception: HttpException) {
            return ResponseModel(
                -4,
                null,
                500,
            )
        }
    }

    // Suspending network calls for cleaning services and house-keeping uploads,
    // schedules, and coupon price lookups. Each call creates the API from the
    // coroutine Retrofit and returns its response, or a failure response when an
    // HTTP error occurs.
    // 청소 서비스 메뉴얼 정보 조회
    suspend fun getOnedayCleaningServiceExtraManualsFromCidx(cidx: Int): ResponseModel<Array<CleaningServiceManualInfo>> {
        try {
            // create<NetworkApi>() is the retrofit2 Kotlin extension, equal to
            // create(NetworkApi::class.java).
            val service = Network.coroutineRetrofit.create<NetworkApi>()

            return service.getOnedayCleaningServiceExtraManualsFromCidx(cidx)
        }
        catch(e: HttpException) {
            return ResponseModel(-4, null, 500)
        }
    }

    // 추가 청소 서비스 정보 받아오기
    suspend fun getExtraCleaningServices(): ResponseModel<Array<ExtraCleaningServiceInfo>> {
        try {
            // Returns an array of ExtraCleaningServiceInfo.
            val service = Network.coroutineRetrofit.create<NetworkApi>()

            return service.getExtraCleaningServices()
        }
        catch(e: HttpException) {
            return ResponseModel(-4, null, 500)
        }
    }

    // 주간/격주 청소 서비스 신청
    suspend fun uploadPeriodicHouseKeeping(body: com.lornera.lornera_android.core.model.UploadPeriodicHouseKeepingBody): ResponseModel<Int> {
        // The body type is spelled with its full package name, but it is the same class as the
        // imported UploadPeriodicHouseKeepingBody. The data is an Int.
        try {
            val service = Network.coroutineRetrofit.create<NetworkApi>()

            return service.uploadPeriodicHouseKeeping(body)
        }
        catch(e: HttpException) {
            return ResponseModel(-4, null, 500)
        }
    }

    // 1회성 청소 서비스 신청
    suspend fun uploadOnedayHouseKeeping(body: UploadOnedayHouseKeepingBody): ResponseModel<Int> {
        // The one-day body is forwarded unchanged, and the data is an Int.
        try {
            val service = Network.coroutineRetrofit.create<NetworkApi>()

            return service.uploadOnedayHouseKeeping(body)
        }
        catch(e: HttpException) {
            return ResponseModel(-4, null, 500)
        }
    }

    // 서울 청소 서비스 신청
    suspend fun uploadSeoulHouseKeeping(body: RequestBody): ResponseModel<Int> {
        // Takes a raw RequestBody that the caller has already serialised.
        try {
            val service = Network.coroutineRetrofit.create<NetworkApi>()

            return service.uploadSeoulHouseKeeping(body)
        }
        catch(e: HttpException) {
            return ResponseModel(-4, null, 500)
        }
    }

    // 서울 청소 예약 일정 변경
    suspend fun modifyHouseKeepingSeoulSchedule(cidx: Int, body: RequestBody): ResponseModel<Int> {
        // cidx plus a raw RequestBody.
        try {
            val service = Network.coroutineRetrofit.create<NetworkApi>()

            return service.modifyHouseKeepingSeoulSchedule(cidx, body)
        }
        catch(e: HttpException) {
            return ResponseModel(-4, null, 500)
        }
    }

    // 서울 청소 층 옵션 변경
    suspend fun modifyHouseKeepingSeoulFloorOption(cidx: Int, body: UploadSeoulHouseKeepingBody): ResponseModel<Int> {
        // cidx plus an UploadSeoulHouseKeepingBody.
        try {
            val service = Network.coroutineRetrofit.create<NetworkApi>()

            return service.modifyHouseKeepingSeoulFloorOption(cidx, body)
        }
        catch(e: HttpException) {
            return ResponseModel(-4, null, 500)
        }
    }

    // 주간/격주 쿠폰 적용 후 가격 조회
    suspend fun getHouseKeepingPeriodicCouponAdjustPriceInfo(body: UploadPeriodicHouseKeepingBody): ResponseModel<ExpectedPayModel> {
        // Returns an ExpectedPayModel for the periodic body.
        try {
            val service = Network.coroutineRetrofit.create<NetworkApi>()

            return service.getHouseKeepingPeriodicCouponAdjustPriceInfo(body)
        }
        catch(e: HttpException) {
            return ResponseModel(-4, null, 500)
        }
    }

    // 1회성 청소 쿠폰 적용 후 가격 조회
    suspend fun getHouseKeepingOnedayCouponAdjustPriceInfo(body: UploadOnedayHouseKeepingBody): ResponseModel<ExpectedPayModel> {
        // The one-day counterpart, with the same ExpectedPayModel result.
        try {
            val service = Network.coroutineRetrofit.create<NetworkApi>()

            return service.getHouseKeepingOnedayCouponAdjustPriceInfo(body)
        }
        catch(e: HttpException) {
            return ResponseModel(-4, null, 500)
        }
    }

    // Suspend calls that modify periodic and one-day house-keeping requests
    // through the coroutine Retrofit client.
    suspend fun modifyHouseKeepingPeriodicForeignerAllowable(
        clidx: Int,
        body: UploadPeriodicHouseKeepingBody
    ): ResponseModel<Unit> {
        // clidx and the full periodic body are forwarded.
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.modifyHouseKeepingPeriodicForeignerAllowable(
                clidx,
                body
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun modifyHouseKeepingPeriodicService(
        clidx: Int,
        body: UploadPeriodicHouseKeepingBody
    ): ResponseModel<Unit> {
        // Same argument shape, sent to modifyHouseKeepingPeriodicService.
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.modifyHouseKeepingPeriodicService(
                clidx,
                body
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun modifyHouseKeepingPeriodicSchedule(
        clidx: Int,
        body: UploadPeriodicHouseKeepingBody
    ): ResponseModel<Unit> {
        // Same argument shape, sent to modifyHouseKeepingPeriodicSchedule.
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.modifyHouseKeepingPeriodicSchedule(
                clidx,
                body
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun modifyHouseKeepingPeriodicFloorOption(
        clidx: Int,
        body: UploadPeriodicHouseKeepingBody
    ): ResponseModel<Unit> {
        // Same argument shape, sent to modifyHouseKeepingPeriodicFloorOption.
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.modifyHouseKeepingPeriodicFloorOption(
                clidx,
                body
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun modifyHouseKeepingOnedayForeignerAllowable(
        cidx: Int,
        body: UploadOnedayHouseKeepingBody
    ): ResponseModel<Unit> {
        // One-day variant, taking cidx and an UploadOnedayHouseKeepingBody.
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.modifyHouseKeepingOnedayForeignerAllowable(
                cidx,
                body
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun modifyHouseKeepingOnedayService(
        cidx: Int,
        body: UploadOnedayHouseKeepingBody
    ): ResponseModel<Unit> {
        // Same one-day shape, sent to modifyHouseKeepingOnedayService.
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.modifyHouseKeepingOnedayService(
                cidx,
                body
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun modifyHouseKeepingOnedaySchedule(
        cidx: Int,
        body: UploadOnedayHouseKeepingBody
    ): ResponseModel<Unit> {
        // Same one-day shape, sent to modifyHouseKeepingOnedaySchedule.
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.modifyHouseKeepingOnedaySchedule(
                cidx,
                body
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun modifyHouseKeepingOnedayAddress(
        cidx: Int,
        body: ModifyHouseKeepingAddressBody
    ): ResponseModel<Unit> {
        // Uses a ModifyHouseKeepingAddressBody instead of the full one-day body.
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            api.modifyHouseKeepingOnedayAddress(
                cidx,
                body
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Suspend calls that modify housekeeping addresses and options, and that fetch working times,
    // coupons, push categories, contract conflicts and business company data.
    // Each call returns the API response or a failure model with code -4.
    suspend fun modifyHouseKeepingPeriodicAddress(cidx: Int, body: ModifyHouseKeepingAddressBody): ResponseModel<Unit> {
        // The periodic address change, with the same address body type as the one-day variant.
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).modifyHouseKeepingPeriodicAddress(cidx, body)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun modifyHouseKeepingOnedayFloorOption(cidx: Int, body: UploadOnedayHouseKeepingBody): ResponseModel<Unit> {
        // cidx plus the one-day body.
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).modifyHouseKeepingOnedayFloorOption(cidx, body)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getWorkingDiffTimeList(cidx: Int, type: Int) : ResponseModel<ContractDiffTimeResponseModel> {
        return try {
            // cidx and type are forwarded to getWorkingDiffTimeListV2.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getWorkingDiffTimeListV2(cidx, type)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getPaymentCoupons(serviceCategory: Int, contractType: Int, couponCategory: Int, page: Int) : ResponseModel<CouponListModel> {
        // Four Ints forwarded positionally; a swap would compile unnoticed.
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getPaymentCoupons(serviceCategory, contractType, couponCategory, page)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getPushCategories() : ResponseModel<Array<PushCategory>> {
        return try {
            // Returns an array of PushCategory.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getPushCategories()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun denyPushCategory(idxes: Array<PushCategory.DenyPushCategory>) : ResponseModel<Array<PushCategory>> {
        return try {
            // The idxes array is wrapped in a PushCategory.RequestBody, and the updated category
            // array comes back.
            val pushCategoryRequestBody = PushCategory.RequestBody(idxes)
            Network.coroutineRetrofit.create(NetworkApi::class.java).denyPushCategory(pushCategoryRequestBody)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun checkConflictingContract(cidx: Int, isLong: Int): ResponseModel<CheckConflictingContractInfo> {
        return try {
            // cidx and isLong are forwarded unchanged.
            Network.coroutineRetrofit.create(NetworkApi::class.java).checkConflictingContract(cidx, isLong)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getBizCompanyVerificationStatus(): ResponseModel<BizCompanyVerification> {
        return try {
            // Returns a BizCompanyVerification.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getBizCompanyVerificationStatus()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getVerifiableBizCompanies(): ResponseModel<Array<BizCompany>> {
        return try {
            // Returns an array of BizCompany.
            Network.coroutineRetrofit.create(NetworkApi::class.java).getVerifiableBizCompanies()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Suspend calls that reach the backend for business company emails, pre-application status,
    // cancellation, submitted documents, commute records and Seoul ticket payments.
    // An HTTP error is turned into a fallback response with code -4 and status 500.
    suspend fun getVerifiableBizCompanyEmails(companyIdx: Int): ResponseModel<Array<String>> {
        return try {
            // The data is a String array of the emails for companyIdx.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .getVerifiableBizCompanyEmails(companyIdx)
        } catch (e: retrofit2.HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun requestBizEmail(companyIdx: Int, email: String): ResponseModel<BizCompanyVerification> {
        return try {
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .requestBizEmail(BizCompanyRequestEmailBody(companyIdx, email))
        } catch (e: retrofit2.HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getPreApplicationStatus(): ResponseModel<PreApplicationStatusInfo> {
        return try {
            // Returns a PreApplicationStatusInfo.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .getPreApplicationStatus()
        } catch (e: retrofit2.HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getPreApplicationStatusDetail(): ResponseModel<PreApplicationStatusDetailInfo> {
        return try {
            // Returns a PreApplicationStatusDetailInfo.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .getPreApplicationStatusDetail()
        } catch (e: retrofit2.HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun cancelPreApplication(): ResponseModel<Unit> {
        return try {
            // No arguments. Uses coroutineRetrofit, unlike submitPreApplication.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .cancelPreApplication()
        } catch (e: retrofit2.HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun deleteSubmittedDoc(docsSubmittedIdx: String): ResponseModel<Any> {
        return try {
            // docsSubmittedIdx is a String here, not an Int.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .deleteSubmittedDoc(docsSubmittedIdx)
        } catch (e: retrofit2.HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun fetchAvailableCommuteRecord(): ResponseModel<AvailableCommuteRecord> {
        return try {
            // Returns an AvailableCommuteRecord.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .fetchAvailableCommuteRecord()
        } catch (e: retrofit2.HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun fetchSeoulGasaSellingProducts(): ResponseModel<Array<SeoulGasaSellingProduct>> {
        return try {
            // Returns an array of SeoulGasaSellingProduct.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .fetchSeoulGasaSellingProducts()
        } catch (e: retrofit2.HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun requestSeoulTicketPayment(
        sellingProductIdx: Int,
        quantity: Int
    ): ResponseModel<RequestSeoulTicketPaymentResponse> {
        return try {
            // sellingProductIdx and quantity are forwarded in that order.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .requestSeoulTicketPayment(sellingProductIdx, quantity)
        } catch (e: retrofit2.HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun checkSeoulTicketPayment(paymentIdx: Int): ResponseModel<CheckSeoulTicketPayment> {
        return try {
            // Returns a CheckSeoulTicketPayment for paymentIdx.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .checkSeoulTicketPayment(paymentIdx)
        } catch (e: retrofit2.HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    // Suspend calls that fetch ticket counts, payment card changes, unavailable messages
    // and commute record data through the coroutine Retrofit client, falling back to an
    // error response when an HTTP error occurs.
    suspend fun fetchSeoulTicketCount(): ResponseModel<SeoulGasaTicketCountInfo> {
        try {
            // Statement-form try: success returns here, and the fallback is returned after the
            // catch.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).fetchSeoulTicketCount()
        } catch (e: HttpException) {
            // Falls through to the error response below
        }
        return ResponseModel(-4, null, 500)
    }

    suspend fun modifyContractPaymentCard(cidx: Int, customerUid: String): ResponseModel<Any> {
        try {
            // cidx and customerUid are forwarded in that order.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).modifyContractPaymentCard(cidx, customerUid)
        } catch (e: HttpException) {
            // Falls through to the error response below
        }
        return ResponseModel(-4, null, 500)
    }

    suspend fun fetchMatchingUnavailableMessage(contractType: Int, contractIdx: Int): ResponseModel<UnavailableMessage>  {
        try {
            // contractType and contractIdx are forwarded in that order.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).fetchMatchingUnavailableMessage(contractType, contractIdx)
        } catch (e: HttpException) {
            // Falls through to the error response below
        }
        return ResponseModel(-4, null, 500)
    }

    suspend fun fetchApplicationUnavailableMessage(contractType: Int, contractIdx: Int): ResponseModel<UnavailableMessage>  {
        try {
            // Same arguments as the matching-message call, sent to a different NetworkApi method.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).fetchApplicationUnavailableMessage(contractType, contractIdx)
        } catch (e: HttpException) {
            // Falls through to the error response below
        }
        return ResponseModel(-4, null, 500)
    }

    suspend fun fetchCommuteRecordPendingCount(): ResponseModel<Int> {
        try {
            // The data is an Int, and null on failure.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).fetchCommuteRecordPendingCount()
        } catch (e: HttpException) {
            // Falls through to the error response below
        }
        return ResponseModel(-4, null, 500)
    }

    suspend fun fetchCommuteRecordPendingContracts(page: Int): ResponseModel<Array<ContractInfoModel>> {
        try {
            // page is forwarded, and the data is an array of ContractInfoModel.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).fetchCommuteRecordPendingContracts(page)
        } catch (e: HttpException) {
            // Falls through to the error response below
        }
        return ResponseModel(-4, null, 500)
    }
}

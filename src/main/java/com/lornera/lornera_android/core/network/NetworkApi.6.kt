package com.lornera.lornera_android.core.network

import com.lornera.lornera_android.common.auth.model.AuthModel
import com.lornera.lornera_android.common.register.model.ParentsRegisterModel
import com.lornera.lornera_android.common.register.model.RegisterSuccessedModel
import com.lornera.lornera_android.common.register.model.SitterRegisterModel
import com.lornera.lornera_android.core.model.BizCompanyRequestEmailBody
import com.lornera.lornera_android.core.model.BizCompanyVerification
import com.lornera.lornera_android.core.model.ClockInoutRequest
import com.lornera.lornera_android.core.model.ClockInoutRequestLog
import com.lornera.lornera_android.core.model.PaymentEmergencyResponseModel
import com.lornera.lornera_android.core.model.PreApplicationRequestBody
import com.lornera.lornera_android.core.model.PreApplicationUploadModel
import com.lornera.lornera_android.core.model.RequestSeoulTicketPaymentResponse
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.ShareNightLetterInfo

import kotlin.Unit

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Network API: the Retrofit endpoint declarations that
 * open, pay for, record, register, remove, reply to, request, save, send,
 * share, submit and subscribe to the service's data. Each suspending call
 * returns the decoded response wrapper.
 */
interface NetworkApi {

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("push/send/me")
    suspend fun pushSendMe(
        @Field("message_data_code") pushCode: Int
    ): ResponseModel<Unit>

    /**
     * A POST with no parameters goes out with an empty body.
     */
    @Headers("Accept: application/json")
    @POST("button-click-credit/user/me")
    suspend fun takeCoupangCredit(
    ): ResponseModel<Unit>

    /**
     * Because this returns a Call rather than suspending, nothing is sent until it is executed or
     * enqueued. Failures arrive through the callback instead of being thrown.
     */
    @Headers("Accept: application/json")
    @PUT("push/user/check/{push_idx}")
    fun requestPushLogging(
        @Path("push_idx") pushIdx: Int
    ): Call<ResponseModel<Unit>>

    /**
     * The unnamed sign part must stay a MultipartBody.Part. Retrofit accepts a part without a name
     * only for that type, and takes the part name and file name from the part itself. Parts typed
     * Int or Long are not sent as plain text; they pass through the installed request-body
     * converter. A null Long part is skipped, so that key is absent rather than sent empty.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("payment/subscribe/contract")
    suspend fun payContractV2(
        @Part("contract_idx") cidx: Int,
        @Part("cscidx") cscIdx: Int,
        @Part("customer_uid") customerUid: RequestBody,
        @Part("payment_password") paymentPassword: RequestBody,
        @Part("coupon_idx") couponIdx: RequestBody,
        // 파일 파라미터 (multipart)
        @Part sign: MultipartBody.Part,
        @Part("point") point: Long?,
        @Part("voucher_point") voucherPoint: Long?,
        @Part("dp_cash") cash: Long?,
        @Part("cash_receipt_name") cashReceiptName: RequestBody,
        @Part("cash_receipt_identifier") cashReceiptIdentifier: RequestBody,
        @Part("goverment_voucher_amount") govermentVoucherAmount: Long?,
        @Part("ticket_valid_at") ticketValidAt: RequestBody,
        @Part("is_agree_to_over_working_penalty") isAgreeToOverWorkingPenalty: Int,
        @Part("sitter_tier_system") sitterTierSystem: Int,
    ): ResponseModel<String?>


    /**
     * This uses the same path and the same first eleven parts as payContractV2. Only the voucher
     * pair differs: kb_voucher_amount and kb_ticket_idx replace goverment_voucher_amount and
     * ticket_valid_at. The part names are the keys sent on the wire, so each must stay exactly as
     * written. A null kbTicketIdx leaves that part out.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("payment/subscribe/contract")
    suspend fun payKBContractV2(
        @Part("contract_idx") cidx: Int,
        @Part("cscidx") cscIdx: Int,
        @Part("customer_uid") customerUid: RequestBody,
        @Part("payment_password") paymentPassword: RequestBody,
        @Part("coupon_idx") couponIdx: RequestBody,
        @Part sign: MultipartBody.Part,
        @Part("point") point: Long?,
        @Part("voucher_point") voucherPoint: Long?,
        @Part("dp_cash") cash: Long?,
        @Part("cash_receipt_name") cashReceiptName: RequestBody,
        @Part("cash_receipt_identifier") cashReceiptIdentifier: RequestBody,
        @Part("kb_voucher_amount") kbVoucherAmount: Long?,
        @Part("kb_ticket_idx") kbTicketIdx: Int?,
        @Part("is_agree_to_over_working_penalty") isAgreeToOverWorkingPenalty: Int,
        @Part("sitter_tier_system") sitterTierSystem: Int,
    ): ResponseModel<String?>

    /**
     * The long-contract index is sent under the contract_idx key, the same key the single-contract
     * call uses. Only the path tells the two requests apart.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("payment/subscribe/long_contract")
    suspend fun payContractLongV2(
        @Part("contract_idx") clidx: Int,
        @Part("cscidx") cscIdx: Int,
        @Part("customer_uid") customerUid: RequestBody,
        @Part("payment_password") paymentPassword: RequestBody,
        @Part("coupon_idx") couponIdx: RequestBody,
        @Part sign: MultipartBody.Part,
        @Part("point") point: Long?,
        @Part("voucher_point") voucherPoint: Long?,
        @Part("dp_cash") cash: Long?,
        @Part("cash_receipt_name") cashReceiptName: RequestBody,
        @Part("cash_receipt_identifier") cashReceiptIdentifier: RequestBody,
        @Part("goverment_voucher_amount") govermentVoucherAmount: Long?,
        @Part("ticket_valid_at") ticketValidAt: RequestBody,
        @Part("is_agree_to_over_working_penalty") isAgreeToOverWorkingPenalty: Int,
        @Part("sitter_tier_system") sitterTierSystem: Int,
    ): ResponseModel<String?>

    /**
     * This combines the long_contract path with the voucher pair of payKBContractV2. Every other
     * part matches payContractLongV2.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("payment/subscribe/long_contract")
    suspend fun payKBContractLongV2(
        @Part("contract_idx") clidx: Int,
        @Part("cscidx") cscIdx: Int,
        @Part("customer_uid") customerUid: RequestBody,
        @Part("payment_password") paymentPassword: RequestBody,
        @Part("coupon_idx") couponIdx: RequestBody,
        @Part sign: MultipartBody.Part,
        @Part("point") point: Long?,
        @Part("voucher_point") voucherPoint: Long?,
        @Part("dp_cash") cash: Long?,
        @Part("cash_receipt_name") cashReceiptName: RequestBody,
        @Part("cash_receipt_identifier") cashReceiptIdentifier: RequestBody,
        @Part("kb_voucher_amount") kbVoucherAmount: Long?,
        @Part("kb_ticket_idx") kbTicketIdx: Int?,
        @Part("is_agree_to_over_working_penalty") isAgreeToOverWorkingPenalty: Int,
        @Part("sitter_tier_system") sitterTierSystem: Int,
    ): ResponseModel<String?>


    /**
     * Unlike the other subscribe payments, this one sends no signature file and adds
     * contract_type. It carries no MultipartBody.Part at all.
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
        @Part("coupon_idx") couponIdx: RequestBody,
        @Part("point") point: Long?,
        @Part("voucher_point") voucherPoint: Long?,
        @Part("dp_cash") cash: Long?, //사용한 캐시 금액
        @Part("cash_receipt_name") cashReceiptName: RequestBody,
        @Part("cash_receipt_identifier") cashReceiptIdentifier: RequestBody,
        @Part("goverment_voucher_amount") govermentVoucherAmount: Long?,
        @Part("ticket_valid_at") ticketValidAt: RequestBody,
        @Part("is_agree_to_over_working_penalty") isAgreeToOverWorkingPenalty: Int,
        @Part("sitter_tier_system") sitterTierSystem: Int,
    ): ResponseModel<String?>

    /**
     * A null cert_code, phone_number or token is left out of the form rather than sent empty. The
     * returned Call is unstarted; nothing goes out until the caller executes or enqueues it.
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
     * The same null rule as signUpParents applies to the sitter model.
     */
    @Headers("Accept: application/json")
    @POST("sitter/sign/up")
    fun signUpSitter(@Body sitterRegisterModel: SitterRegisterModel?): Call<ResponseModel<RegisterSuccessedModel>>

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
     * This takes the same fields as sitterLogin, but both the response model and the Call's body
     * are typed nullable here.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("parents/sign/in")
    fun parentsLogin(
        @Field("cert_code") certCode: String?,
        @Field("phone_number") phoneNumber: String?,
        @Field("token") token: String?,
        @Field("is_android") isAndroid: Int
    ): Call<ResponseModel<AuthModel?>?>

    /**
     * A null token or id leaves that field out of the request.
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
     * Any null among uuid, device_name and os_version is omitted from the form.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("device/add/auto_login")
    fun registerAutoLogin(
        @Field("uuid") uuid: String?,
        @Field("device_name") deviceName: String?,
        @Field("os_version") osVersion: String?,
    ): Call<ResponseModel<Unit>>

    @Multipart
    @Headers("Accept: application/json")
    @POST("letter/share_image")
    suspend fun shareNightLetter(
        @Part image: MultipartBody.Part
    ): ResponseModel<ShareNightLetterInfo>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT("dp-shop/push/history")
    suspend fun readShopPush(
        @Field("push_history_idx") pushIdx: Int
    ): ResponseModel<Unit?>

    @Headers("Accept: application/json")
    @POST("letter/subscribe")
    suspend fun subscribeNightLetter(): ResponseModel<Unit?>

    @Headers("Accept: application/json")
    @PUT("letter/read/{lidx}")
    suspend fun readNightLetter(@Path("lidx") lidx: Int): ResponseModel<Unit?>

    @Headers("Accept: application/json")
    @POST("letter/open/{lidx}")
    suspend fun openTodayNightLetter(@Path("lidx") lidx: Int): ResponseModel<Unit?>

    /**
     * The amount is a Long and is sent as its decimal string in the form.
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
    ): ResponseModel<Unit?>

    @Headers("Accept: application/json")
    @PUT("contract/parents/cancel/opened/{cidx}")
    suspend fun removeProcessingContractV2(
        @Path("cidx") cidx: Int
    ): ResponseModel<Unit?>

    @Headers("Accept: application/json")
    @PUT(("contract_long/parents/cancel/{clidx}"))
    suspend fun removeProcessingContractLongV2(
        @Path("clidx") clidx: Int
    ): ResponseModel<Unit?>

    @Headers("Accept: application/json")
    @PUT("contract/candidate/status/{contract_type}/{contract_idx}/{candidate_idx}/{status}")
    suspend fun requestSitterApplyStatusV2(
        @Path("contract_type") contractType: Int,
        @Path("contract_idx") contractIdx: Int,
        @Path("candidate_idx") candidateIdx: Int,
        @Path("status") status: Int
    ): ResponseModel<Unit?>

    @Headers("Accept: application/json")
    @PUT("contract/extension/status/{eidx}/{type}")
    suspend fun requireSitterApplyExtensionStatusV2(
        @Path("eidx") eidx: Int,
        @Path("type") type: Int
    ): ResponseModel<Unit?>

    /**
     * There are two entry points to credit/withdraw with identical fields. This suspending one
     * throws on a non-2xx response, while requestWithdrawMileage reports through its Call.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("credit/withdraw")
    suspend fun requestWithdrawMileageV2(
        @Field("amount") amount: Int,
        @Field("bank_code") bankCode: String,
        @Field("account_number") accountNumber: String,
        @Field("account_owner_name") userName: String
    ): ResponseModel<Unit?>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("credit/withdraw")
    fun requestWithdrawMileage(
        @Field("amount") amount: Int,
        @Field("bank_code") bankCode: String,
        @Field("account_number") accountNumber: String,
        @Field("account_owner_name") userName: String
    ): Call<ResponseModel<Unit?>>

    @DELETE("sitter/license/info/{slidx}")
    @Headers("Accept: application/json")
    fun removeLicense(@Path("slidx") slidx: Int): Call<ResponseModel<Unit?>>

    /**
     * The parameter named cidx is sent under the clidx key, on a contract_long path.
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
     * A null customer_uid or payment_password is dropped from the form instead of being sent
     * blank.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("payment/subscribe/emergency_fee")
    suspend fun payContractEmergencyV2(
        @Field("customer_uid") customerUid: String?,
        @Field("end_date") endDate: String,
        @Field("payment_password") paymentPassword: String?
    ): ResponseModel<PaymentEmergencyResponseModel?>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("parents/ban/report/user")
    suspend fun requestUserReport(
        @Field("user_idx") userIdx: Int,
        @Field("etc_reason") etcReason: String,
        @Field("category_idx") categoryIdx: Int,
        @Field("banned_user_type") banUserType: Int,
        @Field("ban_report_type") reportType: Int
    ): ResponseModel<Unit?>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("parents/ban/user")
    suspend fun requestUserBan(
        @Field("ban_user_idx") banUserIdx: Int,
        @Field("ban_user_type") banUserType: Int
    ): ResponseModel<Unit?>

    /**
     * The reason is sent as given; an empty string still goes out as an empty field, unlike null,
     * which this signature does not allow.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("check/cancel_parents")
    suspend fun requestCancelReasonV2(
        @Field("cidx") cidx: Int,
        @Field("contract_type") contractType: Int,
        @Field("reason") reason: String
    ): ResponseModel<Unit?>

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
    ): ResponseModel<Unit?>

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
    ): ResponseModel<Unit?>

    @Headers("Accept: application/json")
    @PUT("parents/user/incomming_route/{category_idx}")
    fun saveIncomingRoute(
        @Path("category_idx") categoryIdx: Int
    ): Call<ResponseModel<Unit?>>

    /**
     * This hits the same endpoint as saveIncomingRoute, but as a suspend call.
     */
    @Headers("Accept: application/json")
    @PUT("parents/user/incomming_route/{category_idx}")
    suspend fun saveIncomingRouteV2(
        @Path("category_idx") categoryIdx: Int
    ): ResponseModel<Unit?>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("chat/reply")
    suspend fun replyChatMessage(
        @Field("channel_url") channelUrl: String,
        @Field("user_id") userId: String,
        @Field("message") message: String
    ): ResponseModel<Any?>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("review/ban")
    suspend fun requestReviewReport(
        @Field("review_idx") reviewIdx: Int,
        @Field("ban_report_type") reportType: Int,
        @Field("etc_reason") etcReason: String,
        @Field("category_idx") categoryIdx: Int
    ): ResponseModel<Unit?>

    /**
     * Unlike its neighbours, this call sets no Accept header. The birth value is sent under
     * birth_date here but under birth in registerCompanyPaymentCardV2.
     */
    @POST("payment/register/card")
    @FormUrlEncoded
    suspend fun registerPaymentCardV2(
        @Field("card_number")
        cardNumber: String,                       // 카드번호

        @Field("expiry")
        expiry: String,                           // 유효년도

        @Field("pwd_2digit")
        pwdTwoDigit: String,                     // 카드 비밀번호 앞에 2자리

        @Field("birth_date")
        birth: String
    ): ResponseModel<String?>

    /**
     * A null birth is omitted from the form, so a company card can be registered without it.
     */
    @POST("payment/register/company_card")
    @FormUrlEncoded
    suspend fun registerCompanyPaymentCardV2(
        @Field("card_number")
        cardNumber: String,                       // 카드번호

        @Field("expiry")
        expiry: String,                           // 유효년도

        @Field("pwd_2digit")
        pwdTwoDigit: String,                     // 카드 비밀번호 앞에 2자리

        @Field("birth")
        birth: String?
    ): ResponseModel<String?>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("device/add")
    suspend fun registerDeviceV2(
        @Field("type") deviceType: Int,
        @Field("token") firebaseToken: String?,
        @Field("id") uuid: String?
    ): ResponseModel<Unit?>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("device/add/auto_login")
    suspend fun registerAutoLoginV2(
        @Field("uuid") uuid: String?,
        @Field("device_name") deviceName: String?,
        @Field("os_version") osVersion: String?
    ): ResponseModel<Unit?>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("apartment/community/comment/{cidx}/{pidx}")
    suspend fun requestWriteCommentV2(
        @Path("cidx") cidx: Int,
        @Path("pidx") pidx: Int,
        @Field("contents") contents: String
    ): ResponseModel<Unit?>

    @Headers("Accept: application/json")
    @POST("apartment/like/{cidx}")
    suspend fun requestLikeArticleV2(@Path("cidx") cidx: Int): ResponseModel<Unit?>

    @Headers("Accept: application/json")
    @POST("apartment/like/comment/{coidx}")
    suspend fun requestLikeCommentV2(@Path("coidx") coidx: Int): ResponseModel<Unit?>

    @Headers("Accept: application/json")
    @POST("user/me/biz/verification-email")
    suspend fun requestBizEmail(
        @Body body: BizCompanyRequestEmailBody
    ): ResponseModel<BizCompanyVerification?>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("dp-shop/tag/subscribe")
    suspend fun subscribeShopTag(@Field("tag_idx") tagIdx: Int): ResponseModel<Unit?>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("dp-shop/product/click")
    suspend fun recordProductClickLog(
        @Field("product_idx") productIdx: Int
    ): ResponseModel<Unit?>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("dp-shop/category/click")
    suspend fun recordCategoryClickLog(
        @Field("category_idx") categoryIdx: Int
    ): ResponseModel<Unit?>

    /**
     * This posts tag_idx to dp-shop/tag, while subscribeShopTag sends the same field to
     * dp-shop/tag/subscribe. The two paths must not be swapped.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("dp-shop/tag")
    suspend fun recordThemeClickLog(
        @Field("tag_idx") tagIdx: Int
    ): ResponseModel<Unit?>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("dp-shop/banner/click/log")
    suspend fun recordShopBannerClick(
        @Field("bidx") bidx: Int
    ): ResponseModel<Unit?>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("dp-shop/report/exit")
    suspend fun reportShopProduct(
        @Field("product_idx") productIdx: Int
    ): ResponseModel<Unit?>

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
    ): ResponseModel<Unit?>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("cleaning-service/subscribe/seoul_gasa/selling/product")
    suspend fun requestSeoulTicketPayment(
        @Field("selling_product_idx") sellingProductIdx: Int,
        @Field("quantity") quantity: Int
    ): ResponseModel<RequestSeoulTicketPaymentResponse>

    @Headers("Accept: application/json")
    @POST("cleaning-service/subscribe/seoul_gasa/selling/product/resend/{payment_idx}")
    suspend fun resendProcessingSeoulGasaProduct(
        @Path("payment_idx") paymentIdx: Int
    ): ResponseModel<Any?>

    /**
     * Height, weight and head size are sent as strings, so any formatting of the numbers happens
     * before this call.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("health/baby/spec")
    suspend fun recordBabySpec(
        @Field("bidx") bidx: Int,
        @Field("height") height: String,
        @Field("weight") weight: String,
        @Field("head_size") headSize: String,
        @Field("spec_date") specDate: String
    ): ResponseModel<Unit?>

    /**
     * The request model is serialized whole by the installed converter. No Content-Type is set
     * here beyond what that converter supplies.
     */
    @Headers("Accept: application/json")
    @POST("contract-commute-record")
    suspend fun recordCommute(
        @Body body: ClockInoutRequest
    ): ResponseModel<Unit?>

    @Headers("Accept: application/json")
    @POST("contract-commute-record/log")
    suspend fun recordCommuteLog(
        @Body body: ClockInoutRequestLog
    ): ResponseModel<Unit?>

    // 사전등록 제출 API
    @Headers("Accept: application/json")
    @POST("seoul-foreigner-gasa/pre-registration")
    suspend fun submitPreApplication(
        @Body body: PreApplicationRequestBody
    ): ResponseModel<Any?>

    /**
     * A null subject or workType leaves that part out of the upload. docs carries its own part
     * name and file name.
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
}

/*
 * Declares event payload types nested in Event, each a plain holder with no behavior of its own.
 */
package com.lornera.lornera_android.core.event

import androidx.annotation.ColorRes
import com.lornera.lornera_android.sitter.write_profile.model.WriteCategoryModel

class Event {
    /**
     * model is any value or null; this is not a data class, so two instances compare by identity.
     */
    class SendNextPageEvent(val model: Any? = null)
    data class SendCategoryEvent(val category: WriteCategoryModel)

    /** Unsign 및 회원가입 **/
    data class SendCertCodeEvent(val code: String)
    /**
     * Marker events carry no fields, and as plain classes each instance equals only itself.
     */
    class SendInvalidCertCodeEvent
    data class SendCheckEmailEvent(val email: String, val isAutoGen: Boolean)
    class SendInvalidEmailEvent
    data class SendPayPasswordEvent(val payPassword: String)
    data class SendTelecomChangeEvent(val telecom: String)
    class SendInvalidUserInfoEvent
    class SendCheckAddressEvent
    data class SendSmsRetrieverEvent(val code: String)
    /** Unsign 및 회원가입 **/

    /** Profile **/
    class SendIsUserSignedEvent
    /** Profile **/

    /** 돌보미 화면 **/
    class SendRefreshInfoEvent
    class SendPopupEndEvent
    class SendRecommendFirendEvent
    /** 돌보미 화면 **/

    data class SendTitleChangeEvent(
        val title: CharSequence,
        @ColorRes val colorId: Int
    )
}

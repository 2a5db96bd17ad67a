package com.lornera.lornera_android.core.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lornera.lornera_android.R
import com.lornera.lornera_android.utils.TextStyleBuilder

/**
 * Why an action is unavailable. type "alert" only informs; any other type asks to confirm.
 */
data class UnavailableMessage(
    @SerializedName("type")
    val type: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("bolded_text")
    val boldedText: Array<String>
) {
    // text with each boldedText part drawn in the bold font
    fun getBoldedText(context: Context): CharSequence =
        TextStyleBuilder(context).setText(text).setEmphasizedText(*boldedText).setTypeFace(R.font.noto_sans_bold).text
}

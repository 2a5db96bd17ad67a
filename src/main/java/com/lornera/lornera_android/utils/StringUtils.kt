package com.lornera.lornera_android.utils

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.core.spannable.CustomTypefaceSpan
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.math.BigDecimal
import java.text.DecimalFormat

object StringUtils {

    /**
     * "1234567" -> "1,234,567". Up to two decimals are kept ("1.5" stays "1.5"); text that is not a
     * number is returned unchanged, and null gives "".
     */
    fun setKoreanWonMark(value: String?): String {
        val number = value?.trim()?.toBigDecimalOrNull() ?: return value ?: ""
        return DecimalFormat("#,##0.##").format(number)
    }

    @JvmName("setKoreanWonMarkExt")
    fun String?.setKoreanWonMark(): String = setKoreanWonMark(this)

    // 걸음 수 등 숫자에 천 단위 구분 쉼표
    fun setKoreanDecimalMark(value: String): String = setKoreanWonMark(value)

    /**
     * An amount in won as 만원 units, for text followed by "만원": "150000" -> "15", "45000.0" -> "4.5".
     */
    fun getAmountWithWon(value: String): String {
        val number = value.trim().toBigDecimalOrNull() ?: return value
        return DecimalFormat("#,##0.#").format(number.divide(BigDecimal(10000)))
    }

    /**
     * 4.0 -> "4", 4.5 -> "4.5"
     */
    fun formatIntOrDoubleNumber(number: Number): String {
        val value = number.toDouble()
        return if (value % 1.0 == 0.0) value.toLong().toString() else number.toString()
    }

    @JvmName("formatIntOrDoubleNumberExt")
    fun Number.formatIntOrDoubleNumber(): String = formatIntOrDoubleNumber(this)

    /**
     * Only the digits of the text: "10,000원" -> "10000".
     */
    fun getIntValue(text: String): String = text.filter { it in '0'..'9' }

    fun convertStringToRequestBody(value: String?): RequestBody =
        (value ?: "").toRequestBody("text/plain".toMediaTypeOrNull())

    /**
     * Styles the first occurrence of target in string. color is a "#rrggbb" text, font a font
     * resource and fontSize in dp; null leaves that style out.
     */
    fun setTextStyle(
        context: Context?,
        string: String,
        target: String?,
        color: String?,
        font: Int?,
        fontSize: Int?,
    ): SpannableString {
        val spannable = SpannableString(string)
        if (target.isNullOrEmpty()) return spannable
        val start = string.indexOf(target)
        if (start < 0) return spannable
        val end = start + target.length

        color?.let {
            spannable.setSpan(ForegroundColorSpan(Color.parseColor(it)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (context != null && font != null) {
            ResourcesCompat.getFont(context, font)?.let {
                spannable.setSpan(CustomTypefaceSpan("", it), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        fontSize?.let {
            spannable.setSpan(AbsoluteSizeSpan(it, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    // color as a colour resource
    fun setTextStyle(
        context: Context?,
        string: String,
        target: String?,
        @ColorRes color: Int,
        font: Int?,
        fontSize: Int?,
    ): SpannableString {
        val spannable = setTextStyle(context, string, target, null, font, fontSize)
        val start = if (target.isNullOrEmpty()) -1 else string.indexOf(target)
        if (context != null && start >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, color)),
                start,
                start + target!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    // the whole string
    fun setTextStyle(context: Context?, string: String, color: String?, font: Int?, fontSize: Int?): SpannableString =
        setTextStyle(context, string, string, color, font, fontSize)

    fun setTextColor(context: Context, text: String, @ColorRes color: Int): SpannableString {
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * True when the Hangul syllable ends in a final consonant (받침): '현' -> true, '수' -> false.
     * Characters that are not Hangul syllables give false.
     */
    fun isFinishJongsung(char: Char): Boolean {
        if (char !in '가'..'힣') return false
        return (char - '가') % 28 != 0
    }

    /**
     * A complete letter or digit; a lone Hangul consonant or vowel still being typed (ㄱ, ㅏ) is not.
     */
    fun isOneLetter(char: Char): Boolean = char.isLetterOrDigit() && char !in '\u3131'..'\u318E'

    /**
     * The first run of 5 or more of the same character, or null when there is none.
     */
    fun findConsecutiveLetters(text: String): MatchResult? = Regex("(.)\\1{4,}").find(text)

    // e.g. "Samsung SM-S918N"
    @get:JvmName("deviceNameProp")
    val deviceName: String get() = getDeviceName()

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER ?: ""
        val model = Build.MODEL ?: ""
        val name = if (model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model"
        return name.replaceFirstChar { it.uppercase() }
    }

    // e.g. "14"
    @get:JvmName("osVersionProp")
    val osVersion: String get() = getOsVersion()

    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    /**
     * The file path behind a content uri, or the uri itself as text when the provider gives none.
     */
    fun getRealPathFromUri(context: Context, uri: Uri): String {
        if (uri.scheme == "file") return uri.path ?: uri.toString()
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            } ?: uri.toString()
        } catch (e: Exception) {
            uri.toString()
        }
    }

    class TranslatedText(val translatedText: String)

    /**
     * Translations of texts, in the same order. The tree holds no translation service to call, so
     * this answers null, which the callers treat as a failed translation (the message stays as it
     * is).
     */
    suspend fun textTranslation(texts: Array<String>): List<TranslatedText>? = null
}

/*
 * Holds one baby's profile as deserialized by Gson and derives display strings from it. Equality
 * and hashing use only the identity and profile fields, leaving out the image, pidx and server
 * age. The text helpers parse birthDate with Joda LocalDate and measure against today's date. They
 * fall back to the server-supplied age, an empty string or 0 when the date is empty or malformed.
 * getBabyInfo and isPregnantState combine these helpers to choose between the born and expecting
 * presentations.
 */
package com.lornera.lornera_android.core.model

import androidx.annotation.Keep
import com.lornera.lornera_android.utils.DateUtils
import com.google.gson.annotations.SerializedName

import org.joda.time.LocalDate
import org.joda.time.Months

@Keep
data class BabyInfoModel(

    @SerializedName("idx", alternate = ["bidx"])
    val idx: String,

    @SerializedName("pidx")
    val pidx: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("profile_image")
    val profileImage: FileResponseModel?,

    @SerializedName("birth_date")
    val birthDate: String,

    @SerializedName("sex")
    val sex: Int,

    @SerializedName("precaution")
    val precaution: String,

    @SerializedName("age")
    val age: Int,

    @SerializedName("is_pregnant")
    val isPregnant: Int = 0
) {
    // profileImage, pidx and age are left out of equality on purpose
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes rather than using `is` keeps equals symmetric with any
        // subclass instance.
        if (javaClass != other?.javaClass) return false

        other as BabyInfoModel

        // A null field matches only a null field on the other side, in line with hashCode.
        if (idx != other.idx) return false
        if (name != other.name) return false
        if (birthDate != other.birthDate) return false
        if (sex != other.sex) return false
        if (isPregnant != other.isPregnant) return false
        if (precaution != other.precaution) return false

        return true
    }

    override fun hashCode(): Int {
        // The same six fields as equals are folded in with the usual 31 multiplier, so objects
        // that are equal under equals get equal hash codes.
        var result = idx?.hashCode() ?: 0.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0.hashCode())
        result = 31 * result + (birthDate?.hashCode() ?: 0.hashCode())
        result = 31 * result + Integer.valueOf(sex).hashCode()
        result = 31 * result + Integer.valueOf(isPregnant).hashCode()
        result = 31 * result + (precaution?.hashCode() ?: 0.hashCode())
        return result
    }

    // age values of 1000 and above encode months (age / 1000)
    private fun getAgeFromAge(): String {
        // Integer division drops the remainder: 1500 yields "1개월", while 5 yields "5세".
        return if (age >= 1000) {
            "${age / 1000}개월"
        } else {
            "${age}세"
        }
    }

    fun getAgeText(): String {
        // An empty date falls back to the server-computed age, whereas the other helpers return an
        // empty string or 0 instead.
        if (birthDate.isNullOrEmpty()) return getAgeFromAge()
        return try {
            // A malformed date string makes the LocalDate constructor throw
            // IllegalArgumentException, which is caught below and turned into an empty string.
            val birthJodaTime = LocalDate(birthDate)
            val nowJodaTime = LocalDate()

            val month = Months.monthsBetween(birthJodaTime, nowJodaTime)
            // Up to 24 whole months the age is shown in months; from 25 on it switches to the
            // calendar-year count, current year minus birth year plus one, so a birth three
            // calendar years back reads "4세".
            if (month.months < 25) {
                "${month.months}개월"
            } else {
                "${nowJodaTime.minusYears(birthJodaTime.year).year + 1}세"
            }
        } catch (ex: IllegalArgumentException) {
            ""
        }
    }

    fun getMonth(): String {
        // Returns whole months between the birth date and today; a future birth date produces a
        // negative count.
        if (birthDate.isNullOrEmpty()) return ""
        return try {
            val birthJodaTime = LocalDate(birthDate)
            val nowJodaTime = LocalDate()
            "${Months.monthsBetween(birthJodaTime, nowJodaTime).months}개월"
        } catch (ex: IllegalArgumentException) {
            ""
        }
    }

    fun getKoreanAgeText(): String {
        if (birthDate.isNullOrEmpty()) return ""
        return try {
            val birthJodaTime = LocalDate(birthDate)
            // Only the year fields matter here: the month and day of birth never change the
            // result.
            val nowJodaTime = LocalDate()
            "${nowJodaTime.minusYears(birthJodaTime.year).year + 1}세"
        } catch (ex: IllegalArgumentException) {
            ""
        }
    }

    fun getSexText(): String {
        return if (sex == 0) {
            "남아"
        } else {
            "여아"
        }
    }

    fun getBirthDate8digit(): String {
        // A midnight time is appended so the date-only value fits a date-time input before it is
        // reformatted to eight digits.
        return DateUtils.getDateWithFormat("$birthDate 00:00:00", "yyyyMMdd")
    }

    fun getBabyInfo(): String {
        // isPregnant is checked against 0, so any nonzero flag selects the due-date form.
        return if (isPregnant == 0) {
            "$name / ${getAgeText()} / ${getSexText()}"
        } else {
            "$name / 출산 예정 / ${getSexText()}"
        }
    }

    fun getMonthValue(): Int {
        if (birthDate.isNullOrEmpty()) return 0

        return try {
            val birthJodaTime = LocalDate(birthDate)
            val nowJodaTime = LocalDate()
            // This is negative when the birth date lies in the future, which isPregnantState
            // relies on.
            Months.monthsBetween(birthJodaTime, nowJodaTime).months
        } catch (ex: IllegalArgumentException) {
            // Parse failures yield 0, which is indistinguishable from a baby born this month.
            0
        }
    }

    /**
     * A baby also counts as pregnant when its birth date is still ahead of today, even if the flag
     * is 0.
     */
    fun isPregnantState() = isPregnant == 1 || getMonthValue() < 0
}

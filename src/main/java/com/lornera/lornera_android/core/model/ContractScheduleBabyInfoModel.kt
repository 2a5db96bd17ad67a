/*
 * Holds one baby's contract schedule details as parsed by Gson and turns the birth date string
 * into display labels. Each date-based getter parses birthDate as a Joda LocalDate and compares it
 * with today on every read, so nothing is cached and results move with the clock. A missing or
 * unparseable date gives an empty label or zero months instead of throwing. The month count also
 * drives isPregnantState, which picks the expected-birth label in scheduleBabyInfo.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate
import org.joda.time.Months

/**
 * A value of 1 in isPregnant marks the pregnant state; it defaults to 0 when a constructor call
 * leaves it out.
 */
data class ContractScheduleBabyInfoModel(
    @SerializedName("idx")
    val idx: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("name_eng")
    val nameEng: String,
    @SerializedName("birth_date")
    val birthDate: String,
    @SerializedName("sex")
    val sex: Int,
    @SerializedName("precaution")
    val precaution: String,
    @SerializedName("is_pregnant")
    val isPregnant: Int = 0
) {
    // Gson may leave string fields null; a null on either side counts as a match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContractScheduleBabyInfoModel

        if (idx != null && other.idx != null && idx != other.idx) return false
        if (name != null && other.name != null && name != other.name) return false
        if (nameEng != null && other.nameEng != null && nameEng != other.nameEng) return false
        if (birthDate != null && other.birthDate != null && birthDate != other.birthDate) return false
        if (sex != other.sex) return false
        if (isPregnant != other.isPregnant) return false
        if (precaution != null && other.precaution != null && precaution != other.precaution) return false

        return true
    }

    // Only the fields that equals compares strictly go into the hash, since a null string matches any value.
    override fun hashCode(): Int {
        var result = sex.hashCode()
        result = 31 * result + isPregnant.hashCode()
        return result
    }

    val ageText: String
        get() {
            if (birthDate.isNullOrEmpty()) return ""

            return try {
                val birthLocalDate = LocalDate(birthDate)
                val currentDate = LocalDate()

                val monthDiff = Months.monthsBetween(birthLocalDate, currentDate).months
                // The .year of minusYears(birth year) is the current year minus the birth year,
                // and adding one counts the birth year as 1, so a child born in the previous
                // calendar year shows 2.
                val yearDiff = currentDate.minusYears(birthLocalDate.year).year + 1

                // Up to 24 whole months the label shows months; from 25 on it shows the year
                // count, so 30 months gives the year label.
                if (monthDiff < 25) {
                    "${monthDiff}개월"
                } else {
                    "${yearDiff}세"
                }
            } catch (e: IllegalArgumentException) {
                ""
            }
        }

    val month: String
        get() {
            if (birthDate.isNullOrEmpty()) return ""

            return try {
                val birthLocalDate = LocalDate(birthDate)
                val currentDate = LocalDate()

                val monthDiff = Months.monthsBetween(birthLocalDate, currentDate).months
                "${monthDiff}개월"
            } catch (e: IllegalArgumentException) {
                ""
            }
        }

    val age: String
        get() {
            if (birthDate.isNullOrEmpty()) return ""

            return try {
                val birthLocalDate = LocalDate(birthDate)
                val currentDate = LocalDate()

                val yearDiff = currentDate.minusYears(birthLocalDate.year).year + 1
                "${yearDiff}세"
            } catch (e: IllegalArgumentException) {
                ""
            }
        }

    val sexText: String
        get() {
            // Only 0 gets the boy label; any other value gets the girl label.
            return if (sex == 0) "남아" else "여아"
        }

    val scheduleBabyInfo: String
        get() {
            // A future birth date also takes this branch through isPregnantState, so no age text
            // is shown for it.
            return if (isPregnantState) {
                "$name ∙ $sexText (출산 예정)"
            } else {
                "$name ∙ $sexText ($ageText)"
            }
        }

    val monthValue: Int
        get() {
            if (birthDate.isNullOrEmpty()) return 0

            return try {
                val birthLocalDate = LocalDate(birthDate)
                val currentDate = LocalDate()
                // monthsBetween counts whole months and turns negative once the birth date is at
                // least one full month ahead.
                Months.monthsBetween(birthLocalDate, currentDate).months
            } catch (e: IllegalArgumentException) {
                0
            }
        }

    /**
     * A birth date less than a month ahead gives 0 months, so it counts as pregnant only when
     * isPregnant is 1.
     */
    val isPregnantState: Boolean
        get() = isPregnant == 1 || monthValue < 0
}

/*
 * Describes one extra cleaning service option read from JSON: its name, unit, icon, per-unit
 * prices and pay for regular and foreign sitters, and its dates. It is Serializable so it can be
 * written out with Java serialization.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ExtraCleaningServiceInfo : Serializable {
    @SerializedName("idx")
    var idx = 0
        /**
         * The private setter lets only Gson reflection or this class change idx. The same holds
         * for the other private-set fields.
         */
        private set

    @SerializedName("name")
    val name: String = ""

    @SerializedName("unit")
    val unit: String = ""

    @SerializedName("icon_image_name")
    val iconImageName: String =""

    @SerializedName("pay_per_unit")
    var payPerUnit: Long? = null
        private set

    @SerializedName("pay_per_unit_for_foreign_sitter")
    var payPerUnitForForeignSitter: Long? = null
        private set

    @SerializedName("foreign_sitter_paid_per_unit")
    var foreignSitterPaidPerUnit = 0
        private set

    @SerializedName("sitter_paid_per_unit")
    var sitterPaidPerUnit = 0
        private set

    @SerializedName("working_hour_per_unit")
    var workingHourPerUnit = 0
        private set

    @SerializedName("started_at")
    val startedAt = ""

    @SerializedName("ended_at")
    val endedAt = ""

    @SerializedName("start_date")
    val startDate = ""

    @SerializedName("quantity")
    val quantity = 1

    /**
     * useDates, amount and isSelected have no SerializedName, so Gson matches them only by their
     * own field names.
     */
    val useDates: MutableList<String> = ArrayList()

    var amount = 1

    var isSelected = false
}

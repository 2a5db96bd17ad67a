/*
 * Holds one ticket record that Gson fills from snake_case JSON keys and that can be sent through
 * an Android Parcel. writeToParcel writes every field in a fixed order and the CREATOR reads them
 * back in that same order, so both sides must change together. The nested CancelDetailInfo list is
 * written inline by calling each element's own writeToParcel, after a presence flag and a count.
 */
package com.lornera.lornera_android.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KBTicketInfo(
    @SerializedName("idx") val idx: Int,
    @SerializedName("amount") val amount: Int,
    @SerializedName("lornera_hours") val lorneraHours: Float,
    @SerializedName("valid_at") val validAt: String,
    @SerializedName("available_contract_start_at") val availableContractStartAt: String,
    @SerializedName("available_contract_end_at") val availableContractEndAt: String,
    @SerializedName("expired_at") val expiredAt: String,
    @SerializedName("total_used_hours") val totalUsedHours: Float,
    @SerializedName("total_used_amount") val totalUsedAmount: Int,
    @SerializedName("total_canceled_hours") val totalCanceledHours: Float,
    @SerializedName("cancel_times_details") val cancelTimesDetails: Array<CancelDetailInfo>?,
    @SerializedName("remaining_hours") val remainingHours: Float,
    @SerializedName("remaining_amount") val remainingAmount: Int
) : Parcelable {
    data class CancelDetailInfo(
        @SerializedName("canceled_at") val canceledAt: String,
        @SerializedName("reasons") val reasons: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only the two strings, with no type header. The parent calls this directly, so
         * createFromParcel must read exactly two strings in this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(canceledAt)
            dest.writeString(reasons)
        }

        companion object CREATOR : Parcelable.Creator<CancelDetailInfo> {
            /**
             * Reads the two strings in the order they were written. If either comes back null, the
             * !! throws a NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel): CancelDetailInfo {
                return CancelDetailInfo(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CancelDetailInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel stores no field names. Moving or dropping one write here shifts every later read in
     * createFromParcel onto the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idx)
        dest.writeInt(amount)
        dest.writeFloat(lorneraHours)
        dest.writeString(validAt)
        dest.writeString(availableContractStartAt)
        dest.writeString(availableContractEndAt)
        dest.writeString(expiredAt)
        dest.writeFloat(totalUsedHours)
        dest.writeInt(totalUsedAmount)
        dest.writeFloat(totalCanceledHours)

        // Encodes the nullable array as a flag: 0 for null, 1 for present. When present, the flag
        // is followed by the size and then each element's strings. For example, two details write
        // 1, then 2, then four strings.
        if(cancelTimesDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val arrSize = cancelTimesDetails.size
            dest.writeInt(arrSize)
            for(i in 0 until arrSize) {
                // Elements are written inline without a class name, so the reader must already
                // know they are CancelDetailInfo.
                cancelTimesDetails[i].writeToParcel(dest, flags)
            }
        }
        // These fields come after the variable-length section. They are read only once the whole
        // array has been consumed.
        dest.writeFloat(remainingHours)
        dest.writeInt(remainingAmount)
    }

    companion object CREATOR : Parcelable.Creator<KBTicketInfo> {
        override fun createFromParcel(parcel: Parcel): KBTicketInfo {
            val idx = parcel.readInt()
            val amount = parcel.readInt()
            val lorneraHours = parcel.readFloat()
            val validAt = parcel.readString()!!
            val availableContractStartAt = parcel.readString()!!
            val availableContractEndAt = parcel.readString()!!
            val expiredAt = parcel.readString()!!
            val totalUsedHours = parcel.readFloat()
            val totalUsedAmount = parcel.readInt()
            val totalCanceledHours = parcel.readFloat()
            val hasOptionalCancelTimesDetails = parcel.readInt()
            // Only a flag of exactly 0 means null; any other value is read as a size followed by
            // the elements.
            val cancelTimesDetails = if(hasOptionalCancelTimesDetails == 0) {
                null
            } else {
                val arrSize = parcel.readInt()
                // The Array constructor runs the lambda for each index from 0 upward, so each
                // element takes the next two strings in write order.
                Array(arrSize) { CancelDetailInfo.createFromParcel(parcel) }
            }
            val remainingHours = parcel.readFloat()
            val remainingAmount = parcel.readInt()
            return KBTicketInfo(
                idx, amount, lorneraHours, validAt,
                availableContractStartAt, availableContractEndAt, expiredAt,
                totalUsedHours, totalUsedAmount, totalCanceledHours,
                cancelTimesDetails,
                remainingHours, remainingAmount
            )
        }

        override fun newArray(size: Int): Array<KBTicketInfo?> {
            return arrayOfNulls(size)
        }
    }
}

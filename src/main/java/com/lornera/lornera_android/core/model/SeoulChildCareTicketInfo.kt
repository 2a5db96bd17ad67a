/*
 * Holds one ticket record parsed by Gson from the annotated JSON keys, and lets it pass between
 * Android components as a Parcelable. writeToParcel flattens the fields in declaration order, and
 * each nullable array or Int becomes a 0/1 presence flag followed by its contents.
 * Creator.createFromParcel reads them back in exactly that order. Nested CancelDetailInfo and
 * PaymentCardModel entries are written inline by their own writeToParcel, so the outer and inner
 * orders must stay in step.
 */
package com.lornera.lornera_android.core.model

import android.os.Parcel
import android.os.Parcelable
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

/**
 * When Gson parses, remaining hours and amount accept either the "remaining_" or the "remained_"
 * key.
 */
data class SeoulChildCareTicketInfo(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("lornera_hours")
    val lorneraHours: Float,
    @SerializedName("num_babies")
    val numBabies: Int,
    @SerializedName("valid_at")
    val validAt: String,
    @SerializedName("expired_at")
    val expiredAt: String,
    @SerializedName("total_used_hours")
    val totalUsedHours: Float,
    @SerializedName("total_used_amount")
    val totalUsedAmount: Int,
    @SerializedName("total_canceled_hours")
    val totalCanceledHours: Float,
    @SerializedName("cancel_times_details")
    val cancelTimesDetails: Array<CancelDetailInfo>?,
    @SerializedName(value="remaining_hours",alternate = ["remained_hours"])
    val remainingHours: Float,
    @SerializedName(value="remaining_amount",alternate = ["remained_amount"])
    val remainingAmount: Int,
    @SerializedName("retrieval_amount")
    val retrievalAmount: Int?,
    @SerializedName("retrieval_reasons")
    val retrievalReasons: String?,
    @SerializedName("retrieved_at")
    val retrievedAt: String?,
    @SerializedName("payment_card")
    val paymentCards: Array<PaymentCardModel>?,
    @SerializedName("status")
    val status: String?
) : Parcelable {

    /**
     * Converts hours to milliseconds as hours × 3,600,000 and drops any fraction, so 1.5 hours
     * gives 5,400,000 ms. The value is computed on each access and is never parcelled.
     */
    val lorneraHoursToMils: Long get() = (lorneraHours * 60 * 60 * 1000).toLong()
    val totalUsedHoursToMils: Long get() = (totalUsedHours * 60 * 60 * 1000).toLong()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idx)
        parcel.writeInt(amount)
        parcel.writeFloat(lorneraHours)
        parcel.writeInt(numBabies)
        parcel.writeString(validAt)
        parcel.writeString(expiredAt)
        parcel.writeFloat(totalUsedHours)
        parcel.writeInt(totalUsedAmount)
        parcel.writeFloat(totalCanceledHours)
        val cancelDetails = cancelTimesDetails
        // A 0 flag marks null and nothing follows it. A 1 flag is followed by the count and then
        // each entry. An empty array writes 1 and 0, so it reads back as an empty array, not null.
        if( cancelDetails == null ) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(cancelDetails.size)
            cancelDetails.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeFloat(remainingHours)
        parcel.writeInt(remainingAmount)
        val _retrievalAmount = retrievalAmount
        // Null is written as a lone 0 flag. Otherwise 1 is followed by the value, so a real amount
        // of 0 stays distinct from null.
        if( _retrievalAmount == null ) parcel.writeInt( 0 )
        else {
            parcel.writeInt(1)
            parcel.writeInt( _retrievalAmount )
        }
        // Nullable strings need no flag because writeString accepts null and readString returns
        // it.
        parcel.writeString(retrievalReasons)
        parcel.writeString(retrievedAt)
        val _paymentCard = paymentCards
        if( _paymentCard == null ) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt( _paymentCard.size )
            _paymentCard.forEach { it.writeToParcel( parcel, flags ) }
        }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SeoulChildCareTicketInfo> {
        override fun createFromParcel(parcel: Parcel): SeoulChildCareTicketInfo {
            // Arguments are read by position in the order writeToParcel wrote them. Each
            // conditional consumes its flag before the count or value. Adding or reordering a
            // field on only one side shifts every later read.
            return SeoulChildCareTicketInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readFloat(),
                if( parcel.readInt() == 0 ) null else Array(parcel.readInt()) { CancelDetailInfo.CREATOR.createFromParcel( parcel ) },
                parcel.readFloat(),
                parcel.readInt(),
                if( parcel.readInt() == 0 ) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if( parcel.readInt() == 0 ) null else Array(parcel.readInt()) { parcelableCreator<PaymentCardModel>().createFromParcel( parcel ) },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SeoulChildCareTicketInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeoulChildCareTicketInfo> = Creator()
    }

    /**
     * Each entry is written inline, between the ticket's array count and its next field.
     */
    data class CancelDetailInfo(
        @SerializedName("canceled_at")
        val canceledAt: String,
        @SerializedName("reasons")
        val reasons: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(canceledAt)
            parcel.writeString(reasons)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<CancelDetailInfo> {
            /**
             * The !! reads rely on the two non-null properties always having written strings.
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

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CancelDetailInfo> = Creator()
        }
    }
}

/*
 * Carries an applicant record parsed from JSON by Gson and makes it Parcelable so it can be passed
 * between Android components. The parcel constructor and writeToParcel must handle the ten fields
 * in the same order and with the same types, because Parcel reads are positional.
 */
package com.lornera.lornera_android.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SeoulChildCareApplicantInfo(
    @SerializedName("pidx")
    val pidx: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("approval_status")
    val approvalStatus: Int,
    @SerializedName("district_location_idx")
    val districtLocationIdx: Int,
    @SerializedName("district_location_name")
    val districtLocationName: String,
    @SerializedName("num_applicable_babies")
    val numApplicableBabies: Int,
    @SerializedName("available_lornera_hours")
    val availableLorneraHours: Int,
    @SerializedName("available_amount")
    val availableAmount: Int,
    @SerializedName("num_tickets")
    val numTickets: Int,
    @SerializedName("is_using_daycare")
    val isUsingDaycare: Int,
) : Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. The two strings are
     * asserted non-null, so a parcel holding a null string in either slot throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pidx)
        parcel.writeString(name)
        parcel.writeInt(approvalStatus)
        parcel.writeInt(districtLocationIdx)
        parcel.writeString(districtLocationName)
        parcel.writeInt(numApplicableBabies)
        parcel.writeInt(availableLorneraHours)
        parcel.writeInt(availableAmount)
        parcel.writeInt(numTickets)
        parcel.writeInt(isUsingDaycare)
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it as the Parcelable creator field.
     */
    companion object CREATOR : Parcelable.Creator<SeoulChildCareApplicantInfo> {
        override fun createFromParcel(parcel: Parcel): SeoulChildCareApplicantInfo {
            return SeoulChildCareApplicantInfo(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<SeoulChildCareApplicantInfo?> {
            return arrayOfNulls(size)
        }
    }
}

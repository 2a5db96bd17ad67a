/*
 * Holds one working-type category that Gson decodes from snake_case JSON, where each category can
 * hold its own subcategories, and writes the whole tree to an Android Parcel and back.
 * writeToParcel and createFromParcel must match field for field. The nullable Int and the list are
 * each preceded by an Int flag, and the children are written recursively in list order.
 */
package com.lornera.lornera_android.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SitterWorkingType(
    @SerializedName("idx") val idx: Int,
    @SerializedName("parents_category_idx") val parentsCategoryIdx: Int?,
    @SerializedName("category_name") val categoryName: String,
    @SerializedName("shorten_category_name") val shortenCategoryName: String?,
    @SerializedName("sales_boundary") val salesBoundary: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("icon_disabled") val iconDisabled: String?,
    @SerializedName("image_name") val imageName: String?,
    @SerializedName("sub_categories") val subCategories: List<SitterWorkingType>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(idx)
            // Parcel has no nullable Int, so a 0 or 1 flag comes first: null writes just 0, and a
            // value of 5 writes 1 then 5.
            if (parentsCategoryIdx == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(parentsCategoryIdx)
            }
            writeString(categoryName)
            writeString(shortenCategoryName)
            writeString(salesBoundary)
            writeString(description)
            writeString(icon)
            writeString(iconDisabled)
            writeString(imageName)
            // The list uses the same flag, so null reads back as null, while an empty list writes
            // 1 then size 0 and reads back as an empty list.
            if (subCategories == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Size followed by each element, without per-element null markers
                writeInt(subCategories.size)
                // Each child writes itself through this same method, so a tree of any depth is
                // written depth-first.
                for (type in subCategories) {
                    type.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks for a creator named CREATOR when it rebuilds the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SitterWorkingType> {
        override fun createFromParcel(parcel: Parcel): SitterWorkingType {
            // Arguments are evaluated left to right, so the reads follow the order writeToParcel
            // used. A null categoryName fails at the !!.
            return SitterWorkingType(
                parcel.readInt(),
                parcel.readInt().let { if(it == 0) null else parcel.readInt() },
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    if(it == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // Sizes the list to the written count, then reads each child recursively.
                        ArrayList<SitterWorkingType>(size).apply {
                            repeat(size) { add(createFromParcel(parcel)) }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SitterWorkingType?> {
            return arrayOfNulls(size)
        }
    }
}

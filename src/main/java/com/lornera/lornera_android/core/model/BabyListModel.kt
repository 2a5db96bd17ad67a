/*
 * Gson wrapper for the "baby_list" array of babies.
 */
package com.lornera.lornera_android.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BabyListModel(
    @SerializedName("baby_list")
    val babyList: Array<BabyInfoModel>
) {

    /**
     * A data class's generated equals would compare the array by reference. This override compares
     * element by element through BabyInfoModel.equals, and hashCode matches it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BabyListModel

        if (!babyList.contentEquals(other.babyList)) return false

        return true
    }

    override fun hashCode(): Int {
        return babyList.contentHashCode()
    }
}

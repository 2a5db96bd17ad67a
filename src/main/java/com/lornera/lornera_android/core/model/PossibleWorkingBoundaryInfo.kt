/*
 * Gson-mapped pair of work category lists, one possible and one impossible, and either may be
 * null.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class PossibleWorkingBoundaryInfo(
    @SerializedName("possible_work") val possibleWorks: Array<WorkCategory>?,
    @SerializedName("impossible_work") val impossibleWorks: Array<WorkCategory>?
) {
    /**
     * One category, made of its index and display name.
     */
    data class WorkCategory(@SerializedName("idx") val idx: Int, @SerializedName("category_name") val categoryName: String)
}

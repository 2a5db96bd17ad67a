/*
 * Pairs a category's index and name read from JSON with a local selection flag that equals and
 * copy ignore.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class WorkingBoundaryCategoryModel(
    @SerializedName(value = "idx")
    val idx : Int,
    @SerializedName("category_name")
    val categoryName : String,
){
    var isSelected = false
}

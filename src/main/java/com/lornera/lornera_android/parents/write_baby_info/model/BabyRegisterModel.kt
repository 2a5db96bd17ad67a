/*
 * Holds the fields sent to register a baby; Gson writes each property under the key in its
 * @SerializedName, so renaming a property keeps the JSON key the same.
 */
package com.lornera.lornera_android.parents.write_baby_info.model

import com.google.gson.annotations.SerializedName

data class BabyRegisterModel (
    @SerializedName("name")
    val name: String,
    @SerializedName("birth_date")
    val birthDay : String,
    @SerializedName("sex")
    val sex : Int,
    @SerializedName("precaution")
    val precaution : String,
    @SerializedName("personality_idxs")
    val personalityIdxs : String,
    @SerializedName("is_pregnant")
    val isPregnant : Int
)

/*
 * Holds one self hash entry, its idx and hash_name, as mapped by Gson.
 */
package com.lornera.lornera_android.sitter.write_profile.model

import com.google.gson.annotations.SerializedName

data class SelfHashModel(
    @SerializedName("idx")
    val idx: String,
    @SerializedName("hash_name")
    val hashName: String
)

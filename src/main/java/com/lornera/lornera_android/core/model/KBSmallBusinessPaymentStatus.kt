/*
 * Gson-parsed status text with its bolded strings, serializable as one object.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The generated equals and hashCode compare boldedText by array reference, not by content.
 */
data class KBSmallBusinessPaymentStatus(
    @SerializedName("text")
    val text : String,
    @SerializedName("bolded_text")
    val boldedText : Array<String>
) : Serializable

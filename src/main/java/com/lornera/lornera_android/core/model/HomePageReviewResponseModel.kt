/*
 * Wraps the JSON reviews array and overrides equality so that responses are compared by their
 * contents.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class HomePageReviewResponseModel(
    //1. 정보 리스트
    @SerializedName("reviews")
    val reviewList : Array<HomepageReviewModel>,

    )
{


    /**
     * A data class compares array properties by reference, so this compares the elements in order
     * instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HomePageReviewResponseModel

        if (!reviewList.contentEquals(other.reviewList)) return false

        return true
    }

    /**
     * This matches equals(), so responses with equal arrays give the same hash.
     */
    override fun hashCode(): Int {
        return reviewList.contentHashCode()
    }
}

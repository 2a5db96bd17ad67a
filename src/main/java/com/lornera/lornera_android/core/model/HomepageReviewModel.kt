/*
 * Gson fills one homepage review from JSON.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * The writer key fills name. The fields name, sitterName and writeDate are nullable, and points is
 * a Float.
 */
data class HomepageReviewModel(
    //1. idx
    @SerializedName("idx")
    val idx : Int,
    //2. 작성자
    @SerializedName("writer")
    val name : String?,
    //3. 작성자  pidx
    @SerializedName("pidx")
    val pidx : Int,
    //4. 별점
    @SerializedName("points")
    val points : Float,
    //5. 후기내용
    @SerializedName("contents")
    val contents : String,
    //6. 펫시터 이름
    @SerializedName("sitter_name")
    val sitterName : String?,
    //7. 작성 일자
    @SerializedName("write_date")
    val writeDate : String?,
    )

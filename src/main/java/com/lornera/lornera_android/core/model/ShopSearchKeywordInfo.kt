package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/*
 * 인기 검색어 데이터 오브젝트
 */
data class ShopSearchKeywordInfo(
    @SerializedName("idx") val idx:Int,           //id
    @SerializedName("keyword") val keyword:String           //검색 키워드
)

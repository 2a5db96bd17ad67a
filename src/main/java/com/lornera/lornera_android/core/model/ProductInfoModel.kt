/*
 * Describes one product that Gson maps from JSON, with nullable types on several fields. The
 * nested ProductType enum turns a numeric type code into a constant that carries a display label.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ProductInfoModel(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("type")
    val productType: Int?, // 상품 구분 (1. 돌봄 2. 가사)
    @SerializedName("price")
    val price: Int, // 상품가격
    @SerializedName("price_for_subsidy")
    val priceForSubsidy: Int?, // 정부지원금 대상 가격
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("product_description")
    val productDescription: String,
    @SerializedName("sitter_shown_name")
    val sitterShownName: String?, // 돌봄이 보는 상품명
    @SerializedName("max_care_baby_number")
    val maxCareBabyNumber: Int, // 돌봄 아이 수 최대 값
    @SerializedName("min_care_baby_number")
    val minCareBabyNumber: Int, // 돌봄 아이 수 최소 값
    @SerializedName("is_goverment_housework_product")
    val isGovernmentHouseworkProduct: Int? = -1, //0:false   1:true  -1:null
    @SerializedName("is_premium_available")
    val isPremiumAvailable: Boolean?
){
    /**
     * Each constant pairs the numeric code sent in the type field with a Korean label. NONE, with
     * code -1, is the fallback when no code matches.
     */
    enum class ProductType(val value: Int, val label: String) {
        NONE(-1, "미지정"),
        LORNERA(1, "돌봄"),
        HOUSE_KEEPING(2, "청소"),
        LORNERA_HOUSE_KEEPING(3, "돌봄+가사"),
        FOREIGNER_GASA(4, "외국인 가사관리사");


        companion object {
            /**
             * find searches values() in order for the first matching code. For example, find(3)
             * returns LORNERA_HOUSE_KEEPING, while find(0) or find(5) matches nothing and returns
             * NONE.
             */
            fun find(value: Int): ProductType {
                return values().let { types ->
                    types.find { it.value == value } ?: NONE
                }
            }
        }
    }
}

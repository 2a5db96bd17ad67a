/*
 * Pairs each search sort order with an integer code and the label shown for it.
 */
package com.lornera.lornera_android.parents.shop.buying_info.type

enum class SearchOrderConditionType(val value: Int, val description: String) {
    NONE(-1, ""),
    LATEST(0, "최신순으로 보기"),
    DUE_SOON(1, "마감 빠른순으로 보기"),
    PRICE_ASC(2, "가격 낮은순으로 보기"),
    PRICE_DESC(3, "가격 높은순으로 보기"),
    ACCURACY(4, "정확도순으로 보기");
}

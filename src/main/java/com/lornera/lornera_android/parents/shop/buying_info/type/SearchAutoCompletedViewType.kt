/*
 * Names autocomplete view states for recent searches and for loading, empty or filled keyword and
 * product results.
 */
package com.lornera.lornera_android.parents.shop.buying_info.type

enum class SearchAutoCompletedViewType(value: Int) {
    RECENT_NONE(0),
    RECENT_EXISTS(1),
    KEYWORD_LOADING(2),
    KEYWORD_NOT_EXISTS(3),
    KEYWORD_EXISTS(4),
    PRODUCT_EXISTS(5),
    PRODUCT_NOT_EXISTS(6),
    PRODUCT_LOADING(7)
}

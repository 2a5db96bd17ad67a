/*
 * Maps each search assortment to an integer code and a display label.
 */
package com.lornera.lornera_android.parents.shop.buying_info.type

enum class SearchAssortmentType(
    val value: Int,
    val description: String,
) {
    ALL(-1, "전체"),
    GROUP_BUYING(0, "공구"),
    HOT_DEAL(1, "핫딜");
}

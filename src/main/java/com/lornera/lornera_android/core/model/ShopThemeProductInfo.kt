/*
 * Pairs a theme with one of its products, which may be null.
 */
package com.lornera.lornera_android.core.model

data class ShopThemeProductInfo(
    val shopProductInfo: ShopProductInfo?,
    val themeInfo : ShopThemeInfo,
)

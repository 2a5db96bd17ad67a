package com.lornera.lornera_android.parents.shop

import standin.server.StandInServer

/** Shop content as the server would hold it: one category, one deal in one fixed theme, one hot keyword, one Coupang product. */
object ShopKit {
    fun fill(server: StandInServer) {
        val shop = server.state.parentsHome
        val category = mutableMapOf<String, Any?>("idx" to 1, "name" to "기저귀", "ios_icon_name" to "", "aos_icon_name" to "", "seq" to 1)
        shop.shopCategories.add(category)
        // The affiliate_url is the address ParentsShopTest expects the web view to load after a
        // product with action_type 1 is tapped.
        shop.shopProducts.add(mutableMapOf("idx" to 11, "title" to "아기 물티슈", "description" to "", "price" to 9900, "source_url" to "",
            "affiliate_url" to "https://shop.example/11", "action_type" to 1, "buying_type" to 1, "sales_channel_name" to "쿠팡",
            "selling_type" to 0, "sales_channel_idx" to 1, "is_reported" to 0, "opened_at" to "2020-01-01 00:00:00",
            "closed_at" to "2099-01-01 00:00:00", "categories" to listOf(category), "tags" to listOf(5)))
        shop.shopThemes.add(mutableMapOf("main_title" to "이번 주 특가", "sub_title" to "물티슈 모음", "tag_idx" to 5, "tag_name" to "물티슈", "order" to 1))
        shop.hotKeywords.add("분유")
        shop.coupangProducts.add(mutableMapOf("productId" to 77, "productName" to "쿠팡 기저귀", "productPrice" to 25000, "productImage" to "",
            "productUrl" to "https://coupang.example/77", "categoryName" to "출산/유아동", "categoryId" to 1011, "rank" to 1, "isRocket" to true, "isFreeShipping" to true))
    }
}

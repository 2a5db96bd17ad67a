/*
 * Models a bottom menu entry by id, title and optional View, with a sealed set of Parcelable
 * argument types that can travel with it.
 */
package com.lornera.lornera_android.core.model

import android.os.Parcelable
import android.view.View
import kotlinx.parcelize.Parcelize

data class BottomMenuModel (
    val menuId: Int,
    val menuTitle:String,
    val bottomMenuView: View?,
) {
    /**
     * Body properties are left out of equals, hashCode, toString and copy, and default to null and
     * false.
     */
    var args: BottomMenuArgs? = null
    var fromUser = false

    /**
     * Sealed, so a when over the variants can be exhaustive.
     */
    sealed class BottomMenuArgs : Parcelable {
        @Parcelize
        data class SearchContractParams(
            val searchType: Int,
            val enableMyLocation: Boolean
        ): BottomMenuArgs()

        @Parcelize
        data class ShopPushParams(
            val keywordPushIdx: Int,
            val contents: String,
            val categoryIdxs: String,
            val tagTitle: String,
            val tagIdx: Int,
            val pushCode: Int
        ): BottomMenuArgs()

        @Parcelize
        data class ParentsMangeContractParams(
            val loadType: Int
        ): BottomMenuArgs()

        @Parcelize
        data class ParentsHomeParams(
            val clearTop: Boolean
        ): BottomMenuArgs()
    }
}

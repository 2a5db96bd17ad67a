/*
 * Gson-mapped shop theme that can hold its own products and nested sub themes. getValidateInfo
 * copies the sub themes into a list, drops each one whose products are null or empty, and returns
 * this theme with subThemes replaced by the survivors, or null when none remain.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ShopThemeInfo(
    @SerializedName("main_title") val mainTitle : String,
    @SerializedName("sub_title") val subTitle : String?,

    @SerializedName("tag_idx") val tagIdx : Int?,
    @SerializedName("tag_name") val tagName : String?,
    @SerializedName("is_tag_subscribed") var isTagSubscribed : Int?,


    @SerializedName("products") val products : Array<ShopProductInfo>?,
    @SerializedName("sub_themes") var subThemes : Array<ShopThemeInfo>?,
) {
    fun getValidateInfo() : ShopThemeInfo? {
        val mapList : ArrayList<ShopThemeInfo> = arrayListOf()
        if(subThemes.isNullOrEmpty() == false) {
            subThemes?.let{
                mapList.addAll(it)
            }
        }

        if(mapList.isEmpty() == true) { // No sub themes: nothing to show for this theme
            return null
        } else {

            var currentSubTheme : ShopThemeInfo
            // Walks from the end so removeAt(i) never shifts an index still to be visited; three
            // sub themes with an empty middle one leave two.
            for (i in mapList.size - 1 downTo 0) {
                currentSubTheme = mapList[i]

                //SubTheme's product not exist -> Delete
                if(currentSubTheme.products == null || currentSubTheme.products!!.isEmpty() == true) {
                    mapList.removeAt(i)
                    continue
                }
            }

        }
        return  if(mapList.isEmpty() == true) {
            null
        } else {
            // Mutates this instance in place; on the null paths subThemes keeps its old value.
            subThemes = mapList.toTypedArray()
            return  this
        }
    }

}

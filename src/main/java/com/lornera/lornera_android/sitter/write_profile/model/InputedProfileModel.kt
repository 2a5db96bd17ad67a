/*
 * Keeps profile input in one shared object whose fields any caller can read and reassign; init()
 * sets every field back to empty or null.
 */
package com.lornera.lornera_android.sitter.write_profile.model

import android.net.Uri

object InputedProfileModel {

    var selectedCategoryModel: MutableList<WriteCategoryModel> = mutableListOf()

    var writeTimeTable: MutableMap<String, MutableList<Map<String, String>>> = mutableMapOf()

    var selectedPossibleAgeIdxs: String = ""

    var selectedPossibleActivityIdxs: String = ""

    var selectedSelfHashIdxs: String = ""

    var introduce: String = ""

    var imageUri: Uri? = null






    /**
     * Assigns new empty collections instead of clearing the old ones, so a list or map a caller
     * took earlier keeps its old contents.
     */
    fun init() {

        this.selectedCategoryModel = mutableListOf()

        this.writeTimeTable = mutableMapOf()

        this.selectedPossibleAgeIdxs = ""

        this.selectedPossibleActivityIdxs = ""

        this.selectedSelfHashIdxs = ""

        this.introduce = ""

        this.imageUri = null



    }

}

/*
 * Extends ContractInfoModel with review fields that Gson fills, and overrides getType to derive a
 * type code from the inherited contract fields. The setters are private, so only deserialization
 * writes these values.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

class ReviewInfoModel : ContractInfoModel() {
  @SerializedName("contents")
  var contents: String? = null
    private set

  @SerializedName("hashtags")
  var hashTags: Array<SitterHashModel>? = null
    private set

  @SerializedName("points")
  var points: Int? = null
    private set

  @SerializedName("review_idx")
  var reviewIdx: Int? = null
    private set

  @SerializedName("service_category")
  var serviceCategory: Int? = null
    private set

  @SerializedName("sub_category_info")
  var subCategoryInfo: Array<SitterSubCategoryInfoModel>? = null
    private set

  // Short contracts map to 4 when emergency, otherwise 0; long contracts keep the stored type.
  override fun getType() = when (isContractLong) {
    // Example: isContractLong 0 with isEmergency true gives 4. With isEmergency false or null it
    // gives 0, since only an exact true picks 4.
    0 -> {
      if (isEmergency == true) {
        4
      } else {
        0
      }
    }
    else -> _type
  }
}

/*
 * Holds one item's display texts, an optional profile image path, its type values and an untyped
 * dataModel payload.
 */
package com.lornera.lornera_android.core.model

import com.lornera.lornera_android.core.type.UserType

data class SeacretaryItemModel(
  val topTitle: String,
  val bottomTitle: String,
  val bottomSub: String,
  val buttonText: String,
  val profileImagePath: String?,
  val seacretaryType: Int,
  val userType: UserType,
  val dataModel: Any?,
)

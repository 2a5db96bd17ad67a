/*
 * Sorts PossibleActivityModel values ascending by idx, converted with toInt before comparing so
 * the order is numeric.
 */
package com.lornera.lornera_android.sitter.sitter_editable_profile_new.view

import com.lornera.lornera_android.sitter.write_profile.model.PossibleActivityModel

class PossibleActivityIdxComparator : Comparator<PossibleActivityModel> {
    override fun compare(o1: PossibleActivityModel, o2: PossibleActivityModel): Int {
        return compareValues(o1.idx.toInt(), o2.idx.toInt())
    }
}

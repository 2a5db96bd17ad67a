/*
 * Sorts PossibleAgeModel values ascending by idx, converted with toInt so the comparison is
 * numeric.
 */
package com.lornera.lornera_android.sitter.sitter_editable_profile_new.view

import com.lornera.lornera_android.sitter.write_profile.model.PossibleAgeModel

class PossibleAgeIdxComparator : Comparator<PossibleAgeModel> {
    override fun compare(o1: PossibleAgeModel, o2: PossibleAgeModel): Int {
        return compareValues(o1.idx.toInt(), o2.idx.toInt())
    }
}

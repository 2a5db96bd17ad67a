package com.lornera.lornera_android.parents.write_contract.type

/** Business type identifiers, each with its type id string. */
enum class BusinessTypeId(val typeId: String) {
    Hubriz("hubriz"),
    /**
     * The type id string does not follow the constant name, so SmallBusiness maps to "kb".
     */
    SmallBusiness("kb"),
}

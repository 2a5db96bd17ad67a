/*
 * Links user roles to integer codes and Korean labels.
 */
package com.lornera.lornera_android.core.type

enum class UserType(var intType: Int, var stringType: String) {
    PARENT(0, "부모"),
    SITTER(1, "돌봄 선생님"),
    UNKNOWN(-1, "미지정");

    companion object {
        /**
         * Never returns null: 0 gives PARENT, 1 gives SITTER, and any other code, such as 5, gives
         * UNKNOWN.
         */
        fun getUserType(userTypeInt: Int): UserType {
            return if (userTypeInt == PARENT.intType) PARENT
            else if (userTypeInt == SITTER.intType) SITTER
            else UNKNOWN
        }
    }
}

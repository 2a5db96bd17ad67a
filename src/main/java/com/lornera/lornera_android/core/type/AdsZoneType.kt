/*
 * Maps ad zones to integer codes and supplies a placeholder drawable and a ratio for each zone.
 * PARENTS_HOME gets its own drawable and 1.64, and every other zone shares the default drawable
 * and 4.1025643.
 */
package com.lornera.lornera_android.core.type

import com.lornera.lornera_android.R

enum class AdsZoneType(val value: Int) {

    PARENTS_HOME(3),
    SITTER_HOME(1),
    SITTER_MORE_PAGE(2),
    PARENTS_MORE_PAGE(5),
    SITTER_CONTRACT_DETAIL(0),
    SITTER_INVITE_FRIEND(-1),
    PARENTS_INVITE_FRIEND(-1),
    PARENTS_CHAT_ROOM_LIST(4),

    SITTER_SEARCH_CONTRACT_CATEGORY(6);

    companion object {
        /**
         * Returns the first declared match, so from(-1) yields SITTER_INVITE_FRIEND and never
         * PARENTS_INVITE_FRIEND; an unlisted code gives null.
         */
        fun from(value: Int) : AdsZoneType? =
            values().firstOrNull { it.value == value }

        fun getBlankImage(adZone: AdsZoneType): Int =
            when(adZone) {
                PARENTS_HOME -> {
                    R.drawable.ic_ads_medium_default
                }
                else -> {
                    R.drawable.ic_ads_default
                }
            }

        fun getRatio(adZone: AdsZoneType): Float =
            when(adZone) {
                PARENTS_HOME -> 1.64F
                else -> 4.1025643F
            }
    }
    }

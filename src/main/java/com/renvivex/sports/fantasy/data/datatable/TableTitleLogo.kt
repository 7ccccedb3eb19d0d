/*
 * Maps API icon names onto drawable logo resources through fromApiValue.
 */
package com.renvivex.sports.fantasy.data.datatable

import com.renvivex.sports.fantasy.R

enum class TableTitleLogo(val logoRes: Int) {
    CBSEYE(R.drawable.cydevia),
    SPORTSLINE(R.drawable.sportsline),
    ROTOWIRE(R.drawable.rotowire);

    companion object {

        /**
         * Each logo accepts two spellings: for example "icon_rotowire" and "ROTOWIRE1" both give
         * ROTOWIRE, while null or any other value returns null.
         */
        fun fromApiValue(apiValue: String?) = when (apiValue) {
            "icon_cbseye", "CBSEYE1" -> CBSEYE
            "icon_sportsline", "SPORTSLINE1" -> SPORTSLINE
            "icon_rotowire", "ROTOWIRE1" -> ROTOWIRE
            else -> null
        }
    }
}

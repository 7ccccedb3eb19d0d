/*
 * Models roster sections as sealed variants with an optional subtype and derives a short string
 * key from each.
 */
package com.renvivex.sports.fantasy.ui.roster

/**
 * Type-safe classification of roster sections.
 */
sealed class RosterSectionType {
    /**
     * Data class variants compare equal when both variant and subtype match.
     */
    data class ACTIVE(override val subtype: RosterSectionSubType? = null) : RosterSectionType()
    data class BENCH(override val subtype: RosterSectionSubType? = null) : RosterSectionType()
    data class INJURED(override val subtype: RosterSectionSubType? = null) : RosterSectionType()
    data class MINORS(override val subtype: RosterSectionSubType? = null) : RosterSectionType()
    data class PRACTICE(override val subtype: RosterSectionSubType? = null) : RosterSectionType()
    data class ADDING(override val subtype: RosterSectionSubType? = null) : RosterSectionType()
    data class UNKNOWN(override val subtype: RosterSectionSubType? = null) : RosterSectionType()

    /** Subtype of any variant */
    abstract val subtype: RosterSectionSubType?

    /** Short key: "A", "B", "I", "M", "P", "A_O", "B_D", etc. */
    fun toKey(): String {
        /**
         * ADDING keeps its full name, so its key never collides with ACTIVE's "A".
         */
        val base = when (this) {
            is ACTIVE -> "A"
            is BENCH -> "B"
            is INJURED -> "I"
            is MINORS -> "M"
            is PRACTICE -> "P"
            is ADDING -> "ADDING"
            is UNKNOWN -> "U"
        }
        /**
         * Null and any subtype other than OFFENSE or DEFENSE give no suffix.
         */
        val suffix = when (subtype) {
            RosterSectionSubType.OFFENSE -> "O"
            RosterSectionSubType.DEFENSE -> "D"
            else -> null
        }
        /**
         * For example, BENCH(DEFENSE) gives "B_D", while BENCH() gives just "B".
         */
        return if (suffix != null) "${base}_${suffix}" else base
    }
}

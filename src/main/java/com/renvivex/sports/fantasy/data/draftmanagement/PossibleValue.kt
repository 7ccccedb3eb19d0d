package com.renvivex.sports.fantasy.data.draftmanagement

/**
 * One choice of a draft setting: the value sent to the server and the label shown for it.
 */
class PossibleValue {
    var value: String? = null
    var label: String? = null

    /**
     * Spinner adapters show an item by its toString, so this is the label.
     */
    override fun toString(): String {
        return label ?: ""
    }
}

/*
 * Describes one setting with its current value, default, label and a list of PossibleValue
 * options, which is empty by default.
 */
package com.renvivex.sports.fantasy.data.draftmanagement

import com.renvivex.sports.fantasy.util.FantasyDataUtils

class ValueNode()
{
    var current_value: String? = null
    var possible_values: List<PossibleValue> = arrayListOf()
    var valid: String? = null
    var label: String? = null
    var default_value: String? = null

    /**
     * Turns the text in valid into a Boolean through FantasyDataUtils.parseBoolean, so callers
     * don't parse it themselves.
     */
    fun isValid(): Boolean
    {
        return FantasyDataUtils.parseBoolean(valid)
    }
}

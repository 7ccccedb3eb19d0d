/*
 * Value event naming a module and its location; equality compares both fields.
 */
package com.renvivex.sports.fantasy.event

data class GamblingPartnerImpressionEvent(val moduleName: String, val moduleLocation: String)

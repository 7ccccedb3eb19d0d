/*
 * Value event holding a clicked url together with its module name and location.
 */
package com.renvivex.sports.fantasy.event

data class GamblingPartnerLinkClickedEvent(val url: String, val moduleName: String, val moduleLocation: String)

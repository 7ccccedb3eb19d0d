/*
 * Exposes an optional gambling partner and a call to refresh it.
 */
package com.renvivex.sports.fantasy.ui.navmenu.providers

import com.renvivex.sports.fantasy.data.gamblingpartner.GamblingPartner

interface GamblingPartnerProvider {
    fun getGamblingPartner(): GamblingPartner?
    fun refreshGamblingPartner()
}

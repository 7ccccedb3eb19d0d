/*
 * Section whose data is a nullable list of league Content items.
 */
package com.renvivex.sports.fantasy.data.leaguehome.sections

import com.renvivex.sports.fantasy.data.league.Content

class TransactionsSection : Section() {

    var data: List<Content>? = null
}

/*
 * Section whose data is a nullable list of FantasyAdviceHeadline items.
 */
package com.renvivex.sports.fantasy.data.leaguehome.sections

import com.renvivex.sports.fantasy.data.fantasyadvice.FantasyAdviceHeadline

class HeadlinesSection : Section() {
    var data: List<FantasyAdviceHeadline>? = null
}

/*
 * Provides this screen's news modal action by forwarding to the action already defined on the
 * research tabbed nav graph.
 */
package com.renvivex.sports.fantasy.ui.research.playernews

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.ResearchTabbedNavGraphDirections

class NewsDetailsFragmentDirections private constructor() {
    companion object {
        fun actionShowNewsModal(): NavDirections {
            return ResearchTabbedNavGraphDirections.actionShowNewsModal()
        }
    }
}

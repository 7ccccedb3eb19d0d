/*
 * Exposes the news-modal navigation action for this screen by delegating to the nav graph's shared
 * directions.
 */
package com.renvivex.sports.fantasy.ui.research

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.ResearchTabbedNavGraphDirections

class ResearchTabbedFragmentDirections private constructor() {
    companion object {
        fun actionShowNewsModal(): NavDirections = ResearchTabbedNavGraphDirections.actionShowNewsModal()
    }
}

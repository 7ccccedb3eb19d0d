/*
 * A sealed type with one member, Close, so a when over it is exhaustive.
 */
package com.renvivex.sports.fantasy.ui.commishsettings

sealed class CommishSettingsFlowEvent {
    data object Close : CommishSettingsFlowEvent()
}

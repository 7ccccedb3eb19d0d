/*
 * Marker type shared by every card the overview list holds.
 */
package com.renvivex.sports.fantasy.ui.profile.overview

interface OverviewCard

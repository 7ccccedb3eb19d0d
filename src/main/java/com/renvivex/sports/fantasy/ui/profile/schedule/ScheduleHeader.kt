/*
 * Marker object at the head of the adapter's list standing for the sticky column-header row.
 */
package com.renvivex.sports.fantasy.ui.profile.schedule

class ScheduleHeader

/*
 * Value event pairing a placement with its tracking link string.
 */
package com.renvivex.sports.fantasy.event

data class GamblingPartnerSendPixelTrackingEvent(val placement: String, val trackingLink: String)

/*
 * A fieldless plain class rather than a data class, so instances compare by identity.
 */
package com.renvivex.sports.fantasy.repository

class PrivacyDataRequest
